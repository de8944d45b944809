package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase

//
// Order promo picked
//
suspend fun PickingTaskViewModel.postPickingPromoPicked(promoItem: OrderPromoItem) {
    Log.dr(promoItem.toString())
    // Without a loaded task and order this returns before showing progress or sending anything.
    val task = orderTask.value ?: return
    val currentOrder = currentOrder.value ?: return

    progressVisibility.postValue(true)

    // Each call reports exactly one unit of the promo item as picked.
    val response = postPromoPickedUseCaseProvider.get().execute(
        PostOrderPromoPickedUseCase.RequestValues(
            task.type,
            task.taskId,
            currentOrder.orderId,
            promoItem.itemId,
            ItemQuantityIncrease(1)
        )
    )
    // Any other response kind plays no sound and leaves the task unchanged.
    if (response is Response.Success) {
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(response.data)
    } else if (response is Response.Error) {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        handleOrderTaskError(response.exception)
    }
}
