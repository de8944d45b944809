/*
 * Turns the self-pickup data state into the rows of a list screen and into the order the user
 * picked. The init block mirrors the data state's progress flag into progressVisibility.
 * updateData then collects order collections, and each emission either builds rows plus an empty
 * flag or, when it carries an order id, posts that order as the selection at once. Row click
 * callbacks and the order-id path both end in postSelectedSelfPickupTask, which feeds
 * selectedSelfPickupOrderTaskCompact.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.datastate.SelfPickupListDataState
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupActiveOrderTaskValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupPendingOrderTaskValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupSubHeaderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.SelfPickupListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.selfpickup.SelfPickupStartCompactParams
import javax.inject.Provider

class SelfPickupListViewModel(
    private val dataState: SelfPickupListDataState,
    var userShift: Provider<IUserShift>
) : BaseViewModel() {
    /**
     * Rows for the list, rebuilt whole from each emission whose order id is empty; the order-id
     * path never sets it.
     */
    val fragmentFields = MutableLiveData<List<SelfPickupListFragmentField>>()
    /**
     * True only when there are no pending order ids and no active task; see
     * isSelfPickupListEmptyCollections.
     */
    val isEmptyCollections = MutableLiveData<Boolean>()
    val progressVisibility = MutableLiveData<Boolean>()
    // Заказ, который был выбран
    val selectedSelfPickupOrderTaskCompact = EventLiveData<SelfPickupStartCompactParams>()

    init {
        // Started at construction, so progress updates reach the UI before updateData is first
        // called; postValue is used because it may be called from any thread.
        launchSilent(coroutineContext, job) {
            dataState.getProgressIsVisible().collect { progressVisibility.postValue(it) }
        }
    }

    fun updateData() {
        Log.d("launchSilent")
        // Each call starts a new collection of the order collections flow under job.
        launchSilent(coroutineContext, job) {
            dataState.getOrderCollections().collect {
                Log.d("collect")
                // The pair's second value is an order id. A non-empty id means one pending order
                // should be opened directly, so the list is not rebuilt for that emission.
                it.second.let { orderId ->
                    if (orderId.isNotEmpty()) {
                        submitSelfPickupOrder(it.first, orderId)
                    } else {
                        // setValue is used here rather than postValue, so this branch must run on
                        // the main thread.
                        fragmentFields.value = createSelfPickupFragmentFields(it.first)
                        isEmptyCollections.value = isSelfPickupListEmptyCollections(it.first)
                    }
                }
            }
        }
    }

    private fun createSelfPickupPendingFragmentFields(taskCollections: DeliveryActiveOrder):
            List<SelfPickupListFragmentField> {
        val fragmentFieldsList = arrayListOf<SelfPickupListFragmentField>()

        // With no pending groups this returns an empty list, without even a subheader.
        if (taskCollections.pendingOrderGroups.isNotEmpty()) {

            // The subheader shows the group count. For example, 3 groups give a header showing 3
            // followed by 3 item rows, 4 rows in all.
            fragmentFieldsList.add(
                SelfPickupListFragmentField(
                    SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_SUBHEADER,
                    SelfPickupSubHeaderItemPayload(
                        R.string.orders_collection_pickup_pending_header,
                        taskCollections.pendingOrderGroups.size
                    )
                ))

            // map is used only for its side effect of adding one row per group; its result is
            // dropped.
            taskCollections.pendingOrderGroups
                .map {
                    fragmentFieldsList.add(SelfPickupListFragmentField(
                        SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_ITEM,
                        SelfPickupPendingOrderTaskValue(it),
                        object : SelfPickupListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                // A pending selection carries no task, only the group's first
                                // order; first() throws if a group has no orders.
                                postSelectedSelfPickupTask(SelfPickupStartCompactParams(
                                    orderTaskCompact = null, orderDetailsCompact = it.orders.first()))
                            }
                        }
                    ))
                }
        }

        return fragmentFieldsList
    }

    @VisibleForTesting
    fun createSelfPickupFragmentFields(taskCollections: DeliveryActiveOrder):
            List<SelfPickupListFragmentField> {

        val fragmentFieldsList = arrayListOf<SelfPickupListFragmentField>()
        // An active task takes precedence. When it is present, only its two rows are shown and the
        // pending groups are left out entirely.
        taskCollections.activeTask?.let {
            fragmentFieldsList.addAll(createSelfPickupActiveTaskFragmentFields(it))
        } ?: run {
            fragmentFieldsList.addAll(createSelfPickupPendingFragmentFields(taskCollections))
        }

        return fragmentFieldsList
    }

    private fun createSelfPickupActiveTaskFragmentFields(activeTask: OrderTaskCompact):
            List<SelfPickupListFragmentField> {
        val fragmentFields = arrayListOf<SelfPickupListFragmentField>()

        fragmentFields.add(SelfPickupListFragmentField(
            SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_SUBHEADER,
            SelfPickupSubHeaderItemPayload(
                textRes = R.string.orders_collection_running_selfpickup_header,
                0
        )))
        fragmentFields.add(SelfPickupListFragmentField(
            SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_ACTIVE_ITEM,
            SelfPickupActiveOrderTaskValue(activeTask, userShift.get().address),
            object: SelfPickupListFragmentField.FieldClickCallback {
                override fun onFieldClicked() {
                    postSelectedSelfPickupTask(SelfPickupStartCompactParams(
                        activeTask, activeTask.orders.firstOrNull { it.customerAddress.clientPickUp }))
                }
            }
        ))

        return fragmentFields
    }

    @VisibleForTesting
    fun isSelfPickupListEmptyCollections(orderCollections: DeliveryActiveOrder): Boolean {
        // This checks the pending id list, not pendingOrderGroups, so the flag and the built rows
        // are derived from different fields.
        return orderCollections.listOfPendingOrdersId.isEmpty() && orderCollections.activeTask == null
    }

    private fun postSelectedSelfPickupTask(selectedTask: SelfPickupStartCompactParams) {
        selectedSelfPickupOrderTaskCompact.postValue(selectedTask)
    }

    fun submitSelfPickupOrder(orderCollections: DeliveryActiveOrder, orderId: String) {
        // The order id is matched exactly. If no pending order has it, the posted params hold null
        // for both the task and the order.
        postSelectedSelfPickupTask(SelfPickupStartCompactParams(null,
            orderCollections.listOfPendingOrders
                .firstOrNull { it.orderId == orderId }))
    }
}
