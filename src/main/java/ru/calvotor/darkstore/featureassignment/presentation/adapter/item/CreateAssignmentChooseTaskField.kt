/*
 * Item for choosing a task: a header, responsible customers, or a task entry whose callback
 * reports taps and text edits.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter.item

data class CreateAssignmentChooseTaskField (
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
){
    interface FieldClickCallback {
        fun onFieldClicked()

        /**
         * The text is nullable, so implementations must handle null.
         */
        fun onInputFieldChanged(text: String?)
    }

    enum class ViewType{
        VIEW_HEADER,
        VIEW_RESPONSIBLE_CUSTOMERS,
        VIEW_TASK_ITEM
    }
}
