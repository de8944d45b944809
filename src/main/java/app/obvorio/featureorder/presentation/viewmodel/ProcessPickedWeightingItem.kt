/*
 * Reports a picked weighting item's weights to the server for the current order. The result goes
 * to the shared handlers: handleItemPickedSuccess on success and handleItemPickedError on failure.
 * The request sits inside run, so a missing task or order skips only that block. After the block,
 * the picked queue job is always cancelled and started again.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

suspend fun UnpackTaskViewModel.processPickedWeightingItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    // Here return@run leaves only this block, so the queue restart at the end still runs.
    run {
        val task = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run

        analytics.track(
            "hv_task_item_process",
            task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
        )

        progressVisibility.postValue(true)

        // This cast assumes the item carries a weighting-product payload. Any other payload type
        // throws ClassCastException here.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.WeightingProduct
        val result = postItemPickedWeightingUseCaseProvider.get().execute(
            PostOrderItemWeightingPickedUseCase.RequestValues(
                orderTaskType = task.type,
                orderId = order.orderId,
                weightingIdentifiers = payload.weightingIdentifiers
            )
        )

        when (result) {
            is Response.Success -> {
                handleItemPickedSuccess(result.data)
            }

            is Response.Error -> {
                handleItemPickedError(result.exception, "")
            }
        }
    }

    // The queue is restarted even when there is no task or order to process
    pickedQueueJob.cancel()
    // The old job is cancelled first so it stops before the new queue job is launched.
    startPickedQueueJob()
}
