/*
 * Turns each emission of the shared order-collections stream into a flat row list for the delivery
 * admin screen. Every non-empty group produces a subheader row with a title resource and an item
 * count, followed by one row per order. updateData starts the collection, and no LiveData here
 * gets a value until it is called. Each order row carries its own click callback, which logs an
 * analytics event and then posts that order to selectedAdminTask.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminCollections
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.AdminListFragmentField

class AdminOrderListDeliveryViewModel(
    private val dataState: AdminOrderListDataState,
    private val analytics: Analytics
) : BaseViewModel() {
    /**
     * Replaced with a newly built list on every emission rather than updated in place, so
     * observers always receive the full current set of rows.
     */
    val fragmentFields: MutableLiveData<List<AdminListFragmentField>> = MutableLiveData()
    /**
     * Assigned after fragmentFields in the same collect step, so for one emission the rows are
     * published before the empty flag.
     */
    val isEmptyCollections: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written only by postSelectedAdminTask when an order row is clicked.
     */
    val selectedAdminTask: EventLiveData<OrderGroupAdmin> =
        EventLiveData<OrderGroupAdmin>()

    /**
     * Groups always appear in a fixed order: assigned, running, pending, waiting. For example, 2
     * assigned and 3 pending orders with the other two groups empty give 7 rows: header(2), 2
     * assigned rows, header(3), 3 task rows. An empty group adds neither a header nor rows, so
     * all-empty input returns an empty list.
     */
    private fun createAdminListFragmentFields(adminTaskCollections: OrderGroupAdminCollections):
            List<AdminListFragmentField> {
        val fragmentFields: MutableList<AdminListFragmentField> =
            ArrayList<AdminListFragmentField>()
        // назначено админу
        if (adminTaskCollections.adminDeliveryAssigned.isNotEmpty()) {
            // The header count is the size of the same list iterated below, so it always matches
            // the number of rows that follow.
            val size: Int = adminTaskCollections.adminDeliveryAssigned.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_assigned,
                        size
                    )
                )
            )
            // Only the assigned group uses the ASSIGNED row type; every other group uses the plain
            // task type.
            for (admin in adminTaskCollections.adminDeliveryAssigned)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        // в процессе доставки
        if (adminTaskCollections.deliveryRunning.isNotEmpty()) {
            val size: Int = adminTaskCollections.deliveryRunning.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_delivery_running,
                        size
                    )
                )
            )
            for (admin in adminTaskCollections.deliveryRunning)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        // ожидающие доставки
        if (adminTaskCollections.deliveryPending.isNotEmpty()) {
            val size: Int = adminTaskCollections.deliveryPending.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_delivery_pending,
                        size
                    )
                )
            )
            for (admin in adminTaskCollections.deliveryPending)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        // требуют доставки
        if (adminTaskCollections.deliveryWaiting.isNotEmpty()) {
            val size: Int = adminTaskCollections.deliveryWaiting.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_delivery_waiting,
                        size
                    )
                )
            )
            for (admin in adminTaskCollections.deliveryWaiting)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        return fragmentFields
    }

    /**
     * Each call builds a separate callback that captures one order, so a click carries its order
     * without a lookup by adapter position.
     */
    private fun getFieldCallback(adminItem: OrderGroupAdmin): AdminListFragmentField.FieldClickCallback {
        return object : AdminListFragmentField.FieldClickCallback {
            override fun onFieldClicked() {
                // The event is tracked before the order is posted; if track throws, the selection
                // is never posted.
                trackEvent()
                postSelectedAdminTask(adminItem)
            }
        }
    }

    private fun postSelectedAdminTask(admin: OrderGroupAdmin) {
        selectedAdminTask.postValue(admin)
    }

    private fun trackEvent() {
        // The parent_screen value "delivery" is what tells these clicks apart from the hub
        // screen's clicks, which use the same event name.
        analytics.track("hv_admin_click_order", mapOf("parent_screen" to "delivery"))
    }

    /**
     * Nothing here guards against repeated calls; each call runs launchSilent again with the same
     * job and context.
     */
    fun updateData() {
        Log.d("launchSilent")
        launchSilent(coroutineContext, job) {
            // collect keeps running for as long as the stream emits, so every new collection value
            // rebuilds the whole list. LiveData.value may only be set on the main thread, so this
            // relies on coroutineContext dispatching there.
            dataState.orderCollections.collect { value ->
                Log.d("collect")
                fragmentFields.value = createAdminListFragmentFields(adminTaskCollections = value)
                // The empty flag comes from the collections object itself, not from whether the
                // built row list is empty.
                isEmptyCollections.value = value.isDeliveryEmptyCollections()
            }
        }
    }
}
