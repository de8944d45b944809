/*
 * Item for choosing a task duration: a header, assignment info, or a duration entry whose callback
 * reports taps and edits.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter.item

data class CreateAssignmentChooseTaskDurationField (
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
){
    interface FieldClickCallback {
        fun onFieldClicked()

        /**
         * The Int is nullable, so implementations must handle a null value.
         */
        fun onInputFieldChanged(fieldValue: Int?)
    }

    enum class ViewType{
        VIEW_HEADER,
        VIEW_ASSIGNMENT_INFO,
        VIEW_TASK_DURATION_ITEM
    }
}
