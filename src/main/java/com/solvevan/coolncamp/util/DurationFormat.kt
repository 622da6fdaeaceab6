package com.solvevan.coolncamp.util

import android.icu.text.MeasureFormat
import android.icu.util.MeasureUnit
import android.os.Build
import com.solvevan.coolncamp.util.DurationFormat.Unit.DAY
import com.solvevan.coolncamp.util.DurationFormat.Unit.HOUR
import com.solvevan.coolncamp.util.DurationFormat.Unit.MILLISECOND
import com.solvevan.coolncamp.util.DurationFormat.Unit.MINUTE
import com.solvevan.coolncamp.util.DurationFormat.Unit.SECOND
import java.text.NumberFormat
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Class permettant de formater des [kotlin.time.Duration].
 */
data class DurationFormat(val locale: Locale = Locale.getDefault()) {
    enum class Unit {
        DAY,
        HOUR,
        MINUTE,
        SECOND,
        MILLISECOND
    }

    /**
     * Renvoie un texte pour afficher une [kotlin.time.Duration].
     *
     * @param smallestUnit Le plus petit élément à afficher. [Unit.SECOND] par défaut.
     */
    fun format(duration: Duration, smallestUnit: Unit = Unit.SECOND): String {

        val components = mutableListOf<String>()
        var remainder = duration

        // Units are visited in declaration order, so the enum must stay ordered from largest to
        // smallest; reordering would subtract a small unit before a larger one has been taken out.
        for (currentUnit in Unit.values()) {
            // The component is truncated toward zero, so 1.9 hours gives 1 and the remaining 0.9
            // hour is carried to the next unit.
            val component = calculateComponent(currentUnit, remainder)

            // Soustrait la partie du composant du restant à formater.
            // Par exemple, si le restant est 1h 15min 23sec, alors après avoir calculé la
            // composante de l'heure, le restant sera 15min 23sec.
            when (currentUnit) {
                // Subtracting only the whole part keeps the fraction in the remainder. Example: 1h
                // 15min 23sec yields 1 hour, leaving 15min 23sec for MINUTE.
                DAY -> remainder -= component.toDuration(DurationUnit.DAYS)
                HOUR -> remainder -= component.toDuration(DurationUnit.HOURS)
                MINUTE -> remainder -= component.toDuration(DurationUnit.MINUTES)
                SECOND -> remainder -= component.toDuration(DurationUnit.SECONDS)
                MILLISECOND -> remainder -= component.toDuration(DurationUnit.MILLISECONDS)
            }

            val unit = unitDisplayName(currentUnit)
            // Zero components are omitted, so 2 days and 5 minutes prints as two parts with no
            // hour part between them. A negative duration gives only negative components, so
            // nothing is added until the zero fallback below.
            if (component > 0) {
                components.add(NumberFormat.getInstance(locale).format(component) + unit)
            }

            // Units smaller than smallestUnit are never reached; whatever is left of the remainder
            // is dropped, not rounded.
            if (currentUnit == smallestUnit) {
                val zeroValue = NumberFormat.getInstance(locale).format(0L)
                // A duration shorter than smallestUnit would otherwise give an empty string, so a
                // single zero in the smallest unit is shown instead, e.g. "0" plus the second
                // label.
                if (components.isEmpty()) {
                    components.add(zeroValue + unit)
                }
                break
            }
        }

        // Parts are separated by a plain space whatever the locale.
        return components.joinToString(" ")
    }

    /**
     * Calcul la composante d'affichage d'une [kotlin.time.Duration] à partir d'une [Unit]
     * et d'un restant calculé sur le composant précédent.
     *
     * Par exemple, si le restant est 15min 23sec, alors le composant d'affichage
     * des minutes est 15.
     *
     * @param unit Unité d'affichage de cette composante
     * @param remainder Le restant à ce stade de la construction du texte d'affichage.
     * @return La composante d'affichage
     */
    private fun calculateComponent(unit: Unit, remainder: Duration) =
        when (unit) {
            // The value is read as a Double before being truncated, so very long durations can
            // lose precision in the lower digits.
            DAY -> remainder.toDouble(DurationUnit.DAYS)
            HOUR -> remainder.toDouble(DurationUnit.HOURS)
            MINUTE -> remainder.toDouble(DurationUnit.MINUTES)
            SECOND -> remainder.toDouble(DurationUnit.SECONDS)
            MILLISECOND -> remainder.toDouble(DurationUnit.MILLISECONDS)
        }.toLong()

    private fun unitDisplayName(unit: Unit): String {
        // The display name lookup on MeasureFormat is only called from Android P upward; below
        // that, fixed labels are used whatever the locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val measureFormat =
                MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NUMERIC)
            when (unit) {
                DAY -> measureFormat.getUnitDisplayName(MeasureUnit.DAY)
                HOUR -> measureFormat.getUnitDisplayName(MeasureUnit.HOUR)
                MINUTE -> measureFormat.getUnitDisplayName(MeasureUnit.MINUTE)
                SECOND -> measureFormat.getUnitDisplayName(MeasureUnit.SECOND)
                MILLISECOND -> measureFormat.getUnitDisplayName(MeasureUnit.MILLISECOND)
            }
        } else {
            // For older versions, use fixed unit labels
            when (unit) {
                DAY -> "day"
                HOUR -> "hour"
                MINUTE -> "min"
                SECOND -> "sec"
                MILLISECOND -> "msec"
            }
        }
    }
}
