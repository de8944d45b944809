/*
 * Holds the shipment task screen's UI state as separate shared flows: producers call the internal
 * setters and consumers collect the matching read-only Flow properties. ShipmentTaskActivityModule
 * provides it under @ActivityScope, so everything injected by one ShipmentTaskActivityComponent
 * shares these streams. openedProductId is the one plain field, read and written directly without
 * notification.
 */
package ru.calvotor.darkstore.featureshipment.domain.datastate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull

import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.presentation.createSingleState
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle

class ShipmentDataState {

    /**
     * Each stream's buffering and replay come from createSingleState; the setters only write
     * through tryEmit.
     */
    private val _shipmentTask = createSingleState(MutableSharedFlow<ShipmentTask?>())
    private val _dialogState = createSingleState(MutableSharedFlow<DialogStateBundle?>())
    private val _fragmentState = createSingleState(MutableSharedFlow<FragmentStateBundle?>())
    private val _fullscreenFragmentState = createSingleState(MutableSharedFlow<FragmentStateBundle?>())
    private val _snackbarState = createSingleState(MutableSharedFlow<SnackbarStateBundle?>())
    private val _progressVisible = createSingleState(MutableSharedFlow<Boolean>())
    private val _progressDialogIsVisible = createSingleState(MutableSharedFlow<Boolean>())
    private val _scannerState = createSingleState(MutableSharedFlow<SoundManager.SoundType>())
    private val _selectedStoreId = createSingleState(MutableSharedFlow<String?>())

    /**
     * Not a flow: changing it notifies no collector, so readers see only the value current when
     * they look.
     */
    var openedProductId: String? = null

    /**
     * tryEmit never suspends and its Boolean result is ignored, so a value the flow cannot take at
     * once is not retried; the same holds for every setter below.
     */
    internal fun setShipmentTask(task: ShipmentTask) {
        _shipmentTask.tryEmit(task)
    }

    /**
     * A null passed here reaches the flow but the dialogState getter drops it; fragmentState and
     * snackbarState work the same way.
     */
    internal fun setDialogState(state: DialogStateBundle?) {
        _dialogState.tryEmit(state)
    }

    internal fun setFragmentState(state: FragmentStateBundle?) {
        _fragmentState.tryEmit(state)
    }

    /**
     * Unlike fragmentState, nulls here pass through to fullscreenFragmentState collectors, which
     * must handle them.
     */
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

    internal fun setScannerState(state: SoundManager.SoundType) {
        _scannerState.tryEmit(state)
    }

    internal fun setSelectedStoreId(storeId: String?){
        _selectedStoreId.tryEmit(storeId)
    }

    /**
     * Each getter builds a new view over the same private flow, so all collectors see the same
     * emissions; selectedStoreId, like fullscreenFragmentState, keeps nulls.
     */
    internal val shipmentTask: Flow<ShipmentTask?> get() = _shipmentTask
    internal val dialogState: Flow<DialogStateBundle> get() = _dialogState.filterNotNull()
    internal val fragmentState: Flow<FragmentStateBundle> get() = _fragmentState.filterNotNull()
    internal val fullscreenFragmentState: Flow<FragmentStateBundle?> get() = _fullscreenFragmentState
    internal val snackbarState: Flow<SnackbarStateBundle> get() = _snackbarState.filterNotNull()
    internal val progressVisible: Flow<Boolean> get() = _progressVisible
    internal val progressDialogIsVisible: Flow<Boolean> get() = _progressDialogIsVisible
    internal val scannerState: Flow<SoundManager.SoundType> get() = _scannerState
    internal val selectedStoreId: Flow<String?> get() = _selectedStoreId

}
