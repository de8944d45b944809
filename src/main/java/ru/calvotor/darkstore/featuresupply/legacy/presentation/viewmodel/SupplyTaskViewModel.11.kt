package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartUpdateDatesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostRemoveUserFromTaskUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import javax.inject.Provider
import java.math.BigDecimal
import java.util.Date
import java.util.HashMap

class SupplyTaskViewModel(
        private val getSupplyTaskUseCase: Provider<GetSupplyTaskUseCase>,
        private val postProductRecordPartUpdateDatesUseCase: Provider<PostProductRecordPartUpdateDatesUseCase>,
        private val removeUserFromTaskUseCase: Provider<PostRemoveUserFromTaskUseCase>
) : BaseViewModel() {

    val supplyTask = MutableLiveData<SupplyTask>()
    val dialogState = MutableLiveData<Event<SupplyDialogState>>()
    var taskId: String? = null
    var taskState: SupplyTaskState? = null
    var lastBarcodeScanned: String? = null
    private var newDefectDraftFlowFeatureFlagIsEnabled = false
    private var isTTNPhotoFeatureFlagIsEnabled = false
    var isNotForSaleLabelEnabled = false

    fun updateGoodsPartDate(
            productRecord: ProductRecord,
            partIndex: Int,
            handleProgressQuantity: HashMap<Int, BigDecimal>?,
            handleProgressWeight: HashMap<Int, List<BigDecimal>>?,
            productionDate: Date,
            bestBeforeDate: Date
    ) = launchSilent(coroutineContext, job) {
        // Waits for the quantity update to finish, so the current task is read and the dates
        // request is built only after that update has completed.
        updateGoodsPartQuantity(productRecord, handleProgressQuantity, handleProgressWeight).join()
        // With no task loaded, no dates request is sent.
        val task = supplyTask.value ?: return@launchSilent

        var quantity: BigDecimal = BigDecimal.ZERO
        var weight: List<BigDecimal> = listOf()
        // Kilogram products send the part's list of weights, others send a single quantity; the
        // unused one keeps its default of zero or an empty list. A part index missing from the map
        // also falls back to those defaults.
        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            weight = handleProgressWeight?.get(partIndex) ?: listOf()
        } else {
            quantity = handleProgressQuantity?.get(partIndex) ?: BigDecimal.ZERO
        }

        val request = postProductRecordPartUpdateDatesUseCase.get().execute(PostProductRecordPartUpdateDatesUseCase.RequestValues(
                task.supplyInfo.taskId,
                productRecord.productInfo.productId,
                partIndex,
                productionDate,
                bestBeforeDate,
                quantity,
                weight
        ))
        when(request) {
            is Response.Success -> {
                progressVisibility.postValue(false)
                val newTask = request.data
                // The defects form is built from the returned task before that task is published.
                createSupplyDefectsForm(newTask)
                updateSupplyTask(newTask)
            }
            is Response.Error -> {
                handleSupplyTaskError(request.exception)
            }
        }
    }

    fun updateData() = launchSilent(coroutineContext, job) {
        // Without a task id nothing runs and the progress indicator is never shown.
        val taskId = taskId ?: return@launchSilent
        progressVisibility.postValue(true)
        // Settings are loaded in parallel with the task itself
        val settingsDeferred = async { loadSettingsDeferred() }
        val request = getSupplyTaskUseCase.get().execute(GetSupplyTaskUseCase.RequestValues(taskId))
        val settings = settingsDeferred.await()
        // The `== true` checks turn every flag off when settings come back null.
        newDefectDraftFlowFeatureFlagIsEnabled = settings?.hasUseDefectsReviewTaskForSupply() == true
        isTTNPhotoFeatureFlagIsEnabled = settings?.isTTNPhotoEnabled == true
        isNotForSaleLabelEnabled = settings?.isNotForSaleLabelEnabled == true

        when(request) {
            is Response.Success -> {
                progressVisibility.postValue(false)
                updateSupplyTask(request.data)
            }
            is Response.Error -> {
                handleLoadSupplyTaskError(request.exception)
            }
        }
    }

    fun showHasAcceptedPackagesDialog() {
        val task = supplyTask.value ?: return
        // The accepted-packages dialog applies only to suspended or ready-for-acceptance tasks.
        if (task.supplyInfo.status != SupplyTaskStatus.SUSPENDED &&
                task.supplyInfo.status != SupplyTaskStatus.READY_FOR_ACCEPTANCE
        ) return
        if (task.packages.any { it.isAccepted }) {
            // Task types other than these two show no dialog.
            when(task.supplyInfo.type) {
                SupplyTaskType.PACKAGES -> {
                    dialogState.postValue(Event(SupplyDialogState(SupplyDialogState.DialogName.DIALOG_SUPPLY_HAS_ACCEPTED_PACKAGES)))
                }
                SupplyTaskType.PACKAGES_REFUND -> {
                    dialogState.postValue(Event(SupplyDialogState(SupplyDialogState.DialogName.DIALOG_SUPPLY_HAS_ACCEPTED_PACKAGES_REFUND)))
                }
                else -> Unit
            }
        }
    }

    fun removeUserFromTask() = launchSilent(coroutineContext, job) {
        val taskId = taskId ?: return@launchSilent
        progressVisibility.postValue(true)
        val request = removeUserFromTaskUseCase.get().execute(PostRemoveUserFromTaskUseCase.RequestValues(taskId))
        // Progress is hidden before the result is checked, so it is hidden on both success and
        // error.
        progressVisibility.postValue(false)
        when(request) {
            is Response.Success -> {
                dialogState.postValue(Event(SupplyDialogState(SupplyDialogState.DialogName.DIALOG_USER_WAS_REMOVED_FROM_TASK)))
            }
            is Response.Error -> {
                handleSupplyTaskError(request.exception)
            }
        }
    }

    fun showRemoveFromUserConfirmationDialog(isUserTask: Boolean) {
        dialogState.postValue(Event(SupplyDialogState(
                SupplyDialogState.DialogName.DIALOG_REMOVE_USER_FROM_TASK,
                bundleOf("arg.ARG_SUPPLY_IS_USER_TASK" to isUserTask)
        )))
    }

    /**
     * This only stores the id and resets the state; updateData must be called afterwards to load
     * the task.
     */
    fun requestTask(taskId: String) {
        this.taskId = taskId
        taskState = SupplyTaskState()
    }

}
