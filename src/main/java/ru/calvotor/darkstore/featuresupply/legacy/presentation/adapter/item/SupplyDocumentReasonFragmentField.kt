/*
 * Carries one document-reason entry: a view-type tag, an untyped value, an optional listener for
 * clicks and text input, and a nullable visibility flag defaulting to true.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

data class SupplyDocumentReasonFragmentField(
    val viewType: SupplyDocumentReasonFragmentType,
    val value: Any?,
    val fieldCallback: SupplyDocumentReasonClickListener? = null,
    var isVisible: Boolean? = true
) {
    interface SupplyDocumentReasonClickListener{
        fun onFieldClicked()
        /**
         * input is nullable, so implementations must handle null.
         */
        fun onInputFieldChanged(input: String?)
    }
    enum class SupplyDocumentReasonFragmentType {
        VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT,
        VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON,
        VIEW_DOCUMENT_REASON_TITLE,
        VIEW_DOCUMENT_REASON_ITEM_REASON
    }
}
