/*
 * Row model for the admin order list: viewType picks the row layout, value holds that row's data
 * untyped, and both callbacks are optional.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class AdminListFragmentField(
    var viewType: AdminListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class AdminListViewType {
        VIEW_ORDER_LIST_HEADER,
        VIEW_ORDER_LIST_SUBHEADER,
        VIEW_ORDER_LIST_ORDER_TASK,
        VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED
    }
}
