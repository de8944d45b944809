/*
 * Shows assignment tasks as compact rows in an admin list that has a single view type.
 * getItemViewType returns that type's ordinal, and onCreateViewHolder decodes it to build an
 * AssignmentTaskCompactViewHolder with a time formatter. onBindViewHolder casts the field value to
 * AssignmentTask, passes it to bindAdminContent and connects the row click to the field's
 * callback. Every bind writes the field and its position to the debug log.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.RowGroupListBinding
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.AdminAssignmentListField
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.AdminAssignmentListField.AdminAssignmentListViewType.VIEW_ASSIGNMENT_TASK
import ru.calvotor.darkstore.feature_assignment.presentation.holder.AssignmentTaskCompactViewHolder

class AdminAssignmentListAdapter @Inject constructor(
    @Named("time_default")
    val timeFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<AdminAssignmentListField>() {

    override fun getItemViewType(position: Int): Int =
        (getList()[position] as AdminAssignmentListField).viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = getList()[position] as AdminAssignmentListField
        // Logging runs on every bind, so scrolling produces two log lines for each row that is
        // bound.
        Log.d(field.toString())
        Log.d("bindViewHolder position: $position")
        when (field.viewType) {
            VIEW_ASSIGNMENT_TASK -> {
                (holder as AssignmentTaskCompactViewHolder).run {
                    val item = field.value as AssignmentTask
                    bindAdminContent(item)
                    // The listener is replaced on every bind, so a recycled holder calls the
                    // callback of the field it now shows. When clickCallback is null, a click does
                    // nothing.
                    holder.setClickListener {
                        field.clickCallback?.onFieldClicked()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            // The when has only one branch, but values()[viewType] still throws for any number
            // outside the enum.
            when (AdminAssignmentListField.AdminAssignmentListViewType.values()[viewType]) {
                (VIEW_ASSIGNMENT_TASK) ->
                    AssignmentTaskCompactViewHolder(
                        RowGroupListBinding.inflate(this, parent, false),
                        timeFormatter.get()!!
                    )
            }
        }
}
