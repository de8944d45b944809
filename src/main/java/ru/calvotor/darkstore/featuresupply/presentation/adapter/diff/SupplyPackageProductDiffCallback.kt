/*
 * Tells RecyclerView's DiffUtil how rows of a supply package task list changed between two lists
 * of fields. Rows must first share a view type, and product, defect and discrepancy rows must also
 * share product id and package id. Any other two rows of the same type count as the same row.
 * Contents are compared by value equality, and when enabled, product and defect rows get an
 * animation payload saying whether their tracked quantity rose or fell.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.AnimationTypeProductItem
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageAnimationProductPayload
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType

/**
 * With generateChangePayload left at false, getChangePayload returns null, so DiffUtil rebinds
 * changed rows without a payload.
 */
class SupplyPackageProductDiffCallback(
    private val oldItems: List<SupplyPackageTaskFragmentField>,
    private val newItems: List<SupplyPackageTaskFragmentField>,
    private val generateChangePayload: Boolean = false
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Rows of different view types never match, whatever their values hold.
        if (oldItem.viewType != newItem.viewType) {
            return false
        }

        // For the three product view types the value must be a SupplyPackageTaskProduct, or the
        // cast throws; rows of any other type match on type alone, so only areContentsTheSame
        // tells them apart.
        return if (oldItem.viewType === SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_ITEM ||
            oldItem.viewType === SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM ||
            oldItem.viewType === SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM
        ) {
            val oldProduct = oldItem.value as SupplyPackageTaskProduct
            val newProduct = newItem.value as SupplyPackageTaskProduct

            oldProduct.productInfo.productId == newProduct.productInfo.productId &&
                oldProduct.packageId == newProduct.packageId
        } else true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so it relies entirely
        // on the equals of the row values.
        return oldItem.value == newItem.value
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        if (!generateChangePayload) return null
        val newItem = newItems[newItemPosition]

        // Discrepancy rows match in areItemsTheSame but get no payload here, so they are rebound
        // without one.
        return if (newItem.viewType === SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_ITEM ||
            newItem.viewType === SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM
        ) {
            val oldProduct =
                oldItems[oldItemPosition].value as SupplyPackageTaskProduct
            val newProduct =
                newItems[newItemPosition].value as SupplyPackageTaskProduct

            // Product rows compare accepted quantity, defect rows compare defective quantity
            val acceptedQuantityChanged = if (newItem.viewType === SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_ITEM) {
                // An equal quantity counts as an increase: old 3 and new 5 gives INCREASE_ANIMATE,
                // old 5 and new 3 gives DECREASE_ANIMATE, and 4 against 4 gives INCREASE_ANIMATE.
                oldProduct.acceptedQuantity <= newProduct.acceptedQuantity
            } else {
                oldProduct.defectiveQuantity <= newProduct.defectiveQuantity
            }

            val changeType = if (acceptedQuantityChanged) {
                AnimationTypeProductItem.INCREASE_ANIMATE
            } else {
                AnimationTypeProductItem.DECREASE_ANIMATE
            }
            // The payload carries the new product together with the animation direction.
            SupplyPackageAnimationProductPayload(
                newProduct,
                changeType
            )
        } else null
    }
}
