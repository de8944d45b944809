/*
 * Processes one queued pick of a counted product. It tracks the event, shows progress, posts a
 * pick of one unit, and hands the result to the shared success or error handler. The request sits
 * inside a run block, so a missing task or order skips only the request. In either case, the
 * picked queue job is then cancelled and started again so the next item can be processed.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun PickingTaskViewModel.processPickedProduct(item: PickingProcessQueueItem) {
    Log.dr("process picked product $item")

    run {
        val orderTask = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run

        analytics.track(
            "hv_task_item_process",
            orderTask.analyticParams +
                    userShift.get().analyticParams +
                    order.analyticParams +
                    item.analyticParams +
                    mapOf("user_sound_settings" to amMapper.volumeAnalytics)
        )

        // Включаем прогресс
        progressVisibility.postValue(true)

        // Precondition: the payload must be a Product, otherwise this cast throws before any
        // request is sent.
        val product = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        val useCase = postItemPickedUseCaseProvider.get()

        // Each queued item counts as exactly one unit, hence ItemQuantityIncrease(1).
        val requestValues = PostOrderItemPickedUseCase.RequestValues(
            orderTask.type,
            orderTask.taskId,
            order.orderId,
            product.itemId,
            taskState.getPickingItemSkipMarkReasonId(product.itemId),
            ItemQuantityIncrease(1)
        )

        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> handleItemPickedSuccess(response.data)
            is Response.Error -> handleItemPickedError(response.exception, product.payloadName)
            else -> {}
        }
    }

    // Перезапускаем очередь даже если задание или заказ не загружены
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
