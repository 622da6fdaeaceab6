/*
 * Stateless helpers for showing activity list items: they pick an item background from whether the
 * activity is running, already started or still ahead, and wrap it in a ripple that shows the
 * category color when the item is touched. They swap the start hour for a "running" label while
 * the activity is under way. They also format short dates and give reminder times, set 30 minutes
 * before the start or at the end.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.DateHelper

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object ActivitesHelper {

    /**
     * Adds a 0x66 alpha to the category color, so "#FF8800" becomes "#66FF8800"; it expects six
     * hex digits, since any other length makes parseColor throw.
     */
    @ColorInt
    fun getCategoryColor(couleur: String) = Color.parseColor("#66${couleur.removePrefix("#")}")

    fun getActiviteItemBackgroundColor(
        context: Context,
        couleur: String,
        dateDebutFormatted: DateTime,
        dateFinFormatted: DateTime
    ): Drawable {
        // The in-progress test comes first, so the start-before-now test only sorts items that are
        // not running into past or future colors.
        val backgroundColor = if (DateHelper.nowIsBetween(DateTime.now(), dateDebutFormatted, dateFinFormatted)) {
            getCategoryColor(couleur)
        } else if (DateHelper.isBeforeNow(dateDebutFormatted)) {
            ContextCompat.getColor(context, R.color.activitePasseeColor)
        } else {
            ContextCompat.getColor(context, R.color.activiteFutureColor)
        }
        // The opaque category color is for touch feedback, while the resting background may be the
        // translucent version.
        val categoryColorInt = Color.parseColor(couleur)
        // ColorStateList takes the first state set that matches and the empty set last is the
        // default, so pressed, focused and activated items show the category color. The null mask
        // keeps the ripple within the ColorDrawable content.
        return RippleDrawable(
            ColorStateList(arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()
            ), intArrayOf(
                categoryColorInt,
                categoryColorInt,
                categoryColorInt,
                backgroundColor
            )),
            ColorDrawable(backgroundColor),
            null
        )
    }

    /**
     * heureDebutStr is returned unchanged unless the current time falls inside the activity's
     * interval.
     */
    fun getActiviteItemHoraire(context: Context, debut: DateTime, fin: DateTime, heureDebutStr: String): String {
        return if (isActiviteEnCours(DateTime.now(), debut , fin)) {
            context.getString(R.string.general_en_cours_label)
        } else heureDebutStr
    }
    private fun isActiviteEnCours(now: DateTime, dateDebut: DateTime, dateFinFormatted: DateTime) =
        DateHelper.nowIsBetween(now, dateDebut, dateFinFormatted)

    /**
     * Uses the default locale, giving an abbreviated weekday, day and abbreviated month with no
     * year.
     */
    fun formatDateSmallDaySmallMonthWithoutYear(date: LocalDate): String = date.toString(DateTimeFormat.forPattern("E d MMM"))

    /**
     * Example: a start at 10:00 gives a reminder at 09:30.
     */
    fun calculRappelDateTime(dateDebut: DateTime): DateTime = dateDebut.minusMinutes(30)

    fun calculRappelTimeMillis(dateDebutActivite: DateTime): Long =
        calculRappelDateTime(dateDebutActivite).millis

    fun calculRappelFinActiviteTimeMillis(dateFinActivite: DateTime): Long =
        dateFinActivite.millis

    fun displayLineLeft(context: Context, couleur: String?, lineLeft: View) {
        // The color bar shows only when the resource flag is on and a color is given; otherwise it
        // is removed from layout.
        val afficherAnimation = context.resources.getBoolean(R.bool.flagAfficherCouleurBarCategorieAnimation)
        if (couleur != null && afficherAnimation) {
            lineLeft.visibility = View.VISIBLE
            lineLeft.setBackgroundColor(Color.parseColor(couleur))
        } else {
            lineLeft.visibility = View.GONE
        }
    }
}
