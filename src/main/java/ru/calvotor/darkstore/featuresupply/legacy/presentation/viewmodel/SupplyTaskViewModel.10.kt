package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageContainersAcceptUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskStartUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.createTaskStartWarnSnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import javax.inject.Provider
import java.math.BigDecimal

class SupplyTaskViewModel(
    private val postSupplyTaskStartUseCase: Provider<PostSupplyTaskStartUseCase>,
    private val postSupplyContainerAcceptUseCase: Provider<PostSupplyPackageContainersAcceptUseCase>,
    private val buildType: String,
) : BaseViewModel() {

    val supplyTask: MutableLiveData<SupplyTask> = MutableLiveData()

    private val defectFormInProgress: MutableLiveData<SupplyTaskDefectsForm> = MutableLiveData(null)

    val dialogState: MutableLiveData<Event<SupplyDialogState>> = MutableLiveData()

    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData(false)

    val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()

    private var taskState: SupplyTaskState? = null

    /**  Регистрация поддона */
    fun onPostSupplyPackageContainerAccept(packageContainer: SupplyPackageContainer) = launchSilent(
        coroutineContext,
        job
    ) {
        // Without a loaded task no accept request is sent.
        val currentSupplyTask = supplyTask.value ?: return@launchSilent

        when (
            val result = postSupplyContainerAcceptUseCase.get().execute(
                PostSupplyPackageContainersAcceptUseCase.RequestValues(
                    taskId = currentSupplyTask.supplyInfo.taskId,
                    containerId = packageContainer.packageContainerId,
                )
            )
        ) {
            is Response.Success -> updateSupplyTask(result.data)
            is Response.Error -> handleSupplyTaskError(result.exception)
            else -> Unit
        }
    }

    /** Отмена регистрации поддона */
    fun onPostSupplyPackageContainerCancel(supplyPackageContainer: SupplyPackageContainer) {
        // The cancel-container and cancel-refund dialogs both pass their item under the same
        // "arg.ARG_SUPPLY_PACKAGE" key.
        dialogState.postValue(
            Event(
                SupplyDialogState(
                    dialogName = SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_CONTAINER_ACCEPTING,
                    dialogArguments = bundleOf("arg.ARG_SUPPLY_PACKAGE" to supplyPackageContainer)
                )
            )
        )
    }

    /** Отмена приемки возврата коробки */
    fun onPostSupplyPackageRefundCancel(supplyPackage: SupplyPackage) {
        dialogState.postValue(
            Event(
                SupplyDialogState(
                    dialogName = SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_REFUND_ACCEPTING,
                    dialogArguments = bundleOf("arg.ARG_SUPPLY_PACKAGE" to supplyPackage)
                )
            )
        )
    }

    fun onPrevFragmentClicked() {
        // All back navigation is skipped until a task is loaded.
        supplyTask.value ?: return

        // Fragment to go back to from the current one
        when (taskState?.fragmentName) {
            // Back-navigation map: defects and info return to the main supply screen, and the
            // defect reason screen returns to defects. Any other screen, or a null state, falls
            // through to the error branch.
            SupplyFragmentState.FragmentName.SUPPLY_DEFECTS -> SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT
            SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_REASON -> SupplyFragmentState.FragmentName.SUPPLY_DEFECTS
            SupplyFragmentState.FragmentName.SUPPLY_INFO -> SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT
            else -> null
        }?.let { postFragmentState(it) } ?: run {
            // Only debug build types throw on an unmapped screen. Other builds skip navigation but
            // still refresh the button state below.
            if (CommonUtils.isDebugBuildType(buildType)) {
                throw Exception("Navigation error for current Fragment state (curState = ${taskState?.fragmentName}")
            }
        }

        updateButtonState()
    }

    fun onProductRecordInfoRecognized(productInfo: ProductRecordInfo) {
        val currentSupplyTask = supplyTask.value ?: return

        // Every other task type rejects all scanned products with the same snackbar.
        when (currentSupplyTask.supplyInfo.type) {
            SupplyTaskType.ELECTRONIC_DOCUMENT,
            SupplyTaskType.DOCUMENT_1C -> {
                // Takes the first product with a matching productId; later duplicates are never
                // used.
                val productRecord = currentSupplyTask.products.firstOrNull { it.productInfo.productId == productInfo.productId }
                if (productRecord != null) {
                    onProductRecordRecognized(
                        productId = productRecord.productInfo.productId,
                        source = AnalyticEventsProcessor.ProductInteractionSource.SCAN
                    )
                } else if (currentSupplyTask.features?.excess == true) {
                    postSupplyTaskProductRecordAdd(productInfo, AnalyticEventsProcessor.ProductInteractionSource.SCAN)
                } else {
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT,
                            arg = productInfo.name
                        )
                    )
                }
            }
            else -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT,
                        arg = productInfo.name
                    )
                )
            }
        }
    }

    fun onStartSupplyTaskClicked() = launchSilent(
        coroutineContext,
        job
    ) {
        val currentSupplyTask = supplyTask.value ?: return@launchSilent

        // An electronic-document supply with no invoice stops here with a dialog. No start request
        // is sent and the progress indicator is never shown.
        if (currentSupplyTask.isElectronicDocumentSupplyAndHasNoInvoice()) {
            postDialogState(
                SupplyDialogState(
                    dialogName = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_PENDING_FOR_INVOICE
                )
            )
            return@launchSilent
        }

        progressVisibility.postValue(true)

        when (
            val result = postSupplyTaskStartUseCase.get().execute(
                PostSupplyTaskStartUseCase.RequestValues(taskId = currentSupplyTask.supplyInfo.taskId)
            )
        ) {
            is Response.Success -> {
                // Progress is hidden before the task is updated or the error is handled.
                progressVisibility.postValue(false)
                updateSupplyTask(result.data)
            }
            is Response.Error -> {
                progressVisibility.postValue(false)
                handleSupplyTaskError(result.exception)
            }
            else -> Unit
        }
    }

    fun onStartSupplyTaskTimer() = launchSilent(
        coroutineContext,
        job
    ) {
        supplyTask.value?.let {
            restartSupplyTaskTimer(it)
        }
    }

    fun onSupplyDefectReasonClicked() {
        // The not-accepted defect quantity is recalculated before the reason screen is shown.
        updateNotAcceptedSupplyDefectsQuantity()
        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_REASON)

        updateButtonState()
    }

    fun onSupplyDefectsClicked() {
        // Taps are ignored while a request shows progress, so the defects screen can't open
        // mid-request.
        if (progressVisibility.value == true) return

        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_DEFECTS)

        updateButtonState()
    }

    fun onSupplyDocumentIncorrectScan(hasIncorrectlyScannedDocument: Boolean) {
        if (hasIncorrectlyScannedDocument) {
            // The argument is null when no task is loaded, giving "name, number" otherwise.
            val counterpartyNameAndDocumentNumber = supplyTask.value?.let {
                "${it.supplyInfo.counterpartyName}, ${it.supplyInfo.documentNumber}"
            }
            val event = SnackbarState(
                event = SnackbarState.SnackbarEvent.SUPPLY_INCORRECT_SCANNED_DOCUMENT,
                arg = counterpartyNameAndDocumentNumber
            )

            snackbarContent.postValue(Event(event))
        }
    }

    fun onSupplyInfoClicked() {
        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_INFO, shouldNavigateToLevel = true)
    }

    fun onUpdateWeightDefectForm(productRecord: ProductRecord, weight: List<BigDecimal>) {
        // Weight changes are dropped when no defect form is in progress.
        defectFormInProgress.value?.let {
            it.updateWeightDefect(productRecord, weight)
            // The same mutated form is posted again so observers are notified of the in-place
            // change.
            defectFormInProgress.postValue(it)
        }
    }

    fun openProductSearch(source: ProductSearchFragment.SourceContext) {
        val currentSupplyTask = supplyTask.value ?: return

        // Statuses before processing, and SUSPENDED, show a start-task warning. Only PROCESSING
        // opens search, and all other statuses do nothing.
        when (currentSupplyTask.supplyInfo.status) {
            SupplyTaskStatus.CREATED,
            SupplyTaskStatus.READY_FOR_ACCEPTANCE,
            SupplyTaskStatus.PENDING_FOR_INVOICE,
            SupplyTaskStatus.SUSPENDED -> {
                postSnackbarState(createTaskStartWarnSnackbarState(currentSupplyTask.supplyInfo.type))
            }
            SupplyTaskStatus.PROCESSING -> {
                postFragmentState(
                    SupplyFragmentState.FragmentName.PRODUCT_SEARCH,
                    bundleOf("param_supply_search_source" to source),
                    shouldNavigateToLevel = true,
                )
            }
            else -> Unit
        }
    }

    fun postRecordFragmentState(productRecord: ProductRecord) {
        // Opening a record from the list is tracked as a TAP, unlike scans, which use SCAN.
        postRecordFragmentState(
            productId = productRecord.productInfo.productId,
            source = AnalyticEventsProcessor.ProductInteractionSource.TAP,
        )
    }

    fun postRecordOversize(oversize: SupplyOversize) {
        postFragmentState(
            SupplyFragmentState.FragmentName.SUPPLY_OVERSIZE_RECORD,
            Bundle().apply {
                // The oversize id is passed as a string, not as its original type.
                putString("param_supply_oversize_id", oversize.productId.toString())
            },
            shouldNavigateToLevel = true,
        )
    }

    fun postSnackbarState(state: SnackbarState) {
        // Wrapping the state in Event lets a snackbar be consumed once rather than shown again on
        // re-observation.
        snackbarContent.postValue(Event(state))
    }
}
