/*
 * Contract for the supply defect review workflow: listing active tasks, starting, reading,
 * observing, refetching and finishing a task, and recording review outcomes for each product. Each
 * product-level change takes a taskVersion with the task id and returns a SupplyDefectTask, so
 * callers can replace their copy of the task after every step.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask

interface SupplyDefectRepository {

    suspend fun getActiveTaskList(): List<SupplyDefectCompactTask>

    suspend fun startTask(taskId: String): SupplyDefectTask

    suspend fun getTask(taskId: String): SupplyDefectTask

    suspend fun getTaskFlowUpdates(taskId: String): Flow<SupplyDefectTask>

    suspend fun forceFetchTask(taskId: String): SupplyDefectTask

    /**
     * The result is typed Any, so callers learn only whether the call completed or threw, and get
     * no typed task data back.
     */
    suspend fun finishTask(taskId: String, taskVersion: Int): Any

    suspend fun setProductReviewWithoutDefects(
        taskId: String,
        productId: String,
        taskVersion: Int
    ): SupplyDefectTask

    suspend fun upsertProductDefectiveQuantity(
        taskId: String,
        productId: String,
        taskVersion: Int,
        quantity: Int,
        defectReasonId: String
    ): SupplyDefectTask

    suspend fun upsertProductDefectiveWithPart(
        taskId: String,
        productId: String,
        taskVersion: Int,
        imageIds: List<String>,
        defectReasonId: String,
        parts: List<SupplyDefectProductPart>
    ): SupplyDefectTask

    suspend fun cancelProductReview(
        taskId: String,
        productId: String,
        taskVersion: Int
    ): SupplyDefectTask

    /**
     * CalibrateWeightProductUseCase treats the returned String as a product id and passes it to
     * the product repository.
     */
    suspend fun calibrateWeightProduct(
        taskId: String,
        prefix: String,
        code: String,
        weight: Int
    ): String
}
