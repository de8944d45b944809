/*
 * Routes Response values emitted by a flow to DeliveryTaskViewModel. Success data goes to the
 * order-task handler, an error's exception goes to the error handler, and Loading turns the
 * progress indicator on.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.model.Response
import kotlinx.coroutines.flow.FlowCollector

class DeliveryTaskUpdateDataCollector(
    private val viewModel: DeliveryTaskViewModel
) : FlowCollector<Response> {
    override suspend fun emit(value: Response) {
        when (value) {
            is Response.Success -> {
                // The cast throws ClassCastException if the success data is not an OrderTask.
                val orderTask = value.data as OrderTask
                viewModel.handleOrderTaskSuccess(orderTask)
            }
            is Response.Error -> {
                val error = value.exception
                viewModel.handleUpdateDataError(error)
            }
            is Response.Loading -> {
                // This only shows progress; nothing here sets it back to false.
                viewModel.progressVisibility.value = true
            }
        }
    }
}
