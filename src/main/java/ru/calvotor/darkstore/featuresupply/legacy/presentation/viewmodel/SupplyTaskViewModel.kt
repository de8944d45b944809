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
import javax.inject.Provider

class SupplyTaskViewModel(
    private val getSupplyTaskUseCase: Provider<GetSupplyTaskUseCase>,
    private val getSupplyBarcodeUseCase: Provider<GetSupplyBarcodeUseCase>,
    private val postSupplyTaskStartUseCase: Provider<PostSupplyTaskStartUseCase>,
    private val postSupplyTaskFinishUseCase: Provider<PostSupplyTaskFinishUseCase>,
    private val postSupplyTaskCancelUseCase: Provider<PostSupplyTaskCancelUseCase>,
    private val postProductRecordPartAddUseCase: Provider<PostProductRecordPartAddUseCase>,
    private val postProductRecordPartUpdateQuantityUseCase: Provider<PostProductRecordPartUpdateQuantityUseCase>,
    private val postProductRecordPartUpdateDatesUseCase: Provider<PostProductRecordPartUpdateDatesUseCase>,
    private val postProductRecordPartDeleteUseCase: Provider<PostProductRecordPartDeleteUseCase>,
    private val postProductRecordAcceptUseCase: Provider<PostProductRecordAcceptUseCase>,
    private val getDefectsDictionaryUseCase: Provider<GetDefectsDictionaryUseCase>,
    private val postSupplyTaskAddProductUseCase: Provider<PostSupplyTaskAddProductUseCase>,
    private val postBoxInfoAcceptedUseCase: Provider<PostBoxInfoAcceptedUseCase>,
    private val postSupplyRecordCancelUseCase: Provider<PostSupplyRecordCancelUseCase>,
    private val postSupplyProductDefectUseCase: Provider<PostSupplyProductDefectUseCase>,
    private val postSupplyPackageAcceptUseCase: Provider<PostSupplyPackageAcceptUseCase>,
    private val postSupplyPackageCancelUseCase: Provider<PostSupplyPackageCancelUseCase>,
    private val postSupplyContainerAcceptUseCase: Provider<PostSupplyContainerAcceptUseCase>,
    private val postSupplyContainerCancelUseCase: Provider<PostSupplyContainerCancelUseCase>,
    private val deleteSupplyProductDefectUseCase: Provider<DeleteSupplyProductDefectUseCase>,
    private val recognizedWeightBarcodeUseCase: Provider<RecognizeBarcodePluUseCase>,
    private val postProductsByFilterUseCase: Provider<PostProductsByFilterUseCase>,
    private val getProductsByIdsUseCase: Provider<GetProductsByIdsUseCase>,
    private val removeUserFromTaskUseCase: Provider<RemoveUserFromTaskUseCase>,
    private val getParcelPlacementTasksUseCase: Provider<GetParcelPlacementTasksUseCase>,
    private val settingsContract: Provider<SettingsContract>,
    @BuildType private val buildType: String,
    private val analytics: Analytics,
    private val analyticEventsProcessor: Provider<AnalyticEventsProcessor>,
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
