/*
 * Shows a list of assignment tasks in a RecyclerView, one compact row per
 * AdminAssignmentListField. The field's view type picks the holder. Binding casts the field's
 * value to AssignmentTask, logs the field and its position, and routes row clicks to
 * clickCallback.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.AdminAssignmentListField
import ru.calvotor.darkstore.featureassignment.presentation.holder.AssignmentTaskCompactViewHolder

import javax.inject.Provider

class AdminAssignmentListAdapter(
    val timeFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<AdminAssignmentListField>() {

    /**
     * The ordinal is the type id, and since the enum has a single constant, every row returns the
     * same value.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (AdminAssignmentListField.AdminAssignmentListViewType.values()[viewType]) {
            // Each new holder gets its own formatter from the provider and reuses it across all
            // binds of that holder.
            AdminAssignmentListField.AdminAssignmentListViewType.VIEW_ASSIGNMENT_TASK ->
                AssignmentTaskCompactViewHolder(
                    RowGroupListBinding.inflate(inflater, parent, false),
                    timeFormatter.get()
                )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position].run {
            Log.d(toString())
            Log.d("bindViewHolder position: $position")
            when (viewType) {
                AdminAssignmentListField.AdminAssignmentListViewType.VIEW_ASSIGNMENT_TASK -> {
                    (holder as AssignmentTaskCompactViewHolder).apply {
                        bindAdminContent(value as AssignmentTask)
                        // The listener is replaced on each bind, and when clickCallback is null, a
                        // click does nothing.
                        setClickListener { clickCallback?.onFieldClicked() }
                    }
                }
            }
        }
    }
}
