/*
 * Pairs one of two post-processing view types with a nullable value and an optional click
 * callback.
 */
package app.obvorio.featureorder.presentation.adapter.item

internal data class DeliveryPostProcessingFragmentField(
    val viewType: ViewType,
    val value: Any?,
    val clickCallback: FieldClickCallback? = null
) {
    enum class ViewType {
        VIEW_DELIVERY_HEADER,
        VIEW_DELIVERY_WAREHOUSE_ADDRESS,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
