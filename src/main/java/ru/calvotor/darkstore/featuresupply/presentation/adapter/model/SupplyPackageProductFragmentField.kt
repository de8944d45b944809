/*
 * Describes one product adapter row: ViewType chooses its kind, value holds untyped content,
 * callback is an optional no-argument action, and fieldCallback has GoodsPartDatesViewHolder's
 * part-item callback type.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder

data class SupplyPackageProductFragmentField(
    val viewType: ViewType,
    val value: Any,
    val callback: (() -> Unit)? = null,
    val fieldCallback: GoodsPartDatesViewHolder.PartItemViewCallback? = null
) {

    enum class ViewType {
        PRODUCT_BARCODE,
        PRODUCT_NAME,
        PRODUCT_PACKAGE_SIZE,
        PRODUCT_PART,
        HINT
    }

}
