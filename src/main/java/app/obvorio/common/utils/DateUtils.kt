/*
 * Keeps a clock offset that survives restarts, converts dates to and from the API's date and
 * date-time strings, and compares or shifts dates by calendar day or hour in the default time
 * zone. The instance reads and writes the offset through PreferencesStorage, but the value lives
 * in a companion field, so every caller of currentTimeMillis sees whatever an instance last loaded
 * or set. Until initCurrentTimeDelay or setCurrentTimeDelayMillis runs, currentTimeMillis returns
 * plain system time. Local-zone shifts use the default zone's offset at the current instant, not
 * at the date being converted.
 */
package app.obvorio.common.utils

import app.obvorio.common.data.PreferencesStorage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateUtils(private val preferences: PreferencesStorage) {

    /**
     * Loads the stored offset into the shared companion field, defaulting to 0 when none is
     * stored; on any exception it logs and keeps the previous value.
     */
    fun initCurrentTimeDelay() {
        try {
            currentTimeDelayMillis = preferences.getLong(PREF_PARAM_CURRENT_TIME_DELAY, 0)
            Log.dr("delay: $currentTimeDelayMillis")
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * Persists first and then updates memory, so a later initCurrentTimeDelay after a restart
     * restores the same offset.
     */
    fun setCurrentTimeDelayMillis(delayMillis: Long) {
        Log.dr("delay: $delayMillis")

        preferences.putLong(PREF_PARAM_CURRENT_TIME_DELAY, delayMillis)
        currentTimeDelayMillis = delayMillis
    }

    companion object {
        const val PATTERN_CALVOTOR_API_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val PATTERN_CALVOTOR_API_DATE = "yyy-MM-dd"

        const val FORMAT_DATE_MONTH_NAMED = "date_month_named"

        const val FORMAT_DATE_DEFAULT_NAMED = "date_default"
        const val FORMAT_FULL_TIME_DATE_DEFAULT = "full_time_date"
        const val FORMAT_TIME_DEFAULT_NAMED = "time_default"
        const val FORMAT_TIME_SECONDS_NAMED = "time_seconds"
        const val FORMAT_DATE_DAY_MONTH_NAMED = "date_day_month_named"
        private const val PREF_PARAM_CURRENT_TIME_DELAY = "pref_param_current_time_delay"

        /**
         * Shared by all instances and read by currentTimeMillis; only the two instance methods
         * write it.
         */
        private var currentTimeDelayMillis: Long = 0

        /**
         * Example: system time 1,000,000 with an offset of -5,000 gives 995,000.
         */
        fun currentTimeMillis(): Long {
            return System.currentTimeMillis() + currentTimeDelayMillis
        }

        /**
         * Adds one calendar day to now in the default zone, then compares only day of year and
         * year through isSameDay, so the time of day of the argument is ignored.
         */
        fun isTomorrow(date: Date): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.DAY_OF_YEAR, 1)

            return isSameDay(date, Date(calendar.timeInMillis))
        }

        /**
         * The Calendar round trip keeps the same millis, so the result is the platform's check of
         * that instant against the current day.
         */
        fun isToday(date: Date): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = date

            return android.text.format.DateUtils.isToday(calendar.timeInMillis)
        }

        /**
         * True when the date falls on an earlier calendar day than today. Within the same year it
         * compares day of year; across years it compares only the year, so 31 Dec of last year
         * gives true and any date in a later year gives false.
         */
        fun isBeforeDay(date: Date): Boolean {
            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = Date()

            val oldCalendar = Calendar.getInstance()
            oldCalendar.time = date

            return if (currentCalendar.get(Calendar.YEAR) == oldCalendar.get(Calendar.YEAR)) {
                val currentDay = currentCalendar[Calendar.DAY_OF_YEAR]
                val oldDay = oldCalendar[Calendar.DAY_OF_YEAR]
                (currentDay - oldDay) > 0
            } else {
                val currentYear = currentCalendar[Calendar.YEAR]
                val oldYear = oldCalendar[Calendar.YEAR]
                (currentYear - oldYear) > 0
            }
        }

        /**
         * A null on either side gives false; otherwise both dates are read in the default zone and
         * must match in both day of year and year.
         */
        fun isSameDay(firstDate: Date?, secondDate: Date?): Boolean {
            return if (firstDate == null || secondDate == null) {
                false
            } else {
                val firstCalendar = Calendar.getInstance()
                firstCalendar.time = firstDate

                val secondCalendar = Calendar.getInstance()
                secondCalendar.time = secondDate

                firstCalendar[Calendar.DAY_OF_YEAR] == secondCalendar[Calendar.DAY_OF_YEAR] &&
                        firstCalendar[Calendar.YEAR] == secondCalendar[Calendar.YEAR]
            }
        }

        /**
         * Counts whole 24-hour spans from first to second, truncated toward zero: 36 hours gives
         * 1, -36 hours gives -1, and a 2-hour span across midnight gives 0. A null on either side
         * gives 0.
         */
        fun daysCount(firstDate: Date?, secondDate: Date?): Int {
            return if (firstDate == null || secondDate == null) {
                0
            } else {
                val diff: Long = secondDate.time - firstDate.time
                TimeUnit.MILLISECONDS.toDays(diff).toInt()
            }
        }

        /**
         * Calendar.add rolls over month and year boundaries, and a negative count moves back.
         */
        fun addDays(date: Date, daysCount: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_MONTH, daysCount)
            return Date(calendar.timeInMillis)
        }

        /**
         * Same as addDays but in hours; crossing midnight changes the date.
         */
        fun addHours(date: Date, hoursCount: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.HOUR_OF_DAY, hoursCount)
            return Date(calendar.timeInMillis)
        }

        /**
         * Subtracts the default zone's current offset: in UTC+3, 12:00 becomes 09:00. It undoes
         * toLocaleDate only when both calls see the same offset.
         */
        fun fromLocalDate(date: Date): Date {
            val timeZone = TimeZone.getDefault()
            val offset: Long = timeZone.getOffset(System.currentTimeMillis()).toLong()

            return Date(date.time - offset)
        }

        /**
         * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
         * calls; toLocalDate shifts the parsed result forward by the zone offset.
         */
        fun parseDateFormat(dateStr: String, toLocalDate: Boolean): Date {
            val format = SimpleDateFormat(PATTERN_CALVOTOR_API_DATE, Locale.ENGLISH)
            val date = parseInternal(format, dateStr)
            return if (toLocalDate) toLocaleDate(date) else date
        }

        fun parseDateTimeFormat(dateStr: String, toLocalDate: Boolean): Date {
            val format = SimpleDateFormat(PATTERN_CALVOTOR_API_DATE_TIME, Locale.ENGLISH)
            val date = parseInternal(format, dateStr)
            return if (toLocalDate) toLocaleDate(date) else date
        }

        /**
         * SimpleDateFormat.parse throws ParseException when the start of the string does not match
         * the pattern, and nothing here catches it, so it reaches the caller.
         */
        private fun parseInternal(format: SimpleDateFormat, dateStr: String): Date {
            return format.parse(dateStr)
        }

        /**
         * With fromLocalDate the date is shifted back by the zone offset before it is formatted in
         * the default zone.
         */
        fun toDateFormat(date: Date, fromLocalDate: Boolean): String {
            val format = SimpleDateFormat(PATTERN_CALVOTOR_API_DATE, Locale.ENGLISH)
            val dateOutput = if (fromLocalDate) fromLocalDate(date) else date
            return format.format(dateOutput)
        }

        fun toDateTimeFormat(date: Date, fromLocalDate: Boolean): String {
            val format = SimpleDateFormat(PATTERN_CALVOTOR_API_DATE_TIME, Locale.ENGLISH)
            val dateOutput = if (fromLocalDate) fromLocalDate(date) else date
            return format.format(dateOutput)
        }

        /**
         * Example: in UTC+3 a parsed 09:00 becomes 12:00.
         */
        fun toLocaleDate(date: Date): Date {
            val timeZone: TimeZone = TimeZone.getDefault()
            val offset = timeZone.getOffset(System.currentTimeMillis()).toLong()

            return Date(date.time + offset)
        }
    }
}
