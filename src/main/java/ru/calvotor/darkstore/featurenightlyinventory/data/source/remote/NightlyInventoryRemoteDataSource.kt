/*
 * Exposes the nightly inventory endpoints of NightlyInventoryApi as suspend functions that return
 * parsed response models. Every method makes one call on the api and passes its result to
 * parseResult, inherited from RemoteDataSourceParser, with true as the second argument. It returns
 * whatever parseResult yields, and only the task list call unwraps that further. The api reference
 * is the sole state, so calls share nothing and the code imposes no order between them. Any
 * sequence, such as starting a task before counting, is left to the caller or the server.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryProductPartsRequest
import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryProductQuantityRequest
import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryWeightProductCalibrationRequest
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryCalibrateWeightProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationDiscrepanciesResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationsResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryNotInventoriedProductsResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryProductCountResultResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskListItemResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse

/**
 * Nothing is cached, so each call goes to the api again. There is no try or catch here, so
 * whatever the api call or parseResult throws propagates to the caller.
 */
class NightlyInventoryRemoteDataSource(
    private val api: NightlyInventoryApi,
) : RemoteDataSourceParser() {

    /**
     * Reads items from the parsed wrapper, so callers get only the list and lose any other fields
     * the wrapper carries.
     */
    suspend fun getNightlyInventoryTasksList(storeId: String): List<NightlyInventoryTaskListItemResponse> =
        parseResult(api.getNightlyInventoryTasksList(storeId = storeId), true).items

    suspend fun getNightlyInventoryTask(taskId: String): NightlyInventoryTaskResponse =
        parseResult(api.getNightlyInventoryTask(taskId = taskId), true)

    suspend fun getNightlyInventoryIterationProduct(
        iterationId: String,
        productId: String,
    ): NightlyInventoryIterationProductResponse =
        parseResult(
            api.getNightlyInventoryIterationProduct(
                iterationId = iterationId,
                productId = productId,
            ),
            true
        )

    suspend fun getNightlyInventoryIterationDiscrepancies(
        iterationId: String,
    ): NightlyInventoryIterationDiscrepanciesResponse =
        parseResult(api.getNightlyInventoryIterationDiscrepancies(iterationId = iterationId), true)

    suspend fun getNightlyInventoryNotInventoriedProducts(
        iterationId: String,
    ): NightlyInventoryNotInventoriedProductsResponse =
        parseResult(api.getNightlyInventoryNotInventoriedProducts(iterationId = iterationId), true)

    suspend fun calibrateWeightProduct(
        request: NightlyInventoryWeightProductCalibrationRequest,
    ): NightlyInventoryCalibrateWeightProductResponse =
        parseResult(api.calibrateWeightProduct(request = request), true)

    /**
     * Despite the name, it calls the api's iteration product discrepancy endpoint and returns a
     * product count result model rather than a discrepancy model.
     */
    suspend fun getDiscrepancyForProduct(
        iterationId: String,
        productId: String,
    ): NightlyInventoryProductCountResultResponse =
        parseResult(
            api.getNightlyInventoryIterationProductDiscrepancy(
                iterationId = iterationId,
                productId = productId,
            ), true
        )

    /**
     * Wraps the bare quantity into a NightlyInventoryProductQuantityRequest here. By contrast,
     * addProductQuantity and editProductQuantity expect the caller to build that request.
     */
    suspend fun editProductDiscrepancy(
        iterationId: String,
        productId: String,
        quantity: Int,
    ): NightlyInventoryIterationProductResponse =
        parseResult(
            api.editProductDiscrepancy(
                iterationId = iterationId,
                productId = productId,
                request = NightlyInventoryProductQuantityRequest(quantity),
            ), true
        )

    suspend fun startNightlyInventoryTask(taskId: String): NightlyInventoryTaskResponse =
        parseResult(api.startNightlyInventoryTask(taskId = taskId), true)

    /**
     * Finishing an iteration yields the iterations model, whereas finishing the whole task through
     * finishNightlyRevisionTask yields the task model.
     */
    suspend fun finishNightlyRevisionIteration(iterationId: String): NightlyInventoryIterationsResponse =
        parseResult(api.finishNightlyRevisionIteration(iterationId = iterationId), true)

    suspend fun finishNightlyRevisionTask(taskId: String): NightlyInventoryTaskResponse =
        parseResult(api.finishNightlyRevisionTask(taskId = taskId), true)

    /**
     * Arguments reach the api by position, not by name as in the methods above. If the api's
     * parameter order changed, taskId and productId, both String, would be swapped without a
     * compile error.
     */
    suspend fun addProductQuantity(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductQuantityRequest,
    ): NightlyInventoryTaskResponse =
        parseResult(
            api.addProductQuantity(taskId, productId, request),
            true,
        )

    /**
     * Same positional passing as addProductQuantity, so the same parameter order must hold in the
     * api.
     */
    suspend fun editProductQuantity(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductQuantityRequest,
    ): NightlyInventoryTaskResponse =
        parseResult(
            api.editProductQuantity(taskId, productId, request),
            true,
        )

    /**
     * Also passed by position; the parts request is forwarded unchanged and the updated task model
     * is returned.
     */
    suspend fun addNightlyInventoryProductParts(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductPartsRequest
    ): NightlyInventoryTaskResponse =
        parseResult(
            api.addNightlyInventoryProductParts(taskId, productId, request),
            true
        )
}
