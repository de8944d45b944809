package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageAcceptUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyRecordCancelUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskCancelUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFinishUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import javax.inject.Provider

class SupplyTaskViewModel : BaseViewModel() {

    private lateinit var postSupplyPackageAcceptUseCase: Provider<PostSupplyPackageAcceptUseCase>
    private lateinit var postSupplyTaskFinishUseCase: Provider<PostSupplyTaskFinishUseCase>
    private lateinit var postSupplyTaskCancelUseCase: Provider<PostSupplyTaskCancelUseCase>
    private lateinit var postSupplyRecordCancelUseCase: Provider<PostSupplyRecordCancelUseCase>
    private lateinit var analyticEventsProcessor: Provider<AnalyticEventsProcessor>
    private lateinit var account: IAccount

    private lateinit var supplyTask: MutableLiveData<SupplyTask>
    private lateinit var showRefundDialogEvent: EventLiveData<SupplyPackage>
    private lateinit var dialogState: MutableLiveData<Event<SupplyDialogState>>
    private lateinit var snackbarContent: MutableLiveData<Event<SnackbarState>>

    /**
     * While false, defects open in the older product screen instead of the draft flow.
     */
    private var newDefectDraftFlowFeatureFlagIsEnabled: Boolean = false
    private var taskId: String? = null

    fun onFinishPackageSupplyClicked() = launchSilent(coroutineContext, job) {
        // With no loaded task, the click does nothing and no request is made.
        val supplyTaskValue = supplyTask.value ?: return@launchSilent
        // The progress indicator is cleared here only on success. The error path leaves it to
        // handleSupplyTaskError.
        progressVisibility.postValue(true)

        val result = postSupplyTaskFinishUseCase.get().execute(
            PostSupplyTaskFinishUseCase.RequestValues(supplyTaskValue.supplyInfo.taskId)
        )

        if (result is Response.Success) {
            progressVisibility.postValue(false)
            updateSupplyTask(result.data)
        } else if (result is Response.Error) {
            handleSupplyTaskError(result.exception)
        }
    }

    fun onFinishProductsSupplyClicked() = launchSilent(coroutineContext, job) {
        val supplyTaskValue = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val result = postSupplyTaskFinishUseCase.get().execute(
            PostSupplyTaskFinishUseCase.RequestValues(supplyTaskValue.supplyInfo.taskId)
        )

        if (result is Response.Success) {
            progressVisibility.postValue(false)
            updateSupplyTask(result.data)
            // Checked after updateSupplyTask, so the dialog decision follows the task returned by
            // the finish call.
            if (checkIsNeedToShowAttachmentsDialog()) {
                postDialogState(
                    SupplyDialogState(
                        SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED_NO_DOCS
                    )
                )
            }
        } else if (result is Response.Error) {
            handleSupplyTaskError(result.exception)
        }
    }

    fun onOpenSupplyProductDefect(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        productInfo: ProductInfo?
    ) {
        // Analytics is sent before the task is checked, so the event is recorded even when no task
        // is loaded or defects are locked. It is skipped only while taskId is null.
        taskId?.let {
            analyticEventsProcessor.get().trackAddProductEvent(productInteractionSource, it, productId)
        }

        val task = supplyTask.value ?: return

        // Compared with == false so that missing features or a null flag still allow editing. Only
        // an explicit false blocks it.
        if (task.features?.defectsAreEditable == false) {
            snackbarContent.postValue(
                Event(SnackbarState(null, SnackbarState.SnackbarEvent.SUPPLY_DEFECTS_ARE_NOT_EDITABLE))
            )
            return
        }

        // The draft flow receives the whole task, while the older screen gets only the product id,
        // source and productInfo, which may be null.
        if (newDefectDraftFlowFeatureFlagIsEnabled) {
            postFragmentState(
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_PRODUCT_DRAFT,
                bundleOf(
                    "param_supply_task" to task,
                    "param_product_id" to productId,
                    "param_product_interaction_source" to productInteractionSource,
                ),
                true
            )
        } else {
            postFragmentState(
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_PRODUCT,
                Bundle().apply {
                    putString("param_product_id", productId)
                    putSerializable("param_product_interaction_source", productInteractionSource)
                    putParcelable("param_product_info", productInfo)
                },
                true
            )
        }
    }

    fun onPackageAcceptClicked(supplyPackage: SupplyPackage?) {
        val supplyTaskValue = supplyTask.value ?: return

        // Users who do not own the task are ignored silently, with no snackbar.
        if (!supplyTaskValue.isCurrentUserTask(account)) return
        // A null package skips the refund dialog and falls through to the scan prompt below.
        if (supplyPackage != null && supplyPackage.barcodeIsUnreadable) {
            showRefundDialogEvent.postValue(supplyPackage)
            return
        }

        // Refund tasks ask for a scan to refund, and every other type asks for a scan to start.
        postSnackbarState(
            SnackbarState(
                null,
                if (supplyTaskValue.supplyInfo.type == SupplyTaskType.PACKAGES_REFUND) SnackbarState.SnackbarEvent.NEED_SCAN_PACKAGE_BARCODE_FOR_REFUND
                else SnackbarState.SnackbarEvent.NEED_SCAN_PACKAGE_BARCODE_FOR_START
            )
        )
    }

    /**
     * Runs with no progress indicator. The defects form is built from the response before the task
     * is replaced with it.
     */
    fun onPostSupplyCancelRecord(productId: String) = launchSilent(coroutineContext, job) {
        val supplyTaskValue = supplyTask.value ?: return@launchSilent

        val result = postSupplyRecordCancelUseCase.get().execute(
            PostSupplyRecordCancelUseCase.RequestValues(supplyTaskValue.supplyInfo.taskId, productId)
        )
        if (result is Response.Success) {
            createSupplyDefectsForm(result.data)
            updateSupplyTask(result.data)
            postSnackbarState(SnackbarState(null, SnackbarState.SnackbarEvent.SUPPLY_CANCEL))
        } else if (result is Response.Error) {
            handleSupplyTaskError(result.exception)
        }
    }

    /**
     * Cancels the whole task by its id, unlike onPostSupplyCancelRecord, which targets one
     * product.
     */
    fun onPostSupplyEdoCancel() = launchSilent(coroutineContext, job) {
        val supplyTaskValue = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val result = postSupplyTaskCancelUseCase.get().execute(
            PostSupplyTaskCancelUseCase.RequestValues(supplyTaskValue.supplyInfo.taskId)
        )
        if (result is Response.Success) {
            progressVisibility.postValue(false)
            updateSupplyTask(result.data)
        } else if (result is Response.Error) {
            handleSupplyTaskError(result.exception)
        }
    }

    fun onPostSupplyPackageAccept(supplyPackage: SupplyPackage) = launchSilent(coroutineContext, job) {
        val supplyTaskValue = supplyTask.value ?: return@launchSilent

        val result = postSupplyPackageAcceptUseCase.get().execute(
            PostSupplyPackageAcceptUseCase.RequestValues(supplyTaskValue.supplyInfo.taskId, supplyPackage)
        )

        if (result is Response.Success) {
            updateSupplyTask(result.data)
        } else if (result is Response.Error) {
            handleSupplyTaskError(result.exception)
        }
    }

    /**
     * Only asks for confirmation and makes no request. The bundle key must match the one the
     * dialog reads.
     */
    fun onPostSupplyPackageCancel(supplyPackage: SupplyPackage) {
        dialogState.postValue(
            Event(
                SupplyDialogState(
                    SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_ACCEPTING,
                    bundleOf(
                        "arg.ARG_SUPPLY_PACKAGE" to supplyPackage
                    )
                )
            )
        )
    }
}
