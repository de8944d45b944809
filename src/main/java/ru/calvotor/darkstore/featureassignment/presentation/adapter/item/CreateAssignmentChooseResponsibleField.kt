/*
 * Item for choosing responsibles, either a header or a responsible entry, whose tap callback
 * receives a checked flag.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter.item

data class CreateAssignmentChooseResponsibleField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
){
    interface FieldClickCallback {
        /**
         * Passes the toggled state, so implementations need not track it themselves.
         */
        fun onFieldClicked(checked: Boolean)
    }

    enum class ViewType{
        VIEW_HEADER,
        VIEW_RESPONSIBLE_ITEM
    }
}
