/*
 * Date helpers built around a persisted clock offset added to System.currentTimeMillis, parsing
 * and formatting of API and user date strings, optional shifting by the default time zone's
 * current offset, and day-level comparisons and arithmetic. The offset lives in a companion field
 * shared by all instances. It stays 0 until an instance loads it through initCurrentTimeDelay or
 * sets it through setCurrentTimeDelayMillis, so one of these must run before currentTimeMillis is
 * relied on. Formatters are created per call.
 */
package ru.calvotor.darkstore.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.common.data.PreferencesStorage

class DateUtils(
    private val preferences: PreferencesStorage,
) {

    /**
     * Loads the stored offset into the shared companion field, passing 0L as the default; on any
     * exception the error is logged and the field keeps its previous value.
     */
    fun initCurrentTimeDelay() {
        try {
            currentTimeDelayMillis = preferences.getLong(PREF_PARAM_CURRENT_TIME_DELAY, 0L)
            Log.dr("delay: $currentTimeDelayMillis")
        } catch (e: java.lang.Exception) {
            Log.ec(e)
        }
    }

    /**
     * Persists first, then updates the in-memory value, so a later initCurrentTimeDelay reloads
     * the same offset.
     */
    fun setCurrentTimeDelayMillis(currentTimeDelayMillis: Long) {
        Log.dr("delay: $currentTimeDelayMillis")
        preferences.putLong(PREF_PARAM_CURRENT_TIME_DELAY, currentTimeDelayMillis)
        Companion.currentTimeDelayMillis = currentTimeDelayMillis
    }

    companion object {
        const val FORMAT_DATE_MONTH_NAMED = "date_month_named"
        const val FORMAT_DATE_DAY_MONTH_NAMED = "date_day_month_named"
        const val FORMAT_DATE_DEFAULT_NAMED = "date_default"
        const val FORMAT_TIME_DEFAULT_NAMED = "time_default"
        const val FORMAT_TIME_SECONDS_NAMED = "time_seconds"
        const val FORMAT_FULL_TIME_DATE_DEFAULT = "full_time_date"
        const val FORMAT_DAY_MONTH_TIME = "day_month_time"

        private const val PREF_PARAM_CURRENT_TIME_DELAY = "pref_param_current_time_delay"

        const val PATTERN_CALVOTOR_API_DATE = "yyyy-MM-dd"
        const val PATTERN_CALVOTOR_API_TIME = "HH:mm:ss"
        const val PATTERN_CALVOTOR_API_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val PATTERN_CALVOTOR_API_DATE_TIME_MILLISECONDS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val PATTERN_CALVOTOR_USER_DATE = "dd.MM.yyyy"

        /**
         * Offset in milliseconds shared by every DateUtils instance; positive values move
         * currentTimeMillis ahead.
         */
        private var currentTimeDelayMillis: Long = 0

        fun currentTimeMillis(): Long {
            // Example: with an offset of 5000 and a device clock at 1_000_000, this returns
            // 1_005_000.
            return System.currentTimeMillis() + currentTimeDelayMillis
        }

        /**
         * Checks if two Dates are in the same day, dates converts to locale timezone
         *
         * @param firstDate  first date
         * @param secondDate second date
         * @return true if dates is in same day, otherwise false
         */
        fun isSameDay(firstDate: Date?, secondDate: Date?): Boolean {
            if (firstDate != null && secondDate != null) {
                val calendarLeft = Calendar.getInstance()
                calendarLeft.time = firstDate
                val calendarRight = Calendar.getInstance()
                calendarRight.time = secondDate

                // Both day-of-year and year must match, since DAY_OF_YEAR alone would equate the
                // same date in different years; both calendars use the default time zone.
                return calendarLeft[Calendar.DAY_OF_YEAR] == calendarRight[Calendar.DAY_OF_YEAR] &&
                        calendarLeft[Calendar.YEAR] == calendarRight[Calendar.YEAR]
            }
            // Any null argument, even both, gives false, unlike isSameDayN.
            return false
        }

        /**
         * Checks if the date equals tomorrow, date converts to locale timezone
         *
         * @param date date to check
         * @return {@code true} if date is tomorrow, {@code false} otherwise
         */
        fun isTomorrow(date: Date): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // Calendar.add rolls over the year, so December 31 becomes January 1.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val tomorrow = Date(calendar.timeInMillis)
            return isSameDay(date, tomorrow)
        }

        fun toLocaleDate(date: Date): Date {
            // The offset is taken for the present instant, not for the given date. Example: in
            // UTC+3 it is 10_800_000 ms, so 00:00Z becomes 03:00Z.
            val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
            return Date(date.time + offset)
        }

        fun toLocaleDate(timeInMillis: Long): Date {
            val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
            return Date(timeInMillis + offset)

        }

        /**
         * Inverse of toLocaleDate: subtracts the same current offset, so the two round-trip when
         * the offset has not changed between calls.
         */
        fun fromLocalDate(date: Date): Date {
            val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
            return Date(date.time - offset)
        }

        private fun parseInternal(format: SimpleDateFormat, dateStr: String): Date {
            // SimpleDateFormat.parse throws ParseException on unparsable input, so a returned Date
            // is always a successful parse.
            return format.parse(dateStr)
        }

        fun parseTimeFormat(dateStr: String, toLocalTime: Boolean): Date {
            // Only a time is parsed in the default time zone, so the date part falls on the first
            // day of 1970.
            val parse =
                parseInternal(SimpleDateFormat(PATTERN_CALVOTOR_API_TIME, Locale.ENGLISH), dateStr)
            return if (toLocalTime) toLocaleDate(parse) else parse
        }

        fun parseDateTimeFormatMillis(date: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            // Z is a quoted literal, not a zone designator; fields are rendered in the formatter's
            // default time zone.
            return SimpleDateFormat(PATTERN_CALVOTOR_API_DATE_TIME_MILLISECONDS, Locale.ENGLISH)
                .format(calendar.timeInMillis)
        }

        fun parseDateFormat(dateStr: String, toLocalDate: Boolean): Date {
            val parse =
                parseInternal(SimpleDateFormat(PATTERN_CALVOTOR_API_DATE, Locale.ENGLISH), dateStr)
            return if (toLocalDate) toLocaleDate(parse) else parse
        }

        fun parseDateTimeFormat(dateStr: String, toLocalDate: Boolean): Date {
            val parse =
                parseInternal(SimpleDateFormat(PATTERN_CALVOTOR_API_DATE_TIME, Locale.ENGLISH), dateStr)
            return if (toLocalDate) toLocaleDate(parse) else parse
        }

        fun toDateFormat(date: Date, fromLocalDate: Boolean): String {
            // With fromLocalDate the zone offset is subtracted before formatting, reversing an
            // earlier toLocaleDate shift.
            val toFormat = if (fromLocalDate) fromLocalDate(date) else date
            return SimpleDateFormat(PATTERN_CALVOTOR_API_DATE, Locale.ENGLISH).format(toFormat)
        }

        fun toUserDateFormat(date: Date, fromLocalDate: Boolean): String {
            val toFormat = if (fromLocalDate) fromLocalDate(date) else date
            return SimpleDateFormat(PATTERN_CALVOTOR_USER_DATE, Locale.ENGLISH).format(toFormat)
        }

        fun toDateFromDateTimeFormat(date: Date, fromLocalDate: Boolean): String {
            val toFormat = if (fromLocalDate) fromLocalDate(date) else date
            // Truncates to local midnight before formatting, so the time part prints as 00:00:00.
            return SimpleDateFormat(PATTERN_CALVOTOR_API_DATE_TIME, Locale.ENGLISH).format(
                getDateFromDateTime(
                    toFormat
                )
            )
        }

        fun toDateTimeFormat(date: Date, fromLocalDate: Boolean): String {
            val toFormat = if (fromLocalDate) fromLocalDate(date) else date
            return SimpleDateFormat(PATTERN_CALVOTOR_API_DATE_TIME, Locale.ENGLISH).format(toFormat)
        }

        fun isToday(date: Date): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Delegates to the platform helper, which compares against the current day in the
            // default time zone; the Calendar step leaves the millis unchanged.
            return android.text.format.DateUtils.isToday(calendar.timeInMillis)
        }

        /**
         * Returns true if given date is before today (hours are ignored)
         * @param date - given date
         * @return true if given date is before today, otherwise false
         */
        fun isBeforeDay(date: Date): Boolean {
            val today = Calendar.getInstance()
            today.time = Date()
            val inputDate = Calendar.getInstance()
            inputDate.time = date

            // Within one year, day-of-year is compared; across years, any earlier year counts as
            // before regardless of day, e.g. day 300 of last year versus day 5 now gives true.
            return if (today[Calendar.YEAR] == inputDate[Calendar.YEAR]) {
                today[Calendar.DAY_OF_YEAR] - inputDate[Calendar.DAY_OF_YEAR] > 0
            } else {
                today[Calendar.YEAR] - inputDate[Calendar.YEAR] > 0
            }
        }

        /**
         * Adds minutes to the given source date
         */
        fun addMinutes(date: Date, minutesCount: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // Calendar.add carries overflow into larger fields, so adding 50 minutes to 23:30
            // gives 00:20 the next day; negative counts subtract.
            cal.add(Calendar.MINUTE, minutesCount)
            return Date(cal.timeInMillis)
        }

        /**
         * Adds hours to the given source date
         */
        fun addHours(date: Date, hoursCount: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.HOUR_OF_DAY, hoursCount)
            return Date(cal.timeInMillis)
        }

        /**
         * Adds days to the given source date
         */
        fun addDays(date: Date, daysCount: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // Adds calendar days in the default time zone, so across a daylight-saving change the
            // wall-clock time is kept rather than stepping a fixed 24 hours.
            cal.add(Calendar.DAY_OF_MONTH, daysCount)
            return Date(cal.timeInMillis)
        }

        /**
         * Converts date (including time) to date (only) without time
         */
        fun getDateFromDateTime(dateTime: Date): Date {
            val cal = Calendar.getInstance()

            cal.time = dateTime
            // All four fields are zeroed, giving local midnight of the same day.
            cal[Calendar.MINUTE] = 0
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0

            return Date(cal.timeInMillis)
        }

        /**
         * Checks if two Dates are in the same day in the default timezone
         * Number of days count - floor of the results of division
         * @param first first date
         * @param second second date
         * @return true if both dates are in the same day or both are null, otherwise false
         */
        fun isSameDayN(first: Date?, second: Date?): Boolean {
            // Both null counts as the same day; a single null is treated as epoch time 0.
            if (first == null && second == null) return true

            val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
            val t1 = (first?.time ?: 0) + offset
            val t2 = (second?.time ?: 0) + offset

            // Shifting by the current offset and dividing by 86_400_000 ms gives a local day
            // number. Example: in UTC+3, 20:00Z and 22:00Z map to 23:00 and 01:00 local, so the
            // result is false.
            return ((t1 / 86_400_000) == (t2 / 86_400_000))
        }

        fun daysCount(firstDate: Date?, secondDate: Date?): Int {
            return if (firstDate == null || secondDate == null) {
                0
            } else {
                // Second minus first, truncated toward zero to whole days, so a 47-hour gap gives
                // 1 and reversed arguments give a negative count; a null argument gives 0.
                val diffInDate = secondDate.time - firstDate.time
                TimeUnit.MILLISECONDS.toDays(diffInDate).toInt()
            }
        }
    }
}
