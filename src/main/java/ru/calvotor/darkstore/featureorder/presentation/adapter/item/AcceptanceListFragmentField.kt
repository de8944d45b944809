package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * Field for multiply binding in AcceptanceListFragment. Serves as base unit for adapter
 */
data class AcceptanceListFragmentField(
    var viewType: AcceptanceListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * value is typed Any, so what a field holds is tied to the constant chosen here.
     */
    enum class AcceptanceListViewType {
        VIEW_ACCEPTANCE_LIST_SUBHEADER,
        VIEW_ACCEPTANCE_LIST_ITEM
    }

    /**
     * Click listener for a field item
     */
    fun interface FieldClickCallback {
        /**
         * Takes no arguments, so a handler must capture the data it needs when the field is built.
         */
        fun onFieldClicked()
    }
}
