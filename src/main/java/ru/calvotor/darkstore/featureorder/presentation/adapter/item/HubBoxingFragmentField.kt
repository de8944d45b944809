/*
 * Tags an untyped value with a mutable ViewType and optional callbacks, and declares a typed
 * holder that groups a TemperatureMode with box strings, plus a swipe callback offering edit and
 * delete actions.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

data class HubBoxingFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    data class HubBoxingFieldValue(
        val temperatureMode: TemperatureMode,
        val boxes: List<String>,
    )

    interface FieldSwipeClickCallback {
        fun onFieldEditClicked()
        /**
         * The position is an Int supplied by the caller, and nothing here checks its range.
         */
        fun onFieldDeleteClicked(position: Int)
    }

    enum class ViewType {
        VIEW_HUB_PICKING_HEADER,
        VIEW_HUB_PICKING_SUBHEADER,
        VIEW_HUB_PICKING_BOXES,
        VIEW_HUB_PICKING_OVERSIZED,
        VIEW_HUB_PICKING_INTERACTION
    }
}
