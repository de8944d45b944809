/*
 * Renders an assignment task as a compact card: an optional description line above a list of item
 * rows, each a GroupItemViewHolder inflated into the container. Both bind methods size that list
 * to one row through updateHolders before filling it, and both hide the description. The admin
 * variant shows the responsible user's full name and an SLA time taken from acceptedAt. The
 * responsible variant shows a duration from acceptedAt and clears the SLA time. A null task
 * removes every row.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.holder

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.LinearLayout

import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.RowGroupItemBinding
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.coreui.holder.GroupItemViewHolder
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppTextView

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

class AssignmentTaskCompactViewHolder(
    binding: RowGroupListBinding,
    val timeFormatter: SimpleDateFormat
) : AbstractAdapter.ViewHolder(binding.root) {

    val context by lazy { binding.root.context }

    protected val rootView: ConstraintLayout by lazy { binding.root }

    protected val container: LinearLayout = binding.container

    protected val description: HiveAppTextView = binding.description

    /**
     * Kept in the same order as the container's child views, because updateHolders removes by
     * index from both lists; the container must therefore hold no other children.
     */
    private var holders = arrayListOf<GroupItemViewHolder>()

    // Adds or removes item rows so that their count matches ordersSize
    private fun updateHolders(ordersSize: Int) {
        val currentSize = holders.size
        if (ordersSize > currentSize) {
            repeat(ordersSize - currentSize) {
                val holder = GroupItemViewHolder(
                    RowGroupItemBinding.inflate(LayoutInflater.from(context), container, false),
                    timeFormatter
                )
                container.addView(holder.rootView)
                holders.add(holder)
            }
        }
        if (ordersSize < currentSize) {
            // Walks downward so each removal takes the current last child; shrinking from 3 rows
            // to 1 removes index 2, then index 1.
            for (index in currentSize - 1 downTo ordersSize) {
                container.removeViewAt(index)
                holders.removeAt(index)
            }
        }
    }

    fun bindAdminContent(assignmentTask: AssignmentTask?) {
        Log.d("bind Admin AssignmentTask")
        when (assignmentTask) {
            // Task is null
            null -> {
                setTaskDetails(null)
                // Views and holders are cleared together so the index alignment that updateHolders
                // relies on still holds.
                container.removeAllViews()
                holders.clear()
            }

            else -> {
                val currentSize = 1
                // Guarantees exactly one row exists, so holders.first() on the next line cannot
                // throw on an empty list.
                updateHolders(currentSize)
                val holder = holders.first()
                holder.setAddress(assignmentTask.assignmentTaskDescription)
                holder.setOrderDetails(assignmentTask.responsible.userFullName)

                setTaskDetails(null)
                holder.setDurationSlaTime(assignmentTask.acceptedAt)
            }
        }
    }

    fun bindResponsibleContent(assignmentTask: AssignmentTask?) {
        Log.d("bind Responsible AssignmentTask")
        when (assignmentTask) {

            // Task is null
            null -> {
                setTaskDetails(null)
                container.removeAllViews()
                holders.clear()
            }

            else -> {
                val currentSize = 1
                updateHolders(currentSize)
                val holder = holders.first()
                holder.setAddress(assignmentTask.assignmentTaskDescription)
                holder.setDurationDetailsTime(assignmentTask.acceptedAt)

                setTaskDetails(null)
                holder.setDurationSlaTime(null)
            }
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        rootView.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /**
     * Null or empty text hides the description with GONE so it takes no space; the colour is
     * applied either way and defaults to text2Color.
     */
    fun setTaskDetails(text: String?,@AttrRes colorAttrRes:Int = R.attr.text2Color) {
        description.text = text
        description.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        description.setTextColor (context.getColorByAttr(colorAttrRes))
    }

    /**
     * Unlike setTaskDetails, leaves the text colour unchanged and checks the text the view now
     * holds rather than the argument.
     */
    fun setTaskDetailsSpannable(detailsText: SpannableString?) {
        description.text = detailsText
        description.visibility =
            if (description.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
