/*
 * Binds one row of a grouped list, writing text, colors, visibility and backgrounds into the views
 * of a RowGroupItemBinding. Most setters treat a null argument as "hide or clear this view", so a
 * reused row can be reset by passing nulls, as bindNullContent does for details, address and time.
 * The date view is shared by the accepted, completed, interval, due-date and duration setters, so
 * whichever runs last decides its text, color and visibility. SLA texts are computed against
 * currentTimeMillis at bind time and nothing here refreshes them afterwards.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.chip.ChipGroup

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit.MILLISECONDS

import kotlin.math.abs

import ru.calvotor.darkstore.common.utils.DateUtils.Companion.currentTimeMillis
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowGroupItemBinding
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.TagChipUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

/**
 * timeFormatter is used only by setAcceptedTime (when no SLA is given) and setCompletedAtTime.
 */
class GroupItemViewHolder(
    private val binding: RowGroupItemBinding,
    private val timeFormatter: SimpleDateFormat,
) {
    /**
     * Selects which rounded-border ripple drawable setBackground applies; SINGLE_ITEM and null
     * both fall to the plain border background.
     */
    enum class ItemPosition {
        GROUP_FIRST_ITEM,
        GROUP_LAST_ITEM,
        GROUP_MIDDLE_ITEM,
        SINGLE_ITEM,
    }

    /**
     * Receives the item string that was passed to setClickListener, captured when the listener was
     * installed.
     */
    interface ItemClickCallback {
        fun onItemClicked(item: String?)
    }

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    private val content by lazy { binding.content }
    private val bottomDivider by lazy { binding.itemDivider }
    private val orderDetails by lazy { binding.deliveryDetails }
    private val date by lazy { binding.date }
    private val state by lazy { binding.state }
    private val chipGroup by lazy { binding.chipGroup }
    private val icon by lazy { binding.icon }
    private val label by lazy { binding.label }
    val deliveryDestination: TextView by lazy { binding.deliveryDestination }
    /**
     * Theme colors are resolved once, on first use, from the holder's fixed context, so later
     * setters reuse the same values.
     */
    private val primaryColor by lazy { context.getColorByAttr(R.attr.text1Color) }
    private val secondaryColor by lazy { context.getColorByAttr(R.attr.text2Color) }
    private val errorColor by lazy { context.getColorByAttr(R.attr.errorColor) }

    /**
     * Disables clicks, blanks the details text and hides the address and date. Icon, tags, state
     * and label keep whatever was bound before.
     */
    fun bindNullContent() {
        clickable = false
        setOrderDetails(null)
        setAddress(null)
        setAcceptedTime(null)
    }

    /**
     * The getter reads rootView.isClickable rather than the backing field, so changes made by
     * setClickListener are reflected here too.
     */
    var clickable: Boolean = false
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }
        get() = rootView.isClickable

    /**
     * Has no backing field; the divider view's visibility is the state, and false uses GONE so the
     * divider takes no space.
     */
    var divider: Boolean
        set(value) {
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }
        get() = bottomDivider.visibility == View.VISIBLE

    fun setOrderDetails(details: String?) {
        orderDetails.text = details
    }

    /**
     * A non-null slaMilliseconds switches the date to an SLA countdown and ignores expired.
     * Otherwise the formatted time is shown, colored by expired. The elvis branch runs only when
     * slaMilliseconds is null, because setSlaTime returns Unit.
     */
    fun setAcceptedTime(accepted: Date?, expired: Boolean? = false, slaMilliseconds: Long? = null) {
        date.visibility =
            if (accepted != null) View.VISIBLE
            else View.GONE

        if (accepted == null) date.text = null
        else {
            slaMilliseconds?.let { setSlaTime(accepted, it) } ?: run {
                setExpired(expired)
                date.text = timeFormatter.format(accepted)
            }
        }
    }

    /**
     * Completed times are always shown in the secondary color.
     */
    fun setCompletedAtTime(completed: Date?) {
        date.visibility =
            if (completed != null) View.VISIBLE
            else View.GONE

        if (completed == null) date.text = null
        else {
            date.setTextColor(secondaryColor)
            date.text = timeFormatter.format(completed)
        }
    }

    // Shows the SLA time left (or overtime) counted from the given start date
    private fun setSlaTime(dueDateAt: Date, sla: Long) {
        // diff is the SLA minus the time elapsed since the start. For example, a 30-minute SLA
        // started 10 minutes ago gives 20 minutes, shown in the secondary color. Started 45
        // minutes ago, it gives -15 minutes, shown as overtime.
        val diff = sla - (currentTimeMillis() - dueDateAt.time)
        // toMinutes truncates toward zero, so the overtime branch adds 1 to round up. An overrun
        // of 30 s shows 1 minute, while 19 min 59 s remaining shows 19.
        val deadlinePassedMinutes = abs(MILLISECONDS.toMinutes(diff))
        if (diff < 0) {
            date.setTextColor(errorColor)
            date.text = context.resources.getString(
                R.string.picking_sla_overtime_mins,
                deadlinePassedMinutes + 1
            )
        } else {
            date.setTextColor(secondaryColor)
            date.text = context.resources.getString(
                R.string.picking_sla_time_mins,
                deadlinePassedMinutes
            )
        }
    }

    /**
     * Leaves the date color untouched, so it keeps whichever color an earlier setter applied.
     */
    fun setIntervalTime(interval: SpannableString?) {
        date.visibility =
            if (interval != null) View.VISIBLE
            else View.GONE

        if (interval == null) date.text = null
        else date.text = interval
    }

    fun setAddress(address: String?) {
        if (address == null) {
            deliveryDestination.visibility = View.GONE
            deliveryDestination.text = null
        } else {
            deliveryDestination.visibility = View.VISIBLE
            deliveryDestination.text = address
        }
    }

    fun setBackground(position: ItemPosition? = null) {
        rootView.background = when (position) {
            ItemPosition.GROUP_FIRST_ITEM ->
                ContextCompat.getDrawable(context, R.drawable.ripple_item_first_border_background)
            ItemPosition.GROUP_LAST_ITEM ->
                ContextCompat.getDrawable(context, R.drawable.ripple_item_last_border_background)
            ItemPosition.GROUP_MIDDLE_ITEM ->
                ContextCompat.getDrawable(context, R.drawable.ripple_item_middle_border_background)
            else ->
                ContextCompat.getDrawable(context, R.drawable.ripple_item_border_background)
        }
    }

    /**
     * A listener is installed only when a callback is given, and the item is captured at that
     * moment. The background is applied on every call, whether or not a callback is given.
     */
    fun setClickListener(
        callback: ItemClickCallback?,
        position: ItemPosition? = null,
        item: String? = null
    ) {
        val clickable = callback != null
        rootView.apply {
            isClickable = clickable
            isFocusable = clickable
            if (clickable) {
                setOnClickListener {
                    callback?.onItemClicked(item)
                }
            }
        }

        setBackground(position)
    }

    /**
     * Takes a drawable resource id; null hides the icon.
     */
    fun setItemIcon(icon: Int?) {
        if (icon != null) {
            this.icon.setImageResource(icon)
            this.icon.visibility = View.VISIBLE
        } else {
            this.icon.visibility = View.GONE
        }
    }

    /**
     * The group is hidden first and shown only for a non-empty list. An empty list leaves the
     * previous chips in place but hidden.
     */
    fun setTags(tags: List<TagChip>) {
        chipGroup.visibility = View.GONE
        if (tags.isNotEmpty()) {
            chipGroup.apply {
                removeAllViews()
                TagChipUtils.addTags(this, context, tags)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces any existing chips with this single tag and always shows the group.
     */
    fun setTag(tag: TagChip) {
        chipGroup.apply {
            removeAllViews()
            TagChipUtils.addTag(this, context, tag)
            visibility = View.VISIBLE
        }
    }

    /**
     * For null, the view is hidden and the method returns from inside the when, so the previous
     * drawable and tint stay on the hidden view.
     */
    fun setState(isComplete: Boolean?) {
        state.visibility =
            if (isComplete != null) View.VISIBLE
            else View.GONE

        val (iconId, colorId) = when (isComplete) {
            true -> R.drawable.ic_complete_20dp to R.attr.confirmColor
            false -> R.drawable.ic_cancelled_20dp to R.attr.errorColor
            else -> return
        }

        state.apply {
            setImageDrawable(ContextCompat.getDrawable(context, iconId))
            setColorFilter(context.getColorByAttr(colorId))
        }
    }

    /**
     * Label text is always drawn in the error color; null hides the view.
     */
    fun setLabel(label: String? = null) {
        this@GroupItemViewHolder.label.apply {
            text = label
            this.visibility = label?.let { View.VISIBLE } ?: View.GONE
            setTextColor(errorColor)
        }
    }

    /**
     * Both null and false give the secondary color.
     */
    fun setExpired(expired: Boolean? = false) {
        date.setTextColor(if (expired == true) errorColor else secondaryColor)
    }

    /**
     * Disabled rows draw the address and details text in the secondary color instead of the
     * primary one.
     */
    fun setDisableItem(disableItem: Boolean) {
        deliveryDestination.setTextColor(if (disableItem) secondaryColor else primaryColor)
        orderDetails.setTextColor(if (disableItem) secondaryColor else primaryColor)
    }

    fun setDueDateSlaTime(dueDateAt: Date?, isSlaSigned: Boolean = false) {
        date.visibility = if (dueDateAt != null) View.VISIBLE else View.GONE

        if (dueDateAt == null) return date.run {
            text = null
        }

        // timeDiff is counted to the due date itself. Due in 5 min 30 s shows "5" in the secondary
        // color; 10 s past due truncates to 0 and shows 1 minute of overtime in the error color.
        val timeDiff = dueDateAt.time - currentTimeMillis()
        val deadlinePassedMinutes = abs(MILLISECONDS.toMinutes(timeDiff))
        val isSlaExpired = timeDiff < 0
        var slaText = if (isSlaExpired) {
            context.resources.getString(
                R.string.picking_sla_overtime_mins,
                deadlinePassedMinutes + 1
            )
        } else {
            context.resources.getString(R.string.picking_sla_time_mins, deadlinePassedMinutes)
        }
        // When signed, the minute text is wrapped in the picking_sla_sign format string.
        if (isSlaSigned) {
            slaText = context.resources.getString(R.string.picking_sla_sign, slaText)
        }
        date.apply {
            text = slaText
            if (isSlaExpired) {
                setTextColor(errorColor)
            } else {
                setTextColor(secondaryColor)
            }
        }
    }

    /**
     * Shows the whole minutes elapsed since startAt, truncated; 7 min 59 s shows 7. The text is
     * always in the secondary color.
     */
    fun setDurationSlaTime(startAt: Date?) {
        this@GroupItemViewHolder.date.visibility = if (startAt != null) View.VISIBLE else View.GONE

        if (startAt == null) return this@GroupItemViewHolder.date.run {
            text = null
        }

        val dueMillis = currentTimeMillis() - startAt.time
        val dueMinutes = MILLISECONDS.toMinutes(dueMillis)
        date.apply {
            setTextColor(secondaryColor)
            text = context.resources.getString(R.string.picking_sla_time_mins, dueMinutes)
        }
    }

    /**
     * Writes into the order-details view, not the date view, so it replaces any text set by
     * setOrderDetails. Because it uses abs, a start time in the future still yields a positive
     * count.
     */
    fun setDurationDetailsTime(startAt: Date?) {
        this@GroupItemViewHolder.orderDetails.visibility = if (startAt != null) View.VISIBLE else View.GONE

        if (startAt == null) return this@GroupItemViewHolder.orderDetails.run {
            text = null
        }

        val dueMillis = currentTimeMillis() - startAt.time
        val dueMinutes = abs(MILLISECONDS.toMinutes(dueMillis))
        orderDetails.apply {
            text = context.resources.getString(R.string.task_sla_duration_time_mins, dueMinutes)
        }
    }
}
