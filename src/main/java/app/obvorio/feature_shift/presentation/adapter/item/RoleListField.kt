/*
 * Wraps one role list row with its single view type, an untyped value, and optional click and
 * extra callbacks.
 */
package app.obvorio.feature_shift.presentation.adapter.item

data class RoleListField(
    var viewType: RoleViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class RoleViewType {
        VIEW_ROLE_ITEM,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
