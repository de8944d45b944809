/*
 * Keeps the active self-pickup order paired with a String, plus a loading flag, as StateFlows that
 * callers read through internal getters and replace through setters.
 */
package ru.calvotor.darkstore.featureorder.domain.datastate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder

class SelfPickupListDataState {

    /**
     * Starts from a default DeliveryActiveOrder and String(), so collectors see this pair before
     * any set.
     */
    private val _orderCollections = MutableStateFlow(Pair(DeliveryActiveOrder(), String()))
    private val _progressIsVisible = MutableStateFlow(false)

    internal fun getOrderCollections(): StateFlow<Pair<DeliveryActiveOrder, String>> = _orderCollections

    internal fun getProgressIsVisible(): StateFlow<Boolean> = _progressIsVisible

    /**
     * Both halves change together; no setter updates only one.
     */
    internal fun setOrderCollections(pair: Pair<DeliveryActiveOrder, String>) {
        _orderCollections.value = pair
    }

    /**
     * An unchanged flag emits nothing, since StateFlow drops equal values.
     */
    internal fun setProgressIsVisible(isVisible: Boolean) {
        _progressIsVisible.value = isVisible
    }
}
