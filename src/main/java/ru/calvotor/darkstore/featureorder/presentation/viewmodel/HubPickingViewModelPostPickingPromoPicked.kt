/*
 * Marks one promo item as picked in the current task and order. It shows progress, sends a
 * single-unit increase through the use case, and plays a scanner sound. The response goes to the
 * view model's task handlers.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase

internal suspend fun HubPickingViewModel.postPickingPromoPicked(promo: OrderPromoItem) {

    Log.dr("$promo")

    // Without a loaded task and order the function returns before showing progress.
    val task = orderTask.value ?: return
    val currentOrder = currentOrder.value ?: return

    progressVisibility.postValue(true)

    // The quantity is fixed at ItemQuantityIncrease(1), so each call adds exactly one unit of the
    // promo.
    val response =
        postPromoPickedUseCaseProvider.get().execute(
            PostOrderPromoPickedUseCase.RequestValues(
                task.type,
                task.taskId,
                currentOrder.orderId,
                promo.itemId,
                ItemQuantityIncrease(1)
            )
        )

    // The sound is posted before the result handler runs. Responses other than success or error
    // play no sound.
    when (response) {
        is Response.Success -> {
            postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
            handleOrderTaskSuccess(response.data)
        }
        is Response.Error -> {
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
            handleOrderTaskError(response.exception)
        }
        else -> {}
    }
}
