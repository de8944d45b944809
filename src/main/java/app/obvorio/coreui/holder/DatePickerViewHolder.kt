/*
 * Shows an expandable month calendar inside a list row, reports the tapped day through
 * DatePickerFieldCallback, and keeps a header updated with the visible month's name.
 * showDatePickierView does the main work: it expands the content, builds a 13-month range around
 * the given month and installs a day binder. The binder styles each cell and handles clicks. The
 * selected day lives in a local variable captured by that binder, so each call starts again from
 * the selection passed in. The callback is read when a day is tapped, so it can be set before or
 * after the calendar is shown.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldDatePickerBinding
import app.obvorio.coreui.databinding.RowCalendarDayBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.widget.HiveAppTextView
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

class DatePickerViewHolder(
    private val binding: FieldDatePickerBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    companion object {
        /**
         * Months before and after the shown month. For month M, the calendar covers M-6 through
         * M+6, which is 13 months.
         */
        private const val START_MONTH: Long = 6
        private const val END_MONTH: Long = 6
    }

    val rootView: ViewGroup by lazy { binding.root }
    val content: View by lazy { binding.attributeContent }
    private val monthText: TextView by lazy { binding.monthText }
    private val calendarView: CalendarView by lazy { binding.calendarView }
    val context: Context by lazy { binding.root.context }
    /**
     * The standalone "LLLL" month name is always formatted in Russian, whatever the device locale
     * is.
     */
    private val monthFormatter = SimpleDateFormat("LLLL yyyy", Locale("ru", "RU"))

    private var datePickerCallback: DatePickerFieldCallback? = null

    init {
        // Loads the time-zone data that LocalDate.now() below needs. It runs each time a holder is
        // constructed.
        AndroidThreeTen.init(context.applicationContext)
    }

    fun setVisibility(visibility: Boolean) {
        rootView.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun getVisibility(): Boolean {
        return rootView.visibility == View.VISIBLE
    }

    /**
     * Animates the content open, then rebuilds the calendar. dateValue picks the month to centre
     * on, and selected, when not null, picks the day to highlight.
     */
    fun showDatePickierView(dateValue: Calendar, selected: Calendar?) {
        TransitionManager.beginDelayedTransition(
            rootView,
            TransitionSet().addTransition(ChangeBounds())
        )
        content.visibility = View.VISIBLE

        // Calendar.MONTH counts from zero and YearMonth counts from one, so the +1 is needed.
        // Calendar's March, value 2, becomes 3.
        val currentMonth = YearMonth.of(dateValue[Calendar.YEAR], dateValue[Calendar.MONTH] + 1)
        val startMonth = currentMonth.minusMonths(START_MONTH)
        val endMonth = currentMonth.plusMonths(END_MONTH)

        // This is a var because the click listener reassigns it. Rebinding reads the new value, so
        // the highlight follows each tap.
        var selectedDate: LocalDate? = if (selected != null) LocalDate.of(
            selected[Calendar.YEAR],
            selected[Calendar.MONTH] + 1,
            selected[Calendar.DAY_OF_MONTH]
        )
        else null

        val today = LocalDate.now()

        // Only the locale's first weekday is used here. It sets which column starts each week row.
        calendarView.setup(startMonth, endMonth, daysOfWeekFromLocale().first())
        calendarView.scrollToMonth(currentMonth)

        calendarView.setDayBinder(object : DayBinder<DayViewContainer> {
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                when {
                    // The selection check comes first, so a selected day gets the highlight even
                    // when it belongs to an adjacent month.
                    day.date == selectedDate -> {
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.backgroundColor,
                            R.drawable.background_calendar_day
                        )
                    }
                    // Cells that pad the grid from the previous or next month are dimmed with
                    // text3Color.
                    day.owner != DayOwner.THIS_MONTH -> {
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.text3Color,
                            getResIdByAttr(context, R.attr.backgroundColor)
                        )
                    }
                    else -> {
                        // Within the current month, today is drawn in primaryColor and every other
                        // day in text1Color.
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            if (day.date == today) R.attr.primaryColor
                            else R.attr.text1Color,
                            getResIdByAttr(context, R.attr.backgroundColor)
                        )
                    }
                }
                // A listener is attached on every bind, so padding days from adjacent months can
                // also be selected.
                container.setOnClickListener {
                    selectedDate = day.date
                    // Rebinds every cell, which moves the highlight from the old day to the new
                    // one.
                    calendarView.notifyCalendarChanged()
                    // Передача выбранной даты в колбэк
                    selectedDate?.let {
                        val calendar = Calendar.getInstance()
                        // getInstance keeps the current time of day. Only the date fields are
                        // replaced, and the month goes back to zero-based.
                        calendar.set(it.year, it.monthValue - 1, it.dayOfMonth)
                        getDatePickerCallback()?.onDatePicked(calendar.time)
                    }
                }
            }

            override fun create(view: View) = DayViewContainer(RowCalendarDayBinding.bind(view))
        })

        calendarView.setMonthScrollListener { month ->
            val cal = Calendar.getInstance()
            // The month is set back to zero-based, and the day is fixed to the 1st so that the
            // date is always valid.
            cal.set(month.year, month.month - 1, 1)
            // Обновление заголовка с текущим месяцем
            monthText.text = monthFormatter.format(cal.time).capitalize()
        }
    }

    /**
     * Rotates DayOfWeek.values(), which runs Monday to Sunday, so that the locale's first weekday
     * comes first. For Sunday (ordinal 6) it joins slice [6..6] and slice [0 until 6], giving
     * Sunday, Monday, …, Saturday.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that the first day of the week is the first
        // element.
        return if (firstDayOfWeek != DayOfWeek.MONDAY) {
            daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last) +
                    daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        } else {
            daysOfWeek
        }
    }
    fun hideDatePickerView() {
        TransitionManager.beginDelayedTransition(
            rootView,
            TransitionSet().addTransition(ChangeBounds())
        )
        content.visibility = View.GONE
    }

    fun setDatePickerCallback(datePickerCallback: DatePickerFieldCallback?) {
        this.datePickerCallback = datePickerCallback
    }

    fun getDatePickerCallback(): DatePickerFieldCallback? {
        return datePickerCallback
    }

    /**
     * Wraps one reusable day cell. The calendar calls bindContent again each time the cell shows a
     * different day.
     */
    class DayViewContainer(binding: RowCalendarDayBinding) : ViewContainer(binding.root) {
        val context: Context by lazy { binding.root.context }
        val textView: HiveAppTextView = binding.calendarDayText

        fun bindContent(textValue: String, @AttrRes colorAttrRes: Int, @DrawableRes drawableRes: Int) {
            textView.text = textValue
            // colorAttrRes is a theme attribute, not a color, and it is resolved against the
            // cell's context.
            textView.setTextColor(getColorByAttr(context, colorAttrRes))
            textView.setBackgroundResource(drawableRes)
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            super.view.setOnClickListener(listener)
        }
    }

    interface DatePickerFieldCallback {
        fun onDatePicked(date: Date)
    }
}
