/*
 * Turns each Response emitted while a write-off task loads into updates on
 * WriteOffProductViewModel. Loading shows the progress indicator, and Error is handed to the view
 * model's error handler. Success hides the progress indicator and stores the task. It then picks
 * the planned item matching productId and refreshes the button, child fragment and write-off
 * reasons state.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

private class WriteOffProductLoadCollector(

    private val viewModel: WriteOffProductViewModel,
    private val productId: String

) : FlowCollector<Response<WriteOffTask>> {

    override suspend fun emit(value: Response<WriteOffTask>) {
        when (value) {

            is Response.Success -> {
                viewModel.progressVisibility.postValue(Event(false))
                val data = value.data
                viewModel.writeOffTask.value = data
                // This is null when the task has no planned products or none has this productId;
                // the three update calls after it run in either case.
                viewModel.plannedProductItem =
                    data.plannedProducts?.firstOrNull { it.productId == productId }
                viewModel.updateButtonState()
                viewModel.updateChildFragmentState()
                viewModel.updateWriteOffReasons()
            }

            is Response.Error -> {
                viewModel.handleResponseError(value.exception)
            }

            is Response.Loading -> {
                viewModel.progressVisibility.postValue(Event(true))
            }
            else -> {}
        }
    }

}
