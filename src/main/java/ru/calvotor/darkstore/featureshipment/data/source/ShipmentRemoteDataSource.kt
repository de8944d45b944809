/*
 * Gives the shipment feature suspend functions for remote shipment task calls. Each function
 * forwards its arguments to one ShipmentApi method and passes that method's result to the
 * inherited parseResult. The type that parseResult produces is inferred from each function's
 * declared return type, or is given explicitly where the return type does not fix it. No state is
 * held besides the api reference.
 */
package ru.calvotor.darkstore.featureshipment.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureshipment.data.ShipmentApi
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentCreateRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductPieceRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightCheckRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentUpdateRecipientStoreRequest
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentActiveTasksResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCheckWeightProductResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCompactTaskResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductStocksResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentTaskResponse

/**
 * Parsing comes from RemoteDataSourceParser, so every call below shares the same response handling
 * through parseResult.
 */
class ShipmentRemoteDataSource(
    val api: ShipmentApi,
) : RemoteDataSourceParser() {

    suspend fun getShipmentActiveTasks(): List<ShipmentCompactTaskResponse> {
        // The type argument must be explicit because the whole ShipmentActiveTasksResponse is
        // parsed first, and only its tasks list is returned.
        return parseResult<ShipmentActiveTasksResponse>(api.getShipmentActiveTasks()).tasks
    }

    suspend fun getShipmentTask(taskId: String): ShipmentTaskResponse {
        // The parsed type is inferred from the ShipmentTaskResponse return type, so no explicit
        // type argument is needed.
        return parseResult(api.getShipmentTask(taskId = taskId))
    }

    suspend fun postShipmentCreateTask(createRequest: ShipmentCreateRequest): ShipmentTaskResponse {
        return parseResult(
            api.postShipmentCreateTask(createRequest = createRequest),
        )
    }

    suspend fun getProductStocks(taskId: String, productId: String): ShipmentProductStocksResponse {
        // Stock lookup goes through the API's post-named stock method, with both identifiers
        // passed unchanged.
        val response = api.postShipmentProductStock(taskId = taskId, productId = productId)
        return parseResult(response)
    }

    suspend fun postWeightProductCheckStock(
        taskId: String,
        productId: String,
        weightProductCheckRequest: ShipmentProductWeightCheckRequest,
    ): ShipmentCheckWeightProductResponse {
        // The task id is passed to the API as inventoryTaskId, as in the piece, weight and delete
        // product calls below.
        return parseResult(
            api.postShipmentProductWeightStock(
                inventoryTaskId = taskId,
                productId = productId,
                weightProductCheckRequest = weightProductCheckRequest,
            ),
        )
    }

    suspend fun postShipmentPieceProduct(
        taskId: String,
        productId: String,
        pieceProduct: ShipmentProductPieceRequest,
    ): ShipmentTaskResponse {
        val response = api.postShipmentPieceProduct(
            inventoryTaskId = taskId,
            productId = productId,
            pieceProduct = pieceProduct,
        )
        return parseResult(response)
    }

    suspend fun postShipmentWeightProduct(
        taskId: String,
        productId: String,
        weightProduct: ShipmentProductWeightRequest,
    ): ShipmentTaskResponse {
        // The weight request is passed through the API parameter named pieceProduct, and the
        // result is parsed as the updated ShipmentTaskResponse.
        return parseResult(
            api.postShipmentWeightProduct(
                inventoryTaskId = taskId,
                productId = productId,
                pieceProduct = weightProduct,
            ),
        )
    }

    suspend fun postUpdateShipmentRecipient(
        taskId: String,
        recipientUpdateRequest: ShipmentUpdateRecipientStoreRequest,
    ): ShipmentTaskResponse {
        return parseResult(
            api.postUpdateShipmentRecipient(
                taskId = taskId,
                recipientUpdateRequest = recipientUpdateRequest,
            ),
        )
    }

    suspend fun prepareForShipmentTask(taskId: String): ShipmentTaskResponse {
        return parseResult(api.postPrepareForShipmentTask(taskId = taskId))
    }

    suspend fun postShipment(taskId: String): Any {
        // This is parsed as Unit, so callers get only Unit back under the declared Any type;
        // cancelShipmentTask and deleteShipmentTask work the same way.
        return parseResult<Unit>(api.postShipment(taskId))
    }

    suspend fun deleteProductFromShipmentTask(taskId: String, productId: String): ShipmentTaskResponse {
        // The parsed result of the delete call is returned as a ShipmentTaskResponse, in the same
        // way as the other product calls.
        return parseResult(
            api.deleteProductFromShipmentTask(inventoryTaskId = taskId, productId = productId),
        )
    }

    suspend fun cancelShipmentTask(taskId: String): Any {
        return parseResult<Unit>(api.postCancelShipmentTask(taskId))
    }

    suspend fun deleteShipmentTask(taskId: String): Any {
        // This uses the API's post-named delete call and is parsed as Unit, like
        // cancelShipmentTask.
        return parseResult<Unit>(api.postDeleteShipmentTask(taskId))
    }
}
