/*
 * Builds the admin row list for the hub-delivery tab from the same AdminOrderListDataState stream
 * that the delivery list reads. It reads five other lists of each emitted collection:
 * hub-assigned, acceptance-waiting, hub running, hub pending and hub waiting. updateData collects
 * orderCollections and, on every emission, replaces fragmentFields with freshly built rows. It
 * also stores isHubDeliveryEmptyCollections in isEmptyCollectionsData. Each order row's callback
 * posts its captured OrderGroupAdmin to selectedAdminTask, so the fragment only observes LiveData
 * and starts collection once through updateData.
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

/**
 * Holds no list state of its own apart from the LiveData holders. All content is derived from
 * whatever dataState.orderCollections emits.
 */
class AdminOrderListHubDeliveryViewModel @Inject constructor(
    private val dataState: AdminOrderListDataState
) : BaseViewModel() {

    /**
     * Overwritten with a brand-new list on each emission. Adapters bound to it see whole-list
     * replacements, not incremental changes.
     */
    val fragmentFields = MutableLiveData<List<AdminListFragmentField>>()

    /**
     * Private backing holder for the empty flag; outside code reaches it through
     * isEmptyCollections().
     */
    private val isEmptyCollectionsData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Carries the order of the last clicked row, filled only by postSelectedAdminTask.
     */
    val selectedAdminTask = EventLiveData<OrderGroupAdmin>()

    /**
     * Adds up to five sections in a fixed order: assigned, acceptance waiting, running, pending,
     * waiting. A subheader appears only when its list has items. For example, 1 assigned, 2
     * acceptance waiting and the rest empty gives 5 rows: header, assigned row, header, order,
     * order. Five empty lists give an empty result.
     */
    fun createAdminListFragmentFields(adminTaskCollections: OrderGroupAdminCollections): List<AdminListFragmentField> {

        val adminFields = ArrayList<AdminListFragmentField>()

        if (adminTaskCollections.adminHubDeliveryAssigned.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_assigned
                )
            )
            // Only this section uses the ASSIGNED row type. The callback object is created per
            // item, so it posts exactly the adminItem shown in that row.
            adminTaskCollections.adminHubDeliveryAssigned.forEach { adminItem ->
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

        // Acceptance waiting is the one section with its own header string. The running, pending
        // and waiting hub sections below reuse the delivery header strings.
        if (adminTaskCollections.acceptanceWaiting.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_acceptance_waiting
                )
            )
            // Plain ORDER_TASK rows, each with a callback bound to its own admin value.
            adminTaskCollections.acceptanceWaiting.forEach { admin ->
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

        if (adminTaskCollections.hubDeliveryRunning.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_delivery_running
                )
            )
            // Same row and callback pattern as acceptance waiting, fed from the hub running list.
            adminTaskCollections.hubDeliveryRunning.forEach { admin ->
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

        if (adminTaskCollections.hubDeliveryPending.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_delivery_pending
                )
            )
            // Rows for hub pending orders, placed after the running section and before the waiting
            // section.
            adminTaskCollections.hubDeliveryPending.forEach { admin ->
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

        if (adminTaskCollections.hubDeliveryWaiting.isNotEmpty()) {
            adminFields.add(
                AdminListFragmentField(
                    AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER,
                    R.string.admin_list_collection_header_delivery_waiting
                )
            )
            // Last section, so hub waiting orders always end the list when present.
            adminTaskCollections.hubDeliveryWaiting.forEach { admin ->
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
     * Single funnel for all row clicks, so observers of selectedAdminTask see every selection
     * regardless of section.
     */
    private fun postSelectedAdminTask(adminTask: OrderGroupAdmin) {
        selectedAdminTask.postValue(adminTask)
    }

    /**
     * Exposes the mutable holder directly, so it can be written as well as observed; updateData
     * itself writes through this getter.
     */
    fun isEmptyCollections(): MutableLiveData<Boolean> = isEmptyCollectionsData

    fun updateData() {
        Log.d("launchSilent")
        // Collection runs inside launchSilent using this view model's coroutineContext and job.
        // Because collect suspends while the flow emits, one call keeps rebuilding rows for every
        // later emission.
        launchSilent(coroutineContext, job) {
            dataState.orderCollections.collect {
                Log.d("collect")
                // Setting value directly is allowed only on the main thread under LiveData rules,
                // so this assumes coroutineContext dispatches there.
                fragmentFields.value = createAdminListFragmentFields(it)
                // Uses the hub-specific emptiness check of the collections object, not the count
                // of rows built above, so the two can be read independently by the screen.
                isEmptyCollections().value = it.isHubDeliveryEmptyCollections()
            }
        }
    }
}
