/*
 * Holds state shared by the supply defects screens: a LiveData list of product parts and a
 * replaying stream of dialog requests wrapped in Event.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.datastate

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart

class SupplyDefectsDataState {

    internal val productParts = MutableLiveData<ArrayList<SupplyDefectProductPart>>()

    /**
     * Replay 1 lets a late collector still receive the last dialog request; DROP_OLDEST means
     * tryEmit never fails or suspends, a newer request replacing an older one.
     */
    private val _supplyDefectsDialogState =
        MutableSharedFlow<Event<DialogStateBundle>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Exposed as a read-only Flow, so outside code emits only through setDialogState.
     */
    internal fun getSupplyDefectsDialogState(): Flow<Event<DialogStateBundle>> = _supplyDefectsDialogState

    internal fun setDialogState(dialogStateBundle: DialogStateBundle) {
        _supplyDefectsDialogState.tryEmit(
            value = Event(dialogStateBundle)
        )
    }

}
