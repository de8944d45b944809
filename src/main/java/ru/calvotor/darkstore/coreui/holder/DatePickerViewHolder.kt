/*
 * Drives a date field whose calendar panel expands and collapses with an animated bounds change.
 * showDatePickierView sets up a calendar that spans six months on each side of the given date,
 * highlights the optional preselected day and installs a day binder that shares one mutable
 * selected day. A tap on a day moves that selection, redraws the calendar and reports the date
 * through datePickerCallback, which must be assigned before the tap for the date to reach anyone.
 * The month scroll listener keeps the title text in step with the visible month.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.ChangeBounds

import com.jakewharton.threetenabp.AndroidThreeTen
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldDatePickerBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCalendarDayBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

public class DatePickerViewHolder(
    private val binding: FieldDatePickerBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    companion object {
        /**
         * Used for both ends of the range. A dateValue in March gives a range from September of
         * the year before to September of the year after, 13 months in all.
         */
        private const val START_MONTH = 6L
        private const val END_MONTH = START_MONTH
    }

    public interface DatePickerFieldCallback {
        public fun onDatePicked(date: Date)
    }

    /**
     * Read at tap time, so assigning or replacing it after the calendar is shown still takes
     * effect.
     */
    public var datePickerCallback: DatePickerFieldCallback? = null

    public val rootView: ViewGroup by lazy { binding.root }
    public val context: Context by lazy { binding.root.context }
    public val content: View by lazy { binding.attributeContent }
    private val monthText: TextView by lazy { binding.monthText }

    internal val calendarView: CalendarView by lazy { binding.calendarView }

    /**
     * Read-only here. setVisibility is the way to change the whole row, while hide and show toggle
     * only the content panel.
     */
    public val visibility: Boolean
        get() = rootView.visibility == View.VISIBLE

    init {
        // The ThreeTen backport needs its time-zone data before LocalDate.now runs in
        // showDatePickierView. This call runs once for every constructed holder.
        AndroidThreeTen.init(context.applicationContext)
    }

    /**
     * "LLLL" is the standalone month name. The locale is fixed to Russian whatever the device
     * locale is, while the first day of the week comes from the default locale.
     */
    private val monthFormatter = SimpleDateFormat("LLLL yyyy", Locale("ru", "RU"))

    // Rotates the week so that it starts with the locale's first day of week.
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // DayOfWeek.values() runs from MONDAY to SUNDAY. If the first day is SUNDAY (ordinal 6),
        // the result is slice [6..6] plus [0 until 6], which is SUNDAY followed by MONDAY through
        // SATURDAY. Only first() is used by the caller.
        return if (firstDayOfWeek != DayOfWeek.MONDAY) {
            daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last) +
                daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        } else {
            daysOfWeek
        }
    }

    public fun setVisibility(param: Boolean){
        rootView.visibility =
            if (param) View.VISIBLE else View.GONE
    }

    public fun hideDatePickerView() {
        // The transition must begin before the visibility change so that ChangeBounds animates the
        // collapse. Swapping the order would make the change snap.
        TransitionManager.beginDelayedTransition(
            rootView,
            TransitionSet().addTransition(
                ChangeBounds()
            )
        )
        content.visibility = View.GONE
    }

    public fun showDatePickierView(
        dateValue: Calendar,
        calendar: Calendar?
    ) {
        TransitionManager.beginDelayedTransition(
            rootView,
            TransitionSet().addTransition(
                ChangeBounds()
            )
        )
        content.visibility = View.VISIBLE

        // Calendar.MONTH is zero-based and YearMonth is one-based, hence the +1. A zero-based
        // value of 2 becomes month 3.
        val currentMonth = YearMonth.of(dateValue.get(Calendar.YEAR), dateValue.get(Calendar.MONTH) + 1)
        val startMonth = currentMonth.minusMonths(START_MONTH)
        val endMonth = currentMonth.plusMonths(END_MONTH)

        // The binder closure captures this variable and every click mutates it, so all day cells
        // share one selection. It is null when no calendar is given, and then no day is
        // highlighted.
        var selectedDay: LocalDate? = calendar?.let {
            LocalDate.of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
        }
        val today = LocalDate.now()

        // Every call to showDatePickierView sets up the range again and replaces the binder below,
        // so a new call resets the selection to the calendar argument.
        calendarView.setup(startMonth, endMonth, daysOfWeekFromLocale().first())
        calendarView.scrollToMonth(currentMonth)
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {

            override fun create(view: View): DayViewContainer {
                val binding = RowCalendarDayBinding.bind(view)
                return DayViewContainer(binding)
            }

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // The selection is checked first, so it overrides both the out-of-month grey and
                // the today colour.
                if (day.date == selectedDay) {
                    container.bindContent(
                        textValue = day.date.dayOfMonth.toString(),
                        colorAttr = R.attr.backgroundColor,
                        backgroundRes = R.drawable.background_calendar_day
                    )
                } else {
                    if (day.owner != DayOwner.THIS_MONTH) {
                        container.bindContent(
                            textValue = day.date.dayOfMonth.toString(),
                            colorAttr = R.attr.text3Color,
                            backgroundRes = getResIdByAttr(context, R.attr.backgroundColor)
                        )
                    } else {
                        // Today gets the primary colour only when it falls in the shown month and
                        // is not selected.
                        container.bindContent(
                            textValue = day.date.dayOfMonth.toString(),
                            colorAttr = if (day.date == today) R.attr.primaryColor else R.attr.text1Color,
                            backgroundRes = getResIdByAttr(context, R.attr.backgroundColor)
                        )
                    }
                }
                // The listener is attached to every cell, including days from adjacent months.
                // notifyCalendarChanged rebinds all cells so that the old highlight clears.
                container.setOnClickListener {
                    selectedDay = day.date
                    calendarView.notifyCalendarChanged()

                    selectedDay?.let {
                        val cal = Calendar.getInstance().also {
                            // Calendar.getInstance starts from the current moment, and set
                            // replaces only the year, month and day. The reported Date therefore
                            // carries the current time of day.
                            it.set(selectedDay!!.year, selectedDay!!.monthValue - 1, selectedDay!!.dayOfMonth)
                        }

                        datePickerCallback?.onDatePicked(cal.time)
                    }

                }
            }
        }
        calendarView.monthScrollListener = {
            val monthTitle = monthFormatter.format(
                run {
                    // The month arrives one-based and is converted back to zero-based. Day 1 gives
                    // the formatter a valid date in that month.
                    val month = Calendar.getInstance()
                    month.set(Calendar.YEAR, it.year)
                    month.set(Calendar.MONTH, it.month - 1)
                    month.set(Calendar.DAY_OF_MONTH, 1)
                    month.time
                }
            )
            // Capitalizes the first letter of the formatted month name.
            monthText.text = monthTitle.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
    }

    /**
     * A single day cell. bindContent sets the day number, a text colour from a theme attribute
     * passed through getColorByAttr, and a background resource.
     */
    public class DayViewContainer(
        binding: RowCalendarDayBinding
    ) : ViewContainer(binding.root) {
        public val context: Context by lazy { binding.root.context }
        public val textView: HiveAppTextView = binding.calendarDayText

        public fun bindContent(
            textValue: String,
            colorAttr: Int,
            backgroundRes: Int
        ) {
            textView.text = textValue
            textView.setTextColor(getColorByAttr(context, colorAttr))
            textView.setBackgroundResource(backgroundRes)
        }

        public fun setOnClickListener(listener: View.OnClickListener) {
            // The listener goes on the whole cell view, not only on the text.
            view.setOnClickListener(listener)
        }
    }
}
