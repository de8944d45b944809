/*
 * Describes a row for choosing a task: a header, a responsible-customers row or a task item. Its
 * optional callback reports clicks and text changes, and the text can be null.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter.item

class CreateAssignmentChooseTaskField(
    var viewType : ViewType,
    val value:Any,
    val clickCallback:FieldClickCallback? = null
) {
    enum class ViewType {
        VIEW_HEADER,
        VIEW_RESPONSIBLE_CUSTOMERS,
        VIEW_TASK_ITEM
    }

    interface FieldClickCallback{
        fun onFieldClicked()
        fun onInputFieldChanged(fieldValue:String?)
    }
}
