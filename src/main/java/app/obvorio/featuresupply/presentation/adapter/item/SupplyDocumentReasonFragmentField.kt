/*
 * One row of the document-reason list, chosen by viewType with an untyped value; isVisible is
 * mutable and nullable, defaulting to true.
 */
package app.obvorio.featuresupply.presentation.adapter.item

/**
 * Модель списка контролов для выбора причины по документу
 * */
data class SupplyDocumentReasonFragmentField(
    val viewType: SupplyDocumentReasonFragmentType,
    val value: Any?,
    val fieldCallback: SupplyDocumentReasonClickListener? = null,
    var isVisible: Boolean? = true
) {

    enum class SupplyDocumentReasonFragmentType {
        VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT,
        VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON,
        VIEW_DOCUMENT_REASON_TITLE,
        VIEW_DOCUMENT_REASON_ITEM_REASON
    }

    /**
     * Click and text-change events both go through this one listener, so every implementation must
     * define both methods.
     */
    interface SupplyDocumentReasonClickListener {
        fun onFieldClicked()
        fun onInputFieldChanged(fieldValue: String?)
    }

}
