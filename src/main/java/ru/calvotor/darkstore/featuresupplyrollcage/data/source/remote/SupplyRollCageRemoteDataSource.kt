/*
 * Wraps a roll-cage supply API: every suspend method makes exactly one api call, hands the result
 * to the inherited parseResult and returns what that yields. Most methods return the task as a
 * SupplyTaskResponse. getHistoryRootTask instead converts the parsed consolidated tasks into
 * domain SupplyTaskCompleted objects. Some methods first wrap their arguments in request objects.
 * The class holds no state beyond the api reference and enforces no call order.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.EditConsolidatedContainerRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.EditRollCageProductRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.RollCageEvaluationRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.StartRollCageTaskRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.EvaluationResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.SupplyRootRollCageTaskDiscrepancyResponse

/**
 * The api is the only dependency; parseResult comes from RemoteDataSourceParser and is shared by
 * every method here.
 */
class SupplyRollCageRemoteDataSource(private val api: SupplyRollCageApi) : RemoteDataSourceParser() {

    suspend fun getTask(
        taskId: String
    ): SupplyTaskResponse =
        parseResult(api.getRollCageTask(taskId))

    suspend fun getRootTask(taskId: String): SupplyTaskResponse =
        parseResult(api.getRootSupplyTask(taskId))

    suspend fun getRootTaskDiscrepancy(
        taskId: String,
    ): SupplyRootRollCageTaskDiscrepancyResponse =
        parseResult(api.getRootSupplyTaskDiscrepancy(taskId))

    /**
     * Each entry of consolidatedTasks is mapped one-to-one through SupplyDtoAdapter, so order and
     * count are kept and an empty list yields an empty result.
     */
    suspend fun getHistoryRootTask(taskId: String): List<SupplyTaskCompleted> =
        parseResult(api.getHistoryRootSupplyTask(taskId)).consolidatedTasks.map { SupplyDtoAdapter.createSupplyCompletedTask(it) }

    suspend fun editDocumentNumber(
        taskId: String,
        documentNumber: String,
    ): SupplyTaskResponse = parseResult(api.editDocumentNumber(taskId, documentNumber))

    /**
     * A single part is passed to the api as is, while editRollCageProduct wraps a whole list of
     * parts in a request body.
     */
    suspend fun acceptRollCageProduct(
        taskId: String,
        productId: String,
        part: ProductPartRequest
    ): SupplyTaskResponse =
        parseResult(api.acceptRollCageProduct(taskId, productId, part))

    suspend fun unacceptRollCageProduct(
        taskId: String,
        productId: String
    ): SupplyTaskResponse =
        parseResult(api.unacceptRollCageProduct(taskId, productId))
    /**
     * The parts list is wrapped unchecked in EditRollCageProductRequest, so an empty list is sent
     * unchanged.
     */
    suspend fun editRollCageProduct(
        taskId: String,
        productId: String,
        parts: List<ProductPartRequest>
    ): SupplyTaskResponse =
        parseResult(api.editRollCageProduct(taskId, productId, EditRollCageProductRequest(parts)))

    /**
     * A null isWrappingDamaged is not replaced by a default and goes into StartRollCageTaskRequest
     * as null.
     */
    suspend fun startRollCageTask(
        taskId: String,
        isWrappingDamaged: Boolean?
    ): SupplyTaskResponse =
        parseResult(api.startRollCageTask(taskId, StartRollCageTaskRequest(isWrappingDamaged)))

    suspend fun dismissRollCageTask(
        taskId: String
    ): SupplyTaskResponse = parseResult(api.dismissRollCageTask(taskId))

    suspend fun finishRollCageTask(
        taskId: String
    ): SupplyTaskResponse = parseResult(api.finishRollCageTask(taskId))

    suspend fun commitRollCageTaskDiscrepancy(
        taskId: String
    ): SupplyTaskResponse = parseResult(api.commitRollCageTaskDiscrepancy(taskId))

    suspend fun editConsolidatedContainersInfo(
        taskId: String,
        request: EditConsolidatedContainerRequest,
    ): SupplyTaskResponse = parseResult(api.editConsolidatedContainersInfo(taskId, request))

    suspend fun upsertEvaluationSupply(
        taskId: String,
        request: RollCageEvaluationRequest,
    ): SupplyTaskResponse = parseResult(api.upsertEvaluationSupply(taskId, request))

    /**
     * Takes no task id, so the reasons it returns do not depend on any one task.
     */
    suspend fun getEvaluationReasons(): EvaluationResponse = parseResult(api.getEvaluationReasons())
}
