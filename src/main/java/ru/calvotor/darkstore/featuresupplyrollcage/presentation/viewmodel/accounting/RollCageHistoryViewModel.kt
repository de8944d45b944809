/*
 * Loads the completed roll-cage tasks for one task id and turns them into list rows for a screen,
 * reporting progress, navigation and failures through one-shot events. initWithTaskId stores the
 * id and starts fetchTaskById on the IO dispatcher. A successful result is posted into
 * rollCageListModel, which fragmentFields maps into typed rows whose click callbacks lead back
 * into handleRollCageCallback. Errors go through handleResponseError, which chooses between the
 * shift-failure command, the loading-failed screen and a snackbar. The id must be set before
 * fetching, because both the request and the loading-failed event read it.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Provider
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetHistoryRollCageTaskListUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageHistoryFragmentField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

/**
 * Each fetch calls get() on this Provider to obtain the use case it runs.
 */
internal class RollCageHistoryViewModel(
    private val getRootTaskUseCase: Provider<GetHistoryRollCageTaskListUseCase>
) : BaseViewModel() {

    internal val progressVisible = EventLiveData<Boolean>()

    internal val showSupplyHistory = EventLiveData<SupplyTaskCompleted>()

    internal val openLoadingFailedFragmentEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()

    internal val openRollCageAccountingTaskEvent = EventLiveData<String>()

    internal val activeShiftFailedCommand = EventLiveData<Boolean>()

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    /**
     * The only source for fragmentFields, written only by fetchTaskById through postValue.
     */
    private val rollCageListModel = MutableLiveData<List<SupplyTaskCompleted>>()

    /**
     * A null list maps to null, while an empty list maps to an empty row list.
     */
    val fragmentFields: LiveData<List<RollCageHistoryFragmentField>?> =
        rollCageListModel.map { list ->
            list?.let { createFragmentFields(it) }
        }

    /**
     * Stays empty until initWithTaskId runs, so a fetch made earlier would request with an empty
     * id.
     */
    private var taskId = ""

    /**
     * Keeps the input order and gives each row a callback bound to its own task. For example, a
     * CONTAINER_GOODS_ACCEPTANCE task becomes a ROLL_CAGE_ACCEPTANCE_ITEM row, and a
     * LOGISTICS_SCAN_BARCODE task becomes a ROLL_CAGE_ITEM row.
     */
    private fun createFragmentFields(list: List<SupplyTaskCompleted>): MutableList<RollCageHistoryFragmentField> {
        val newList = mutableListOf<RollCageHistoryFragmentField>()
        if (list.isNotEmpty()) {
            for (rollCage in list) {
                // These two types match the first branch of handleRollCageCallback, so acceptance
                // rows open the supply history when clicked.
                if (rollCage.supplyInfo.supplyType ==
                    SupplyType.LOGISTICS_CONTAINER_GOODS_ACCEPTANCE ||
                    rollCage.supplyInfo.supplyType ==
                    SupplyType.CONTAINER_GOODS_ACCEPTANCE
                ) {
                    newList.add(
                        RollCageHistoryFragmentField(
                            RollCageHistoryFragmentField.ViewType.ROLL_CAGE_ACCEPTANCE_ITEM,
                            rollCage
                        ) { handleRollCageCallback(rollCage) }
                    )
                } else {
                    newList.add(
                        RollCageHistoryFragmentField(
                            RollCageHistoryFragmentField.ViewType.ROLL_CAGE_ITEM,
                            rollCage
                        ) { handleRollCageCallback(rollCage) }
                    )
                }
            }
        }
        return newList
    }

    /**
     * Branches are tested in order, so a NoActiveShiftApiException is matched before the general
     * ApiException case.
     */
    private fun handleResponseError(e: Exception) {
        when (e) {
            is NoActiveShiftApiException -> activeShiftFailedCommand.postValue(true)
            is ApiException -> {
                // The exception message is turned into a code. SHIFT_NOT_FOUND is handled like a
                // missing active shift, TASK_NOT_FOUND opens the loading-failed screen for the
                // current taskId, and any other code shows a snackbar.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
                    ApiException.ApiCodeError.TASK_NOT_FOUND -> openLoadingFailedFragmentEvent.postValue(
                        Pair(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, taskId)
                    )
                    else -> snackbarState.postValue(
                        SnackbarStateBundle(
                            exception = e
                        )
                    )
                }
            }
            else -> {
                snackbarState.postValue(
                    SnackbarStateBundle(
                        exception = e
                    )
                )
            }
        }
    }

    /**
     * Acceptance types show the history directly, while the two logistics types open the
     * accounting task by its id.
     */
    private fun handleRollCageCallback(supply: SupplyTaskCompleted) {
        when (supply.supplyInfo.supplyType) {
            SupplyType.LOGISTICS_CONTAINER_GOODS_ACCEPTANCE,
            SupplyType.CONTAINER_GOODS_ACCEPTANCE -> {
                showSupplyHistory.postValue(supply)
            }
            SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE -> {
                onClickRollCage(supply.supplyInfo)
            }
            SupplyType.LOGISTICS_SCAN_BARCODE -> {
                onClickRollCage(supply.supplyInfo)
            }
            else -> {
                // Any other type throws IllegalStateException with this message.
                check(false) {
                    "It's incorrect type"
                }
            }
        }
    }

    private fun onClickRollCage(supply: SupplyInfo) {
        openRollCageAccountingTaskEvent.postValue(supply.taskId)
    }

    /**
     * Values are posted with postValue because this runs on the IO dispatcher. Progress is hidden
     * before the result is checked, so it is cleared on both success and error.
     */
    internal fun fetchTaskById() = viewModelScope.launch(Dispatchers.IO) {
        progressVisible.postValue(true)
        val response = getRootTaskUseCase.get().execute(
            GetHistoryRollCageTaskListUseCase.RequestValues(taskId)
        )
        progressVisible.postValue(false)
        when (response) {
            is Response.Success -> rollCageListModel.postValue(response.data)
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> Unit
        }
    }

    /**
     * The id is set before the fetch so the request uses it. Calling this again replaces the id
     * and launches another fetch without cancelling the earlier one.
     */
    internal fun initWithTaskId(taskId: String) {
        this.taskId = taskId
        fetchTaskById()
    }
}
