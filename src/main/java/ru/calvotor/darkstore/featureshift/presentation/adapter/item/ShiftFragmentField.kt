/*
 * Describes one row of the shift screen list. Type selects among nine row kinds and value carries
 * untyped content.
 */
package ru.calvotor.darkstore.featureshift.presentation.adapter.item

data class ShiftFragmentField(
    var type: ShiftViewType,
    var value: Any,
    val callback: FieldClickCallback? = null,
    val linkClickCallback: FieldLinkClickCallback? = null,
    val fieldCallback: Any? = null
) {

    enum class ShiftViewType {
        VIEW_SHIFT_SHIFT,
        VIEW_SHIFT_LOCATION,
        VIEW_SHIFT_ROLE,
        VIEW_SHIFT_TRANSPORT,
        VIEW_SHIFT_SETTINGS,
        VIEW_SHIFT_SUPPORT_CHAT,
        VIEW_SHIFT_LOGOUT,
        VIEW_SHIFT_PHONE_NUMBER,
        VIEW_SHIFT_CONDITIONS
    }

    /**
     * Handles plain row clicks, with no argument.
     */
    fun interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Separate from FieldClickCallback, so a row can report the link String that was clicked.
     */
    fun interface FieldLinkClickCallback {
        fun onFieldClicked(link: String)
    }
}
