/*
 * Forwards each emitted Boolean unchanged to the view model's progressVisibility through
 * postValue.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressVisibilityCollector(
    private val viewModel: InventoryProductViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.progressVisibility.postValue(value)
    }
}
