/*
 * Declares the suspend calls the order feature uses to read and change order tasks across picking,
 * hub picking, shipping, delivery, cancellation, history and admin stages. Most mutating calls
 * pick their target by stage, task id and order id, sometimes also an item, product, promo or box
 * id, and return the resulting OrderTask. A caller can therefore replace its copy with what comes
 * back instead of fetching the task again. Two reads return a Flow of Response instead of one
 * value, for callers that keep collecting updates. Most results are nullable, so each caller must
 * handle a missing value, and postCustomerCommunicationRequest returns nothing at all.
 */
package app.obvorio.featureorder.data.source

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
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.network.model.Response
import kotlinx.coroutines.flow.Flow

/**
 * Admin calls differ from task calls: they name the stage parameter stage and return
 * OrderGroupAdmin or OrderGroupAdminList rather than OrderTask. History is read in pages through
 * getOrderHistoryTasks with a limit and an offset; for example, limit 20 and offset 40 ask for the
 * third page of twenty.
 */
interface OrderDataSource {
    /**
     * The picking collection read takes no OrderTaskType, unlike the delivery reads below, which
     * are scoped by stage.
     */
    suspend fun getPickingTasksCollections(): OrderTaskCollections?
    suspend fun getDeliveryActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder?
    suspend fun getDeliveryActiveOrdersFlow(taskType: OrderTaskType): Flow<Response<DeliveryActiveOrder>>
    /**
     * Unlike getOrderTask, this gives a stream for one task. Trouble can show up in two places:
     * the Flow itself may be null, and each emission is a Response that may be an error, so
     * collectors need both checks.
     */
    suspend fun getObservableOrderTask(taskType: OrderTaskType, taskId: String): Flow<Response<OrderTask>>?
    suspend fun getOrderTask(taskType: OrderTaskType, taskId: String): OrderTask?
    suspend fun postTaskShippingGroupFinish(
        taskId: String,
        groupId: String,
        locationDetails: LocationDetails,
    ): OrderTask?

    suspend fun postTaskShippingFinish(
        taskId: String,
        locationDetails: LocationDetails,
        shippingMethod: DeliveryShippingMethod,
    ): OrderTask?

    suspend fun postTaskShippingGroupReorder(
        taskId: String,
        groupsList: DeliveryGroupsForm,
    ): OrderTask?

    suspend fun postTaskDeliveryFinish(taskId: String, locationDetails: LocationDetails): OrderTask?
    suspend fun postDeliveryTaskStart(
        taskType: OrderTaskType,
        taskId: String,
        locationDetails: LocationDetails?,
    ): OrderTask?
    suspend fun getCancellationDictionary(taskType: OrderTaskType, logisticalStrategy: LogisticalStrategy): CancellationDictionary?
    suspend fun postOrderTaskCancel(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        cancellationForm: TaskCancellationForm,
    ): OrderTask?
    suspend fun postCancelOrderAdmin(
        stage: OrderTaskType,
        orderId: String,
        cancellationForm: TaskCancellationForm,
    ): OrderGroupAdmin?

    suspend fun postOrderUnpickingFinish(
        taskId: String,
        orderId: String,
    ): OrderTask?

    suspend fun getOrderHistoryTasks(limit: Int, offset: Int, historyFilter: OrderHistoryFilter): OrderHistoryTaskCollections?

    suspend fun postAcceptOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm,
    ): OrderTask?

    suspend fun postReorderOrdersDelivery(
        taskId: String,
        orders: DeliveryOrdersForm,
    ): OrderTask?

    suspend fun postOrderDeliveryFinish(
        taskId: String,
        orderId: String,
        locationDetails: LocationDetails,
    ): OrderTask?

    suspend fun postOrderDeliveryDispatched(
        taskId: String,
        params: DeliveryTypeFrom,
    ): OrderTask?

    suspend fun postCustomerCommunicationRequest(
        orderId: String,
        employeePhone: String?,
    )

    /**
     * Item-level edits below are keyed by stage, task, order and item. The bag calls omit the task
     * id, the oversized calls use a product id, the marked-item call uses an identification mark
     * string, and the weighting call passes an identifiers object instead of an item id.
     * postOrderTaskOversizedProduct carries a raw Int difference, while the other process calls
     * take an ItemQuantityIncrease.
     */
    suspend fun patchOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        modify: ItemQuantityModify,
    ): OrderTask?
    suspend fun deleteOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
    ): OrderTask?
    suspend fun deletePickingBoxItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
    ): OrderTask?
    suspend fun postOrderTaskStart(
        taskType: OrderTaskType,
        taskId: String,
    ): OrderTask?

    suspend fun postOrderHubPickingFinish(
        taskId: String,
        orderId: String,
    ): OrderTask?

    suspend fun postOrderPickingFinish(
        taskId: String,
        orderId: String,
    ): OrderTask?

    suspend fun deletePickingBags(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String
    ): OrderTask?

    suspend fun putPickingBags(
        taskType: OrderTaskType,
        orderId: String,
        bags: List<String>
    ): OrderTask?

    suspend fun putPickingBoxesInfo(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        consolidationForm: OrderConsolidationForm,
    ): OrderTask?

    suspend fun postOrderTaskItemProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        params: ItemQuantityIncrease,
    ): OrderTask?

    suspend fun postOrderTaskPackageProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        params: ItemQuantityIncrease,
    ): OrderTask?
    suspend fun postOrderTaskOversizedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        params: ItemQuantityIncrease,
    ): OrderTask?

    suspend fun postOrderTaskOversizedProduct(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        difference: Int,
    ): OrderTask?
    suspend fun postOrderTaskItemMarkedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String,
    ): OrderTask?

    suspend fun postOrderTaskPromoProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        promoId: String,
        params: ItemQuantityIncrease,
    ): OrderTask?

    suspend fun postOrderTaskWeightingItemProcess(
        taskType: OrderTaskType,
        orderId: String,
        weightingIdentifiers: OrderTaskWeightingIdentifiers,
    ): OrderTask?

    suspend fun postRefuseOrdersDelivery(taskType: OrderTaskType, orders: DeliveryOrdersForm): OrderTask?

    suspend fun postRefuseOrderAdmin(stage: OrderTaskType, orders: DeliveryOrdersForm): OrderGroupAdmin?

    suspend fun getAdminTaskCollections(): OrderGroupAdminList?

    suspend fun postOrderTaskBoxProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        boxItemId: String,
        params: ItemQuantityIncrease,
    ): OrderTask?

}
