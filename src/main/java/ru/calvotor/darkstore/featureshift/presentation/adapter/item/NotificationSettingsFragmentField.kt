/*
 * Describes one row of the notification settings list: viewType picks the row layout, value holds
 * its untyped content, and an optional callback receives a Boolean when clicked.
 */
package ru.calvotor.darkstore.featureshift.presentation.adapter.item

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
        VIEW_EMULATE_BARCODE_SCANNER_SWITCH
    }

    /**
     * Unlike the other field callbacks, this one passes a Boolean to the handler.
     */
    interface FieldClickCallback  {
        fun onFieldClicked(value: Boolean)
    }
}
