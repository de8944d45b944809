/*
 * Models one item of an admin assignment list: viewType picks which of eight kinds it is, value
 * carries that kind's data, and an optional callback reports taps.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter.item

data class AdminAssignmentField(
    val viewType: AdminAssignmentViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class AdminAssignmentViewType {
        VIEW_ASSIGNMENT_HEADER,
        VIEW_ASSIGNMENT_CREATED,
        VIEW_ASSIGNMENT_DURATION,
        VIEW_ASSIGNMENT_IN_WORK_TIME,
        VIEW_ASSIGNMENT_RESPONSIBLE,
        VIEW_ASSIGNMENT_OWNER,
        VIEW_ASSIGNMENT_INTERACT_CONTROLS,
        VIEW_ASSIGNMENT_INTERACT_SUPPORT
    }
}
