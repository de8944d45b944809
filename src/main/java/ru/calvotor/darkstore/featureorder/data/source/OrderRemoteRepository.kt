/*
 * Wraps the server endpoints for picking, delivery, shipping, unpicking and admin order work
 * behind OrderDataSource, turning each network reply into domain models. Almost every call follows
 * one path: build a request object, send it through ConsolidationApi, unwrap the reply with
 * parseResult, then map it with the internal OrderDtoMapper. Several delivery and task actions
 * also write the raw reply into OrderLocalRepository, which the two cache-first flows read back
 * before they go to the network. Partner lookups, saves and deletes never touch the network and
 * work only against that local store.
 */
package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.source.mapper.PartnerDtoAdapter
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminList
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.data.model.request.OrderHistoryCollectionsRequest
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryFilter
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTaskCollections
import ru.calvotor.darkstore.featureorder.data.model.request.OrderCustomerCommunicationRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityModifyRequest
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageAcceptRequest
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemMarkedIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderProductIdentificationIgnoreReasonRequest
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import javax.inject.Inject
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityDifferenceRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderPluCodeRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderProcessPackageItemRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderTaskWeightingIdentifiersRequest
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageChangeCellNumberRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageUnpackAcceptRequest
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminDeliveryOrderRefuseForm
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryGroupsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBagsInfoRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBagsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBoxInfoRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBoxesRequest
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderConsolidationForm
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryGroupsForm
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod

/**
 * Network-backed OrderDataSource that shares OrderLocalRepository with its callers: writers here
 * store raw server replies (OrderTaskResponse and the delivery active-order reply), and the flow
 * readers emit whatever was last stored for a task type before fetching again. Assignment data
 * inside delivery replies is converted through AssignmentRepository rather than by this class's
 * own mapper.
 */
@Suppress("TooManyFunctions")
class OrderRemoteRepository(
    val api: ConsolidationApi,
    val cache: OrderLocalRepository,
    val assignmentsRepo: AssignmentRepository,
    private val partnerDtoAdapter : PartnerDtoAdapter,
) : RemoteDataSourceParser(), OrderDataSource {

    /**
     * Created here rather than injected, so every repository instance has its own mapper, and
     * tests cannot swap it without replacing the whole repository.
     */
    private val orderDtoAdapter = OrderDtoMapper()

    /**
     * Reads the admin overview of order groups in one request. Nothing is cached, so each call
     * costs a round trip.
     */
    override suspend fun getAdminTaskCollections(): OrderGroupAdminList {
        return parseResult(api.getOrderAdminTasksV2()).let { adminTaskCollectionsDto->
            orderDtoAdapter.createOrderGroupAdminList(response = adminTaskCollectionsDto)
        }
    }

    /**
     * Chooses the reason endpoint by task type: PICKING and HUB_PICKING ask for picking reasons,
     * and every other type, DELIVERY for example, asks for delivery reasons. Both send the
     * logistical strategy as its toString() text.
     */
    override suspend fun getCancellationDictionary(taskType: OrderTaskType, logisticalStrategy: LogisticalStrategy): CancellationDictionary {
        return parseResult(
            when (taskType) {
                OrderTaskType.PICKING, OrderTaskType.HUB_PICKING -> api.getPickingCancellationReasons(logisticalStrategy.toString())
                else -> api.getDeliveryCancellationReasons(logisticalStrategy = logisticalStrategy.toString())
            }
        ).let { dictionary ->
            orderDtoAdapter.createCancellationDictionary(response = dictionary)
        }
    }

    /**
     * Mirrors getDeliveryActiveOrdersFlow without the cache-first emissions, but it still
     * refreshes the cache, so a later flow collection starts from this reply.
     */
    override suspend fun getDeliveryActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder {
        val response = parseResult(api.getDeliveryActiveOrderV2(taskType = taskType.toString()))
        // The raw reply is stored before mapping, so the cache holds the server form even if
        // mapping later fails.
        cache.putDeliveryActiveOrderCache(taskType = taskType, response = response)
        // The reply carries no assignment when assignmentTask is null, and the mapper then
        // receives null.
        val assignmentTask = response.assignmentTask?.let { assignmentsRepo.formAssignmentTaskResponse(it) }
        return orderDtoAdapter.createDeliveryActiveOrders(
            response = response,
            assignmentTask = assignmentTask
        )
    }

    /**
     * Passes taskType.name while most other calls pass toString(); the two give the same text only
     * while OrderTaskType's toString() returns its name. The reply is not cached.
     */
    override suspend fun deletePickingBags(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String
    ): OrderTask {
        return parseResult(api.deleteOrderTaskBagsV2(taskType = taskType.name, orderId, itemId))
            .let { response ->
                orderDtoAdapter.createOrderTask(response = response)
            }
    }

    /**
     * taskId is accepted for the interface, but only type, order and item identify the box item on
     * the server. Unlike deleteOrderTaskItem, the reply is not written to the cache.
     */
    override suspend fun deletePickingBoxItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String
    ): OrderTask {
        return parseResult(
            api.deleteOrderTaskBoxInfoV2(taskType = taskType.toString(), orderId = orderId, itemId = itemId)
        ).let { orderTaskResponse->
            orderDtoAdapter.createOrderTask(response = orderTaskResponse)
        }
    }

    /**
     * Declared nullable to match the interface, but the body always returns the mapped task.
     */
    override suspend fun deleteOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String
    ): OrderTask? {
        // Stores the updated task before mapping, so a running getObservableOrderTask collector
        // that restarts sees the item already removed.
        return parseResult(api.deleteOrderTaskItemV2(taskType = taskType.toString(), orderId = orderId, itemId = itemId)).let { response->
            cache.putOrderTaskResponseCache(taskType = taskType, orderTaskResponse = response)
            orderDtoAdapter.createOrderTask(response = response)
        }
    }

    /**
     * Synchronous local lookup with no network fallback; null means the partner was never saved or
     * has been deleted.
     */
    override fun getCachedPartner(partnerId: String): Partner? {
        return cache.getPartnerNameById(partnerId = partnerId)
    }

    /**
     * Removes the partner only from the local store; the server list from getRemotePartners is
     * unaffected.
     */
    override fun deletePartner(partnerId: String) {
        cache.deletePartner(partnerId = partnerId)
    }

    /*
     * Server-backed order data that also fills OrderLocalRepository, so flows can show the last known
     * value before the network answers.
     */
    // Emits the cached value first (if any), then Loading, then the fresh server result.
    override suspend fun getDeliveryActiveOrdersFlow(taskType: OrderTaskType): Flow<Response<DeliveryActiveOrder>> = flow {
        // Read once when collection starts, so each collection of this cold flow gets the value
        // cached at that moment.
        val disposableCache = cache.getDeliveryActiveOrderCache(taskType)

        if (disposableCache != null) {
            Log.dr("Cached value: $disposableCache")
            emit(Response.Success(disposableCache))
        }

        // Loading always follows any cached value, so a collector can show stale data together
        // with a progress indicator.
        emit(Response.Loading)

        val response = api.getDeliveryActiveOrderV2(taskType.toString())
        // If parseResult throws, the flow stops after Loading with no new Success, and the
        // previous cache entry stays as it was.
        val orderResponse = parseResult(response)
        // Updating the cache before emitting means a second collection started right after this
        // emission already sees the fresh value first.
        cache.putDeliveryActiveOrderCache(taskType, orderResponse)
        val assignmentTask = orderResponse.assignmentTask?.let { assignmentsRepo.formAssignmentTaskResponse(it) }
        emit(Response.Success(orderDtoAdapter.createDeliveryActiveOrders(orderResponse, assignmentTask)))
    }

    /**
     * Same cache-first sequence as getDeliveryActiveOrdersFlow, keyed by task type and task id: an
     * optional cached Success, then Loading, then the fetched task. The flow is cold, so each
     * collection repeats the read and the request.
     */
    override suspend fun getObservableOrderTask(taskType: OrderTaskType, taskId: String): Flow<Response<OrderTask>> = flow {
        // A task that was removed from the cache after a finish or cancel gives null here, so that
        // collection begins with Loading.
        val disposableCache = cache.getOrderTaskResponseCache(taskType, taskId)

        if (disposableCache != null) {
            Log.dr("Cached value: $disposableCache")
            emit(Response.Success(disposableCache))
        }

        emit(Response.Loading)
        val response = api.getOrderTaskV2(taskType.toString(), taskId)
        val taskResponse = parseResult(response)

        // The cache entry is written from the reply itself, so the stored key comes from the
        // server data and not from the taskId argument.
        cache.putOrderTaskResponseCache(taskType, taskResponse)
        emit(Response.Success(orderDtoAdapter.createOrderTask(taskResponse)))
    }

    /**
     * Offset paging: with limit 20 and offset 40 the server is asked for items 41 to 60. The
     * filter is converted to its request form before the body is built.
     */
    override suspend fun getOrderHistoryTasks(limit: Int, offset: Int, historyFilter: OrderHistoryFilter): OrderHistoryTaskCollections {
        val filterRequest = orderDtoAdapter.createOrderHistoryFilterRequest(historyFilter)
        val requestBody = OrderHistoryCollectionsRequest(filterRequest, limit, offset)
        val orderHistoryCollectionsResponse = parseResult(api.getOrderHistoryTasks(requestBody))
        return orderDtoAdapter.createOrderHistoryTaskCollections(orderHistoryCollectionsResponse)
    }

    /**
     * One-shot fetch with no cache read or write, unlike getObservableOrderTask for the same
     * endpoint.
     */
    override suspend fun getOrderTask(taskType: OrderTaskType, taskId: String): OrderTask {
        return parseResult(api.getOrderTaskV2(taskType.toString(), taskId)).let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun getPickingSkipMarkReasonsDictionary(): PickingSkipMarkReasonsDictionary {
        return parseResult(api.getPickingSkipIdentificationReasons()).let {
            orderDtoAdapter.createPickingSkipMarkReasonsDictionary(it)
        }
    }

    /**
     * Uses a function reference to pass the parsed reply directly to the collection mapper.
     */
    override suspend fun getPickingTasksCollections(): OrderTaskCollections {
        return parseResult(api.getOrderPickingTasksV2())
            .let(orderDtoAdapter::createOrderTaskCollections)
    }

    /**
     * Fetches and maps only; storing the list locally is left to the caller through savePartner.
     */
    override suspend fun getRemotePartners(): List<Partner> {
        return parseResult(api.getPartnerList()).let { list ->
            partnerDtoAdapter.getPartnerList(list)
        }
    }

    /**
     * Uses the same endpoint as getDeliveryActiveOrders but maps with createSelfPickupActiveOrders
     * and leaves the cache untouched, so the delivery flow's cached value is not overwritten by a
     * self-pickup reply.
     */
    override suspend fun getSelfPickupActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder {
        return parseResult(api.getDeliveryActiveOrderV2(taskType.toString()))
            .let { response ->
                val assignmentTaskResponse = response.assignmentTask
                // Same null handling as the delivery path, written as an explicit if: no
                // assignment in the reply gives null.
                val assignmentTask = if (assignmentTaskResponse != null) {
                    assignmentsRepo.formAssignmentTaskResponse(assignmentTaskResponse)
                } else {
                    null
                }
                orderDtoAdapter.createSelfPickupActiveOrders(response, assignmentTask)
            }
    }

    /**
     * Sends only the new quantity from modify; orderId and itemId pick the item on the server.
     */
    override suspend fun patchOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        modify: ItemQuantityModify
    ): OrderTask {

        // also caches the raw reply without changing the value, and let then maps it, so the cache
        // is written before the task is returned.
        return parseResult(
            api.patchOrderTaskItemV2(
                taskType.toString(),
                orderId,
                itemId,
                OrderItemQuantityModifyRequest(modify.quantity)
            )
        )
            .also { task: OrderTaskResponse -> cache.putOrderTaskResponseCache(taskType, task) }
            .let { orderDtoAdapter.createOrderTask(it) }
    }

    /**
     * The accepted orders are converted with createDeliveryAcceptOrdersRequest, the same converter
     * used by the refuse and reorder calls, so all of them share one request shape.
     */
    override suspend fun postAcceptOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderTask {

        return parseResult(
            api.postAcceptOrdersDeliveryV2(
                taskType = taskType.toString(),
                orders = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
            )
        )
            .also { task: OrderTaskResponse -> cache.putOrderTaskResponseCache(taskType, task) }
            .let { orderDtoAdapter.createOrderTask(it) }
    }

    /**
     * stage is the task type whose order is cancelled; it goes into the request as its toString()
     * text. The reply is an admin group, not a task, and is not cached.
     */
    override suspend fun postCancelOrderAdmin(
        stage: OrderTaskType,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderGroupAdmin {

        val requestBody = orderDtoAdapter.createTaskCancellationFormRequest(cancellationForm)
        return parseResult(api.postCancelOrdersAdminV2(stage.toString(), orderId, requestBody))
            .let { orderDtoAdapter.createOrderGroupAdmin(it) }
    }

    /**
     * Fire-and-forget from the caller's view: the parsed reply is discarded and the function
     * returns Unit. employeePhone may be null and is passed on as null.
     */
    override suspend fun postCustomerCommunicationRequest(orderId: String, employeePhone: String?) {
        val body = OrderCustomerCommunicationRequest(orderId, employeePhone)
        parseResult(api.postCustomerCommunicationInitiate(body))
    }

    /**
     * The server identifies the order by orderId alone; taskId is not sent.
     */
    override suspend fun postOrderAcceptanceFinish(taskId: String, orderId: String): OrderTask {
        val data = parseResult(api.postOrderAcceptanceFinishV2(orderId))
        return orderDtoAdapter.createOrderTask(data)
    }

    /**
     * Same shape as postOrderAcceptanceFinish, against the hub-picking finish endpoint, with no
     * cache update.
     */
    override suspend fun postOrderHubPickingFinish(taskId: String, orderId: String): OrderTask {
        val data = parseResult(api.postOrderHubPickingFinishV2(orderId))
        return orderDtoAdapter.createOrderTask(data)
    }

    /**
     * Sends the courier's location with the finish request and then decides the cache action from
     * the mapped status.
     */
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
            // Always uses the DELIVERY key regardless of which task the order belongs to, so the
            // cache entry must have been stored under DELIVERY to be removed.
            cache.deleteOrderTaskResponse(OrderTaskType.DELIVERY, data)
        else cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, data)
        return orderTask
    }

    /**
     * Here the task id, not an order id, is the path parameter, and params is converted to the
     * delivery-type request.
     */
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
        // Stored unconditionally under DELIVERY, so even a dispatched task that the server reports
        // as finished stays cached.
        cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, data)
        return orderDtoAdapter.createOrderTask(data)
    }

    /**
     * locationDetails is optional: a null value is passed as null to the API instead of being
     * converted.
     */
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

        // Caches under the given taskType, so a task started as one type is stored under that
        // type's key.
        cache.putOrderTaskResponseCache(taskType, data)
        return orderDtoAdapter.createOrderTask(data)
    }

    /**
     * The request gets the scanned barcode and null for its second field.
     */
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

    /**
     * Returns a cold flow instead of a value: Loading is emitted first, then the mapped task once
     * the server replies. There is no cached emission and no cache write.
     */
    override suspend fun postDeliveryOrderPackageRemove(
        orderId: String,
        packageId: String
    ): Flow<Response<OrderTask>> {
        return flow {
            emit(Response.Loading)
            val data = parseResult(api.postDeliveryOrderPackageRemoveV2(orderId, packageId))
            emit(Response.Success(orderDtoAdapter.createOrderTask(data)))
        }
    }

    /**
     * The result of parseResult is cast to OrderTaskResponse before mapping; if that cast fails, a
     * ClassCastException reaches the caller.
     */
    override suspend fun postOrderPack(orderId: String): OrderTask {
        return parseResult(
            api.postOrderPackV2(orderId)
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    /**
     * Finishes picking for one order; taskId is not sent and the reply is not cached.
     */
    override suspend fun postOrderPickingFinish(taskId: String, orderId: String): OrderTask {
        return parseResult(
            api.postOrderPickingFinishV2(orderId)
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    /**
     * Adds params.increment to a box item of the order; taskId is not part of the request.
     */
    override suspend fun postOrderTaskBoxProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        boxItemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val taskTypeString = taskType.toString()
        val request = OrderItemQuantityIncreaseRequest(params.increment)
        return parseResult(
            api.postOrderTaskBoxItemProcessV2(
                taskTypeString,
                orderId,
                boxItemId,
                request
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    /**
     * The cancellation form is converted first, and the reply decides whether the cached task is
     * dropped or replaced.
     */
    override suspend fun postOrderTaskCancel(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderTask {
        val taskTypeString = taskType.toString()
        val request = orderDtoAdapter.createTaskCancellationFormRequest(cancellationForm)
        return parseResult(
            api.postOrderTaskCancelV2(taskTypeString, orderId, request)
        ).let {
            // The cast gives the value a concrete type so that the same object can be both mapped
            // and passed to the cache calls.
            val response = it as OrderTaskResponse
            val orderTask = orderDtoAdapter.createOrderTask(response)
            // Finished or cancelled tasks are dropped from the cache, active ones are kept
            if (orderTask.status == OrderTaskStatus.CANCELLED
                || orderTask.status == OrderTaskStatus.FINISHED
            ) {
                // Removes the entry under the caller's taskType, so it must match the type the
                // task was cached under.
                cache.deleteOrderTaskResponse(taskType, response)
            } else {
                cache.putOrderTaskResponseCache(taskType, response)
            }
            orderTask
        }
    }

    /**
     * Processes one marked item by its identification mark alone; the item id is not sent, so the
     * server resolves the item from the mark.
     */
    override suspend fun postOrderTaskItemMarkedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String
    ): OrderTask {
        val taskTypeString = taskType.toString()
        val request = OrderItemMarkedIncreaseRequest(identificationMark)
        return parseResult(
            api.postOrderTaskItemMarkedProcessV2(
                taskTypeString,
                orderId,
                request
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    /**
     * Scanning step for one item: the quantity increment is always sent, and an ignore-reason code
     * is attached only when one is given.
     */
    override suspend fun postOrderTaskItemProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        identificationIgnoreReason: Int?,
        params: ItemQuantityIncrease
    ): OrderTask {
        // A null reason leaves the request's reason null; a code such as 2 is wrapped as
        // OrderProductIdentificationIgnoreReasonRequest(2).
        val ignoreReasonRequest = identificationIgnoreReason
            ?.let { OrderProductIdentificationIgnoreReasonRequest(it) }
        val taskTypeString = taskType.toString()
        val request = OrderItemQuantityIncreaseRequest(
            params.increment,
            ignoreReasonRequest
        )
        return parseResult(
            api.postOrderTaskItemProcessV2(
                taskTypeString,
                orderId,
                itemId,
                request
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    /**
     * Resets one item's progress on the server and returns the updated task; the cache is not
     * touched.
     */
    override suspend fun postOrderTaskItemReset(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String,
    ): OrderTask {
        val taskTypeString = taskType.toString()
        return parseResult(
            api.postOrderTaskOrderItemResetV2(
                taskTypeString,
                orderId,
                itemId
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    /*
     * Every call parses the response with parseResult and then maps the body to an OrderTask, so each
     * action returns the task's updated state.
     */
    // The API receives taskType in its string form, so changing that type's toString() changes
    // every request in this class.
    override suspend fun postOrderTaskStart(taskType: OrderTaskType, taskId: String): OrderTask =
        parseResult(api.postOrderTaskStartV2(taskType.toString(), taskId))
            .let(orderDtoAdapter::createOrderTask)

    /**
     * cellNumber may be null and is sent as such, together with the increment, in one package
     * request.
     */
    override suspend fun postOrderTaskPackageProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        cellNumber: String?,
        params: ItemQuantityIncrease
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPackageItemProcessV2(
                taskType = taskType.toString(),
                orderId = orderId,
                itemId = itemId,
                params =
                    OrderProcessPackageItemRequest(params.increment, cellNumber)
            )
        )
            .let(orderDtoAdapter::createOrderTask)
    }

    /**
     * Same increment request as item processing, but the promo line is identified by promoId.
     */
    override suspend fun postOrderTaskPromoProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        promoId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPromoItemProcessV2(
                taskType = taskType.toString(),
                orderId = orderId,
                promoId = promoId,
                params =
                    OrderItemQuantityIncreaseRequest(params.increment)
            )
        )
            .let(orderDtoAdapter::createOrderTask)
    }

    /**
     * The return type is inferred from createOrderTask. difference is sent as-is, so its sign is
     * whatever the caller passes.
     */
    override suspend fun postOrderTaskOversizedProduct(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        difference: Int
    ) =
        parseResult(
            api.postOrderTaskOversizedProductV2(
                taskType.toString(),
                orderId,
                productId,
                OrderItemQuantityDifferenceRequest(difference)
            )
        )
            .let(orderDtoAdapter::createOrderTask)

    /**
     * Oversized items are addressed by productId and take only an increment.
     */
    override suspend fun postOrderTaskOversizedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        params: ItemQuantityIncrease,
    ) =
        parseResult(
            api.postOrderTaskOversizedItemProcessV2(
                taskType = taskType.toString(),
                orderId = orderId,
                productId = productId,
                params = OrderItemQuantityIncreaseRequest(
                    increment = params.increment
                )
            )
        )
            .let(orderDtoAdapter::createOrderTask)

    /**
     * Weighed items are identified by weight and a PLU code rather than an item id; the mark and
     * the ignore reason are both optional.
     */
    override suspend fun postOrderTaskWeightingItemProcess(
        taskType: OrderTaskType,
        orderId: String,
        weightingIdentifiers: OrderTaskWeightingIdentifiers,
        identificationMark: String?,
        identificationIgnoreReason: Int?,
        ): OrderTask {
        // weightingIdentifiers.weight goes into weightInGrams, so the caller's value must already
        // be in grams; prefix and pluCode are grouped into one PLU request.
        return parseResult(
                api.postOrderTaskWeightingItemProcessV2(
                    taskType = taskType.toString(),
                    orderId = orderId,
                    params = OrderTaskWeightingIdentifiersRequest(
                        weightInGrams = weightingIdentifiers.weight,
                        pluCode = OrderPluCodeRequest(
                            prefix = weightingIdentifiers.prefix,
                            code = weightingIdentifiers.pluCode
                        ),
                        identificationMark = identificationMark,
                        identificationIgnoreReason = identificationIgnoreReason?.let {
                            // Wrapped only when a reason code is present; otherwise the field is
                            // null.
                            OrderProductIdentificationIgnoreReasonRequest(it)
                        },
                    )
                )
            )
            .let(orderDtoAdapter::createOrderTask)
        }

    /**
     * Reuses OrderItemMarkedIncreaseRequest for removal, so removal also needs only the
     * identification mark.
     */
    override suspend fun postOrderTaskMarkedItemRemove(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String,
    ) = parseResult(
        api.postOrderTaskOrderMarkedItemRemoveV2(
            taskType = taskType.toString(),
            orderId = orderId,
            params = OrderItemMarkedIncreaseRequest(
                identificationMark = identificationMark
            )
        )
    )
        .let(orderDtoAdapter::createOrderTask)

    /**
     * Finishes unpicking for one order; only orderId is sent.
     */
    override suspend fun postOrderUnpickingFinish(taskId: String, orderId: String): OrderTask {
        return parseResult(api.postOrderUnpickingFinishV2(orderId)).let { orderDtoAdapter.createOrderTask(it) }
    }

    /**
     * Accepts a package during unpicking by barcode, with an optional storage cell number.
     */
    override suspend fun postOrderUnpickingPackageAccept(
        orderId: String,
        packageId: String,
        barcode: String,
        cellNumber: String?
    ): OrderTask {
        return parseResult(
            api.postOrderUnpickingPackageAcceptV2(
                orderId = orderId,
                packageId = packageId,
                params = DeliveryOrderPackageUnpackAcceptRequest(
                    barcode = barcode,
                    cellNumber = cellNumber
                )
            )
        ).let { orderDtoAdapter.createOrderTask(it) }
    }

    /**
     * Here cellNumber is required, unlike postOrderUnpickingPackageAccept, because the purpose of
     * the call is to set a new cell.
     */
    override suspend fun postOrderUnpickingPackageChangeCellNumber(
        orderId: String,
        itemId: String,
        barcode: String,
        cellNumber: String
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPackageUnpickingChangeCellNumberV2(
                orderId = orderId,
                itemId = itemId,
                DeliveryOrderPackageChangeCellNumberRequest(
                    barcode = barcode,
                    cellNumber = cellNumber
                )
            )
        ).let { orderDtoAdapter.createOrderTask(it) }
    }

    /**
     * The server call takes only orderId and itemId; the barcode argument is not sent.
     */
    override suspend fun postOrderUnpickingPackageReset(
        orderId: String,
        itemId: String,
        barcode: String
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPackageUnpickingResetV2(
                orderId = orderId,
                itemId = itemId
            )
        ).let { orderDtoAdapter.createOrderTask(it) }
    }

    /**
     * The form is converted into order ids paired with their part ids before it is sent.
     */
    override suspend fun postRefuseDeliveryOrderAdmin(adminDeliveryOrderRefuseForm: AdminDeliveryOrderRefuseForm): OrderGroupAdmin {
        return parseResult(
            api.postRefuseOrdersAdminDeliveryV2(
                orderIdsWithParts = orderDtoAdapter.createDeliveryOrdersIdWithPartIdRequest(adminDeliveryOrderRefuseForm)
            )
        ).let { orderDtoAdapter.createOrderGroupAdmin(it) }
    }

    /**
     * stage selects the stage in which the orders are refused; the reply is an admin group and is
     * not cached.
     */
    override suspend fun postRefuseOrderAdmin(stage: OrderTaskType, orders: DeliveryOrdersForm): OrderGroupAdmin {
        return parseResult(
            api.postRefuseOrdersAdminV2(
                stage = stage.toString(),
                orders = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
            )
        ).let { orderDtoAdapter.createOrderGroupAdmin(it) }
    }

    /**
     * Refuses orders within a courier task and keeps the cache in step with the returned status.
     */
    override suspend fun postRefuseOrdersDelivery(taskType: OrderTaskType, orders: DeliveryOrdersForm): OrderTask {
        val response = parseResult(
            api.postRefuseOrdersDeliveryV2(
                taskType = taskType.toString(),
                orders = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
            )
        )
        // Finished or cancelled tasks are dropped from the cache, active ones are stored
        return orderDtoAdapter.createOrderTask(response).apply {
            // apply runs the cache step and still returns the mapped task itself.
            if(
                status == OrderTaskStatus.CANCELLED
                || status == OrderTaskStatus.FINISHED
            ) cache.deleteOrderTaskResponse(taskType, response)
            else  cache.putOrderTaskResponseCache(taskType, response)
        }
    }

    /**
     * Sends only the new order sequence, with no task id, and stores the reply under DELIVERY.
     */
    override suspend fun postReorderOrdersDelivery(
        taskId: String,
        orders: DeliveryOrdersForm
    ): OrderTask {
        val response = parseResult(api.postReorderOrdersDeliveryV2(orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)))
        cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, response)
        return orderDtoAdapter.createOrderTask(response)
    }

    /**
     * Finishes the whole delivery task with the courier's location; the status check below uses
     * the DELIVERY cache key in both branches.
     */
    override suspend fun postTaskDeliveryFinish(taskId: String, locationDetails: LocationDetails): OrderTask {
        val response = parseResult(api.postTaskDeliveryFinishV2(taskId, orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails)))
        val task = orderDtoAdapter.createOrderTask(response)
        // Cancelled or finished tasks are removed from the cache, others are kept.
        if(task.status != OrderTaskStatus.CANCELLED && task.status != OrderTaskStatus.FINISHED) cache.putOrderTaskResponseCache(OrderTaskType.DELIVERY, response) else cache.deleteOrderTaskResponse(OrderTaskType.DELIVERY, response)
        return task
    }

    /**
     * The location and shipping method are combined into one request; the reply is not cached.
     */
    override suspend fun postTaskShippingFinish(
        taskId: String,
        locationDetails: LocationDetails,
        shippingMethod: DeliveryShippingMethod
    ): OrderTask {
        val response = parseResult(api.postTaskShippingFinishV2(taskId, orderDtoAdapter.createOrderShippingDetailsRequest(locationDetails, shippingMethod)))
        return orderDtoAdapter.createOrderTask(response)
    }

    /**
     * The group id, not the task id, is sent, so the server finishes the shipping group as a
     * whole.
     */
    override suspend fun postTaskShippingGroupFinish(
        taskId: String,
        groupId: String,
        locationDetails: LocationDetails
    ): OrderTask {
        val response = parseResult(api.postTaskShippingGroupFinishV2(groupId, orderDtoAdapter.createOrderLocationDetailsRequest(locationDetails)))
        return orderDtoAdapter.createOrderTask(response)
    }

    /**
     * Sends the new group order as a list of ids; the list order is the order the server receives.
     */
    override suspend fun postTaskShippingGroupReorder(
        taskId: String,
        groupsList: DeliveryGroupsForm
    ): OrderTask {
        val response = parseResult(api.postTaskShippingGroupReorderV2(DeliveryGroupsRequest(groupsList.groupIds)))
        return orderDtoAdapter.createOrderTask(response)
    }

    /**
     * Each bag code becomes one entry: ["B1", "B2"] sends two OrderBagsInfoRequest items, and an
     * empty list sends no bags.
     */
    override suspend fun putPickingBags(
        taskType: OrderTaskType,
        orderId: String,
        bags: List<String>
    ): OrderTask {
        val request = OrderBagsRequest(bags.map { OrderBagsInfoRequest(it) })
        val response = parseResult(api.putOrderTaskBagsV2(taskType.name, orderId, request))
        return orderDtoAdapter.createOrderTask(response)
    }

    override suspend fun putPickingBoxesInfo(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        consolidationForm: OrderConsolidationForm
    ): OrderTask {
        // Each box is sent as its mode's toString() text plus its number, in the order of
        // consolidationForm.boxes.
        val request = OrderBoxesRequest(consolidationForm.boxes.map { OrderBoxInfoRequest(it.mode.toString(), it.number) })
        val response = parseResult(api.putOrderTaskBoxesInfoV2(taskType.toString(), orderId, request))
        return orderDtoAdapter.createOrderTask(response)
    }

    /**
     * Local write only, one partner per call; this is how partners from getRemotePartners reach
     * getCachedPartner.
     */
    override fun savePartner(remotePartner: Partner) {
        cache.savePartnerList(remotePartner)
    }
}
