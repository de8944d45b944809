/*
 * Holds order history screen state as separate StateFlows: the fragment state, the loaded task and
 * order details, a progress flag, a snackbar event and an update event. Each internal getter
 * returns a read-only view of one flow, and its matching setter replaces that flow's whole value.
 * Every setter takes a non-null value, so a nullable flow stays null only until its first set and
 * is never reset to null here.
 */
package ru.calvotor.darkstore.featureorder.domain.datastate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.history.HistoryFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState

class HistoryOrdersDataState {

    /**
     * Starts as Event(false); setUpdateEvent wraps each flag in a fresh Event instead of storing
     * the Boolean.
     */
    private val _updateEvent: MutableStateFlow<Event<Boolean>> = MutableStateFlow(Event(false))
    private val _progressIsVisible = MutableStateFlow(false)
    /**
     * Null until the first snackbar is set, so collectors must skip the initial null.
     */
    private val _snackbarState: MutableStateFlow<Event<SnackbarState>?> =
        MutableStateFlow(null)
    private val _fragmentState: MutableStateFlow<HistoryFragmentState?> =
        MutableStateFlow(null)

    /**
     * Null until a task is loaded.
     */
    private val _historyTask: MutableStateFlow<OrderHistoryTask?> = MutableStateFlow(null)
    /**
     * Null until order details are loaded.
     */
    private val _historyOrder: MutableStateFlow<OrderHistoryDetails?> = MutableStateFlow(null)

    /**
     * Returns the mutable flow typed as StateFlow, so callers can read but not assign.
     */
    internal fun getFragmentState(): StateFlow<HistoryFragmentState?> = _fragmentState

    internal fun getHistoryOrder(): StateFlow<OrderHistoryDetails?> = _historyOrder

    internal fun getHistoryTask(): StateFlow<OrderHistoryTask?> = _historyTask

    internal fun getProgressIsVisible(): StateFlow<Boolean> = _progressIsVisible

    internal fun getSnackbarState(): StateFlow<Event<SnackbarState>?> = _snackbarState

    internal fun getUpdateEvent(): StateFlow<Event<Boolean>> = _updateEvent

    /**
     * Replaces the whole fragment state; a value equal to the current one emits nothing.
     */
    internal fun setFragmentState(fragmentStateBundle: HistoryFragmentState) {
        _fragmentState.value = fragmentStateBundle
    }

    internal fun setHistoryOrder(historyOrder: OrderHistoryDetails) {
        _historyOrder.value = historyOrder
    }

    internal fun setHistoryTask(historyTask: OrderHistoryTask) {
        _historyTask.value = historyTask
    }

    internal fun setProgressIsVisible(isVisible: Boolean) {
        _progressIsVisible.value = isVisible
    }

    internal fun setSnackbarState(snackbarStateEvent: Event<SnackbarState>) {
        _snackbarState.value = snackbarStateEvent
    }

    /**
     * Builds the Event here, so callers pass only the Boolean.
     */
    internal fun setUpdateEvent(shouldUpdate: Boolean) {
        _updateEvent.value = Event(shouldUpdate)
    }
}
