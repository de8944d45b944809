/*
 * Describes a row of an admin assignment list. viewType can be reassigned, and the click callback
 * has no default, so callers must pass it, even as null.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter.item

data class AdminAssignmentListField(
    var viewType: AdminAssignmentListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback?
) {
    enum class AdminAssignmentListViewType {
        VIEW_ASSIGNMENT_TASK
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
