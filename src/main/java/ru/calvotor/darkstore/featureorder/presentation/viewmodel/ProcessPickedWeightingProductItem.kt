/*
 * Posts one queued weighted product as picked, using its weighting identifiers, mark and ignore
 * reason, after tracking analytics. It restarts the picked queue job afterwards. On success it
 * also decides whether to show the caliber-mark snackbar and clears lastWeightingIdentifiers; an
 * error leaves that field unchanged.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun HubPickingViewModel.processPickedWeightingProductItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    val task = orderTask.value
    val orderDetails = currentOrder.value
    if (task != null && orderDetails != null) {
        analytics.track(
            name = "hv_task_item_process",
            params = (
                task.analyticParams +
                    userShift.get().analyticParams +
                    orderDetails.analyticParams +
                    item.analyticParams +
                    mapOf("user_sound_settings" to amMapper.volumeAnalytics)
                )
        )
        progressVisibility.postValue(true)
        // The cast throws unless the payload is a WeightingProduct; unlike the other picking
        // paths, no task id is sent.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.WeightingProduct
        val requestValues = PostOrderItemWeightingPickedUseCase.RequestValues(
            taskType = task.type,
            orderId = orderDetails.orderId,
            weightingIdentifiers = payload.weightingIdentifiers,
            identificationMark = payload.identificationMark,
            identificationIgnoreReason = payload.identificationIgnoreReason
        )
        val response = postItemPickedWeightingUseCaseProvider.get().execute(requestValues)
        if (response is Response.Success) {
            handleItemPickedSuccess(response.data)
            // The snackbar shows only when the item carried a mark or an ignore reason and
            // lastWeightingIdentifiers was set. For example, a mark present, a null reason and set
            // identifiers give the snackbar, while a null mark and null reason skip it. Both
            // branches clear the field.
            if ((payload.identificationMark == null && payload.identificationIgnoreReason == null) ||
                lastWeightingIdentifiers == null
            ) {
                lastWeightingIdentifiers = null
            } else {
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_CORRECT_CALIBER_MARK)
                lastWeightingIdentifiers = null
            }
        } else if (response is Response.Error) {
            handleWeightingPickedError(response.exception)
        }
    }
    // Runs whether or not the request was made.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
