// Stand-in for com.kizitonwose.calendarview 1.x (the CalendarView library, served only by JitPack):
// only the members the app calls.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Creates the container of a day cell once and binds a day to it each time the cell is shown. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
