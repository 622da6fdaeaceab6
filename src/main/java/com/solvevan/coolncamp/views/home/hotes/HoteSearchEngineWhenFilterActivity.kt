/*
 * Seeds two date pickers from the optional extras, then returns either both dates or none. The two
 * public starters differ only in whether the result comes back by request code or through an
 * ActivityResultLauncher.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineWhenFilterActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.joda.time.LocalDate

/**
 * The when filter: arrival and departure dates. Returns RESULT_OK with the extras "dateDebut" and
 * "dateFin" (yyyy-MM-dd), both absent when the dates are cleared; the caller stores them in
 * HoteSearchEngineMemory.
 */
class HoteSearchEngineWhenFilterActivity : AbstractCoolnCampActivity() {

    /**
     * Set in onCreate before any listener can run.
     */
    private lateinit var binding: HomeHotesSearchEngineWhenFilterActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeHotesSearchEngineWhenFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.hotes_quand_titre))

        // Starts from the dates given, else from today and the day after.
        val debut = intent.getStringExtra(DATE_DEBUT)?.let { DateHelper.parseLocalDate(it) } ?: LocalDate.now()
        // Given only a start date, or none, the end defaults to the next day, so the pickers
        // always open on a valid range.
        val fin = intent.getStringExtra(DATE_FIN)?.let { DateHelper.parseLocalDate(it) } ?: debut.plusDays(1)
        // DatePicker months run 0 to 11 and Joda months 1 to 12, so Joda month 3 is picker month
        // 2.
        binding.whenFiltersDateDebut.updateDate(debut.year, debut.monthOfYear - 1, debut.dayOfMonth)
        binding.whenFiltersDateFin.updateDate(fin.year, fin.monthOfYear - 1, fin.dayOfMonth)

        binding.whenFiltersValiderButton.setOnClickListener {
            val dateDebut = binding.whenFiltersDateDebut.localDate()
            val dateFin = binding.whenFiltersDateFin.localDate()
            // An end equal to the start is rejected too, so the shortest accepted range is one
            // night.
            if (!dateFin.isAfter(dateDebut)) {
                NotificationHelper.displayNotification(this, binding.root, R.string.hotes_quand_depart_avant_arrivee)
            } else {
                // Both extras are ISO yyyy-MM-dd strings that the caller parses back.
                finishWith(Intent().putExtra(DATE_DEBUT, DateHelper.formatDateIso(dateDebut)).putExtra(DATE_FIN, DateHelper.formatDateIso(dateFin)))
            }
        }
        // Clearing still returns RESULT_OK, but with no extras, which the caller reads as both
        // dates null.
        binding.whenFiltersEffacerButton.setOnClickListener { finishWith(Intent()) }
    }

    /**
     * Adds the 1 back to convert from the picker's 0-based month.
     */
    private fun DatePicker.localDate() = LocalDate(year, month + 1, dayOfMonth)

    private fun finishWith(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        const val DATE_DEBUT = "dateDebut"
        const val DATE_FIN = "dateFin"

        /**
         * Null dates leave their keys absent, so onCreate falls back to today and the next day.
         */
        private fun extras(dateDebut: LocalDate?, dateFin: LocalDate?) = Bundle().apply {
            dateDebut?.let { putString(DATE_DEBUT, DateHelper.formatDateIso(it)) }
            dateFin?.let { putString(DATE_FIN, DateHelper.formatDateIso(it)) }
        }

        /** The result reaches the activity's onActivityResult with [requestCode]. */
        fun slideStartHoteSearchEngineWhenFilterActivityForResult(activity: Activity, requestCode: Int, dateDebut: LocalDate?, dateFin: LocalDate?) {
            // This variant delivers the result to onActivityResult with requestCode.
            NavigationHelper.slideStartActivityForResult(activity, HoteSearchEngineWhenFilterActivity::class.java, requestCode, extras(dateDebut, dateFin))
        }

        /** The result reaches [launcher]. */
        fun slideStartHoteSearchEngineWhenFilterActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>, dateDebut: LocalDate?, dateFin: LocalDate?) {
            NavigationHelper.slideStartActivityForResult(activity, HoteSearchEngineWhenFilterActivity::class.java, launcher, extras(dateDebut, dateFin))
        }
    }
}
