/*
 * Bundles a view type from a fixed enum, an untyped payload of type Any, a divider flag and an
 * optional click callback into one value. Only viewType is var, so it can change after creation.
 * As a data class, equality also compares the callback, so instances holding different lambda
 * objects are unequal.
 */
package ru.calvotor.darkstore.app.presentation.adapter.items

data class MainFragmentField(
    var viewType: MainViewType,
    val data: Any,
    val hasDivider: Boolean,
    val callback: FieldClickCallback? = null,
) {
    /**
     * A fun interface, so callers can supply a lambda; a null callback leaves the field without a
     * click action.
     */
    fun interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class MainViewType {
        VIEW_MAIN_HEADER,
        VIEW_MAIN_ORDERS_SUBTITLE,
        VIEW_MAIN_TASKS_SUBTITLE,
        VIEW_MAIN_GOODS_SUBTITLE,
        VIEW_MAIN_DEMO_SUBTITLE,
        VIEW_MAIN_PICKING_BTN,
        VIEW_MAIN_ACCEPTANCE_BTN,
        VIEW_MAIN_DELIVERY_BTN,
        VIEW_MAIN_DELIVERY_DISABLED_BTN,
        VIEW_MAIN_SELF_PICKUP_BTN,
        VIEW_MAIN_HUB_DELIVERY_BTN,
        VIEW_MAIN_ADMIN_BTN,
        VIEW_MAIN_DEMO_UI_BTN,
        VIEW_MAIN_SUPPLY_BTN,
        VIEW_MAIN_WRITE_OFF_BTN,
        VIEW_MAIN_SHIPMENT_BTN,
        VIEW_MAIN_NIGHTLY_INVENTORY_BTN,
        VIEW_MAIN_DEBUG_INFO
    }
}
