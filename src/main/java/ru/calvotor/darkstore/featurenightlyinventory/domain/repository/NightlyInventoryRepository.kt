/*
 * Declares the suspending data operations for nightly inventory. These cover listing a store's
 * tasks; loading, starting and finishing a task; recording counted quantities, product parts and
 * weight calibration; and reading or editing an iteration's uncounted products and discrepancies.
 * Task-level writes take a task id and a product id and return a NightlyInventoryTask.
 * Iteration-level calls are keyed by an iteration id. Only getNightlyInventoryTask returns a Flow;
 * every other call yields a single value.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryCalibrateWeightProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationDiscrepancies
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterations
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryNotInventoriedProducts
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductCountResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductParts
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductQuantity
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryWeightProductCalibration

interface NightlyInventoryRepository {
    /**
     * This call is keyed by store id. It returns list items rather than full tasks.
     */
    suspend fun getNightlyInventoryTasksList(storeId: String): List<NightlyInventoryTaskListItem>

    /**
     * This suspends and then returns a Flow, so callers collect task values.
     * fetchNightlyInventoryTask instead returns one task directly.
     */
    suspend fun getNightlyInventoryTask(taskId: String): Flow<NightlyInventoryTask>

    suspend fun startNightlyInventoryTask(taskId: String): NightlyInventoryTask

    suspend fun fetchNightlyInventoryTask(taskId: String): NightlyInventoryTask

    suspend fun addNightlyInventoryProductParts(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductParts,
    ): NightlyInventoryTask

    /**
     * No task or product id is passed here; the products travel inside the request.
     */
    suspend fun calibrateWeightProduct(
        request: NightlyInventoryWeightProductCalibration,
    ): NightlyInventoryCalibrateWeightProduct

    /**
     * This has the same parameters and return type as editProductQuantity, so only the chosen
     * method distinguishes adding a quantity from editing one.
     */
    suspend fun addProductQuantity(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductQuantity,
    ): NightlyInventoryTask

    /**
     * This finishes one task. finishNightlyRevisionIteration is the iteration-level counterpart.
     */
    suspend fun finishNightlyRevisionTask(taskId: String): NightlyInventoryTask

    suspend fun getNightlyInventoryNotInventoriedProducts(iterationId: String): NightlyInventoryNotInventoriedProducts

    suspend fun editProductQuantity(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductQuantity,
    ): NightlyInventoryTask

    /**
     * This returns NightlyInventoryIterations, not a single task.
     */
    suspend fun finishNightlyRevisionIteration(iterationId: String): NightlyInventoryIterations

    suspend fun getNightlyInventoryIterationProduct(
        iterationId: String,
        productId: String,
    ): NightlyInventoryIterationProduct

    /**
     * This returns a count result for one product. getNightlyInventoryIterationProduct returns the
     * product itself.
     */
    suspend fun getNightlyInventoryIterationProductDiscrepancy(
        iterationId: String,
        productId: String,
    ): NightlyInventoryProductCountResult

    /**
     * The quantity here is a bare Int, unlike the request object used by the task-level edits.
     */
    suspend fun editProductDiscrepancy(
        iterationId: String,
        productId: String,
        quantity: Int,
    ) : NightlyInventoryIterationProduct

    /**
     * This covers the whole iteration, while getNightlyInventoryIterationProductDiscrepancy
     * targets one product.
     */
    suspend fun getNightlyInventoryIterationDiscrepancies(
        iterationId: String
    ): NightlyInventoryIterationDiscrepancies
}
