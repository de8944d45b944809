/*
 * Sends one queued weighed-product pick to the server, then restarts the picked-items queue job.
 * The queue item's payload must be a WeightingProduct. The call goes ahead only when the view
 * model has both a current order task and a current order; task type, order id and the payload's
 * weighting identifiers make up the request. The response goes to the view model's shared
 * item-picked success or error handlers, so a weighed pick updates the screen the same way as
 * other picks.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

private class PickingTaskViewModelHandlePickedWeightingProductJobQueue1(
    private val item: PickingProcessQueueItem,
    private val viewModel: PickingTaskViewModel,
) {
    suspend operator fun invoke() {
        Log.dr("process $item")
        viewModel.orderTask.value?.let { orderTask ->
            viewModel.currentOrder.value?.let {
                    viewModel.analytics.track(
                        "hv_task_item_process", orderTask.analyticParams +
                                viewModel.userShift.get().analyticParams + it.analyticParams + item.analyticParams,
                    )
                    viewModel.progressVisibility.postValue(true)
                    // The `as` cast throws if the payload is any other type, and then the queue
                    // restart below is not reached.
                    val itemsForProcess = item.payload as PickingProcessQueueItem.PickingTypePayload.WeightingProduct
                    // A new use case instance is taken from the provider for each processed item.
                    val postItemPickedWeightingUseCase = viewModel.postItemPickedWeightingUseCaseProvider.get()
                    val requestValue = PostOrderItemWeightingPickedUseCase.RequestValues(
                        taskType = orderTask.type,
                        orderId = it.orderId,
                        identifiers = itemsForProcess.weightingIdentifiers,
                    )
                    when (val response = postItemPickedWeightingUseCase.execute(requestValue)) {
                        is Response.Success -> {
                            viewModel.handleItemPickedSuccess(response.data)
                        }

                        is Response.Error -> {
                            // No product name is passed, so the error handler gets an empty name
                            // for weighed items.
                            viewModel.handleItemPickedError(response.exception, "")
                        }

                    }
                }
        }
        // Restart the queue job even when there was no task or order to process
        viewModel.pickedQueueJob.cancel()
        viewModel.startPickedQueueJob()
    }
}
