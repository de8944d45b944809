/*
 * Drives a screen that records defective quantities for product packages inside one supply task.
 * The task arrives from a flow into supplyPackageTask, and both the adapter rows and the bottom
 * button are derived from that single value, so every server response that replaces it redraws the
 * list and the button. Scans enter through openProductByBarcode and resolve in a fixed order: a
 * package already in the task, a GS1 lookup for long codes, a package-barcode lookup, then a
 * product-barcode lookup. Each outcome either changes a defect count by one or emits a navigation
 * event to add the product. Request failures go through handleFailureResponse, and initWithTaskId
 * must run before anything reads supplyPackageTaskId.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetPackageByBarcodeUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor.ProductInteractionSource
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageProductTemperatureList
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskStatus
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyProductIdentifier
import ru.calvotor.darkstore.featuresupply.domain.usecase.FindProductByGS1BarcodeUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.FinishTaskUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetSupplyTaskFlowUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.UpsertProductDefectiveQuantityUseCase
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageAmountFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductNotAvailableFragment
import ru.calvotor.darkstore.featuresupply.presentation.model.AddProductRequestContext
import ru.calvotor.darkstore.featuresupply.presentation.model.ButtonState
import ru.calvotor.darkstore.featuresupply.presentation.model.ButtonStateBundle
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarStateBundle

import javax.inject.Provider

/**
 * Each use case is wrapped in a Provider and obtained with get() only at the moment an action
 * needs it, not when the view model is built.
 */
internal class SupplyPackageDefectViewModel(
    private val getTaskUseCase: Provider<GetSupplyTaskFlowUseCase>,
    private val getPackageByBarcodeUseCase: Provider<GetPackageByBarcodeUseCase>,
    private val getProductByBarcodeUseCase: Provider<GetProductByBarcodeUseCase>,
    private val getProductByIdUseCase: Provider<GetProductByIdUseCase>,
    private val findProductByGS1BarcodeUseCase: Provider<FindProductByGS1BarcodeUseCase>,
    private val upsertProductDefectiveQuantityUseCase: Provider<UpsertProductDefectiveQuantityUseCase>,
    private val finishTaskUseCase: Provider<FinishTaskUseCase>,
    private val analyticEventsProcessor: Provider<AnalyticEventsProcessor>
) : BaseViewModel() {

    /**
     * Visible while a server request runs; the request methods below set it before their call and
     * clear it afterwards.
     */
    val progressVisible = MutableLiveData<Boolean>()
    /**
     * One-shot sound cue for the scanner: SUCCESS_SCAN when a scan resolves to a product or
     * package, FAILED_SCAN when it does not.
     */
    val scannerState = EventLiveData<SoundManager.SoundType>()

    /**
     * Single source of truth for the loaded task; getTask and the defect-quantity updates assign
     * it, which re-derives adapterFields and buttonState. Most actions return early while it is
     * still null.
     */
    val supplyPackageTask = MutableLiveData<SupplyPackageTask>()

    /**
     * A null task also gets the placeholder rows, because the safe call yields null rather than
     * true and so fails the check.
     */
    val adapterFields = supplyPackageTask.map { task ->
        if (task?.hasDefectListProducts() == true) {
            createFragmentFields()
        } else {
            createEmptyFragmentFields()
        }
    }

    /**
     * Set only by initWithTaskId; reloads, analytics, payloads and handleFailureResponse read it,
     * so touching it before initWithTaskId throws UninitializedPropertyAccessException.
     */
    private lateinit var supplyPackageTaskId: String

    /**
     * One-shot navigation events for the screen; each carries what its destination needs, either a
     * task id or a bundle payload.
     */
    val openTaskFragmentEvent = EventLiveData<String>()
    val openAmountFragmentEvent = EventLiveData<SupplyPackageAmountFragment.BundlePayload>()
    val openNotAvailableFragmentEvent = EventLiveData<SupplyPackageProductNotAvailableFragment.BundlePayload>()
    val openProductFragmentCommand = EventLiveData<SupplyPackageProductFragment.BundlePayload>()
    val openDiscrepancyFragmentEvent = EventLiveData<String>()
    /**
     * The Boolean payload is always posted as true; the event itself is the signal.
     */
    val openProductSearchFragmentEvent = EventLiveData<Boolean>()
    val openActiveShiftFailedFragmentEvent = EventLiveData<Boolean>()
    /**
     * Pairs the failure type with the task id so that the failure screen knows which task to
     * retry.
     */
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()

    /**
     * Recomputed for every new task value; createButtonState picks one of three states.
     */
    internal val buttonState = supplyPackageTask.map {
        createButtonState(it)
    }

    internal val snackbarState =
        EventLiveData<SnackbarStateBundle>()
    internal val dialogState =
        EventLiveData<DialogStateBundle>()

    /**
     * The id is stored before loading so that later reloads and error handling can reuse it;
     * skipCache goes straight to the task flow use case.
     */
    fun initWithTaskId(taskId: String, skipCache: Boolean = false) {
        supplyPackageTaskId = taskId
        getTask(taskId, skipCache)
    }

    /**
     * Reloads the stored id; handleFailureResponse calls it with skipCache = true to fetch fresh
     * task state.
     */
    fun reloadData(skipCache: Boolean) {
        initWithTaskId(supplyPackageTaskId, skipCache)
    }

    /**
     * A null task hides the button. A task with a discrepancy gets the discrepancy button, and any
     * other task gets the complete button. Both visible states are enabled with the previous
     * action enabled as well.
     */
    private fun createButtonState(supplyPackageTask: SupplyPackageTask?): ButtonStateBundle {
        return when {
            supplyPackageTask == null -> ButtonState.HIDDEN.pack()
            supplyPackageTask.hasDiscrepancy() -> ButtonState.SUPPLY_DISCREPANCY.pack(
                prevEnabled = true,
                enabled = true,
                textRes = R.string.supply_package_button_discrepancy
            )
            else -> ButtonState.SUPPLY_COMPLETE.pack(
                prevEnabled = true,
                enabled = true,
                textRes = R.string.supply_package_button_complete
            )
        }
    }

    /**
     * Placeholder rows for a task with no defect-list products: a header, an empty hint and a
     * product search button. This search button opens the search screen without checking task
     * status, unlike the one built in createFragmentFields.
     */
    private fun createEmptyFragmentFields(): List<SupplyPackageTaskFragmentField> {
        val fields = mutableListOf<SupplyPackageTaskFragmentField>()

        fields.add(
            SupplyPackageTaskFragmentField(
                viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_HEADER,
                value = R.string.supply_package_defect_fragment_header
            )
        )

        fields.add(
            SupplyPackageTaskFragmentField(
                viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_DEFECT_HINT,
                value = R.string.supply_package_field_defect_empty_hint
            )
        )

        fields.add(
            SupplyPackageTaskFragmentField(
                viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_HIVE_BUTTON,
                value = listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.product_search_button_text,
                        clickListener = { onClickOpenSearchProductFragment() }
                    )
                )
            )
        )

        return fields
    }

    /**
     * Reads the current task value rather than the mapped argument, and returns an empty list if
     * it is null. Rows follow a fixed order: the header, then the freezing, cooling and general
     * groups, then the search button. Each group gets a title row only when it has products.
     */
    private fun createFragmentFields(): List<SupplyPackageTaskFragmentField> {
        val value = supplyPackageTask.value ?: return listOf()
        val fields = mutableListOf<SupplyPackageTaskFragmentField>()

        fields.add(
            SupplyPackageTaskFragmentField(
                viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_HEADER,
                value = R.string.supply_package_defect_fragment_header
            )
        )

        // Only products still not delivered, or already holding defects, are listed; see
        // filterNotDeliveredProductByTemperatureMode.
        val productTemperatureList = filterNotDeliveredProductByTemperatureMode(value.products)
        if (productTemperatureList.freezingProducts.isNotEmpty()) {
            fields.add(
                SupplyPackageTaskFragmentField(
                    viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TEMPERATURE_TITLE,
                    value = R.string.supply_goods_subheader_freezing
                )
            )
            // On every product row, a tap adds one defective unit and a swipe removes one, both
            // through a server update.
            productTemperatureList.freezingProducts.forEach {
                fields.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM,
                        value = it,
                        clickListener = { index, product -> onClickByProduct(product, index) },
                        swipeListener = { index, product -> onClickSwipeRemoveItemProduct(product, index) }
                    )
                )
            }
        }

        if (productTemperatureList.coolingProducts.isNotEmpty()) {
            fields.add(
                SupplyPackageTaskFragmentField(
                    viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TEMPERATURE_TITLE,
                    value = R.string.supply_goods_subheader_cooling
                )
            )
            productTemperatureList.coolingProducts.forEach {
                fields.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM,
                        value = it,
                        clickListener = { index, product -> onClickByProduct(product, index) },
                        swipeListener = { index, product -> onClickSwipeRemoveItemProduct(product, index) },
                    )
                )
            }
        }

        if (productTemperatureList.regularProducts.isNotEmpty()) {
            fields.add(
                SupplyPackageTaskFragmentField(
                    viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TEMPERATURE_TITLE,
                    value = R.string.supply_goods_subheader_general
                )
            )
            productTemperatureList.regularProducts.forEach {
                fields.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM,
                        value = it,
                        clickListener = { index, product -> onClickByProduct(product, index) },
                        swipeListener = { index, product -> onClickSwipeRemoveItemProduct(product, index) }
                    )
                )
            }
        }

        // The click lambda captures value, the task as it stood when these rows were built. Rows
        // are rebuilt on every task change, so the status check follows the most recently loaded
        // task.
        fields.add(
            SupplyPackageTaskFragmentField(
                viewType = SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_HIVE_BUTTON,
                value = listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.product_search_button_text,
                        clickListener = {
                            if (value.status == SupplyPackageTaskStatus.CREATED) {
                                // While the task status is CREATED, the search screen is not
                                // opened and a NEED_START_TASK snackbar is shown instead.
                                snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
                            } else {
                                onClickOpenSearchProductFragment()
                            }
                        }
                    )
                )
            )
        )

        return fields
    }


    /**
     * Sends the product's defective quantity plus one as an absolute value, together with the task
     * version; for example, defectiveQuantity 2 becomes a request for 3. On success the server's
     * task replaces the local one, which refreshes the list, and a submit event is tracked with
     * the given source.
     */
    private fun increaseProductDefectQuantity(
        packageProduct: SupplyPackageTaskProduct,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        // Without a loaded task there is no taskId or version to send, so the action is dropped.
        val currentTask = supplyPackageTask.value ?: return@launchSilent

        progressVisible.postValue(true)
        val response = upsertProductDefectiveQuantityUseCase.get().execute(
            UpsertProductDefectiveQuantityUseCase.RequestValues(
                taskId = currentTask.taskId,
                productId = packageProduct.productInfo.productId,
                taskVersion = currentTask.version,
                packageId = packageProduct.packageId,
                quantity = packageProduct.defectiveQuantity + 1
            )
        )
        progressVisible.postValue(false)

        when (response) {
            // AnalyticsTracking with ProductId
            is Response.Success -> {
                // Because the response replaces the task, the next update reads taskVersion from
                // the server's copy rather than from the one just sent.
                supplyPackageTask.value = response.data
                analyticEventsProcessor.get()
                    .trackSubmitProductPackageEvent(
                        source = productInteractionSource,
                        taskId = supplyPackageTaskId,
                        productId = packageProduct.productInfo.productId,
                        packageId = packageProduct.packageId
                    )
            }
            is Response.Error -> handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * Mirrors the increase path but with the quantity minus one; for example, 3 becomes a request
     * for 2.
     */
    private fun decreaseProductDefectQuantity(
        packageProduct: SupplyPackageTaskProduct,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        val currentTask = supplyPackageTask.value ?: return@launchSilent

        // Lower bound: at 0 defective units nothing is sent, so the requested quantity is never
        // negative.
        if (packageProduct.defectiveQuantity == 0) return@launchSilent

        progressVisible.postValue(true)
        val response = upsertProductDefectiveQuantityUseCase.get().execute(
            UpsertProductDefectiveQuantityUseCase.RequestValues(
                taskId = currentTask.taskId,
                productId = packageProduct.productInfo.productId,
                taskVersion = currentTask.version,
                packageId = packageProduct.packageId,
                quantity = packageProduct.defectiveQuantity - 1
            )
        )
        progressVisible.postValue(false)

        when (response) {
            // AnalyticsTracking with ProductId
            is Response.Success -> {
                supplyPackageTask.value = response.data
                analyticEventsProcessor.get()
                    .trackSubmitProductPackageEvent(
                        source = productInteractionSource,
                        taskId = supplyPackageTaskId,
                        productId = packageProduct.productInfo.productId,
                        packageId = packageProduct.packageId
                    )
            }
            is Response.Error -> handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * Drops products that are fully delivered and have no defects, then sorts the rest by
     * temperature mode. For example, a FREEZING product with defectiveQuantity 1 lands in freezing
     * even if it is fully delivered. Any mode other than FREEZING or COOLING lands in general.
     */
    private fun filterNotDeliveredProductByTemperatureMode(
        products: List<SupplyPackageTaskProduct>
    ): SupplyPackageProductTemperatureList {
        val freezing = mutableListOf<SupplyPackageTaskProduct>()
        val cooling = mutableListOf<SupplyPackageTaskProduct>()
        val general = mutableListOf<SupplyPackageTaskProduct>()

        products
            .asSequence()
            .filter { it.hasNotDelivered() || it.defectiveQuantity > 0 }
            .forEach { product ->
                when (product.productInfo.temperatureMode) {
                    TemperatureMode.FREEZING -> freezing.add(product)
                    TemperatureMode.COOLING -> cooling.add(product)
                    else -> general.add(product)
                }
            }
        return SupplyPackageProductTemperatureList(
            freezingProducts = freezing,
            coolingProducts = cooling,
            regularProducts = general
        )
    }

    /**
     * Resolves a long barcode into a product id and an optional package id through the GS1 use
     * case; this path does not change progressVisible.
     */
    private fun findBarcodeAsGS1(barcode: String) = launchSilent(coroutineContext, job) {
        val response = findProductByGS1BarcodeUseCase.get()
            .execute(FindProductByGS1BarcodeUseCase.RequestValues(barcode))

        when (response) {
            is Response.Success -> {
                handleGS1BarcodeResult(supplyProductIdentifier = response.data)
            }
            is Response.Error -> {
                // Plays the failed sound, then runs the shared error handling. The not-found event
                // is tracked only when the code parsed from the exception message is
                // PRODUCT_NOT_FOUND.
                scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                val exception = response.exception
                handleFailureResponse(exception)
                if (exception is ApiException &&
                    ApiException.createApiCodeError(exception.message) == ApiException.ApiCodeError.PRODUCT_NOT_FOUND
                ) {
                    analyticEventsProcessor.get()
                        .trackProductNotFoundEvent(
                            taskId = supplyPackageTaskId,
                            barcode = barcode
                        )
                }
            }
            else -> {}
        }
    }

    /**
     * Matches only when the barcode belongs to the exact package recorded on the task product, not
     * to any package of the same product. The first match in task order wins, and the result is
     * null when no task is loaded.
     */
    private fun findPackageByBarcodeInTask(barcode: String): SupplyPackageTaskProduct? {
        val currentTask = supplyPackageTask.value ?: return null

        return currentTask.products
            .firstOrNull { product ->
                product.productInfo.packages.any { productInfoPackage ->
                    barcode in productInfoPackage.barcodes && productInfoPackage.id == product.packageId
                }
            }
    }

    /**
     * Second stage after a package-barcode miss: findProductByPackageBarcode left progress
     * visible, and it is cleared here once this lookup returns.
     */
    private fun findProductByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        val response = getProductByBarcodeUseCase.get()
            .execute(GetProductByBarcodeUseCase.RequestValues(barcode = barcode))
        progressVisible.postValue(false)

        when (response) {
            is Response.Success -> {
                when {
                    // An empty result means no product has this barcode: the user gets a snackbar
                    // and a failed sound, and a not-found event is tracked.
                    response.data.isEmpty() -> {
                        snackbarState.postValue(SnackbarState.BARCODE_UNKNOWN.pack())
                        scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                        analyticEventsProcessor.get()
                            .trackProductNotFoundEvent(
                                taskId = supplyPackageTaskId,
                                barcode = barcode
                            )
                    }
                    else -> {
                        scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                        // Only the first returned product is considered. Partner and weight
                        // products stop here with a snackbar; all others go on to the package
                        // check.
                        val productInfo = response.data.first()
                        when {
                            productInfo.isPartner -> snackbarState.postValue(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                            productInfo.isWeight -> snackbarState.postValue(SnackbarState.PRODUCT_NOT_HAVE_SUPPLY_PACKAGE.pack())
                            else -> validateAvailablePackageBarcode(
                                productInfo = productInfo,
                                productInteractionSource = ProductInteractionSource.SCAN,
                            )
                        }
                    }
                }
            }
            is Response.Error -> handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * Shared by search, with source SEARCH, and by GS1 codes that carry no package, with source
     * SCAN. The source is passed through into the next screen's payload.
     */
    private fun findProductById(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        progressVisible.postValue(true)
        val response = getProductByIdUseCase.get()
            .execute(GetProductByIdUseCase.RequestValues(productId))
        progressVisible.postValue(false)

        when (response) {
            is Response.Success -> validateAvailablePackageBarcode(
                response.data,
                productInteractionSource
            )
            is Response.Error -> handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * First lookup for a barcode that is not in the task and is too short for GS1. It treats the
     * code as a package barcode and falls back to a product barcode when nothing matches.
     */
    private fun findProductByPackageBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        supplyPackageTask.value ?: return@launchSilent

        progressVisible.postValue(true)
        val response = getPackageByBarcodeUseCase.get()
            .execute(GetPackageByBarcodeUseCase.RequestValues(packageBarcode = barcode))

        when (response) {
            is Response.Success -> {
                when {
                    // No package with this barcode, search the products by it
                    response.data.isEmpty() -> {
                        // progressVisible stays true here; findProductByBarcode clears it when its
                        // own request returns.
                        findProductByBarcode(barcode = barcode)
                    }
                    else -> {
                        progressVisible.postValue(false)
                        scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                        // Only the first returned product is used. Partner products are rejected
                        // inside validateAvailablePackageBarcode rather than here.
                        val productInfo = response.data.first()
                        validateAvailablePackageBarcode(
                            productInfo = productInfo,
                            productInteractionSource = ProductInteractionSource.SCAN,
                        )
                    }
                }
            }
            is Response.Error -> {
                progressVisible.postValue(false)
                handleFailureResponse(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Collects a flow of responses. Loading shows progress; Success stores the task, which
     * rebuilds the rows and button, and hides progress; Error goes to handleFailureResponse and
     * hides progress. Every Success emission replaces the stored task.
     */
    private fun getTask(taskId: String, skipCache: Boolean = false) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get()
            .execute(GetSupplyTaskFlowUseCase.RequestValues(taskId, skipCache))
            .collect { response ->
                when (response) {
                    is Response.Success -> {
                        supplyPackageTask.value = response.data
                        progressVisible.postValue(false)
                    }
                    is Response.Error -> {
                        handleFailureResponse(response.exception)
                        progressVisible.postValue(false)
                    }
                    is Response.Loading -> progressVisible.postValue(true)
                    else -> {}
                }
            }
    }

    /**
     * Runs once the user confirms the completion dialog. The defect check reads the task snapshot
     * taken before the request, so the chosen success dialog reflects the defects recorded at that
     * moment.
     */
    private fun finishTask() = launchSilent(coroutineContext, job) {
        val task = supplyPackageTask.value ?: return@launchSilent

        progressVisible.postValue(true)
        val response = finishTaskUseCase.get().execute(
            FinishTaskUseCase.RequestValues(taskId = task.taskId)
        )
        progressVisible.postValue(false)

        when (response) {
            is Response.Success -> {
                when {
                    task.hasDefectInProducts() -> dialogState.postValue(
                        DialogState.SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK_WITH_DEFECTS.pack()
                    )
                    else -> dialogState.postValue(
                        DialogState.SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK.pack()
                    )
                }
            }
            is Response.Error -> handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * A null packageId means the GS1 code named only a product, so the product is looked up by id.
     * With a packageId, a task product with the same product and package gets one more defective
     * unit. Otherwise an add event is tracked and the product screen opens for that package with
     * DEFECT context.
     */
    private fun handleGS1BarcodeResult(
        supplyProductIdentifier: SupplyProductIdentifier
    ) = launchSilent(coroutineContext, job) {
        when (supplyProductIdentifier.packageId) {
            null -> findProductById(
                productId = supplyProductIdentifier.productId,
                productInteractionSource = ProductInteractionSource.SCAN
            )
            else -> {
                // The package was identified, so the scan counts as successful before the task is
                // checked.
                scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)

                val currentTask = supplyPackageTask.value ?: return@launchSilent

                val productInTask = currentTask.products
                    .find {
                        it.productInfo.productId == supplyProductIdentifier.productId &&
                                it.packageId == supplyProductIdentifier.packageId
                    }
                when (productInTask) {
                    null -> {
                        val productInteractionSource = ProductInteractionSource.SCAN
                        analyticEventsProcessor.get()
                            .trackAddProductPackageEvent(
                                source = productInteractionSource,
                                taskId = supplyPackageTaskId,
                                productId = supplyProductIdentifier.productId,
                                packageId = supplyProductIdentifier.packageId
                            )

                        openProductFragmentCommand.postValue(
                            SupplyPackageProductFragment.BundlePayload(
                                taskId = currentTask.taskId,
                                productId = supplyProductIdentifier.productId,
                                packageId = supplyProductIdentifier.packageId,
                                source = AddProductRequestContext.DEFECT,
                                productInteractionSource = productInteractionSource
                            )
                        )
                    }
                    else -> increaseProductDefectQuantity(
                        packageProduct = productInTask,
                        productInteractionSource = ProductInteractionSource.SCAN
                    )
                }
            }
        }
    }

    /**
     * First step of completion: it only shows a warning dialog. onClickCompleteDialog, called
     * after the user confirms, finishes the task.
     */
    fun onClickCompleteButton() =
        dialogState.postValue(DialogState.SUPPLY_PACKAGE_COMPLETE_WARNING.pack())

    fun onClickCompleteDialog() {
        finishTask()
    }

    /**
     * Does nothing until a task is loaded.
     */
    fun onClickDiscrepancyButton() {
        val currentTask = supplyPackageTask.value ?: return

        openDiscrepancyFragmentEvent.postValue(currentTask.taskId)
    }

    /**
     * Does nothing until a task is loaded; otherwise it navigates back to the task screen for the
     * same task id.
     */
    fun onClickPrevHiveButton() {
        val currentTask = supplyPackageTask.value ?: return

        openTaskFragmentEvent.postValue(currentTask.taskId)
    }

    private fun onClickOpenSearchProductFragment() {
        openProductSearchFragmentEvent.postValue(true)
    }

    /**
     * Entry point for a product picked in search; it is ignored while no task is loaded.
     */
    fun openProductById(productId: String) {
        supplyPackageTask.value ?: return

        findProductById(
            productId = productId,
            productInteractionSource = ProductInteractionSource.SEARCH
        )
    }

    /**
     * Scan entry point, and the order matters. A barcode already tied to a package in the task is
     * counted at once without a lookup, even if it is long enough for GS1. Long codes then go to
     * the GS1 lookup. The rest are tried as package barcodes, then as product barcodes.
     */
    fun openProductByBarcode(barcode: String) {
        val packageTaskProduct = findPackageByBarcodeInTask(barcode = barcode)

        when {
            packageTaskProduct != null -> {
                scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                increaseProductDefectQuantity(
                    packageProduct = packageTaskProduct,
                    productInteractionSource = ProductInteractionSource.SCAN
                )
            }
            // Barcodes of 16 or more symbols are looked up as GS1
            barcode.length >= SupplyProductIdentifier.BARCODE_GS1_START_LENGTH -> findBarcodeAsGS1(barcode = barcode)
            else -> findProductByPackageBarcode(barcode = barcode)
        }
    }

    /**
     * Decides where a found product goes next. Partner products are rejected. Products with
     * package barcodes open the amount screen with DEFECT context. Products without them are
     * tracked and sent to the not-available screen.
     */
    private fun validateAvailablePackageBarcode(
        productInfo: ProductInfo,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) {
        when {
            productInfo.isPartner ->
                snackbarState.postValue(SnackbarState.UNSUPPORTED_PRODUCT.pack())
            productInfo.hasPackagesBarcode() ->
                openAmountFragmentEvent.postValue(
                    SupplyPackageAmountFragment.BundlePayload(
                        taskId = supplyPackageTaskId,
                        productId = productInfo.productId,
                        source = AddProductRequestContext.DEFECT,
                        productInteractionSource = productInteractionSource
                    )
                )
            else -> {
                analyticEventsProcessor.get()
                    .trackProductPackagesUnavailable(
                        source = productInteractionSource,
                        taskId = supplyPackageTaskId,
                        productId = productInfo.productId
                    )
                openNotAvailableFragmentEvent.postValue(
                    SupplyPackageProductNotAvailableFragment.BundlePayload(
                        taskId = supplyPackageTaskId
                    )
                )
            }
        }
    }

    /**
     * A tap on a row records one more defective unit.
     */
    private fun onClickByProduct(product: SupplyPackageTaskProduct, index: Int) {
        increaseProductDefectQuantity(
            packageProduct = product,
            productInteractionSource = ProductInteractionSource.TAP
        )
    }

    /**
     * A swipe on a row removes one defective unit, subject to the zero guard in
     * decreaseProductDefectQuantity.
     */
    private fun onClickSwipeRemoveItemProduct(product: SupplyPackageTaskProduct, index: Int) {
        decreaseProductDefectQuantity(
            packageProduct = product,
            productInteractionSource = ProductInteractionSource.TAP
        )
    }

    /**
     * Checks run in this order. A NoActiveShiftApiException opens the shift screen. Otherwise, if
     * no task has been loaded, the loading-failed screen opens, because there is no list to show a
     * snackbar over. Only after that is the API error code read from the exception message.
     */
    private fun handleFailureResponse(e: Exception) {
        // Active Shift Code Error
        if (e is NoActiveShiftApiException) {
            openActiveShiftFailedFragmentEvent.postValue(true)
            return
        }

        if (supplyPackageTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to supplyPackageTaskId
            )
            return
        }

        when (e) {
            is ApiException -> {
                // Error codes not listed here, and every exception that is not an ApiException,
                // fall back to a snackbar built from the exception itself.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.TASK_STATE_ALREADY_CHANGED -> {
                        snackbarState.postValue(SnackbarStateBundle(exception = e))
                        // The task changed on the server, so after the message the task is
                        // reloaded, bypassing the cache, to pick up its current state and version.
                        reloadData(skipCache = true)
                    }
                    // A missing shift is treated like NoActiveShiftApiException and opens the
                    // shift screen.
                    ApiException.ApiCodeError.SHIFT_NOT_FOUND -> openActiveShiftFailedFragmentEvent.postValue(true)
                    // A missing task opens the loading-failed screen even though a task is already
                    // loaded locally.
                    ApiException.ApiCodeError.TASK_NOT_FOUND -> openLoadingFailedFragmentEvent.postValue(
                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to supplyPackageTaskId
                    )
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> snackbarState.postValue(
                        SnackbarState.USER_ALREADY_HAS_TASK.pack()
                    )
                    else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
            else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }
}
