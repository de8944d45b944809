/*
 * A date field that shows one formatted date and, when tapped, expands an inline month calendar
 * with a year spinner, then collapses and reports the picked day through DatePickerViewCallback.
 * setDateValueText stores the date and installs the tap listener that opens the picker.
 * showDatePickierView sets up the calendar range, day cells, spinner and month-scroll listener.
 * Spinner picks scroll the calendar, and calendar scrolling moves the spinner back through
 * updateSelectedYear, which detaches the spinner listener so the two do not trigger each other.
 * The lock flag stops the picker from opening, and the unlock flag marks the next pick as an
 * unlock.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldPartDateLayoutBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRowCalendarDayBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder.DayViewContainer
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class HiveCalendarEditDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * isLenient only affects parsing, so formatting always gives two-digit day, two-digit month
     * and four-digit year separated by dots.
     */
    val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU")).apply {
        isLenient = false
    }
    val monthYearFormatter = SimpleDateFormat("LLLL yyyy", Locale("ru", "RU"))
    /**
     * The "LLLL" pattern gives the standalone month name, which the month header shows after
     * capitalizing it.
     */
    val monthFormatter = SimpleDateFormat("LLLL", Locale("ru", "RU"))
    private var dateViewCallback: DatePickerViewCallback? = null
    /**
     * Holds the date last passed to setDateValueText, or null when the field is empty. The spinner
     * listener keeps this date's month when it jumps to another year.
     */
    var currentDate: Date? = null
    /**
     * When true, the tap listeners installed by setDateValueText do nothing, so the picker cannot
     * open.
     */
    var isLockedCalendar: Boolean = false
    /**
     * Set by the unlock swipe button and passed to onDatePickerClicked with the next pick.
     * onPartDatePicked clears it afterwards, so later picks are reported as ordinary.
     */
    var isUnlockAction: Boolean = false
    /**
     * When the user picks a year, the calendar scrolls to the same month in that year. The month
     * comes from currentDate, or from today when no date is set.
     */
    private val spinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            selectedView: View?,
            position: Int,
            id: Long
        ) {
            // The adapter is null until the picker has been opened once, so a selection before
            // then is ignored.
            actualYearAdapter?.let { adapter ->
                val selectedYear = Year.parse(adapter.getItem(position))
                val defaultDate = Calendar.getInstance()
                val currentSelectedDate = currentDate?.let {
                    Calendar.getInstance().apply {
                        time = currentDate!!
                    }
                }
                updateCalendarAfterSelectedSpinner(
                    selectedYear,
                    currentSelectedDate ?: defaultDate
                )
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
    /**
     * Whichever adapter the spinner currently shows. It is replaced when the today button widens
     * the range, and it maps between spinner positions and year strings in both directions.
     */
    private var actualYearAdapter: ArrayAdapter<String>? = null

    /**
     * Inflates the layout directly into this LinearLayout and binds it. The lazy accessors below
     * all read their views from this binding.
     */
    var binding =
        FieldPartDateLayoutBinding.bind(View.inflate(context, R.layout.field_part_date_layout, this))
    private val rootViewLayout: ViewGroup by lazy { binding.root }
    val dateSwipeLayout: SwipeRevealLayout by lazy { binding.partDateSwipeLayout }
    val deleteSwipeBtn: View by lazy { binding.removeBtn }
    val unlockSwipeBtn: View by lazy { binding.unlockBtn }
    val dateLabelText: TextView by lazy { binding.partDateLabel }
    val dateValueText: TextView by lazy { binding.partDateValue }
    val dateLayout: ViewGroup by lazy { binding.partDateLayout }
    val dateContent: ViewGroup by lazy { binding.partDateContent }
    val calendarView: CalendarView by lazy { binding.calendarView }
    val calendarLayout: ViewGroup by lazy { binding.calendarLayout }
    val monthText: TextView by lazy { binding.monthText }
    val todayBtn: TextView by lazy { binding.todayBtn }
    val yearSpinner: Spinner by lazy { binding.yearSpinner }
    val lockImage: ImageView by lazy { binding.lockImage }
    val divider: View by lazy { binding.swipeDivider }
    private val inputErrorText: TextView by lazy { binding.swipeInputError }

    /**
     * Builds five consecutive years centred on currentYear, for example Y-2, Y-1, Y, Y+1, Y+2. The
     * list is contiguous only while YEAR_DEFAULT_RANGE is 2, because the inner entries use range
     * minus one.
     */
    private fun getYearSpinnerAdapter(currentYear: Year): ArrayAdapter<String> {
        val years = mutableListOf<String>().apply {
            add(currentYear.minusYears(YEAR_DEFAULT_RANGE).toString())
            add(currentYear.minusYears(YEAR_DEFAULT_RANGE - 1).toString())
            add(currentYear.toString())
            add(currentYear.plusYears(YEAR_DEFAULT_RANGE - 1).toString())
            add(currentYear.plusYears(YEAR_DEFAULT_RANGE).toString())
        }

        val adapter = ArrayAdapter(context, R.layout.spinner_item, years)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    private fun hideDatePickerView() {
        TransitionManager.beginDelayedTransition(
            calendarLayout,
            TransitionSet().addTransition(Fade())
        )
        calendarLayout.visibility = GONE
    }

    /**
     * Collapses the calendar and shows the new date, which also re-installs the tap listener with
     * editing enabled. It then reports the pick with the current unlock flag and resets the flag.
     */
    fun onPartDatePicked(date: Date, isProdDate: Boolean) {
        hideDatePickerView()
        setDateValueText(date, true, isProdDate)
        dateViewCallback?.onDatePickerClicked(date, isProdDate, isUnlockAction)
        isUnlockAction = false
    }

    /**
     * currentMonth is the month the picker opened on, not the month on screen. If that month's
     * year differs from today's, the ±2 year range may not contain today, so the range is rebuilt
     * around today first.
     */
    fun onTodayBtnClick(currentMonth: YearMonth) {
        val currentDate = Calendar.getInstance()
        val todayYearMonth = YearMonth.of(currentDate.get(YEAR), currentDate.get(MONTH) + 1)

        // Takes the year difference only. Moving to another month within the same year needs no
        // rebuild.
        val scrollMonthDifference = currentMonth.year - todayYearMonth.year

        if (scrollMonthDifference != 0) {
            var yearRange = scrollMonthDifference
            if (scrollMonthDifference < 0) {
                yearRange *= -1
            }

            // Example: the picker opened in year Y+3 while today is in Y. The difference is 3, so
            // the new range is today ±5 years, Y-5 to Y+5. This still covers the original window
            // of Y+1 to Y+5.
            val startMonth = todayYearMonth.minusYears(yearRange + YEAR_DEFAULT_RANGE)
            val endMonth = todayYearMonth.plusYears(yearRange + YEAR_DEFAULT_RANGE)
            calendarView.setup(startMonth, endMonth, daysOfWeekFromLocale().first())
            // The spinner lists every year of the new range, eleven in the example above. This
            // matches the calendar, so updateSelectedYear below can find today's year.
            val years = (startMonth.year..endMonth.year).map { it.toString() }
            val widenedAdapter = ArrayAdapter(context, R.layout.spinner_item, years)
            widenedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            actualYearAdapter = widenedAdapter
            yearSpinner.adapter = widenedAdapter
        }

        calendarView.scrollToMonth(
            YearMonth.of(
                currentDate.get(YEAR),
                currentDate.get(MONTH) + 1
            )
        )
        // Moves the spinner to today's year without firing its listener, so no second scroll is
        // triggered.
        updateSelectedYear(Year.of(currentDate.get(YEAR)))
    }

    /**
     * Toggles the picker. defaultCalendar decides the month the calendar opens on, and
     * currentCalendar decides the highlighted day, if any.
     */
    private fun showDatePickierView(
        defaultCalendar: Calendar,
        currentCalendar: Calendar?,
        isProdDate: Boolean,
    ) {
        // The transition is started before either branch, so both opening and closing fade.
        TransitionManager.beginDelayedTransition(
            calendarLayout,
            TransitionSet().addTransition(Fade())
        )
        if (calendarLayout.visibility == VISIBLE) {
            hideDatePickerView()
        } else {
            calendarLayout.visibility = VISIBLE

            val currentYear = Year.of(defaultCalendar.get(YEAR))
            val currentMonth = YearMonth.of(currentYear.value, defaultCalendar.get(MONTH) + 1)
            // The calendar spans two years before and after the opening month, which matches the
            // five years built by getYearSpinnerAdapter.
            val startMonth = currentMonth.minusYears(YEAR_DEFAULT_RANGE)
            val endMonth = currentMonth.plusYears(YEAR_DEFAULT_RANGE)
            // This is a var because the day-click handler below rewrites it. All bound cells read
            // this one shared value, which lets the highlight move.
            var selectedDate = currentCalendar?.let {
                LocalDate.of(
                    currentCalendar.get(YEAR),
                    currentCalendar.get(MONTH) + 1,
                    currentCalendar.get(DATE)
                )
            }
            val today = LocalDate.now()

            val yearSpinnerAdapter = getYearSpinnerAdapter(currentYear)

            actualYearAdapter = yearSpinnerAdapter
            yearSpinner.adapter = yearSpinnerAdapter
            yearSpinner.setSelection(yearSpinnerAdapter.getPosition(currentYear.toString()))
            yearSpinner.onItemSelectedListener = spinnerItemSelectedListener

            // Only the first element of the rotated week is needed, the first day of the week for
            // the locale.
            calendarView.setup(startMonth, endMonth, daysOfWeekFromLocale().first())
            calendarView.scrollToMonth(currentMonth)
            calendarView.dayBinder = object : DayBinder<DayViewContainer> {

                override fun create(view: View): DayViewContainer {
                    return DayViewContainer(FieldRowCalendarDayBinding.bind(view))
                }

                // Styles are checked in order: the selected day wins even in another month's
                // padding, then padding days are greyed, then today is marked, then the normal
                // style applies. So a today that falls in padding shows grey.
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    if (day.date == selectedDate) {
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.backgroundColor,
                            R.drawable.background_calendar_day
                        )
                    } else if (day.owner != DayOwner.THIS_MONTH) {
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.text3Color,
                            R.color.background
                        )
                    } else if (day.date == today) {
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.primaryColor,
                            R.drawable.background_calendar_today_day
                        )
                    } else {
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.text1Color,
                            R.color.background
                        )
                    }

                    // Re-attached on every bind, always capturing the opening month that
                    // onTodayBtnClick compares against today.
                    todayBtn.setOnClickListener { onTodayBtnClick(currentMonth) }

                    // Stores the day and redraws so the highlight moves. It then converts the day
                    // to a Date, subtracting one because Calendar months start at zero while the
                    // time of day stays the current time, and finishes the pick, which collapses
                    // the calendar.
                    container.setOnClickListener {
                        selectedDate = day.date
                        calendarView.notifyCalendarChanged()
                        selectedDate?.let { it ->
                            val date = Calendar.getInstance().apply {
                                set(it.year, it.monthValue - 1, it.dayOfMonth)
                            }.time
                            onPartDatePicked(date, isProdDate)
                        }
                    }
                }
            }

            // month.month is 1-based. The today button hides when the visible month is today's
            // month, and the spinner follows the visible year. The header month name is then
            // formatted from the calendar reset to day 1 of that month.
            calendarView.monthScrollListener = { month ->
                val currentDate = Calendar.getInstance()
                todayBtn.visibility =
                    if ((month.month - 1 == currentDate.get(MONTH)) && (month.year == currentDate.get(
                            YEAR
                        ))
                    ) GONE else VISIBLE
                updateSelectedYear(Year.of(month.year))
                val monthStr = currentDate.apply {
                    set(
                        month.year, month.month - 1, 1
                    )
                }.time.let { monthFormatter.format(it) }
                monthText.text = monthStr.capitalize()
            }
            // Called only on opening, after the calendar is fully set up.
            dateViewCallback?.onDatePickerOpen()
        }
    }

    /**
     * Combines the year from the spinner with the month of the given date. For example, a date in
     * March with Y+1 picked scrolls to March of Y+1, and the today button is hidden only when that
     * is the current month.
     */
    private fun updateCalendarAfterSelectedSpinner(year: Year, date: Calendar) {
        val currentMonth = YearMonth.of(year.value, date.get(MONTH) + 1)
        val currentDate = Calendar.getInstance()

        todayBtn.visibility =
            if ((currentMonth.year == currentDate.get(YEAR)) && currentMonth.monthValue - 1 == currentDate.get(
                    MONTH
                )
            ) GONE else VISIBLE
        calendarView.scrollToMonth(currentMonth)
    }

    /**
     * The listener is removed around the programmatic selection so it does not scroll the calendar
     * back, which would start a loop with monthScrollListener. Passing false skips the selection
     * animation.
     */
    private fun updateSelectedYear(year: Year) {
        actualYearAdapter?.let { adapter ->
            yearSpinner.onItemSelectedListener = null
            yearSpinner.setSelection(adapter.getPosition(year.toString()), false)
            yearSpinner.onItemSelectedListener = spinnerItemSelectedListener
        }
    }

    fun setDateViewCallback(dateViewCallback: DatePickerViewCallback?) {
        this.dateViewCallback = dateViewCallback
    }

    fun setDateLabelText(@StringRes resId: Int) {
        dateLabelText.text = context.resources.getString(resId)
    }

    /**
     * Drag is locked when value is false, so this returns its argument from getSwipeable.
     */
    fun setSwipeable(value: Boolean) {
        dateSwipeLayout.setLockDrag(!value)
    }

    fun getSwipeable(): Boolean {
        return !dateSwipeLayout.isDragLocked
    }

    /**
     * Shows the message and colours the divider with the error colour. hideError restores the
     * divider colour.
     */
    fun setError(msg: String) {
        inputErrorText.text = msg
        inputErrorText.visibility = VISIBLE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun hideError() {
        inputErrorText.visibility = GONE
        divider.setBackgroundColor((context.getColorByAttr(R.attr.dividerColor)))
    }

    /**
     * Uses the given icon or, when none is passed, the default lock icon. It then disables swiping
     * and sets the flag that blocks the picker from opening.
     */
    fun lockPart(@DrawableRes imageRes: Int? = null) {
        imageRes?.let {
            lockImage.setImageResource(imageRes)
        } ?: lockImage.setImageResource(R.drawable.ic_part_lock)

        lockImage.visibility = VISIBLE
        setSwipeable(false)
        isLockedCalendar = true
    }

    fun unlockPart() {
        lockImage.visibility = View.GONE
        setSwipeable(true)
        isLockedCalendar = false
    }

    /**
     * Stores the date and installs a new tap listener that captures isEnabled and isProdDate. With
     * a date, the picker opens on that date's month with the date highlighted. Without one, the
     * text is cleared and the picker opens on the current month with no highlight.
     */
    fun setDateValueText(date: Date?, isEnabled: Boolean, isProdDate: Boolean) {
        currentDate = date
        if (date != null) {
            val dateTxt = dateFormatter.format(date)

            dateValueText.text = dateTxt

            dateLayout.setOnClickListener {
                if (isEnabled && !isLockedCalendar) {
                    val dateBefore = Calendar.getInstance().apply {
                        time = date
                    }
                    showDatePickierView(dateBefore, dateBefore, isProdDate)
                }
            }
        } else {
            dateValueText.text = ""

            dateLayout.setOnClickListener {
                if (isEnabled && !isLockedCalendar) {
                    val currentDate = Calendar.getInstance()
                    showDatePickierView(currentDate, null, isProdDate)
                }
            }
        }
    }

    /**
     * Makes the root clickable and focusable, then shows the delete button with the given
     * listener.
     */
    fun setDeleteSwipeBtn(listener: OnClickListener? = null) {
        rootViewLayout.isClickable = true
        rootViewLayout.isFocusable = true
        deleteSwipeBtn.setOnClickListener(listener)
        deleteSwipeBtn.visibility = VISIBLE
    }

    /**
     * The unlock flag is set before the listener runs. The listener runs before the simulated tap,
     * so it can call unlockPart and let the tap open the picker. If the part stays locked, the tap
     * does nothing.
     */
    fun setUnlockSwipeBtn(listener: OnClickListener? = null) {
        rootViewLayout.isClickable = true
        rootViewLayout.isFocusable = true
        unlockSwipeBtn.visibility = VISIBLE
        unlockSwipeBtn.setOnClickListener {
            isUnlockAction = true
            listener?.onClick(it)
            dateLayout.callOnClick()
        }
    }

    /**
     * onDatePickerOpen fires when the calendar expands. onDatePickerClicked fires once per picked
     * day, with the unlock flag.
     */
    interface DatePickerViewCallback {
        fun onDatePickerOpen()
        fun onDatePickerClicked(date: Date, isProdDate: Boolean, isUnlockAction: Boolean)
    }

    companion object {
        /**
         * DayOfWeek values start at MONDAY with ordinal 0, and the array is rotated so the
         * locale's first day comes first. For SUNDAY, ordinal 6, this gives [SUNDAY] followed by
         * MONDAY to SATURDAY.
         */
        fun daysOfWeekFromLocale(): Array<DayOfWeek> {
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            val daysOfWeek = DayOfWeek.values()

            if (firstDayOfWeek != DayOfWeek.MONDAY) {
                val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
                val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
                return rhs + lhs
            }
            return daysOfWeek
        }

        /**
         * The number of years on each side of the opening month. It is a Long because the threeten
         * plusYears and minusYears methods take longs.
         */
        const val YEAR_DEFAULT_RANGE = 2L
    }
}
