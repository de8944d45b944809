/*
 * Row model for the product screen: viewType picks one of seven section layouts, and value
 * defaults to null.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model

data class ProductFragmentField(
    val viewType: ViewType,
    val value: Any? = null,
) {
    enum class ViewType {
        HEADER,
        ALREADY_COUNTED_QUANTITY,
        INPUT_QUANTITY,
        PLANNED_QUANTITY,
        PREVIOUS_REVISIONS_RESULTS,
        SPACE,
        INFORMER
    }
}
