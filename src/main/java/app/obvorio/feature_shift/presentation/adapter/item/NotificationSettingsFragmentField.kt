/*
 * Describes one row of a notification settings list: a view type that picks its layout, an untyped
 * value, and optional click and field callbacks for the screen.
 */
package app.obvorio.feature_shift.presentation.adapter.item

data class NotificationSettingsFragmentField(
    var viewType: ViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class ViewType {
        VIEW_SUBHEADER,
        VIEW_NOTICE_TITLE,
        VIEW_BACKGROUND_BTN,
        VIEW_NOTIFICATION_BTN,
        VIEW_SCREEN_TITLE,
        VIEW_AUTO_MODE_SWITCH,
        VIEW_NIGHT_MODE_SWITCH,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
