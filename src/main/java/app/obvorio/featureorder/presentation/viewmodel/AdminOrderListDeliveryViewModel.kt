/*
 * Turns the hub-delivery lists of an order-group collection into one flat list of adapter rows for
 * an admin screen. updateData starts collecting dataState.orderCollections. Each emission is
 * rebuilt by createAdminListFragmentFields into fragmentFields, and an empty flag from
 * isDeliveryEmptyCollections goes into isEmptyCollectionsData. Every order row carries a click
 * callback that posts its own OrderGroupAdmin to selectedAdminTask. The screen therefore observes
 * three LiveData holders and calls updateData to start the stream.
 */
package app.obvorio.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.obvorio.common.utils.EventLiveData
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.datastate.AdminOrderListDataState
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdminCollections
import app.obvorio.featureorder.presentation.adapter.item.AdminListFragmentField
import javax.inject.Inject
import kotlinx.coroutines.flow.collect

class AdminOrderListDeliveryViewModel @Inject constructor(
    private val dataState: AdminOrderListDataState
) : BaseViewModel() {

    /**
     * Replaced as a whole on every emission and never appended to, so observers always receive the
     * complete row list for the latest collections.
     */
    val fragmentFields = MutableLiveData<List<AdminListFragmentField>>()

    /**
     * Kept private and exposed only through isEmptyCollections(); updateData is the only writer
     * here.
     */
    private val isEmptyCollectionsData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Receives the OrderGroupAdmin of whichever order row was clicked, through
     * postSelectedAdminTask.
     */
    val selectedAdminTask = EventLiveData<OrderGroupAdmin>()

    /**
     * Sections come in a fixed order: assigned, running, pending, waiting. A section with no items
     * adds neither a subheader nor rows. For example, 2 assigned, 0 running, 1 pending and 0
     * waiting gives 5 rows: header, assigned, assigned, header, pending order. If all four lists
     * are empty, the result is an empty list.
     */
    fun createAdminListFragmentFields(adminTaskCollections: OrderGroupAdminCollections): List<AdminListFragmentField> {

        val adminFields = ArrayList<AdminListFragmentField>()

        if (adminTaskCollections.adminDeliveryAssigned.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_assigned
                )
            )
            // Assigned orders use the ASSIGNED row type, unlike the three sections below. Each
            // anonymous callback captures its own adminItem, so a click reports that row's order.
            adminTaskCollections.adminDeliveryAssigned.forEach { adminItem ->
                adminFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
                        adminItem,
                        object : AdminListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                postSelectedAdminTask(adminItem)
                            }
                        }
                    )
                )
            }
        }

        if (adminTaskCollections.deliveryRunning.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_delivery_running
                )
            )
            adminTaskCollections.deliveryRunning.forEach { admin ->
                adminFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        object : AdminListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                postSelectedAdminTask(admin)
                            }
                        }
                    )
                )
            }

        }

        if (adminTaskCollections.deliveryPending.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_delivery_pending
                )
            )
            adminTaskCollections.deliveryPending.forEach { admin ->
                adminFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        object : AdminListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                postSelectedAdminTask(admin)
                            }
                        }
                    )
                )
            }
        }

        if (adminTaskCollections.deliveryWaiting.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_delivery_waiting
                )
            )
            adminTaskCollections.deliveryWaiting.forEach { admin ->
                adminFields.add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                        admin,
                        object : AdminListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                postSelectedAdminTask(admin)
                            }
                        }
                    )
                )
            }
        }

        return adminFields
    }

    /**
     * Every row callback built above goes through here, so all clicks reach the one
     * selectedAdminTask holder.
     */
    private fun postSelectedAdminTask(adminTask: OrderGroupAdmin) {
        selectedAdminTask.postValue(adminTask)
    }

    /**
     * Returns the mutable holder itself, so callers can write to it as well as observe it;
     * updateData sets the flag through this getter.
     */
    fun isEmptyCollections(): MutableLiveData<Boolean> = isEmptyCollectionsData

    fun updateData() {
        Log.d("launchSilent")
        // collect suspends for as long as the flow keeps emitting, so one call starts a collector
        // that handles every later emission. It runs inside launchSilent with this view model's
        // coroutineContext and job.
        launchSilent(coroutineContext, job) {
            dataState.orderCollections.collect {
                Log.d("collect")
                // LiveData only allows assigning value, rather than postValue, on the main thread,
                // so this line depends on coroutineContext running the collector there.
                fragmentFields.value = createAdminListFragmentFields(it)
                // The empty flag is computed by the collections object itself, not from the size
                // of the row list just built.
                isEmptyCollections().value = it.isDeliveryEmptyCollections()
            }
        }
    }
}
