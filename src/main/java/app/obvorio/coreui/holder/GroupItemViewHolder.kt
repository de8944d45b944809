/*
 * Binds the data of one grouped list row to its views. The holder wraps a generated view binding
 * and looks up its child views and theme colors lazily, the first time each is used. Callers fill
 * the row through setters for text, the status icon, tag chips, the icon, the divider and the
 * background. Several time setters write to the one date view, so the last one called decides its
 * text and color. bindNullContent resets the row to an empty, non-clickable state, and
 * setClickListener wires the click callback and then picks the background for the row's position
 * in its group.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.obvorio.common.utils.DateUtils
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.RowGroupItemBinding
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.TagChipUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import com.google.android.material.chip.ChipGroup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class GroupItemViewHolder(
    private val binding: RowGroupItemBinding, private val timeFormatter: SimpleDateFormat
) {
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    private val content: View by lazy { binding.content }
    private val bottomDivider: View by lazy { binding.itemDivider }
    private val orderDetails: TextView by lazy { binding.deliveryDetails }
    private val date: TextView by lazy { binding.date }
    private val state: ImageView by lazy { binding.state }
    private val chipGroup: ChipGroup by lazy { binding.chipGroup }
    private val icon: ImageView by lazy { binding.icon }

    val deliveryDestination: TextView by lazy { binding.deliveryDestination }

    /**
     * Each color is looked up once, from a theme attribute of the row's context, and then kept for
     * the life of the holder.
     */
    private val primaryColor by lazy { context.getColorByAttr(R.attr.text1Color) }
    private val secondaryColor by lazy { context.getColorByAttr(R.attr.text2Color) }
    private val errorColor by lazy { context.getColorByAttr(R.attr.errorColor) }

    /**
     * The getter reads the root view rather than the backing field, so it also reflects
     * clickability changed by setClickListener, which sets the view flags directly.
     */
    var clickable: Boolean = false
        get() {
            return rootView.isClickable
        }
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }

    /**
     * Null hides the icon. True shows the complete drawable tinted with the confirm color, and
     * false shows the cancelled drawable tinted with the error color.
     */
    fun setState(isComplete: Boolean?) {
        if (isComplete == null) {
            state.isVisible = false
            return
        }

        var iconRes: Int = R.drawable.ic_cancelled_20dp
        var iconColor: Int = R.attr.errorColor

        if (isComplete) {
            iconRes = R.drawable.ic_complete_20dp
            iconColor = R.attr.confirmColor
        }

        with(state) {
            setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            // iconColor holds a theme attribute id, not a color, so it is looked up through the
            // theme here.
            setColorFilter(context.getColorByAttr(iconColor))
            isVisible = true
        }
    }

    fun setDueDateSlaTime(dueDate: Date?) {
        date.isVisible = dueDate != null
        if (dueDate == null) {
            date.text = null
            return
        }

        // Duration is positive while the due date is still ahead. toMinutes truncates toward zero,
        // so 90 s early gives 1, and 90 s late gives -90000 ms, which abs turns into 1.
        val duration = dueDate.time - DateUtils.currentTimeMillis()
        val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(duration))
        // Overtime shows minutes + 1, so being late by less than a minute reads as 1 rather than
        // 0; the 90 s late case above shows 2.
        if (duration < 0) {
            date.setTextColor(errorColor)
            date.text =
                context.resources.getString(R.string.picking_sla_overtime_mins, minutes + 1L)
        } else {
            date.setTextColor(secondaryColor)
            date.text = context.resources.getString(R.string.picking_sla_time_mins, minutes)
        }
    }

    fun setDurationSlaTime(acceptedAt: Date?) {
        date.isVisible = acceptedAt != null
        if (acceptedAt == null) {
            date.text = null
            return
        }

        // This is the elapsed time since acceptance. There is no abs here, so an acceptedAt in the
        // future gives a negative minute count.
        val duration = DateUtils.currentTimeMillis() - acceptedAt.time
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        date.setTextColor(secondaryColor)
        date.text = context.resources.getString(R.string.picking_sla_time_mins, minutes)
    }

    // Shows the time left in the SLA window, or the overtime once it has passed.
    private fun setSlaTime(accepted: Date, slaMilliseconds: Long) {
        // Remaining time is the SLA minus the elapsed time. For example, a 15-minute SLA accepted
        // 20 minutes ago gives -5 min, so abs gives 5 and the overtime text shows 6.
        val duration: Long = slaMilliseconds - (DateUtils.currentTimeMillis() - accepted.time)
        val minutes: Long = abs(TimeUnit.MILLISECONDS.toMinutes(duration))
        if (duration < 0) {
            date.setTextColor(errorColor)
            date.text =
                context.resources.getString(R.string.picking_sla_overtime_mins, minutes + 1L)
        } else {
            date.setTextColor(secondaryColor)
            date.text = context.resources.getString(R.string.picking_sla_time_mins, minutes)
        }
    }

    fun setDurationDetailsTime(acceptedAt: Date?) {
        orderDetails.isVisible = acceptedAt != null
        if (acceptedAt == null) {
            orderDetails.text = null
            return
        }
        val duration = DateUtils.currentTimeMillis() - acceptedAt.time
        // Unlike setDurationSlaTime, this applies abs, so a future acceptedAt still shows a
        // positive count.
        val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(duration))
        orderDetails.text = context.resources.getString(R.string.task_sla_duration_time_mins, minutes)
    }

    /**
     * With an SLA, expired is ignored and the countdown is shown. Without one, expired picks the
     * color and timeFormatter prints the clock time of acceptance.
     */
    fun setAcceptedTime(accepted: Date?, expired: Boolean? = false, slaMilliseconds: Long? = null) {
        date.isVisible = accepted != null
        if (accepted == null) {
            date.text = null
            return
        }

        if (slaMilliseconds != null) {
            setSlaTime(accepted, slaMilliseconds)
        } else {
            setExpired(expired)
            date.text = timeFormatter.format(accepted)
        }
    }

    /**
     * Null and false both give the secondary color.
     */
    fun setExpired(expired: Boolean? = false) {
        if (expired == true) {
            date.setTextColor(errorColor)
        } else {
            date.setTextColor(secondaryColor)
        }
    }

    fun setCompletedAtTime(completeDate: Date?) {
        date.isVisible = completeDate != null
        if (completeDate == null) {
            date.text = null
            return
        }
        date.setTextColor(secondaryColor)
        date.text = timeFormatter.format(completeDate)
    }

    fun setOrderDetails(text: String?) {
        orderDetails.text = text
    }

    /**
     * Only the text colors change here; the row's clickability and click listener stay as they
     * were.
     */
    fun setDisableItem(isDisable: Boolean) {
        deliveryDestination.setTextColor(if (isDisable) secondaryColor else primaryColor)
        orderDetails.setTextColor(if (isDisable) secondaryColor else primaryColor)
    }

    fun setAddress(text: String?) {
        if (text == null) {
            deliveryDestination.isVisible = false
            deliveryDestination.text = null
            return
        }
        deliveryDestination.isVisible = true
        deliveryDestination.text = text
    }

    /**
     * The date view is hidden through setAcceptedTime(null). Tags, icon, state, divider and
     * background keep whatever an earlier bind set.
     */
    fun bindNullContent() {
        clickable = false
        setOrderDetails(null)
        setAddress(null)
        setAcceptedTime(null)
    }

    /**
     * The chip group is hidden first. An empty list leaves the old chips attached but hidden, and
     * a non-empty list replaces them.
     */
    fun setTags(tags: List<TagChip>) {
        chipGroup.isVisible = false
        if (tags.isNotEmpty()) {
            chipGroup.removeAllViews()
            TagChipUtils.addTags(chipGroup, chipGroup.context, tags)
            chipGroup.isVisible = true
        }
    }

    /**
     * This replaces any existing chips with exactly one chip, and the group is always shown.
     */
    fun setTag(tag: TagChip) {
        chipGroup.removeAllViews()
        TagChipUtils.addTag(chipGroup, chipGroup.context, tag)
        chipGroup.isVisible = true
    }

    /**
     * Null only hides the icon; the previous image stays set on the view.
     */
    fun setItemIcon(@DrawableRes iconRes: Int?) {
        iconRes?.let { res ->
            icon.setImageResource(res)
            icon.isVisible = true
        } ?: run { icon.isVisible = false }
    }

    var divider: Boolean
        get() {
            return bottomDivider.isVisible
        }
        set(value) {
            bottomDivider.isVisible = value
        }

    enum class ItemPosition {
        GROUP_FIRST_ITEM, GROUP_LAST_ITEM, GROUP_MIDDLE_ITEM, SINGLE_ITEM,
    }

    /**
     * Null and SINGLE_ITEM both fall to the else branch and get the standalone border background.
     */
    fun setBackground(itemPosition: ItemPosition? = null) {
        rootView.background = when (itemPosition) {
            ItemPosition.GROUP_FIRST_ITEM -> ContextCompat.getDrawable(
                context, R.drawable.ripple_item_first_border_background
            )

            ItemPosition.GROUP_LAST_ITEM -> ContextCompat.getDrawable(
                context, R.drawable.ripple_item_last_border_background
            )

            ItemPosition.GROUP_MIDDLE_ITEM -> ContextCompat.getDrawable(
                context, R.drawable.ripple_item_middle_border_background
            )

            else ->  ContextCompat.getDrawable(
                context, R.drawable.ripple_item_border_background
            )
        }
    }

    fun interface ItemClickCallback {
        fun onItemClicked(itemId: String?);
    }

    fun setClickListener(
        itemListener: ItemClickCallback?,
        itemPosition: ItemPosition? = null,
        itemId: String? = null,
    ) {
        // A null listener makes the row non-clickable, but a listener set by an earlier bind is
        // not removed from rootView.
        val isClickable = itemListener != null
        rootView.isClickable = isClickable
        rootView.isFocusable = isClickable

        if (isClickable) {
            // itemId is captured when the row is bound, so a reused row needs a new
            // setClickListener call to report its current id.
            rootView.setOnClickListener { itemListener?.onItemClicked(itemId) }
        }

        setBackground(itemPosition)
    }
}
