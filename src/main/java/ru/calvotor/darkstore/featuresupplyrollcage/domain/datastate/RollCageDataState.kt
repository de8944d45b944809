/*
 * Keeps the roll cage feature's dialog and snackbar state for the whole app in two replaying
 * shared flows. Setters push new values in, and collectors read them through read-only views.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

/**
 * Хранит состояние диалогов и снекбаров роль-кейджа на уровне приложения.
 */
object RollCageDataState {

    internal var settings: IDarkstoreSettings? = null

    /**
     * With replay 1 and DROP_OLDEST, each new value replaces the stored one, and a late subscriber
     * gets only the latest bundle.
     */
    private val _rollCageSnackbarState =
        MutableSharedFlow<SnackbarStateBundle>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val _rollCageDialogState =
        MutableSharedFlow<Event<DialogStateBundle>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Exposed as SharedFlow so outside code can only collect; only the setters emit.
     */
    internal val rollCageDialogState: SharedFlow<Event<DialogStateBundle>>
        get() = _rollCageDialogState
    internal val rollCageSnackbarState: SharedFlow<SnackbarStateBundle>
        get() = _rollCageSnackbarState

    internal fun setDialogState(dialogStateBundle: DialogStateBundle) {
        // tryEmit never suspends and always succeeds under DROP_OLDEST, so ignoring its result
        // loses nothing.
        _rollCageDialogState.tryEmit(Event(dialogStateBundle))
    }

    internal fun setSnackbarState(snackbarStateBundle: SnackbarStateBundle) {
        _rollCageSnackbarState.tryEmit(snackbarStateBundle)
    }
}
