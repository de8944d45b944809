/*
 * Turns the picking order collections from the data state into a flat list of rows for an admin
 * list screen. updateData starts a coroutine that collects dataState.orderCollections, and each
 * emission rebuilds fragmentFields and refreshes isEmptyCollections. Rows are grouped into three
 * sections in a fixed order: assigned, running, then waiting. Each section gets a subheader only
 * when it has tasks. Every task row carries a click callback that posts its task to
 * selectedAdminTask.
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
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

class AdminOrderListPickingViewModel @Inject constructor(private val dataState: AdminOrderListDataState) :
    BaseViewModel() {

    /**
     * Replaced as a whole on every emission; holds subheaders and task rows in display order.
     */
    val fragmentFields = MutableLiveData<List<AdminListFragmentField>>()
    val isEmptyCollections = MutableLiveData<Boolean>()

    /**
     * Receives the task whose row was clicked; the type allows null, but this class only posts
     * non-null tasks.
     */
    val selectedAdminTask = EventLiveData<OrderGroupAdmin?>()

    /**
     * Example: 2 assigned, 0 running and 1 waiting give a header, 2 assigned rows, a header and 1
     * waiting row, 5 rows in all. The running section, header included, is left out entirely.
     */
    private fun createAdminListFragmentFields(adminTaskCollections: OrderGroupAdminCollections) =
        mutableListOf<AdminListFragmentField>().apply {
            if (adminTaskCollections.adminPickingAssigned.isNotEmpty()) {
                add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                        R.string.admin_list_collection_header_assigned
                    )
                )
                // Assigned tasks use their own view type, while running and waiting rows share
                // VIEW_ORDER_LIST_ORDER_TASK.
                adminTaskCollections.adminPickingAssigned.forEach { adminItem ->
                    add(
                        AdminListFragmentField(
                            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
                            orderTask = adminItem,
                            fieldClickCallback = object : AdminListFragmentField.FieldClickCallback {
                                // The anonymous callback captures this adminItem, so a click
                                // reports the task its row was built for.
                                override fun onFieldClicked() {
                                    postSelectedAdminTask(adminItem)
                                }
                            }
                        )
                    )
                }
            }

            // Same pattern as the assigned section, but with the plain task view type.
            if (adminTaskCollections.pickingRunning.isNotEmpty()) {
                add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                        R.string.admin_list_collection_header_picking_running
                    )
                )
                adminTaskCollections.pickingRunning.forEach { admin ->
                    add(
                        AdminListFragmentField(
                            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                            orderTask = admin,
                            fieldClickCallback = object : AdminListFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    postSelectedAdminTask(admin)
                                }
                            }
                        )
                    )
                }
            }

            // Waiting tasks always come last, after the running section.
            if (adminTaskCollections.pickingWaiting.isNotEmpty()) {
                add(
                    AdminListFragmentField(
                        AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                        R.string.admin_list_collection_header_picking_waiting
                    )
                )
                adminTaskCollections.pickingWaiting.forEach { admin ->
                    add(
                        AdminListFragmentField(
                            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
                            orderTask = admin,
                            fieldClickCallback = object : AdminListFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    postSelectedAdminTask(admin)
                                }
                            }
                        )
                    )
                }
            }
        }

    private fun postSelectedAdminTask(adminTask: OrderGroupAdmin) {
        selectedAdminTask.postValue(adminTask)
    }

    fun updateData() {
        Log.d("launchSilent")
        // The block keeps collecting, so every later emission of orderCollections rebuilds the
        // list, not just the first.
        launchSilent(coroutineContext, job) {
            dataState.orderCollections.collect {
                Log.d("collect")
                // This assigns through MutableLiveData's value setter, which must run on the main
                // thread, unlike the postValue used for click events.
                fragmentFields.value = createAdminListFragmentFields(it)
                // The empty flag comes from the model itself, not from whether the list built
                // above is empty.
                isEmptyCollections.value = it.isPickingEmptyCollections
            }
        }
    }

}
