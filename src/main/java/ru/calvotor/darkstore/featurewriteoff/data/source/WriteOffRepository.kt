/*
 * Defines the suspend operations the write-off feature uses to read and change write-off tasks,
 * their products and reason catalogues. Reads take task or product ids. Most post and delete calls
 * return the resulting WriteOffTask, while the stock check returns parts and calibration returns
 * its own model.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.corenetwork.model.Response

import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffStocksProduct
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffWeightProductCalibration

interface WriteOffRepository {
    /**
     * Unlike fetchWriteOffTask, the task arrives as a Flow of Response values to collect rather
     * than as one returned WriteOffTask.
     */
    suspend fun getWriteOffTask(taskId: String): Flow<Response<WriteOffTask>>
    suspend fun fetchWriteOffTask(taskId: String): WriteOffTask
    suspend fun getWriteOffProductStocks(taskId: String, productId: String): WriteOffStocksProduct
    suspend fun getWriteOffActiveTasks(): WriteOffActiveTasksCollection
    /**
     * Reasons depend on the task type passed in. getWriteOffResponsibleStorageReasons takes no
     * type but returns the same WriteOffCategories model.
     */
    suspend fun getWriteOffReasonsByType(taskType: WriteOffTaskType): WriteOffCategories
    suspend fun getWriteOffResponsibleStorageReasons(): WriteOffCategories
    suspend fun deleteWriteOffProductFromTask(taskId: String, productId: String): WriteOffTask
    suspend fun postWriteOffCustomTask(): WriteOffTask
    suspend fun postWriteOffTaskStart(taskId: String): WriteOffTask
    suspend fun postWriteOffCancelTask(taskId: String): WriteOffTask
    suspend fun postWriteOffTaskFinish(taskId: String): WriteOffTask
    /**
     * Takes the weight parts of one product in a task and returns a list of the same item type,
     * not an updated WriteOffTask.
     */
    suspend fun postWeightProductPartStocksCheck(
        taskId: String,
        productId: String,
        parts: List<WriteOffProductWeightPartItem>
    ): List<WriteOffProductWeightPartItem>
    suspend fun postWriteOffProductWeight(
        taskId: String,
        productId: String,
        weights: List<WriteOffProductWeightPartItem>,
        writeOffReason: String
    ): WriteOffTask
    /**
     * nonPartQuantity and writeOffIngredients are nullable, so a caller may omit either one, while
     * parts and writeOffReasonId are always required.
     */
    suspend fun postWriteOffProductPiece(
        taskId: String,
        productId: String,
        parts: List<WriteOffProductPiecePartItem>,
        writeOffReasonId: String,
        nonPartQuantity: Int?,
        writeOffIngredients: Int?
    ): WriteOffTask
    /**
     * weightInGrams is a whole number of grams, so 1.5 kg is passed as 1500.
     */
    suspend fun postWriteOffWeightProductCalibration(
        taskId: String,
        prefix: String,
        code: String,
        weightInGrams: Int
    ): WriteOffWeightProductCalibration
}
