/*
 * Describes one row of the free couriers queue list as a header or item view type, an untyped
 * value and an optional click callback.
 */
package ru.calvotor.darkstore.featureemployees.presentation.adapter.item

data class FreeCouriersQueueField(
    val viewType: FreeCouriersQueueViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
) {
    enum class FreeCouriersQueueViewType {
        VIEW_COURIERS_QUEUE_HEADER, VIEW_COURIERS_QUEUE_ITEM
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
