/*
 * Converts between "yyyy-MM-dd" or ISO date-time strings, Joda LocalDate and DateTime values, and
 * display text. Joda patterns render in the JVM default locale, while the DateUtils and DateFormat
 * paths follow the device settings. Formatters that take a String parse it first, so malformed
 * input throws before any formatting happens. The comparison helpers read the clock again on every
 * call.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.solvevan.coolncamp.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

object DateHelper {

    fun formatDuration(fin: DateTime, debut:DateTime) : String {
        // Computed as fin minus debut, so the span is negative when fin is earlier; 10:00 to 11:30
        // gives 90 minutes.
        val duration = (fin.millis - debut.millis).toDuration(DurationUnit.MILLISECONDS)

        // Formatting is left to DurationFormat, with MINUTE passed as the unit argument.
        val durationStr = DurationFormat().format(duration, DurationFormat.Unit.MINUTE)

        return durationStr
    }

    fun parseLocalDate(str: String): LocalDate{
        // Trailing text, such as a time part, makes Joda throw IllegalArgumentException.
        return LocalDate.parse(str, DateTimeFormat.forPattern("yyyy-MM-dd"))
    }

    fun formatLocalDate(date: LocalDate): String {
        // Joda prints a LocalDate in ISO form, the same output as formatDateIso: "2026-07-04".
        return date.toString()
    }

    fun parseLocalDateTime(str: String): DateTime{
        // Accepts a date alone or a date with time and offset, and yields a zoned DateTime.
        return DateTime.parse(str, ISODateTimeFormat.dateTimeParser())
    }

    fun parseLocalDateTimeAsLong(str: String):Long{
        return parseLocalDateTime(str).millis
    }

    fun formatDateForActivity(date: String, ctx: Context): String{
        val dTL = parseLocalDateTimeAsLong(date)
        val dateStr = DateUtils.formatDateTime(
            ctx,
            dTL,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
        )
        // Today is shown as a relative span, other days as the formatted date
        return if (DateUtils.isToday(dTL)) {
            val nowDT = DateTime.now()
            // At day resolution, the span against now is the locale's word for today rather than a
            // count of hours.
            DateUtils.getRelativeTimeSpanString(dTL, nowDT.millis, DateUtils.DAY_IN_MILLIS).toString()
        } else {
            dateStr
        }
    }

    fun formatDateAnimation(date: String): String{
        val dl =parseLocalDate(date)
        // In English, "2026-07-04" gives "Saturday 4 July": the full weekday, the unpadded day and
        // the full month.
        return dl.toString(DateTimeFormat.forPattern("EEEE d MMMM"))
    }
    fun isBeforeNow(date: LocalDate):Boolean{
        // The test is strict, so today itself returns false; isAfterNow treats today the same way.
        return date.isBefore(LocalDate.now())
    }

    fun isAfterNow(date: LocalDate):Boolean{
        return date.isAfter(LocalDate.now())
    }
    fun isBeforeNow(date: DateTime):Boolean{
        return date.isBefore(DateTime.now())
    }

    fun isAfterNow(date: DateTime):Boolean{
        return date.isAfter(DateTime.now())
    }

    fun nowIsBetween(now: DateTime, dateDebut: DateTime, dateFin: DateTime): Boolean{
        // Both bounds count as inside; if dateDebut is after dateFin, only a value equal to one of
        // the bounds returns true.
        return now == dateDebut || now == dateFin||(now.isBefore(dateFin) && now.isAfter(dateDebut))
    }

    fun nowIsBetween(now: LocalDate,dateDebut: LocalDate,dateFin: LocalDate):Boolean{
        return now == dateDebut|| now == dateFin ||(now.isBefore(dateFin) && now.isAfter(dateDebut))
    }

    fun formatDate(date: LocalDate): String{
        // In English, 2026-07-04 gives "Sat 4 July 2026".
        val month = date.toString(DateTimeFormat.forPattern("MMMM"))
        val year = date.year
        val shortDate = date.toString(DateTimeFormat.forPattern("E d"))
        return "$shortDate $month $year"
    }

    // MonthYear ==> "MM.yyyy"
    fun formatDateCarteFid(dateStr: String): String{
        // The input must be "yyyy-MM-dd": "2026-07-04" gives "07.2026".
        return parseLocalDate(dateStr).toString(DateTimeFormat.forPattern("MM.yyyy"))
    }

    // FullDate ==> "yyyy-MM-dd"
    fun formatDateIso(date: LocalDate): String{
        return date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
    }

    fun formatDateTime(ctx: Context, dateTime: DateTime): String {
        val dateStr = DateFormat.getMediumDateFormat(ctx).format(dateTime.toDate())
        // Hours use a 24-hour clock and are padded to two digits, so 9:05 becomes "09:05" whatever
        // the device's time setting.
        val heure = dateTime.hourOfDay.toString().padStart(2, '0')
        val minute = dateTime.minuteOfHour.toString().padStart(2, '0')
        val hourStr = ctx.getString(R.string.general_heure_a)
        return "$dateStr $hourStr $heure:$minute"
    }

    /** A day ("yyyy-MM-dd") with its weekday and year, in the device locale: "samedi 4 juillet 2026". */
    fun formatDateTimeLongWithDay(date: String, ctx: Context): String =
        DateUtils.formatDateTime(ctx, parseLocalDate(date).toDate().time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR)

    /** A day ("yyyy-MM-dd") with its weekday, without the year: "samedi 4 juillet". */
    fun formatDateTimeWithDay(dateStr: String, ctx: Context): String =
        DateUtils.formatDateTime(ctx, parseLocalDate(dateStr).toDate().time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR)

    fun formatDateShort(ctx: Context, dateStr: String): String {
        // Takes any string parseLocalDateTime accepts and formats only its date part.
        return formatDateShort(ctx, parseLocalDateTime(dateStr))
    }

    fun formatDateShort(ctx: Context, dateTime: DateTime): String {
        return DateFormat.getDateFormat(ctx).format(dateTime.toDate())
    }

    fun formatTimeShort(ctx: Context, dateTime: DateTime): String {
        // Unlike formatDateTime, this follows the device's 12- or 24-hour preference.
        return DateFormat.getTimeFormat(ctx).format(dateTime.toDate())
    }
}
