/*
 * Passes each Response from the task flow to the view model by type. Success and error go to its
 * handlers, while loading and cancel only switch the progress indicator.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel

import app.obvorio.network.model.Response

import kotlinx.coroutines.flow.FlowCollector

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

class UpdateDataCollector(
    private val viewModel: ResponsibleAssignmentViewModel
) : FlowCollector<Response<AssignmentTask>> {

    override suspend fun emit(value: Response<AssignmentTask>) {
        when (value) {
            is Response.Success -> viewModel.handleUpdateDataSuccess(value.data)
            is Response.Error -> viewModel.handleUpdateDataError(value.exception)
            is Response.Loading -> {
                // This is set with setValue, so emissions have to arrive on the main thread.
                viewModel.progressVisibility.value = true
            }
            is Response.Canceled -> {
                viewModel.progressVisibility.value = false
            }
        }
    }
}
