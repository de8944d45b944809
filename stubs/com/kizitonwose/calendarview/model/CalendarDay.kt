// Stand-in for com.kizitonwose.calendarview 1.x (the CalendarView library, served only by JitPack):
// only the members the app calls.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate

/** One cell of a month grid: its date and whether it belongs to the month shown. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
