/*
 * Holds one row of the package picking list: a view type, an untyped value and an optional click
 * callback. Since this is a plain class, instances compare by identity.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

class PackagePickingFragmentField(
    var viewType: PackagePickingViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    enum class PackagePickingViewType {
        VIEW_PACKAGE_PICKING_HEADER,
        VIEW_PACKAGE_PICKING_TEMP_MODE,
        VIEW_PACKAGE_PICKING_ITEM,
        VIEW_PACKAGE_COMMENT,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
