/*
 * Drives a screen that accepts packaged goods for one supply task. It loads the task as a flow of
 * responses and turns it into list rows, an action button state and an edit permission. It also
 * reacts to scans, searches, taps and swipes. Requests run through launchSilent: a successful
 * load, start or quantity change replaces the shared supplyPackageTask, lookups post navigation
 * events, and failures go through handleFailureResponse. Sounds, snackbars, dialogs and navigation
 * leave as one-shot EventLiveData values. initWithTaskId must run first, because
 * supplyPackageTaskId is lateinit and is read by reloads, analytics and failure handling.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetPackageByBarcodeUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageProductTemperatureList
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskStatus
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyProductIdentifier
import ru.calvotor.darkstore.featuresupply.domain.usecase.FindProductByGS1BarcodeUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetSupplyTaskFlowUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.StartTaskUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.UpsertProductQuantityUseCase
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_HEADER
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_HIVE_BUTTON
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_INFORMER
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_HINT
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_ITEM
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TEMPERATURE_TITLE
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
 * Each use case and the analytics processor arrive as a Provider and are fetched with get() only
 * at the moment of the call. Only account is held directly, for comparing profile ids.
 */
class SupplyPackageTaskViewModel(
    private val getTaskUseCase: Provider<GetSupplyTaskFlowUseCase>,
    private val startTaskUseCase: Provider<StartTaskUseCase>,
    private val upsertProductQuantityUseCase: Provider<UpsertProductQuantityUseCase>,
    private val getProductByIdUseCase: Provider<GetProductByIdUseCase>,
    private val getPackageByBarcodeUseCase: Provider<GetPackageByBarcodeUseCase>,
    private val getProductByBarcodeUseCase: Provider<GetProductByBarcodeUseCase>,
    private val findProductByGS1BarcodeUseCase: Provider<FindProductByGS1BarcodeUseCase>,
    private val account: IAccount,
    private val analyticEventsProcessor: Provider<AnalyticEventsProcessor>
) : BaseViewModel() {

    /**
     * Receives scan sounds. Success is posted once a product is identified, before follow-up
     * requests finish. Some paths post no sound at all, such as a GS1 code without a package id,
     * which goes to findProductById.
     */
    val scannerState = EventLiveData<SoundType>()
    /**
     * Set true before most network calls and false when they answer. In the package-barcode
     * fallback, the true set by findProductByPackageBarcode is cleared only when
     * findProductByBarcode gets its response.
     */
    val progressVisible = MutableLiveData<Boolean>()
    /**
     * Single shared state for the screen: userCanEditTask, adapterFields, fromWarehouseName and
     * buttonState are all derived from it. Every successful load, start or quantity change
     * replaces it with the task the server returned.
     */
    val supplyPackageTask = MutableLiveData<SupplyPackageTask>()
    /**
     * Set only by initWithTaskId. Reading it earlier throws UninitializedPropertyAccessException,
     * which reloadData, analytics calls and handleFailureResponse would hit.
     */
    private lateinit var supplyPackageTaskId: String

    /**
     * True when the task has no responsible user or that user's profile id matches the account's,
     * and also true for a null task. Example: responsible profile A and account profile B give
     * false, and then taps and swipes on rows are ignored.
     */
    val userCanEditTask: LiveData<Boolean> = supplyPackageTask.map { task ->
        task?.responsibleUser?.let { it.profileId == account.profileId } ?: true
    }

    /**
     * Rebuilt in full on every task change, so each row's listeners are bound to the product
     * snapshot of that moment. A null task gives an empty list.
     */
    val adapterFields: LiveData<List<SupplyPackageTaskFragmentField>> = supplyPackageTask.map { task ->
        task?.let {
            createFragmentFields(it)
        } ?: emptyList()
    }

    /**
     * Source warehouse name for the screen, or null while no task is loaded.
     */
    val fromWarehouseName: LiveData<String?> = supplyPackageTask.map { task ->
        task?.fromWarehouseName
    }

    /**
     * Posted true to ask the view to open product search; the value carries no other information.
     */
    val openProductSearchFragmentCommand = EventLiveData<Boolean>()
    /**
     * Carries task, product and package ids for adding a known package. It is posted by
     * openProductFragment only after the add event is tracked.
     */
    val openProductFragmentCommand = EventLiveData<SupplyPackageProductFragment.BundlePayload>()
    /**
     * Posted when a product has barcoded packages, so the user can choose an amount for this task.
     */
    val openAmountFragmentCommand = EventLiveData<SupplyPackageAmountFragment.BundlePayload>()
    /**
     * Posted when a product has no package barcodes; its payload holds only the task id.
     */
    val openNotAvailableFragmentCommand = EventLiveData<SupplyPackageProductNotAvailableFragment.BundlePayload>()
    /**
     * Carries the loaded task's id to the defect screen.
     */
    val openDefectFragmentCommand = EventLiveData<String>()
    /**
     * Pairs LOADING_FAILED with the stored task id when the task itself cannot be shown.
     */
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedType, String>>()
    /**
     * Posted when the server reports no active shift, either as NoActiveShiftApiException or as
     * the SHIFT_NOT_FOUND code.
     */
    val activeShiftFailedCommand = EventLiveData<Boolean>()

    /**
     * Follows the task status through createButtonState, so a successful start switches the button
     * from start to defect with no extra code.
     */
    internal val buttonState: LiveData<ButtonStateBundle> = supplyPackageTask.map { task ->
        createButtonState(task)
    }

    /**
     * Snackbars carry either a predefined state or the raw exception for a generic message.
     */
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    /**
     * Dialogs for the start warning and for a task that is already started.
     */
    internal val dialogState = EventLiveData<DialogStateBundle>()

    /**
     * Maps the task to one action button. CREATED offers start, IN_PROGRESS offers defect
     * registration, and a null task or any other status hides the button.
     */
    private fun createButtonState(supplyPackageTask: SupplyPackageTask?): ButtonStateBundle {
        if ((supplyPackageTask == null)) return ButtonState.HIDDEN.pack()

        return when (supplyPackageTask.status) {
            SupplyPackageTaskStatus.CREATED -> ButtonState.SUPPLY_PACKAGE_START_TASK.pack(
                enabled = true,
                textRes = R.string.supply_button_start
            )

            SupplyPackageTaskStatus.IN_PROGRESS -> ButtonState.SUPPLY_PACKAGE_DEFECT.pack(
                enabled = true,
                textRes = R.string.supply_package_button_defect
            )

            else -> ButtonState.HIDDEN.pack()
        }
    }

    /**
     * Builds rows in a fixed order. First come two informers for a task not yet started, or a
     * header otherwise. Then come the freezing, cooling and general groups, each led by a title
     * and skipped when empty. Last come the search button and hint. Example: an in-progress task
     * owned by this user with one frozen and two general products gives header, title, 1 item,
     * title, 2 items, button and hint, eight rows in all.
     */
    private fun createFragmentFields(task: SupplyPackageTask): List<SupplyPackageTaskFragmentField> {
        val newItems = mutableListOf<SupplyPackageTaskFragmentField>()
        if (task.status == SupplyPackageTaskStatus.CREATED)
            newItems.apply {
                this.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SUPPLY_PACKAGE_INFORMER,
                        value = R.drawable.ic_supply_package to R.string.supply_packages_from_warehouse_informer_acceptance
                    )
                )

                this.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SUPPLY_PACKAGE_INFORMER,
                        value = R.drawable.ic_info_purple to R.string.supply_packages_from_warehouse_informer_defects
                    )
                )
            }
        else
            newItems.add(
                SupplyPackageTaskFragmentField(
                    viewType = SUPPLY_PACKAGE_HEADER,
                    value = R.string.supply_package_task_fragment_header
                )
            )

        // Split once, so each temperature group keeps the products in their original task order.
        val filterProducts = filterProductByTemperatureMode(task.products)

        if (filterProducts.freezingProducts.isNotEmpty()) {
            newItems.add(
                SupplyPackageTaskFragmentField(
                    viewType = SUPPLY_PACKAGE_TEMPERATURE_TITLE,
                    value = R.string.supply_goods_subheader_freezing
                )
            )

            // Each product row sends taps to onClickByProduct and swipes to
            // onClickSwipeRemoveItemProduct with the row's own product. The cooling and general
            // groups below are wired the same way.
            filterProducts.freezingProducts.forEach { fpItem ->
                newItems.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SUPPLY_PACKAGE_TASK_PRODUCT_ITEM,
                        value = fpItem,
                        clickListener = { position: Int, product: SupplyPackageTaskProduct ->
                            onClickByProduct(product, position)
                        },
                        swipeListener = { position: Int, product: SupplyPackageTaskProduct ->
                            onClickSwipeRemoveItemProduct(product, position)
                        }
                    )
                )
            }
        }

        if (filterProducts.coolingProducts.isNotEmpty()) {
            newItems.add(
                SupplyPackageTaskFragmentField(
                    viewType = SUPPLY_PACKAGE_TEMPERATURE_TITLE,
                    value = R.string.supply_goods_subheader_cooling
                )
            )

            filterProducts.coolingProducts.forEach { cpItem ->
                newItems.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SUPPLY_PACKAGE_TASK_PRODUCT_ITEM,
                        value = cpItem,
                        clickListener = { position: Int, product: SupplyPackageTaskProduct ->
                            onClickByProduct(product, position)
                        },
                        swipeListener = { position: Int, product: SupplyPackageTaskProduct ->
                            onClickSwipeRemoveItemProduct(product, position)
                        }
                    )
                )
            }
        }

        if (filterProducts.regularProducts.isNotEmpty()) {
            newItems.add(
                SupplyPackageTaskFragmentField(
                    viewType = SUPPLY_PACKAGE_TEMPERATURE_TITLE,
                    value = R.string.supply_goods_subheader_general
                )
            )

            filterProducts.regularProducts.forEach { dpItem ->
                newItems.add(
                    SupplyPackageTaskFragmentField(
                        viewType = SUPPLY_PACKAGE_TASK_PRODUCT_ITEM,
                        value = dpItem,
                        clickListener = { position: Int, product: SupplyPackageTaskProduct ->
                            onClickByProduct(product, position)
                        },
                        swipeListener = { position: Int, product: SupplyPackageTaskProduct ->
                            onClickSwipeRemoveItemProduct(product, position)
                        }
                    )
                )
            }
        }

        // Search button and hint appear only after the task has left CREATED, and only when the
        // responsible user's profile id equals the account's. Unlike userCanEditTask, a missing
        // responsible user is not a match here unless the account's profile id is null too.
        if (task.status != SupplyPackageTaskStatus.CREATED && task.responsibleUser?.profileId == account.profileId) {
            newItems.add(
                SupplyPackageTaskFragmentField(
                    viewType = SUPPLY_PACKAGE_HIVE_BUTTON,
                    value = listOf(
                        InteractBtn(
                            clickListener = { onClickOpenSearchProductFragment() },
                            textRes = R.string.product_search_button_text
                        )
                    )
                )
            )

            newItems.add(
                SupplyPackageTaskFragmentField(
                    viewType = SUPPLY_PACKAGE_TASK_HINT,
                    value = R.string.supply_package_field_task_hint_for_defect
                )
            )
        }
        return newItems
    }

    /**
     * The start button only asks for confirmation. The request itself is sent from
     * onClickStartTaskDialog after the user confirms.
     */
    fun onClickStartTaskButton() {
        dialogState.postValue(
            DialogState.SUPPLY_PACKAGE_START_WARNING.pack()
        )
    }

    /**
     * Confirmation from the start warning dialog; startTask does nothing if no task is loaded.
     */
    fun onClickStartTaskDialog() {
        startTask()
    }

    /**
     * Does nothing until a task is loaded, then passes that task's id to the defect screen.
     */
    fun onClickToDefect() {
        supplyPackageTask.value?.let {
            openDefectFragmentCommand.postValue(it.taskId)
        }
    }

    /**
     * Entry point for every scan, and the order of checks matters. With no task, the failure sound
     * plays. A task not yet started gets a start reminder. A barcode of a package already in the
     * task raises its count by one with no lookup. Only after that is the server asked. Example: a
     * short barcode not in the task goes to findProductByPackageBarcode, which falls back to
     * findProductByBarcode when no package matches.
     */
    fun openProductByBarcode(barcode: String) {
        val task = supplyPackageTask.value
        if (task == null) {
            scannerState.postValue(SoundType.FAILED_SCAN)
            return
        }
        if (task.status == SupplyPackageTaskStatus.CREATED) {
            snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
            scannerState.postValue(SoundType.FAILED_SCAN)
            return
        }
        // The local match is tried first, so a repeat scan of a known package costs one upsert and
        // no product lookup.
        findPackageByBarcodeInTask(barcode)?.let { foundPackage ->
            scannerState.postValue(SoundType.SUCCESS_SCAN)
            increaseProductQuantity(
                packageProduct = foundPackage,
                productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN
            )
        } ?: run {
            // Long barcodes are treated as GS1 codes
            when (barcode.length >= SupplyProductIdentifier.BARCODE_GS1_START_LENGTH) {
                true -> findBarcodeAsGS1(barcode)
                false -> findProductByPackageBarcode(barcode)
            }
        }
    }

    /**
     * Search results reuse the product-by-id path but are tagged SEARCH for analytics. Nothing
     * happens before a task is loaded.
     */
    fun openProductById(productId: String) {
        supplyPackageTask.value ?: return
        findProductById(
            productId = productId,
            productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SEARCH
        )
    }

    /**
     * Reloads the task id stored by initWithTaskId. With skipCache true, the use case is asked to
     * force a reload.
     */
    fun reloadData(skipCache: Boolean) {
        initWithTaskId(supplyPackageTaskId, skipCache = skipCache)
    }

    /**
     * Anything neither FREEZING nor COOLING lands in the general group, so each product appears in
     * exactly one list.
     */
    private fun filterProductByTemperatureMode(products: List<SupplyPackageTaskProduct>): SupplyPackageProductTemperatureList {
        val freezingProducts = mutableListOf<SupplyPackageTaskProduct>()
        val coolingProducts = mutableListOf<SupplyPackageTaskProduct>()
        val regularProducts = mutableListOf<SupplyPackageTaskProduct>()

        products.forEach {
            when (it.productInfo.temperatureMode) {
                TemperatureMode.FREEZING -> freezingProducts.add(it)
                TemperatureMode.COOLING -> coolingProducts.add(it)
                else -> regularProducts.add(it)
            }
        }

        return SupplyPackageProductTemperatureList(
            freezingProducts = freezingProducts,
            coolingProducts = coolingProducts,
            regularProducts = regularProducts
        )
    }

    /**
     * Resolves a long barcode through the GS1 use case. Success hands the identifier to
     * handleGS1BarcodeResult. Failure plays the failure sound and goes through the shared failure
     * handling, and it is also tracked as not found when the API code is PRODUCT_NOT_FOUND. This
     * path never touches progressVisible.
     */
    private fun findBarcodeAsGS1(barcode: String) = launchSilent(coroutineContext, job) {
        findProductByGS1BarcodeUseCase.get().execute(
            FindProductByGS1BarcodeUseCase.RequestValues(barcode)
        ).let { response ->
            when (response) {
                is Response.Success -> {
                    handleGS1BarcodeResult(response.data)
                }

                is Response.Error -> {
                    scannerState.postValue(SoundType.FAILED_SCAN)
                    val exception = response.exception
                    handleFailureResponse(exception)
                    if (exception is ApiException
                        && ApiException.createApiCodeError(exception.message) == ApiException.ApiCodeError.PRODUCT_NOT_FOUND
                    ) {
                        analyticEventsProcessor.get().trackProductNotFoundEvent(
                            taskId = supplyPackageTaskId,
                            barcode = barcode
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Ищет в текущей таске штрихкод упаковки.
     * @return [SupplyPackageTaskProduct] с полной информацией о продукте или null, если не найден
     */
    private fun findPackageByBarcodeInTask(barcode: String): SupplyPackageTaskProduct? {
        // The package id check keeps a scan from matching another package of the same product that
        // the task line does not use. If several lines match, the first one in task order is
        // returned.
        return supplyPackageTask.value?.products?.find { product ->
            product.productInfo.packages.any { pp -> pp.barcodes.contains(barcode) && pp.id == product.packageId }
        }
    }

    /**
     * Last step of the short-barcode chain, used when no package carries the barcode. It hides the
     * progress shown by findProductByPackageBarcode and treats an empty result as an unknown
     * barcode. Otherwise it uses only the first product returned.
     */
    private fun findProductByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        getProductByBarcodeUseCase.get().execute(
            GetProductByBarcodeUseCase.RequestValues(barcode = barcode)
        ).let { response ->
            progressVisible.postValue(false)
            when (response) {
                is Response.Success -> {
                    when {
                        response.data.isEmpty() -> {
                            snackbarState.postValue(SnackbarState.BARCODE_UNKNOWN.pack())

                            scannerState.postValue(SoundType.FAILED_SCAN)
                            analyticEventsProcessor.get().trackProductNotFoundEvent(
                                taskId = supplyPackageTaskId,
                                barcode = barcode
                            )
                        }

                        else -> {
                            // The success sound plays as soon as a product is found, even when the
                            // checks below reject it as partner or weighted.
                            scannerState.postValue(SoundType.SUCCESS_SCAN)
                            val productInfo = response.data.first()

                            // Order matters: a product that is both partner and weighted gets the
                            // unsupported message.
                            when {
                                productInfo.isPartner -> snackbarState.postValue(
                                    SnackbarState.UNSUPPORTED_PRODUCT.pack()
                                )

                                productInfo.isWeight -> snackbarState.postValue(
                                    SnackbarState.PRODUCT_NOT_HAVE_SUPPLY_PACKAGE.pack()
                                )

                                else -> {
                                    validateAvailablePackageBarcode(
                                        info = productInfo,
                                        source = AnalyticEventsProcessor.ProductInteractionSource.SCAN
                                    )
                                }
                            }
                        }
                    }
                }

                is Response.Error -> {
                    handleFailureResponse(response.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Загружает товар по идентификатору и вызывает открытие фрагмента упаковки товара, исходя из результата выполения UseCase.
     * @param productInteractionSource источник открытия фрагмента
     */
    private fun findProductById(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        // Progress is shown for the lookup and hidden again on any response, before branching.
        progressVisible.postValue(true)
        getProductByIdUseCase.get()
            .execute(GetProductByIdUseCase.RequestValues(productId = productId))
            .let { response ->
                progressVisible.postValue(false)
                when (response) {
                    is Response.Success -> {
                        validateAvailablePackageBarcode(
                            info = response.data,
                            source = productInteractionSource
                        )
                    }

                    is Response.Error -> {
                        handleFailureResponse(response.exception)
                    }
                    else -> {}
                }
            }
    }

    /**
     * First server step for a short barcode. An empty result falls through to a plain product
     * lookup. Otherwise the first product is used and partner products are refused. For the rest,
     * the package whose barcodes contain the scanned code is opened for adding.
     */
    private fun findProductByPackageBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        progressVisible.postValue(true)

        getPackageByBarcodeUseCase.get().execute(
            GetPackageByBarcodeUseCase.RequestValues(packageBarcode = barcode)
        ).let { response ->
            when (response) {
                is Response.Success -> {
                    // Returns with progress still visible; findProductByBarcode hides it when its
                    // own response arrives.
                    if (response.data.isEmpty()) {
                        findProductByBarcode(barcode)
                        return@launchSilent
                    }
                    progressVisible.postValue(false)
                    scannerState.postValue(SoundType.SUCCESS_SCAN)
                    val productInfo = response.data.first()
                    if (!productInfo.isPartner) {
                        // If the returned product lists no package containing this barcode, the
                        // coroutine stops here silently, after the success sound has already
                        // played.
                        val packageId = productInfo.packages
                            .find { packageEl -> packageEl.barcodes.contains(barcode) }?.id
                            ?: return@launchSilent

                        openProductFragment(
                            productId = productInfo.productId,
                            packageId = packageId,
                            source = AnalyticEventsProcessor.ProductInteractionSource.SCAN
                        )
                    } else {
                        snackbarState.postValue(
                            SnackbarState.UNSUPPORTED_PRODUCT.pack()
                        )
                    }
                }

                is Response.Error -> {
                    handleFailureResponse(response.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the id that later calls read, so it must be called before any other action. Each call
     * launches another getTask coroutine.
     */
    fun initWithTaskId(taskId: String, skipCache: Boolean = false) {
        supplyPackageTaskId = taskId
        getTask(taskId = taskId, skipCache = skipCache)
    }

    /**
     * Collects the task flow for as long as the coroutine lives, handling every emission. Loading
     * shows progress. Success replaces the task and hides progress. Error goes to
     * handleFailureResponse, then hides progress.
     */
    private fun getTask(taskId: String, skipCache: Boolean = false) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(
            GetSupplyTaskFlowUseCase.RequestValues(
                taskId = taskId,
                forceReload = skipCache
            )
        ).collect { response ->
            when (response) {
                is Response.Success -> {
                    // Assigned through setValue instead of postValue, which LiveData allows only
                    // on the main thread. The derived rows, button and permission update from this
                    // task.
                    supplyPackageTask.value = response.data
                    progressVisible.postValue(false)
                }

                is Response.Error -> {
                    handleFailureResponse(response.exception)
                    progressVisible.postValue(false)
                }

                is Response.Loading -> {
                    progressVisible.postValue(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Turns a failure into one user-facing reaction, checked in this order: a no-shift exception,
     * then no task loaded yet, then a non-API exception, then the parsed API code. Example: a
     * TASK_ALREADY_STARTED error during the first load opens the loading-failed screen, because
     * the missing task is checked before the code. After a load, the same error shows the
     * already-started dialog.
     */
    private fun handleFailureResponse(e: Exception) {

        if (e is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
            return
        }

        // Without a loaded task there is nothing to show, so any failure at this point ends on the
        // loading-failed screen.
        supplyPackageTask.value ?: run {
            openLoadingFailedFragmentEvent.postValue(
                LOADING_FAILED to supplyPackageTaskId
            )
            return
        }

        // Only ApiException messages carry a code that createApiCodeError can parse. Other
        // exceptions go straight to a generic snackbar.
        if ((e is ApiException).not()) {
            snackbarState.postValue(SnackbarStateBundle(exception = e))
            return
        }

        // Codes not listed fall back to the same generic snackbar with the exception attached.
        when (ApiException.createApiCodeError(e.message)) {
            ApiException.ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
            ApiException.ApiCodeError.TASK_ALREADY_STARTED -> dialogState.postValue(DialogState.SUPPLY_PACKAGE_TASK_ALREADY_STARTED.pack())
            ApiException.ApiCodeError.TASK_NOT_FOUND -> openLoadingFailedFragmentEvent.postValue(
                LOADING_FAILED to supplyPackageTaskId
            )
            ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> snackbarState.postValue(SnackbarState.USER_ALREADY_HAS_TASK.pack())
            ApiException.ApiCodeError.INVALID_BARCODE -> snackbarState.postValue(SnackbarState.BARCODE_UNKNOWN.pack())
            else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * Handles a resolved GS1 code. Without a package id, the product opens by id, as for a search.
     * With one, the success sound plays. The task line with the same product and package id is
     * then increased by one, or the product screen opens to add that package if no such line
     * exists. Example: product P with package K already in the task goes to
     * increaseProductQuantity.
     */
    private fun handleGS1BarcodeResult(productIdentifier: SupplyProductIdentifier) =
        launchSilent(coroutineContext, job) {
            if (productIdentifier.packageId == null) {
                findProductById(
                    productId = productIdentifier.productId,
                    productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN
                )
                return@launchSilent
            }
            scannerState.postValue(SoundType.SUCCESS_SCAN)
            // A missing task ends the handling here, after the success sound has already played.
            val task = supplyPackageTask.value ?: return@launchSilent
            val selectedProduct = task.products.find { packageProduct ->
                packageProduct.productInfo.productId == productIdentifier.productId &&
                        packageProduct.packageId == productIdentifier.packageId
            }
            when {
                selectedProduct != null -> increaseProductQuantity(
                    productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN,
                    packageProduct = selectedProduct
                )

                else -> openProductFragment(
                    productId = productIdentifier.productId,
                    packageId = productIdentifier.packageId,
                    source = AnalyticEventsProcessor.ProductInteractionSource.SCAN
                )
            }
        }

    /**
     * Sends the new absolute quantity, not a delta, together with the task version held locally.
     * Example: acceptedQuantity 3 sends quantity 4. The count comes from the product passed in and
     * is not re-read from the current task.
     */
    private fun increaseProductQuantity(
        packageProduct: SupplyPackageTaskProduct,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        val task = supplyPackageTask.value ?: return@launchSilent
        progressVisible.postValue(true)
        upsertProductQuantityUseCase.get()
            .execute(
                UpsertProductQuantityUseCase.RequestValues(
                    taskId = task.taskId,
                    productId = packageProduct.productInfo.productId,
                    taskVersion = task.version,
                    packageId = packageProduct.packageId,
                    quantity = packageProduct.acceptedQuantity + 1
                )
            ).let { response ->
                progressVisible.postValue(false)
                when (response) {
                    is Response.Success -> {
                        // Replaces the whole task with the server's copy, which rebuilds every row
                        // and the button state.
                        supplyPackageTask.value = response.data
                        analyticEventsProcessor.get().trackSubmitProductPackageEvent(
                            source = productInteractionSource,
                            taskId = supplyPackageTaskId,
                            productId = packageProduct.productInfo.productId,
                            packageId = packageProduct.packageId
                        )
                    }

                    is Response.Error -> {
                        handleFailureResponse(response.exception)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Counterpart of increaseProductQuantity that sends acceptedQuantity minus one. A product
     * already at 0 is skipped before any request, so this path never sends a negative quantity.
     * Example: 1 sends 0.
     */
    private fun decreaseProductQuantity(
        packageProduct: SupplyPackageTaskProduct,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) = launchSilent(coroutineContext, job) {
        val task = supplyPackageTask.value ?: return@launchSilent
        if (packageProduct.acceptedQuantity == 0) return@launchSilent
        progressVisible.postValue(true)
        upsertProductQuantityUseCase.get()
            .execute(
                UpsertProductQuantityUseCase.RequestValues(
                    taskId = task.taskId,
                    productId = packageProduct.productInfo.productId,
                    taskVersion = task.version,
                    packageId = packageProduct.packageId,
                    quantity = packageProduct.acceptedQuantity - 1
                )
            ).let { response ->
                progressVisible.postValue(false)
                when (response) {
                    is Response.Success -> {
                        // Posted rather than assigned, so observers get the new task on a later
                        // main-thread pass.
                        supplyPackageTask.postValue(response.data)
                        analyticEventsProcessor.get().trackSubmitProductPackageEvent(
                            source = productInteractionSource,
                            taskId = supplyPackageTaskId,
                            productId = packageProduct.productInfo.productId,
                            packageId = packageProduct.packageId
                        )
                    }

                    is Response.Error -> {
                        handleFailureResponse(response.exception)
                    }
                    else -> {}
                }
            }
    }


    /**
     * Вызывает открытие фрагмента упаковки товара, исходя из наличия штрихкодов у упаковок товара.
     * @param source источник открытия фрагмента
     */
    private fun validateAvailablePackageBarcode(
        info: ProductInfo,
        source: AnalyticEventsProcessor.ProductInteractionSource
    ) {
        // hasPackagesBarcode decides the screen. With barcoded packages, the amount screen opens
        // for this task. Otherwise the unavailable-packages event is tracked first, and the
        // not-available screen receives only the task id.
        when (info.hasPackagesBarcode()) {
            true -> openAmountFragmentCommand.postValue(
                SupplyPackageAmountFragment.BundlePayload(
                    taskId = supplyPackageTaskId,
                    productId = info.productId,
                    source = AddProductRequestContext.TASK,
                    productInteractionSource = source
                )
            )
            false -> {
                analyticEventsProcessor.get().trackProductPackagesUnavailable(
                    source = source,
                    taskId = supplyPackageTaskId,
                    productId = info.productId
                )
                openNotAvailableFragmentCommand.postValue(
                    SupplyPackageProductNotAvailableFragment.BundlePayload(
                        supplyPackageTaskId
                    )
                )
            }
        }
    }

    /**
     * Вызывает открытие фрагмента товара для добавления в таск
     */
    private fun openProductFragment(
        productId: String,
        packageId: String,
        source: AnalyticEventsProcessor.ProductInteractionSource
    ) {
        // Requires a loaded task. The payload takes its id from that task, while analytics reports
        // the id stored by initWithTaskId.
        val taskId = supplyPackageTask.value?.taskId ?: return
        analyticEventsProcessor.get().trackAddProductPackageEvent(
            source = source,
            taskId = supplyPackageTaskId,
            productId = productId,
            packageId = packageId
        )
        openProductFragmentCommand.postValue(
            SupplyPackageProductFragment.BundlePayload(
                taskId = taskId,
                productId = productId,
                packageId = packageId,
                source = AddProductRequestContext.TASK,
                productInteractionSource = source
            )
        )
    }

    /**
     * Tap on a row. Nothing happens without a task or when userCanEditTask is false; a null
     * permission value does not block. A task not yet started shows the start reminder, and any
     * other status adds one unit tagged TAP.
     */
    private fun onClickByProduct(packageProduct: SupplyPackageTaskProduct, position: Int) {
        supplyPackageTask.value ?: return
        when (userCanEditTask.value) {
            false -> return
            else -> Unit
        }

        when (supplyPackageTask.value?.status) {
            SupplyPackageTaskStatus.CREATED -> {
                snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
            }

            else -> increaseProductQuantity(
                packageProduct = packageProduct,
                productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.TAP
            )
        }
    }

    /**
     * Swipe on a row removes one unit tagged TAP and is blocked only when userCanEditTask is
     * false. Unlike a tap there is no status check here, and decreaseProductQuantity ignores rows
     * already at 0.
     */
    private fun onClickSwipeRemoveItemProduct(packageProduct: SupplyPackageTaskProduct, position: Int) {
        when (userCanEditTask.value) {
            false -> return
            else -> Unit
        }
        decreaseProductQuantity(
            packageProduct = packageProduct,
            productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.TAP
        )
    }

    /**
     * Reachable only through the button row, which is built just for the responsible user on a
     * started task.
     */
    private fun onClickOpenSearchProductFragment() {
        openProductSearchFragmentCommand.postValue(true)
    }

    /**
     * Sends the start request for the loaded task. On success, the returned task with its new
     * status switches the button to defect and the rows to the header layout. Errors such as
     * TASK_ALREADY_STARTED or USER_ALREADY_HAS_TASK go to handleFailureResponse.
     */
    private fun startTask() = launchSilent(coroutineContext, job) {
        val task = supplyPackageTask.value ?: return@launchSilent
        progressVisible.postValue(true)
        startTaskUseCase.get()
            .execute(
                StartTaskUseCase.RequestValues(
                    taskId = task.taskId
                )
            ).let { response ->

                progressVisible.postValue(false)
                when (response) {
                    is Response.Success -> {
                        supplyPackageTask.postValue(response.data)
                    }

                    is Response.Error -> {
                        handleFailureResponse(response.exception)
                    }
                    else -> {}
                }
            }
    }
}
