/*
 * Pairs one of four package picking view types with an untyped value and an optional click
 * callback.
 */
package app.obvorio.featureorder.presentation.adapter.item

/**
 * Not a data class, so two fields with equal contents still compare unequal.
 */
class PackagePickingFragmentField(
    var viewType: PackagePickingViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class PackagePickingViewType {
        VIEW_PACKAGE_PICKING_HEADER,
        VIEW_PACKAGE_PICKING_SUBHEADER,
        VIEW_PACKAGE_PICKING_ITEM,
        VIEW_PACKAGE_COMMENT,
    }
}
