/*
 * Parcelable result of finishing an inventory task, with an optional follow-up task id.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryTaskFinish(
    val newTaskId: String? = null,
    val changedStocksProductsCount: Int,
    val inventoriedProductsCount: Int,
    val notInventoriedProductsCount: Int
) : Parcelable {
    /**
     * True only if both hold; a new id with zero changed stocks gives false.
     */
    fun hasNewTaskForUser() : Boolean {
        return newTaskId !== null && changedStocksProductsCount > 0
    }
}
