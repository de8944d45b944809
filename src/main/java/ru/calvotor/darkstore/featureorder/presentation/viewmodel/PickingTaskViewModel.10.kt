package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PutPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.order.PostOversizedProductUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.BoxesEnterType
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import javax.inject.Provider

/**
 * Analytics event name for how boxes were entered. It is sent only from updateCurrentPackageBoxes
 * when postBoxesInfo is true and both a task and an order are loaded.
 */
internal const val TASK_BOXES_ENTER_TYPE = "hv_task_boxes_enter_type"

class PickingTaskViewModel(
    getOrderTaskUseCaseProvider: Provider,
    postOversizedProductUseCase: Provider,
    putConsolidationUseCaseProvider: Provider,
    analytics: Analytics,
) : BaseViewModel() {
    /**
     * Must be assigned before updateData; until then updateData returns without doing anything.
     */
    lateinit var taskId: String
    private val getOrderTaskUseCaseProvider: Provider = getOrderTaskUseCaseProvider
    private val postOversizedProductUseCase: Provider = postOversizedProductUseCase
    private val putConsolidationUseCaseProvider: Provider = putConsolidationUseCaseProvider
    internal val analytics: Analytics = analytics
    val isRestoreOrderLine: MutableLiveData<OrderDetails> = MutableLiveData()
    private val processQueueList: MutableList<PickingProcessQueueItem> = mutableListOf()
    internal lateinit var userShift: Provider

    /**
     * Обновит переданными коробками все категории, принадлежащие одному владельцу коробок
     */
    fun updateCurrentPackageBoxes(
        boxOwner: OrderBoxOwner,
        boxes: List<String>,
        postBoxesInfo: Boolean,
        notify: Boolean,
        enterType: BoxesEnterType,
    ) = launchSilent(coroutineContext, job) {
        // With no current package nothing happens: no save, no posting and no analytics.
        val currentPackageValue = currentPackage.value ?: return@launchSilent
        // The new boxes are written to this copy, which carries the notify flag, and the copy then
        // replaces currentPackage.
        val pickingConsolidation = currentPackageValue.copy(neededNotify = notify)

        // Temperature is always REGULAR here, whatever temperature modes the owner's categories
        // have.
        pickingConsolidation.setOwnerCategoriesBoxes(
            owner = boxOwner,
            temperature = TemperatureMode.REGULAR,
            boxes = boxes,
        )

        currentPackage.value = pickingConsolidation
        updateApplyButtonState()

        // Save the consolidation for the current order, if there is one
        currentOrder.value?.let { currentOrder ->
            (putConsolidationUseCaseProvider.get() as PutPickingConsolidationUseCase)
                .execute(PutPickingConsolidationUseCase.RequestValues(currentOrder, currentPackageValue))
        }

        // When postBoxesInfo is false the boxes are posted to the task. When it is true nothing is
        // posted and only the analytics event is tracked.
        if (!postBoxesInfo) {
            //код отправляет боксы в таску
            postPickingBoxesInfo()
        } else {
            //код ничего не отправляет в таску
            orderTask.value
                ?.let { task ->
                    currentOrder.value?.let { order ->
                        analytics.track(
                            event = TASK_BOXES_ENTER_TYPE,
                            parameters = task.analyticParams +
                                (userShift.get() as IUserShift).analyticParams +
                                order.analyticParams +
                                ("enter_type" to enterType.toString()),
                        )
                    }
                }
        }
    }

    fun updateData(): Job = launchSilent(coroutineContext, job) {
        // Returns without showing progress if taskId has not been set yet.
        if (!::taskId.isInitialized) return@launchSilent
        // postValue is used because this coroutine is not guaranteed to be on the main thread.
        progressVisibility.postValue(true)
        val result = (getOrderTaskUseCaseProvider.get() as GetOrderTaskUseCase)
            .execute(GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.PICKING))

        when (result) {
            is Response.Success -> handleOrderTaskSuccess(result.data)
            is Response.Error -> handleUpdateDataError(result.exception)
        }
    }

    fun updateOversizedProduct(product: OrderProduct, difference: Int): Job =
        launchSilent(coroutineContext, job) {
            // Both a task and an order are needed to build the request. If either is missing,
            // nothing is sent and progress is never shown.
            val task = orderTask.value ?: return@launchSilent
            val order = currentOrder.value ?: return@launchSilent

            progressVisibility.postValue(true)
            val result = (postOversizedProductUseCase.get() as PostOversizedProductUseCase)
                .execute(PostOversizedProductUseCase.RequestValues(
                    task.type,
                    task.taskId,
                    order.orderId,
                    product.productId,
                    difference
                ))

            when (result) {
                is Response.Success -> {
                    handleOrderTaskSuccess(result.data)
                }
                is Response.Error -> {
                    // On failure the current order is published on isRestoreOrderLine before the
                    // error is handled.
                    currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                    handleOrderTaskError(result.exception)
                }
            }
        }

    fun updatePickedBoxQueue(
        boxItem: OrderBoxInfo,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        // Each picking action is appended in call order and the queue job is started after every
        // add. Duplicate items are not filtered here.
        processQueueList.add(
            PickingProcessQueueItem(
                type = PickingProcessQueueItem.PickingTypePayload.Box(boxItem.itemId, boxItem.number),
                processType = PickingProcessQueueItem.PickingQueueProcessType.BOX,
                processSource = source,
                processName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedMarkedQueue(
        idMarkItem: String,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                type = PickingProcessQueueItem.PickingTypePayload.Product(idMarkItem,idMarkItem),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED,
                processSource = source,
                processName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedMarkedWithReasonSkipQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        // This records a plain PRODUCT item, the same as updatePickedProductQueue. The skip reason
        // is not part of the payload.
        processQueueList.add(
            PickingProcessQueueItem(
                type = PickingProcessQueueItem.PickingTypePayload.Product(productItem.itemId, productItem.product.name),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                processSource = source,
                processName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedOversizesQueue(
        oversizedItem: OrderProductOversized,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                type = PickingProcessQueueItem.PickingTypePayload.Product(oversizedItem.product.productId,oversizedItem.product.name),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_OVERSIZED,
                processSource = source,
                processName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    /**
     * Добавление единицы товара в кью и обновление таски
     */
    fun updatePickedProductQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                type = PickingProcessQueueItem.PickingTypePayload.Product(productItem.itemId, productItem.product.name),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                processSource = source,
                processName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    /**
     * Добавление единицы товара в кью и обновление таски
     */
    fun updatePickedWeightingProductQueue(
        identifiers: OrderTaskWeightingIdentifiers,
        identificationMark: String?,
        identificationIgnoreReason: Int?,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                type = PickingProcessQueueItem.PickingTypePayload.WeightingProduct(
                    identifiers, identificationMark, identificationIgnoreReason
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING,
                processSource = source,
                processName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    companion object

}
