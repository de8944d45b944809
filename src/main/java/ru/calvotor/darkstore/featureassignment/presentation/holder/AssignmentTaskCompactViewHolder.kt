/*
 * Renders an AssignmentTask as a compact row whose body is a container of GroupItemViewHolder
 * children, of which the bind methods keep exactly one. The holders list mirrors the container's
 * child views index for index, and updateHolders adds or removes both together to keep that
 * pairing. Admin binding shows the description as the address line and the responsible user's name
 * as details. Responsible binding shows a fixed label as the address and the description as
 * details. A null item empties the container and hides the description.
 */
package ru.calvotor.darkstore.featureassignment.presentation.holder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.RowGroupItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GroupItemViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

/**
 * timeFormatter is handed to every child holder this row creates.
 */
class AssignmentTaskCompactViewHolder (binding: RowGroupListBinding, val timeFormatter: SimpleDateFormat): AbstractAdapter.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }
    private val rootView: ConstraintLayout by lazy { binding.root }
    private val container: LinearLayout = binding.container
    private val description: HiveAppTextView = binding.description

    /**
     * Entry i belongs to container child i; removing by index in updateHolders depends on this.
     */
    private var holders = arrayListOf<GroupItemViewHolder>()

    fun bindAdminContent(item: AssignmentTask?) {
        Log.d("bind Admin AssignmentTask")
        if (item == null) { 
            setTaskDetails(null)
            // Views and holders are cleared together so a later bind rebuilds from an empty,
            // matching state.
            container.removeAllViews()
            holders.clear()
            return
        }
        // Reuses the existing child when one is already there, so rebinding does not inflate a new
        // view.
        updateHolders(1)
        val orderHolder = holders.first()

        // When a due date is required, the duration text is appended with no separator added here;
        // with a null duration the suffix is empty and the description shows alone.
        orderHolder.setAddress(if (item.actionType.dueDateRequired) {
            item.assignmentTaskDescription + getAssignmentDurationTime(item.assignmentTaskDurationMinutes)
        } else {
            item.assignmentTaskDescription
        })
        orderHolder.setOrderDetails(item.responsible.userFullName)
        // The row's own description is always hidden in admin mode, clearing any text left from an
        // earlier bind.
        setTaskDetails(null)
        orderHolder.setDurationSlaTime(item.acceptedAt)

    }
    fun bindResponsibleContent(item: AssignmentTask?) {
        Log.d("bind Responsible AssignmentTask")
        if (item == null) {
            setTaskDetails(null)
            container.removeAllViews()
            holders.clear()
            return
        }

        updateHolders(1)
        val orderHolder = holders.first()
        val details = if (item.actionType.dueDateRequired) {
            item.assignmentTaskDescription + getAssignmentDurationTime(item.assignmentTaskDurationMinutes)
        } else {
            item.assignmentTaskDescription
        }
        // Shows a fixed string resource on the address line instead of task data.
        orderHolder.setAddress(orderHolder.context.getString(R.string.assignment_one))
        orderHolder.setOrderDetails(details)
        setTaskDetails(null)
        orderHolder.setDurationSlaTime(item.acceptedAt)
    }

    /**
     * Example: with 3 holders and count 1, indexes 2 then 1 are removed from the top down so the
     * remaining indexes stay valid; with 0 holders and count 1, one child is inflated. Equal
     * counts change nothing.
     */
    private fun updateHolders(count: Int) {
        val lastCount = holders.size
        if (count > lastCount) {
            // add
            for (i in 1..(count - lastCount)) {
                // Inflated without attaching so the view is added only through addView, in step
                // with holders.add.
                val orderRowBinding = RowGroupItemBinding.inflate(LayoutInflater.from(context), container, false)
                val orderHolder = GroupItemViewHolder(orderRowBinding, timeFormatter)
                container.addView(orderHolder.rootView)
                holders.add(orderHolder)
            }
        }
        if (count < lastCount) {
            // remove
            for (i in (lastCount - 1) downTo (count)) {
                container.removeViewAt(i)
                holders.removeAt(i)
            }
        }
    }

    /**
     * Returns an empty string for null so callers can concatenate without a check; otherwise
     * formats the minutes into the assignment_time_mins resource.
     */
    fun getAssignmentDurationTime(duration: Long?): String {
        if (duration == null) return ""
        return context.resources.getString(R.string.assignment_time_mins, duration)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        rootView.isClickable = true
        rootView.isFocusable = true
        rootView.setOnClickListener(listener)
    }

    /**
     * Null or empty text hides the view; the colour is still applied either way.
     */
    fun setTaskDetails(details: String?, @AttrRes colorAttr: Int = R.attr.text2Color) {
        description.text = details
        description.isVisible = !details.isNullOrEmpty()
        description.setTextColor(context.getColorByAttr(colorAttr))
    }

    /**
     * Visibility is taken from the text after it is assigned, and the colour is left as it was.
     */
    fun setTaskDetailsSpannable(details: SpannableString?) {
        description.text = details
        val hasText = !description.text.isNullOrEmpty()
        description.isVisible = hasText
    }
}
