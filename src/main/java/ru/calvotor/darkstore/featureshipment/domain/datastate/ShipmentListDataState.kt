/*
 * Holds the shipment task list screen's UI state as shared flows written through internal setters
 * and read through Flow properties. ShipmentTaskListActivityModule provides it under
 * @ActivityScope, so one ShipmentTaskListActivityComponent shares a single instance. It mirrors
 * ShipmentDataState without the task, scanner, store and opened product data.
 */
package ru.calvotor.darkstore.featureshipment.domain.datastate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull

import ru.calvotor.darkstore.featureshipment.presentation.createSingleState
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle

class ShipmentListDataState {

    /**
     * Buffering and replay come from createSingleState; the setters below write with tryEmit,
     * which never suspends and whose failure result is ignored.
     */
    private val _dialogState = createSingleState(MutableSharedFlow<DialogStateBundle?>())
    private val _fragmentState = createSingleState(MutableSharedFlow<FragmentStateBundle?>())
    private val _fullscreenFragmentState = createSingleState(MutableSharedFlow<FragmentStateBundle?>())
    private val _snackbarState = createSingleState(MutableSharedFlow<SnackbarStateBundle?>())
    private val _progressVisible = createSingleState(MutableSharedFlow<Boolean>())
    private val _progressDialogIsVisible = createSingleState(MutableSharedFlow<Boolean>())


    /**
     * All four nullable setters accept null, but their getters filter nulls out, so passing null
     * emits nothing a collector can see.
     */
    internal fun setDialogState(state: DialogStateBundle?) {
        _dialogState.tryEmit(state)
    }

    internal fun setFragmentState(state: FragmentStateBundle?) {
        _fragmentState.tryEmit(state)
    }

    internal fun setFullscreenFragmentState(state: FragmentStateBundle?) {
        _fullscreenFragmentState.tryEmit(state)
    }

    internal fun setSnackbarState(state: SnackbarStateBundle?) {
        _snackbarState.tryEmit(state)
    }

    internal fun setProgressState(isVisible: Boolean) {
        _progressVisible.tryEmit(isVisible)
    }

    internal fun setProgressDialogIsVisible(isVisible: Boolean) {
        _progressDialogIsVisible.tryEmit(isVisible)
    }

    internal val dialogState: Flow<DialogStateBundle> get() = _dialogState.filterNotNull()
    internal val fragmentState: Flow<FragmentStateBundle> get() = _fragmentState.filterNotNull()
    /**
     * Here fullscreen state drops nulls, whereas ShipmentDataState passes them on; code moved
     * between the two screens must account for this.
     */
    internal val fullscreenFragmentState: Flow<FragmentStateBundle> get() = _fullscreenFragmentState.filterNotNull()
    internal val snackbarState: Flow<SnackbarStateBundle> get() = _snackbarState.filterNotNull()
    internal val progressVisible: Flow<Boolean> get() = _progressVisible
    internal val progressDialogIsVisible: Flow<Boolean> get() = _progressDialogIsVisible

}
