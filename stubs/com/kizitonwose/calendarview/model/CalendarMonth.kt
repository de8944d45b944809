// Stand-in for com.kizitonwose.calendarview 1.x (the CalendarView library, served only by JitPack):
// only the members the app calls.
package com.kizitonwose.calendarview.model

import org.threeten.bp.YearMonth

/** A month of the calendar; month is 1-based (January is 1). */
data class CalendarMonth(val yearMonth: YearMonth) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
