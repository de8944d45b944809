/*
 * Drives the screen where a worker picks which package of a product to count within a supply
 * package task. initData stores the task and product ids and collects a flow from
 * GetTaskAndProductUseCase, which fills supplyPackageTask and the product LiveData. The image URL,
 * the field list and the bottom button state are all derived from that product. The radio-button
 * callback writes the chosen package into selectedProductPackage, and processSelectedPackage then
 * either opens the add-product screen or raises the accepted or defective quantity by one.
 * Failures go through handleFailureResponse, which may call reloadData; that call reuses the
 * values initData stored, so initData must run first.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetTaskAndProductUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.UpsertProductDefectiveQuantityUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.UpsertProductQuantityUseCase
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.PackageAmountViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageAmountFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductFragment
import ru.calvotor.darkstore.featuresupply.presentation.model.AddProductRequestContext
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarStateBundle

import javax.inject.Provider

/**
 * Each dependency is a Provider, so a use case or the analytics processor is only obtained through
 * get() at the moment it is called.
 */
class SupplyPackageAmountViewModel(
    private val getTaskAndProductUseCase: Provider<GetTaskAndProductUseCase>,
    private val upsertProductQuantityUseCase: Provider<UpsertProductQuantityUseCase>,
    private val upsertProductDefectiveQuantityUseCase: Provider<UpsertProductDefectiveQuantityUseCase>,
    private val analyticEventsProcessor: Provider<AnalyticEventsProcessor>,
) : BaseViewModel() {

    /**
     * Assigned only inside initData's coroutine; onBackBtnClick, reloadData and the TASK_NOT_FOUND
     * branch read it and throw UninitializedPropertyAccessException if they run before that
     * assignment.
     */
    private lateinit var supplyPackageTaskId: String
    private lateinit var currentProductId: String
    /**
     * Chooses which upsert use case processSelectedPackage calls and which screen opens after a
     * successful update; it stays TASK until initData assigns it.
     */
    private var sourceContext: AddProductRequestContext = AddProductRequestContext.TASK

    /**
     * Replaced on every successful load; while it is null, processSelectedPackage returns without
     * doing anything.
     */
    var supplyPackageTask: SupplyPackageTask? = null

    /**
     * Passed to the analytics event and to the add-product payload in processSelectedPackage, so
     * it must be set by initData before a package is confirmed.
     */
    private lateinit var productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource

    internal val dialogState = EventLiveData<DialogStateBundle>()
    val writeToSupportEvent = EventLiveData<String>()
    val progressIsVisible = MutableLiveData<Boolean>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    val openLoadingFailedFragmentEvent =
            EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()
    val activeShiftFailedCommand = EventLiveData<Boolean>()
    val openTaskFragmentCommand = EventLiveData<String>()
    val openDefectFragmentCommand = EventLiveData<String>()
    val openProductFragmentCommand =
            EventLiveData<SupplyPackageProductFragment.BundlePayload>()

    val product = MutableLiveData<ProductInfo>()
    val imageProductUrl = product.map { it.photo }

    private val selectedProductPackage = MutableLiveData<ProductPackage>()

    /**
     * The first value enables support when the product has package barcodes; the second enables
     * the amount action once any package is selected. For example, a product with package barcodes
     * and nothing selected yet yields true to false.
     */
    val bottomButtonState =
            product.combineWith(selectedProductPackage) { productInfo, productPackage ->
                val handleSupportEnabled = productInfo?.hasPackagesBarcode() ?: false
                val doAmountEnabled = productPackage != null
                handleSupportEnabled to doAmountEnabled
            }

    /**
     * Rebuilt on every product emission, so each reload produces a new list with a fresh selection
     * callback.
     */
    val fragmentFields = product.map { createFragmentFields(it) }

    /**
     * Fields are added in display order: barcode, name, header, package choices, hint, then the
     * support button.
     */
    private fun createFragmentFields(product: ProductInfo): List<SupplyPackageAmountFragmentField> {
        val supplyPackageAmountFragmentFields = mutableListOf<SupplyPackageAmountFragmentField>()

        // Only packages that have at least one barcode are offered for selection
        val uniquePackages =
                product.packages.filter { productPackage -> productPackage.barcodes.isNotEmpty() }

        // first() throws NoSuchElementException when the product has no barcodes.
        supplyPackageAmountFragmentFields.add(
                SupplyPackageAmountFragmentField(
                        PackageAmountViewType.PACKAGE_PRODUCT_BARCODE,
                        value = product.barcodes.first()
                )
        )
        supplyPackageAmountFragmentFields.add(
                SupplyPackageAmountFragmentField(
                        PackageAmountViewType.PACKAGE_PRODUCT_NAME,
                        value = product.name
                )
        )
        supplyPackageAmountFragmentFields.add(
                SupplyPackageAmountFragmentField(
                        PackageAmountViewType.PACKAGE_PRODUCT_HEADER,
                        value = R.string.supply_package_amount_title
                )
        )
        // The callback posts the chosen package asynchronously; this selection feeds
        // bottomButtonState, hasChanges and processSelectedPackage.
        supplyPackageAmountFragmentFields.add(
                SupplyPackageAmountFragmentField(
                        PackageAmountViewType.PACKAGE_RADIO_BUTTONS,
                        uniquePackages,
                        { packageSelected: ProductPackage ->
                            selectedProductPackage.postValue(packageSelected)
                        }
                )
        )
        supplyPackageAmountFragmentFields.add(
                SupplyPackageAmountFragmentField(
                        PackageAmountViewType.PACKAGE_AMOUNT_HINT,
                        value = R.string.supply_package_amount_hint
                )
        )
        supplyPackageAmountFragmentFields.add(
                SupplyPackageAmountFragmentField(
                        PackageAmountViewType.PACKAGE_AMOUNT_BUTTON,
                        value =
                                listOf(
                                        HiveInteractButtonView.InteractBtn({
                                            // Falls back to an empty string when the support
                                            // button is pressed before any task has loaded.
                                            val taskId = supplyPackageTask?.taskId ?: ""
                                            writeToSupportEvent.postValue(taskId)
                                        }).getSupportBtn()
                                )
                )
        )
        return supplyPackageAmountFragmentFields
    }

    /**
     * The two type checks are independent, so an exception that passes both raises the shift
     * command and is then handled by the ApiException branch as well.
     */
    internal fun handleFailureResponse(e: Exception) {
        if (e is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
        }
        if (e is ApiException) {
            // The error kind is derived from the exception message, not from its type.
            val errorCode = ApiException.createApiCodeError(e.message)
            when (errorCode) {
                ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
                ApiCodeError.USER_ALREADY_HAS_TASK -> {
                    snackbarState.postValue(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                }
                ApiCodeError.TASK_NOT_FOUND ->
                        openLoadingFailedFragmentEvent.postValue(
                                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to supplyPackageTaskId
                        )
                // Shows the error, then reloads with the cache skipped, so the next update sends
                // the task version taken from fresh data.
                ApiCodeError.TASK_STATE_ALREADY_CHANGED -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                    reloadData(true)
                }
                else -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * Only a package selection counts as an unsaved change; nothing else on this screen is
     * tracked.
     */
    private fun hasChanges(): Boolean {
        return selectedProductPackage.value != null
    }

    /**
     * The arguments are stored before the request starts so that reloadData can repeat the same
     * request later. Loading shows the progress indicator, and both Success and Error hide it.
     */
    fun initData(
            taskId: String,
            productId: String,
            source: AddProductRequestContext,
            productInteractSource: AnalyticEventsProcessor.ProductInteractionSource,
            skipCache: Boolean = false,
    ) =
            launchSilent(coroutineContext, job) {
                supplyPackageTaskId = taskId
                currentProductId = productId
                sourceContext = source
                productInteractionSource = productInteractSource

                getTaskAndProductUseCase.get()
                        .execute(
                                GetTaskAndProductUseCase.RequestValues(
                                        supplyPackageTaskId,
                                        currentProductId,
                                        skipCache
                                )
                        )
                        .collect { response ->
                            when (response) {
                                is Response.Success -> {
                                    // The task is stored before the product is posted, so it is
                                    // available to processSelectedPackage as soon as the product
                                    // appears.
                                    supplyPackageTask = response.data.first
                                    product.postValue(response.data.second)
                                    progressIsVisible.postValue(false)
                                }
                                is Response.Error -> {
                                    handleFailureResponse(response.exception)
                                    progressIsVisible.postValue(false)
                                }
                                is Response.Loading -> {
                                    progressIsVisible.postValue(true)
                                }
                                else -> {}
                            }
                        }
            }

    /**
     * With a package selected, asks for confirmation before discarding it; otherwise returns
     * straight to the task screen.
     */
    fun onBackBtnClick() {
        if (hasChanges()) {
            dialogState.postValue(DialogState.SUPPLY_PACKAGE_RESET_CHANGES_CONFIRMATION.pack())
        } else {
            openTaskFragmentCommand.postValue(supplyPackageTaskId)
        }
    }

    /**
     * Returns without effect unless a product, a selected package and a loaded task are all
     * present. The task entry must match both productId and packageId, so the same product in a
     * different package counts as absent.
     */
    fun processSelectedPackage(): Job {
        return launchSilent(coroutineContext, job) {
            val productId = product.value?.productId ?: return@launchSilent
            val packageId = selectedProductPackage.value?.id ?: return@launchSilent
            val supplyTask = supplyPackageTask ?: return@launchSilent
            val taskProduct =
                    supplyTask.products.firstOrNull {
                        it.productInfo.productId == productId && it.packageId == packageId
                    }
            // With no matching entry, the choice is tracked in analytics and the add-product
            // screen opens with the same source context and interaction source.
            if (taskProduct == null) {
                analyticEventsProcessor.get().run {
                    trackAddProductPackageEvent(
                            productInteractionSource,
                            supplyPackageTaskId,
                            productId,
                            packageId
                    )
                }
                // Этого продукта нет в расходной ведомости, переходим на добавление продукта
                openProductFragmentCommand.postValue(
                        SupplyPackageProductFragment.BundlePayload(
                                supplyTask.taskId,
                                productId,
                                packageId,
                                sourceContext,
                                productInteractionSource
                        )
                )
            } else {
                // The progress indicator is hidden again before the result is inspected, so it
                // clears on success and on failure alike.
                progressIsVisible.postValue(true)
                val response =
                        when (sourceContext) {
                            // Sends the current count plus one, together with the task version;
                            // for example, an acceptedQuantity of 3 is sent as 4.
                            AddProductRequestContext.TASK -> {
                                upsertProductQuantityUseCase.get().execute(
                                        UpsertProductQuantityUseCase.RequestValues(
                                                supplyTask.taskId,
                                                productId,
                                                supplyTask.version,
                                                packageId,
                                                taskProduct.acceptedQuantity + 1
                                        )
                                )
                            }
                            // The defect path raises defectiveQuantity in the same way and leaves
                            // acceptedQuantity untouched.
                            AddProductRequestContext.DEFECT -> {
                                upsertProductDefectiveQuantityUseCase.get().execute(
                                        UpsertProductDefectiveQuantityUseCase.RequestValues(
                                                supplyTask.taskId,
                                                productId,
                                                supplyTask.version,
                                                packageId,
                                                taskProduct.defectiveQuantity + 1
                                        )
                                )
                            }
                        }
                progressIsVisible.postValue(false)
                // Success returns to the screen that matches the source context; errors go through
                // the shared failure handling, which may trigger a reload.
                when (response) {
                    is Response.Success -> {
                        when (sourceContext) {
                            AddProductRequestContext.TASK -> {
                                openTaskFragmentCommand.postValue(supplyTask.taskId)
                            }
                            AddProductRequestContext.DEFECT -> {
                                openDefectFragmentCommand.postValue(supplyTask.taskId)
                            }
                        }
                    }
                    is Response.Error -> {
                        handleFailureResponse(response.exception)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Repeats initData with the stored ids and contexts, passing forceUpdate as skipCache.
     */
    fun reloadData(forceUpdate: Boolean) {
        initData(
                supplyPackageTaskId,
                currentProductId,
                sourceContext,
                productInteractionSource,
                forceUpdate
        )
    }
}
