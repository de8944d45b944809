/*
 * Holds one unpacking-products row: a kind from UnpackViewType, untyped content and optional
 * callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * viewType is mutable yet counted in equals and hashCode, so changing it alters equality.
 */
data class UnpackProductsFragmentField(
    var viewType: UnpackViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null) {

    enum class UnpackViewType {
        VIEW_UNPACKING_HEADER,
        VIEW_UNPACK_STRATUM_COUNT_SUBHEADER,
        VIEW_UNPACKING_ITEM,
        VIEW_UNPACKING_NOTICE,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
