/*
 * One post-processing row; value is nullable and there is no fieldCallback, so a row may carry
 * nothing beyond its kind.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class DeliveryPostProcessingFragmentField(
    val viewType: ViewType,
    val value: Any?,
    val clickCallback: FieldClickCallback? = null
) {
    enum class ViewType {
        VIEW_DELIVERY_HEADER,
        VIEW_DELIVERY_WAREHOUSE_ADDRESS
    }

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
