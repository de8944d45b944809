/*
 * Declares the contract for every remote and local operation of the order feature, grouped by the
 * interface's own start/end markers. These groups cover picking and unpicking tasks, delivery and
 * self-pickup, admin cancellation and refusal, partners and order history. Callers first start a
 * task, then post per-item, per-package or per-box changes. Most of these change calls resolve to
 * the updated OrderTask, or null. Two calls return a Flow of Response values instead of a single
 * result, and the partner save, lookup and delete calls are the only non-suspending members.
 */
package ru.calvotor.darkstore.featureorder.data.source

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.corenetwork.model.Response

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminDeliveryOrderRefuseForm
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminList
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryFilter
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderConsolidationForm
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryGroupsForm
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm

/**
 * Implementations decide where each call goes. Most suspend functions return a nullable result, so
 * callers must handle null as well as thrown errors. The exceptions are postOrderTaskStart, the
 * admin calls, getAdminTaskCollections, getPickingSkipMarkReasonsDictionary and getRemotePartners,
 * whose return types are non-null.
 */
interface OrderDataSource {

    // picking start
    suspend fun getPickingTasksCollections(): OrderTaskCollections?
    suspend fun postOrderTaskStart(taskType: OrderTaskType, taskId: String): OrderTask
    /**
     * An item is addressed by the full chain of task type, task id, order id and item id. The same
     * four keys recur across the per-item process, box and package calls below.
     */
    suspend fun deleteOrderTaskItem(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            itemId: String
    ): OrderTask?

    suspend fun patchOrderTaskItem(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            itemId: String,
            modify: ItemQuantityModify
    ): OrderTask?

    suspend fun postOrderTaskItemProcess(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            itemId: String,
            identificationIgnoreReason: Int?,
            params: ItemQuantityIncrease
    ): OrderTask?

    suspend fun postOrderTaskItemMarkedProcess(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            identificationMark: String
    ): OrderTask?

    suspend fun postOrderTaskWeightingItemProcess(
            taskType: OrderTaskType,
            orderId: String,
            weightingIdentifiers: OrderTaskWeightingIdentifiers,
            identificationMark: String?,
            identificationIgnoreReason: Int?
    ): OrderTask?

    suspend fun postOrderTaskOversizedProduct(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            productId: String,
            difference: Int
    ): OrderTask?

    suspend fun postOrderTaskOversizedProcess(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            productId: String,
            params: ItemQuantityIncrease
    ): OrderTask?

    suspend fun postOrderTaskPackageProcess(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            itemId: String,
            cellNumber: String?,
            params: ItemQuantityIncrease
    ): OrderTask?

    suspend fun postOrderTaskMarkedItemRemove(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            identificationMark: String
    ): OrderTask?

    suspend fun postOrderTaskItemReset(
            taskType: OrderTaskType,
            orderId: String,
            itemId: String
    ): OrderTask?

    suspend fun postOrderTaskPromoProcess(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            promoId: String,
            params: ItemQuantityIncrease
    ): OrderTask?

    suspend fun postOrderTaskCancel(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            cancellationForm: TaskCancellationForm
    ): OrderTask?

    suspend fun postOrderTaskBoxProcess(
            taskType: OrderTaskType,
            taskId: String,
            orderId: String,
            boxItemId: String,
            params: ItemQuantityIncrease
    ): OrderTask?

    suspend fun deletePickingBoxItem(taskType: OrderTaskType, taskId: String, orderId: String, itemId: String): OrderTask?
    suspend fun postOrderPickingFinish(taskId: String, orderId: String): OrderTask?
    suspend fun postOrderUnpickingFinish(taskId: String, orderId: String): OrderTask?
    suspend fun getOrderTask(taskType: OrderTaskType, taskId: String): OrderTask?
    suspend fun getObservableOrderTask(taskType: OrderTaskType, taskId: String): Flow<Response<OrderTask>>
    /**
     * Only the order id is passed here, with no task type or task id. The same holds for
     * postOrderTaskItemReset and postOrderTaskWeightingItemProcess, which identify their target
     * without a task id.
     */
    suspend fun postOrderPack(orderId: String): OrderTask?
    suspend fun postOrderHubPickingFinish(taskId: String, orderId: String): OrderTask?
    suspend fun getPickingSkipMarkReasonsDictionary(): PickingSkipMarkReasonsDictionary
    /**
     * The three unpicking package calls key the package by order, item or package id plus a
     * scanned barcode. Of these, only the accept call allows the cell number to be null; the
     * change-cell call requires one.
     */
    suspend fun postOrderUnpickingPackageReset(
            orderId: String,
            itemId: String,
            barcode: String
    ): OrderTask?

    suspend fun postOrderUnpickingPackageAccept(
            orderId: String,
            packageId: String,
            barcode: String,
            cellNumber: String?
    ): OrderTask?

    suspend fun postOrderUnpickingPackageChangeCellNumber(
            orderId: String,
            itemId: String,
            barcode: String,
            cellNumber: String
    ): OrderTask?

    suspend fun putPickingBags(taskType: OrderTaskType, orderId: String, bags: List<String>): OrderTask?
    suspend fun putPickingBoxesInfo(taskType: OrderTaskType, taskId: String, orderId: String, consolidationForm: OrderConsolidationForm): OrderTask?
    suspend fun deletePickingBags(taskType: OrderTaskType, orderId: String, itemId: String): OrderTask?
    // picking end

    // delivery start
    suspend fun getDeliveryActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder?
    suspend fun postTaskDeliveryFinish(taskId: String, locationDetails: LocationDetails): OrderTask?
    suspend fun postAcceptOrdersDelivery(taskType: OrderTaskType, orders: DeliveryOrdersForm): OrderTask?
    suspend fun postRefuseOrdersDelivery(taskType: OrderTaskType, orders: DeliveryOrdersForm): OrderTask?
    suspend fun getSelfPickupActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder?
    suspend fun postTaskShippingFinish(taskId: String, locationDetails: LocationDetails, shippingMethod: DeliveryShippingMethod): OrderTask?
    suspend fun postTaskShippingGroupFinish(taskId: String, groupId: String, locationDetails: LocationDetails): OrderTask?
    suspend fun postDeliveryTaskStart(taskType: OrderTaskType, taskId: String, locationDetails: LocationDetails?): OrderTask?
    suspend fun postCancelOrderAdmin(stage: OrderTaskType, orderId: String, cancellationForm: TaskCancellationForm): OrderGroupAdmin
    /**
     * The admin refuse call reuses the same DeliveryOrdersForm as the courier accept and refuse
     * calls. The stage argument carries the task type, and the result is an OrderGroupAdmin, never
     * null.
     */
    suspend fun postRefuseOrderAdmin(stage: OrderTaskType, orders: DeliveryOrdersForm): OrderGroupAdmin
    /**
     * This admin call takes a single form object and no stage or order id, so everything it needs
     * must be carried inside AdminDeliveryOrderRefuseForm.
     */
    suspend fun postRefuseDeliveryOrderAdmin(adminDeliveryOrderRefuseForm: AdminDeliveryOrderRefuseForm): OrderGroupAdmin
    /**
     * This admin call returns the admin group list as a non-null value. It takes no filter or
     * paging arguments, unlike getOrderHistoryTasks.
     */
    suspend fun getAdminTaskCollections(): OrderGroupAdminList
    /**
     * The location is required here and in the other finish calls. postDeliveryTaskStart, by
     * contrast, accepts a null LocationDetails.
     */
    suspend fun postOrderDeliveryFinish(taskId: String, orderId: String, locationDetails: LocationDetails): OrderTask?
    suspend fun postOrderAcceptanceFinish(taskId: String, orderId: String): OrderTask?
    suspend fun getDeliveryActiveOrdersFlow(taskType: OrderTaskType): Flow<Response<DeliveryActiveOrder>>
    /**
     * Group reordering sends the whole DeliveryGroupsForm for one task. The order-level reorder
     * call below takes a DeliveryOrdersForm instead.
     */
    suspend fun postTaskShippingGroupReorder(taskId: String, groupsList: DeliveryGroupsForm): OrderTask?
    suspend fun postOrderDeliveryDispatched(taskId: String, params: DeliveryTypeFrom): OrderTask?
    suspend fun postCustomerCommunicationRequest(orderId: String, employeePhone: String?)
    /**
     * Unlike the accept and refuse calls, this reorder call takes a task id and no task type.
     */
    suspend fun postReorderOrdersDelivery(taskId: String, orders: DeliveryOrdersForm): OrderTask?
    suspend fun getCancellationDictionary(taskType: OrderTaskType, logisticalStrategy: LogisticalStrategy): CancellationDictionary?
    suspend fun postDeliveryOrderPackageRemove(orderId: String, packageId: String): Flow<Response<OrderTask>>
    /**
     * Package removal returns a Flow of Response, which the caller must collect. Package
     * acceptance, by contrast, suspends and returns the task directly.
     */
    suspend fun postDeliveryOrderPackageAccept(orderId: String, packageId: String, barcode: String): OrderTask?
    // delivery end

    fun savePartner(partner: Partner)
    /**
     * Partners are fetched by a suspending call. The other partner members are plain functions and
     * can be called outside a coroutine.
     */
    suspend fun getRemotePartners(): List<Partner>
    /**
     * Returns null when no partner matches the given id. deletePartner takes a uuid string rather
     * than a Partner object.
     */
    fun getCachedPartner(partnerId: String): Partner?
    fun deletePartner(uuid: String)

    // order history start
    suspend fun getOrderHistoryTasks(limit: Int, offset: Int, historyFilter: OrderHistoryFilter): OrderHistoryTaskCollections?
    // order history end
}
