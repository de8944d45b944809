/*
 * Loads a roll-cage root task with its processing and pending child tasks, turns them into rows
 * for a list screen, and sends taps, barcode scans and load errors out as one-shot events. The
 * screen must call initWithTaskId before onRefresh. Each refresh fetches the task list and then
 * the store settings. It writes the settings into the shared dataState and then publishes rootTask
 * and rollCageListModel. fragmentFields and toolbarTitle are derived from those two LiveData
 * values, and createFragmentFields reads dataState.settings, so the settings have to be in place
 * before the model changes.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.RollCageListModel
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskListUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageListFragmentField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

class RollCageListViewModel(
    private val getRootTaskUseCase: Provider<GetRollCageTaskListUseCase>,
    private val settingsContract: Provider<SettingsApiContract>,
    private val dataState: RollCageDataState,
    val accountStorage: AccountStorage
) : BaseViewModel() {
    /**
     * Stays null until initWithTaskId is called; while it is null, onRefresh does nothing.
     */
    var taskId: String? = null
    val progressVisible = EventLiveData<Boolean>()

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val openRollCageTaskEvent = EventLiveData<String>()
    internal val openRollCageInfoEvent = EventLiveData<String>()
    val openLoadingFailedFragmentEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()

    /**
     * Keeps the task from the previous fetch until a new success replaces it. A failed fetch
     * leaves it as it was. checkTaskSuspended, handleResponseError and handleBarcode all read this
     * earlier value.
     */
    private val rootTask = MutableLiveData<SupplyRootRollCageTask>()
    private val rollCageListModel = MutableLiveData<RollCageListModel?>()
    /**
     * A null model maps to null rows. A non-null model rebuilds the whole row list on every
     * change.
     */
    val fragmentFields = rollCageListModel.map {
        createFragmentFields(it ?: return@map null)
    }
    val toolbarTitle = rootTask.map { it?.supplyInfo?.counterpartyName }

    val activeShiftFailedCommand = EventLiveData<Boolean>()
    val scannerState = EventLiveData<SoundManager.SoundType>()

    fun initWithTaskId(taskId: String) {
        this.taskId = taskId
    }

    fun onRefresh() {
        taskId?.let { fetchTaskById(it) }
    }

    /**
     * The task list request finishes first. The settings request then starts in async but is
     * awaited at once, so the two calls run one after the other. The progress indicator is hidden
     * before the result is checked, on both success and error.
     */
    private fun fetchTaskById(taskId: String) = launchSilent(coroutineContext, job) {
        progressVisible.postValue(true)
        val response = getRootTaskUseCase.get().execute(GetRollCageTaskListUseCase.RequestValues(taskId))
        val settingsDeferred = async { settingsContract.get().getDarkStoreSettings() }
        // Must happen before rollCageListModel is set, because createFragmentFields treats missing
        // settings as container acceptance being disabled.
        dataState.settings = settingsDeferred.await()
        progressVisible.postValue(false)
        when (response) {
            is Response.Success -> {
                // Runs before rootTask.value is replaced, because it compares the old status with
                // the new one.
                checkTaskSuspended(response.data.rootTask)
                rootTask.value = response.data.rootTask
                rollCageListModel.value = response.data
                checkNeedOpenInfo(response.data)
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> Unit
        }
    }

    /**
     * A NoActiveShiftApiException always takes priority. Other errors depend on whether a task has
     * loaded before: with no task yet, the full-screen failure opens; with a task already shown,
     * the list stays and a snackbar appears unless the API code calls for something else.
     */
    private fun handleResponseError(e: Exception) {
        if (e is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
            return
        }
        if (rootTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
        } else {
            if (e !is ApiException) {
                snackbarState.postValue(SnackbarStateBundle(exception = e))
                return
            }
            // The API error code is parsed from the exception message. SHIFT_NOT_FOUND is handled
            // the same way as having no active shift, and TASK_NOT_FOUND falls back to the
            // full-screen failure.
            when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
                ApiException.ApiCodeError.TASK_NOT_FOUND -> openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
                else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
            }
        }
    }

    /**
     * Fires only when the status goes from PROCESSING to READY_FOR_ACCEPTANCE between two fetches.
     * On the first load the old value is null, so no snackbar appears.
     */
    private fun checkTaskSuspended(task: SupplyRootRollCageTask) {
        if (rootTask.value?.supplyInfo?.status == SupplyTaskStatus.PROCESSING && task.supplyInfo.status == SupplyTaskStatus.READY_FOR_ACCEPTANCE)
            snackbarState.postValue(SnackbarState.TASK_SUSPENDED.pack())

    }

    /**
     * When both lists are empty (0 processing, 0 pending), the info screen for the root task opens
     * instead of leaving an empty list.
     */
    private fun checkNeedOpenInfo(model: RollCageListModel) {
        if (model.processingTaskList.isEmpty() && model.pendingTaskList.isEmpty()) {
            openRollCageInfoEvent.postValue(model.rootTask.taskId)
        }
    }

    /**
     * Builds the rows in a fixed order: at most one informer, then the processing header and its
     * items, then the pending header and its items. A list with no entries gets no header. A
     * forecast supply picks the informer before the container acceptance setting is checked.
     */
    private fun createFragmentFields(rollCageListModel: RollCageListModel): MutableList<RollCageListFragmentField> {
        val fields = mutableListOf<RollCageListFragmentField>()
        val isContainerAcceptanceEnabled = dataState.settings?.isContainerAcceptanceEnabled == true
        // Null when the root task has no LOGISTICS_SCAN_BARCODE child; handleClickRollCage then
        // lets every cage open.
        val ttnTask = rollCageListModel.rootTask.rollCageTasks.firstOrNull { it.supplyType == SupplyType.LOGISTICS_SCAN_BARCODE }

        if (rollCageListModel.rootTask.supplyInfo.isForecast == true) {
            // The informer row is added only while this storage flag allows it. Its click listener
            // writes to the same storage, which affects later rebuilds.
            if (accountStorage.isShowTtnInfromer()) {
                val item = RollCageListFragmentField(
                    viewType = RollCageListFragmentField.ViewType.INFORMER,
                    value = R.string.roll_cage_list_ttn_informer_text,
                    clickListener = {
                        accountStorage.updateTtnInformer(isShown = false)
                    }
                )
                fields.add(item)
            }
        } else if (isContainerAcceptanceEnabled) {
            if (accountStorage.isShowRollCageAccountingInformer()) {
                val item = RollCageListFragmentField(
                    viewType = RollCageListFragmentField.ViewType.INFORMER,
                    value = R.string.roll_cage_accounting_informer,
                    clickListener = {
                        accountStorage.updateShowedRollCageAccountingInformer(true)
                    }
                )
                fields.add(item)
            }
        } else {
            if (accountStorage.isShowRollCageInformer()) {
                val item = RollCageListFragmentField(
                    viewType = RollCageListFragmentField.ViewType.INFORMER,
                    value = R.string.roll_cage_informer,
                    clickListener = {
                        accountStorage.updateShowedRollCageInformer(true)
                    }
                )
                fields.add(item)
            }
        }
        if (rollCageListModel.processingTaskList.isNotEmpty()) {
            fields.add(
                RollCageListFragmentField(
                    viewType = RollCageListFragmentField.ViewType.HEADER,
                    value = R.string.roll_cage_processing_lable
                )
            )
            // Processing items always go through the TTN check in handleClickRollCage.
            rollCageListModel.processingTaskList.forEach {
                fields.add(
                    RollCageListFragmentField(
                        viewType = RollCageListFragmentField.ViewType.ROLL_CAGE_ITEM,
                        value = it,
                        clickListener = {
                            handleClickRollCage(it, ttnTask)
                        }
                    )
                )
            }
        }
        if (rollCageListModel.pendingTaskList.isNotEmpty()) {
            fields.add(
                RollCageListFragmentField(
                    viewType = RollCageListFragmentField.ViewType.HEADER,
                    value = R.string.roll_cage_pending_label
                )
            )
            // With container acceptance enabled, pending rows include
            // LOGISTICS_CONTAINER_ACCEPTANCE tasks and are gated by the TTN task. With it
            // disabled, those tasks are dropped, and each remaining row opens its task directly.
            // For example, pending [A, container C] shows A and C when enabled, but only A when
            // disabled.
            if (isContainerAcceptanceEnabled) {
                rollCageListModel.pendingTaskList.forEach {
                    fields.add(
                        RollCageListFragmentField(
                            RollCageListFragmentField.ViewType.ROLL_CAGE_ITEM,
                            it,
                            clickListener = {
                                handleClickRollCage(it, ttnTask)
                            }
                        )
                    )
                }
            } else {
                rollCageListModel.pendingTaskList.filter {
                    it.supplyType != SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE
                }.forEach {
                    fields.add(
                        RollCageListFragmentField(
                            RollCageListFragmentField.ViewType.ROLL_CAGE_ITEM,
                            it,
                            clickListener = { onClickRollCage(it) }
                        )
                    )
                }
            }
        }
        return fields
    }

    // Container acceptance cages stay locked until an existing TTN task is completed
    private fun handleClickRollCage(rollCage: SupplyInfo, ttn: SupplyInfo?) {
        // Example: a TTN task with status PROCESSING and a LOGISTICS_CONTAINER_ACCEPTANCE cage
        // gives the FINISH_TTN snackbar. If the TTN task is null or COMPLETED, or the cage is of
        // any other type, the task opens.
        val needFinishTtnTask = ttn != null && ttn.status != SupplyTaskStatus.COMPLETED
        if (needFinishTtnTask && rollCage.supplyType == SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE) {
            snackbarState.postValue(SnackbarState.FINISH_TTN.pack())
        } else {
            onClickRollCage(rollCage)
        }
    }

    /**
     * Posts the task id for navigation and returns true. Click listeners ignore the result;
     * handleBarcode uses it to choose the scan sound.
     */
    private fun onClickRollCage(rollCage: SupplyInfo): Boolean {
        openRollCageTaskEvent.postValue(rollCage.taskId)
        return true
    }

    /**
     * Searches every child of the loaded root task, not only the displayed rows, and opens a match
     * directly without the TTN check in handleClickRollCage.
     */
    fun handleBarcode(barcode: String) {
        val taskInfo = rootTask.value?.rollCageTasks?.firstOrNull {
            // Entries may be null, and a task with no document barcode never matches. The first
            // matching task wins.
            it?.documentBarcode != null && it.documentBarcode == barcode

        }
        if (taskInfo != null) {
            val result = onClickRollCage(taskInfo)
            if (result) {
                scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
            } else {
                scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            }
        } else {
            // Also reached before any task has loaded, because rootTask.value is still null then.
            scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
        }
    }

}
