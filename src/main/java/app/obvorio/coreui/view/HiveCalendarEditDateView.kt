/*
 * A date field in a swipe-reveal row that opens an inline month calendar for editing the date.
 * setDateValueText stores currentDate and sets a tap listener on dateLayout, and a tap calls
 * showDatePickierView to open or close calendarLayout. On opening, it builds the year spinner and
 * sets up the CalendarView around the shown month. Tapping a day goes through onPartDatePicked,
 * which closes the calendar, redraws the field and reports to DatePickerViewCallback. lockPart and
 * unlockPart switch both swipe dragging and isLockedCalendar, which the tap listener checks when
 * tapped. Spinner selection and calendar scrolling update each other, and updateSelectedYear
 * detaches the spinner listener so the two don't trigger each other in a loop.
 */
package app.obvorio.coreui.view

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
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.SwipeRevealLayout
import app.obvorio.coreui.databinding.FieldPartDateLayoutBinding
import app.obvorio.coreui.databinding.FieldRowCalendarDayBinding
import app.obvorio.coreui.holder.GoodsPartDatesViewHolder
import app.obvorio.coreui.utils.extentions.getColorByAttr

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields

class HiveCalendarEditDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var binding: FieldPartDateLayoutBinding
    /**
     * Non-lenient only affects parsing; in this class the formatter only formats, e.g. 5 March
     * 2024 becomes 05.03.2024.
     */
    val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU")).apply { isLenient = false }
    val monthYearFormatter = SimpleDateFormat("LLLL yyyy", Locale("ru", "RU"))
    /**
     * LLLL gives the stand-alone month name; monthScrollListener capitalizes it for monthText.
     */
    val monthFormatter = SimpleDateFormat("LLLL", Locale("ru", "RU"))
    /**
     * Every view accessor is lazy and reads binding, which the init block sets before any of these
     * can be used.
     */
    private val rootViewLayout: ViewGroup by lazy {
        binding.root
    }
    val dateSwipeLayout: SwipeRevealLayout by lazy {
        binding.partDateSwipeLayout
    }
    val deleteSwipeBtn: View by lazy {
        binding.removeBtn
    }
    val lockImage: ImageView by lazy {
        binding.lockImage
    }
    val divider: View by lazy {
        binding.swipeDivider
    }
    val unlockSwipeBtn: View by lazy {
        binding.unlockBtn
    }

    private val inputErrorText: TextView by lazy {
        binding.swipeInputError
    }
    val dateLabelText: TextView by lazy {
        binding.partDateLabel
    }
    val dateValueText: TextView by lazy {
        binding.partDateValue
    }
    val dateLayout: ViewGroup by lazy {
        binding.partDateLayout
    }

    val dateContent: ViewGroup by lazy {
        binding.partDateContent
    }

    val calendarView: CalendarView by lazy {
        binding.calendarView
    }
    val calendarLayout: ViewGroup by lazy {
        binding.calendarLayout
    }
    val monthText: TextView by lazy {
        binding.monthText
    }
    val todayBtn: TextView by lazy {
        binding.todayBtn
    }
    val yearSpinner: Spinner by lazy {
        binding.yearSpinner
    }


    /**
     * isProdDate is passed through unchanged from setDateValueText; isUnlockAction is true when
     * the unlock swipe button started the pick.
     */
    interface DatePickerViewCallback {
        fun onDatePickerClicked(date: Date, isProdDate: Boolean, isUnlockAction: Boolean)
    }

    /**
     * Null until the calendar is first opened; while null, the spinner listener and
     * updateSelectedYear do nothing.
     */
    private var actualYearAdapter: ArrayAdapter<String>? = null
    /**
     * Keeps the month of currentDate (or of now, when it is null) and swaps in the chosen year;
     * e.g. currentDate 15.03.2024 and spinner 2026 scroll to March 2026.
     */
    private val spinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            actualYearAdapter?.let { spinnerAdapter ->
                val selectedYear = Year.parse(spinnerAdapter.getItem(position))
                val calendar = Calendar.getInstance()
                currentDate?.let {
                    calendar.time = it
                }
                updateCalendarAfterSelectedSpinner(selectedYear, calendar)
                // This is the year of currentDate, not of today, so the today button shows
                // whenever the spinner year differs from the field's year.
                val actualYear = Year.of(calendar.get(Calendar.YEAR))
                todayBtn.visibility =
                    if (selectedYear != actualYear) View.VISIBLE else View.GONE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }


    /**
     * Re-enables both dragging the row and opening the calendar by tap.
     */
    fun unlockPart() {
        lockImage.visibility = GONE
        swipeable = true
        isLockedCalendar = false
    }

    /**
     * With no argument the default lock icon is shown; dragging and calendar taps are both
     * blocked.
     */
    fun lockPart(@DrawableRes imageRes: Int? = null) {
        val drawableId = imageRes ?: R.drawable.ic_part_lock
        lockImage.setImageResource(drawableId)
        lockImage.visibility = VISIBLE
        swipeable = false
        isLockedCalendar = true
    }


    private var dateViewCallback: DatePickerViewCallback? = null

    /**
     * Read at tap time inside the dateLayout listeners, so locking after setDateValueText still
     * takes effect.
     */
    var isLockedCalendar = false
    /**
     * Set by the unlock button, sent with the next picked date, then cleared in onPartDatePicked.
     */
    var isUnlockAction = false

    init {
        val view = inflate(context, R.layout.field_part_date_layout, this)
        binding = FieldPartDateLayoutBinding.bind(view)
    }

    var currentDate: Date? =
        null // текущая дата, если она есть будет использоваться в пикере

    /**
     * Has no backing field; it is the inverse of the swipe layout's drag lock.
     */
    var swipeable: Boolean
        get() {
            return !dateSwipeLayout.isDragLocked
        }
        set(value) {
            dateSwipeLayout.setLockDrag(!value)
        }

    fun setDateViewCallback(callback: DatePickerViewCallback?) {
        dateViewCallback = callback
    }

    fun setDateLabelText(@StringRes textRes: Int) {
        dateLabelText.text = context.resources.getString(textRes)
    }

    /**
     * @param isProdDate передаётся в [DatePickerViewCallback] при выборе даты
     */
    fun setDateValueText(dateValue: Date?, editable: Boolean, isProdDate: Boolean) {


        // The spinner listener reads this field, so the new value must be stored before the
        // calendar is opened again.
        currentDate = dateValue

        dateValue?.let {

            dateValueText.text = dateFormatter.format(it)
            // Each call replaces the previous listener, capturing the editable and isProdDate
            // values of this call.
            dateLayout.setOnClickListener {
                if (editable && !isLockedCalendar) {
                    val calendar = Calendar.getInstance()
                    calendar.time = dateValue
                    // The same Calendar is both the month to open on and the selected day, so the
                    // current value shows highlighted.
                    showDatePickierView(calendar, calendar, isProdDate)
                }
            }
        } ?: run {
            dateValueText.text = ""
            dateLayout.setOnClickListener {
                if (editable && !isLockedCalendar) {
                    val calendar = Calendar.getInstance()
                    // With no value the calendar opens on today's month with no day selected.
                    showDatePickierView(calendar, null, isProdDate)
                }
            }
        }
    }

    /**
     * The caller's listener runs before the simulated tap on dateLayout, so a listener that calls
     * unlockPart lets the calendar open on that tap.
     */
    fun setUnlockSwipeBtn(listener: OnClickListener? = null) {
        rootViewLayout.run {
            isClickable = true
            isFocusable = true
        }
        unlockSwipeBtn.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                isUnlockAction = true
                listener?.onClick(it)
                dateLayout.callOnClick()
            }
        }
    }

    /**
     * Makes the row clickable and shows the remove button with the caller's listener.
     */
    fun setDeleteSwipeBtn(listener: OnClickListener? = null) {
        rootViewLayout.run {
            isClickable = true
            isFocusable = true
        }
        deleteSwipeBtn.apply {
            setOnClickListener(listener)
            visibility = View.VISIBLE
        }
    }

    fun hideError() {
        inputErrorText.visibility = View.GONE
        // The divider colour tracks the error state: shadow colour when clear, error colour in
        // setError.
        divider.setBackgroundColor(
            context.getColorByAttr(R.attr.backgroundShadowColor)
        )
    }

    fun setError(msg: String) {
        inputErrorText.apply {
            text = msg
            visibility = View.VISIBLE
        }
        divider.setBackgroundColor(
            context.getColorByAttr(R.attr.errorColor)
        )
    }

    /**
     * Five years centred on the given year, e.g. 2024 gives 2022 to 2026, matching the
     * YEAR_DEFAULT_RANGE window of the calendar.
     */
    private fun getYearSpinnerAdapter(currentYear: Year): ArrayAdapter<String> {
        val years = ArrayList<String>().apply {
            add(currentYear.minusYears(2).toString())
            add(currentYear.minusYears(1).toString())
            add(currentYear.toString())
            add(currentYear.plusYears(1).toString())
            add(currentYear.plusYears(2).toString())
        }
        return ArrayAdapter(
            context,
            app.obvorio.coreui.R.layout.spinner_item,
            years
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }


    /**
     * Toggles the calendar: a tap while it is open closes it, otherwise it is rebuilt from
     * dateValue and shown.
     */
    private fun showDatePickierView(
        dateValue: Calendar,
        selected: Calendar?,
        isDateProd: Boolean
    ) {
        // The transition is started before visibility changes so the bounds change is animated.
        TransitionManager.beginDelayedTransition(
            calendarLayout, TransitionSet().addTransition(ChangeBounds())
        )
        if (calendarLayout.visibility == View.VISIBLE)
            hideDatePickerView()
        else {

            calendarLayout.visibility = View.VISIBLE
            val selectedYear = Year.of(dateValue.get(Calendar.YEAR))
            // Calendar.MONTH is zero-based while YearMonth is one-based, hence the +1.
            val currentMonth = YearMonth.of(selectedYear.value, dateValue.get(Calendar.MONTH) + 1)
            // Window of two years each way, e.g. March 2024 gives March 2022 to March 2026.
            val firstMonth = currentMonth.minusYears(YEAR_DEFAULT_RANGE)
            val lastMonth = currentMonth.plusYears(YEAR_DEFAULT_RANGE)
            val firstDayOfWeek = HiveCalendarEditDateView.daysOfWeekFromLocale().first()
            // A var captured by the day binder; tapping a day reassigns it and redraws.
            var selectedDate = selected?.run {
                LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
            }
            val today = LocalDate.now()
            actualYearAdapter = getYearSpinnerAdapter(selectedYear)
            yearSpinner.apply {
                adapter = actualYearAdapter
                setSelection(actualYearAdapter!!.getPosition(selectedYear.toString()))
                onItemSelectedListener = spinnerItemSelectedListener
            }
            calendarView.setup(firstMonth, lastMonth, firstDayOfWeek)
            calendarView.scrollToMonth(currentMonth)
            // Checks run in order, so the selected day wins over out-of-month styling and over
            // today's style; e.g. if selected equals today, the selected background is used.
            calendarView.dayBinder =
                object : DayBinder<GoodsPartDatesViewHolder.DayViewContainer> {
                    override fun create(view: View) =
                        GoodsPartDatesViewHolder.DayViewContainer(FieldRowCalendarDayBinding.bind(view))

                    override fun bind(
                        container: GoodsPartDatesViewHolder.DayViewContainer,
                        day: CalendarDay
                    ) = container.run {
                        when {
                            day.date == selectedDate -> bindContent(
                                day.date.dayOfMonth.toString(),
                                R.attr.backgroundColor,
                                R.drawable.background_calendar_day
                            )

                            day.owner != DayOwner.THIS_MONTH -> bindContent(
                                day.date.dayOfMonth.toString(),
                                R.attr.text3Color,
                                R.color.background
                            )

                            day.date == today -> bindContent(
                                day.date.dayOfMonth.toString(),
                                R.attr.primaryColor,
                                R.drawable.background_calendar_today_day
                            )

                            else -> bindContent(
                                day.date.dayOfMonth.toString(),
                                R.attr.text1Color,
                                R.color.background
                            )
                        }
                        // Reassigned on every day bind; it always uses the month the calendar was
                        // opened on.
                        this@HiveCalendarEditDateView.todayBtn.setOnClickListener {
                            onTodayBtnClick(
                                currentMonth
                            )
                        }
                        // The selected date is updated and the calendar redrawn before the pick is
                        // reported; the built Date keeps the current time of day, since only year,
                        // month and day are set.
                        container.setOnClickListener {
                            selectedDate = day.date
                            calendarView.notifyCalendarChanged()
                            selectedDate?.run {
                                val chosenDate = Calendar.getInstance().apply {
                                    set(year, monthValue - 1, dayOfMonth)
                                }.time
                                onPartDatePicked(chosenDate, isDateProd)
                            }
                        }
                    }
                }
            // The button hides only on the real current month; it.month is one-based, so 1 is
            // subtracted to compare with Calendar.MONTH. The same Calendar instance is then reused
            // to format the month name.
            calendarView.monthScrollListener =
                {
                    val today = Calendar.getInstance()
                    todayBtn.visibility =
                        if (it.month - 1 == today.get(Calendar.MONTH) && it.year == today.get(
                                Calendar.YEAR
                            )
                        ) View.GONE else View.VISIBLE
                    val selectedYear = Year.of(it.year)
                    updateSelectedYear(selectedYear)
                    today.set(it.year, it.month - 1, 1)
                    monthText.text = monthFormatter.format(today.time).capitalize()
                }
        }
    }

    /**
     * Keeps the month of dateValue and changes only the year before scrolling.
     */
    private fun updateCalendarAfterSelectedSpinner(selectedYear: Year, dateValue: Calendar) {
        val currentMonth =
            YearMonth.of(selectedYear.value, dateValue.get(Calendar.MONTH) + 1)
        calendarView.scrollToMonth(currentMonth)
    }

    private fun updateSelectedYear(selectedYear: Year) {
        actualYearAdapter?.let {
            yearSpinner.apply {
                // Without detaching, this programmatic selection would run the spinner listener
                // and scroll the calendar back to the field's month.
                onItemSelectedListener = null // disable selection listener
                setSelection(
                    actualYearAdapter!!.getPosition(selectedYear.toString()),
                    false
                )
                onItemSelectedListener = spinnerItemSelectedListener
            }
        }
    }

    private fun hideDatePickerView() {
        TransitionManager.beginDelayedTransition(
            calendarLayout,
            TransitionSet().addTransition(ChangeBounds())
        )
        calendarLayout.visibility = View.GONE
    }

    /**
     * If the calendar was set up around another year, it is rebuilt centred on today and widened
     * by that distance so both years stay in range. E.g. opened on March 2020 with today in 2024:
     * delta -4 becomes 4, giving a window of six years each way. It then scrolls to today's month
     * and syncs the spinner.
     */
    private fun onTodayBtnClick(currentMonth: YearMonth) {
        val scrolledDate = Calendar.getInstance()
        val todayMonth = YearMonth.of(scrolledDate.get(Calendar.YEAR), scrolledDate.get(Calendar.MONTH) + 1)
        val actualYear = currentMonth.year
        val deltaYears = actualYear - todayMonth.year
        if (deltaYears != 0) {
            val universalDelta = if (deltaYears < 0) deltaYears * (-1) else deltaYears
            val firstMonth = todayMonth.minusYears(
                universalDelta.toLong() + YEAR_DEFAULT_RANGE
            )
            val lastMonth = todayMonth.plusYears(universalDelta.toLong() + YEAR_DEFAULT_RANGE)
            calendarView.setup(
                firstMonth,
                lastMonth,
                daysOfWeekFromLocale().first()
            )
        }
        calendarView.scrollToMonth(YearMonth.of(scrolledDate.get(Calendar.YEAR), scrolledDate.get(Calendar.MONTH) + 1))
        updateSelectedYear(Year.of(scrolledDate.get(Calendar.YEAR)))
    }

    /**Callback from view**/
    private fun onPartDatePicked(date: Date, isDateProd: Boolean) {
        // The field is redrawn with editable true, the callback gets the current unlock flag, and
        // the flag is cleared afterwards so later picks report false.
        hideDatePickerView()
        setDateValueText(date, true, isDateProd)
        dateViewCallback?.onDatePickerClicked(date, isDateProd, isUnlockAction)
        isUnlockAction = false
    }

    companion object {

        /**
         * Years on each side of the opening month that the calendar can scroll to.
         */
        const val YEAR_DEFAULT_RANGE = 2L

        fun daysOfWeekFromLocale(): Array<DayOfWeek> {
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            var daysOfWeek = DayOfWeek.values()
            // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
            // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
            if (firstDayOfWeek != DayOfWeek.MONDAY) {
                // For a Sunday-first locale, ordinal 6 gives rhs [SUNDAY] and lhs
                // [MONDAY..SATURDAY], so the result starts on Sunday.
                val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
                val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
                daysOfWeek = rhs + lhs
            }
            return daysOfWeek
        }
    }
}
