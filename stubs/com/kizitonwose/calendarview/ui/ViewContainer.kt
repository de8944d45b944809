// Stand-in for com.kizitonwose.calendarview 1.x (the CalendarView library, served only by JitPack):
// only the members the app calls.
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds the views of one day cell, like a RecyclerView.ViewHolder. */
open class ViewContainer(val view: View)
