/*
 * Lets DiffUtil compare old and new task screen field lists. Fields of different viewType are
 * never the same item. Product items match by product id, and any other field matches any field of
 * its own type. Contents are judged by equality of the field values.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil

import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsTaskFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectsProductItem

class TaskDiffUtilCallback(
    private val oldItems: List<SupplyDefectsTaskFragmentField>,
    private val newItems: List<SupplyDefectsTaskFragmentField>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val pair = Pair(oldItems[oldItemPosition], newItems[newItemPosition])

        if (pair.first.viewType != pair.second.viewType) return false

        return when (pair.first.viewType) {
            // Product items are the same when they refer to the same product
            SupplyDefectsTaskFragmentField.ViewType.PRODUCT_ITEM -> {
                // Both casts throw ClassCastException if a PRODUCT_ITEM field holds a value that
                // is not a SupplyDefectsProductItem.
                val productItemFirst = pair.first.value as SupplyDefectsProductItem
                val productItemSecond = pair.second.value as SupplyDefectsProductItem

                productItemFirst.productInfo.productId == productItemSecond.productInfo.productId
            }
            else -> {
                // Non-product fields are matched by type alone, so at most one field of each such
                // type can be told apart.
                true
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val pair = Pair(oldItems[oldItemPosition], newItems[newItemPosition])

        // Since products are matched by id, a product whose value changed is rebound in place
        // rather than removed and inserted.
        return pair.first.value == pair.second.value
    }
}
