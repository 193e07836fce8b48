/*
 * Turns timestamps and millisecond durations into display strings: fixed day/month/year patterns,
 * a form chosen by distance from today, and hh:mm:ss timecodes with an optional frame field. Long
 * and Date overloads pass through to the Date or Calendar versions, and each formatter is built
 * lazily once and reused.
 */
package com.tordario.tata.tools

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateUtils {
    /**
     * Units are milliseconds held as Double, so the duration methods below take milliseconds.
     */
    val MILLI_SECOND: Double = 1.0
    val SECOND = 1000 * MILLI_SECOND
    val MINUTE = 60 * SECOND
    val HOUR = 60 * MINUTE
    val DAY = 24 * HOUR

    private val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd/MM/yyyy")
    }
    private val commonDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd/MM/yyyy - kk:mm")
    }
    private val dayMonthFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd/MM - kk:mm")
    }
    private val yesterdayFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("'Yesterday at' kk:mm")
    }
    private val hourFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("kk:mm")
    }

    fun getSimpleDate(timestamp: Long): String {
        return getSimpleDate(Date(timestamp))
    }

    fun getSimpleDate(date: Date): String {
        return simpleDateFormat.format(date)
    }

    fun getCommonDate(timestamp: Long): String {
        return getCommonDate(Date(timestamp))
    }

    fun getCommonDate(date: Date): String {
        return commonDateFormat.format(date)
    }

    fun getContextualDate(date: Date): String {
        return getContextualDate(date.time)
    }

    fun getContextualDate(timestamp: Long): String {
        val cal = GregorianCalendar()
        cal.timeInMillis = timestamp
        return getContextualDate(cal)
    }

    /**
     * Year is compared first, then day of year: in the same year, with today as day 100, day 98
     * gives dayDiff 2 and the "dd/MM - kk:mm" form, day 99 gives "Yesterday at …", and the same
     * day or a later day gives only the hour.
     */
    fun getContextualDate(cal: Calendar): String {
        val today = GregorianCalendar()

        val yearDiff = today.get(Calendar.YEAR) - cal.get(Calendar.YEAR)
        val dayDiff = today.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR)

        return when {
            yearDiff >= 1 -> commonDateFormat.format(cal.time)
            dayDiff > 1 -> dayMonthFormat.format(cal.time)
            dayDiff == 1 -> yesterdayFormat.format(cal.time)
            else -> hourFormat.format(cal.time)
        }
    }

    /**
     * Takes off whole hours, then minutes, then seconds, truncating each: 3,725,000 ms gives
     * 01:02:05.
     */
    fun getDuration(duration: Double): String {
        val hours = (duration / HOUR).toInt()
        val minutes = ((duration - (HOUR * hours)) / MINUTE).toInt()
        val seconds = ((duration - (HOUR * hours) - (MINUTE * minutes)) / SECOND).toInt()

        return String.format("%02d", hours) + ":" +
                String.format("%02d", minutes) + ":" +
                String.format("%02d", seconds)
    }

    /**
     * The offset is in seconds and converted to ms: duration 1500 plus offset 2 at 24 fps gives
     * 00:00:03:12.
     */
    fun getDurationWithFrame(duration: Double, fps: Float, startTimeOffset: Double): String {
        val timecode = duration + (startTimeOffset * SECOND)
        val framesCount = getFrameIndexInSecond(timecode, fps)
        return getDuration(timecode) + ":" + String.format("%02d", framesCount)
    }

    fun getFrameIndexInGlobal(timecode: Double, fps: Float): Int {
        // Rounding to three decimals before truncating turns values such as 35.9999 into 36; 1500
        // ms at 24 fps is frame 36.
        return BigDecimal(timecode / (SECOND / fps.toDouble()))
                .setScale(3, RoundingMode.HALF_EVEN)
                .toInt()
    }

    fun getFrameIndexInSecond(timecode: Double, fps: Float): Int {
        // Drops the whole seconds so frames count from the start of the current second: 1500 ms
        // leaves 500, which is frame 12 at 24 fps.
        val interval = ((timecode / SECOND).toInt()) * SECOND
        return getFrameIndexInGlobal(timecode - interval, fps)
    }
}
