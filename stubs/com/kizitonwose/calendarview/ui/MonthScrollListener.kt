// Stand-in for com.kizitonwose.calendarview 1.x (the CalendarView library, served only by JitPack):
// only the members the app calls.
package com.kizitonwose.calendarview.ui

import com.kizitonwose.calendarview.model.CalendarMonth

typealias MonthScrollListener = (CalendarMonth) -> Unit
