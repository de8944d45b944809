/*
 * Forwards each dialog state emitted by a flow into the view model's dialogState LiveData.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogStateBundle

internal class DialogStateCollector(
    private val viewModel: ShipmentProductViewModel
) : FlowCollector<DialogStateBundle> {
    override suspend fun emit(value: DialogStateBundle) {
        // postValue accepts calls from any thread. Values posted in quick succession may be
        // merged, so observers see only the latest.
        viewModel.dialogState.postValue(value)
    }
}
