package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryGroupsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBagsInfoRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBagsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBoxInfoRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBoxesRequest
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderConsolidationForm
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryGroupsForm
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * Calls ConsolidationApi, unwraps each response with parseResult and maps it through
 * orderDtoAdapter. Only the delivery reorder and delivery finish calls touch the local cache.
 */
class OrderRemoteRepository(
    private val api: ConsolidationApi,
    private val cache: OrderLocalRepository,
    private val orderDtoAdapter: OrderDtoMapper
) : RemoteDataSourceParser(), OrderDataSource {

    override suspend fun postReorderOrdersDelivery(
        taskId: String,
        orders: DeliveryOrdersForm
    ): OrderTask {
        // The task id is not sent here; the request is built from the orders form alone.
        val response = parseResult(api.postReorderOrdersDeliveryV2(orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)))
        // The raw response is cached before mapping, so the cache is updated even if
        // createOrderTask then throws.
        cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, response)
        return orderDtoAdapter.createOrderTask(response)
    }

    override suspend fun postTaskDeliveryFinish(taskId: String, locationDetails: LocationDetails): OrderTask {
        val response = parseResult(api.postTaskDeliveryFinishV2(taskId, orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails)))
        // Mapping comes first because the mapped status decides whether the cached response is
        // kept or removed.
        val task = orderDtoAdapter.createOrderTask(response)
        // Cancelled or finished tasks are removed from the cache, others are kept.
        if(task.status != OrderTaskStatus.CANCELLED && task.status != OrderTaskStatus.FINISHED) cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, response) else cache.deleteOrderTaskResponse(OrderTaskType.DELIVERY, response)
        return task
    }

    override suspend fun postTaskShippingFinish(
        taskId: String,
        locationDetails: LocationDetails,
        shippingMethod: DeliveryShippingMethod
    ): OrderTask {
        val response = parseResult(api.postTaskShippingFinishV2(taskId, orderDtoAdapter.createOrderShippingDetailsRequest(locationDetails, shippingMethod)))
        return orderDtoAdapter.createOrderTask(response)
    }

    override suspend fun postTaskShippingGroupFinish(
        taskId: String,
        groupId: String,
        locationDetails: LocationDetails
    ): OrderTask {
        // The endpoint is addressed by group id, not by task id.
        val response = parseResult(api.postTaskShippingGroupFinishV2(groupId, orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails)))
        return orderDtoAdapter.createOrderTask(response)
    }

    override suspend fun postTaskShippingGroupReorder(
        taskId: String,
        groupsList: DeliveryGroupsForm
    ): OrderTask {
        val response = parseResult(api.postTaskShippingGroupReorderV2(DeliveryGroupsRequest(groupsList.groupIds)))
        return orderDtoAdapter.createOrderTask(response)
    }

    override suspend fun putPickingBags(
        taskType: OrderTaskType,
        orderId: String,
        bags: List<String>
    ): OrderTask {
        // Each bag string becomes one entry, in the same order; an empty list sends a request with
        // no bags.
        val request = OrderBagsRequest(bags.map { OrderBagsInfoRequest(it) })
        // The path segment is the enum constant name of the task type.
        val response = parseResult(api.putOrderTaskBagsV2(taskType.name, orderId, request))
        return orderDtoAdapter.createOrderTask(response)
    }

    override suspend fun putPickingBoxesInfo(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        consolidationForm: OrderConsolidationForm
    ): OrderTask {
        val request = OrderBoxesRequest(consolidationForm.boxes.map { OrderBoxInfoRequest(it.mode.toString(), it.number) })
        val response = parseResult(api.putOrderTaskBoxesInfoV2(taskType.toString(), orderId, request))
        return orderDtoAdapter.createOrderTask(response)
    }

    override fun savePartner(remotePartner: Partner) {
        // Writes only to the local cache; no network call is made.
        cache.savePartnerList(remotePartner)
    }
}
