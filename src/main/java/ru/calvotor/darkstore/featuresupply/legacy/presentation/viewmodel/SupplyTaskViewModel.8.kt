package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.GoodsWeightRecordFragmentResultState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartAddUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartDeleteUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFinishUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getWaitingPackageRefund
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState

/**
 * Drives a supply task screen, choosing finish dialogs by task type and sending part add, part
 * delete and finish requests. Every server response replaces the held task.
 */
class SupplyTaskViewModel(
    private var isTTNPhotoFeatureFlagIsEnabled: Boolean = false,
    private val postSupplyTaskFinishUseCase: Provider<PostSupplyTaskFinishUseCase>,
    private val postProductRecordPartAddUseCase: Provider<PostProductRecordPartAddUseCase>,
    private val postProductRecordPartDeleteUseCase: Provider<PostProductRecordPartDeleteUseCase>
) : BaseViewModel() {

    private val supplyTask: MutableLiveData<SupplyTask> = MutableLiveData()
    private val dialogState: MutableLiveData<Event<SupplyDialogState>> =
        MutableLiveData()

    fun onCheckFinishSupplyClicked() {
        // With no task loaded, the click does nothing.
        supplyTask.value?.let { task ->
            when (task.supplyInfo.type) {
                SupplyTaskType.BOXES -> {
                    postDialogState(
                        SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_BOXES)
                    )
                }
                SupplyTaskType.PACKAGES -> {
                    postDialogState(
                        SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PACKAGE)
                    )
                }
                SupplyTaskType.PACKAGES_REFUND -> {
                    val waitingPackageRefund = task.packages.getWaitingPackageRefund()
                    // The refund count goes to the dialog only when packages are still waiting. At
                    // zero, the same dialog opens with no arguments.
                    if (waitingPackageRefund > 0) {
                        postDialogState(
                            SupplyDialogState(
                                SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PACKAGE_REFUND,
                                Bundle().apply {
                                    putInt("arg.ARG_SUPPLY_PACKAGE_REFUND_COUNT", waitingPackageRefund)
                                }
                            )
                        )
                    } else {
                        postDialogState(
                            SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PACKAGE_REFUND)
                        )
                    }
                }
                SupplyTaskType.DOCUMENT_1C -> {
                    // The no-documents dialog needs all three: no attachments, the photo flag on
                    // and an UNKNOWN supply type. Any other mix gets the have-documents dialog.
                    if (task.attachments.isEmpty() &&
                        isTTNPhotoFeatureFlagIsEnabled &&
                        task.supplyInfo.supplyType == SupplyType.UNKNOWN
                    ) {
                        postDialogState(
                            SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PRODUCTS_NO_DOCS)
                        )
                    } else {
                        postDialogState(
                            SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PRODUCTS_HAVE_DOCS)
                        )
                    }
                }
                SupplyTaskType.ELECTRONIC_DOCUMENT -> {
                    // This type never opens a finish dialog. A discrepancy opens its own screen,
                    // otherwise the supply completes at once.
                    if (task.hasInvoiceDiscrepancy) {
                        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_DISCREPANCY)
                        updateButtonState()
                    } else {
                        completeEdoSupply()
                    }
                }
                else -> {
                    // Every type not listed above gets the have-documents dialog.
                    postDialogState(
                        SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PRODUCTS_HAVE_DOCS)
                    )
                }
            }
        }
    }

    fun onClickAddProductWithoutBarcode(
        productRecord: ProductRecord,
        resultState: GoodsWeightRecordFragmentResultState
    ) {
        postFragmentState(
            SupplyFragmentState.FragmentName.PRODUCT_RECORD_WEIGHT_QUANTITY,
            Bundle().apply {
                putString("param_supply_add_weight_to_part", productRecord.productInfo.productId)
                // The result state travels as its name string, so the receiver has to map it back
                // by name.
                putString("param_supply_weight_add_to_fragment", resultState.name)
            },
            true
        )
    }

    fun onClickCancelSupplyEdo() {
        dialogState.postValue(
            Event(SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_CANCEL_SUPPLY_EDO))
        )
    }

    fun onClickCommitSupplyProductDefect(
        isFormEmpty: Boolean,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        productId: String?
    ) {
        // An empty form sends no request. A snackbar appears only when a product id is given and
        // its unit code resolves.
        if (isFormEmpty) {
            if (productId != null) {
                getProductUnitCode(productId)?.let { unitCode ->
                    val event: SnackbarState.SnackbarEvent? = when (unitCode) {
                        // Only kilograms get the weight message. Every other unit gets the piece
                        // message.
                        QuantityUnit.KILOGRAM -> SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_KILOGRAM
                        else -> SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_PIECE
                    }
                    event?.let { postSnackbarState(SnackbarState(event = it)) }
                }
            }
        } else {
            onPostSupplyProductDefect(productInteractionSource, productId)
        }
    }

    fun onClickSupplyDefectRemove(
        productRecord: ProductRecord
    ) {
        supplyTask.value?.let { task ->
            onDeleteSupplyProductDefect(
                task.supplyInfo.taskId,
                productRecord.productInfo.productId
            )
        }
    }

    fun onCreateGoodsPart(
        productRecord: ProductRecord,
        handleProgressQuantity: HashMap<Int, BigDecimal>?,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>?
    ) = launchSilent(coroutineContext, job) {
        // Locally entered quantities and weights are saved first. The task is read only after that
        // has finished.
        updateGoodsPartQuantity(productRecord, handleProgressQuantity, handleProgressWeight).join()
        // With no task, this returns before the progress indicator is shown.
        val supplyTask = getSupplyTask().value ?: return@launchSilent
        getProgressVisibility().postValue(true)

        val response = postProductRecordPartAddUseCase.get().execute(
            PostProductRecordPartAddUseCase.RequestValues(
                supplyTask.supplyInfo.taskId,
                productRecord.productInfo.productId
            )
        )

        when (response) {
            is Response.Success<*> -> {
                getProgressVisibility().postValue(false)
                // The defects form is rebuilt from the response before the updated part is handled
                // and before the held task is replaced.
                createSupplyDefectsForm(response.data as SupplyTask)
                (response.data as SupplyTask).products
                    .find { it.productInfo.productId == productRecord.productInfo.productId }
                    ?.let { handleCreateGoodsPartResponse(it) }
                updateSupplyTask(response.data as SupplyTask)
            }
            is Response.Error -> {
                // Progress is hidden here only on success. The error branch leaves that to the
                // error handler.
                handleSupplyTaskError(response.exception)
            }
        }
    }

    fun onDeleteGoodsPartClicked(
        productRecord: ProductRecord,
        partIndex: Int,
        handleProgressQuantity: HashMap<Int, BigDecimal>?,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>?
    ) = launchSilent(coroutineContext, job) {
        // если удаляется выбранная часть, выбираем все остальные части товара
        getSelectedWeightPart()
            .getItem(productRecord.productInfo.productId)
            ?.takeIf { lastPartIndex ->
                partIndex == lastPartIndex
            }
            ?.let {
                // The deleted part was the selected one, so every other part of the product
                // becomes selected. The deleted index is skipped so it never stays selected.
                for (part in productRecord.parts) {
                    if (part.partIndex != partIndex) {
                        getSelectedWeightPart().addSelectedPart(
                            productRecord.productInfo.productId,
                            part.partIndex
                        )
                    }
                }
            }
        // As with adding a part, pending quantities are saved before the delete request is built
        // from the current task.
        updateGoodsPartQuantity(productRecord, handleProgressQuantity, handleProgressWeight).join()
        val supplyTask = getSupplyTask().value ?: return@launchSilent
        getProgressVisibility().postValue(true)
        val response = postProductRecordPartDeleteUseCase.get().execute(
            PostProductRecordPartDeleteUseCase.RequestValues(
                supplyTask.supplyInfo.taskId,
                productRecord.productInfo.productId,
                partIndex
            )
        )

        when (response) {
            is Response.Success<*> -> {
                getProgressVisibility().postValue(false)
                createSupplyDefectsForm(response.data as SupplyTask)
                updateSupplyTask(response.data as SupplyTask)
            }
            is Response.Error -> {
                handleSupplyTaskError(response.exception)
            }
        }
    }

    fun onFinishBoxesSupplyClicked(
    ) = launchSilent(coroutineContext, job) {
        // Finishing sends only the task id. The returned task replaces the held one.
        val supplyTask = getSupplyTask().value ?: return@launchSilent
        getProgressVisibility().postValue(true)
        val response = postSupplyTaskFinishUseCase.get().execute(
            PostSupplyTaskFinishUseCase.RequestValues(
                supplyTask.supplyInfo.taskId
            )
        )

        when (response) {
            is Response.Success<*> -> {
                getProgressVisibility().postValue(false)
                updateSupplyTask(response.data as SupplyTask)
            }
            is Response.Error -> {
                handleSupplyTaskError(response.exception)
            }
        }
    }
}
