/*
 * Drives a screen where one package of a product is added to a supply-package task once the worker
 * has picked its production and best-before dates. initData stores the ids and source context,
 * collects the task-and-product flow and turns the loaded product into the screen's list of
 * fields. Picking dates in the dates field writes two private LiveData values, which rebuild the
 * fields and feed bottomButtonEnabled. processProduct needs a loaded task and product plus both
 * dates before it submits, then opens the task or defect screen depending on the source context.
 * Errors from loading and submitting both go through handleFailureResponse, which may reload with
 * the cache skipped.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.util.Date

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.usecase.AddProductUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetTaskAndProductUseCase
import ru.calvotor.darkstore.featuresupply.presentation.adapter.holder.SupplyPackageDatesViewHolder
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageProductFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.model.AddProductRequestContext
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarStateBundle

import javax.inject.Provider

class SupplyPackageProductViewModel(
    private val getTaskAndProductUseCase: Provider<GetTaskAndProductUseCase>,
    private val addProductUseCase: Provider<AddProductUseCase>,
    private val analyticEventsProcessor: Provider<AnalyticEventsProcessor>,
) : BaseViewModel() {

    /**
     * These three lateinit ids are assigned only in initData, so reloadData or processProduct
     * before the first initData throws UninitializedPropertyAccessException.
     */
    private lateinit var supplyPackageTaskId: String
    private lateinit var productId: String
    private lateinit var productPackageId: String
    /**
     * Stays null until the first successful load; processProduct reads its version and returns
     * early while it is null.
     */
    private var supplyPackageTask: SupplyPackageTask? = null
    /**
     * Defaults to TASK, so forbidExpiredProducts is true until initData sets another source.
     */
    private var sourceContext: AddProductRequestContext = AddProductRequestContext.TASK
    private lateinit var productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource

    // Events
    internal val dialogState = EventLiveData<DialogStateBundle>()
    /**
     * productImageUrl is mapped from this, so it emits nothing until a product has been loaded.
     */
    val productInfo = MutableLiveData<ProductInfo>()
    val productImageUrl = productInfo.map { it.photo }
    val fragmentFields = MutableLiveData<List<SupplyPackageProductFragmentField>>()
    val progressIsVisible = MutableLiveData<Boolean>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()
    val openTaskFragmentCommand = EventLiveData<String>()
    val openDefectFragmentCommand = EventLiveData<String>()
    val activeShiftFailedCommand = EventLiveData<Boolean>()

    /**
     * Both dates stay null until the worker picks them in the dates field; they gate the bottom
     * button and processProduct.
     */
    private val selectedProductionDate = MutableLiveData<Date?>()
    private val selectedBestBefore = MutableLiveData<Date?>()

    /**
     * Enabled only when both dates are set and the production date is before now; in the TASK
     * context best-before must also be after now, otherwise only after the production date.
     * Example: production ten days ago and best-before two days ago gives false for TASK but true
     * for DEFECT.
     */
    val bottomButtonEnabled = selectedProductionDate.combineWith(selectedBestBefore) { productionDate, bestBefore ->
        if (productionDate == null || bestBefore == null) return@combineWith false
        val now = Date()
        val isProductExpired = productionDate.before(now) && if (forbidExpiredProducts) bestBefore.after(now) else bestBefore.after(productionDate)
        isProductExpired
    }

    /**
     * A getter rather than a stored value, so it follows whatever sourceContext holds at each
     * read.
     */
    private val forbidExpiredProducts: Boolean
        get() = sourceContext == AddProductRequestContext.TASK

    /**
     * Returns an empty list when productPackageId matches none of the product's packages;
     * otherwise five fields in a fixed order: barcode, name, package size, dates, hint.
     */
    private fun createFragmentFields(productInfo: ProductInfo): List<SupplyPackageProductFragmentField> {
        val currentProductPackage = productInfo.packages.find { it.id == productPackageId } ?: return emptyList()
        val fields = mutableListOf<SupplyPackageProductFragmentField>()

        fields.add(
            SupplyPackageProductFragmentField(
                viewType = SupplyPackageProductFragmentField.ViewType.PRODUCT_BARCODE,
                value = currentProductPackage.barcodes.first()
            )
        )

        fields.add(
            SupplyPackageProductFragmentField(
                viewType = SupplyPackageProductFragmentField.ViewType.PRODUCT_NAME,
                value = productInfo.name
            )
        )

        fields.add(
            SupplyPackageProductFragmentField(
                viewType = SupplyPackageProductFragmentField.ViewType.PRODUCT_PACKAGE_SIZE,
                value = currentProductPackage.coefficient
            )
        )

        // The payload takes the currently selected dates, so a rebuild after a pick shows the
        // picked values rather than empty ones.
        fields.add(
            SupplyPackageProductFragmentField(
                viewType = SupplyPackageProductFragmentField.ViewType.PRODUCT_PART,
                value = SupplyPackageDatesViewHolder.DataPayload(
                    productionDate = selectedProductionDate.value,
                    bestBeforeDate = selectedBestBefore.value,
                    productStoragePeriod = productInfo.expirationPeriodDays,
                    forbidExpiredProducts = forbidExpiredProducts
                ),
                fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {
                    override fun onUnlockAction() {
                        //do nothing
                    }

                    override fun onDeleteItemClicked(position: Int) {
                        //do nothing
                    }

                    // Both dates are stored whichever one was picked, and the fields are rebuilt
                    // from the productInfo captured by this call.
                    override fun onPartDatePicked(
                        prodDate: Date,
                        beforeDate: Date,
                        isProductionDate: Boolean
                    ) {
                        // Uses setValue rather than postValue, so this callback must run on the
                        // main thread, as LiveData requires.
                        selectedProductionDate.value = prodDate
                        selectedBestBefore.value = beforeDate
                        fragmentFields.value = createFragmentFields(productInfo)
                    }
                }
            )
        )

        fields.add(
            SupplyPackageProductFragmentField(
                viewType = SupplyPackageProductFragmentField.ViewType.HINT,
                value = R.string.supply_package_product_hint
            )
        )

        return fields
    }

    /**
     * Each call starts a new collection in launchSilent with the view model's job; reloadData
     * repeats the call with the stored arguments and only skipCache changed.
     */
    fun initData(
        currentTaskId: String,
        currentProductId: String,
        packageId: String,
        source: AddProductRequestContext,
        productInteractSource: AnalyticEventsProcessor.ProductInteractionSource,
        skipCache: Boolean = false
    ) = launchSilent(coroutineContext, job) {
        supplyPackageTaskId = currentTaskId
        productId = currentProductId
        productPackageId = packageId
        sourceContext = source
        productInteractionSource = productInteractSource
        // The flow can emit Loading, Success or Error, which toggle the progress indicator around
        // the result.
        getTaskAndProductUseCase.get().execute(
            params = GetTaskAndProductUseCase.RequestValues(
                taskId = supplyPackageTaskId,
                productId = currentProductId,
                skipCache = skipCache
            )
        ).collect { response ->
            when (response) {
                is Response.Success -> {
                    // The pair's first item is the task and the second is the product; postValue
                    // is used because the collection may run off the main thread.
                    supplyPackageTask = response.data.first
                    productInfo.postValue(response.data.second)
                    fragmentFields.postValue(createFragmentFields(response.data.second))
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

    fun onBackBtnClick() {
        dialogState.postValue(DialogState.SUPPLY_PACKAGE_RESET_CHANGES_CONFIRMATION.pack())
    }

    /**
     * Each guard below returns silently, with no progress and no message, when the task, the
     * product or either date is missing.
     */
    fun processProduct() = launchSilent(coroutineContext, job) {
        // The task version comes from the last successful load, so a reload after a state conflict
        // submits the fresh version.
        val version = this@SupplyPackageProductViewModel.supplyPackageTask?.version ?: return@launchSilent
        val productId = this@SupplyPackageProductViewModel.productInfo.value?.productId ?: return@launchSilent
        val selectedProductionDate = this@SupplyPackageProductViewModel.selectedProductionDate.value ?: return@launchSilent
        val selectedBestBefore = this@SupplyPackageProductViewModel.selectedBestBefore.value ?: return@launchSilent
        // Progress is shown only around the add call and hidden before the response is handled.
        progressIsVisible.postValue(true)
        val response = addProductUseCase.get().execute(
            params = AddProductUseCase.RequestValues(
                taskId = supplyPackageTaskId,
                taskVersion = version,
                productId = productId,
                packageId = productPackageId,
                productionDate = selectedProductionDate,
                bestBeforeDate = selectedBestBefore,
                sourceContext = sourceContext
            )
        )
        progressIsVisible.postValue(false)
        when (response) {
            is Response.Success -> {
                // The submit analytics event is sent only on success and before navigation.
                analyticEventsProcessor.get().trackSubmitProductPackageEvent(
                    productInteractionSource,
                    supplyPackageTaskId,
                    productId,
                    productPackageId,
                )
                // Only TASK and DEFECT lead anywhere; both pass the task id to the next screen,
                // and any other context stays on this screen.
                when (sourceContext) {
                    AddProductRequestContext.TASK -> {
                        this@SupplyPackageProductViewModel.openTaskFragmentCommand.postValue(supplyPackageTaskId)
                    }
                    AddProductRequestContext.DEFECT -> {
                        this@SupplyPackageProductViewModel.openDefectFragmentCommand.postValue(supplyPackageTaskId)
                    }
                    else -> Unit //do nothing with another type
                }
            }
            is Response.Error -> {
                handleFailureResponse(response.exception)
            }
            is Response.Loading -> Unit //do nothing
            else -> {}
        }
    }

    /**
     * The two checks are separate ifs, not an if/else, so an exception that matches both goes
     * through both branches.
     */
    private fun handleFailureResponse(exception: Exception) {
        if (exception is NoActiveShiftApiException) {
            this.activeShiftFailedCommand.postValue(true)
        }
        if (exception is ApiException) {
            // The error code is parsed from the exception message, and any code not listed falls
            // back to a snackbar.
            when (ApiException.createApiCodeError(exception.message)) {
                ApiException.ApiCodeError.TASK_STATE_ALREADY_CHANGED -> {
                    snackbarState.postValue(
                        SnackbarStateBundle(
                            exception = exception
                        )
                    )
                    // Reloading with skipCache true refetches the task, so its version is current
                    // for the next processProduct call.
                    reloadData(true)
                }
                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    // Opens the loading-failed screen for this task id instead of showing a
                    // snackbar.
                    openLoadingFailedFragmentEvent.postValue(
                        Pair(
                            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                            supplyPackageTaskId
                        )
                    )
                }
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> this.activeShiftFailedCommand.postValue(
                    true
                )
                else -> {
                    snackbarState.postValue(
                        SnackbarStateBundle(
                            exception = exception
                        )
                    )
                }
            }
        } else {
            // Exceptions that are not ApiException always just show a snackbar.
            snackbarState.postValue(SnackbarStateBundle(exception = exception))
        }
    }

    /**
     * Needs a prior initData call, because it reads every lateinit id and the interaction source
     * set there.
     */
    fun reloadData(skipCache: Boolean) {
        initData(supplyPackageTaskId, productId, productPackageId, sourceContext, productInteractionSource, skipCache)
    }
}
