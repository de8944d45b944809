package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coredi.qualifier.BuildType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionary
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognizedBarcode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognizedWeightBarcode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyWeightSelectedPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.RecognizeBarcodePluUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.DefectProductFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.GoodsRecordState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode
import w3.a_2

class SupplyTaskViewModel(
    private val getSupplyTaskUseCase: a_2<GetSupplyTaskUseCase>,
    private val getSupplyBarcodeUseCase: a_2<GetSupplyBarcodeUseCase>,
    private val postSupplyTaskStartUseCase: a_2<PostSupplyTaskStartUseCase>,
    private val postSupplyTaskFinishUseCase: a_2<PostSupplyTaskFinishUseCase>,
    private val postSupplyTaskCancelUseCase: a_2<PostSupplyTaskCancelUseCase>,
    private val postProductRecordPartAddUseCase: a_2<PostProductRecordPartAddUseCase>,
    private val postProductRecordPartUpdateQuantityUseCase: a_2<PostProductRecordPartUpdateQuantityUseCase>,
    private val postProductRecordPartUpdateDatesUseCase: a_2<PostProductRecordPartUpdateDatesUseCase>,
    private val postProductRecordPartDeleteUseCase: a_2<PostProductRecordPartDeleteUseCase>,
    private val postProductRecordAcceptUseCase: a_2<PostProductRecordAcceptUseCase>,
    private val getDefectsDictionaryUseCase: a_2<GetDefectsDictionaryUseCase>,
    private val postSupplyTaskAddProductUseCase: a_2<PostSupplyTaskAddProductUseCase>,
    private val postBoxInfoAcceptedUseCase: a_2<PostBoxInfoAcceptedUseCase>,
    private val postSupplyRecordCancelUseCase: a_2<PostSupplyRecordCancelUseCase>,
    private val postSupplyProductDefectUseCase: a_2<PostSupplyProductDefectUseCase>,
    private val postSupplyPackageAcceptUseCase: a_2<PostSupplyPackageAcceptUseCase>,
    private val postSupplyPackageCancelUseCase: a_2<PostSupplyPackageCancelUseCase>,
    private val postSupplyContainerAcceptUseCase: a_2<PostSupplyContainerAcceptUseCase>,
    private val postSupplyContainerCancelUseCase: a_2<PostSupplyContainerCancelUseCase>,
    private val deleteSupplyProductDefectUseCase: a_2<DeleteSupplyProductDefectUseCase>,
    private val recognizedWeightBarcodeUseCase: a_2<RecognizeBarcodePluUseCase>,
    private val postProductsByFilterUseCase: a_2<PostProductsByFilterUseCase>,
    private val getProductsByIdsUseCase: a_2<GetProductsByIdsUseCase>,
    private val removeUserFromTaskUseCase: a_2<RemoveUserFromTaskUseCase>,
    private val getParcelPlacementTasksUseCase: a_2<GetParcelPlacementTasksUseCase>,
    private val settingsContract: a_2<SettingsContract>,
    @BuildType private val buildType: String,
    private val analytics: Analytics,
    private val analyticEventsProcessor: a_2<AnalyticEventsProcessor>,
    private val account: IAccount
) : BaseViewModel() {

    companion object {
        /**
         * 24 * 60 * 60_000 ms = 86,400,000 ms, so settings older than one day count as expired.
         */
        private const val MAX_SETTINGS_LIFETIME_MS = 24 * 60 * 60_000L
    }

    private var taskId: String? = null

    private val goodsRecordOpened = GoodsRecordState()
    private val defectProductFragmentOpened = DefectProductFragmentState()
    val supplyTask = MutableLiveData<SupplyTask>()
    private val defectsForm = MutableLiveData<SupplyDefectForm>()
    private val defectFormInProgress = MutableLiveData<SupplyDefectForm>()

    private var lastBarcodeScanned: String? = null

    private var newDefectDraftFlowFeatureFlagIsEnabled: Boolean = false
    private var isTTNPhotoFeatureFlagIsEnabled: Boolean = false
    private var isNotForSaleLabelEnabled = false

    // The attachments dialog is needed only for tasks without attachments that come from an
    // electronic document or from a 1C document of unknown supply type.
    private fun checkIsNeedToShowAttachmentsDialog(): Boolean {
        var result = false
        // While the flag is off the dialog is never shown, whatever the task holds.
        if (isTTNPhotoFeatureFlagIsEnabled) {
            val task = supplyTask.value ?: return false
            if (task.attachments.isNotEmpty()) return false
            // A 1C document qualifies only when its supply type is UNKNOWN; a 1C document with a
            // known type needs no dialog.
            val is1cDocumentWithUnknownType = task.supplyInfo.type == SupplyTaskType.DOCUMENT_1C && task.supplyInfo.supplyType == SupplyType.UNKNOWN
            if (task.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT || is1cDocumentWithUnknownType) {
                result = true
            }
        }
        return result
    }

    private val buttonState = MutableLiveData<SupplyTaskButtonState>()
    private val showRefundDialogEvent = EventLiveData<SupplyPackage>()

    private val fragmentState = MutableLiveData<SupplyTaskFragmentState>()
    private val fullscreenState = MutableLiveData<SupplyTaskFullscreenState>()
    private val scannerState = MutableLiveData<SupplyTaskScannerState>()
    private val dialogState = MutableLiveData<SupplyTaskDialogState>()
    private val progressVisibility = MutableLiveData<Boolean>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    // Starts as an empty map rather than null, so observers and readers get a value before any
    // defect is counted.
    private val quantityDefectProduct = MutableLiveData<Map<DefectType, Int>>(mutableMapOf())
    private val selectedWeightPart = SupplyWeightSelectedPart()
    private val addProductWeightToDefectDraftEvent = EventLiveData<Int>()
    private val openParcelPlacementTaskEvent = EventLiveData<String>()

    private var taskState: SupplyTaskState? = null
    private var defectsDictionary: DefectsDictionary? = null

    private suspend fun addProductById(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) {
        // A product can only be added to a loaded task; without one the user gets a generic error
        // and no request is made.
        if (supplyTask.value == null) {
            postSnackbarState(SnackbarState(message = SnackbarEvent.SOMETHING_WENT_WRONG))
            return
        }
        // postValue lets this suspend function update the spinner from any thread.
        progressVisibility.postValue(true)
        val productsResponse = getProductsByIdsUseCase.get().execute(GetProductsByIdsUseCase.RequestValues(listOf(productId)))
        // The spinner is hidden before the result is checked, so it goes away on both success and
        // error.
        progressVisibility.postValue(false)
        when (productsResponse) {
            is Response.Success -> {
                // Only one id was requested, so the first product in the response is taken as the
                // match for productId.
                onProductRecordRecognized(
                    productId = productsResponse.data.first().productId,
                    source = productInteractionSource,
                    info = productsResponse.data.first()
                )
            }
            is Response.Error -> {
                // Any error from the lookup is shown as "product not found", not as a generic
                // failure.
                postSnackbarState(SnackbarState(message = SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND))
            }
        }
    }

    private fun callRecognizeBarcodePlu(supplyTaskBarcode: SupplyTaskBarcode): Job = launchSilent(coroutineContext, job) {
        // A scan that arrives before the task has loaded is dropped silently, with no snackbar.
        val task = supplyTask.value ?: return@launchSilent
        val currentSupply = task.products
        // The current product list goes along with the barcode so the use case can match it
        // against products already in the task.
        val response = recognizedWeightBarcodeUseCase.get().execute(
            RecognizeBarcodePluUseCase.RequestValues(
                supplyTaskBarcode,
                currentSupply
            )
        )
        when (response) {
            is Response.Success -> {
                // Plain and weight barcodes take separate paths; any other result type falls
                // through without a message.
                when (val result = response.data) {
                    is SupplyRecognizedBarcode -> handleSupplyRecognizedBarcode(
                        result,
                        supplyTaskBarcode
                    )
                    is SupplyRecognizedWeightBarcode -> handleRecognizedWeightBarcode(result)
                }
            }

            is Response.Error -> {
                Log.d(response.exception.message)
                // This posts to snackbarContent directly rather than through postSnackbarState.
                // postValue is used because this runs inside a coroutine.
                snackbarContent.postValue(Event(SnackbarState(message = SnackbarEvent.SOMETHING_WENT_WRONG)))
            }
        }
    }
}
