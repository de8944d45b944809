/*
 * Models one row of the shift screen: one of seven view types such as location, role, transport or
 * logout, an untyped value, and optional click and field callbacks.
 */
package app.obvorio.feature_shift.presentation.adapter.item

data class ShiftFragmentField(
    var viewType: ShiftViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class ShiftViewType {
        VIEW_SHIFT_SHIFT,
        VIEW_SHIFT_LOCATION,
        VIEW_SHIFT_ROLE,
        VIEW_SHIFT_TRANSPORT,
        VIEW_SHIFT_SETTINGS,
        VIEW_SHIFT_LOGOUT,
        VIEW_SHIFT_PHONE_NUMBER,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
