/*
 * Describes one phone settings list row by view type and untyped value, with an optional click
 * callback that takes no arguments.
 */
package ru.calvotor.darkstore.featureshift.presentation.adapter.item

data class PhoneSettingsField(
    var viewType: ViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null
) {
    @Suppress("EnumEntryName", "EnumNaming")
    enum class ViewType {
        VIEW_PHONE_SETTINGS_SUBHEADER,
        VIEW_PHONE_SETTINGS_ITEM,
        VIEW_PHONE_SETTINGS_INTERACT
    }

    /**
     * As a fun interface, it can be supplied as a lambda.
     */
    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
