/*
 * Collects a flow of order-task responses and routes each one into DeliveryTaskViewModel. Success
 * goes to its task handler, errors to its update-error handler, and loading to the progress flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

internal class UpdateDataCollector(
    private val viewModel: DeliveryTaskViewModel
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
                // Setting value directly requires emit to run on the main thread, unlike
                // postValue.
                viewModel.progressVisibility.value = true
            }
            else -> {}
        }
    }
}
