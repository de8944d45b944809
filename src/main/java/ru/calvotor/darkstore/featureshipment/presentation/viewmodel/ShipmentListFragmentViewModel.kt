/*
 * Loads the active shipment tasks for the current account and turns them into a flat list of
 * subheaders and task rows for a list adapter. A refresh runs the use case in a coroutine, posts
 * the result into taskCollection, and the derived LiveData chain rebuilds the adapter fields and
 * the empty-list flag from it. Dialogs, snackbars, fragment changes and the progress flag are
 * pushed into the shared ShipmentListDataState. The progress flag comes back from that state
 * through a flow that this class collects and reposts as a one-shot event.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentActiveTaskCollection
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetActiveShipmentsUseCase
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentTaskListFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarState

class ShipmentListFragmentViewModel(
    private val account: IAccount,
    private val dataState: ShipmentListDataState,
    private val getActiveShipmentUseCase: Provider<GetActiveShipmentsUseCase>
) : BaseViewModel() {

    /**
     * Mirrors dataState.progressVisible and is fed only by the collector started in init.
     */
    internal val progressVisible = EventLiveData<Boolean>()

    val taskCollection = MutableLiveData<ShipmentActiveTaskCollection>()
    val adapterFields = taskCollection.map { createFragmentFields(it) }
    /**
     * True when the fields hold no task row: a null list, or a list holding only subheaders.
     */
    val hasEmptyTaskList = adapterFields.map { hasTaskInAdapterFields(it).not() }
    internal val taskIdToOpenEvent = EventLiveData<String>()

    init {
        // The collector starts on construction, so progress changes made by loadTaskCollection
        // reach progressVisible. postValue is used because LiveData accepts it from any thread.
        launchSilent(coroutineContext, job) {
            dataState.progressVisible.collect {
                progressVisible.postValue(it)
            }
        }
    }

    /**
     * Each non-empty group adds one subheader followed by one row per task, with the in-progress
     * group first. For example, 2 in-progress tasks and 0 completed tasks give 3 fields. Null data
     * gives an empty list.
     */
    private fun createFragmentFields(data: ShipmentActiveTaskCollection?) : List<ShipmentTaskListFragmentField> {

        val result = mutableListOf<ShipmentTaskListFragmentField>()

        if (data == null) {
            return result
        }

        if (data.taskInProgress.isNotEmpty()) {
            result.add(
                ShipmentTaskListFragmentField(
                    ShipmentTaskListFragmentField.ShipmentListViewType.SHIPMENT_LIST_SUBHEADER,
                    R.string.shipment_task_list_subheader_in_progress
                )
            )

            for (task in data.taskInProgress) {
                result.add(
                    ShipmentTaskListFragmentField(
                        ShipmentTaskListFragmentField.ShipmentListViewType.SHIPMENT_LIST_TASK_ITEM,
                        task,
                        {
                            // Only the responsible user may open a task that is in progress
                            if(account.profileId != task.responsibleUser.profileId) {
                                dataState.setSnackbarState(SnackbarState.TASK_HAVE_A_RESPONSIBLE.pack())
                            } else {
                                // Assigning value directly, rather than posting it, needs the
                                // click callback to run on the main thread.
                                taskIdToOpenEvent.value = task.taskId
                            }
                        }
                    )
                )
            }
        }

        if (data.taskCompleted.isNotEmpty()) {
            result.add(
                ShipmentTaskListFragmentField(
                    ShipmentTaskListFragmentField.ShipmentListViewType.SHIPMENT_LIST_SUBHEADER,
                    R.string.shipment_task_list_subheader_waiting
                )
            )

            for (task in data.taskCompleted) {
                result.add(
                    ShipmentTaskListFragmentField(
                        ShipmentTaskListFragmentField.ShipmentListViewType.SHIPMENT_LIST_TASK_ITEM,
                        task,
                        {
                            // A completed task opens the full-screen task info screen, passing the
                            // task id under "bundle_task_id". Unlike in-progress tasks, there is
                            // no check on who is responsible.
                            dataState.setFullscreenFragmentState(FragmentState.TASK_INFO.pack(Bundle().apply {
                                putString("bundle_task_id", task.taskId)
                            }))
                        }
                    )
                )
            }
        }

        return result
    }

    /**
     * Maps a failed load to a UI state. A missing shift, whether it is signalled by its own
     * exception type or by the SHIFT_NOT_FOUND code, leads to the same ACTIVE_SHIFT_FAILED
     * fragment state.
     */
    private fun handleFailureResponse(e: Exception) {

        // Returns here, so the ApiException check below does not also set a snackbar or
        // full-screen state for the same exception.
        if (e is NoActiveShiftApiException) {
            dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            return
        }

        if (e is ApiException) {
            // The API error code is taken from the exception message, not from a dedicated field.
            val apiException = ApiException.createApiCodeError(e.message)
            
            when (apiException) {
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
                }
                ApiException.ApiCodeError.TECHNICAL_ERROR -> {
                    dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
                }
                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> {
                    dataState.setSnackbarState(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                }
                else -> {
                    // Any API code not listed above falls back to the same full-screen failure as
                    // a non-API exception.
                    dataState.setFullscreenFragmentState(FragmentState.API_LOADING_FAILED.pack())
                }
            }
        } else {
            dataState.setFullscreenFragmentState(FragmentState.API_LOADING_FAILED.pack())
        }
    }

    private fun hasTaskInAdapterFields(fragmentFields: List<ShipmentTaskListFragmentField>?): Boolean {
        // any runs only when the list is non-null. The == true comparison turns a null list into
        // false.
        return fragmentFields?.any {
            it.viewType == ShipmentTaskListFragmentField.ShipmentListViewType.SHIPMENT_LIST_TASK_ITEM
        } == true
    }

    /**
     * Every branch of the when clears the progress flag, so the spinner is never left on after a
     * load finishes, whatever the result.
     */
    private fun loadTaskCollection() = launchSilent(coroutineContext, job) {

        dataState.setProgressState(true)

        // Each refresh takes a use case instance from the Provider instead of holding a single
        // one.
        when (val result = getActiveShipmentUseCase.get().execute(EmptyRequestValues())) {
            is Response.Success -> {
                dataState.setProgressState(false)
                // postValue is used because the coroutine context is not guaranteed to be the main
                // thread. The new collection then flows through adapterFields and
                // hasEmptyTaskList.
                taskCollection.postValue(result.data)
            }

            is Response.Error -> {
                dataState.setProgressState(false)
                handleFailureResponse(result.exception)
            }

            else -> dataState.setProgressState(false)
        }
    }

    fun onClickCreateShipment() {
        // Only pushes a dialog state; the shipment itself is not created here.
        dataState.setDialogState(DialogState.SHIPMENT_CHOOSE_TASK.pack())
    }

    fun onRefreshTaskList() {
        // Repeated calls each start a separate load. Whichever finishes last sets the posted
        // collection.
        loadTaskCollection()
    }
}
