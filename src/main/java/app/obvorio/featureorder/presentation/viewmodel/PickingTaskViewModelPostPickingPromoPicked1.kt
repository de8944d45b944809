/*
 * Records one more pick of a promo item in the current order. Each call sends a fixed increase of
 * one for the promo's item id. The request is made only when a current task and order exist. The
 * result gives sound feedback first and then goes to the view model's order-task handlers, not the
 * item-picked handlers.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderPromoItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase
import app.obvorio.network.model.Response

private class PickingTaskViewModelPostPickingPromoPicked1(
    private val promo: OrderPromoItem,
    private val viewModel: PickingTaskViewModel,
) {
    suspend operator fun invoke() {
        Log.dr(promo.toString())
        (viewModel.orderTask.value
            ?: return).let { orderTask ->
            (viewModel.currentOrder.value
                ?: return).let {
                    // Progress is shown before analytics here, the reverse of the order used in
                    // the item-pick paths.
                    viewModel.progressVisibility.postValue(true)
                    viewModel.analytics.track(
                        "hv_picking_task_promos",
                        orderTask.analyticParams + it.analyticParams + promo.analyticParams,
                    )
                    val postPromoPickedUseCase = viewModel.postPromoPickedUseCaseProvider.get()
                    val requestValue = PostOrderPromoPickedUseCase.RequestValues(
                        taskType = orderTask.type,
                        taskId = orderTask.taskId,
                        orderId = it.orderId,
                        itemId = promo.itemId,
                        modify = ItemQuantityIncrease(1),
                    )
                    when (val response = postPromoPickedUseCase.execute(requestValue)) {
                        is Response.Success -> {
                            // The sound is played before the handler runs, so the user hears
                            // success even if handling the returned data is slow.
                            viewModel.postScannerState(ActionSoundManager.SoundType.SUCCESS_SCAN)
                            viewModel.handleOrderTaskSuccess(response.data)
                        }

                        is Response.Error -> {
                            // A failed post plays the failed-scan sound and then passes the
                            // exception on; no product name is involved.
                            viewModel.postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                            viewModel.handleOrderTaskError(response.exception)
                        }
                    }
                }
        }
    }
}
