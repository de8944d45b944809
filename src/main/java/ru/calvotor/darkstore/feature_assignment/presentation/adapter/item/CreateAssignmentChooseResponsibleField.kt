/*
 * Describes a row for choosing a responsible person, either a header or a person item. Its
 * optional callback is told whether the item is now checked.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter.item

data class CreateAssignmentChooseResponsibleField(
    var viewType :ViewType,
    val value:Any,
    val clickCallback: FieldClickCallback? = null
){
    enum class ViewType{
        VIEW_HEADER,
        VIEW_RESPONSIBLE_ITEM
    }

    interface FieldClickCallback{
        fun onFieldClicked(isChecked:Boolean)
    }
}
