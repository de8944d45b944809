/*
 * Copies each emitted snackbar state into the view model's snackbarState LiveData through
 * postValue, so emissions may come from any thread.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle

internal class SnackbarStateCollector(
    private val viewModel: ShipmentProductViewModel
) : FlowCollector<SnackbarStateBundle> {
    override suspend fun emit(value: SnackbarStateBundle) {
        viewModel.snackbarState.postValue(value)
    }
}
