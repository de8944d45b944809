/*
 * Suspending contract for inventory task work: loading, starting planned or custom tasks, scanning
 * and recording products, then cancelling or finishing. Most calls return the resulting
 * InventoryTask, while finishing returns an InventoryTaskFinish summary with counts instead.
 */
package ru.calvotor.darkstore.featureinventory.domain.repository

import ru.calvotor.darkstore.featureinventory.domain.model.InventoryCompactTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryScannedProduct
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskFinish

interface InventoryRepository {
    suspend fun getInventoryTask(
        inventoryTaskId: String
    ): InventoryTask

    /**
     * Planned tasks are started by an existing id, while custom tasks below need no id.
     */
    suspend fun startPlannedInventoryTask(
        inventoryTaskId: String
    ): InventoryTask

    suspend fun startCustomInventoryTask(): InventoryTask

    suspend fun getActiveInventoryTasks(): List<InventoryCompactTask>

    suspend fun scanInventoryProduct(
        taskId: String,
        productId: String
    ): InventoryScannedProduct

    /**
     * The three custom-task posts differ only in payload: a plain quantity here, or weight or
     * piece parts below, and each also takes productVersion.
     */
    suspend fun postSpecificProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        quantityInventoried: Int,
        productVersion: Int
    ): InventoryTask

    suspend fun postWeightProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        productParts: ArrayList<InventoryProductWeightPart>,
        productVersion: Int
    ): InventoryTask

    suspend fun postPieceProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        productParts: ArrayList<InventoryProductPiecePart>,
        productVersion: Int
    ): InventoryTask

    /**
     * Out-of-stock posting takes only the task and product ids, with no quantity or version.
     */
    suspend fun postOutOfStockProductInventoryTask(
        taskId: String,
        productId: String
    ): InventoryTask

    suspend fun cancelInventoryTask(
        inventoryTaskId: String
    ): InventoryTask

    suspend fun finishInventoryTask(
        inventoryTaskId: String
    ): InventoryTaskFinish

    suspend fun removeProductFromCustomInventoryTask(inventoryTaskId: String, productId: String): InventoryTask
}
