/*
 * RecyclerView adapter for the responsible-assignment screen, with two row kinds chosen by the
 * enum ordinal: a header and an info text. Binding casts each field's untyped value to the
 * matching value class. The header shows the task type with extra bottom padding. The info row
 * builds a single text from the owner line, an optional duration notice and a terms notice, and
 * cannot be clicked.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.SimpleDateFormat
import javax.inject.Provider
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.ResponsibleAssignmentField

class ResponsibleAssignmentAdapter(
    val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<ResponsibleAssignmentField>() {

    /**
     * onCreateViewHolder maps this ordinal back through values() of the same enum, so the two must
     * stay in step.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ResponsibleAssignmentField.ResponsibleAssignmentViewType.values()[viewType]) {
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_INFO ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]

        when (field.viewType) {
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_HEADER -> {
                // Header rows must carry a ResponsibleAssignmentHeaderValue, or this cast throws.
                val value = field.value as ResponsibleAssignmentHeaderValue
                (holder as HeaderFieldViewHolder).run {
                    setTextValue(value.taskType)
                    // Only the bottom padding of the root view changes, to
                    // fragment_list_margin_bottom, and the other sides keep their values.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        context.resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()
                    )
                }
            }
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_INFO -> {
                val value = field.value as ResponsibleAssignmentInfoValue
                (holder as TextFieldViewHolder).run {
                    var text =
                        context.getString(value.ownerRes, value.assignmentTask.author.userFullName)
                    // The duration line is added only when the minutes are non-null: for 30, the
                    // minutes string is formatted first and then placed inside the duration
                    // notice.
                    value.assignmentTask.assignmentTaskDurationMinutes?.let {
                        text += "\n" +
                            context.getString(
                                R.string.assignment_responsible_task_notice_duration,
                                context.resources.getString(R.string.picking_sla_time_mins, it)
                            )
                    }
                    // The terms notice is appended with no separator, so any space or line break
                    // before it has to come from the string resources.
                    text += context.getString(R.string.assignment_responsible_task_notice_terms)
                    setTextValue(text, styleRes = R.style.text_body_regular_18_24)
                    clickable = false
                }
            }
        }
    }
}
