/*
 * Describes a role list row with untyped value and optional callbacks.
 */
package ru.calvotor.darkstore.featureshift.presentation.adapter.item

data class RoleListField(
    var viewType: RoleViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    @Suppress("EnumEntryName", "EnumNaming")
    enum class RoleViewType {
        VIEW_ROLE_ITEM
    }

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
