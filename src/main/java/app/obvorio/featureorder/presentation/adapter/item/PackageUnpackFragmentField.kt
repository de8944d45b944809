/*
 * Holds one unpack row: a header or item view type, an untyped value and an optional click
 * callback.
 */
package app.obvorio.featureorder.presentation.adapter.item

class PackageUnpackFragmentField(
    var viewType: PackageUnpackViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class PackageUnpackViewType {
        VIEW_PACKAGE_UNPACK_HEADER,
        VIEW_PACKAGE_UNPACK_ITEM,
    }
}
