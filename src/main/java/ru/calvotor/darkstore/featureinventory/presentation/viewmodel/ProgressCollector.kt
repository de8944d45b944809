/*
 * Posts each emitted Boolean unchanged to the view model's progressVisibility.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private class ProgressCollector(
    private val model: InventoryProductPartsViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.progressVisibility.postValue(value)
    }
}
