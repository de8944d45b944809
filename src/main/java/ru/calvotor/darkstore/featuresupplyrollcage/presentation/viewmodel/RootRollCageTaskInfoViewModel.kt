/*
 * Backs the root roll-cage task screen: initWithTaskId stores the id and starts a background load
 * that shows progress, reads two flags from dataState.settings and, on success, fills rootTask and
 * rollCageListModel. fragmentFields turns each rootTask value into the ordered rows of the screen.
 * The button handlers read the loaded task and flags to decide which one-shot event to emit, so
 * calling them before a successful load has no effect. An error response leaves rootTask and
 * rollCageListModel as they were.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.RollCageListModel
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskListUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.RollCageInfoQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskInfoField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

class RootRollCageTaskInfoViewModel(
    private val getRootTaskUseCase: Provider<GetRollCageTaskListUseCase>,
    private val dataState: RollCageDataState,
) : BaseViewModel() {

    /**
     * Stays false until a fetch completes; together with the task's attachments it decides whether
     * cancelling must first route to attachments.
     */
    private var isTTNPhotoEnabled = false
    var taskId: String? = null
    private val rootTask = MutableLiveData<SupplyRootRollCageTask?>()
    private val rollCageListModel = MutableLiveData<RollCageListModel?>()
    var isEvaluationSupplyDisplayed: Boolean = false

    /**
     * True only when a list model is loaded and both its processing and pending lists are empty;
     * before any load, or after an error, it is false.
     */
    fun checkNeedFinishActivity(): Boolean =
        rollCageListModel.value?.let { listModel ->
            listModel.processingTaskList.isEmpty() && listModel.pendingTaskList.isEmpty()
        } ?: false

    fun initWithTaskId(taskId: String) {
        this.taskId = taskId

        fetchTaskById(taskId)
    }

    /**
     * Set to false by the informer row's click listener; rows are rebuilt only when rootTask emits
     * again, so the row disappears on the next rebuild, not at the click.
     */
    private var showInformer = true
    /**
     * A null task yields an empty list. Example: a non-forecast task whose discrepancy has two
     * products, with the informer still shown, gives eight rows: header, quantity, support button,
     * discrepancy total, informer, product header and two product items.
     */
    private fun createFragmentFields(task: SupplyRootRollCageTask?) =
        mutableListOf<RollCageTaskInfoField>().apply {
            if (task == null) return@apply

            add(
                RollCageTaskInfoField(
                    viewType = RollCageTaskInfoField.ViewType.INFO_HEADER,
                    task.supplyInfo.counterpartyName
                )
            )
            // isForecast is nullable, so null is treated like false and no forecast informer is
            // added.
            if (task.supplyInfo.isForecast == true) {
                add(
                    RollCageTaskInfoField(
                        viewType = RollCageTaskInfoField.ViewType.INFO_ROOT_INFORMER_FORECAST,
                        R.string.supply_task_info_is_forecast_informer
                    )
                )
            }
            add(
                RollCageTaskInfoField(
                    viewType = RollCageTaskInfoField.ViewType.INFO_QUANTITY,
                    value = RollCageInfoQuantityViewHolder.InfoQuantityPayload(
                        deliveryDate = task.supplyInfo.deliveryDate,
                        documentNumber = task.supplyInfo.documentNumber,
                        orderedLines = task.supplyInfo.orderedLines,
                        orderedQuantity = task.supplyInfo.orderedQuantity,
                        orderedWeight = task.supplyInfo.orderedWeight,
                        orderedRollCageNumber = task.orderedRollCageNumber
                    )
                )
            )
            add(
                RollCageTaskInfoField(
                    viewType = RollCageTaskInfoField.ViewType.INFO_BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = {
                                openSupportChatEvent.postValue(task.taskId)
                            }
                        ).getSupportBtn()
                    )
                )
            )

            // The whole discrepancy block, including its headers and hints, appears only when the
            // task has a discrepancy.
            task.taskDiscrepancy?.let { taskDiscrepancy ->
                add(
                    RollCageTaskInfoField(
                        viewType = RollCageTaskInfoField.ViewType.INFO_ROOT_DISCREPANCY_TOTAL,
                        taskDiscrepancy
                    )
                )
                if (showInformer)
                    add(
                        RollCageTaskInfoField(
                            viewType = RollCageTaskInfoField.ViewType.INFO_ROOT_INFORMER,
                            value = R.string.roll_cage_root_task_info_informer_value,
                            clickListener = { showInformer = false }
                        )
                    )
                add(
                    RollCageTaskInfoField(
                        viewType = RollCageTaskInfoField.ViewType.INFO_ROOT_DISCREPANCY_HEADER,
                        R.string.roll_cage_root_task_info_product_label
                    )
                )

                // Exactly one of the two cases is added: the empty hint or one row per product.
                if (taskDiscrepancy.productsDiscrepancy.isEmpty()) {
                    add(
                        RollCageTaskInfoField(
                            viewType = RollCageTaskInfoField.ViewType.INFO_ROOT_EMPTY_HINT,
                            R.string.roll_cage_root_task_info_product_empty_hint
                        )
                    )
                } else {
                    addAll(taskDiscrepancy.productsDiscrepancy.map { product ->
                        RollCageTaskInfoField(
                            viewType = RollCageTaskInfoField.ViewType.INFO_ROOT_PRODUCT_ITEM,
                            value = product
                        )
                    })
                }
            }
        }

    /**
     * Recomputed through createFragmentFields for each value rootTask receives.
     */
    val fragmentFields = rootTask.map(::createFragmentFields)

    /**
     * Runs in the view model's job, so the load is tied to its lifetime; each call starts a new
     * load.
     */
    private fun fetchTaskById(taskId: String) = launchSilent(coroutineContext, job) {
        progressVisible.postValue(true)

        val response = getRootTaskUseCase.get().execute(
            GetRollCageTaskListUseCase.RequestValues(taskId = taskId)
        )

        // The flags are read after the use case returns, so they reflect the settings at that
        // point; missing settings give false.
        isTTNPhotoEnabled = dataState.settings?.isTTNPhotoEnabled == true
        isEvaluationSupplyDisplayed = dataState.settings?.isEvaluationSupplyDisplayed == true

        // Progress is hidden before the result is inspected, so it is cleared on success and on
        // error alike.
        progressVisible.postValue(false)

        when (response) {
            is Response.Error -> {
            }

            is Response.Success -> {
                // rootTask drives the rows, while the full response is kept for
                // checkNeedFinishActivity.
                rootTask.value = response.data.rootTask
                rollCageListModel.value = response.data
            }
            else -> Unit
        }
    }

    internal val snackbarState =
        EventLiveData<SnackbarStateBundle>()
    internal val dialogState =
        EventLiveData<DialogStateBundle>()
    val cancelFlowCommand = EventLiveData<Boolean>()
    val openAttachmentsCommand = EventLiveData<String>()
    val openEvaluationSupplyCommand = EventLiveData<String>()
    val progressVisible = EventLiveData<Boolean>()
    val openSupportChatEvent = EventLiveData<String>()

    fun onBackBtnClicked() {
        // Back does not leave directly; it asks for the exit confirmation dialog.
        dialogState.postValue(
            DialogState.ROLL_CAGE_CHECK_TASK_EXIT.pack()
        )
    }

    fun onCancelSupplyClick() {
        // Before a task is loaded the click is ignored.
        val task = rootTask.value ?: return
        // Checks are ordered. With TTN photos enabled and no attachments, attachments open even if
        // evaluation is displayed. With one attachment and evaluation displayed, evaluation opens.
        // With neither, the flow is cancelled.
        if (isTTNPhotoEnabled && task.attachments.isEmpty()) {
            openAttachmentsCommand.value = taskId
        } else if (isEvaluationSupplyDisplayed) {
            openEvaluationSupplyCommand.value = taskId
        } else {
            cancelFlowCommand.value = true
        }
    }
}
