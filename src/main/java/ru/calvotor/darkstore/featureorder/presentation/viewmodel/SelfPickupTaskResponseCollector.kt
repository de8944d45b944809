/*
 * Routes each Response emitted by a flow of order tasks to SelfPickupTaskViewModel. Success data
 * and error exceptions go to its handlers, and Loading turns on its progress indicator.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

private class SelfPickupTaskResponseCollector(
    private val viewModel: SelfPickupTaskViewModel
) : FlowCollector<Response<OrderTask>> {
    override suspend fun emit(value: Response<OrderTask>) {
        when (value) {
            is Response.Success -> {
                viewModel.handleOrderTaskSuccess(value.data)
            }
            is Response.Error -> {
                viewModel.handleUpdateDataError(value.exception)
            }
            is Response.Loading -> {
                // The flag is set directly rather than through a handler; any other Response type
                // is ignored.
                viewModel.progressVisibility.value = true
            }
            else -> {}
        }
    }
}
