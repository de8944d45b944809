package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionary
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyWeightSelectedPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyDefectsDictionaryUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.DefectProductFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.GoodsRecordState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState.DialogName
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState.FragmentName
import javax.inject.Provider
import java.math.BigDecimal

class SupplyTaskViewModel : BaseViewModel() {

    lateinit var fragmentState: MutableLiveData<SupplyFragmentState>
        private set
    lateinit var fullscreenState: MutableLiveData<SupplyFragmentState>
        private set
    lateinit var scannerState: MutableLiveData<SupplyFragmentState>
        private set
    lateinit var dialogState: MutableLiveData<SupplyDialogState?>
        private set
    lateinit var progressVisibility: MutableLiveData<Boolean>
        private set
    lateinit var snackbarContent: MutableLiveData<Event<SnackbarState?>>
        private set
    lateinit var buttonState: MutableLiveData<SupplyButtonState?>
        private set
    lateinit var supplyTask: MutableLiveData<SupplyTask>
        private set
    lateinit var defectsForm: MutableLiveData<SupplyTaskDefectsForm>
        private set
    lateinit var defectFormInProgress: MutableLiveData<SupplyTaskDefectsForm?>
        private set
    lateinit var showRefundDialogEvent: EventLiveData<SupplyPackage>
        private set
    lateinit var selectedWeightPart: SupplyWeightSelectedPart
        private set
    lateinit var addProductWeightToDefectDraftEvent: EventLiveData<Int>
        private set
    lateinit var openParcelPlacementTaskEvent: EventLiveData<String>
        private set

    lateinit var goodsRecordOpened: GoodsRecordState
        private set
    lateinit var defectProductFragmentOpened: DefectProductFragmentState
        private set

    var taskId: String? = null
    lateinit var taskState: SupplyTaskState
    var isNotForSaleLabelEnabled: Boolean = false

    private var defectsDictionary: DefectsDictionary? = null
    var lastBarcodeScanned: String? = null

    private lateinit var getDefectsDictionaryUseCase: Provider<GetSupplyDefectsDictionaryUseCase>

    fun createSupplyDefectsForm(task: SupplyTask) = launchSilent(coroutineContext, job) {
        //заранее загружаем перечень возможных причин брака
        if (defectsDictionary == null) {
            val defectsResponse = getDefectsDictionaryUseCase.get().execute(EmptyRequestValues.NO_VALUES)
            when (defectsResponse) {
                is Response.Success -> {
                    defectsDictionary = defectsResponse.data
                }
                is Response.Error -> {
                    // An empty dictionary is stored on failure, so later calls do not retry and
                    // the snackbar appears once; all reasons then come out empty.
                    defectsDictionary = DefectsDictionary(emptyList())
                    snackbarContent.postValue(Event(SnackbarState(eventId = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG)))
                }
            }

        }
        // опредляем список причин брака
        val defectProducts = task.defectsProducts
        // A separate list, so changes to the form's defects do not alter the task's list.
        val newDefects = ArrayList(defectProducts)
        val reasons = defectsDictionary?.reasons
        val availableDefectReasons = if (reasons == null) {
            emptyList()
        } else {
            reasons.map { reason ->
                var isChecked = false
                // A reason is checked if any task product already carries a defect with its id.
                // The scan stops at the first match.
                task.products.let { products ->
                    if (products.isNotEmpty()) {
                        run loop@{
                            for (item in products) {
                                if (item.defect?.id == reason.id) {
                                    isChecked = true
                                    return@loop
                                }
                            }
                        }
                    }
                }
                AvailableDefectReason(reason, isChecked)
            }
        }
        val defectsWeightItems = createSupplyDefectWeightItems(defectProducts)
        SupplyTaskDefectsForm(
            defects = newDefects,
            reasons =  availableDefectReasons,
            enoughWeights = defectsWeightItems
        ).let { form ->
            defectsForm.postValue(form)
            defectFormInProgress.postValue(form)
        }
    }

    /**
     * The first two chars; a barcode shorter than 2 chars gives "".
     */
    fun getBarcodePrefix(barcode: String) =
        try { barcode.substring(0, 2) } catch (e: Exception) { Log.ec(e); "" }

    /**
     * Chars 2..6; a barcode shorter than 7 chars gives "".
     */
    fun getBarcodeProductCode(barcode: String) =
        try { barcode.substring(2, 7) } catch (e: Exception) { Log.ec(e); "" }

    /**
     * Reads chars 7..11 as grams and returns kilograms, e.g. "2212345012340" gives "1.234".
     * Dividing by 1000 always terminates, so divide() needs no rounding mode. A barcode shorter
     * than 12 chars or non-digit weight chars return "".
     */
    fun getBarcodeWeight(barcode: String) =
        try { BigDecimal(barcode.substring(7, 12)).divide(BigDecimal(1000)).toString() }
        catch (e: Exception) { Log.ec(e); "" }


    fun handleCreateGoodsPartResponse(productRecord: ProductRecord) {
        // Only kilogram products track a selected part.
        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            val productId = productRecord.productInfo.productId
            // Selects the index of the last existing part, or 0 when the record has no parts.
            val nextPartIndex = productRecord.parts.lastOrNull()?.partIndex ?: 0
            selectedWeightPart.addSelectedPart(productId, nextPartIndex)
        }
    }

    fun handleSelectedProduct(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        // Does nothing while no task is loaded.
        supplyTask.value?.let { task ->
            when (task.supplyInfo.type) {
                // Only this task type can match a product. Every other type reports it as not
                // found.
                SupplyTaskType.DOCUMENT_1C -> {
                    val taskProductRecord = task.products.find { productRecord ->
                        productRecord.productInfo.productId == productId
                    }
                    if (taskProductRecord != null) {
                        onProductRecordRecognized(
                            taskProductRecord.productInfo.productId,
                            productInteractionSource
                        )
                    } else if (task.features?.excess == true) {
                        addProductById(productId, productInteractionSource)
                    } else {
                        postSnackbarState(
                            SnackbarState(eventId = SnackbarState.SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND),
                        )
                    }
                }
                else -> postSnackbarState(
                    SnackbarState(eventId = SnackbarState.SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND),
                )
            }
        }
    }

    fun handleSupplyTaskError(e: Exception) {
        // Progress is hidden for every error, including ones that show nothing else.
        progressVisibility.postValue(false)
        // Branches are tried in order and only the first match runs. NoActiveShiftApiException is
        // checked before any code match, and CriticalApiException comes after them, so a coded
        // critical error gets its snackbar or dialog instead of a reload.
        when {
            e is NoActiveShiftApiException ->
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, null, true)
            // Needs both the exception type and the code; the same code on another exception type
            // falls through.
            e is OverflowApiException
                && ApiException.isValidCode(e.message, ApiCodeError.ITEM_INCREMENT_OVERFLOW) ->
                postSnackbarState(
                    SnackbarState(eventId = SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ACCEPT_QUANTITY_OVERFLOW),
                )
            // An unknown package id and an unknown container id both give the same snackbar.
            ApiException.isValidCode(e.message, ApiCodeError.UNEXPECTED_PACKAGE_ID) || ApiException.isValidCode(e.message, ApiCodeError.UNEXPECTED_PACKAGE_CONTAINER_ID) ->
                postSnackbarState(
                    SnackbarState(eventId = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_PACKAGE_UNKNOWN),
                )
            ApiException.isValidCode(e.message, ApiCodeError.UNSUPPORTED_PRODUCT) ->
                postSnackbarState(
                    SnackbarState(eventId = SnackbarState.SnackbarEvent.UNSUPPORTED_PRODUCT),
                )
            // Already started, already processed and wrong responsible all show the same dialog.
            ApiException.isValidCode(e.message, ApiCodeError.TASK_ALREADY_STARTED) || ApiException.isValidCode(
                e.message, ApiCodeError.ORDER_ALREADY_PROCESSED
            ) || ApiException.isValidCode(e.message, ApiCodeError.RESPONSIBLE_MISMATCH)
            -> postDialogState(
                SupplyDialogState(DialogName.DIALOG_SUPPLY_ALREADY_STARTED)
            )
            ApiException.isValidCode(e.message, ApiCodeError.DOCUMENT_IN_CLOSED_PERIOD) ->
                postDialogState(
                    SupplyDialogState(DialogName.DIALOG_DOCUMENT_LOCKED)
                )
            // This code shows nothing; the only visible effect is the hidden progress.
            ApiException.isValidCode(e.message, ApiCodeError.DOCUMENT_NOT_READY) -> {}
            ApiException.isValidCode(e.message, ApiCodeError.TASK_MUST_BE_RUNNING) ->
                postDialogState(
                    SupplyDialogState(DialogName.DIALOG_SUPPLY_SUSPENDED)
                )
            ApiException.isValidCode(e.message, ApiCodeError.USER_CANT_SIGN_SUPPLY) ->
                postDialogState(
                    SupplyDialogState(DialogName.DIALOG_SUPPLY_EDO_CANT_SIGN)
                )
            e is CriticalApiException -> {
                //при критических ошибках заново загружаем таск и перезаполняем по нему экран
                updateData()
                postException(e)
            }
            else ->
                postException(e)
        }
    }

    fun isValidWeightItemQuantity(value: BigDecimal): Boolean {
        // Zero and negative weights are rejected with a snackbar; any positive value passes.
        if (value <= BigDecimal.ZERO) {
            snackbarContent.postValue(
                Event(
                    SnackbarState(eventId = SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ADD_ZERO_WEIGHT),
                ),
            )
            return false
        }
        return true
    }
}
