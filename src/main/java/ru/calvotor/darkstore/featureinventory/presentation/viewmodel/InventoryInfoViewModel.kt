/*
 * Mirrors the shared InventoryDataState flows (task, snackbar, dialog, progress and fragment
 * state) into LiveData for the inventory info screen, builds that screen's ordered rows from the
 * current task, and runs task cancellation. Data moves in one loop: actions write into dataState
 * through its setters, and the collectors started in init post the results back into this class's
 * LiveData. cancelTask reads the task id from the mirrored inventoryTask, so it does nothing until
 * the first collector has delivered a task. Failures go through handleFailureResponse, which turns
 * them into fragment, dialog or snackbar states.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.PRODUCT_NOT_SCANNED
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.SHIFT_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_IS_EMPTY
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.USER_ALREADY_HAS_TASK
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.usecase.CancelInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField.InfoViewType.VIEW_INVENTORY_INFO_DATE_TIME
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField.InfoViewType.VIEW_INVENTORY_INFO_INTERACT_BTN
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField.InfoViewType.VIEW_INVENTORY_INFO_QUANTITY
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField.InfoViewType.VIEW_INVENTORY_INFO_SPACE
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField.InfoViewType.VIEW_INVENTORY_INFO_STATUS
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.ProductsTwoColumnAmountPayload
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

class InventoryInfoViewModel(
    private val dataState: InventoryDataState,
    private val cancelInventoryTaskUseCase: Provider<CancelInventoryTaskUseCase>,
) : BaseViewModel() {

    /**
     * Assigned with value rather than postValue in updateData, which LiveData accepts only on the
     * main thread.
     */
    val fragmentFields = MutableLiveData<List<InventoryInfoFragmentField>>()
    /**
     * Starts at the inventory label, and nothing in this class changes it.
     */
    val toolbarText = MutableLiveData(R.string.inventory_label)
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()
    internal val fragmentState = MutableLiveData<FragmentStateBundle>()
    /**
     * Toggled around the cancel request through dataState.setProgressIsVisible.
     */
    val progressIsVisible = EventLiveData<Boolean>()
    val inventoryTask = MutableLiveData<InventoryTask>()
    /**
     * Receives Event(true) each time the support button built in createFragmentFields is tapped.
     */
    val isSendingMessageToSupport = EventLiveData<Event<Boolean>>()

    /**
     * Each flow gets its own coroutine because collect suspends for as long as the flow keeps
     * emitting, so collecting them in sequence would leave the later flows unobserved. postValue
     * works from any thread, but values posted faster than the main thread runs can collapse into
     * the latest one.
     */
    init {
        launchSilent(coroutineContext, job) {
            dataState.inventoryTask.collect {
                inventoryTask.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.snackbarState.collect {
                snackbarState.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.dialogState.collect {
                dialogState.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.progressIsVisible.collect {
                progressIsVisible.postValue(it)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.fragmentState.collect {
                fragmentState.postValue(it)
            }
        }
    }

    private fun cancelTask() = launchSilent(coroutineContext, job) {
        // Returns without showing progress or calling the use case when no task has been mirrored
        // yet.
        val taskId = inventoryTask.value?.taskId ?: return@launchSilent
        dataState.setProgressIsVisible(true)
        val response = cancelInventoryTaskUseCase.get().execute(
            CancelInventoryTaskUseCase.RequestValues(taskId)
        )
        // Progress is hidden before the result is checked, so it clears on success and on error
        // alike.
        dataState.setProgressIsVisible(false)
        when (response) {
            is Response.Success -> {
                dataState.setDialogState(DialogState.TASK_CANCEL_COMPLETED.pack())
            }
            is Response.Error -> {
                // Response subtypes other than Success and Error fall to the empty branch and are
                // ignored.
                handleFailureResponse(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Each call starts another collector that rebuilds the whole row list on every task emission;
     * it does not replace an earlier one.
     */
    fun updateData() {
        launchSilent(coroutineContext, job) {
            dataState.inventoryTask.collect {
                fragmentFields.value = createFragmentFields(it)
            }
        }
    }

    /**
     * Rows come out in a fixed order: date, medium spacer, count row, an optional small spacer and
     * volume row, medium spacer, status, support button, cancel button.
     */
    private fun createFragmentFields(task: InventoryTask) =
        mutableListOf<InventoryInfoFragmentField>().apply {
            add(
                InventoryInfoFragmentField(
                    VIEW_INVENTORY_INFO_DATE_TIME,
                    task.createdAt
                )
            )

            add(
                InventoryInfoFragmentField(
                    VIEW_INVENTORY_INFO_SPACE,
                    R.dimen.padding_m
                )
            )

            // The count row pairs the SKU count with the combined piece and kilogram amount of the
            // task's products.
            add(
                InventoryInfoFragmentField(
                    VIEW_INVENTORY_INFO_QUANTITY,
                    ProductsTwoColumnAmountPayload(
                        task.skuCount,
                        task.getProductAmount(
                            ProductUnitCode.PIECE,
                            ProductUnitCode.KILOGRAM
                        ),
                        R.string.field_item_sku_count,
                        R.string.field_item_quantity,
                        R.string.inventory_info_quantity_label
                    )
                )
            )

            // Pair of milliliter total (first) and gram total (second), computed once and reused
            // for the check and the row.
            val volume = task.let {
                it.getProductAmount(
                    ProductUnitCode.MILLILITER
                ) to it.getProductAmount(
                    ProductUnitCode.GRAM
                )
            }

            // The volume row and its spacer appear when either total is positive; for example 0 ml
            // and 250 g shows the row, and 0 and 0 leaves both out.
            if (volume.first > 0 || volume.second > 0) {
                add(
                    InventoryInfoFragmentField(
                        VIEW_INVENTORY_INFO_SPACE,
                        R.dimen.padding_s
                    )
                )

                add(
                    InventoryInfoFragmentField(
                        VIEW_INVENTORY_INFO_QUANTITY,
                        ProductsTwoColumnAmountPayload(
                            volume.first,
                            volume.second,
                            R.string.field_item_volume_ml,
                            R.string.field_item_volume_g
                        )
                    )
                )
            }

            add(
                InventoryInfoFragmentField(
                    VIEW_INVENTORY_INFO_SPACE,
                    R.dimen.padding_m
                )
            )

            add(
                InventoryInfoFragmentField(
                    VIEW_INVENTORY_INFO_STATUS,
                    task.status
                )
            )

            add(
                InventoryInfoFragmentField(
                    VIEW_INVENTORY_INFO_INTERACT_BTN,
                    listOf(
                        InteractBtn({
                            isSendingMessageToSupport.postValue(Event(true))
                        }).getSupportBtn()
                    )
                )
            )

            // Read once when the rows are built, so a later change in the task's cancellable flag
            // takes effect only when the rows are rebuilt.
            val isCancellable = task.cancellable
            add(
                InventoryInfoFragmentField(
                    VIEW_INVENTORY_INFO_INTERACT_BTN,
                    listOf(
                        InteractBtn({
                            // The button is also drawn disabled in this case; the early return
                            // keeps a click from doing anything as well.
                            if (isCancellable.not()) return@InteractBtn
                            else if (task.isPlannedTask() || task.products.isNotEmpty()) {
                                dataState.setDialogState(DialogState.TASK_CANCEL_CONFIRMATION.pack())
                            } else {
                                cancelTask()
                            }
                        }).getCancelBtn(R.string.inventory_info_delete_task)
                            .getClickableDisabled(!isCancellable)
                    )
                )
            )
        }

    /**
     * Maps a failed cancel to screen state; the order of the checks decides which outcome wins.
     */
    private fun handleFailureResponse(exception: Exception) {
        // Checked before the task lookup, so a missing shift always leads to ACTIVE_SHIFT_FAILED,
        // even when no task is mirrored.
        if (exception is NoActiveShiftApiException) {
            dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            return
        }

        // With no current task, every remaining error falls through to the loading-failed screen
        // in the run block below.
        inventoryTask.value?.let {
            when (exception) {
                is ApiException -> when (ApiException.createApiCodeError(exception.message)) {
                    SHIFT_NOT_FOUND -> {
                        dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
                    }
                    TASK_NOT_FOUND -> {
                        dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
                    }
                    USER_ALREADY_HAS_TASK -> {
                        dataState.setSnackbarState(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                    }
                    TASK_IS_EMPTY -> {
                        dataState.setSnackbarState(SnackbarState.TASK_IS_EMPTY.pack())
                    }
                    PRODUCT_NOT_SCANNED -> {
                        dataState.setSnackbarState(
                            SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS.pack()
                        )
                    }
                    EXPECTED_PIECE_PRODUCT -> {
                        dataState.setDialogState(DialogState.PRODUCT_NOT_PIECE.pack())
                    }
                    else -> {
                        dataState.setSnackbarState(
                            SnackbarStateBundle(
                                exception = exception
                            )
                        )
                    }
                }
                else -> {
                    // Exceptions that are not ApiException skip code parsing and go straight to
                    // the generic snackbar.
                    dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
                }
            }
        } ?: run {
            dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
        }
    }

}
