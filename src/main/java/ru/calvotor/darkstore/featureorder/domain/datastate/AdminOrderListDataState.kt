/*
 * Keeps the latest admin order collections in a StateFlow that setOrderCollections replaces whole
 * and orderCollections exposes to collectors.
 */
package ru.calvotor.darkstore.featureorder.domain.datastate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminCollections

class AdminOrderListDataState {
    /**
     * Starts from a default-constructed collection, so collectors get a value before any set.
     */
    private val _orderCollections = MutableStateFlow(OrderGroupAdminCollections())

    init {
        // Logs every new instance.
        Log.d("init $this")
    }

    /**
     * Read-only view; writes go only through setOrderCollections.
     */
    val orderCollections: StateFlow<OrderGroupAdminCollections>
        get() = _orderCollections

    fun setOrderCollections(data: OrderGroupAdminCollections) {
        // StateFlow drops a value equal to the current one, so setting equal data emits nothing.
        _orderCollections.value = data
    }
}
