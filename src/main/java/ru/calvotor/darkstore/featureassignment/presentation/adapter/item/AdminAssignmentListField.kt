/*
 * Single-kind item for an assignment task list; the callback has no default, so every caller must
 * pass one, even null.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter.item

data class AdminAssignmentListField(
    var viewType: AdminAssignmentListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback?
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class AdminAssignmentListViewType{
        VIEW_ASSIGNMENT_TASK
    }
}
