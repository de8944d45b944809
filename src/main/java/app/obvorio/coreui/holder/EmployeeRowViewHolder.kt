/*
 * Row view holder for an employee list item that shows an index, a value and a duration label,
 * with a toggleable bottom divider. The background colour comes from a theme attribute. Callers
 * fill each text through a setter; the holder keeps no data of its own.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import app.obvorio.common.utils.DateUtils
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldEmployeeRowBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import java.util.Date
import java.util.concurrent.TimeUnit

class EmployeeRowViewHolder(
    private val binding: FieldEmployeeRowBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by binding::root
    val context: Context get() = rootView.context

    private val textIndex: TextView by binding::textIndex
    private val textValue: TextView by binding::textValue
    private val textDate: TextView by binding::textDate
    private val bottomDivider: View by binding.divider::root

    fun isDividerVisible(): Boolean = bottomDivider.isVisible
    fun setBackgroundColor(@AttrRes colorRes: Int) {
        rootView.setBackgroundColor(context.getColorByAttr(colorRes))
    }

    fun setDividerVisible(value: Boolean) {
        bottomDivider.isVisible = value
    }

    /**
     * Whole minutes elapsed between the given date and the current time, truncated: 90,500 ms ago
     * gives 1. A date in the future yields a negative count.
     */
    fun setDurationSlaTime(dateValue: Date) {
        val currentTime = DateUtils.currentTimeMillis()
        val duration = currentTime - dateValue.time
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        textDate.text = context.resources.getString(
            R.string.picking_sla_time_mins,
            diffInMinutes,
        )
    }

    fun setTextIndex(value: String?) {
        textIndex.text = value
    }

    fun setTextValue(value: String?) {
        textValue.text = value
    }
}
