/*
 * Exposes the write-off feature's remote calls as suspend functions. Each one calls the matching
 * WriteOffApi method with its arguments unchanged, then hands the result to parseResult, inherited
 * from RemoteDataSourceParser, which yields the declared response model. Task actions (start,
 * finish, cancel, product edits) return the task model. Lookups, calibration and stock checks
 * return their own response types. The class holds no state other than the api.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductPieceRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductWeightRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffWeightProductCalibrationRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffWeightProductStocksCheckRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffActiveTasksResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffStocksProductResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffWeightProductCalibrationResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffWeightProductStocksCheckResponse

/**
 * The api is a public constructor property and every method goes through it, so request building
 * lives in WriteOffApi and this class adds only result parsing.
 */
class WriteOffRemoteDataSource(
    val api: WriteOffApi
) : RemoteDataSourceParser() {

    /**
     * The api call is evaluated as parseResult's argument, so parsing only ever sees the finished
     * call result.
     */
    suspend fun getWriteOffActiveTasks(): WriteOffActiveTasksResponse = parseResult(
        api.getWriteOffActiveList()
    )

    suspend fun getWriteOffResponsibleStorageReasons(): WriteOffCategoriesResponse = parseResult(
        api.getWriteOffResponsibleStorageReasons()
    )

    /**
     * writeOffTaskType is forwarded as-is; no check of its value happens here.
     */
    suspend fun getWriteOffReasonsByType(writeOffTaskType: String): WriteOffCategoriesResponse = parseResult(
        api.getWriteOffReasonsByType(writeOffTaskType)
    )

    suspend fun getWriteOffTask(taskId: String): WriteOffTaskResponse = parseResult(
        api.getWriteOffTask(taskId)
    )

    suspend fun postWriteOffCancelTask(taskId: String): WriteOffTaskResponse = parseResult(
        api.postWriteOffCancelTask(taskId)
    )

    suspend fun postWriteOffCustomTask(): WriteOffTaskResponse = parseResult(
        api.postWriteOffCustomTask()
    )

    /**
     * Maps to api.postWriteOffStart, whose name differs from this method's.
     */
    suspend fun postWriteOffTaskStart(taskId: String): WriteOffTaskResponse = parseResult(
        api.postWriteOffStart(taskId)
    )

    suspend fun postWriteOffTaskFinish(taskId: String): WriteOffTaskResponse = parseResult(
        api.postWriteOffFinish(taskId)
    )

    suspend fun getWriteOffStocksProduct(
        taskId: String,
        productId: String
    ): WriteOffStocksProductResponse = parseResult(
        api.getWriteOffStocksProduct(taskId, productId)
    )

    /**
     * Removing a product yields the whole task response rather than a separate deletion result.
     */
    suspend fun deleteWriteOffProductFromTask(
        taskId: String,
        productId: String
    ): WriteOffTaskResponse = parseResult(
        api.deleteWriteOffProduct(taskId, productId)
    )

    suspend fun postWriteOffProductPiece(
        taskId: String,
        productId: String,
        params: WriteOffProductPieceRequest
    ): WriteOffTaskResponse = parseResult(
        api.postWriteOffProductPiece(taskId, productId, params)
    )

    /**
     * Takes only a task id with the request body, with no product id, unlike the other per-product
     * calls.
     */
    suspend fun postWriteOffWeightProductCalibration(
        taskId: String,
        request: WriteOffWeightProductCalibrationRequest
    ): WriteOffWeightProductCalibrationResponse = parseResult(
        api.postWriteOffWeightProductCalibration(taskId, request)
    )

    /**
     * Forwards to api.postWriteOffCustomProductWeight and returns the task response.
     */
    suspend fun postWriteOffProductWeight(
        taskId: String,
        productId: String,
        params: WriteOffProductWeightRequest,
    ): WriteOffTaskResponse = parseResult(
        api.postWriteOffCustomProductWeight(taskId, productId, params)
    )

    /**
     * Returns its own stock-check response type, not the task model.
     */
    suspend fun postWriteOffWeightProductStockCheck(
        taskId: String,
        productId: String,
        params: WriteOffWeightProductStocksCheckRequest,
    ): WriteOffWeightProductStocksCheckResponse = parseResult(
        api.postWriteOffWeightProductStockCheck(taskId, productId, params)
    )
}
