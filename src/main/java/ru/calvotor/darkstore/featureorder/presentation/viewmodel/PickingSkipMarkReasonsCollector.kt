/*
 * Collects a stream of skip-mark reason dictionary responses into a PickingTaskViewModel. Loading
 * shows the shared progress flag, Success stores the dictionary, and Error goes through the view
 * model's task error handling. Success, Error and Canceled all clear the progress flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary

internal class PickingSkipMarkReasonsCollector (
    private val model: PickingTaskViewModel,
) : FlowCollector<Response<PickingSkipMarkReasonsDictionary>> {
    override suspend fun emit(response: Response<PickingSkipMarkReasonsDictionary>) {
        when (response) {
            is Response.Loading -> {
                model.progressVisibility.value = true
            }
            is Response.Success -> {
                model.pickingSkipMarkReasonsDictionary.value = response.data
                model.progressVisibility.value = false
            }
            is Response.Error -> {
                // The error is mapped before progress is cleared here, although
                // handleOrderTaskError also clears progress as its first step.
                model.handleOrderTaskError(response.exception)
                model.progressVisibility.value = false
            }
            is Response.Canceled -> {
                model.progressVisibility.value = false
            }
        }
    }
}
