package ru.calvotor.darkstore.featureorder.data.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.request.OrderHistoryCollectionsRequest
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryFilter
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * Server-backed order data that also fills OrderLocalRepository, so flows can show the last known
 * value before the network answers.
 */
class OrderRemoteRepository(
    val api: ConsolidationApi,
    val cache: OrderLocalRepository,
    val assignmentsRepo: AssignmentRepository,
    private val orderDtoAdapter: OrderDtoMapper
) : OrderDataSource, RemoteDataSourceParser() {

    // Emits the cached value first (if any), then Loading, then the fresh server result.
    override suspend fun getDeliveryActiveOrdersFlow(taskType: OrderTaskType): Flow<Response<DeliveryActiveOrder>> = flow {
        // The flow is cold, so the cache is read again on every collection, not when the flow is
        // created.
        val disposableCache = cache.getDeliveryActiveOrderCache(taskType)

        if (disposableCache != null) {
            Log.dr("Cached value: $disposableCache")
            emit(Response.Success(disposableCache))
        }

        // Loading comes after any cached Success, so a collector can get Success, then Loading,
        // then Success.
        emit(Response.Loading)

        val response = api.getDeliveryActiveOrderV2(taskType.toString())
        val orderResponse = response.parseResult()
        // Written before the assignment task is formed, so a failure there still leaves the new
        // response cached.
        cache.putDeliveryActiveOrderCache(taskType, orderResponse)
        // Assignment lookup runs only when the response carries a task; otherwise null is passed
        // to the mapper.
        val assignmentTask = orderResponse.assignmentTask?.let { assignmentsRepo.formAssignmentTaskResponse(it) }
        emit(Response.Success(orderDtoAdapter.createDeliveryActiveOrders(orderResponse, assignmentTask)))
    }

    override suspend fun getObservableOrderTask(taskType: OrderTaskType, taskId: String): Flow<Response<OrderTask>> = flow {
        val disposableCache = cache.getOrderTaskResponseCache(taskType, taskId)

        if (disposableCache != null) {
            Log.dr("Cached value: $disposableCache")
            emit(Response.Success(disposableCache))
        }

        emit(Response.Loading)
        val response = api.getOrderTaskV2(taskType.toString(), taskId)
        val taskResponse = response.parseResult()

        // If parsing throws, nothing is cached and the flow fails after the cached and Loading
        // emissions.
        cache.putOrderTaskResponseCache(taskType, taskResponse)
        emit(Response.Success(orderDtoAdapter.createOrderTask(taskResponse)))
    }

    override suspend fun getOrderHistoryTasks(limit: Int, offset: Int, historyFilter: OrderHistoryFilter): OrderHistoryTaskCollections {
        val filterRequest = orderDtoAdapter.createOrderHistoryFilterRequest(historyFilter)
        val requestBody = OrderHistoryCollectionsRequest(filterRequest, limit, offset)
        val orderHistoryCollectionsResponse = api.getOrderHistoryTasks(requestBody).parseResult()
        return orderDtoAdapter.createOrderHistoryTaskCollections(orderHistoryCollectionsResponse)
    }

    /**
     * Goes straight to the server and never reads or writes the cache.
     */
    override suspend fun getOrderTask(taskType: OrderTaskType, taskId: String): OrderTask {
        return api.getOrderTaskV2(taskType.toString(), taskId).parseResult().let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun getPickingSkipMarkReasonsDictionary(): PickingSkipMarkReasonsDictionary {
        return api.getPickingSkipIdentificationReasons().parseResult().let {
            orderDtoAdapter.createPickingSkipMarkReasonsDictionary(it)
        }
    }
}
