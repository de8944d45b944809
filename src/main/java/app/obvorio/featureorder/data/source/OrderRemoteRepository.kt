/*
 * Sends order-task requests for picking, delivery, shipping and admin work to ConsolidationApi and
 * turns the replies into domain models. Nearly every method follows the same path: convert domain
 * arguments into a request object, call the API, pass the reply through parseResult to get the
 * response DTO, then map that DTO with the shared OrderDtoMapper. Some methods also store the
 * response DTO in OrderLocalRepository under its task type, or remove it when the mapped task
 * comes back FINISHED. The two Flow methods read that cache first, so a caller can show stored
 * data before the network answer. Active delivery orders also pass their optional assignment task
 * through AssignmentRepository before mapping.
 */
package app.obvorio.featureorder.data.source

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.ConsolidationApi
import app.obvorio.featureorder.data.model.request.DeliveryGroupsRequest
import app.obvorio.featureorder.data.model.request.OrderBagsInfoRequest
import app.obvorio.featureorder.data.model.request.OrderBagsRequest
import app.obvorio.featureorder.data.model.request.OrderBoxInfoRequest
import app.obvorio.featureorder.data.model.request.OrderBoxesRequest
import app.obvorio.featureorder.data.model.request.OrderCustomerCommunicationRequest
import app.obvorio.featureorder.data.model.request.OrderHistoryCollectionsRequest
import app.obvorio.featureorder.data.model.request.OrderItemMarkedIncreaseRequest
import app.obvorio.featureorder.data.model.request.OrderItemQuantityDifferenceRequest
import app.obvorio.featureorder.data.model.request.OrderItemQuantityIncreaseRequest
import app.obvorio.featureorder.data.model.request.OrderItemQuantityModifyRequest
import app.obvorio.featureorder.data.model.request.OrderLocationDetailsRequest
import app.obvorio.featureorder.data.model.request.OrderPluCodeRequest
import app.obvorio.featureorder.data.model.request.OrderTaskWeightingIdentifiersRequest
import app.obvorio.featureorder.data.model.response.ActiveOrdersResponse
import app.obvorio.featureorder.data.model.response.OrderTaskResponse
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdminList
import app.obvorio.featureorder.domain.model.delivery.DeliveryOrdersForm
import app.obvorio.featureorder.domain.model.delivery.DeliveryTypeFrom
import app.obvorio.featureorder.domain.model.history.OrderHistoryFilter
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderConsolidationForm
import app.obvorio.featureorder.domain.model.shipping.DeliveryGroupsForm
import app.obvorio.featureorder.domain.model.shipping.DeliveryShippingMethod
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.DeliveryActiveOrder
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.OrderHistoryTaskCollections
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCollections
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.network.RemoteDataSourceParser
import app.obvorio.network.model.Response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Retrofit

import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository

/**
 * Implements OrderDataSource on top of api, using cache and assignmentsRepo only in the methods
 * that need them; the Retrofit instance is not kept as a property and goes only to the
 * RemoteDataSourceParser constructor.
 */
class OrderRemoteRepository(
    val api: ConsolidationApi,
    val cache: OrderLocalRepository,
    val assignmentsRepo: AssignmentRepository,
    retrofit: Retrofit
) : RemoteDataSourceParser(retrofit),
    OrderDataSource {

    /// / DTO Mappers ////
    private val orderDtoAdapter: OrderDtoMapper = OrderDtoMapper()

    /**
     * The item is addressed by orderId and itemId with taskType.toString() as the stage; taskId is
     * not part of the request.
     */
    override suspend fun deleteOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String
    ): OrderTask {
        val response = api.deleteOrderTaskItem(
            stage = taskType.toString(),
            orderId = orderId,
            itemId = itemId
        )
        // The raw DTO is cached under taskType before mapping, so the local copy already reflects
        // the removed item when the mapped task is returned.
        return parseResult(response).also {
            cache.putOrderTaskResponseCache(taskType, it)
        }.let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Uses taskType.name rather than toString() for the stage, and passes itemId as the API's
     * taskId argument. Nothing is written to the cache here.
     */
    override suspend fun deletePickingBags(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String
    ): OrderTask {
        val result = api.deleteOrderTaskBags(
            stage = taskType.name,
            orderId = orderId,
            taskId = itemId
        )

        return parseResult(result).let(orderDtoAdapter::createOrderTask)
    }

    override suspend fun deletePickingBoxItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String
    ): OrderTask {
        // The item id is sent as boxItemId, so this targets an entry of the box list rather than
        // an order item.
        val response = api.deleteOrderTaskBoxInfo(
            stage = taskType.toString(),
            orderId = orderId,
            boxItemId = itemId
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Takes no arguments and returns the admin view of all order groups, mapped in one step.
     */
    override suspend fun getAdminTaskCollections(): OrderGroupAdminList {
        val response = api.getOrderAdminTasks()
        return parseResult(response).let(orderDtoAdapter::createOrderGroupAdminList)
    }

    /**
     * Chooses between two reason lists by task type; the logistical strategy is passed on as its
     * toString() value in both branches.
     */
    override suspend fun getCancellationDictionary(
        taskType: OrderTaskType,
        logisticalStrategy: LogisticalStrategy
    ):
            CancellationDictionary {
        val response = when (taskType) {
            // PICKING and HUB_PICKING share the picking reasons list; every other task type,
            // DELIVERY for example, falls to the delivery reasons endpoint.
            OrderTaskType.PICKING, OrderTaskType.HUB_PICKING -> api.getPickingCancellationReasons(
                logisticalStrategy.toString()
            )

            else -> api.getDeliveryCancellationReasons(logisticalStrategy.toString())
        }

        return parseResult(response).let(orderDtoAdapter::createCancellationDictionary)
    }

    /**
     * Fetches, caches and maps the active delivery orders in one suspend call, without the
     * cached-first emission used by getDeliveryActiveOrdersFlow.
     */
    override suspend fun getDeliveryActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder {
        // The task type's toString() value is what the API receives as its logisticalStrategy
        // argument.
        val response: ActiveOrdersResponse = parseResult(
            api.getDeliveryActiveOrder(
                logisticalStrategy = taskType.toString()
            )
        )

        // The raw response is cached under taskType before the assignment is resolved, so
        // getDeliveryActiveOrdersFlow can emit it next time.
        cache.putDeliveryActiveOrderCache(taskType, response)
        // assignmentTask is optional; when absent, null is handed to the mapper and no call
        // reaches assignmentsRepo.
        val assignment = response.assignmentTask?.let { assignmentsRepo.formAssignmentTaskResponse(it) }

        return orderDtoAdapter.createDeliveryActiveOrders(response, assignment)
    }

    /**
     * Collectors receive up to three values in order: the cached orders if any, then Loading, then
     * the fresh result.
     */
    override suspend fun getDeliveryActiveOrdersFlow(taskType: OrderTaskType): Flow<Response<DeliveryActiveOrder>> =
        flow {
            // A cached value is emitted as it is, without passing through orderDtoAdapter.
            val cached = cache.getDeliveryActiveOrderCache(taskType)
            cached?.let {
                Log.dr("Cached value: $it")
                emit(Response.Success(it))
            }

            // Loading is emitted after the cached value, so a screen can keep showing stored data
            // while it waits for the network.
            emit(Response.Loading)
            val response: ActiveOrdersResponse = parseResult(
                api.getDeliveryActiveOrder(
                    logisticalStrategy = taskType.toString()
                )
            )

            // Same steps as getDeliveryActiveOrders: the cache is refreshed before the assignment
            // lookup and mapping.
            cache.putDeliveryActiveOrderCache(taskType, response)
            val assignment = response.assignmentTask?.let { assignmentsRepo.formAssignmentTaskResponse(it) }

            emit(Response.Success(orderDtoAdapter.createDeliveryActiveOrders(response, assignment)))
        }

    /**
     * Emits the cached task for taskType and taskId if present, then Loading, then the freshly
     * fetched task, which also replaces the cache entry.
     */
    override suspend fun getObservableOrderTask(
        taskType: OrderTaskType,
        taskId: String
    ): Flow<Response<OrderTask>> = flow {
        // The cache lookup uses both taskType and taskId, while the write below passes only
        // taskType and the response.
        val cached = cache.getOrderTaskResponseCache(taskType, taskId)
        cached?.let {
            Log.dr("Cached value: $it")
            emit(Response.Success(it))
        }
        emit(Response.Loading)

        // The stage is the task type's toString(), the same value every stage-based call in this
        // class sends.
        val response: OrderTaskResponse = parseResult(api.getOrderTask(taskType.toString(), taskId = taskId))
        cache.putOrderTaskResponseCache(taskType, response)

        emit(Response.Success(orderDtoAdapter.createOrderTask(response)))
    }

    /**
     * limit and offset go into the request unchanged next to the mapped filter; this method does
     * not check or adjust them.
     */
    override suspend fun getOrderHistoryTasks(
        limit: Int,
        offset: Int,
        historyFilter: OrderHistoryFilter
    ): OrderHistoryTaskCollections {
        // The filter is converted first and then wrapped together with the paging values in one
        // request object.
        val request = orderDtoAdapter.createOrderHistoryFilterRequest(historyFilter).let {
            OrderHistoryCollectionsRequest(it, limit, offset)
        }
        val response = api.getOrderHistoryTasks(request)
        return parseResult(response).let(orderDtoAdapter::createOrderHistoryTaskCollections)
    }

    /**
     * Fetches one task and maps it without reading or writing the cache, unlike
     * getObservableOrderTask.
     */
    override suspend fun getOrderTask(taskType: OrderTaskType, taskId: String): OrderTask {
        val response = api.getOrderTask(
            stage = taskType.toString(),
            taskId = taskId
        )

        return parseResult(response).run(orderDtoAdapter::createOrderTask)
    }

    override suspend fun getPickingTasksCollections(): OrderTaskCollections {
        val response = api.getOrderPickingTasks()
        return parseResult(response).let(orderDtoAdapter::createOrderTaskCollections)
    }

    /**
     * Sets the item quantity to modify.quantity through a PATCH-style call, unlike the process
     * methods that send an increment.
     */
    override suspend fun patchOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        modify: ItemQuantityModify
    ): OrderTask {
        val params = OrderItemQuantityModifyRequest(
            quantity = modify.quantity
        )

        val response = api.patchOrderTaskItem(
            stage = taskType.toString(),
            orderId = orderId,
            itemId = itemId,
            params = params
        )
        // The updated DTO is cached under taskType before mapping, so observers of this task see
        // the new quantity on their next read.
        return parseResult(response).also { orderTaskResponse ->
            cache.putOrderTaskResponseCache(taskType, orderTaskResponse)
        }.run(orderDtoAdapter::createOrderTask)
    }

    /**
     * The accepted orders are converted with createDeliveryAcceptOrdersRequest, the same converter
     * that the refuse and reorder methods also use.
     */
    override suspend fun postAcceptOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderTask {
        // The result is cached under taskType, so the accepted orders appear in the cached task
        // that getObservableOrderTask emits first.
        val response = api.postAcceptOrdersDelivery(
            stage = taskType.toString(),
            params = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
        )
        return parseResult(response).also { orderTaskResponse ->
            cache.putOrderTaskResponseCache(taskType, orderTaskResponse)
        }.run(orderDtoAdapter::createOrderTask)
    }

    /**
     * Cancels one order from the admin side and returns the updated group, not a task; the cache
     * is not touched.
     */
    override suspend fun postCancelOrderAdmin(
        stage: OrderTaskType,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderGroupAdmin {
        // The same cancellation request converter as postOrderTaskCancel is used, so both calls
        // send the same request shape.
        val request = orderDtoAdapter.createTaskCancellationFormRequest(cancellationForm)

        val response = api.postCancelOrdersAdmin(
            stage = stage.toString(),
            orderId = orderId,
            params = request
        )

        return parseResult(response).let(orderDtoAdapter::createOrderGroupAdmin)
    }

    /**
     * Returns nothing; employeePhone may be null and is passed on as is in the phone field.
     */
    override suspend fun postCustomerCommunicationRequest(orderId: String, employeePhone: String?) {
        val request = OrderCustomerCommunicationRequest(
            orderId = orderId,
            phone = employeePhone
        )
        val response = api.postCustomerCommunicationInitiate(request)
        // The parsed value is discarded; the call is kept so the reply still goes through the same
        // parsing as every other endpoint.
        parseResult(response)
    }

    /**
     * Starts a delivery task, optionally with the device location, and caches the returned task
     * under taskType.
     */
    override suspend fun postDeliveryTaskStart(
        taskType: OrderTaskType,
        taskId: String,
        locationDetails: LocationDetails?
    ): OrderTask {
        // With no location details the request stays null and is passed to the API as null params.
        val request: OrderLocationDetailsRequest? =
            locationDetails?.let(orderDtoAdapter::createOrderLocationDetailsRequest)

        val response: OrderTaskResponse = parseResult(
            api.postDeliveryTaskStart(
                stage = taskType.toString(),
                taskId = taskId,
                params = request
            )
        )
        cache.putOrderTaskResponseCache(taskType, response)
        return response.let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Always caches under OrderTaskType.DELIVERY, since no task type is passed in.
     */
    override suspend fun postOrderDeliveryDispatched(
        taskId: String,
        params: DeliveryTypeFrom
    ): OrderTask {
        val request = orderDtoAdapter.createOrderDeliveryTypeRequest(params)

        val response: OrderTaskResponse = parseResult(
            api.postOrderDeliveryDispatched(
                taskId = taskId,
                params = request
            )
        )
        cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, response)
        return response.let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Finishes one order of a delivery task; the request is keyed by orderId, passed as the API's
     * taskId argument.
     */
    override suspend fun postOrderDeliveryFinish(
        taskId: String,
        orderId: String,
        locationDetails: LocationDetails
    ): OrderTask {
        val request: OrderLocationDetailsRequest =
            locationDetails.let(orderDtoAdapter::createOrderLocationDetailsRequest)

        val response = api.postOrderDeliveryFinish(
            taskId = orderId,
            params = request
        )

        // The reply is mapped once here only to read its status, and again below for the returned
        // value.
        return parseResult(response).also { orderTaskResponse ->
            val task = orderDtoAdapter.createOrderTask(orderTaskResponse)
            // A FINISHED task is removed from the DELIVERY cache instead of being refreshed, so
            // the cached-first flows cannot emit it again; any other status overwrites the entry.
            if (task.status == OrderTaskStatus.FINISHED) {
                cache.deleteOrderTaskResponse(OrderTaskType.DELIVERY, orderTaskResponse)
            } else {
                cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, orderTaskResponse)
            }
        }.run(orderDtoAdapter::createOrderTask)
    }

    /**
     * Only orderId reaches the API, sent as assemblyTaskId; the result is not cached.
     */
    override suspend fun postOrderHubPickingFinish(taskId: String, orderId: String): OrderTask {
        val response = api.postOrderHubPickingFinish(assemblyTaskId = orderId)
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }


    /**
     * Finishes picking for one order, identified only by orderId; taskId is not sent and the cache
     * is not updated.
     */
    override suspend fun postOrderPickingFinish(taskId: String, orderId: String): OrderTask {
        val response = api.postOrderPickingFinish(
            orderId = orderId
        )

        return parseResult(response).run(orderDtoAdapter::createOrderTask)
    }

    /**
     * Adds params.increment to a box entry by boxItemId; the box and item process calls share
     * OrderItemQuantityIncreaseRequest.
     */
    override suspend fun postOrderTaskBoxProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        boxItemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val request = OrderItemQuantityIncreaseRequest(
            increment = params.increment
        )
        val response = api.postOrderTaskBoxItemProcess(
            stage = taskType.toString(),
            orderId = orderId,
            boxItemId = boxItemId,
            params = request
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Cancels a task order and then either drops or refreshes its cache entry, depending on the
     * returned status.
     */
    override suspend fun postOrderTaskCancel(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderTask {
        val request = cancellationForm.let(orderDtoAdapter::createTaskCancellationFormRequest)

        val response: OrderTaskResponse = parseResult(
            api.postOrderTaskCancel(
                stage = taskType.toString(),
                orderId = orderId,
                params = request
            )
        )

        // The response is mapped here to read the status and mapped again for the return value.
        val task = orderDtoAdapter.createOrderTask(response)
        // FINISHED removes the cached response for taskType; any other status replaces it, so
        // later cached reads show the cancellation.
        if (task.status == OrderTaskStatus.FINISHED) {
            cache.deleteOrderTaskResponse(taskType, response)
        } else {
            cache.putOrderTaskResponseCache(taskType, response)
        }

        return response.let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Processes an item identified by its scanned identification mark alone; no item id is sent,
     * only orderId and the mark.
     */
    override suspend fun postOrderTaskItemMarkedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String
    ): OrderTask {
        val params = OrderItemMarkedIncreaseRequest(identificationMark)
        val response = api.postOrderTaskItemMarkedProcess(
            stage = taskType.toString(),
            orderId = orderId,
            params = params
        )

        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Adds params.increment to an order item by itemId; the result is not cached.
     */
    override suspend fun postOrderTaskItemProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val request = OrderItemQuantityIncreaseRequest(
            increment = params.increment
        )
        val response = api.postOrderTaskItemProcess(
            stage = taskType.toString(),
            orderId = orderId,
            itemId = itemId,
            params = request
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Same increment request as the item call, but addressed by productId on the oversized-item
     * endpoint.
     */
    override suspend fun postOrderTaskOversizedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val request = OrderItemQuantityIncreaseRequest(
            increment = params.increment
        )
        val response = api.postOrderTaskOversizedItemProcess(
            stage = taskType.toString(),
            orderId = orderId,
            productId = productId,
            params = request
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }


    /**
     * Sends a signed Int difference rather than an increment, in its own request type; the value
     * is passed through unchanged.
     */
    override suspend fun postOrderTaskOversizedProduct(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String, difference: Int
    ): OrderTask {
        val request = OrderItemQuantityDifferenceRequest(
            difference = difference
        )
        val response = api.postOrderTaskOversizedProduct(
            stage = taskType.toString(),
            orderId = orderId,
            productId = productId,
            params = request
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Increment request for package items, addressed by itemId.
     */
    override suspend fun postOrderTaskPackageProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val request = OrderItemQuantityIncreaseRequest(
            increment = params.increment
        )
        val response = api.postOrderTaskPackageItemProcess(
            stage = taskType.toString(),
            orderId = orderId,
            itemId = itemId,
            params = request
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Increment request for promo entries, addressed by promoId instead of an item id.
     */
    override suspend fun postOrderTaskPromoProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        promoId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val request = OrderItemQuantityIncreaseRequest(
            increment = params.increment
        )
        val response = api.postOrderTaskPromoItemProcess(
            stage = taskType.toString(),
            orderId = orderId,
            promoId = promoId,
            params = request
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Starts a task with the stage and taskId only, and returns the mapped task without caching
     * it.
     */
    override suspend fun postOrderTaskStart(taskType: OrderTaskType, taskId: String): OrderTask {
        val response = api.postOrderTaskStart(
            stage = taskType.toString(),
            taskId = taskId
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Processes a weighed item by its weight and PLU data; taskId is not a parameter here.
     */
    override suspend fun postOrderTaskWeightingItemProcess(
        taskType: OrderTaskType,
        orderId: String,
        weightingIdentifiers: OrderTaskWeightingIdentifiers
    ): OrderTask {
        // prefix and pluCode are nested in their own OrderPluCodeRequest, while weight stays at
        // the top level of the request.
        val request = OrderTaskWeightingIdentifiersRequest(
            weight = weightingIdentifiers.weight,
            pluCode = OrderPluCodeRequest(
                prefix = weightingIdentifiers.prefix,
                pluCode = weightingIdentifiers.pluCode
            )
        )

        val response = api.postOrderTaskWeightingItemProcess(
            stage = taskType.toString(),
            orderId = orderId,
            params = request
        )

        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Same shape as postOrderPickingFinish: only orderId is sent and the result is not cached.
     */
    override suspend fun postOrderUnpickingFinish(taskId: String, orderId: String): OrderTask {
        val response = api.postOrderUnpickingFinish(
            orderId = orderId
        )

        return parseResult(response).run(orderDtoAdapter::createOrderTask)
    }

    /**
     * Refuses orders from the admin side using the accept-orders request converter, and returns
     * the updated admin group.
     */
    override suspend fun postRefuseOrderAdmin(
        stage: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderGroupAdmin {
        val request = orders.let(orderDtoAdapter::createDeliveryAcceptOrdersRequest)

        val response = api.postRefuseOrdersAdmin(
            stage = stage.toString(),
            params = request
        )

        return parseResult(response).let(orderDtoAdapter::createOrderGroupAdmin)
    }

    /**
     * Refuses delivery orders, then drops or refreshes the cached task depending on whether the
     * mapped result is FINISHED.
     */
    override suspend fun postRefuseOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderTask {
        val response = api.postRefuseOrdersDelivery(
            stage = taskType.toString(),
            params = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
        )

        // For example, refusing the last remaining order may return FINISHED, which removes the
        // entry; otherwise the cache keeps the reduced order list.
        return parseResult(response).also { orderTaskResponse ->
            val task = orderDtoAdapter.createOrderTask(orderTaskResponse)
            if (task.status == OrderTaskStatus.FINISHED) {
                cache.deleteOrderTaskResponse(taskType, orderTaskResponse)
            } else {
                cache.putOrderTaskResponseCache(taskType, orderTaskResponse)
            }
        }.let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Sends the new order sequence with no stage or task id; the request holds only the converted
     * orders.
     */
    override suspend fun postReorderOrdersDelivery(
        taskId: String,
        orders: DeliveryOrdersForm
    ): OrderTask {
        val response: OrderTaskResponse = parseResult(
            api.postReorderOrdersDelivery(
                params = orders.let(orderDtoAdapter::createDeliveryAcceptOrdersRequest)
            )
        )

        // Cached under OrderTaskType.DELIVERY because no task type is passed in.
        cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, response)
        return response.let(orderDtoAdapter::createOrderTask)

    }

    /**
     * Finishes a whole delivery task by taskId with the final location, using the same
     * FINISHED-or-refresh cache rule as postOrderDeliveryFinish.
     */
    override suspend fun postTaskDeliveryFinish(
        taskId: String,
        locationDetails: LocationDetails
    ): OrderTask {
        val response = api.postTaskDeliveryFinish(
            taskId = taskId,
            params = orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails)
        )

        // The first mapping reads the status; a FINISHED task is deleted from the DELIVERY cache,
        // any other status is stored.
        return parseResult(response).also { orderTaskResponse ->
            val task = orderDtoAdapter.createOrderTask(orderTaskResponse)
            if (task.status == OrderTaskStatus.FINISHED) {
                cache.deleteOrderTaskResponse(OrderTaskType.DELIVERY, orderTaskResponse)
            } else {
                cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, orderTaskResponse)
            }
        }.run(orderDtoAdapter::createOrderTask)
    }

    /**
     * Finishes a shipping task with a location and a shipping method; the result is not cached.
     */
    override suspend fun postTaskShippingFinish(
        taskId: String,
        locationDetails: LocationDetails,
        shippingMethod: DeliveryShippingMethod
    ): OrderTask {
        // The mapper builds one request from both the location and the shipping method.
        val request = orderDtoAdapter.createOrderShippingDetailsRequest(
            locationDetails,
            shippingMethod
        )

        val response = api.postTaskShippingFinish(
            taskId = taskId,
            params = request
        )

        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Finishes one shipping group; the request is keyed by groupId, passed as the API's taskId
     * argument.
     */
    override suspend fun postTaskShippingGroupFinish(
        taskId: String,
        groupId: String,
        locationDetails: LocationDetails

    ): OrderTask {
        val request = orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails)

        val response = api.postTaskShippingGroupFinish(
            taskId = groupId,
            params = request
        )

        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Reorders shipping groups; only the group id list is sent, and taskId is not part of the
     * call.
     */
    override suspend fun postTaskShippingGroupReorder(
        taskId: String,
        groupsList: DeliveryGroupsForm
    ): OrderTask {
        // groupIds are copied straight into the request, so their order is the order that gets
        // sent.
        val request = DeliveryGroupsRequest(
            groupIds = groupsList.groupIds
        )

        val response = api.postTaskShippingGroupReorder(params = request)
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Replaces the bag list of an order; as in deletePickingBags, the stage is taskType.name.
     */
    override suspend fun putPickingBags(
        taskType: OrderTaskType,
        orderId: String,
        bags: List<String>
    ): OrderTask {
        // Each bag id becomes one OrderBagsInfoRequest in the same order; for example, ["A", "B"]
        // sends two entries, and an empty list sends an empty bags array.
        val bagsList = bags.map { bag -> OrderBagsInfoRequest(id = bag) }
        val request = OrderBagsRequest(
            bags = bagsList
        )
        val response = api.putOrderTaskBags(
            stage = taskType.name,
            orderId = orderId,
            params = request
        )

        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Sends the box layout of an order; taskId is not part of the request.
     */
    override suspend fun putPickingBoxesInfo(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        consolidationForm: OrderConsolidationForm
    ): OrderTask {
        // Each box is sent with its mode's toString() as boxPackageType and its number, in the
        // form's list order.
        val request = OrderBoxesRequest(
            boxes = consolidationForm.boxes.map { box ->
                OrderBoxInfoRequest(
                    boxPackageType = box.mode.toString(), number =
                    box.number
                )
            }
        )

        val response = api.putOrderTaskBoxesInfo(
            stage = taskType.toString(),
            orderId = orderId,
            params = request
        )
        return parseResult(response).let(orderDtoAdapter::createOrderTask)
    }
}
