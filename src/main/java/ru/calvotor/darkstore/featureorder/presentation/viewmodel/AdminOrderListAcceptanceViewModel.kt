/*
 * Turns the acceptance order collections published by the data state into a flat list of rows for
 * the admin list fragment. It also exposes that list and an emptiness flag as LiveData. updateData
 * starts collecting dataState.orderCollections, and each emission rebuilds the whole row list
 * through createAdminListFragmentFields and replaces fragmentFields. Each order row carries a
 * click callback that tracks an analytics event and then posts that order as the selected task.
 * Rows appear only after collections are stored in the data state, as setOrderCollections in the
 * activity view model does.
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

class AdminOrderListAcceptanceViewModel(
    private val dataState: AdminOrderListDataState,
    private val analytics: Analytics
) : BaseViewModel() {

    /** Поля списков администратора для фрагмента **/
    val fragmentFields = MutableLiveData<List<AdminListFragmentField>>()

    /** Флаг, если коллекции заказов приемки пусты **/
    val isEmptyCollections: MutableLiveData<Boolean> = MutableLiveData()

    /** Выбранная карточка заказа администратора  **/
    val selectedAdminTask: EventLiveData<OrderGroupAdmin> = EventLiveData()

    /**
     * A new callback is built for each row and captures that row's order, so a click reports
     * exactly that item; the analytics event is sent before the selection is posted.
     */
    private fun getFieldCallback(adminItem: OrderGroupAdmin) = object :
        AdminListFragmentField.FieldClickCallback {
        override fun onFieldClicked() {
            trackEvent()
            postSelectedAdminTask(adminItem)
        }
    }

    /**
     * Генерация списков для View AdminListFragment на основе коллекций администратора приемки
     */
    fun createAdminListFragmentFields(adminTaskCollections: OrderGroupAdminCollections): List<AdminListFragmentField> {
        // Sections are appended in a fixed order: assigned to the admin, running, then waiting,
        // each as one subheader followed by its orders. Example: 2 assigned, 0 running and 3
        // waiting give 1+2+1+3 = 7 rows, while all-empty collections give an empty list.
        val fields = mutableListOf<AdminListFragmentField>()

        // An empty section is skipped entirely, so a subheader with a count of zero is never
        // produced.
        if (adminTaskCollections.adminAcceptanceAssigned.isNotEmpty()) {
            // The subheader shows the section's size next to its string resource.
            val premieredCount = adminTaskCollections.adminAcceptanceAssigned.size
            fields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_assigned,
                        premieredCount
                    )
                )
            )

            // Only this section uses the ASSIGNED order-task view type; the running and waiting
            // sections share the plain order-task type.
            adminTaskCollections.adminAcceptanceAssigned.forEach { adminItem ->
                fields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
                        adminItem,
                        getFieldCallback(adminItem)
                    )
                )
            }
        }
        if (adminTaskCollections.acceptanceRunning.isNotEmpty()) {
            val assignedQnt = adminTaskCollections.acceptanceRunning.size
            fields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_acceptance_assigned,
                        assignedQnt
                    )
                )
            )
            adminTaskCollections.acceptanceRunning.forEach { adminItem ->
                fields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        adminItem,
                        getFieldCallback(adminItem)
                    )
                )
            }
        }

        // The waiting section always comes last, after the running one, whatever the sizes.
        if (adminTaskCollections.acceptanceWaiting.isNotEmpty()) {
            val waitingQnt = adminTaskCollections.acceptanceWaiting.size
            fields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    AdminOrderListSubHeaderItemPayload(
                        R.string.admin_list_collection_header_acceptance_waiting,
                        waitingQnt
                    )
                )
            )
            adminTaskCollections.acceptanceWaiting.forEach { adminItem ->
                fields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        adminItem,
                        getFieldCallback(adminItem)
                    )
                )
            }
        }

        return fields
    }

    private fun postSelectedAdminTask(admin: OrderGroupAdmin) {
        selectedAdminTask.postValue(admin)
    }

    /**
     * Both the event name and parent_screen are fixed strings, so no data about the clicked order
     * is sent.
     */
    private fun trackEvent() {
        analytics.track(
            "hv_admin_click_order",
            mapOf(
                "parent_screen" to "delivery_darkstore"
            )
        )
    }

    /**
     * The collector runs under launchSilent with this view model's coroutineContext and job. Every
     * emission replaces the full list instead of patching it.
     */
    fun updateData() {
        Log.d("launchSilent")
        launchSilent(coroutineContext, job) {
            dataState.orderCollections.collect {
                Log.d("collect")
                val fields = createAdminListFragmentFields(it)
                // Assigning value rather than posting it requires the collector to run on the main
                // thread, which the launch context must provide.
                fragmentFields.value = fields

                // The emptiness flag comes from isAcceptanceEmptyCollections on the collections,
                // not from the size of the built list.
                isEmptyCollections.value = it.isAcceptanceEmptyCollections()

            }
        }
    }
}
