package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.coreui.utils.extentions.kilogramsToGrams
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor.ProductInteractionSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyProductDifference
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskState
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.DeleteSupplyProductDefectUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductsByFilterUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskAddProductUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskProductDefectUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.DefectProductFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.GoodsRecordState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import javax.inject.Provider

class SupplyTaskViewModel(
    private val postSupplyTaskAddProductUseCase: Provider<PostSupplyTaskAddProductUseCase>,
    private val deleteSupplyProductDefectUseCase: Provider<DeleteSupplyProductDefectUseCase>,
    private val postProductsByFilterUseCase: Provider<PostProductsByFilterUseCase>,
) : BaseViewModel() {

    /**
     * Stays false unless changed elsewhere in the class, so defect weights go through
     * addWeightInDefectForm by default.
     */
    private var newDefectDraftFlowFeatureFlagIsEnabled: Boolean = false

    var taskId: String? = null
        private set
    private var taskState: SupplyTaskState? = null

    private val goodsRecordOpened: GoodsRecordState = GoodsRecordState()
    private val defectProductFragmentOpened: DefectProductFragmentState = DefectProductFragmentState()

    val supplyTask: MutableLiveData<SupplyTask?> = MutableLiveData()
    private val fragmentState: MutableLiveData<SupplyFragmentState> = MutableLiveData()
    private val fullscreenState: MutableLiveData<SupplyFragmentState> = MutableLiveData()
    private val scannerState: MutableLiveData<Event<SoundManager.SoundType>> = MutableLiveData()
    private val dialogState: MutableLiveData<Event<SupplyDialogState>> = MutableLiveData()
    val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()
    private val addProductWeightToDefectDraftEvent: EventLiveData<Int> = EventLiveData()

    private fun onDeleteSupplyProductDefect(taskId: String, productId: String) =
        launchSilent(coroutineContext, job) {
            progressVisibility.postValue(true)
            when (val response = deleteSupplyProductDefectUseCase.get().execute(
                DeleteSupplyProductDefectUseCase.RequestValues(taskId, productId)
            )) {
                is Response.Success -> {
                    // The progress indicator is hidden here only on success. The error branch is
                    // left to handleSupplyTaskError.
                    progressVisibility.postValue(false)
                    // The task is updated before the defects form is rebuilt from the same
                    // response.
                    updateSupplyTask(response.data)
                    createSupplyDefectsForm(response.data)
                }
                is Response.Error -> handleSupplyTaskError(response.exception)
            }
        }

    /** Сканирование номера коробки на экране поставки **/
    private fun onHubBoxBarcodeRecognized(scannedBarcode: String) {
        // Box barcodes are accepted only on the supply screen. Anywhere else, only the failure
        // sound plays.
        if (taskState?.fragmentName != SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT) {
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
            return
        }

        // The success sound plays before the box lookup, so an unknown box still gets it, followed
        // by the other-box snackbar.
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        val supplyTaskInfo = supplyTask.value ?: return

        // If several boxes share a number, the first match wins.
        supplyTaskInfo.boxesInfo.firstOrNull { it.number == scannedBarcode }?.let {
            onAcceptBoxInfoClicked(it)
        } ?: run {
            postSnackbarState(
                SnackbarState(
                    eventType = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_BOX,
                    text = scannedBarcode
                )
            )
        }
    }

    private fun onPostSupplyProductDefect(
        productInteractionSource: ProductInteractionSource,
        defectProductId: String
    ) = launchSilent(coroutineContext, job) {
        // The difference is always sent as 0.
        val request = SupplyProductDifference(productInteractionSource, 0)
        postSupplyTaskProductDefectUseCase.get().execute(
            PostSupplyTaskProductDefectUseCase.RequestValues(taskId, defectProductId, request)
        )
    }

    /** Обработка распознанного товара в зависимости от открытого фрагмента:
     * на экране отклонения вес добавляется в отклонение, на экранах записи и редактирования — в запись товара.
     * **/
    private fun onProductRecordRecognized(
        recognizedProductId: String,
        productInteractionSource: ProductInteractionSource,
        weightItem: String? = null,
        productInfo: ProductInfo? = null,
    ) {
        val supplyTaskInfo = supplyTask.value ?: return

        when (taskState?.fragmentName) {
            SupplyFragmentState.FragmentName.SUPPLY_PRODUCT_DEFECT -> {
                // The weight is added only when this product's defect form is already open. The
                // defect screen is opened in either case.
                if (weightItem != null && defectProductFragmentOpened.hasOpened(recognizedProductId)) {
                    if (newDefectDraftFlowFeatureFlagIsEnabled) {
                        // A weight string that is not numeric makes toBigDecimal throw. The gram
                        // value is cut to an Int by toInt, which drops any fractional part.
                        addProductWeightToDefectDraftEvent.postValue(weightItem.toBigDecimal().kilogramsToGrams().toInt())
                    } else {
                        addWeightInDefectForm(recognizedProductId, weightItem.toBigDecimal())
                    }
                }
                onOpenSupplyProductDefect(recognizedProductId, productInteractionSource, productInfo)
            }
            SupplyFragmentState.FragmentName.RECORD_FRAGMENT,
            SupplyFragmentState.FragmentName.SUPPLY_TASK_EDIT,
            SupplyFragmentState.FragmentName.SUPPLY_TASK_EDIT_CASES -> {
                if (weightItem != null && goodsRecordOpened.hasOpened(recognizedProductId)) {
                    addWeightInProductRecord(recognizedProductId, weightItem.toBigDecimal())
                }

                // The form is built from the task snapshot read at the start of this method.
                createSupplyDefectsForm(supplyTaskInfo)

                postRecordFragmentState(recognizedProductId, productInteractionSource, productInfo)
            }
            else -> Log.e("onProductRecordRecognized, incorrect fragment...")
        }
    }

    private fun postDialogState(state: SupplyDialogState) {
        // postValue delivers on the main thread. If several values are posted before it runs,
        // observers see only the last one.
        dialogState.postValue(Event(state))
    }

    private fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(e)))
    }

    private fun postFailedLoadingFragment(e: Exception?) {
        val bundle = Bundle()
        // taskId may still be null, and a null value is stored under the key.
        bundle.putString("params_supply_task_id", taskId)
        // Only ApiException adds an error code. Otherwise, including a null exception, just the
        // message is stored, which may be null.
        if (e is ApiException) {
            bundle.putString("params_supply_api_code", e.errorCode.toString())
            bundle.putString("params_supply_error_msg", e.errorMessage)
        } else {
            bundle.putString("params_supply_error_msg", e?.message)
        }
        // A network failure gets its own screen. Every other failure, including null, shows
        // LOADING_FAILED.
        if (e is NetworkException) {
            postFragmentState(SupplyFragmentState.FragmentName.NETWORK_LOADING_FAILED, bundle)
        } else {
            postFragmentState(SupplyFragmentState.FragmentName.LOADING_FAILED, bundle)
        }
    }

    /** Полноэкранное состояние публикуется со своими аргументами,
     * иначе фрагмент задания переключается с аргументами из [taskState] **/
    private fun postFragmentState(
        name: SupplyFragmentState.FragmentName,
        bundle: Bundle? = null,
        isFullscreen: Boolean = false,
    ) {
        if (isFullscreen) {
            fullscreenState.postValue(SupplyFragmentState(name, bundle))
        } else {
            // The new screen name is stored in taskState before posting, so later scans are routed
            // by it. With a null taskState the name is not kept and the arguments are null.
            taskState?.fragmentName = name
            fragmentState.postValue(SupplyFragmentState(name, taskState?.arguments))
        }
    }

    private fun postProductByFilter(
        barcode: String? = null,
        productCode: String? = null,
        prefix: String? = null,
        sourceBarcode: String? = null,
    ) = launchSilent(coroutineContext, job) {
        when (val response = postProductsByFilterUseCase.get().execute(
            PostProductsByFilterUseCase.RequestValues(barcode, productCode, prefix)
        )) {
            is Response.Success -> handlePostProductByFilter(response.data, barcode, productCode, prefix, sourceBarcode)
            is Response.Error -> {
                // The error cause is only logged. The user sees a generic snackbar.
                Log.dr(response.exception.message)
                snackbarContent.postValue(
                    Event(SnackbarState(eventType = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG))
                )
            }
        }
    }

    fun postScannerState(type: SoundManager.SoundType) {
        scannerState.postValue(Event(type))
    }

    private fun postSupplyTaskProductRecordAdd(
        productInfo: ProductRecordInfo,
        productInteractionSource: ProductInteractionSource,
        weightItem: String? = null,
    ) = launchSilent(coroutineContext, job) {
        // Returns before the progress indicator is shown, so with no loaded task nothing is sent
        // and no loading state is posted.
        val supplyTaskInfo = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        when (val response = postSupplyTaskAddProductUseCase.get().execute(
            PostSupplyTaskAddProductUseCase.RequestValues(supplyTaskInfo.supplyInfo.taskId, productInfo)
        )) {
            is Response.Success -> {
                progressVisibility.postValue(false)
                updateSupplyTask(response.data)
                // The record is found by product id in the server's updated task. If it is absent,
                // the follow-up recognition step is skipped.
                val addedProduct = response.data.products.find {
                    it.productInfo.productId == productInfo.productId
                }

                addedProduct?.let {
                    // Recognition runs again now that the record exists, so the scanned weight is
                    // added to it and the record screen opens.
                    onProductRecordRecognized(it.productInfo.productId, productInteractionSource, weightItem)
                }
            }
            is Response.Error -> handleSupplyTaskError(response.exception)
        }
    }

}
