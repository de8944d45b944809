package ru.calvotor.darkstore.featureorder.data.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageAcceptRequest
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * Sends order actions to ConsolidationApi and maps each response to an OrderTask; only the
 * delivery finish, dispatch and start calls touch the local cache.
 */
class OrderRemoteRepository(
    val api: ConsolidationApi,
    private val cache: OrderLocalRepository,
    private val orderDtoAdapter: OrderDtoMapper,
) : RemoteDataSourceParser(), OrderDataSource {
    override suspend fun postOrderAcceptanceFinish(taskId: String, orderId: String): OrderTask {
        val data = parseResult(api.postOrderAcceptanceFinishV2(orderId))
        return orderDtoAdapter.createOrderTask(data)
    }

    override suspend fun postOrderHubPickingFinish(taskId: String, orderId: String): OrderTask {
        val data = parseResult(api.postOrderHubPickingFinishV2(orderId))
        return orderDtoAdapter.createOrderTask(data)
    }

    override suspend fun postOrderDeliveryFinish(
        taskId: String,
        orderId: String,
        locationDetails: LocationDetails
    ): OrderTask {
        val data = parseResult(
            api.postOrderDeliveryFinishV2(
                orderId,
                orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails)
            )
        )
        val orderTask = orderDtoAdapter.createOrderTask(data)
        // Finished or cancelled tasks are dropped from the cache, active ones are kept
        if (orderTask.status == OrderTaskStatus.CANCELLED || orderTask.status == OrderTaskStatus.FINISHED)
            cache.deleteOrderTaskResponse(OrderTaskType.DELIVERY, data)
        else cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, data)
        return orderTask
    }

    override suspend fun postOrderDeliveryDispatched(
        taskId: String,
        params: DeliveryTypeFrom
    ): OrderTask {
        val data = parseResult(
            api.postOrderDeliveryDispatchedV2(
                taskId,
                orderDtoAdapter.createOrderDeliveryTypeRequest(params)
            )
        )
        // Dispatch always caches under DELIVERY, whatever status the server returns; only
        // finishing the delivery removes the entry.
        cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, data)
        return orderDtoAdapter.createOrderTask(data)
    }

    override suspend fun postDeliveryTaskStart(
        taskType: OrderTaskType,
        taskId: String,
        locationDetails: LocationDetails?,
    ): OrderTask {
        val data = parseResult(
            api.postDeliveryTaskStart(
                taskType.toString(),
                taskId,
                locationDetails?.let { orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails) }
            )
        )

        // The raw response is cached under the caller's task type, not the type reported back.
        cache.putOrderTaskResponseCache(taskType, data)
        return orderDtoAdapter.createOrderTask(data)
    }

    override suspend fun postDeliveryOrderPackageAccept(
        orderId: String,
        packageId: String,
        barcode: String
    ): OrderTask {
        val data = parseResult(
            api.postDeliveryOrderPackageAcceptV2(
                orderId,
                packageId,
                DeliveryOrderPackageAcceptRequest(barcode, null)
            )
        )
        return orderDtoAdapter.createOrderTask(data)
    }

    override suspend fun postDeliveryOrderPackageRemove(
        orderId: String,
        packageId: String
    ): Flow<Response<OrderTask>> {
        // The flow is cold, so the request runs only when collected, and each new collector sends
        // it again; Loading always comes before the result.
        return flow {
            emit(Response.Loading)
            val data = parseResult(api.postDeliveryOrderPackageRemoveV2(orderId, packageId))
            emit(Response.Success(orderDtoAdapter.createOrderTask(data)))
        }
    }
}
