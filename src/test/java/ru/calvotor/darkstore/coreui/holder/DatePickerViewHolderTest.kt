/*
 * Shows a date picker field in a real activity, taps the visible cell for the 15th and checks the
 * date reported through the holder's callback. The main looper is idled before the search, so work
 * posted while showing the picker has run.
 */
package ru.calvotor.darkstore.coreui.holder

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.core_ui.databinding.FieldDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerViewHolderTest {

    /**
     * Collects every calendar day text in the tree by walking the children depth-first.
     */
    private fun View.dayCells(): List<TextView> = when {
        this is TextView && id == R.id.calendarDayText -> listOf(this)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).dayCells() }
        else -> emptyList()
    }

    /** The picker opens on the month of the field's date; tapping a day reports that day of that month. */
    @Test
    fun tappingADayOfTheShownMonthPicksThatDate() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Darkstore)
        val binding = FieldDatePickerBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val holder = DatePickerViewHolder(binding)
        val picked = mutableListOf<Date>()
        holder.datePickerCallback = object : DatePickerViewHolder.DatePickerFieldCallback {
            override fun onDatePicked(date: Date) {
                picked += date
            }
        }
        // Sets March 10, 2024; Calendar months count from zero, so MARCH is 2. The time of day
        // stays at the current time.
        val fieldDate = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10) }

        holder.showDatePickierView(fieldDate, fieldDate)
        shadowOf(Looper.getMainLooper()).idle()
        // Only a shown cell counts, and single fails if no cell or more than one cell matches.
        binding.root.dayCells().single { it.text == "15" && it.isShown }.performClick()

        // Formatting to a day drops the time of day, so the current clock cannot affect the
        // result.
        assertEquals(listOf("2024-03-15"), picked.map { SimpleDateFormat("yyyy-MM-dd").format(it) })
    }
}
