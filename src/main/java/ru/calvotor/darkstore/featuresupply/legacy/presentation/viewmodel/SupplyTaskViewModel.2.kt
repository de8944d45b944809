package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognized
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognizedBarcode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognizedWeightBarcode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode
import javax.inject.Provider

internal class SupplyTaskViewModel(
  internal val analyticEventsProcessor: Provider<AnalyticEventsProcessor>,
) : BaseViewModel() {

  private val supplyTask = MutableLiveData<SupplyTask?>(null)

  private val progressVisibility = MutableLiveData<Boolean>()

  private val snackbarContent = MutableLiveData<Event<SnackbarState>>()

  /**
   * Set elsewhere. The not-found event is skipped while it is null.
   */
  private var taskId: String? = null
  /**
   * Последний отсканированный идентификатор
   * */
  private var lastBarcodeScanned: String? = null

  /**
   * Null when no task is loaded or the product is not among its records.
   */
  private fun getProductUnitCode(productId: String): QuantityUnit? =
      supplyTask.value?.products?.firstOrNull { it.productInfo.productId == productId }?.productInfo?.unitCode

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

  private fun handleLoadSupplyTaskError(exception: Exception) {
    // Progress is hidden before branching, so every error outcome ends the spinner.
    progressVisibility.postValue(false)
    when {
      exception is NoActiveShiftApiException ->
        postFragmentState(
          fragmentName = SupplyFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
          needClearBackStack = true,
        )
      // All three codes mean the task is held elsewhere and share one dialog.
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
        // With a task already on screen the error is shown over it. Before the first successful
        // load there is nothing to keep, so the whole screen switches to the failure state.
        if (supplyTask.value != null) postException(exception) else postFailedLoadingFragment(exception)
      }
    }
  }

  private fun handlePostProductByFilter(productInfo: List<ProductFilterInfo>, barcode: String? = null,
      productCode: String? = null, prefix: String? = null, sourceBarcode: String? = null) {
    if (productInfo.isNotEmpty()) {
      // Only the first match is used when the filter returns several.
      productInfo.first()?.let { product ->
        if (product.isPartner) {
          // Partner products cannot be added by scan and only produce a snackbar.
          snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.UNSUPPORTED_PRODUCT)))
        } else {
          postSupplyTaskProductRecordAdd(
              ProductRecordInfo(
                  productId = product.productId,
                  productName = product.name,
                  productPhoto = product.photo,
                  expirationPeriod = product.expirationPeriodDays,
                  productBarcodes = product.barcodes,
                  temperatureMode = product.temperatureMode,
                  unitCode = if (productCode == null) QuantityUnit.PIECE else QuantityUnit.KILOGRAM,
              ),
              AnalyticEventsProcessor.ProductInteractionSource.SCAN,
              if (productCode != null) lastBarcodeScanned?.let { getBarcodeWeight(it) } else null,
          )
        }
      }
    } else if (barcode.isNullOrEmpty() || productCode != null || prefix != null) {
      snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_PRODUCT_UNKNOWN)))
      // The event needs both the original scanned barcode and a task id. Lookups started without
      // sourceBarcode show the snackbar but track nothing.
      if (sourceBarcode != null && taskId != null) {
        analyticEventsProcessor.get().trackProductNotFoundEvent(taskId!!, sourceBarcode)
      }
    } else {
      // A non-empty plain barcode that matched nothing is retried once as a weight barcode, with
      // prefix and product code split from it. The retry carries that code and prefix, so when
      // either is non-null, a second empty result goes to the unknown-barcode branch instead of
      // looping.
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

  internal fun handleRecognizeBarcodeError(exception: Exception) {
    progressVisibility.postValue(false)
    // INVALID_BARCODE is the only code handled here. Other errors go to the shared task error
    // handling, and the failure sound plays either way.
    if (ApiException.isValidCode(exception.message, ApiException.ApiCodeError.INVALID_BARCODE)) {
      snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN)))
    } else {
      handleSupplyTaskError(exception)
    }
    postScannerState(SoundManager.SoundType.FAILED_SCAN)
  }

  private fun handleRecognizeBarcodeProduct(supplyTaskBarcode: SupplyTaskBarcode){
    // Several matches go to a chooser dialog. An empty list posts neither sound nor state.
    if (supplyTaskBarcode.products.size > 1) {
      postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
      postDialogState(SupplyDialogState(
          SupplyDialogState.DialogName.DIALOG_CHOOSE_PRODUCTS,
          Bundle().apply {
            putParcelableArrayList("arg.ARG_PRODUCT_INFO_LIST", supplyTaskBarcode.products)
          },
      ))
    } else {
      supplyTaskBarcode.products.firstOrNull()?.let { productRecordInfo ->
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        onProductRecordInfoRecognized(productRecordInfo)
      }
    }
  }

  internal fun handleRecognizeBarcodeSuccess(supplyTaskBarcode: SupplyTaskBarcode) {
    // Without a loaded task the result is dropped entirely, and progress stays as it was.
    val supplyTaskValue = supplyTask.value ?: return
    progressVisibility.postValue(false)
    when (supplyTaskBarcode.identification) {
      SupplyTaskBarcode.Identification.BARCODE_UNKNOWN -> {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        // Null features count as excess allowed, so only an explicit false together with a
        // DOCUMENT_1C task gives the "other product" message.
        if (supplyTaskValue.supplyInfo.type == SupplyTaskType.DOCUMENT_1C && supplyTaskValue.features?.excess == false) {
          postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT))
        } else {
          postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN))
        }
        analyticEventsProcessor.get().trackProductNotFoundEvent(
          supplyTaskId = supplyTaskValue.supplyInfo.taskId,
          barcode = supplyTaskBarcode.barcode,
        )
      }

      SupplyTaskBarcode.Identification.BARCODE_NOT_FOUND -> {
        callRecognizeBarcodePlu(supplyTaskBarcode)
      }

      SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS -> {
        handleRecognizeBarcodeProduct(supplyTaskBarcode)
      }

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
                      name = SupplyDialogState.DialogName.DIALOG_PACKAGE_HAS_CONTAINER,
                      args = bundleOf("arg.ARG_SUPPLY_PACKAGE" to supplyPackage),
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

      SupplyTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES -> {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        val state = SnackbarState(
          event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_BOX,
          text = supplyTaskBarcode.boxes.firstOrNull().orEmpty(),
        )
        postSnackbarState(state)
      }

      SupplyTaskBarcode.Identification.BARCODE_PACKAGE_UNKNOWN -> {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_PACKAGE_UNKNOWN))
      }

      SupplyTaskBarcode.Identification.BARCODE_HUB_BOXES -> {
        // An empty boxes list only plays the failure sound.
        supplyTaskBarcode.boxes.firstOrNull()?.let { boxBarcode ->
          onHubBoxBarcodeRecognized(boxBarcode)
        } ?: postScannerState(SoundManager.SoundType.FAILED_SCAN)
      }

      SupplyTaskBarcode.Identification.BARCODE_HUB_OVERSIZE -> {
        supplyTaskBarcode.oversize.firstOrNull()?.let { oversize ->
          postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
          postRecordOversize(oversize)
        } ?: postScannerState(SoundManager.SoundType.FAILED_SCAN)
      }

      else -> Unit.also { Log.d(supplyTaskBarcode.identification.toString()) }
    }
  }

  private fun handleRecognizedWeightBarcode(supplyRecognizedWeightBarcode: SupplyRecognizedWeightBarcode) {
    val supplyTaskValue = supplyTask.value ?: return
    if (supplyRecognizedWeightBarcode.supplyTaskBarcode.products.isNotEmpty()) {
      val productInfo = supplyRecognizedWeightBarcode.supplyTaskBarcode.products.first()
      // A product already in the task gets the scanned weight on its record. A new one is added
      // without weight.
      val productRecord = supplyTaskValue.products.firstOrNull { it.productInfo.productId == productInfo.productId }
      if (productRecord != null) {
        onProductRecordRecognized(
          productId = productRecord.productInfo.productId,
          source = AnalyticEventsProcessor.ProductInteractionSource.SCAN,
          weightItem = supplyRecognizedWeightBarcode.weightItem,
        )
      } else {
        postSupplyTaskProductRecordAdd(
          productInfo = supplyRecognizedWeightBarcode.supplyTaskBarcode.products.first(),
          productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN,
        )
      }
    } else {
      // sourceBarcode is not passed on, so a failed lookup here shows the snackbar but tracks no
      // not-found event.
      postProductByFilter(
        barcode = supplyRecognizedWeightBarcode.supplyTaskBarcode.barcode,
        productCode = supplyRecognizedWeightBarcode.productCode,
        prefix = supplyRecognizedWeightBarcode.prefix,
      )
    }
  }

  private fun handleSupplyRecognizedBarcode(
      supplyRecognizedBarcode: SupplyRecognizedBarcode,
      supplyTaskBarcode: SupplyTaskBarcode,
  ) {
    val supplyTaskValue = supplyTask.value ?: return
    // Here too only an explicit excess == false blocks the scan. With null features the barcode is
    // looked up as a new item.
    if (supplyTaskValue.features?.excess == false) {
      postScannerState(SoundManager.SoundType.FAILED_SCAN)
      if (supplyTaskValue.supplyInfo.type == SupplyTaskType.DOCUMENT_1C) {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT))
      } else {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN))
      }
      analyticEventsProcessor.get().trackProductNotFoundEvent(
        supplyTaskId = supplyTaskValue.supplyInfo.taskId,
        barcode = supplyTaskBarcode.barcode,
      )
    } else {
      handleBarcodeAsItemOrWeightItem(supplyRecognizedBarcode)
    }
  }

}
