/*
 * Describes one row of the courier pack pickup screen, where viewType picks among the header,
 * package informer, pickup code and destination kinds, and value carries the matching untyped
 * payload.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class DeliveryPickupCourierPackFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    enum class ViewType {
        VIEW_HEADER_DELIVERY_PICKUP_COURIER_PACK,

        VIEW_DELIVERY_COURIER_PACKAGE_INFORMER,

        VIEW_DELIVERY_PICKUP_CODE,

        VIEW_DELIVERY_FINISH_DESTINATION
    }

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
