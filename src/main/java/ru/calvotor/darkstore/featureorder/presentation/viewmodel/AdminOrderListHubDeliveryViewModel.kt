/*
 * Builds the hub delivery admin list from the same order-collections stream used by the plain
 * delivery screen, but it reads the hub groups and adds a section for orders waiting for
 * acceptance. Each emission is rebuilt into subheader rows with counts, each followed by that
 * group's order rows. Clicking a row logs an analytics event tagged with this screen and then
 * posts the order to selectedAdminTask. updateData must be called before fragmentFields or
 * isEmptyCollections receive any value.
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

class AdminOrderListHubDeliveryViewModel(
    private val dataState: AdminOrderListDataState,
    private val analytics: Analytics
) : BaseViewModel() {
    /**
     * Holds a newly built list after every emission; earlier lists are never modified in place.
     */
    val fragmentFields: MutableLiveData<List<AdminListFragmentField>> = MutableLiveData()
    /**
     * Follows fragmentFields within each emission and is taken from isHubDeliveryEmptyCollections,
     * not from the delivery groups.
     */
    val isEmptyCollections: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Fed only by the click callbacks through postSelectedAdminTask.
     */
    val selectedAdminTask: EventLiveData<OrderGroupAdmin> =
        EventLiveData<OrderGroupAdmin>()

    /**
     * There are five groups, always in this order: assigned, acceptance waiting, running, pending,
     * waiting. For example, 1 assigned, 0 acceptance, 2 running, 0 pending and 1 waiting give 7
     * rows: header(1), 1 assigned row, header(2), 2 task rows, header(1), 1 task row. Groups with
     * no orders are skipped entirely, so all-empty input gives an empty list.
     */
    private fun createAdminListFragmentFields(adminTaskCollections: OrderGroupAdminCollections):
            List<AdminListFragmentField> {
        val fragmentFields: MutableList<AdminListFragmentField> =
            ArrayList<AdminListFragmentField>()
        // назначено админу
        if (adminTaskCollections.adminHubDeliveryAssigned.isNotEmpty()) {
            // The count comes from the list that the loop below walks, so the header always equals
            // the number of rows under it.
            val size: Int = adminTaskCollections.adminHubDeliveryAssigned.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_assigned,
                        size
                    )
                )
            )
            // Assigned orders use their own row type; all four other groups share the plain task
            // type.
            for (admin in adminTaskCollections.adminHubDeliveryAssigned)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        // ожидают приемки
        if (adminTaskCollections.hubDeliveryAcceptanceWaiting.isNotEmpty()) {
            // This section has no counterpart on the plain delivery screen, and it is placed right
            // after the assigned group.
            val size: Int = adminTaskCollections.hubDeliveryAcceptanceWaiting.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_hub_acceptance_waiting,
                        size
                    )
                )
            )
            for (admin in adminTaskCollections.hubDeliveryAcceptanceWaiting)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        // в процессе доставки
        if (adminTaskCollections.hubDeliveryRunning.isNotEmpty()) {
            // Running, pending and waiting reuse the plain delivery screen's header strings, but
            // they read the hub lists.
            val size: Int = adminTaskCollections.hubDeliveryRunning.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_delivery_running,
                        size
                    )
                )
            )
            for (admin in adminTaskCollections.hubDeliveryRunning)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        // ожидающие доставки
        if (adminTaskCollections.hubDeliveryPending.isNotEmpty()) {
            val size: Int = adminTaskCollections.hubDeliveryPending.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_delivery_pending,
                        size
                    )
                )
            )
            for (admin in adminTaskCollections.hubDeliveryPending)
                fragmentFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        getFieldCallback(admin)
                    )
                )
        }
        // требуют доставки
        if (adminTaskCollections.hubDeliveryWaiting.isNotEmpty()) {
            val size: Int = adminTaskCollections.hubDeliveryWaiting.size
            fragmentFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_delivery_waiting,
                        size
                    )
                )
            )
            for (admin in adminTaskCollections.hubDeliveryWaiting)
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
     * Every row gets its own callback that captures its order, so the clicked order is known
     * without any position lookup.
     */
    private fun getFieldCallback(adminItem: OrderGroupAdmin): AdminListFragmentField.FieldClickCallback {
        return object : AdminListFragmentField.FieldClickCallback {
            override fun onFieldClicked() {
                // Tracking runs first; an exception from track would stop the order from being
                // posted.
                trackEvent()
                postSelectedAdminTask(adminItem)
            }
        }
    }

    private fun postSelectedAdminTask(admin: OrderGroupAdmin) {
        selectedAdminTask.postValue(admin)
    }

    private fun trackEvent() {
        // Same event name as the plain delivery screen; only parent_screen ("delivery_darkstore")
        // separates the two in analytics.
        analytics.track("hv_admin_click_order", mapOf("parent_screen" to "delivery_darkstore"))
    }

    /**
     * Each call invokes launchSilent again with the shared job, and no check prevents a second
     * collector from starting.
     */
    fun updateData() {
        Log.d("launchSilent")
        launchSilent(coroutineContext, job) {
            // The collector stays active while the stream emits and rebuilds all rows each time.
            // Assigning LiveData.value requires the main thread, so coroutineContext is expected
            // to dispatch there.
            dataState.orderCollections.collect { value ->
                Log.d("collect")
                fragmentFields.value = createAdminListFragmentFields(adminTaskCollections = value)
                // The hub-specific check keeps the empty state independent of the plain delivery
                // groups in the same collections object.
                isEmptyCollections.value = value.isHubDeliveryEmptyCollections()
            }
        }
    }
}
