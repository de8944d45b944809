/*
 * Holds a view type, an untyped value and an optional click callback for an unpack row; as a plain
 * class rather than a data class, two instances are equal only when they are the same object.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

class PickupPackageUnpackFragmentField(
    var viewType: PickupPackageViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class PickupPackageViewType {
        VIEW_PICKUP_PACKAGE_UNPACK_HEADER,
        VIEW_PICKUP_PACKAGE_UNPACK_ITEM,
    }
}
