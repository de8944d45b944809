/*
 * A compound view that shows a labelled date row inside a swipe layout and, on tap, an inline
 * month calendar for picking a new date. setDateValueText stores the date and installs the row's
 * click listener, which opens or closes the calendar. Tapping a day goes through onPartDatePicked:
 * it hides the calendar, re-renders the row as editable and reports to the registered callback. An
 * unlock button behind the row sets isUnlockAction before firing the row's click, so the next pick
 * is reported with that flag and then clears it. The error methods toggle a message and recolour
 * the divider.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.PartDateLayoutBinding
import ru.calvotor.darkstore.feature_supply.databinding.RowCalendarDayBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.daysOfWeekFromLocale
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.GoodsPartDatesViewHolder

class SupplyEditDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init; every lazy view below reads it on first access, so none of them may be
     * touched before init has run.
     */
    lateinit var binding: PartDateLayoutBinding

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
    val divider: View by lazy { binding.swipeDivider }
    private val inputErrorText: TextView by lazy { binding.swipeInputError }

    /**
     * Formats as day.month.year, for example 5 March 2024 becomes "05.03.2024"; isLenient = false
     * makes parse reject values such as 32.01.2024 instead of rolling them over.
     */
    val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU")).apply {
        isLenient = false
    }
    /**
     * "LLLL" is the standalone month name, so the Russian locale yields a form like "март 2024",
     * which the scroll listener capitalizes.
     */
    val monthFormatter = SimpleDateFormat("LLLL yyyy", Locale("ru", "RU"))
    /**
     * The last date given to setDateValueText; null when the row is empty.
     */
    var currentDate: Date? = null
    private var dateViewCallback: DatePickerViewCallback? = null
    /**
     * Set by the unlock button and passed to the callback as isAllPostDates on the next pick;
     * reset after each pick.
     */
    var isUnlockAction = false

    init {
        // Passing this as root attaches the inflated layout to this view, and bind then looks up
        // its children.
        val inflater = inflate(context, R.layout.part_date_layout, this)
        binding = PartDateLayoutBinding.bind(inflater)
    }

    fun setDateLabelText(resId: Int) {
        dateLabelText.text = context.resources.getString(resId)
    }

    /**
     * With a date, the row shows it and a tap opens the calendar on that month with that day
     * selected. With null, the text is cleared and a tap opens on the current month with nothing
     * selected. When isEditable is false a listener is still installed, but it does nothing.
     */
    fun setDateValueText(currentDate: Date?, isEditable: Boolean, isProdDate: Boolean) {
        this.currentDate = currentDate
        currentDate?.let {
            dateValueText.text = dateFormatter.format(it)
            dateLayout.setOnClickListener {
                if (isEditable) {
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar.time = currentDate
                    showDatePickierView(
                        currentCalendar,
                        currentCalendar,
                        isProdDate,
                    )
                }
            }
            // Skips the null branch so the listener just set is not overwritten.
            return
        }

        dateValueText.text = ""
        dateLayout.setOnClickListener {
            if (isEditable) {
                val currentCalendar = Calendar.getInstance()
                showDatePickierView(
                    currentCalendar,
                    null,
                    isProdDate,
                )
            }
        }
    }

    private fun hideDatePickerView() {
        val sceneRoot = calendarLayout
        val transitionSet = TransitionSet()
            .addTransition(Fade())
        TransitionManager.beginDelayedTransition(sceneRoot, transitionSet)
        calendarLayout.isVisible = false
    }

    /**
     * @param calendar calendar of the month shown first
     * @param selectedCalendar date shown as selected, if any
     */
    private fun showDatePickierView(
        calendar: Calendar,
        selectedCalendar: Calendar?,
        isProdDate: Boolean,
    ) {
        val sceneRoot = calendarLayout
        val transitionSet = TransitionSet()
            .addTransition(Fade())
        TransitionManager.beginDelayedTransition(sceneRoot, transitionSet)
        // Works as a toggle: a second tap on the row while the calendar is open closes it instead
        // of rebuilding it.
        if (calendarLayout.isVisible) {
            hideDatePickerView()
        } else {
            calendarLayout.isVisible = true
            // Calendar.MONTH is zero-based while YearMonth is one-based, so January (0) becomes
            // month 1.
            val currentMonth = YearMonth.of(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
            // Shown months span YEAR_DEFAULT_RANGE years each side; for March 2024 that is March
            // 2022 to March 2026.
            val startMonth =
                currentMonth.minusYears(YEAR_DEFAULT_RANGE)
            val endMonth = currentMonth.plusYears(YEAR_DEFAULT_RANGE)
            // A var because the day click handler below replaces it; the binder closure reads the
            // updated value on every rebind.
            var selectedDay = selectedCalendar?.let {
                LocalDate.of(
                    it[Calendar.YEAR],
                    it[Calendar.MONTH] + 1,
                    it[Calendar.DAY_OF_MONTH]
                )
            }
            val today = LocalDate.now()

            calendarView.setup(startMonth, endMonth, daysOfWeekFromLocale().first())
            calendarView.scrollToMonth(currentMonth)
            // A new binder is installed each time the calendar opens, capturing this call's
            // selectedDay, currentMonth and isProdDate.
            calendarView.dayBinder = object : DayBinder<GoodsPartDatesViewHolder.DayViewContainer> {
                override fun create(view: View) =
                    GoodsPartDatesViewHolder.DayViewContainer(RowCalendarDayBinding.bind(view))

                override fun bind(
                    container: GoodsPartDatesViewHolder.DayViewContainer,
                    day: CalendarDay,
                ) {
                    // The selected day is checked first, so its style wins over both the
                    // adjacent-month and today styles.
                    if (day.date == selectedDay) {
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.backgroundColor,
                            R.drawable.background_calendar_day,
                        )
                    } else if (day.owner !== DayOwner.THIS_MONTH) {
                        // Days from the neighbouring months that fill the grid are drawn muted.
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.text3Color,
                            R.color.background,
                        )
                    } else {
                        // Inside the month, today gets the primary colour and every other day the
                        // normal text colour.
                        container.bindContent(
                            day.date.dayOfMonth.toString(),
                            if (day.date == today) {
                                R.attr.primaryColor
                            } else {
                                R.attr.text1Color
                            },
                            R.color.background,
                        )
                    }

                    // Reassigned on every day bind; every bind installs the same behaviour, so
                    // whichever ran last is the one in effect.
                    todayBtn.setOnClickListener {
                        val today = Calendar.getInstance()
                        val todayMonth = YearMonth.of(today[Calendar.YEAR], today[Calendar.MONTH] + 1)
                        // Year difference between the month the calendar opened on and today's
                        // month. For example, opened on 2020 with today in 2024: -4, so newRange
                        // is 6 and the range becomes 2018 to 2030, which still contains 2020.
                        val currentRange =
                            currentMonth.year - todayMonth.year
                        // Widen the range so that both the shown month and today's month fit
                        if (currentRange != 0) {
                            val newRange = (if (currentRange < 0) {
                                (currentRange * -1)
                            } else {
                                currentRange
                            }) + YEAR_DEFAULT_RANGE
                            val newStartMonth = todayMonth.minusYears(newRange)
                            val newEndMonth = todayMonth.plusYears(newRange)
                            calendarView.setup(
                                newStartMonth,
                                newEndMonth,
                                daysOfWeekFromLocale().first()
                            )
                        }
                        // Scrolls to today's month whether or not the range was rebuilt.
                        calendarView.scrollToMonth(
                            YearMonth.of(
                                today[Calendar.YEAR],
                                today[Calendar.MONTH] + 1
                            )
                        )
                    }
                    // Stores the tapped day, redraws so the highlight moves, and converts it to a
                    // Date. Calendar.set changes only year, month and day, so the Date keeps the
                    // current time of day.
                    container.setOnClickListener {
                        selectedDay = day.date
                        calendarView.notifyCalendarChanged()
                        selectedDay?.let {
                            val selDate = Calendar.getInstance()
                            selDate.set(it.year, it.monthValue - 1, it.dayOfMonth)
                            onPartDatePicked(selDate.time, isProdDate)
                        }
                    }
                }
            }

            // The today button shows only while the scrolled month differs from the current month;
            // month.month is one-based, hence the -1 to compare with Calendar.MONTH.
            calendarView.monthScrollListener = { month ->
                val currentMonth = Calendar.getInstance()
                todayBtn.isVisible = month.month - 1 != currentMonth[Calendar.MONTH] || month.year != currentMonth[Calendar.YEAR]

                // First day of the scrolled month, used for the header text
                currentMonth.set(month.year, month.month - 1, 1)
                val text = monthFormatter.format(currentMonth.time).capitalize()
                monthText.text = text
            }
        }
    }

    /**
     * Passing null stops picks from being reported.
     */
    fun setDateViewCallback(dateViewCallback: DatePickerViewCallback?) {
        this.dateViewCallback = dateViewCallback
    }

    /**
     * Makes the root clickable and focusable, then shows the delete button behind the row with the
     * given listener.
     */
    fun setDeleteSwipeBtn(listener: OnClickListener? = null) {
        rootViewLayout.apply {
            isClickable = true
            isFocusable = true
        }
        deleteSwipeBtn.apply {
            setOnClickListener(listener)
            isVisible = true
        }
    }

    fun setUnlockSwipeBtn(listener: OnClickListener? = null) {
        rootViewLayout.apply {
            isClickable = true
            isFocusable = true
        }
        unlockSwipeBtn.apply {
            isVisible = true
            // The flag is set before the listener and the row click, so a pick made in the
            // reopened calendar sees it.
            setOnClickListener {
                isUnlockAction = true
                listener?.onClick(it)
                // Runs the listener installed by setDateValueText, which opens the calendar only
                // when the row was set as editable.
                dateLayout.callOnClick()
            }
        }
    }

    /**
     * True when dragging the swipe layout is not locked.
     */
    fun getSwipeable() = !dateSwipeLayout.isDragLocked()

    fun setSwipeable(swipeable: Boolean) {
        dateSwipeLayout.setLockDrag(!swipeable)
    }

    /**
     * Shows the message and turns the divider to the error colour; hideError restores the shadow
     * colour.
     */
    fun setError(msg: String) {
        inputErrorText.text = msg
        inputErrorText.isVisible = true
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun hideError() {
        inputErrorText.isVisible = false
        divider.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
    }

    /**
     * Re-renders the row with isEditable true so it stays tappable. The flag is reset only after
     * the callback, so the callback still receives it.
     */
    internal fun onPartDatePicked(date: Date, isProdDate: Boolean) {
        hideDatePickerView()
        setDateValueText(date, true, isProdDate)
        dateViewCallback?.onDatePickerClicked(date, isProdDate, isUnlockAction)
        isUnlockAction = false
    }

    interface DatePickerViewCallback {

        /**
         * isAllPostDates receives isUnlockAction at the moment of the pick.
         */
        fun onDatePickerClicked(date: Date, isProdDate: Boolean, isAllPostDates: Boolean)
    }

    companion object {

        /**
         * Years added on each side of the opened month when the calendar is set up.
         */
        const val YEAR_DEFAULT_RANGE = 2L
    }
}
