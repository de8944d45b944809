/*
 * Shares dialog state across the attachments screen as a hot flow: setDialogState wraps each state
 * in an Event and publishes it, while collectors read the read-only dialogState.
 */
package ru.calvotor.darkstore.featureattachments.domain.datastate

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureattachments.presentation.model.DialogState

class AttachmentsDataState {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and a new collector first receives the
     * latest state.
     */
    private val _dialogState = MutableSharedFlow<Event<DialogState>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val dialogState: Flow<Event<DialogState>> get() = _dialogState

    internal fun setDialogState(dialogStateBundle: DialogState) {
        _dialogState.tryEmit(Event(dialogStateBundle))
    }

}
