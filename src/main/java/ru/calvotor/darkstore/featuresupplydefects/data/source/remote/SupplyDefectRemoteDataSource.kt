/*
 * Turns supply-defect task actions into calls on SupplyDefectApi. Where the endpoint takes a body,
 * a method first copies its arguments into a request object. It then makes exactly one API call
 * and returns whatever the inherited parseResult yields for that call's result. Every write method
 * except calibrateWeightProduct sends a taskVersion, which the caller must supply. The class keeps
 * no state between calls beyond the api reference, so the methods can be called in any order.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.CalibrateWeightProductRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.CancelProductReviewRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.FinishSupplyDefectTaskRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductDefectiveRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductPartRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductWithPartsRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductWithoutDefectRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.CalibrateWeightProductResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectCompactTaskResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse

/**
 * Extends RemoteDataSourceParser only to use its parseResult; api is the sole field.
 */
class SupplyDefectRemoteDataSource(private val api: SupplyDefectApi) : RemoteDataSourceParser() {

    suspend fun calibrateWeightProduct(
        taskId: String,
        prefix: String,
        code: String,
        weight: Int
    ): CalibrateWeightProductResponse {
        // Callers must pass the weight in grams, since it goes straight into weightInGrams; for
        // example, 1.5 kg must be passed as 1500. prefix and code are renamed to pluPrefix and
        // pluCode.
        val requestBody = CalibrateWeightProductRequest(
            pluPrefix = prefix,
            pluCode = code,
            weightInGrams = weight,
        )
        return parseResult(api.calibrateWeightProduct(taskId, requestBody))
    }

    suspend fun cancelProductReview(
        taskId: String,
        productId: String,
        taskVersion: Int,
    ): SupplyDefectTaskResponse {
        // The body carries only the version, while productId travels as a separate API argument.
        val requestBody = CancelProductReviewRequest(
            taskVersion = taskVersion,
        )
        return parseResult(api.cancelProductReviewSupplyDefect(taskId, productId, requestBody))
    }

    suspend fun finishTask(
        taskId: String,
        taskVersion: Int
    ) {
        val requestBody = FinishSupplyDefectTaskRequest(taskVersion = taskVersion)
        // The parseResult value is dropped, so only success or failure of the call matters and no
        // task comes back after finishing.
        parseResult(api.finishTaskSupplyDefect(taskId, requestBody))
    }

    /**
     * Unwraps the parsed response and returns only its tasks list of compact task entries, not
     * full task responses.
     */
    suspend fun getActiveTask(): List<SupplyDefectCompactTaskResponse> {
        return parseResult(api.getActiveTasksSupplyDefect()).tasks
    }

    /**
     * Reads a task by id alone, with no request body and no version.
     */
    suspend fun getTask(taskId: String): SupplyDefectTaskResponse {
        return parseResult(api.getTaskSupplyDefect(taskId))
    }

    /**
     * Like getTask, this sends only the task id.
     */
    suspend fun startTask(taskId: String): SupplyDefectTaskResponse {
        return parseResult(api.startTaskSupplyDefect(taskId))
    }

    suspend fun upsertProductDefective(
        taskId: String,
        productId: String,
        taskVersion: Int,
        quantity: Int,
        defectReasonId: String
    ): SupplyDefectTaskResponse {
        // Records a plain defect as one quantity with one reason id, unlike the parts variant
        // below.
        val requestBody = UpsertProductDefectiveRequest(
            taskVersion = taskVersion,
            quantity = quantity,
            defectReasonId = defectReasonId,
        )
        return parseResult(
            api.upsertProductDefectSupplyDefect(
                taskId,
                productId,
                requestBody
            )
        )
    }

    suspend fun upsertProductDefectiveWithPart(
        taskId: String,
        productId: String,
        taskVersion: Int,
        imageIds: List<String>,
        defectReasonId: String,
        parts: List<UpsertProductPartRequest>
    ): SupplyDefectTaskResponse {
        // Sends no quantity; the defect is described instead by image ids and a list of parts, all
        // under one shared reason id.
        val requestBody = UpsertProductWithPartsRequest(
            taskVersion = taskVersion,
            imageIds = imageIds,
            defectReasonId = defectReasonId,
            parts = parts,
        )
        return parseResult(
            api.upsertProductDefectWithPartsSupplyDefect(taskId, productId, requestBody)
        )
    }

    suspend fun upsertProductWithoutDefect(
        taskId: String,
        productId: String,
        taskVersion: Int
    ): SupplyDefectTaskResponse {
        // Only the version is sent; the product's no-defect state is expressed by which API call
        // is chosen, not by any body field.
        val requestBody = UpsertProductWithoutDefectRequest(
            taskVersion = taskVersion,
        )
        return parseResult(
            api.upsertProductWithoutDefectSupplyDefect(
                taskId,
                productId,
                requestBody
            )
        )
    }
}
