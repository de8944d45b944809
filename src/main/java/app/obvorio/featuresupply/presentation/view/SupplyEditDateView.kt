/*
 * A LinearLayout that shows a labelled date row with optional swipe buttons and an inline calendar
 * that expands below it to pick a date. setDateValueText stores the date and installs the row
 * click handler that toggles the calendar. Picking a day collapses the calendar, rewrites the text
 * and reports the date through the registered callback together with the unlock flag. The unlock
 * button raises that flag and then simulates a row click. setError and hideError switch the
 * message text and the divider colour.
 */
package app.obvorio.featuresupply.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.obvorio.coreui.adapter.SwipeRevealLayout
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.PartDateLayoutBinding
import app.obvorio.featuresupply.databinding.RowCalendarDayBinding
import app.obvorio.featuresupply.presentation.daysOfWeekFromLocale
import app.obvorio.featuresupply.presentation.holder.GoodsPartDatesViewHolder.DayViewContainer
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SupplyEditDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rootViewLayout : ViewGroup by lazy { binding.root }
    val dateSwipeLayout : SwipeRevealLayout  by lazy { binding.partDateSwipeLayout }
    val deleteSwipeBtn : View  by lazy { binding.removeBtn }
    val unlockSwipeBtn : View  by lazy { binding.unlockBtn }
    val dateLabelText : TextView by lazy { binding.partDateLabel  }
    val dateValueText : TextView by lazy { binding.partDateValue }
    val dateLayout : ViewGroup by lazy { binding.partDateLayout }
    val dateContent : ViewGroup by lazy { binding.partDateContent }
    val calendarView : CalendarView by lazy { binding.calendarView }
    val calendarLayout : ViewGroup by lazy { binding.calendarLayout }
    val monthText : TextView by lazy { binding.monthText }
    val todayBtn : TextView by lazy { binding.todayBtn }
    val divider : View by lazy { binding.swipeDivider }
    private val inputErrorText : TextView by lazy { binding.swipeInputError }
    /**
     * Set by setDateValueText on every call, including to null.
     */
    var currentDate : Date? = null

    /**
     * Raised by the unlock button, passed to the callback on the next pick, then cleared in
     * onPartDatePicked.
     */
    var isUnlockAction = false

    /**
     * Non-lenient mode makes parsing reject day or month values outside their ranges instead of
     * rolling them over.
     */
    val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU")).apply {
        isLenient = false
    }

    /**
     * The pattern letters give the standalone month name; the scroll listener capitalizes the
     * result.
     */
    val monthFormatter = SimpleDateFormat("LLLL yyyy", Locale("ru", "RU"))

    private var dateViewCallback : DatePickerViewCallback? = null

    /**
     * Assigned in init before any of the lazy view accessors above can be read, since they all
     * dereference it.
     */
    var binding: PartDateLayoutBinding

    interface DatePickerViewCallback{
        fun onDatePickerClicked(date: Date, isProdDate: Boolean, isUnlockAction: Boolean)
    }

    init {
        // With this view as root, inflate attaches the layout and returns this view, so the
        // binding looks up child ids under it.
        inflate(context, R.layout.part_date_layout, this).run {
            binding = PartDateLayoutBinding.bind(this)
        }
    }

    private fun hideDatePickerView() {
        TransitionManager.beginDelayedTransition(
            calendarLayout,
            TransitionSet().addTransition(ChangeBounds())
        )

        calendarLayout.visibility = GONE
    }

    /**
     * The text is set first so the row handler captures the new date. Then the callback sees the
     * current unlock flag, which is reset only afterwards.
     */
    private fun onPartDatePicked(date: Date, isProdDate: Boolean) {
        hideDatePickerView()
        setDateValueText(date, true, isProdDate)
        dateViewCallback?.onDatePickerClicked(date, isProdDate, isUnlockAction)
        isUnlockAction = false
    }

    /**
     * Acts as a toggle: an open calendar is collapsed, otherwise it is shown centred on the month
     * of dateValue, with selected highlighted if non-null.
     */
    private fun showDatePickierView(dateValue: Calendar, selected: Calendar?, isProdDate: Boolean){
        TransitionManager.beginDelayedTransition(
            calendarLayout,
            TransitionSet().addTransition(ChangeBounds())
        )

        if (calendarLayout.visibility == View.VISIBLE) { hideDatePickerView() } else {
            calendarLayout.visibility = VISIBLE
            // Calendar months are zero-based and YearMonth months one-based, so Calendar.MONTH 0
            // becomes month 1.
            val currentMonth = YearMonth.of(
                dateValue.get(Calendar.YEAR),
                dateValue.get(Calendar.MONTH) + 1
            )

            // The scrollable range spans YEAR_DEFAULT_RANGE years on each side, so month M of year
            // Y allows Y−2 through Y+2.
            val minYear = currentMonth.minusYears(YEAR_DEFAULT_RANGE)
            val maxYear = currentMonth.plusYears(YEAR_DEFAULT_RANGE)
            // A var because day clicks overwrite it and the binder below reads it on each redraw.
            var selectedDate : LocalDate? =
                selected?.let{ LocalDate.of(
                    it.get(Calendar.YEAR),
                    it.get(Calendar.MONTH) + 1,
                    it.get(Calendar.DAY_OF_MONTH)
                ) }

            val today = LocalDate.now()
            calendarView.setup(minYear, maxYear, daysOfWeekFromLocale().first())
            calendarView.scrollToMonth(currentMonth)

            calendarView.dayBinder = object : DayBinder<DayViewContainer> {

                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    // Selection is checked first, so a selected day keeps its highlight even if it
                    // belongs to an adjacent month. Today gets the primary colour only among this
                    // month's days.
                    when {
                        (day.date == selectedDate) -> container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.backgroundColor,
                            R.drawable.background_calendar_day
                        )
                        (day.owner != DayOwner.THIS_MONTH) -> container.bindContent(
                            day.date.dayOfMonth.toString(),
                            R.attr.text3Color,
                            R.color.background
                        )
                        else -> container.bindContent(
                            day.date.dayOfMonth.toString(),
                            if (day.date == today) R.attr.primaryColor else R.attr.text1Color,
                            R.color.background
                        )
                    }

                    // Reassigned on every day bind; each assignment installs the same behaviour,
                    // so the last one wins harmlessly.
                    todayBtn.setOnClickListener {
                        val calendar = Calendar.getInstance()
                        val now = YearMonth.of(
                            calendar[Calendar.YEAR],
                            calendar[Calendar.MONTH] + 1
                        )
                        // Absolute year gap plus the default range keeps the originally shown
                        // month reachable. For example, a shown year three years from now gives
                        // maxDiff 3+2=5.
                        val maxDiff = ((currentMonth.year - now.year).takeIf { it >= 0 } ?: ((currentMonth.year - now.year) * -1)).toLong() + YEAR_DEFAULT_RANGE

                        // Widen the calendar range around the current month when the shown year differs
                        if((currentMonth.year - now.year).toLong() != 0L) {
                            calendarView.setup(now.minusYears(maxDiff), now.plusYears(maxDiff), daysOfWeekFromLocale().first())
                        }

                        calendarView.scrollToMonth(
                            YearMonth.of(
                                calendar[Calendar.YEAR],
                                calendar[Calendar.MONTH] + 1
                            )
                        )
                    }

                    // Moves the highlight, redraws, then converts the LocalDate back to a Calendar
                    // and finishes the pick.
                    container.setOnClickListener {
                        selectedDate = day.date
                        calendarView.notifyCalendarChanged()
                        selectedDate?.let{ date ->
                            val cal = Calendar.getInstance()
                            // The month is converted back to zero-based. The time of day stays at
                            // the current clock time from getInstance.
                            cal.set(date.year, date.monthValue - 1, date.dayOfMonth)
                            onPartDatePicked(cal.time, isProdDate)
                        }
                    }
                }

                override fun create(view: View): DayViewContainer = DayViewContainer(
                    RowCalendarDayBinding.bind(view)
                )
            }

            // Hides the today button only while the current real month is shown. The header is
            // formatted from day 1 of the scrolled month.
            calendarView.monthScrollListener = {
                val calendar = Calendar.getInstance()
                todayBtn.visibility = if((it.month - 1) == calendar.get(Calendar.MONTH) && it.year == calendar.get(Calendar.YEAR)) GONE else VISIBLE

                calendar.set(it.year, it.month - 1, 1)

                monthText.text = monthFormatter.format(calendar.time).capitalize()
            }
        }
    }

    /**
     * Restores the divider to the shadow colour that setError replaced.
     */
    fun hideError(){
        inputErrorText.visibility = GONE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
    }

    fun setDateLabelText(@StringRes textRes: Int){
        dateLabelText.text = context.resources.getString(textRes)
    }

    /**
     * editable is captured in the handler, so a non-editable row still gets a listener that does
     * nothing.
     */
    fun setDateValueText(dateValue: Date?, editable: Boolean, isProdDate: Boolean){
        currentDate = dateValue

        if (dateValue != null) {
            dateValueText.text = dateFormatter.format(dateValue)
            dateLayout.setOnClickListener {
                if(editable) {
                    val date = Calendar.getInstance().apply {
                        time = dateValue
                    }

                    showDatePickierView(date, date, isProdDate)
                }
            }
        } else {
            // With no date, the calendar opens on the current month with nothing selected.
            dateValueText.text = ""
            dateLayout.setOnClickListener {
                if(editable) { showDatePickierView(Calendar.getInstance(), null, isProdDate) }
            }
        }
    }

    fun setDateViewCallback(callback: DatePickerViewCallback?){
        dateViewCallback = callback
    }

    /**
     * The button is shown even when listener is null; the root is made clickable and focusable
     * first.
     */
    fun setDeleteSwipeBtn(listener: OnClickListener? = null){
        rootViewLayout.apply {
            isClickable = true
            isFocusable = true
        }

        deleteSwipeBtn.apply {
            setOnClickListener(listener)
            visibility = VISIBLE
        }
    }

    fun setError(msg : String){
        inputErrorText.apply {
            text = msg
            visibility = VISIBLE
        }
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun setUnlockSwipeBtn(listener: OnClickListener? = null){
        rootViewLayout.apply {
            isClickable = true
            isFocusable = true
        }

        unlockSwipeBtn.apply {
            visibility = VISIBLE
            // callOnClick runs the row handler set by setDateValueText. It opens the calendar only
            // if the row is editable, and closes it instead if it is already open.
            setOnClickListener {
                isUnlockAction = true
                listener?.onClick(it)
                dateLayout.callOnClick()
            }
        }
    }

    /**
     * Inverts the swipe layout's drag lock, so true means dragging is allowed.
     */
    var swipeable : Boolean
        get() = !dateSwipeLayout.isDragLocked()
        set(value) { dateSwipeLayout.setLockDrag(!value) }

    companion object {
        /**
         * Years added on each side of the shown month when the calendar is set up.
         */
        const val YEAR_DEFAULT_RANGE = 2L
    }
}
