/*
 * Holds one phone-settings row: one of three view types, an untyped value for that row, and an
 * optional click callback.
 */
package app.obvorio.feature_shift.presentation.adapter.item

data class PhoneSettingsField(
    var viewType: ViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null
) {
    enum class ViewType {
        VIEW_PHONE_SETTINGS_SUBHEADER,
        VIEW_PHONE_SETTINGS_ITEM,
        VIEW_PHONE_SETTINGS_INTERACT,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
