/*
 * Drives a screen that lists a supply package task's surplus and missing products and lets the
 * user finish the task only after ticking a confirmation checkbox. Loading starts in
 * initWithTaskId, which stores the id and collects a flow of responses into supplyPackageTask.
 * adapterFields and buttonState are both derived from that LiveData, and buttonState is also
 * combined with the checkbox state. Finishing calls the finish use case and posts a success
 * dialog. Errors from both loading and finishing go through handleFailureResponse, which picks a
 * navigation event or a snackbar. initWithTaskId must run before reloadData or failure handling,
 * because both can read the lateinit task id.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.usecase.FinishTaskUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetSupplyTaskFlowUseCase
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.DiscrepancyCheckboxPayload
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField.DiscrepancyViewType.SUPPLY_PACKAGE_CHECKBOX
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField.DiscrepancyViewType.SUPPLY_PACKAGE_HEADER
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField.DiscrepancyViewType.SUPPLY_PACKAGE_PRODUCT_DISCREPANCY_ITEM
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField.DiscrepancyViewType.SUPPLY_PACKAGE_PRODUCT_SECTION_TITLE
import ru.calvotor.darkstore.featuresupply.presentation.model.ButtonState
import ru.calvotor.darkstore.featuresupply.presentation.model.ButtonStateBundle
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupply.presentation.model.DiscrepancyButtonStatePayload
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Both use cases are injected as Providers and resolved with get() on every load or finish call.
 */
class SupplyPackageDiscrepancyViewModel(
    private val getTaskUseCase: Provider<GetSupplyTaskFlowUseCase>,
    private val finishTaskUseCase: Provider<FinishTaskUseCase>
) : BaseViewModel() {
    val progressVisible = MutableLiveData<Boolean?>()
    /**
     * Only initWithTaskId assigns this, so reloadData or a failure that reads it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var supplyPackageTaskId: String
    val supplyPackageTask = MutableLiveData<SupplyPackageTask?>()
    /**
     * Rebuilds the whole list each time supplyPackageTask changes; a null task gives an empty
     * list, so nothing is shown until the first successful load.
     */
    val adapterFields: LiveData<List<SupplyPackageDiscrepancyFragmentField>> = supplyPackageTask.map { task ->
        task?.let { createFragmentFields(it) } ?: emptyList()
    }

    /**
     * Starts false, so the finish button stays disabled until the checkbox is ticked; a reload
     * does not reset it, and the rebuilt checkbox reads its current value.
     */
    private val hasCheckBeforeFinishTask = MutableLiveData(false)

    val openDefectFragmentEvent = EventLiveData<String>()
    val openActiveShiftFailedFragmentEvent = EventLiveData<Boolean>()
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()

    /**
     * The lambda can receive a null task or a null flag, which createButtonState turns into a
     * hidden button.
     */
    internal val buttonState: LiveData<ButtonStateBundle?> = supplyPackageTask.combineWith(
        hasCheckBeforeFinishTask
    ) { task, hasChecked ->
        createButtonState(
            DiscrepancyButtonStatePayload(
                task = task,
                hasCheckedBeforeFinishTask = hasChecked
            )
        )
    }

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()

    private fun createButtonState(payload: DiscrepancyButtonStatePayload): ButtonStateBundle {
        val task = payload.task
        val hasCheckedBeforeFinishTask = payload.hasCheckedBeforeFinishTask
        // Until a task has loaded, the button is hidden rather than shown disabled.
        if (task == null || hasCheckedBeforeFinishTask == null) return ButtonState.HIDDEN.pack()

        // Only the checkbox decides whether finishing is enabled, and prevEnabled is true in both
        // branches. For example, a loaded task with the box unticked gives SUPPLY_COMPLETE with
        // enabled false.
        return if (hasCheckedBeforeFinishTask) {
            ButtonState.SUPPLY_COMPLETE.pack(
                enabled = true,
                prevEnabled = true,
                textRes = R.string.supply_package_button_complete,
            )
        } else {
            ButtonState.SUPPLY_COMPLETE.pack(
                enabled = false,
                prevEnabled = true,
                textRes = R.string.supply_package_button_complete,
            )
        }
    }

    /**
     * Builds the fields in this order: header, excess section, shortage section, checkbox. An
     * empty list skips its section title along with its items. For example, 2 excess and 0
     * shortage products give 5 fields: header, excess title, 2 items and checkbox.
     */
    private fun createFragmentFields(task: SupplyPackageTask): List<SupplyPackageDiscrepancyFragmentField> {
        val field = ArrayList<SupplyPackageDiscrepancyFragmentField>()
        val taskProductListExcess = task.discrepancyProductListExcess
        val taskProductListShortage = task.discrepancyProductListShortage

        field.add(
            SupplyPackageDiscrepancyFragmentField(
                viewType = SUPPLY_PACKAGE_HEADER,
                value = R.string.supply_package_field_discrepancy_header
            )
        )

        if (taskProductListExcess.isNotEmpty()) {
            field.add(
                SupplyPackageDiscrepancyFragmentField(
                    viewType = SUPPLY_PACKAGE_PRODUCT_SECTION_TITLE,
                    value = R.string.field_product_section_excess
                )
            )

            // Tapping a discrepancy item only posts a snackbar saying the product cannot be
            // accepted, and the task is not changed.
            taskProductListExcess.forEach {
                field.add(
                    SupplyPackageDiscrepancyFragmentField(
                        viewType = SUPPLY_PACKAGE_PRODUCT_DISCREPANCY_ITEM,
                        value = it,
                        clickListener = {
                            snackbarState.postValue(
                                SnackbarState.UNABLE_TO_ACCEPT_PRODUCT.pack()
                            )
                        }
                    )
                )
            }
        }

        if (taskProductListShortage.isNotEmpty()) {
            field.add(
                SupplyPackageDiscrepancyFragmentField(
                    viewType = SUPPLY_PACKAGE_PRODUCT_SECTION_TITLE,
                    value = R.string.field_product_section_shortage
                )
            )

            taskProductListShortage.forEach {
                field.add(
                    SupplyPackageDiscrepancyFragmentField(
                        viewType = SUPPLY_PACKAGE_PRODUCT_DISCREPANCY_ITEM,
                        value = it,
                        clickListener = {
                            snackbarState.postValue(
                                SnackbarState.UNABLE_TO_ACCEPT_PRODUCT.pack()
                            )
                        }
                    )
                )
            }
        }

        // The checkbox state is read once when the list is built. Its callback updates
        // hasCheckBeforeFinishTask, which refreshes buttonState, but adapterFields is not rebuilt,
        // because it depends only on supplyPackageTask.
        field.add(
            SupplyPackageDiscrepancyFragmentField(
                viewType = SUPPLY_PACKAGE_CHECKBOX,
                value = DiscrepancyCheckboxPayload(
                    textRes = R.string.supply_package_field_discrepancy_checkbox_label,
                    hasChecked = hasCheckBeforeFinishTask.value ?: false
                ),
                fieldCallback = { it: Boolean ->
                    hasCheckBeforeFinishTask.postValue(it)
                }
            )
        )
        // The list is fully built before the map lambda returns it.
        return field
    }

    /**
     * Does nothing if no task has loaded. Progress is hidden before the result is checked, so it
     * also clears on error. Response types other than Success and Error are ignored.
     */
    private fun finishTask() = launchSilent(coroutineContext, job) {
        val task = supplyPackageTask.value ?: return@launchSilent
        progressVisible.postValue(true)
        val response = finishTaskUseCase.get().execute(FinishTaskUseCase.RequestValues(task.taskId))
        progressVisible.postValue(false)
        when (response) {
            is Response.Success ->
                dialogState.postValue(DialogState.SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK.pack())
            is Response.Error ->
                handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * Each call starts a new collection of the flow. Loading shows progress, and both Success and
     * Error hide it. Each Success replaces the task and so rebuilds the fields and button.
     */
    private fun getTask(taskId: String, skipCache: Boolean) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetSupplyTaskFlowUseCase.RequestValues(taskId, skipCache)).collect { response ->
            when (response) {
                is Response.Success -> {
                    supplyPackageTask.postValue(response.data)
                    progressVisible.postValue(false)
                }

                is Response.Error -> {
                    handleFailureResponse(response.exception)
                    progressVisible.postValue(false)
                }

                is Response.Loading ->
                    progressVisible.postValue(true)
                else -> {}
            }
        }
    }

    /**
     * NoActiveShiftApiException is checked first, so it opens the shift screen even when no task
     * has loaded.
     */
    internal fun handleFailureResponse(e: Exception) {
        if (e is NoActiveShiftApiException) {
            openActiveShiftFailedFragmentEvent.postValue(true)
            return
        }

        // With no task loaded yet, every other failure opens the loading-failed screen.
        if (supplyPackageTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(LOADING_FAILED to supplyPackageTaskId)
        } else if (e is ApiException) {
            // The error code is derived from the exception message. For example, a message that
            // maps to TASK_NOT_FOUND opens the loading-failed screen.
            when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.TASK_STATE_ALREADY_CHANGED -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                    // Shows the error and then reloads with skipCache true, so the screen gets the
                    // task's new state from the server.
                    reloadData(true)
                }

                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    openActiveShiftFailedFragmentEvent.postValue(true)
                }

                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    openLoadingFailedFragmentEvent.postValue(LOADING_FAILED to supplyPackageTaskId)
                }

                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> {
                    snackbarState.postValue(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                }

                else -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * The barcode value is not used: any scan on this screen only shows the cannot-accept
     * snackbar.
     */
    fun handleBarcode(barcode: String) {
        snackbarState.postValue(SnackbarState.UNABLE_TO_ACCEPT_PRODUCT.pack())
    }

    /**
     * skipCache defaults to false, so a first open may be served from the cache.
     */
    fun initWithTaskId(taskId: String, skipCache: Boolean = false) {
        supplyPackageTaskId = taskId
        getTask(supplyPackageTaskId, skipCache)
    }

    fun onClickFinishTask() {
        finishTask()
    }

    fun onClickPrevHiveButton() {
        // If no task has loaded, the elvis return exits and no event is posted.
        openDefectFragmentEvent.postValue(supplyPackageTask.value?.taskId ?: return)
    }

    /**
     * Reuses the stored id; the true passed after TASK_STATE_ALREADY_CHANGED bypasses the cache.
     */
    fun reloadData(skipCache: Boolean) {
        initWithTaskId(supplyPackageTaskId, skipCache)
    }
}
