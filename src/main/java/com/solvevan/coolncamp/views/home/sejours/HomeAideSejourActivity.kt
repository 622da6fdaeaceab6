/*
 * Shows a help screen for stays with two actions: adding a stay and, unless a boolean resource
 * hides it, opening a help-me screen. onCreate inflates the view binding, sets the app bar title,
 * and wires each button to log a click event tagged "Aide" with a button label before opening the
 * target activity with a slide transition. The companion function lets other screens open this one
 * the same way.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursHomeAideSejourActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class HomeAideSejourActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: HomeMessejoursHomeAideSejourActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned here before any use below, since reading it
        // earlier throws.
        this.binding = HomeMessejoursHomeAideSejourActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initAppBar(
            resources.getString(R.string.aidesejourcontroller_navbar_title)
        )
        // The add button is made visible whatever the flag's value, so only the help-me controls
        // depend on the resource.
        binding.homeMessejoursHomeAideSejourAddButton.visibility = View.VISIBLE
        binding.homeMessejoursHomeAideSejourAddButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Aide",
                "Btn_ajout_sejour",
                null,
                null
            )
            AddSejourActivity.slideStartAddSejourActivity(this)
        }
        // When the flag is true, text and button both become GONE, so they take no layout space
        // and the help-me button never gets a click listener.
        if (resources.getBoolean(R.bool.flagMasquerAidezMoi)) {
            binding.homeMessejoursHomeAideSejourAidezmoiText.visibility = View.GONE
            binding.homeMessejoursHomeAideSejourAidezmoiButton.visibility = View.GONE
        } else {
            binding.homeMessejoursHomeAideSejourAidezmoiButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Aide",
                    "Btn_help_me",
                    null,
                    null
                )
                AideSejourActivity.slideStartAideSejourActivity(this)
            }
            // Visibility is set explicitly in this branch, so the layout's default does not decide
            // whether the help-me controls show.
            binding.homeMessejoursHomeAideSejourAidezmoiButton.visibility = View.VISIBLE
            binding.homeMessejoursHomeAideSejourAidezmoiText.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Ouvre l'écran d'aide sur les séjours avec une transition glissée
         */
        fun slideStartHomeAideSejourActivity(context: Context) {
            // An empty Bundle is passed because onCreate reads no intent extras.
            val extras = Bundle()
            NavigationHelper.slideStartActivity(context, HomeAideSejourActivity::class.java, extras)
        }
    }
}
