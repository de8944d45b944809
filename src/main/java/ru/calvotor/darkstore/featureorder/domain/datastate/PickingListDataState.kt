/*
 * Stores the picking task collections and a loading flag as StateFlows, exposed read-only through
 * internal getters and replaced whole through matching setters.
 */
package ru.calvotor.darkstore.featureorder.domain.datastate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTasksCollections

class PickingListDataState {

    /**
     * Default-constructed so collectors get a value before the first load.
     */
    private val _orderCollections = MutableStateFlow(PickingTasksCollections())
    private val _progressIsVisible = MutableStateFlow(false)

    internal fun getOrderCollections(): StateFlow<PickingTasksCollections> = _orderCollections

    internal fun getProgressIsVisible(): StateFlow<Boolean> = _progressIsVisible

    /**
     * Replaces the whole collection; an equal value emits nothing.
     */
    internal fun setOrderCollections(data: PickingTasksCollections) {
        _orderCollections.value = data
    }

    /**
     * Setting the same flag twice emits once, since StateFlow drops equal values.
     */
    internal fun setProgressIsVisible(isVisible: Boolean) {
        _progressIsVisible.value = isVisible
    }
}
