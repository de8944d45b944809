/*
 * Holds the current admin order collections for observers. Writers replace the whole value through
 * setOrderCollections, and readers collect the read-only orderCollections flow, which starts with
 * a no-argument OrderGroupAdminCollections instance.
 */
package app.obvorio.featureorder.domain.datastate

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdminCollections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AdminOrderListDataState {

    init {
        Log.d("init $this")
    }

    private val _orderCollections: MutableStateFlow<OrderGroupAdminCollections> = MutableStateFlow(OrderGroupAdminCollections())
    val orderCollections: StateFlow<OrderGroupAdminCollections> get() = _orderCollections

    fun setOrderCollections(data: OrderGroupAdminCollections) {
        _orderCollections.value = data
    }

}
