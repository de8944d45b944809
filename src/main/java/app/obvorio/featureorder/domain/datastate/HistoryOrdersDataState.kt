/*
 * Keeps the observable state of the order history screen in six independent state flows. Each is
 * exposed read-only and changed only by its own setter, which replaces the whole value. Nothing
 * links the flows, so callers decide the order of updates. Four of them start as null until first
 * set, while the update and progress flags start as false.
 */
package app.obvorio.featureorder.domain.datastate

import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featureorder.domain.model.history.HistoryFragmentState
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.SnackbarState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class HistoryOrdersDataState {

    /**
     * Starts wrapped as Event(false). setUpdateEvent builds a new Event around each flag rather
     * than taking one from the caller.
     */
    private val _updateEvent: MutableStateFlow<Event<Boolean>> = MutableStateFlow(Event(false))
    internal val updateEvent: StateFlow<Event<Boolean>> get() = _updateEvent

    private val _progressIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val progressIsVisible: StateFlow<Boolean> get() = _progressIsVisible

    /**
     * Null until the first setSnackbarState call, and no setter puts it back to null, so
     * collectors must handle the empty start.
     */
    private val _snackbarState: MutableStateFlow<Event<SnackbarState>?> = MutableStateFlow(null)
    internal val snackbarState: StateFlow<Event<SnackbarState>?> get() = _snackbarState

    private val _fragmentState: MutableStateFlow<HistoryFragmentState?> = MutableStateFlow(null)
    internal val fragmentState: StateFlow<HistoryFragmentState?> get() = _fragmentState

    private val _historyOrder: MutableStateFlow<OrderHistoryDetails?> = MutableStateFlow(null)
    internal val historyOrder: StateFlow<OrderHistoryDetails?> get() = _historyOrder

    private val _historyTask: MutableStateFlow<OrderHistoryTask?> = MutableStateFlow(null)
    internal val historyTask: StateFlow<OrderHistoryTask?> get() = _historyTask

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

    internal fun setUpdateEvent(shouldUpdate: Boolean) {
        _updateEvent.value = Event(shouldUpdate)
    }

}
