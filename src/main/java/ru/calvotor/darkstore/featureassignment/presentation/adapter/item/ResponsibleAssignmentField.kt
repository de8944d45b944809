/*
 * Item for a responsible assignment screen, holding a header or info kind; data-class equality
 * also compares value and callback.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter.item

data class ResponsibleAssignmentField(
    val viewType: ResponsibleAssignmentViewType,
    val value: Any,
    val clickCallback: AdminAssignmentField.FieldClickCallback? = null
) {
    enum class ResponsibleAssignmentViewType{
        VIEW_ASSIGNMENT_HEADER,
        VIEW_ASSIGNMENT_INFO
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
