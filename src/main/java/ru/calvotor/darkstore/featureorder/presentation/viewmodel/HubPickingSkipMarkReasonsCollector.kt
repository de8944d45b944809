/*
 * Applies the skip-mark reasons dictionary load to the hub picking view model. Each response
 * emitted by the collected flow updates the view model's dictionary and progress flag, so the
 * spinner shows while loading and is cleared on success, error or cancel.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary

internal class HubPickingSkipMarkReasonsCollector(private val viewModel: HubPickingViewModel) :
    FlowCollector<Response<PickingSkipMarkReasonsDictionary>> {

    override suspend fun emit(value: Response<PickingSkipMarkReasonsDictionary>) {
        when (value) {
            is Response.Success -> {
                val dictionary = value.data
                viewModel.pickingSkipMarkReasonsDictionary.value = dictionary
                viewModel.progressVisibility.value = false
            }
            is Response.Loading -> {
                viewModel.progressVisibility.value = true
            }
            is Response.Error -> {
                // Error reporting is delegated to the view model. The progress flag is then
                // cleared, so a failed load does not leave the spinner on.
                viewModel.handleOrderTaskError(value.exception)
                viewModel.progressVisibility.value = false
            }
            is Response.Canceled -> {
                viewModel.progressVisibility.value = false
            }
            else -> {}
        }
    }

}
