/*
 * Row holder for an employee list entry that shows an index and a value, toggles a bottom divider
 * and tints its background from a theme attribute. setDurationSlaTime writes the whole minutes
 * elapsed since a given date into the date text.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.isVisible

import java.util.Date
import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldEmployeeRowBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class EmployeeRowViewHolder(private val binding: FieldEmployeeRowBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val context: Context by lazy {
        binding.root.context
    }

    private val textIndex: TextView by lazy {
        binding.textIndex
    }

    private val textValue: TextView by lazy {
        binding.textValue
    }

    private val textDate: TextView by lazy {
        binding.textDate
    }

    private val bottomDivider: View by lazy { binding.divider.root }

    fun setTextIndex(textIndex: String?) {
        this.textIndex.text = textIndex
    }

    fun setTextValue(textValue: String?) {
        this.textValue.text = textValue
    }

    var isDividerVisible: Boolean
        get() = bottomDivider.isVisible
        set(visible) {
            bottomDivider.isVisible = visible
        }

    /**
     * resId is a theme attribute, not a color resource. It is resolved to a color with this row's
     * context.
     */
    fun setBackgroundColor(@AttrRes resId: Int) {
        rootView.setBackgroundColor(
            getColorByAttr(context, resId)
        )
    }

    fun setDurationSlaTime(dateValue: Date) {
        // Subtracts the date's epoch millis from DateUtils' current time and truncates toward zero
        // to whole minutes. For example, a date 150000 ms ago gives 2, and a date 150000 ms in the
        // future gives -2.
        val millis = TimeUnit.MILLISECONDS.toMinutes(
            DateUtils.currentTimeMillis() - dateValue.time
        )
        textDate.text = context.resources.getString(R.string.picking_sla_time_mins, millis)
    }
}
