/*
 * Copies each emitted progress flag into the view model's progressVisibilityState LiveData through
 * postValue.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressVisibilityCollector(
    private val viewModel: ShipmentProductViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.progressVisibilityState.postValue(value)
    }
}
