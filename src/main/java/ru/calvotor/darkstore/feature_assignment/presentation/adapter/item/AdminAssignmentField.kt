/*
 * Describes one row of an admin assignment view. The view type says which kind of row it is, and
 * value holds data of any class, so code reading it must cast by view type. The click callback is
 * optional and null by default.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter.item

class AdminAssignmentField(
    val viewType: AdminAssignmentViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
) {
    enum class AdminAssignmentViewType {
        VIEW_ASSIGNMENT_HEADER,
        VIEW_ASSIGNMENT_CREATED,
        VIEW_ASSIGNMENT_DURATION,
        VIEW_ASSIGNMENT_RESPONSIBLE,
        VIEW_ASSIGNMENT_OWNER,
        VIEW_ASSIGNMENT_INTERACT_CONTROLS,
        VIEW_ASSIGNMENT_INTERACT_SUPPORT
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
