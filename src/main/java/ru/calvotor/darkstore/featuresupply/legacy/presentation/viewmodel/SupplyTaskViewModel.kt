/*
 * Drives the supply-acceptance screens. It keeps the loaded SupplyTask in LiveData, runs injected
 * use cases inside launchSilent coroutines, and turns each response into fragment, fullscreen,
 * dialog, snackbar, scanner-sound and bottom-button states for the UI to observe. Nearly every
 * successful request ends in updateSupplyTask, which stores the returned task and then recomputes
 * weight-part selection, the screen or dialog for the status, and the button. requestTask must run
 * before updateData: it sets taskId and the SupplyTaskState that remembers the open in-task
 * fragment, and scan routing, defect editing and button rules all branch on that name.
 */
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
import android.os.Bundle
import androidx.core.os.bundleOf
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognized
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.coreui.utils.extentions.kilogramsToGrams
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor.ProductInteractionSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.DeleteSupplyProductDefectUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductsByFilterUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskAddProductUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskStartUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyButtonState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyButtonState.SupplyButtonType
import java.math.BigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageCancelUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageContainersCancelUseCase
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyDefectsDictionaryUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState.DialogName
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState.FragmentName
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetActiveTasksParcelPlacementUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordDefect
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostBoxInfoAcceptedUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordAcceptUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.GoodsWeightRecordFragmentResultState
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartAddUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartDeleteUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFinishUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getWaitingPackageRefund
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageAcceptUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyRecordCancelUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskCancelUseCase
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageContainersAcceptUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.createTaskStartWarnSnackbarState
import kotlinx.coroutines.async
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartUpdateDatesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostRemoveUserFromTaskUseCase
import java.util.Date
import java.util.HashMap
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartUpdateQuantityUseCase
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyBarcodeUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyProductDefectUseCase

/**
 * Each use case arrives as a Provider, and get() is called at the point of use, so every request
 * obtains its instance from the provider instead of holding one for the view model's life. account
 * decides, through isCurrentUserTask, whether the user may open product records, tap packages or
 * see the bottom button. In the shown code buildType is read only by onPrevFragmentClicked, to
 * decide whether a back navigation with no target throws.
 */
@Suppress("TooManyFunctions")
class SupplyTaskViewModel(
    private val getSupplyTaskUseCase: Provider<GetSupplyTaskUseCase>,
    internal val getSupplyBarcodeUseCase: Provider<GetSupplyBarcodeUseCase>,
    private val postSupplyTaskStartUseCase: Provider<PostSupplyTaskStartUseCase>,
    private val postSupplyTaskFinishUseCase: Provider<PostSupplyTaskFinishUseCase>,
    private val postSupplyTaskCancelUseCase: Provider<PostSupplyTaskCancelUseCase>,
    private val postProductRecordPartAddUseCase: Provider<PostProductRecordPartAddUseCase>,
    private val postProductRecordPartUpdateQuantityUseCase: Provider<PostProductRecordPartUpdateQuantityUseCase>,
    private val postProductRecordPartUpdateDatesUseCase: Provider<PostProductRecordPartUpdateDatesUseCase>,
    private val postProductRecordPartDeleteUseCase: Provider<PostProductRecordPartDeleteUseCase>,
    private val postProductRecordAcceptUseCase: Provider<PostProductRecordAcceptUseCase>,
    private val getDefectsDictionaryUseCase: Provider<GetSupplyDefectsDictionaryUseCase>,
    private val postSupplyTaskAddProductUseCase: Provider<PostSupplyTaskAddProductUseCase>,
    private val postBoxInfoAcceptedUseCase: Provider<PostBoxInfoAcceptedUseCase>,
    private val postSupplyRecordCancelUseCase: Provider<PostSupplyRecordCancelUseCase>,
    internal val postSupplyProductDefectUseCase: Provider<PostSupplyProductDefectUseCase>,
    private val postSupplyPackageAcceptUseCase: Provider<PostSupplyPackageAcceptUseCase>,
    private val postSupplyPackageCancelUseCase: Provider<PostSupplyPackageCancelUseCase>,
    private val postSupplyContainerAcceptUseCase: Provider<PostSupplyPackageContainersAcceptUseCase>,
    private val postSupplyContainerCancelUseCase: Provider<PostSupplyPackageContainersCancelUseCase>,
    private val deleteSupplyProductDefectUseCase: Provider<DeleteSupplyProductDefectUseCase>,
    private val recognizedWeightBarcodeUseCase: Provider<RecognizeBarcodePluUseCase>,
    private val postProductsByFilterUseCase: Provider<PostProductsByFilterUseCase>,
    private val getProductsByIdsUseCase: Provider<GetProductsByIdsUseCase>,
    private val removeUserFromTaskUseCase: Provider<PostRemoveUserFromTaskUseCase>,
    private val getParcelPlacementTasksUseCase: Provider<GetActiveTasksParcelPlacementUseCase>,
    internal val settingsContract: Provider<SettingsApiContract>,
    @BuildType private val buildType: String,
    private val analytics: Analytics,
    internal val analyticEventsProcessor: Provider<AnalyticEventsProcessor>,
    private val account: IAccount
) : BaseViewModel() {

    companion object {
        /**
         * 24 * 60 * 60_000 milliseconds is 86,400,000 ms, that is one day.
         */
        private const val MAX_SETTINGS_LIFETIME_MS = 24 * 60 * 60_000L

        /**
         * Bundle keys for the product-record screen opened by postRecordFragmentState.
         * onOpenSupplyProductDefect writes the same "param_product_id" and
         * "param_product_interaction_source" strings as literals, so renaming a constant here does
         * not rename those keys.
         */
        private const val PARAM_PRODUCT_INTERACTION_SOURCE = "param_product_interaction_source"
        private const val PARAM_PRODUCT_ID = "param_product_id"
        private const val PARAM_PRODUCT_RECORD_INFO = "param_product_record_info"
    }

    // Both trackers are asked through hasOpened(productId) before a scanned weight is applied. A
    // weight goes into a product record or a defect form only when that product's screen is
    // already the open one; otherwise the scan just opens the screen.
    val goodsRecordOpened = GoodsRecordState()
    val defectProductFragmentOpened = DefectProductFragmentState()
    // The single copy of the task that every method reads. It is written only in updateSupplyTask,
    // with setValue, so code running right after that call already sees the new task. Before the
    // first successful load it is null, and most methods return early.
    val supplyTask = MutableLiveData<SupplyTask>()

    // Read by handlePostProductByFilter, which takes a weight from it through getBarcodeWeight
    // when a catalogue search by product code finds a product; while it is null that product is
    // added without a weight.
    internal var lastBarcodeScanned: String? = null

    // Both flags are copied from the settings on every updateData and stay false until the first
    // load finishes. The draft flag switches the defect screens and the finished dialog; the TTN
    // flag switches the attachment prompts.
    private var newDefectDraftFlowFeatureFlagIsEnabled: Boolean = false
    private var isTTNPhotoFeatureFlagIsEnabled: Boolean = false

    // The attachments dialog is needed only for tasks without attachments that come from an
    // electronic document or from a 1C document of unknown supply type.
    private fun checkIsNeedToShowAttachmentsDialog(): Boolean {
        // Starts false, so the result stays false whenever the flag is off, no task is loaded or
        // the task already carries at least one attachment.
        var result = false
        if (isTTNPhotoFeatureFlagIsEnabled) {
            val task = supplyTask.value ?: return false
            if (task.attachments.isNotEmpty()) return false
            // For example, a DOCUMENT_1C task whose supplyType is UNKNOWN needs the dialog, a
            // DOCUMENT_1C task with any other supplyType does not, and an ELECTRONIC_DOCUMENT task
            // needs it whatever its supplyType.
            val is1cDocumentWithUnknownType = task.supplyInfo.type == SupplyTaskType.DOCUMENT_1C && task.supplyInfo.supplyType == SupplyType.UNKNOWN
            if (task.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT || is1cDocumentWithUnknownType) {
                result = true
            }
        }
        return result
    }

    // Fired by onPackageAcceptClicked for a package whose barcode is marked unreadable, in place
    // of the usual "scan the barcode" snackbar.
    val showRefundDialogEvent = EventLiveData<SupplyPackage>()

    // Every snackbar passes through here, either directly or through postSnackbarState and
    // postException, each wrapped in a fresh Event.
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    // Starts as an empty map. updateNotAcceptedSupplyDefectsQuantity replays each product and
    // quantity in it into the saved defects form when the defect-reason screen opens.
    private val quantityDefectProduct = MutableLiveData<Map<ProductRecord, BigDecimal>>(mutableMapOf())
    // Remembers, per product id, which part index is selected. addWeightInProductRecord appends
    // scanned weights to that part, and updateSelectedPartForWeightProduct fills in a selection
    // for products that have none.
    val selectedWeightPart = SupplyWeightSelectedPart()
    // Used only in the new defect-draft flow. It carries a scanned weight, converted by
    // kilogramsToGrams and truncated to Int, for the open draft screen to add.
    val addProductWeightToDefectDraftEvent = EventLiveData<Int>()

    // Created fresh by requestTask and holds the current in-task fragment name and its arguments.
    // postFragmentState updates it, and the button rules and scan routing read it, so while it is
    // null no fragment name is recorded.
    private var taskState: SupplyTaskState? = null
    // Loaded at most once, by createSupplyDefectsForm. A failed load stores an empty dictionary
    // instead of null, so later forms get no reasons and the load is not tried again for this view
    // model.
    private var defectsDictionary: DefectsDictionary? = null

    // Called from handleSelectedProduct when a product picked in search is missing from a 1C task
    // that allows excess. It fetches the product by id and hands its ProductInfo to
    // onProductRecordRecognized, which puts it into the arguments of the record or defect screen.
    // It does not add the product to the task itself.
    private suspend fun addProductById(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) {
        if (supplyTask.value == null) {
            postSnackbarState(SnackbarState(event = SnackbarEvent.SOMETHING_WENT_WRONG))
            return
        }
        // Progress is hidden right after the request, before the result is inspected, so both
        // outcomes leave it off.
        progressVisibility.postValue(true)
        val productsResponse = getProductsByIdsUseCase.get().execute(GetProductsByIdsUseCase.RequestValues(listOf(productId)))
        progressVisibility.postValue(false)
        when (productsResponse) {
            is Response.Success -> {
                // Only the first returned product is used. An empty list gets the same
                // SELECTED_PRODUCT_NOT_FOUND snackbar as a failed request.
                val product = productsResponse.data.firstOrNull()
                if (product == null) {
                    postSnackbarState(SnackbarState(event = SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND))
                } else {
                    onProductRecordRecognized(
                        recognizedProductId = product.productId,
                        productInteractionSource = productInteractionSource,
                        productInfo = product
                    )
                }
            }
            is Response.Error -> {
                postSnackbarState(SnackbarState(event = SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND))
            }
            else -> {}
        }
    }

    // Second recognition step, reached only from handleRecognizeBarcodeSuccess for
    // BARCODE_NOT_FOUND. It sends the barcode with the task's current products to
    // RecognizeBarcodePluUseCase. A plain-barcode result goes to handleSupplyRecognizedBarcode and
    // a weight-barcode result to handleRecognizedWeightBarcode; a failed request only logs and
    // shows a generic snackbar.
    private fun callRecognizeBarcodePlu(supplyTaskBarcode: SupplyTaskBarcode): Job = launchSilent(coroutineContext, job) {
        val task = supplyTask.value ?: return@launchSilent
        val currentSupply = task.products
        val response = recognizedWeightBarcodeUseCase.get().execute(
            RecognizeBarcodePluUseCase.RequestValues(
                supplyTaskBarcode,
                currentSupply
            )
        )
        when (response) {
            is Response.Success -> {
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
                snackbarContent.postValue(Event(SnackbarState(event = SnackbarEvent.SOMETHING_WENT_WRONG)))
            }
            else -> {}
        }
    }

  // Null when no task is loaded or the product is not in it; onClickCommitSupplyProductDefect then
  // shows no snackbar at all.
  private fun getProductUnitCode(productId: String): QuantityUnit? =
      supplyTask.value?.products?.firstOrNull { it.productInfo.productId == productId }?.productInfo?.unitCode

  // A plain barcode is looked up in the catalogue as a barcode. A weight barcode is looked up by
  // product code and prefix with barcode set to null, and its original barcode travels as
  // sourceBarcode so that an empty result can be reported to analytics.
  private fun handleBarcodeAsItemOrWeightItem(supplyRecognized: SupplyRecognized) {
    when (supplyRecognized) {
      is SupplyRecognizedBarcode -> postProductByFilter(barcode = supplyRecognized.supplyTaskBarcode.barcode)
      is SupplyRecognizedWeightBarcode -> postProductByFilter(
          barcode = null,
          productCode = supplyRecognized.productCode,
          prefix = supplyRecognized.prefix,
          sourceBarcode = supplyRecognized.supplyTaskBarcode.barcode,
      )
    }
  }

  // Error handler for updateData only. It shares the shift and dialog codes with
  // handleSupplyTaskError but has no overflow, package or document-not-ready branches, and its
  // fallback depends on whether a task is already loaded.
  private fun handleLoadSupplyTaskError(exception: Exception) {
    progressVisibility.postValue(false)
    when {
      exception is NoActiveShiftApiException ->
        postFragmentState(
          name = SupplyFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
          isFullscreen = true,
        )
      // Three different server codes lead to the same "already started" dialog.
      ApiException.isValidCode(exception.message, ApiException.ApiCodeError.TASK_ALREADY_STARTED) ||
        ApiException.isValidCode(exception.message, ApiException.ApiCodeError.ORDER_ALREADY_PROCESSED) ||
        ApiException.isValidCode(exception.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH) ->
        postDialogState(
          SupplyDialogState(SupplyDialogState.DialogName.DIALOG_SUPPLY_ALREADY_STARTED)
        )
      ApiException.isValidCode(exception.message, ApiException.ApiCodeError.DOCUMENT_IN_CLOSED_PERIOD) ->
        postDialogState(
          SupplyDialogState(SupplyDialogState.DialogName.DIALOG_DOCUMENT_LOCKED)
        )
      ApiException.isValidCode(exception.message, ApiException.ApiCodeError.TASK_MUST_BE_RUNNING) ->
        postDialogState(
          SupplyDialogState(SupplyDialogState.DialogName.DIALOG_SUPPLY_SUSPENDED)
        )
      else -> {
        // A refresh that fails while a task is on screen only shows a snackbar. A first load that
        // fails replaces the screen with the loading-failed fragment, whose arguments carry the
        // error.
        if (supplyTask.value != null) postException(exception) else postFailedLoadingFragment(exception)
      }
    }
  }

  // Handles a catalogue search result. A found product is either refused as a partner product or
  // added to the task. An empty result from a weight search, or from a search with no barcode,
  // ends in the unknown-product snackbar. An empty result from a plain barcode search is retried
  // once as a weight barcode.
  private fun handlePostProductByFilter(productInfo: List<ProductFilterInfo>, barcode: String? = null,
      productCode: String? = null, prefix: String? = null, sourceBarcode: String? = null) {
    if (productInfo.isNotEmpty()) {
      // Only the first product found is considered.
      productInfo.first()?.let { product ->
        if (product.isPartner) {
          snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.UNSUPPORTED_PRODUCT)))
        } else {
          // The unit follows from which search ran. A search by product code yields KILOGRAM and a
          // weight read from lastBarcodeScanned; a search by barcode yields PIECE and no weight.
          postSupplyTaskProductRecordAdd(
              ProductRecordInfo(
                  productId = product.productId,
                  name = product.name,
                  photo = product.photo,
                  storagePeriod = product.expirationPeriodDays,
                  barcodes = product.barcodes,
                  temperatureMode = product.temperatureMode,
                  unitCode = if (productCode == null) QuantityUnit.PIECE else QuantityUnit.KILOGRAM,
              ),
              AnalyticEventsProcessor.ProductInteractionSource.SCAN,
              if (productCode != null) lastBarcodeScanned?.let { getBarcodeWeight(it) } else null,
          )
        }
      }
    } else if (barcode.isNullOrEmpty() || productCode != null || prefix != null) {
      // Reached when the list is empty and this was already a weight search, or there was no
      // barcode to retry with.
      snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_PRODUCT_UNKNOWN)))
      // sourceBarcode is set only on the weight-barcode search started by
      // handleBarcodeAsItemOrWeightItem, so only those misses are tracked here, and taskId must
      // also be known.
      if (sourceBarcode != null && taskId != null) {
        analyticEventsProcessor.get().trackProductNotFoundEvent(taskId!!, sourceBarcode)
      }
    } else {
      // Retries as a weight barcode, with the prefix and product code cut from the barcode by
      // getBarcodePrefix and getBarcodeProductCode. The retry searches with barcode null and a
      // non-null product code, so if it also finds nothing it takes the snackbar branch above
      // instead of looping. For example, "2212345012347" is retried with prefix "22" and product
      // code "12345".
      handleBarcodeAsItemOrWeightItem(
          SupplyRecognizedWeightBarcode(
              SupplyTaskBarcode(
                  barcode,
                  SupplyTaskBarcode.Identification.BARCODE_NOT_FOUND,
                  ArrayList(emptyList()),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
              ),
              "",
              getBarcodePrefix(barcode),
              getBarcodeProductCode(barcode),
              "",
          ),
      )
    }
  }

  // On INVALID_BARCODE only the unknown-barcode snackbar is shown; any other error goes through
  // handleSupplyTaskError. The failed-scan sound is posted last in both cases.
  internal fun handleRecognizeBarcodeError(exception: Exception) {
    progressVisibility.postValue(false)
    if (ApiException.isValidCode(exception.message, ApiException.ApiCodeError.INVALID_BARCODE)) {
      snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN)))
    } else {
      handleSupplyTaskError(exception)
    }
    postScannerState(SoundManager.SoundType.FAILED_SCAN)
  }

  // More than one match opens a chooser dialog listing all candidates. Exactly one match is routed
  // at once through onProductRecordInfoRecognized. An empty list posts neither a sound nor a
  // message.
  private fun handleRecognizeBarcodeProduct(supplyTaskBarcode: SupplyTaskBarcode){
    if (supplyTaskBarcode.products.size > 1) {
      postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
      postDialogState(SupplyDialogState(
          SupplyDialogState.DialogName.DIALOG_CHOOSE_PRODUCTS,
          Bundle().apply {
            putParcelableArrayList("arg.ARG_PRODUCT_INFO_LIST", ArrayList(supplyTaskBarcode.products))
          },
      ))
    } else {
      supplyTaskBarcode.products.firstOrNull()?.let { productRecordInfo ->
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        onProductRecordInfoRecognized(productRecordInfo)
      }
    }
  }

  // Dispatches a recognized barcode by its identification. Most branches post a success or failure
  // sound. BARCODE_NOT_FOUND defers to callRecognizeBarcodePlu, the product, package and container
  // branches post nothing when their list is empty, and unlisted identifications are only logged.
  // When no task is loaded it returns before touching progress.
  internal fun handleRecognizeBarcodeSuccess(supplyTaskBarcode: SupplyTaskBarcode) {
    val supplyTaskValue = supplyTask.value ?: return
    progressVisibility.postValue(false)
    when (supplyTaskBarcode.identification) {
      // A DOCUMENT_1C task whose features say excess is false gets the "other product" message.
      // Every other case, including features being null, gets the generic unknown-barcode message.
      // The miss is tracked either way.
      SupplyTaskBarcode.Identification.BARCODE_UNKNOWN -> {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        if (supplyTaskValue.supplyInfo.type == SupplyTaskType.DOCUMENT_1C && supplyTaskValue.features?.excess == false) {
          postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT))
        } else {
          postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN))
        }
        analyticEventsProcessor.get().trackProductNotFoundEvent(
          taskId = supplyTaskValue.supplyInfo.taskId,
          barcode = supplyTaskBarcode.barcode,
        )
      }

      // The barcode is not among the supply's own barcodes, so weight-barcode (PLU) recognition is
      // tried next.
      SupplyTaskBarcode.Identification.BARCODE_NOT_FOUND -> {
        callRecognizeBarcodePlu(supplyTaskBarcode)
      }

      SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS -> {
        handleRecognizeBarcodeProduct(supplyTaskBarcode)
      }

      // Only the first package is used. An already accepted package fails. A package whose
      // container the task lists as not opened fails with a dialog. Anything else is accepted and
      // tracked. A container id that matches no container in the task compares as null rather than
      // false, so that package is accepted.
      SupplyTaskBarcode.Identification.BARCODE_PACKAGE -> {
        supplyTaskBarcode.packages.firstOrNull()?.let { supplyPackage ->
          when {
            supplyPackage.isAccepted -> {
              postScannerState(SoundManager.SoundType.FAILED_SCAN)
              postSnackbarState(
                  SnackbarState(event = SnackbarState.SnackbarEvent.SUPPLY_PACKAGE_ALREADY_ACCEPTED),
              )
            }
            (supplyPackage.packageContainerId != null) &&
                (supplyTaskValue.packageContainers.firstOrNull { it.packageContainerId == supplyPackage.packageContainerId }?.isOpened == false) -> {
              postScannerState(SoundManager.SoundType.FAILED_SCAN)
              postDialogState(
                  SupplyDialogState(
                      dialog = SupplyDialogState.DialogName.DIALOG_PACKAGE_HAS_CONTAINER,
                      arguments = bundleOf("arg.ARG_SUPPLY_PACKAGE" to supplyPackage),
                  ),
              )
            }
            else -> {
              postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
              onPostSupplyPackageAccept(supplyPackage)
              analyticEventsProcessor.get().trackSubmitPackageEvent(
                  AnalyticEventsProcessor.ProductInteractionSource.SCAN,
                  supplyTaskValue.supplyInfo.taskId,
                  supplyPackage.packageId,
              )
            }
          }
        }
      }

      // Only the first container is used. An already accepted or already opened container fails
      // with a snackbar; otherwise it is accepted and tracked under its container id.
      SupplyTaskBarcode.Identification.BARCODE_PACKAGE_CONTAINER -> {
        supplyTaskBarcode.containers.firstOrNull()?.let { supplyPackageContainer ->
          when {
            supplyPackageContainer.isAccepted -> {
              postScannerState(SoundManager.SoundType.FAILED_SCAN)
              postSnackbarState(SnackbarState(
                  event = SnackbarState.SnackbarEvent.SUPPLY_CONTAINER_ALREADY_ACCEPTED,
              ))
            }
            supplyPackageContainer.isOpened -> {
              postScannerState(SoundManager.SoundType.FAILED_SCAN)
              postSnackbarState(SnackbarState(
                  event = SnackbarState.SnackbarEvent.SUPPLY_CONTAINER_IS_OPENED,
              ))
            }
            else -> {
              postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
              onPostSupplyPackageContainerAccept(supplyPackageContainer)
              analyticEventsProcessor.get().trackSubmitPackageEvent(
                  AnalyticEventsProcessor.ProductInteractionSource.SCAN,
                  supplyTaskValue.supplyInfo.taskId,
                  supplyPackageContainer.packageContainerId,
              )
            }
          }
        }
      }

      // Always a failed scan. The snackbar shows the first box number, or an empty string when the
      // list is empty.
      SupplyTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES -> {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        val state = SnackbarState(
          event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_BOX,
          extra = supplyTaskBarcode.boxes.firstOrNull().orEmpty(),
        )
        postSnackbarState(state)
      }

      SupplyTaskBarcode.Identification.BARCODE_PACKAGE_UNKNOWN -> {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_PACKAGE_UNKNOWN))
      }

      // The elvis branch runs only when the list is empty, because onHubBoxBarcodeRecognized
      // returns Unit and so never yields null.
      SupplyTaskBarcode.Identification.BARCODE_HUB_BOXES -> {
        supplyTaskBarcode.boxes.firstOrNull()?.let { boxBarcode ->
          onHubBoxBarcodeRecognized(boxBarcode)
        } ?: postScannerState(SoundManager.SoundType.FAILED_SCAN)
      }

      // Same shape as the box branch: an empty oversize list is a failed scan, otherwise the first
      // item opens its oversize record screen.
      SupplyTaskBarcode.Identification.BARCODE_HUB_OVERSIZE -> {
        supplyTaskBarcode.oversize.firstOrNull()?.let { oversize ->
          postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
          postRecordOversize(oversize)
        } ?: postScannerState(SoundManager.SoundType.FAILED_SCAN)
      }

      else -> Unit.also { Log.d(supplyTaskBarcode.identification.toString()) }
    }
  }

  // Handles a PLU result that carries a weight. A product already in the task is routed with the
  // weight so it can go into the open record or defect screen. A product not yet in the task is
  // added to it first. When recognition matched no product, the catalogue is searched by product
  // code and prefix.
  private fun handleRecognizedWeightBarcode(supplyRecognizedWeightBarcode: SupplyRecognizedWeightBarcode) {
    val supplyTaskValue = supplyTask.value ?: return
    if (supplyRecognizedWeightBarcode.supplyTaskBarcode.products.isNotEmpty()) {
      val productInfo = supplyRecognizedWeightBarcode.supplyTaskBarcode.products.first()
      val productRecord = supplyTaskValue.products.firstOrNull { it.productInfo.productId == productInfo.productId }
      if (productRecord != null) {
        onProductRecordRecognized(
          recognizedProductId = productRecord.productInfo.productId,
          productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN,
          weightItem = supplyRecognizedWeightBarcode.weightItem,
        )
      } else {
        postSupplyTaskProductRecordAdd(
          productInfo = supplyRecognizedWeightBarcode.supplyTaskBarcode.products.first(),
          productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN,
        )
      }
    } else {
      // The barcode is passed along with the product code, and handlePostProductByFilter treats
      // any search with a non-null product code as a weight search, so an empty result here ends
      // in the unknown-product snackbar.
      postProductByFilter(
        barcode = supplyRecognizedWeightBarcode.supplyTaskBarcode.barcode,
        productCode = supplyRecognizedWeightBarcode.productCode,
        prefix = supplyRecognizedWeightBarcode.prefix,
      )
    }
  }

  // A plain barcode found only by PLU recognition is treated as an item outside the supply. If the
  // task's features say excess is false, it is refused with a type-specific snackbar and tracked
  // as not found. Otherwise, including when features is null, the catalogue is searched for it.
  private fun handleSupplyRecognizedBarcode(
      supplyRecognizedBarcode: SupplyRecognizedBarcode,
      supplyTaskBarcode: SupplyTaskBarcode,
  ) {
    val supplyTaskValue = supplyTask.value ?: return
    if (supplyTaskValue.features?.excess == false) {
      postScannerState(SoundManager.SoundType.FAILED_SCAN)
      if (supplyTaskValue.supplyInfo.type == SupplyTaskType.DOCUMENT_1C) {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT))
      } else {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN))
      }
      analyticEventsProcessor.get().trackProductNotFoundEvent(
        taskId = supplyTaskValue.supplyInfo.taskId,
        barcode = supplyTaskBarcode.barcode,
      )
    } else {
      handleBarcodeAsItemOrWeightItem(supplyRecognizedBarcode)
    }
  }

    // fragmentState carries in-task screen switches and also moves taskState. fullscreenState
    // carries screens shown over the task and leaves taskState alone. scannerState carries the
    // success or failure sound for each scan.
    val fragmentState: MutableLiveData<SupplyFragmentState> = MutableLiveData()
    val fullscreenState: MutableLiveData<SupplyFragmentState> = MutableLiveData()
    val scannerState: MutableLiveData<Event<SoundManager.SoundType>> = MutableLiveData()

    // Deletes a product's defect on the server, then stores the returned task and rebuilds both
    // defect forms from it.
    private fun onDeleteSupplyProductDefect(taskId: String, productId: String) =
        launchSilent(coroutineContext, job) {
            progressVisibility.postValue(true)
            when (val response = deleteSupplyProductDefectUseCase.get().execute(
                DeleteSupplyProductDefectUseCase.RequestValues(taskId, productId)
            )) {
                is Response.Success -> {
                    progressVisibility.postValue(false)
                    updateSupplyTask(response.data)
                    createSupplyDefectsForm(response.data)
                }
                is Response.Error -> handleSupplyTaskError(response.exception)
                else -> {}
            }
        }

    /** Сканирование номера коробки на экране поставки **/
    private fun onHubBoxBarcodeRecognized(scannedBarcode: String) {
        // Box scans count only on the main supply fragment; on any other screen the scan fails
        // without a lookup.
        if (taskState?.fragmentName != SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT) {
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
            return
        }

        // The success sound plays before the lookup, so a box number that is not in this task
        // still sounds successful, and only the "other box" snackbar explains it.
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        val supplyTaskInfo = supplyTask.value ?: return

        // Boxes are matched by exact number, and the first match is accepted on the server.
        supplyTaskInfo.boxesInfo.firstOrNull { it.number == scannedBarcode }?.let {
            onAcceptBoxInfoClicked(it)
        } ?: run {
            postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_BOX,
                    extra = scannedBarcode
                )
            )
        }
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
        // Nothing happens without a loaded task. The open screen decides the target: the defects
        // list opens the defect editor, the supply list and the record screens open the product
        // record, and any other fragment is only logged.
        val supplyTaskInfo = supplyTask.value ?: return

        when (taskState?.fragmentName) {
            SupplyFragmentState.FragmentName.SUPPLY_DEFECTS -> {
                // A scanned weight is added only when the defect editor for this same product is
                // already open. The editor is then opened or refreshed either way.
                if (weightItem != null && defectProductFragmentOpened.hasOpened(recognizedProductId)) {
                    if (newDefectDraftFlowFeatureFlagIsEnabled) {
                        // The draft flow receives grams as an Int through an event; the legacy
                        // flow adds the kilogram value straight into defectFormInProgress.
                        addProductWeightToDefectDraftEvent.postValue(weightItem.toBigDecimal().kilogramsToGrams().toInt())
                    } else {
                        addWeightInDefectForm(recognizedProductId, weightItem.toBigDecimal())
                    }
                }
                onOpenSupplyProductDefect(recognizedProductId, productInteractionSource, productInfo)
            }
            SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT,
            SupplyFragmentState.FragmentName.PRODUCT_RECORD,
            SupplyFragmentState.FragmentName.PRODUCT_RECORD_WEIGHT_QUANTITY -> {
                // Same rule for product records: the weight goes into the record only when that
                // product's record is the open one.
                if (weightItem != null && goodsRecordOpened.hasOpened(recognizedProductId)) {
                    addWeightInProductRecord(recognizedProductId, weightItem.toBigDecimal())
                }

                // Rebuilds both defect forms from the current task before the record screen opens.
                createSupplyDefectsForm(supplyTaskInfo)

                postRecordFragmentState(recognizedProductId, productInteractionSource, productInfo)
            }
            else -> Log.e("onProductRecordRecognized, incorrect fragment...")
        }
    }

    private fun postDialogState(state: SupplyDialogState) {
        dialogState.postValue(Event(state))
    }

    // Builds the snackbar from the exception itself.
    private fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(e)))
    }

    // Builds the failure-screen arguments: always the task id, plus the API code and error message
    // for an ApiException, or only the exception message otherwise (null when e is null). A
    // NetworkException gets its own network-failure screen.
    private fun postFailedLoadingFragment(e: Exception?) {
        val bundle = Bundle()
        bundle.putString("params_supply_task_id", taskId)
        if (e is ApiException) {
            bundle.putString("params_supply_api_code", e.errorCode.toString())
            bundle.putString("params_supply_error_msg", e.errorMessage)
        } else {
            bundle.putString("params_supply_error_msg", e?.message)
        }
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
            // The name is stored before posting, so updateButtonState, scan routing and
            // onPrevFragmentClicked read the new screen. Without a taskState nothing is stored,
            // and the fragment is posted with null arguments.
            taskState?.setFragmentName(name)
            fragmentState.postValue(SupplyFragmentState(name, taskState?.arguments))
        }
    }

    // Looks products up in the catalogue by barcode, or by product code and prefix, and passes the
    // result with the same arguments to handlePostProductByFilter. A failed request only logs and
    // shows a generic snackbar.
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
                Log.dr(response.exception.message)
                snackbarContent.postValue(
                    Event(SnackbarState(event = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG))
                )
            }
            else -> {}
        }
    }

    fun postScannerState(type: SoundManager.SoundType) {
        scannerState.postValue(Event(type))
    }

    // Adds a product to the task on the server. On success it stores the returned task, finds the
    // product in it, and routes it with the scanned weight, if any, to the record or defect
    // screen. If the returned task does not contain the product, nothing is opened.
    private fun postSupplyTaskProductRecordAdd(
        productInfo: ProductRecordInfo,
        productInteractionSource: ProductInteractionSource,
        weightItem: String? = null,
    ) = launchSilent(coroutineContext, job) {
        val supplyTaskInfo = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        when (val response = postSupplyTaskAddProductUseCase.get().execute(
            PostSupplyTaskAddProductUseCase.RequestValues(supplyTaskInfo.supplyInfo.taskId, productInfo)
        )) {
            is Response.Success -> {
                progressVisibility.postValue(false)
                updateSupplyTask(response.data)
                val addedProduct = response.data.products.find {
                    it.productInfo.productId == productInfo.productId
                }

                addedProduct?.let {
                    onProductRecordRecognized(it.productInfo.productId, productInteractionSource, weightItem)
                }
            }
            is Response.Error -> handleSupplyTaskError(response.exception)
            else -> {}
        }
    }

    /*
     * ViewModel, содержащая логику фрагмента поставки
     */
    val buttonState = MutableLiveData<SupplyButtonState>()

    // A task whose responsible is someone other than the current user always hides and disables
    // the button, whatever its type or status. Otherwise packages, package refunds and boxes have
    // their own rules, and every other type, including 1C and electronic documents, follows the
    // product rules.
    private fun updateButtonState(): Unit {
        with(supplyTask.value ?: return) {
            when {
                hasResponsible() && !isCurrentUserTask(account) -> {
                    buttonState.postValue(
                        SupplyButtonState(
                            SupplyButtonType.SUPPLY_HIDDEN,
                            enabled = false,
                            prevEnabled = false,
                        ),
                    )
                }

                supplyInfo.type == SupplyTaskType.PACKAGES -> updateButtonStateForPackagesSupply()
                supplyInfo.type == SupplyTaskType.PACKAGES_REFUND -> updateButtonStateForPackageRefundSupply()
                supplyInfo.type == SupplyTaskType.BOXES -> updateButtonStateForCrossDockingSupply()
                else -> updateButtonStateForProductsSupply()
            }
        }
    }

    private fun updateButtonStateForCrossDockingSupply(): Unit {
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                // Any not-yet-started status shows the start button.
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START, prevEnabled = false),
                    )

                SupplyTaskStatus.PROCESSING -> {
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT -> {
                            when {
                                // With partial acceptance allowed, finishing is enabled at once,
                                // even while boxes are still waiting.
                                features != null && features.partialAcceptance ->
                                    buttonState.postValue(
                                        SupplyButtonState(
                                            SupplyButtonType.SUPPLY_FINISH,
                                            enabled = true,
                                            prevEnabled = false,
                                        ),
                                    )

                                // With nothing waiting, finishing needs at least one accepted box
                                // or oversize item. Zero waiting and zero accepted gives a
                                // disabled button, and zero waiting with 2 accepted boxes an
                                // enabled one. One waiting box falls through to the branch below,
                                // which is disabled with a message.
                                getWaitingBoxes().isEmpty() && getWaitingOversize().isEmpty() ->
                                    when {
                                        getWaitingBoxes().isEmpty() && getWaitingOversize().isEmpty() &&
                                            getAcceptedBoxes().isEmpty() && getAcceptedOversize().isEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = false,
                                                    prevEnabled = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = true,
                                                    prevEnabled = false,
                                                ),
                                            )
                                    }

                                else -> buttonState.postValue(
                                    SupplyButtonState(
                                        SupplyButtonType.SUPPLY_FINISH,
                                        enabled = false,
                                        message = R.string.supply_snackbar_accept_required_items,
                                        prevEnabled = false,
                                    ),
                                )
                            }
                        }

                        // Once finished the button reads done; other fragments keep the last
                        // button state. Any status other than the start ones and PROCESSING also
                        // shows done.
                        SupplyFragmentState.FragmentName.SUPPLY_FINISHED ->
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = false),
                            )

                        else -> Unit
                    }
                }

                else ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = false),
                    )
            }
        }
    }

    private fun updateButtonStateForPackageRefundSupply(): Unit {
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START_REFUND, prevEnabled = false),
                    )

                SupplyTaskStatus.PROCESSING -> {
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT -> {
                            when {
                                // Without features, or with partial acceptance, finishing a refund
                                // needs at least one accepted package. Otherwise it needs no
                                // waiting package: with 3 packages and 1 still waiting the button
                                // stays disabled with a hint, and it becomes enabled once that one
                                // is accepted.
                                features == null || features.partialAcceptance ->
                                    when {
                                        getAcceptedPackages().isEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = false,
                                                    message = R.string.supply_dialog_item_barcode_refund_title,
                                                    prevEnabled = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = true,
                                                    prevEnabled = false,
                                                ),
                                            )
                                    }

                                else ->
                                    when {
                                        getWaitingPackages().isNotEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = false,
                                                    message = R.string.supply_dialog_item_barcode_refund_title,
                                                    prevEnabled = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = true,
                                                    prevEnabled = false,
                                                ),
                                            )
                                    }
                            }
                        }

                        SupplyFragmentState.FragmentName.SUPPLY_FINISHED ->
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = false),
                            )

                        else -> Unit
                    }
                }

                else ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = false),
                    )
            }
        }
    }

    private fun updateButtonStateForPackagesSupply(): Unit {
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START, prevEnabled = false),
                    )

                SupplyTaskStatus.PROCESSING -> {
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT -> {
                            when {
                                // Same rules as refunds, with the plain start and finish types and
                                // a different hint. Partial or missing features need one accepted
                                // package; strict features need no waiting package.
                                features == null || features.partialAcceptance ->
                                    when {
                                        getAcceptedPackages().isEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = false,
                                                    message = R.string.supply_dialog_item_barcode_title,
                                                    prevEnabled = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = true,
                                                    prevEnabled = false,
                                                ),
                                            )
                                    }

                                else ->
                                    when {
                                        getWaitingPackages().isNotEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = false,
                                                    message = R.string.supply_dialog_item_barcode_title,
                                                    prevEnabled = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = true,
                                                    prevEnabled = false,
                                                ),
                                            )
                                    }
                            }
                        }

                        SupplyFragmentState.FragmentName.SUPPLY_FINISHED ->
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = false),
                            )

                        else -> Unit
                    }
                }

                else ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = false),
                    )
            }
        }
    }

    /**
     * Выставление состояния кнопки для поставки товаров в зависимости от статуса [поставки][SupplyTask]
     * и текущего фрагмента
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun updateButtonStateForProductsSupply(): Unit {
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                // Unlike the other supply types, PENDING_FOR_INVOICE also counts as not started
                // here.
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.PENDING_FOR_INVOICE,
                SupplyTaskStatus.READY_FOR_ACCEPTANCE,
                -> {
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START, prevEnabled = false),
                    )
                }

                SupplyTaskStatus.PROCESSING -> {
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT -> {
                            when {
                                // An electronic-document supply always gets its own finish button,
                                // before any count is checked.
                                isElectronicDocumentSupply() -> buttonState.postValue(
                                    SupplyButtonState(SupplyButtonType.SUPPLY_EDO_FINISH, prevEnabled = false),
                                )

                                // Завершение возможно, если принят хотя бы один товар
                                getAcceptedProducts().isEmpty() -> {
                                    buttonState.postValue(
                                        SupplyButtonState(
                                            SupplyButtonType.SUPPLY_FINISH,
                                            enabled = false,
                                            message = R.string.supply_snackbar_accept_required,
                                            prevEnabled = false,
                                        ),
                                    )
                                }

                                // Нет брака, можно сразу завершить
                                !fromDistributionCenter && getDefectsProducts().isEmpty() -> {
                                    // With no defects and not from a distribution center, waiting
                                    // products block finishing only when features forbid partial
                                    // acceptance; null features allow it. For example, two
                                    // accepted and one waiting product with partialAcceptance
                                    // false give a disabled button with a hint.
                                    when {
                                        // Непринятое возможно
                                        getWaitingProducts().isNotEmpty() -> {
                                            when {
                                                features != null && !features.partialAcceptance -> {
                                                    buttonState.postValue(
                                                        SupplyButtonState(
                                                            SupplyButtonType.SUPPLY_FINISH,
                                                            enabled = false,
                                                            message = R.string.supply_snackbar_accept_required_items,
                                                            prevEnabled = false,
                                                        ),
                                                    )
                                                }

                                                else -> buttonState.postValue(
                                                    SupplyButtonState(
                                                        SupplyButtonType.SUPPLY_FINISH,
                                                        prevEnabled = false,
                                                    ),
                                                )
                                            }
                                        }

                                        else -> buttonState.postValue(
                                            SupplyButtonState(SupplyButtonType.SUPPLY_FINISH, prevEnabled = false),
                                        )
                                    }
                                }

                                // Reached when defects exist or the supply comes from a
                                // distribution center. If features switch the defect step off,
                                // finishing is offered directly; otherwise the defects button
                                // leads there.
                                features != null && !features.defect -> buttonState.postValue(
                                    SupplyButtonState(SupplyButtonType.SUPPLY_FINISH, prevEnabled = false),
                                )

                                // Выбрали брак, можно перейти на дефекты
                                else -> buttonState.postValue(
                                    SupplyButtonState(SupplyButtonType.SUPPLY_DEFECTS, prevEnabled = false),
                                )
                            }
                        }

                        // Only EDI documents get a button here, enabled once at least one reason
                        // is selected in the saved defects form. Without EDI the previous button
                        // state stays.
                        SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_REASON -> {
                            when {
                                documents.useEDI -> {
                                    buttonState.postValue(
                                        SupplyButtonState(
                                            type = SupplyButtonType.SUPPLY_FINISH,
                                            enabled = defectsForm.value?.defects?.firstOrNull { item -> item.selected } != null,
                                            message = R.string.supply_snackbar_defects_required,
                                            prevEnabled = true,
                                        ),
                                    )
                                }
                            }
                        }

                        SupplyFragmentState.FragmentName.SUPPLY_DEFECTS -> {
                            // Defects count as present when the saved form has defect products or
                            // any product's defects are already reviewed. In that case finishing
                            // is offered; otherwise only EDI documents get a skip button.
                            val defectsExist =
                                defectsForm.value?.hasDefectProducts() == true ||
                                    products.any { product -> product.defectsAreReviewed() }
                            when {
                                defectsExist -> {
                                    buttonState.postValue(
                                        SupplyButtonState(SupplyButtonType.SUPPLY_FINISH, prevEnabled = true),
                                    )
                                }

                                else -> {
                                    when {
                                        documents.useEDI ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_DEFECTS_SKIP,
                                                    prevEnabled = true,
                                                ),
                                            )
                                    }
                                }
                            }
                        }

                        SupplyFragmentState.FragmentName.SUPPLY_FINISHED -> {
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = true),
                            )
                        }

                        SupplyFragmentState.FragmentName.SUPPLY_DISCREPANCY -> {
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_EDO_DISCREPANCY, prevEnabled = true),
                            )
                        }

                        else -> Unit
                    }
                }

                else -> buttonState.postValue(
                    SupplyButtonState(SupplyButtonType.SUPPLY_DONE, prevEnabled = false),
                )
            }
        }
    }

    // Starts the task on the server. On success it stores the task and posts a fullscreen ready
    // state. DOCUMENT_NOT_READY leads to a pause and another attempt; any other error goes to
    // handleSupplyTaskError.
    private suspend fun restartSupplyTaskTimer(task: SupplyTask) {
        val response =
            postSupplyTaskStartUseCase.get().execute(
                PostSupplyTaskStartUseCase.RequestValues(
                    task.supplyInfo.taskId,
                ),
            )
        when (response) {
            is Response.Success -> {
                updateSupplyTask(response.data)
                postFragmentState(SupplyFragmentState.FragmentName.LOADING_READY, isFullscreen = true)
            }

            is Response.Error -> {
                // Документ ещё не готов: повторяем запрос через 10 секунд
                if (ApiException.isValidCode(
                        response.exception.message,
                        ApiException.ApiCodeError.DOCUMENT_NOT_READY,
                    )
                ) {
                    // Each retry is a nested call that waits inside the same coroutine, and
                    // retries continue for as long as the server answers DOCUMENT_NOT_READY.
                    // Cancelling the job ends the loop at the delay.
                    delay(TimeUnit.SECONDS.toMillis(10))
                    restartSupplyTaskTimer(task)
                } else {
                    handleSupplyTaskError(response.exception)
                }
            }
            else -> {}
        }
    }

    // use cases

    private fun updateFragmentState() {
        // Maps the task status to what is shown after each update. Finished statuses open a finish
        // dialog, not-started ones the main list, PROCESSING restores the fragment held in
        // taskState, NEEDS_INVESTIGATION shows a failure screen and CANCELED a dialog. Other
        // statuses change nothing.
        supplyTask.value?.let { data ->
            when (data.supplyInfo.status) {
                SupplyTaskStatus.ACCEPTED,
                SupplyTaskStatus.COMPLETED,
                SupplyTaskStatus.EXPORTING -> {
                    // When the attachments dialog is needed, no finish dialog is posted here;
                    // onFinishProductsSupplyClicked posts the no-documents dialog in that case.
                    if(!checkIsNeedToShowAttachmentsDialog()) {
                        var dialogName = SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED
                        // The defects variant of the dialog needs both a defect product in the
                        // task and the draft flag.
                        if (data.hasDefectProductInTask()
                            && newDefectDraftFlowFeatureFlagIsEnabled)
                            dialogName =SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED_WITH_DEFECTS

                        val args = Bundle().apply {
                            putBoolean("arg.ARG_SUPPLY_FROM_DC_FLAG", data.fromDistributionCenter)
                            putBoolean("arg.ARG_SUPPLY_TTN_PHOTO_ENABLED_FLAG",isTTNPhotoFeatureFlagIsEnabled )
                            // The type travels as its ordinal, so the receiver must map it back
                            // through the same enum order; reordering SupplyTaskType changes what
                            // it reads.
                            putInt("arg.ARG_SUPPLY_TYPE_FLAG", data.supplyInfo.type.ordinal)
                        }
                        postDialogState(
                                SupplyDialogState(
                                        dialog = dialogName,
                                        arguments = args
                                )
                        )
                    }
                }
                SupplyTaskStatus.CREATED,
                SupplyTaskStatus.SUSPENDED,
                SupplyTaskStatus.PENDING_FOR_INVOICE,
                SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                    // Each update in these statuses posts the main fragment again, and for an
                    // electronic-document supply the notification dialog again too.
                    postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT)
                    // if ED supply
                    if (data.isElectronicDocumentSupply()) {
                        postDialogState(
                            SupplyDialogState(
                                dialog = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_NOTIFICATION
                            )
                        )
                    }
                }
                SupplyTaskStatus.PROCESSING -> {
                    // there is taskState reference to concrete fragment
                    taskState?.let {
                        // Without a taskState nothing is posted.
                        postFragmentState(it.fragmentName)
                    }
                }
                SupplyTaskStatus.NEEDS_INVESTIGATION -> {
                    // NEEDS_INVESTIGATION is shown as a fullscreen failure, with the status name
                    // as the error message.
                    val args = Bundle().apply {
                        putString(
                            "params_supply_task_id",
                            taskId
                        )
                        putString(
                            "params_supply_error_msg",
                            data.supplyInfo.status.name
                        )
                    }
                    postFragmentState(
                        SupplyFragmentState.FragmentName.LOADING_FAILED,
                        args,
                        true
                    )
                }
                SupplyTaskStatus.CANCELED -> {
                    // The cancel dialog is told whether this was an electronic-document supply.
                    val isElectronicDocumentSupply =
                        data.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT
                    postDialogState(
                        SupplyDialogState(
                            dialog = SupplyDialogState.DialogName.DIALOG_SUPPLY_CANCELED,
                            arguments = bundleOf(Pair("param_supply_search_source", isElectronicDocumentSupply))
                        )
                    )
                }
                else -> {
                    // no state
                }
            }
        }
    }

    // Replays every stored product and quantity into the saved defects form. Each call launches
    // its own update and recomputes the button.
    private fun updateNotAcceptedSupplyDefectsQuantity(){
        quantityDefectProduct.value?.let {defectProductsMap ->
            defectProductsMap.forEach {
                updateSupplyDefectsQuantity(it.key, it.value)
            }
        }
    }

    // Gives every product without a selection the index of its first part, or 0 when it has no
    // parts, and keeps existing selections. This runs on every task update, for piece products as
    // well.
    private fun updateSelectedPartForWeightProduct(){
        supplyTask.value?.products?.forEach { productRecord ->
            if (!selectedWeightPart.hasSelectedPartInProduct(productRecord)){
                selectedWeightPart.addSelectedPart(productRecord.productInfo.productId, productRecord.parts.firstOrNull()?.partIndex ?: 0)
            }
        }
    }

    // Rejects zero or negative weights with a snackbar. Otherwise it adds the weight to the
    // in-progress form, copies the form's resulting defect quantity onto that product in the form,
    // and posts the same form object again so observers refresh.
    fun addWeightInDefectForm(productId: String, value: BigDecimal) {
        if (!isValidWeightItemQuantity(value)) return
        supplyTask.value?.let { supply ->
            defectFormInProgress.value?.let { form ->
                form.addWeightDefect(productId, value)
                supply.products.find { it.productInfo.productId == productId }?.let {
                    onChangeDefectQuantity(form.getDefectQuantity(productId), it)
                }
                defectFormInProgress.postValue(form)
            }
        }
    }

    // Appends a scanned weight to the selected part of a product record. The part is changed in
    // place on the task object, then updateSupplyTask republishes that same task so screens and
    // button refresh. If no part has the selected index, nothing changes and nothing is
    // republished.
    fun addWeightInProductRecord(productId: String, value: BigDecimal) {
        if (!isValidWeightItemQuantity(value)) return
        supplyTask.value?.let { task ->
            val product = task.products.find { it.productInfo.productId == productId }
            product?.let { record ->
                if (selectedWeightPart.getItem(record.productInfo.productId) == null){
                    selectedWeightPart.addSelectedPart(productId)
                }
                record.parts
                    .find { it.partIndex == selectedWeightPart.getItem(productId) }
                    ?.let { productPart ->
                        productPart.inProgressWeights = productPart.inProgressWeights.toMutableList().apply {
                            // The list is copied before adding, so the part receives a new list
                            // rather than a change to its old one; the in-progress quantity is
                            // then recomputed from the weights.
                            add(value)
                        }.toList()
                        productPart.sumWeightsToInProgressQuantity()
                        updateSupplyTask(task)
                    }
            }
        }
    }

    // Cancels a package's acceptance on the server and stores the returned task, with no progress
    // indicator.
    fun cancelPackageAccepting(supplyPackage: SupplyPackage) = launchSilent(coroutineContext, job) {
        supplyTask.value?.let { task ->
                when (val result = postSupplyPackageCancelUseCase.get().execute(PostSupplyPackageCancelUseCase.RequestValues(task.supplyInfo.taskId, supplyPackage))) {
                    is Response.Success -> {
                        updateSupplyTask(result.data)
                    }
                    is Response.Error -> {
                        handleSupplyTaskError(result.exception)
                    }
                    else -> {}
                }
        }
    }

    // Same as cancelPackageAccepting, but sends only the container id.
    fun cancelPackageContainerAccepting(packageContainer: SupplyPackageContainer) = launchSilent(coroutineContext, job) {
        supplyTask.value?.let { task ->
            when (val result = postSupplyContainerCancelUseCase.get().execute(PostSupplyPackageContainersCancelUseCase.RequestValues(task.supplyInfo.taskId, packageContainer.packageContainerId))) {
                is Response.Success -> {
                    updateSupplyTask(result.data)
                }
                is Response.Error -> {
                    handleSupplyTaskError(result.exception)
                }
                else -> {}
            }
        }
    }

    // With the TTN flag on and no attachments (or no task), documents are requested before
    // signing; otherwise the accept-and-sign dialog opens.
    fun completeEdoSupply() {
        if (isTTNPhotoFeatureFlagIsEnabled && supplyTask.value?.attachments.isNullOrEmpty()) {
            postDialogState(
                state = SupplyDialogState(
                    dialog = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_ADD_DOCS
                )
            )
        } else {
            postDialogState(
                state = SupplyDialogState(
                    dialog = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_ACCEPT_AND_SIGN
                )
            )
        }
    }

    // Builds the weight map for the defects form from KILOGRAM products with a defected quantity
    // above zero, each mapped to a one-element list holding that quantity. Product A at 1.2 kg and
    // product B at 0 kg give {A: [1.2]}. A repeated product id keeps the last value.
    fun createSupplyDefectWeightItems(defectProducts: List<ProductRecord>): HashMap<String, ArrayList<BigDecimal>> =
        hashMapOf<String, ArrayList<BigDecimal>>().apply {
            defectProducts.forEach {
                if (it.productInfo.unitCode == QuantityUnit.KILOGRAM &&
                    it.withDefectedQuantity > BigDecimal.ZERO) {
                  put(it.productInfo.productId, arrayListOf(it.withDefectedQuantity))
                }
            }
        }

    // Rebuilds both defect forms from a task. It loads the reason dictionary on first use and
    // marks each reason checked when any product's defect id matches it. The same form object is
    // posted to defectsForm and to defectFormInProgress, so until either is replaced, changes made
    // through one are visible through the other.
    fun createSupplyDefectsForm(task: SupplyTask) = launchSilent(coroutineContext, job) {
        //заранее загружаем перечень возможных причин брака
        if (defectsDictionary == null) {
            val defectsResponse = getDefectsDictionaryUseCase.get().execute(EmptyRequestValues.NO_VALUES)
            when (defectsResponse) {
                is Response.Success -> {
                    defectsDictionary = defectsResponse.data
                }
                is Response.Error -> {
                    defectsDictionary = DefectsDictionary(emptyList())
                    snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG)))
                }
                else -> {}
            }

        }
        // опредляем список причин брака
        val defectProducts = task.getDefectsProducts()
        // A new list, so products added to the form do not land in the list returned by the task.
        val newDefects = ArrayList(defectProducts)
        val reasons = defectsDictionary?.reasons
        val availableDefectReasons = if (reasons == null) {
            emptyList()
        } else {
            reasons.map { reason ->
                var isChecked = false
                task.products.let { products ->
                    if (products.isNotEmpty()) {
                        // Stops at the first product whose defect id equals the reason id. With
                        // reasons 1 and 2 and one product defective for reason 2, only reason 2 is
                        // checked.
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
            products = newDefects,
            defects =  availableDefectReasons,
            weightProducts = defectsWeightItems
        ).let { form ->
            defectsForm.postValue(form)
            defectFormInProgress.postValue(form)
        }
    }

    // Characters 0 and 1 of the barcode; a barcode shorter than 2 characters is logged and gives
    // an empty string.
    fun getBarcodePrefix(barcode: String) =
        try { barcode.substring(0, 2) } catch (e: Exception) { Log.ec(e); "" }

    // Characters 2 to 6, so "2212345012347" gives "12345"; shorter barcodes give an empty string.
    fun getBarcodeProductCode(barcode: String) =
        try { barcode.substring(2, 7) } catch (e: Exception) { Log.ec(e); "" }

    // Characters 7 to 11, read as a number and divided by 1000. "2212345012347" gives "01234", so
    // the result is "1.234". A short barcode or non-digit characters give an empty string.
    fun getBarcodeWeight(barcode: String) =
        try { BigDecimal(barcode.substring(7, 12)).divide(BigDecimal(1000)).toString() }
        catch (e: Exception) { Log.ec(e); "" }


    // After a new part is created for a KILOGRAM product, the last part's index becomes the
    // selection, so later scanned weights go to that part. Piece products are left alone, and a
    // product without parts gets index 0.
    fun handleCreateGoodsPartResponse(productRecord: ProductRecord) {
        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            val productId = productRecord.productInfo.productId
            val nextPartIndex = productRecord.parts.lastOrNull()?.partIndex ?: 0
            selectedWeightPart.addSelectedPart(productId, nextPartIndex)
        }
    }

    // Handles a product picked in search. Only DOCUMENT_1C tasks accept it: a product already in
    // the task is routed to its screen, a new one is fetched and routed when excess is allowed,
    // and anything else shows not found. Every other supply type, electronic documents included,
    // shows not found.
    fun handleSelectedProduct(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        supplyTask.value?.let { task ->
            when (task.supplyInfo.type) {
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
                            SnackbarState(event = SnackbarState.SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND),
                        )
                    }
                }
                else -> postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND),
                )
            }
        }
    }

    // Shared handler for failed requests: it hides progress, then the first matching case wins.
    // Overflow needs both the OverflowApiException class and the ITEM_INCREMENT_OVERFLOW code.
    // CriticalApiException is checked after the codes, so one carrying a listed code gets that
    // code's dialog or snackbar instead of a reload.
    fun handleSupplyTaskError(e: Exception) {
        progressVisibility.postValue(false)
        when {
            e is NoActiveShiftApiException ->
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, null, true)
            e is OverflowApiException
                && ApiException.isValidCode(e.message, ApiCodeError.ITEM_INCREMENT_OVERFLOW) ->
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ACCEPT_QUANTITY_OVERFLOW),
                )
            ApiException.isValidCode(e.message, ApiCodeError.UNEXPECTED_PACKAGE_ID) || ApiException.isValidCode(e.message, ApiCodeError.UNEXPECTED_PACKAGE_CONTAINER_ID) ->
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_PACKAGE_UNKNOWN),
                )
            ApiException.isValidCode(e.message, ApiCodeError.UNSUPPORTED_PRODUCT) ->
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.UNSUPPORTED_PRODUCT),
                )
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
            // DOCUMENT_NOT_READY shows nothing; the only effect is that progress has been hidden.
            ApiException.isValidCode(e.message, ApiCodeError.DOCUMENT_NOT_READY) -> {}
            ApiException.isValidCode(e.message, ApiCodeError.TASK_MUST_BE_RUNNING) ->
                postDialogState(
                    SupplyDialogState(DialogName.DIALOG_SUPPLY_SUSPENDED)
                )
            ApiException.isValidCode(e.message, ApiCodeError.USER_CANT_SIGN_SUPPLY) ->
                postDialogState(
                    SupplyDialogState(DialogName.DIALOG_SUPPLY_EDO_CANT_SIGN)
                )
            // A critical error reloads the whole task through updateData and also shows the
            // snackbar.
            e is CriticalApiException -> {
                //при критических ошибках заново загружаем таск и перезаполняем по нему экран
                updateData()
                postException(e)
            }
            else ->
                postException(e)
        }
    }

    // For example, 0 and -0.5 are rejected with a snackbar, while 0.001 passes.
    fun isValidWeightItemQuantity(value: BigDecimal): Boolean {
        if (value <= BigDecimal.ZERO) {
            snackbarContent.postValue(
                Event(
                    SnackbarState(event = SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ADD_ZERO_WEIGHT),
                ),
            )
            return false
        }
        return true
    }

    // The defect form being edited. onChangeDefectQuantity, onChangeDefectReason and the weight
    // methods change it in place, and createSupplyDefectsForm sets it to the same object as
    // defectsForm.
    internal val defectFormInProgress = MutableLiveData<SupplyTaskDefectsForm>()
    // Carries the id of a free parcel-placement task, or an empty string when there is none or the
    // request fails.
    val openParcelPlacementTaskEvent = EventLiveData<String>()

    // A task counts as free when it has no responsible and its status is NEW; the first such task
    // in the returned order is used.
    fun loadAndOpenFreeParcelPlacementTask() = launchSilent(coroutineContext, job) {

        progressVisibility.postValue(true)

        val data = getParcelPlacementTasksUseCase.get().execute(EmptyRequestValues())

        progressVisibility.postValue(false)

        if(data is Response.Success) {
            openParcelPlacementTaskEvent.postValue(data.data.firstOrNull {
                it.responsible == null && it.status == ParcelPlacementTaskStatus.NEW
            }?.taskId ?: "")
        } else {
            openParcelPlacementTaskEvent.postValue("")
        }
    }

    // Marks a box as accepted on the server by its number; box scans on the supply screen end
    // here.
    fun onAcceptBoxInfoClicked(boxInfo: SupplyBoxInfo) = launchSilent(coroutineContext, job) {

        val task = supplyTask.value ?: return@launchSilent

        progressVisibility.postValue(true)

        val response = postBoxInfoAcceptedUseCase.get().execute(
            PostBoxInfoAcceptedUseCase
                .RequestValues(task.supplyInfo.taskId, boxInfo.number)
        )

        if (response is Response.Success) {
            progressVisibility.postValue(false)
            updateSupplyTask(response.data)
        } else if (response is Response.Error) {
            handleSupplyTaskError(response.exception)
        }
    }

    // Saves the in-progress part quantities first and waits for that with join, whatever the
    // outcome, and only then accepts the record, so the accept request follows the saved
    // quantities. On success it tracks the submit, shows the accepted overlay, rebuilds the defect
    // forms and stores the returned task.
    fun onAcceptGoodsRecordClicked(
        productRecord: ProductRecord,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        handleProgressQuantity: HashMap<Int, BigDecimal>,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>
    ) = launchSilent(coroutineContext, job) {

        updateGoodsPartQuantity(
            productRecord,
            handleProgressQuantity,
            handleProgressWeight
        ).join()

        // Read again after the join, because the save may have replaced the task.
        val task = supplyTask.value ?: return@launchSilent

        progressVisibility.postValue(true)

        val response = postProductRecordAcceptUseCase.get().execute(
            PostProductRecordAcceptUseCase
                .RequestValues(task.supplyInfo.taskId, productRecord.productInfo.productId)
        )

        if (response is Response.Success) {
            analyticEventsProcessor.get()
                .trackSubmitProductEvent(
                    productInteractionSource,
                    task.supplyInfo.taskId,
                    productRecord.productInfo.productId
                )
            postFragmentState(SupplyFragmentState.FragmentName.PRODUCT_RECORD_ACCEPTED, isFullscreen = true)
            progressVisibility.postValue(false)
            createSupplyDefectsForm(response.data)
            updateSupplyTask(response.data)
        } else if (response is Response.Error) {
            handleSupplyTaskError(response.exception)
        }
    }

    // Accepts an oversize item through the product-record endpoint, using its product id as text.
    // Unlike a product record, it sends no analytics event.
    fun onAcceptOversizeRecordClicked(oversize: SupplyOversize) = launchSilent(coroutineContext, job) {

        val task = supplyTask.value ?: return@launchSilent

        progressVisibility.postValue(true)

        val response = postProductRecordAcceptUseCase.get().execute(
            PostProductRecordAcceptUseCase
                .RequestValues(task.supplyInfo.taskId, oversize.productId.toString())
        )

        if (response is Response.Success) {
            postFragmentState(SupplyFragmentState.FragmentName.PRODUCT_RECORD_ACCEPTED, isFullscreen = true)
            progressVisibility.postValue(false)
            createSupplyDefectsForm(response.data)
            updateSupplyTask(response.data)
        } else if (response is Response.Error) {
            handleSupplyTaskError(response.exception)
        }
    }

    // Changes only the in-progress form and posts nothing; callers publish it. A product not yet
    // in the form is added as the passed record itself, with its defected quantity overwritten;
    // otherwise the form's own record is updated.
    fun onChangeDefectQuantity(quantity: BigDecimal, productRecord: ProductRecord) {
            val defectForm = defectFormInProgress.value ?: return
        if (defectForm.products.none {
                it.productInfo.productId == productRecord.productInfo.productId
            }) {
            productRecord.withDefectedQuantity = quantity
            defectForm.products.add(productRecord)
        } else {
            defectForm.products.first {
                it.productInfo.productId == productRecord.productInfo.productId
            }.withDefectedQuantity = quantity
        }
    }

    // Same pattern for the reason. A new product is added with the chosen reason's description and
    // id as its defect, and an existing one has its defect replaced. Nothing is posted.
    fun onChangeDefectReason(reason: AvailableDefectReason, productRecord: ProductRecord) {

        val defectForm = defectFormInProgress.value ?: return

        if (defectForm.products.none {
                it.productInfo.productId == productRecord.productInfo.productId
            }) {
            productRecord.defect = ProductRecordDefect(reason.defectReason.description,
                reason.defectReason.id)
            defectForm.products.add(productRecord)
        } else {
            defectForm.products.first {
                it.productInfo.productId == productRecord.productInfo.productId
            }.apply {
                defect = ProductRecordDefect(reason.defectReason.description,
                    reason.defectReason.id)
            }
        }
    }

    // Chooses the confirmation step for finishing by supply type. Electronic documents skip the
    // dialog and go to the discrepancy screen or to completeEdoSupply.
    fun onCheckFinishSupplyClicked() {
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
                    val waitingPackageRefund = getWaitingPackageRefund(task.packages)
                    // The count of packages still waiting for refund is passed only when it is
                    // above zero.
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
                    // A 1C supply asks for documents only when it has no attachments, the TTN flag
                    // is on and its supply type is UNKNOWN; every other case gets the
                    // have-documents dialog.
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
                    // With an invoice discrepancy the discrepancy screen opens, and the button is
                    // recomputed for it at once.
                    if (task.hasInvoiceDiscrepancy) {
                        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_DISCREPANCY)
                        updateButtonState()
                    } else {
                        completeEdoSupply()
                    }
                }
                else -> {
                    postDialogState(
                        SupplyDialogState(SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PRODUCTS_HAVE_DOCS)
                    )
                }
            }
        }
    }

    // Opens the weight entry screen as a fullscreen state. The result state travels as its enum
    // name, so the receiver must convert it back by name.
    fun onClickAddProductWithoutBarcode(
        productRecord: ProductRecord,
        resultState: GoodsWeightRecordFragmentResultState
    ) {
        postFragmentState(
            SupplyFragmentState.FragmentName.PRODUCT_RECORD_WEIGHT_QUANTITY,
            Bundle().apply {
                putString("param_supply_add_weight_to_part", productRecord.productInfo.productId)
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

    // An empty form shows a unit-specific snackbar, one for KILOGRAM and one for pieces. With no
    // product id, or a product missing from the task, nothing is shown. A filled form is passed on
    // to onPostSupplyProductDefect.
    fun onClickCommitSupplyProductDefect(
        isFormEmpty: Boolean,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        productId: String?
    ) {
        if (isFormEmpty) {
            if (productId != null) {
                getProductUnitCode(productId)?.let { unitCode ->
                    val event: SnackbarState.SnackbarEvent? = when (unitCode) {
                        QuantityUnit.KILOGRAM -> SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_KILOGRAM
                        else -> SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_PIECE
                    }
                    event?.let { postSnackbarState(SnackbarState(event = it)) }
                }
            }
        } else {
            onPostSupplyProductDefect(productId, productInteractionSource)
        }
    }

    // Removes the product's defect through onDeleteSupplyProductDefect; without a loaded task
    // nothing happens.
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

    // Saves the in-progress quantities, waits for that, then adds a new part. On success it
    // rebuilds the defect forms, selects the new part for KILOGRAM products and stores the
    // returned task.
    fun onCreateGoodsPart(
        productRecord: ProductRecord,
        handleProgressQuantity: HashMap<Int, BigDecimal>?,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>?
    ) = launchSilent(coroutineContext, job) {
        updateGoodsPartQuantity(productRecord, handleProgressQuantity, handleProgressWeight).join()
        val supplyTask = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val response = postProductRecordPartAddUseCase.get().execute(
            PostProductRecordPartAddUseCase.RequestValues(
                supplyTask.supplyInfo.taskId,
                productRecord.productInfo.productId
            )
        )

        // Matching Success<*> is why the data is cast to SupplyTask below.
        when (response) {
            is Response.Success<*> -> {
                progressVisibility.postValue(false)
                createSupplyDefectsForm(response.data as SupplyTask)
                (response.data as SupplyTask).products
                    .find { it.productInfo.productId == productRecord.productInfo.productId }
                    ?.let { handleCreateGoodsPartResponse(it) }
                updateSupplyTask(response.data as SupplyTask)
            }
            is Response.Error -> {
                handleSupplyTaskError(response.exception)
            }
            else -> {}
        }
    }

    // Deletes a part of a product record. If the deleted part was the selected one, the other
    // parts are selected first. The in-progress quantities are then saved and awaited, and the
    // delete request is sent with the part index.
    fun onDeleteGoodsPartClicked(
        productRecord: ProductRecord,
        partIndex: Int,
        handleProgressQuantity: HashMap<Int, BigDecimal>?,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>?
    ) = launchSilent(coroutineContext, job) {
        // если удаляется выбранная часть, выбираем все остальные части товара
        selectedWeightPart
            .getItem(productRecord.productInfo.productId)
            ?.takeIf { lastPartIndex ->
                partIndex == lastPartIndex
            }
            ?.let {
                // The other parts go to addSelectedPart in their list order, skipping the deleted
                // index.
                for (part in productRecord.parts) {
                    if (part.partIndex != partIndex) {
                        selectedWeightPart.addSelectedPart(
                            productRecord.productInfo.productId,
                            part.partIndex
                        )
                    }
                }
            }
        updateGoodsPartQuantity(productRecord, handleProgressQuantity, handleProgressWeight).join()
        val supplyTask = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val response = postProductRecordPartDeleteUseCase.get().execute(
            PostProductRecordPartDeleteUseCase.RequestValues(
                supplyTask.supplyInfo.taskId,
                productRecord.productInfo.productId,
                partIndex
            )
        )

        when (response) {
            is Response.Success<*> -> {
                progressVisibility.postValue(false)
                createSupplyDefectsForm(response.data as SupplyTask)
                updateSupplyTask(response.data as SupplyTask)
            }
            is Response.Error -> {
                handleSupplyTaskError(response.exception)
            }
            else -> {}
        }
    }

    // Finishes a boxes supply and stores the returned task; updateSupplyTask then shows the finish
    // dialog for the new status.
    fun onFinishBoxesSupplyClicked(
    ) = launchSilent(coroutineContext, job) {
        val supplyTask = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val response = postSupplyTaskFinishUseCase.get().execute(
            PostSupplyTaskFinishUseCase.RequestValues(
                supplyTask.supplyInfo.taskId
            )
        )

        when (response) {
            is Response.Success<*> -> {
                progressVisibility.postValue(false)
                updateSupplyTask(response.data as SupplyTask)
            }
            is Response.Error -> {
                handleSupplyTaskError(response.exception)
            }
            else -> {}
        }
    }

    // Same finish request, for package supplies.
    fun onFinishPackageSupplyClicked() = launchSilent(coroutineContext, job) {
        val supplyTaskValue = supplyTask.value ?: return@launchSilent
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

    // Same finish request, for product supplies, with an extra step after the task is stored.
    fun onFinishProductsSupplyClicked() = launchSilent(coroutineContext, job) {
        val supplyTaskValue = supplyTask.value ?: return@launchSilent
        progressVisibility.postValue(true)

        val result = postSupplyTaskFinishUseCase.get().execute(
            PostSupplyTaskFinishUseCase.RequestValues(supplyTaskValue.supplyInfo.taskId)
        )

        if (result is Response.Success) {
            progressVisibility.postValue(false)
            updateSupplyTask(result.data)
            // Covers the case that updateFragmentState skips: when attachments are needed it
            // suppresses the finish dialog, and this no-documents dialog is shown instead.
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

    // Opens the defect editor for a product. The add-product event is tracked first, so it is sent
    // even when defects turn out not to be editable. Non-editable defects stop here with a
    // snackbar. Otherwise the draft flow receives the whole task in its arguments, and the legacy
    // flow receives the product id, the source and the ProductInfo.
    fun onOpenSupplyProductDefect(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        productInfo: ProductInfo?
    ) {
        taskId?.let {
            analyticEventsProcessor.get().trackAddProductEvent(productInteractionSource, it, productId)
        }

        val task = supplyTask.value ?: return

        if (task.features?.defectsAreEditable == false) {
            snackbarContent.postValue(
                Event(SnackbarState(null, SnackbarState.SnackbarEvent.SUPPLY_DEFECTS_ARE_NOT_EDITABLE))
            )
            return
        }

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

    // Tapping a package never accepts it. On someone else's task nothing happens. A package with
    // an unreadable barcode raises the refund dialog event. Any other tap only asks for the
    // barcode to be scanned, with wording chosen by refund or regular supply.
    fun onPackageAcceptClicked(supplyPackage: SupplyPackage? = null) {
        val supplyTaskValue = supplyTask.value ?: return

        if (!supplyTaskValue.isCurrentUserTask(account)) return
        if (supplyPackage != null && supplyPackage.barcodeIsUnreadable) {
            showRefundDialogEvent.postValue(supplyPackage)
            return
        }

        postSnackbarState(
            SnackbarState(
                null,
                if (supplyTaskValue.supplyInfo.type == SupplyTaskType.PACKAGES_REFUND) SnackbarState.SnackbarEvent.NEED_SCAN_PACKAGE_BARCODE_FOR_REFUND
                else SnackbarState.SnackbarEvent.NEED_SCAN_PACKAGE_BARCODE_FOR_START
            )
        )
    }

    // Cancels a product record on the server, with no progress shown. On success it rebuilds the
    // defect forms, stores the task and shows a confirmation snackbar.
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

    // Cancels the electronic-document supply and stores the returned task; if that task is
    // CANCELED, updateFragmentState shows the canceled dialog.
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

    // Accepts a scanned package on the server and stores the returned task, with no progress
    // indicator.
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

    // Only posts a confirmation dialog carrying the package; no request is sent here.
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

    // Dialog requests, each wrapped in a new Event.
    val dialogState: MutableLiveData<Event<SupplyDialogState>> = MutableLiveData()

    // Starts false and is set around most requests. onSupplyDefectsClicked reads it to ignore taps
    // while a request is running.
    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData(false)

    /**  Регистрация поддона */
    fun onPostSupplyPackageContainerAccept(packageContainer: SupplyPackageContainer) = launchSilent(
        coroutineContext,
        job
    ) {
        // Accepts a container by id and stores the returned task, with no progress indicator.
        val currentSupplyTask = supplyTask.value ?: return@launchSilent

        when (
            val result = postSupplyContainerAcceptUseCase.get().execute(
                PostSupplyPackageContainersAcceptUseCase.RequestValues(
                    taskId = currentSupplyTask.supplyInfo.taskId,
                    packageContainerId = packageContainer.packageContainerId,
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
        // The container is passed under the same "arg.ARG_SUPPLY_PACKAGE" key that packages use.
        dialogState.postValue(
            Event(
                SupplyDialogState(
                    dialog = SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_CONTAINER_ACCEPTING,
                    arguments = bundleOf("arg.ARG_SUPPLY_PACKAGE" to supplyPackageContainer)
                )
            )
        )
    }

    /** Отмена приемки возврата коробки */
    fun onPostSupplyPackageRefundCancel(supplyPackage: SupplyPackage) {
        dialogState.postValue(
            Event(
                SupplyDialogState(
                    dialog = SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_REFUND_ACCEPTING,
                    arguments = bundleOf("arg.ARG_SUPPLY_PACKAGE" to supplyPackage)
                )
            )
        )
    }

    // Back navigation inside the task: the defects list and the info screen return to the supply
    // list, and the defect-reason screen returns to the defects list.
    fun onPrevFragmentClicked() {
        supplyTask.value ?: return

        // Fragment to go back to from the current one
        when (taskState?.fragmentName) {
            SupplyFragmentState.FragmentName.SUPPLY_DEFECTS -> SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT
            SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_REASON -> SupplyFragmentState.FragmentName.SUPPLY_DEFECTS
            SupplyFragmentState.FragmentName.SUPPLY_INFO -> SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT
            else -> null
        }?.let { postFragmentState(it) } ?: run {
            // Any other fragment has no back target. Debug builds throw; other builds ignore the
            // tap and only recompute the button.
            if (CommonUtils.isDebugBuildType(buildType)) {
                throw Exception("Navigation error for current Fragment state (curState = ${taskState?.fragmentName}")
            }
        }

        updateButtonState()
    }

    // Routes a product identified by barcode. Only 1C and electronic-document supplies accept it:
    // a product already in the task opens its screen, an unknown one is added when excess is
    // allowed, and otherwise an "other product" snackbar names it. All other types get that
    // snackbar too.
    fun onProductRecordInfoRecognized(productInfo: ProductRecordInfo) {
        val currentSupplyTask = supplyTask.value ?: return

        when (currentSupplyTask.supplyInfo.type) {
            SupplyTaskType.ELECTRONIC_DOCUMENT,
            SupplyTaskType.DOCUMENT_1C -> {
                val productRecord = currentSupplyTask.products.firstOrNull { it.productInfo.productId == productInfo.productId }
                if (productRecord != null) {
                    onProductRecordRecognized(
                        recognizedProductId = productRecord.productInfo.productId,
                        productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN
                    )
                } else if (currentSupplyTask.features?.excess == true) {
                    postSupplyTaskProductRecordAdd(productInfo, AnalyticEventsProcessor.ProductInteractionSource.SCAN)
                } else {
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT,
                            extra = productInfo.name
                        )
                    )
                }
            }
            else -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT,
                        extra = productInfo.name
                    )
                )
            }
        }
    }

    // Starts the task. An electronic-document supply without an invoice only gets a
    // pending-invoice dialog and no request is sent; otherwise the start request runs and the
    // returned task is stored.
    fun onStartSupplyTaskClicked() = launchSilent(
        coroutineContext,
        job
    ) {
        val currentSupplyTask = supplyTask.value ?: return@launchSilent

        if (currentSupplyTask.isElectronicDocumentSupplyAndHasNoInvoice()) {
            postDialogState(
                SupplyDialogState(
                    dialog = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_PENDING_FOR_INVOICE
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

    // Starts the task through restartSupplyTaskTimer, which keeps retrying while the document is
    // not ready.
    fun onStartSupplyTaskTimer() = launchSilent(
        coroutineContext,
        job
    ) {
        supplyTask.value?.let {
            restartSupplyTaskTimer(it)
        }
    }

    // Order matters here. Stored quantities are replayed into the saved form first, the reason
    // screen is recorded in taskState next, and the button is computed last so that it sees that
    // screen.
    fun onSupplyDefectReasonClicked() {
        updateNotAcceptedSupplyDefectsQuantity()
        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_REASON)

        updateButtonState()
    }

    // Taps are ignored while a request shows progress; otherwise the defects screen is recorded
    // and the button recomputed for it.
    fun onSupplyDefectsClicked() {
        if (progressVisibility.value == true) return

        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_DEFECTS)

        updateButtonState()
    }

    // Shown only when the flag is true. The text joins counterparty name and document number, for
    // example "Supplier, 123", and the extra is null when no task is loaded.
    fun onSupplyDocumentIncorrectScan(hasIncorrectlyScannedDocument: Boolean) {
        if (hasIncorrectlyScannedDocument) {
            val counterpartyNameAndDocumentNumber = supplyTask.value?.let {
                "${it.supplyInfo.counterpartyName}, ${it.supplyInfo.documentNumber}"
            }
            val event = SnackbarState(
                event = SnackbarState.SnackbarEvent.SUPPLY_INCORRECT_SCANNED_DOCUMENT,
                extra = counterpartyNameAndDocumentNumber
            )

            snackbarContent.postValue(Event(event))
        }
    }

    fun onSupplyInfoClicked() {
        postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_INFO, isFullscreen = true)
    }

    fun onUpdateWeightDefectForm(productRecord: ProductRecord, weight: List<BigDecimal>) {
        defectFormInProgress.value?.let {
            it.updateWeightDefect(productRecord, weight)
            defectFormInProgress.postValue(it)
        }
    }

    // Callers on the supply screens themselves pass no source; the defect screen passes its own.
    fun openProductSearch(
        source: ProductSearchFragment.SourceContext = ProductSearchFragment.SourceContext.SOURCE_SUPPLY
    ) {
        // Before the task starts, search is refused with a warning built for the supply type.
        // While processing, search opens fullscreen with the given source. Any other status does
        // nothing.
        val currentSupplyTask = supplyTask.value ?: return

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
                    isFullscreen = true,
                )
            }
            else -> Unit
        }
    }

    // Taps on a record use the TAP source.
    fun postRecordFragmentState(productRecord: ProductRecord) {
        postRecordFragmentState(
            productId = productRecord.productInfo.productId,
            productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.TAP,
        )
    }

    // Opens the oversize record fullscreen, with its product id as text.
    fun postRecordOversize(oversize: SupplyOversize) {
        postFragmentState(
            SupplyFragmentState.FragmentName.SUPPLY_OVERSIZE_RECORD,
            Bundle().apply {
                putString("param_supply_oversize_id", oversize.productId.toString())
            },
            isFullscreen = true,
        )
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    // Set by requestTask. updateData and removeUserFromTask do nothing while it is null, and the
    // analytics calls that read it skip tracking then.
    var taskId: String? = null
    // Copied from the settings on every updateData; false until then.
    var isNotForSaleLabelEnabled = false

    // Saves the in-progress quantities and waits, then sends new dates for one part together with
    // that part's value from the maps. KILOGRAM products send their weight list and others their
    // quantity; a missing entry sends an empty list or zero. For example, part 2 of a piece
    // product with {2: 5} sends quantity 5 and an empty weight list.
    fun updateGoodsPartDate(
            productRecord: ProductRecord,
            partIndex: Int,
            handleProgressQuantity: HashMap<Int, BigDecimal>?,
            handleProgressWeight: HashMap<Int, List<BigDecimal>>?,
            productionDate: Date,
            bestBeforeDate: Date
    ) = launchSilent(coroutineContext, job) {
        updateGoodsPartQuantity(productRecord, handleProgressQuantity, handleProgressWeight).join()
        val task = supplyTask.value ?: return@launchSilent

        var quantity: BigDecimal = BigDecimal.ZERO
        var weight: List<BigDecimal> = listOf()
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
                createSupplyDefectsForm(newTask)
                updateSupplyTask(newTask)
            }
            is Response.Error -> {
                handleSupplyTaskError(request.exception)
            }
            else -> {}
        }
    }

    // Loads the task for taskId. The settings request is started before the task request and
    // awaited after it.
    fun updateData() = launchSilent(coroutineContext, job) {
        val taskId = taskId ?: return@launchSilent
        progressVisibility.postValue(true)
        // Settings are loaded in parallel with the task itself
        val settingsDeferred = settingsDeferred()
        val request = getSupplyTaskUseCase.get().execute(GetSupplyTaskUseCase.RequestValues(taskId))
        val settings = settingsDeferred.await()
        // The flags are set before the result is handled, so updateSupplyTask and
        // updateFragmentState already use this load's values. Null settings turn all three off.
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
            else -> {}
        }
    }

    // Only for suspended or ready-for-acceptance tasks that already have an accepted package. The
    // dialog differs for regular and refund package supplies, and other types get none.
    fun showHasAcceptedPackagesDialog() {
        val task = supplyTask.value ?: return
        if (task.supplyInfo.status != SupplyTaskStatus.SUSPENDED &&
                task.supplyInfo.status != SupplyTaskStatus.READY_FOR_ACCEPTANCE
        ) return
        if (task.packages.any { it.isAccepted }) {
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

    // Removes the current user from the task and, on success, shows a dialog saying so.
    fun removeUserFromTask() = launchSilent(coroutineContext, job) {
        val taskId = taskId ?: return@launchSilent
        progressVisibility.postValue(true)
        val request = removeUserFromTaskUseCase.get().execute(PostRemoveUserFromTaskUseCase.RequestValues(taskId))
        progressVisibility.postValue(false)
        when(request) {
            is Response.Success -> {
                dialogState.postValue(Event(SupplyDialogState(SupplyDialogState.DialogName.DIALOG_USER_WAS_REMOVED_FROM_TASK)))
            }
            is Response.Error -> {
                handleSupplyTaskError(request.exception)
            }
            else -> {}
        }
    }

    // Asks for confirmation before the removal; the flag tells the dialog whether the task is the
    // user's own.
    fun showRemoveFromUserConfirmationDialog(isUserTask: Boolean) {
        dialogState.postValue(Event(SupplyDialogState(
                SupplyDialogState.DialogName.DIALOG_REMOVE_USER_FROM_TASK,
                bundleOf("arg.ARG_SUPPLY_IS_USER_TASK" to isUserTask)
        )))
    }

    // Records the id and starts a fresh SupplyTaskState, dropping the remembered fragment. It
    // loads nothing, so updateData has to follow.
    fun requestTask(taskId: String) {
        this.taskId = taskId
        taskState = SupplyTaskState()
    }

    // The saved defects form, as opposed to defectFormInProgress, which is the one being edited;
    // createSupplyDefectsForm sets both to the same object.
    val defectsForm = MutableLiveData<SupplyTaskDefectsForm>()

    // Sends the in-progress quantities of a record to the server: piece products send
    // handleProgressQuantity, KILOGRAM products handleProgressWeight. If the needed map is null,
    // no request is made and the job simply finishes, so callers that join carry on. On success
    // the defect forms are rebuilt and the returned task stored.
    fun updateGoodsPartQuantity(
        productRecord: ProductRecord,
        handleProgressQuantity: HashMap<Int, BigDecimal>? = null,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>? = null
    ) = launchSilent(coroutineContext, job) {
        val task = supplyTask.value ?: return@launchSilent
        val requestValues = if (productRecord.productInfo.unitCode != QuantityUnit.KILOGRAM) {
            PostProductRecordPartUpdateQuantityUseCase.RequestValues(task, productRecord, handleProgressQuantity ?: return@launchSilent)
        } else {
            PostProductRecordPartUpdateQuantityUseCase.RequestValues(
                supplyTask = task,
                productRecord = productRecord,
                handleProgressWeight = handleProgressWeight ?: return@launchSilent
            )
        }

        when (val result = postProductRecordPartUpdateQuantityUseCase.get().execute(requestValues)) {
            is Response.Success -> {
                progressVisibility.postValue(false)
                createSupplyDefectsForm(result.data)
                updateSupplyTask(result.data)
            }
            is Response.Error -> handleSupplyTaskError(result.exception)
            else -> {}
        }
    }

    // Changes the saved form in place. An existing product gets the new quantity, a new one is
    // added as a copy carrying it, and the form is marked changed. When no product in the form is
    // left above zero, every selected reason is cleared; for example, setting the only defect
    // product from 2 to 0 unchecks all reasons.
    fun updateSupplyDefectsQuantity(productRecord: ProductRecord, defectQuantity: BigDecimal) = launchSilent(coroutineContext, job) {
        val form = defectsForm.value ?: return@launchSilent
        val existing = form.products.firstOrNull { it.productInfo.productId == productRecord.productInfo.productId }
        if (existing != null) {
            form.isChanged = true
            existing.withDefectedQuantity = defectQuantity
        } else {
            form.isChanged = true
            form.products.add(productRecord.copy(withDefectedQuantity = defectQuantity))
        }
        // no product has defects left: clear the selected defect reasons
        if (form.products.firstOrNull { it.withDefectedQuantity > BigDecimal.ZERO } == null) {
            form.defects.filter { it.selected }.forEach {
                it.selected = false
                form.isChanged = true
            }
        }
        defectsForm.postValue(form)
        updateButtonState()
    }

    // Finds the reason by its defectReason value. An unknown reason changes nothing, but the form
    // is still posted again and the button recomputed.
    fun updateSupplyDefectsReason(defectReason: AvailableDefectReason, selected: Boolean) {
        val form = defectsForm.value ?: return
        val alreadySelectedReason = form.defects.firstOrNull { it.defectReason == defectReason.defectReason }
        if (alreadySelectedReason != null) {
            form.isChanged = true
            alreadySelectedReason.selected = selected
        }
        defectsForm.postValue(form)
        updateButtonState()
    }

    // The one entry point for a new task. setValue stores it synchronously so the steps below read
    // it. The defects form is built only if none exists yet, then part selection, screen or
    // dialog, and button are recomputed in that order.
    fun updateSupplyTask(result: SupplyTask) {
        supplyTask.value = result
        if (defectsForm.value == null) {
            createSupplyDefectsForm(result)
        }
        updateSelectedPartForWeightProduct()
        updateFragmentState()
        updateButtonState()
    }

    // Replaces a part's weights with the given list in place, and for KILOGRAM products recomputes
    // the in-progress quantity. The task is republished even when no matching product or part is
    // found.
    fun updateWeightProductRecord(productRecord: ProductRecord, productPart: ProductRecordPart, items: List<BigDecimal>) {
        val task = supplyTask.value ?: return
        task.products
            .firstOrNull { it.productInfo.productId == productRecord.productInfo.productId }
            ?.apply {
                parts.firstOrNull { it.partIndex == productPart.partIndex }?.let { part ->
                    part.inProgressWeights = items
                    if (productInfo.unitCode == QuantityUnit.KILOGRAM) {
                        part.sumWeightsToInProgressQuantity()
                    }
                }
            }
        updateSupplyTask(task)
    }

    // Opens the product record fullscreen, but only on the current user's task. The add-product
    // event is tracked first, and productInfo goes into the arguments only when given.
    fun postRecordFragmentState(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        productInfo: ProductInfo? = null
    ){
        val task = supplyTask.value ?: return
        if (!task.isCurrentUserTask(account)) {
            return
        }
		taskId?.let {
			analyticEventsProcessor.get().trackAddProductEvent(productInteractionSource, it, productId)
		}
        val params = Bundle().apply {
            putSerializable(PARAM_PRODUCT_INTERACTION_SOURCE, productInteractionSource)
            putString(PARAM_PRODUCT_ID, productId)
            if (productInfo != null) {
                putParcelable(PARAM_PRODUCT_RECORD_INFO, productInfo)
            }
        }
        postFragmentState(SupplyFragmentState.FragmentName.PRODUCT_RECORD, params, true)
    }
}
