// Stand-in for com.kizitonwose.calendarview 1.x (the CalendarView library, served only by JitPack):
// only the members the app calls. Months page horizontally; each month is a 6 x 7 grid of day cells
// inflated from the layout given by the `cv_dayViewResource` attribute.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthScrollListener
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The layout of one day cell. */
    var dayViewResource: Int = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    /** Called with the month shown once a scroll comes to rest. */
    var monthScrollListener: MonthScrollListener? = null

    private var months: List<YearMonth> = emptyList()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var lastReportedMonth: YearMonth? = null
    private val monthLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                // Only cv_dayViewResource is read here; the library also reads attributes such as
                // cv_orientation, cv_scrollMode and cv_outDateStyle, and throws when
                // cv_dayViewResource is unset, while here a 0 goes unchecked until a day cell is
                // inflated.
                if (attrs.getAttributeName(i) == "cv_dayViewResource") {
                    dayViewResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = monthLayoutManager
        // Months always page horizontally here; the library scrolls vertically and continuously
        // unless cv_orientation and cv_scrollMode say otherwise.
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        val list = mutableListOf<YearMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            list.add(month)
            month = month.plusMonths(1)
        }
        months = list
        lastReportedMonth = null
        adapter?.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOf(month)
        if (position < 0) return
        monthLayoutManager.scrollToPositionWithOffset(position, 0)
        post { reportMonth(months.getOrNull(position)) }
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun reportMonth(month: YearMonth? = null) {
        val shown = month ?: months.getOrNull(monthLayoutManager.findFirstVisibleItemPosition()) ?: return
        if (shown == lastReportedMonth) return
        lastReportedMonth = shown
        monthScrollListener?.invoke(CalendarMonth(shown))
    }

    /** The 42 days of the grid of a month: the month's days with those of its neighbours around them. */
    private fun daysOf(month: YearMonth): List<CalendarDay> {
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + DAYS_IN_WEEK) % DAYS_IN_WEEK
        val start = first.minusDays(lead.toLong())
        // Every month gets 6 rows (42 cells) here, as with the library's endOfGrid out-date style;
        // its default, endOfRow, stops at the row holding the month's last day, so a month that
        // fits in 5 rows gets a sixth row of next-month days here.
        return (0 until DAYS_IN_WEEK * WEEKS_IN_GRID).map { i ->
            val date = start.plusDays(i.toLong())
            val owner = when (YearMonth.from(date).compareTo(month)) {
                0 -> DayOwner.THIS_MONTH
                -1 -> DayOwner.PREVIOUS_MONTH
                else -> DayOwner.NEXT_MONTH
            }
            CalendarDay(date, owner)
        }
    }

    private class MonthHolder(val grid: LinearLayout) : ViewHolder(grid) {
        val containers = mutableListOf<ViewContainer>()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val grid = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(parent.width.takeIf { it > 0 } ?: LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(grid)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            if (holder.containers.isEmpty()) {
                val inflater = LayoutInflater.from(context)
                repeat(WEEKS_IN_GRID) {
                    val week = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                    repeat(DAYS_IN_WEEK) {
                        val dayView: View = inflater.inflate(dayViewResource, week, false)
                        week.addView(dayView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                        holder.containers.add(binder.create(dayView))
                    }
                    holder.grid.addView(week)
                }
            }
            daysOf(months[position]).forEachIndexed { i, day -> binder.bind(holder.containers[i], day) }
        }
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
        const val WEEKS_IN_GRID = 6
    }
}
