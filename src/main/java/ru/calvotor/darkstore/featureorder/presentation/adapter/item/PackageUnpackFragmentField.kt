/*
 * Holds one package unpack row: a view type, an untyped value and an optional click callback. It
 * is not a data class, so equality is by reference.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

class PackageUnpackFragmentField(
    var viewType: PackageUnpackViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    enum class PackageUnpackViewType {
        VIEW_PACKAGE_UNPACK_HEADER,
        VIEW_PACKAGE_UNPACK_TEMP_MODE,
        VIEW_PACKAGE_UNPACK_ITEM,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
