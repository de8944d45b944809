/*
 * Registers one unit of a promo item as picked for the current hub picking task. It logs and
 * tracks the promo, then calls the promo use case and plays a scanner sound for the outcome before
 * handing the response to the shared order-task handlers.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderPromoItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase
import app.obvorio.network.model.Response

@Suppress("FunctionName")
internal suspend fun HubPickingViewModel.`postPickingPromoPicked$feature-order_release`(promo: OrderPromoItem) {
    Log.dr("$promo")

    // A missing task or order ends the call before progress, analytics and the request.
    val task = orderTask.value ?: return
    val item = promo
    val order = currentOrder.value ?: return
    progressVisibility.postValue(true)
    analytics.track(
        "hv_hub_picking_promos",
        task.analyticParams + order.analyticParams + item.analyticParams
    )

    when (val result = postPromoPickedUseCaseProvider.get().execute(
        PostOrderPromoPickedUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = order.orderId,
            promoId = item.itemId,
            modify = ItemQuantityIncrease(1)
        )
    )) {
        is Response.Success -> {
            // The sound is posted before the handler runs, so the picker hears the outcome first.
            postScannerState(ActionSoundManager.SoundType.SUCCESS_SCAN)
            handleOrderTaskSuccess(result.data)
        }

        is Response.Error -> {
            postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
            handleOrderTaskError(result.exception)
        }
    }
}
