/*
 * Forwards each fragment state emitted by a flow into the view model's fullscreenFragmentState
 * LiveData, using postValue so emissions may come from any thread.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle

internal class FragmentStateCollector(
    private val viewModel: ShipmentProductViewModel,
) : FlowCollector<FragmentStateBundle> {
    override suspend fun emit(value: FragmentStateBundle) {
        viewModel.fullscreenFragmentState.postValue(value)
    }
}
