/*
 * Describes one row of the responsible-assignment list read by ResponsibleAssignmentAdapter. The
 * view type picks the holder, and value must be the matching header, owner or footer value class.
 * The constructor takes AdminAssignmentField's callback type.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter.item

class ResponsibleAssignmentField(
    val viewType: ResponsibleAssignmentViewType,
    val value: Any,
    val clickCallback: AdminAssignmentField.FieldClickCallback? = null
) {
    enum class ResponsibleAssignmentViewType {
        VIEW_ASSIGNMENT_HEADER,
        VIEW_ASSIGNMENT_OWNER_NOTICE,
        VIEW_ASSIGNMENT_FOOTER
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
