/*
 * Holds shared inventory UI state as coroutine flows. Setters write private mutable flows, and the
 * internal properties expose them read-only, so every activity and fragment holding the same
 * instance observes the same values. State-like values (progress, scanner sound, current fragment)
 * use StateFlow, which keeps only the latest value and does not re-emit one equal to the current
 * value. Event-like values (task, dialog, snackbar, fullscreen fragment) use replay-1 SharedFlows,
 * which deliver every emission, including equal repeats, and hand the last one to a late
 * subscriber.
 */
package ru.calvotor.darkstore.featureinventory.domain.datastate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle

/**
 * Классы для общего хранения данных из фрагментов инвентаризации
 * Слой Domain
 */
class InventoryDataState {

    /**
     * A plain property, not a flow, so nothing is notified when it changes; readers must read it
     * directly.
     */
    var openedProductId: String? = null

    /**
     * Replay 1 with the default SUSPEND overflow and no extra buffer, so emit can suspend while a
     * collector lags; setInventoryTask therefore emits from a launched coroutine instead of
     * calling tryEmit.
     */
    private val _inventoryTask = MutableSharedFlow<InventoryTask>(replay = 1)
    private val _progressIsVisible = MutableStateFlow(false)
    /**
     * Null until the first setScannerState call; the setter takes a non-null value, so it can
     * never be reset to null.
     */
    private val _scannerState = MutableStateFlow<SoundManager.SoundType?>(null)
    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds and a newer bundle replaces the
     * buffered one. A slow collector can miss intermediate bundles, and a new collector receives
     * the last bundle again.
     */
    private val _dialogState =
        MutableSharedFlow<DialogStateBundle>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    private val _snackbarState =
        MutableSharedFlow<SnackbarStateBundle>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Null until the first setFragmentState call; a bundle equal to the current one is not
     * re-emitted.
     */
    private val _fragmentState =
        MutableStateFlow<FragmentStateBundle?>(null)
    /**
     * A SharedFlow rather than a StateFlow, so sending the same bundle twice is delivered twice.
     */
    private val _fullscreenFragmentState =
        MutableSharedFlow<FragmentStateBundle>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    internal val inventoryTask: SharedFlow<InventoryTask>
        get() = _inventoryTask

    internal val progressIsVisible: StateFlow<Boolean>
        get() = _progressIsVisible

    internal val scannerState: StateFlow<SoundManager.SoundType?>
        get() = _scannerState

    internal val dialogState: SharedFlow<DialogStateBundle>
        get() = _dialogState

    internal val snackbarState: SharedFlow<SnackbarStateBundle>
        get() = _snackbarState

    internal val fragmentState: StateFlow<FragmentStateBundle?>
        get() = _fragmentState

    internal val fullscreenFragmentState: SharedFlow<FragmentStateBundle>
        get() = _fullscreenFragmentState

    /**
     * Needs a scope because emit can suspend; if the scope is cancelled before the emit finishes,
     * the task is not stored.
     */
    internal fun setInventoryTask(coroutineScope: CoroutineScope, task: InventoryTask) {
        // Each call starts its own coroutine; the emit begins before this method returns and may finish later.
        coroutineScope.launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
            _inventoryTask.emit(task)
        }
    }

    internal fun setProgressIsVisible(isVisible: Boolean) {
        _progressIsVisible.value = isVisible
    }

    internal fun setScannerState(soundType: SoundManager.SoundType) {
        _scannerState.value = soundType
    }

    /**
     * The Boolean result of tryEmit is ignored; with DROP_OLDEST it is always true.
     */
    internal fun setDialogState(dialogStateBundle: DialogStateBundle) {
        _dialogState.tryEmit(dialogStateBundle)
    }

    internal fun setSnackbarState(snackbarStateBundle: SnackbarStateBundle) {
        _snackbarState.tryEmit(snackbarStateBundle)
    }

    internal fun setFragmentState(fragmentStateBundle: FragmentStateBundle) {
        _fragmentState.value = fragmentStateBundle
    }

    internal fun setFullscreenFragmentState(fragmentStateBundle: FragmentStateBundle) {
        _fullscreenFragmentState.tryEmit(fragmentStateBundle)
    }
}
