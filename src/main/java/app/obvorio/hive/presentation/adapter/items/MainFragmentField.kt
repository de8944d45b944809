/*
 * Describes one row of the main screen list: its view type, an untyped value the adapter casts to
 * Int, and an optional callback fired on click; enum ordinals double as view type numbers.
 */
package app.obvorio.hive.presentation.adapter.items

data class MainFragmentField(
    var viewType: MainViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    enum class MainViewType {
        VIEW_MAIN_HEADER,
        VIEW_MAIN_PICKING_BTN,
        VIEW_MAIN_DELIVERY_BTN,
        VIEW_MAIN_HUB_DELIVERY_BTN,
        VIEW_MAIN_ADMIN_BTN,
        VIEW_MAIN_DEMO_BTN,
        VIEW_MAIN_SUPPLY_BTN,
        VIEW_MAIN_WRITE_OFF_BTN,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
