/*
 * One adapter row for a product record; viewType picks the row kind and value is untyped.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model

data class SupplyDefectsProductRecordFragmentFields(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
    val fieldCallback: Any? = null
) {
    enum class ViewType {
        PRODUCT_RECORD_HEADER,
        PRODUCT_RECORD_HINT,
        PRODUCT_RECORD_DATE_PART,
        PRODUCT_RECORD_QUANTITY_PART,
        PRODUCT_RECORD_BUTTON
    }
}
