/*
 * Forwards every emitted fragment state bundle to the view model by posting it to fragmentState;
 * the collector keeps no state of its own.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentStateBundle

private class FragmentStateCollector(
    private val model: InventoryProductPartsViewModel
) : FlowCollector<FragmentStateBundle> {
    override suspend fun emit(value: FragmentStateBundle) {
        model.fragmentState.postValue(value)
    }
}
