/*
 * Processes one queued pick of a weighed product. It posts the weighting identifiers together with
 * an optional identification mark or ignore reason. Success goes through the shared pick handler,
 * and errors go through a weighting-specific one. As with counted products, a missing task or
 * order skips the request, and the picked queue job is restarted afterwards.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun PickingTaskViewModel.processPickedWeightingProduct(item: PickingProcessQueueItem) {
    Log.dr("process weighting $item")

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

        // Precondition: the payload must be a WeightingProduct, otherwise this cast throws.
        val product = item.payload as PickingProcessQueueItem.PickingTypePayload.WeightingProduct
        val useCase = postItemPickedWeightingUseCaseProvider.get()

        // Unlike the counted-product request, this one sends no task id and no quantity.
        val requestValues = PostOrderItemWeightingPickedUseCase.RequestValues(
            orderTask.type,
            order.orderId,
            product.weightingIdentifiers,
            product.identificationMark,
            product.identificationIgnoreReason,
        )

        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleItemPickedSuccess(response.data)
                // The snackbar shows only if the pick carried a mark or an ignore reason and
                // lastWeightingIdentifiers is still set. A plain weighing with neither value shows
                // nothing.
                if ((product.identificationMark != null || product.identificationIgnoreReason != null) && lastWeightingIdentifiers != null) {
                    showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_CORRECT_CALIBER_MARK)
                }
                // Cleared after each success, so the next snackbar check starts from null unless
                // something sets it again.
                lastWeightingIdentifiers = null
            }

            is Response.Error -> handleWeightingPickedError(response.exception)
            else -> {}
        }
    }

    // Перезапускаем очередь даже если задание или заказ не загружены
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
