/*
 * Enumerates the screens the feature can show and packs each, with its arguments, into a
 * FragmentStateBundle. The pack overloads differ only in how the Bundle is filled: passed in as
 * is, holding one planned-task flag, or holding a product card's task id, product data, flags and
 * optional tab type. Code that reads the Bundle must use the same keys.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import android.os.Bundle
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData

enum class FragmentState {
    LOADING_FAILED_FRAGMENT,
    NETWORK_LOADING_FAILED,
    ACTIVE_SHIFT_FAILED,
    TASK,
    INFO,
    PRODUCT_PARTS_CARD,
    SPECIFIC_PRODUCT_CARD,
    DISCREPANCY,
    PRODUCT_SEARCH,
    PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT;

    fun pack(
        bundle: Bundle? = null
    ) = FragmentStateBundle(
        fragmentName = this,
        bundle = bundle
    )

    /**
     * The flag goes under BUNDLE_IS_PLANNED_TASK, a key kept here rather than in
     * FragmentStateBundle.
     */
    fun pack(isPlannedTask: Boolean) = FragmentStateBundle(
        fragmentName = this,
        bundle = Bundle().apply {
            putBoolean(BUNDLE_IS_PLANNED_TASK, isPlannedTask)
        }
    )

    fun pack(
        taskId: String,
        productData: InventoryProductData,
        isOutOfStock: Boolean,
        isConfirmed: Boolean,
        inventoryTabType: TabType? = null
    ) = FragmentStateBundle(
        fragmentName = this,
        bundle = Bundle().apply {
            putString(FragmentStateBundle.Companion.INVENTORY_TASK_ID, taskId)
            putParcelable(FragmentStateBundle.Companion.INVENTORY_PRODUCT_DATA, productData)
            putBoolean(FragmentStateBundle.Companion.INVENTORY_PRODUCT_IS_OUT_OF_STOCK, isOutOfStock)
            putBoolean(FragmentStateBundle.Companion.INVENTORY_PRODUCT_IS_CONFIRMED, isConfirmed)
            // The tab type is stored as its name string; when it is null the key is left out
            // entirely.
            inventoryTabType?.let {
                putString(FragmentStateBundle.Companion.INVENTORY_TAB_TYPE, inventoryTabType.name)
            }
        }
    )

    companion object {
        const val BUNDLE_IS_PLANNED_TASK = "bundle_is_planned_task"
    }
}
