/*
 * Sends one queued weighed-product pick for the current order, identified by the payload's
 * weighting identifiers, then restarts the picked-item queue consumer. Success and error use the
 * same handlers as the plain product path, but no product name is passed on error.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun HubPickingViewModel.handlePickedWeightingProductJobItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    val currentTask = orderTask.value
    val currentOrder = currentTask?.let { currentOrder.value }
    if (currentTask != null && currentOrder != null) {
        analytics.track(
            "hv_task_item_process",
            currentTask.analyticParams + userShift.get().analyticParams + currentOrder.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        // Needs the WeightingProduct subtype. A plain Product payload here would make the cast
        // throw ClassCastException.
        val itemPayload = item.payload as PickingProcessQueueItem.PickingTypePayload.WeightingProduct
        // Only the task type, order id and weighting identifiers are sent; unlike the other pick
        // requests, there is no task id or item id.
        when (val result = postItemPickedWeightingUseCaseProvider.get().execute(
            PostOrderItemWeightingPickedUseCase.RequestValues(
                orderTaskType = currentTask.type,
                orderId = currentOrder.orderId,
                weightingIdentifiers = itemPayload.weightingIdentifiers
            )
        )) {
            is Response.Success -> {
                handleItemPickedSuccess(result.data)
            }

            is Response.Error -> {
                handleItemPickedError(result.exception, "")
            }
        }
    }
    // Restart happens after every outcome, including when no task or order was present.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
