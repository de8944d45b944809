/*
 * Drives a screen that accepts one package of a supply roll-cage product: it holds a single
 * editable piece part whose quantity equals the chosen package's coefficient, marked either all
 * defective or all non-defective. The init call seeds the product info, quantities and part, and
 * starts collecting the task. Each change to the product info or the part rebuilds the screen
 * fields and the button state. The bottom button validates the part and sends it through the
 * accept use case. Failures are turned into dialog, snackbar or navigation events, and back
 * navigation asks before discarding an edited part.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import java.math.BigDecimal
import java.util.Date

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartPiece
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.AcceptRollCageProductUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageProductAcceptField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

import javax.inject.Provider

/**
 * Each use case is fetched from its Provider with get() at the moment it is called, not when the
 * ViewModel is built.
 */
internal class RollCageProductPackageViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val acceptProductUseCase: Provider<AcceptRollCageProductUseCase>,
) : BaseViewModel() {
    
    // General
    private var taskId: String? = null
    /**
     * Stays null until the task flow first emits, and handleResponseError reads that null as "task
     * never loaded".
     */
    private val rollCageTask = MutableLiveData<SupplyRollCageTask>()
    
    /**
     * Shared by the defective toggle callback and setPartQuantity, so a package chosen later keeps
     * the current defective choice.
     */
    private var isPackageDefective: Boolean = false
    private var productPackage: ProductPackage? = null
    /**
     * Snapshot of the part as it was first seeded; onBackButtonClicked compares the live part
     * against it to detect unsaved edits.
     */
    private var sourceProductPart: SupplyRollCageProductPartPiece? = null
    private val productPart = MutableLiveData<SupplyRollCageProductPartPiece>()
    /**
     * Both come from the product at init and are shown only in the piece-count field; accepting a
     * part does not change them here.
     */
    private var acceptedQuantity = BigDecimal.ZERO
    private var orderedQuantity = BigDecimal.ZERO
    
    // Fields to show
    val productInfo = MutableLiveData<ProductInfo>()
    /**
     * The lambda runs the two button updates first, which read productPart.value rather than the
     * lambda argument. It reads the productPackage field directly, so a new package only shows
     * once a new part is posted.
     */
    val fragmentFields = productInfo.combineWith(productPart) { productInfo, productPart ->
        updateButtonStateWithTotalQuantity()
        updateButtonEnabledState()
        createFragmentFields(productInfo, productPart, productPackage)
    }
    /**
     * Whole-unit sum of the part's non-defective and defective quantities; a fractional sum such
     * as 2.5 is truncated to 2 by toInt.
     */
    val totalQuantityToAccept = MutableLiveData<Int>()
    
    // UI
    val bottomButtonIsEnabled = MutableLiveData<Boolean>()
    val progressIsVisible = MutableLiveData<Boolean>()
    
    // View Commands / errors
    val closeFragmentEvent: EventLiveData<Boolean> = EventLiveData()
    val activeShiftFailedCommand = EventLiveData<Boolean>()
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()
    
    internal val snackbarState = MutableLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()
    
    /**
     * Must be called before any click handler, because every handler returns or closes early while
     * the task id or part is still null.
     */
    fun initWithTaskIdAndProductPackage(
        taskId: String,
        product: SupplyRollCageProduct,
        productPackage: ProductPackage,
    ) {
        this.taskId = taskId
        subscribeTask(taskId)
        this.productPackage = productPackage
        productInfo.postValue(product.productInfo)
        acceptedQuantity = product.totalAcceptedQuantity
        orderedQuantity = product.orderedQuantity
        // With no piece parts the part starts with no dates. Otherwise the last piece part's dates
        // are reused, and its quantities are reset so the whole coefficient counts as
        // non-defective. For example, with coefficient 6 the part starts as nonDefective 6,
        // defective 0.
        val prevPackagePart: SupplyRollCageProductPartPiece = when (product.parts.filterIsInstance<SupplyRollCageProductPartPiece>().isEmpty()) {
            true -> SupplyRollCageProductPartPiece(productionDate = null, bestBeforeDate = null, nonDefective = productPackage.coefficient.toBigDecimal(), defective = BigDecimal.ZERO)
            false -> product.parts
            .filterIsInstance<SupplyRollCageProductPartPiece>()
            .last().copy(nonDefective = productPackage.coefficient.toBigDecimal(), defective = BigDecimal.ZERO)
        }
        sourceProductPart = prevPackagePart
        // A separate copy is needed because the defective toggle mutates the posted part in place;
        // without it the snapshot would change too and edits would go unnoticed.
        val part = prevPackagePart.copy()
        productPart.postValue(part)
    }

    /**
     * postValue is asynchronous, so right after init the values can still be null; in that case
     * the screen simply closes.
     */
    fun onBackButtonClicked() {
        val source = sourceProductPart ?: run {
            closeFragmentEvent.postValue(true)
            return
        }
        val current = productPart.value ?: run {
            closeFragmentEvent.postValue(true)
            return
        }
        // Any change to the dates, quantities or defective flag since seeding makes the objects
        // unequal and triggers the reset-changes dialog instead of closing.
        if (source != current) {
            dialogState.postValue(DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES.pack())
        } else {
            closeFragmentEvent.postValue(true)
        }
    }

    /**
     * The order matters: an invalid part is reported before a zero quantity, and only a part that
     * passes both checks is sent.
     */
    fun onBottomButtonClicked() {
        val part = productPart.value ?: return
        when  {
            part.isValid().not() ->
                snackbarState.postValue(
                    SnackbarStateBundle(event = SnackbarState.ACCEPTANCE_PART_INVALID)
                )
            // compareTo is used because BigDecimal equality also compares scale, so 0.00 would not
            // equal ZERO.
            part.totalAcceptedQuantity.compareTo(BigDecimal.ZERO) == 0 ->
                snackbarState.postValue(
                    SnackbarStateBundle(event = SnackbarState.ACCEPTANCE_QUANTITY_ZERO)
                )
            else -> acceptProductPart()
        }
    }
    
    /**
     * The package is stored before the part is reposted, so the rebuilt fields show the new
     * coefficient.
     */
    fun onChosePackageDialogClicked(newPackage: ProductPackage) {
        this.productPackage = newPackage
        setPartQuantity(newPackage)
    }

    /**
     * If the task id, product or part is missing, it returns without showing progress or reporting
     * anything.
     */
    private fun acceptProductPart() = launchSilent(coroutineContext, job) {
        val taskId = taskId ?: return@launchSilent
        val product = productInfo.value ?: return@launchSilent
        val productPart = productPart.value ?: return@launchSilent
        progressIsVisible.postValue(true)
        val data = AcceptRollCageProductUseCase.RequestValues(
            taskId = taskId,
            productId = product.productId,
            part = productPart
        )
        val result = acceptProductUseCase.get().execute(data)
        // Progress is hidden once execute returns, whatever the result; results other than Success
        // or Error are ignored.
        progressIsVisible.postValue(false)
        
        when (result) {
            is Response.Success -> closeFragmentEvent.postValue(true)
            is Response.Error -> handleResponseError(result.exception)
            else -> Unit
        }
    }
    
    /**
     * Returns an empty list until the product info, part and package are all present. Otherwise it
     * returns five fields in a fixed order: piece count, defective toggle, dates, package quantity
     * and hint.
     */
    private fun createFragmentFields(
        productInfo: ProductInfo?,
        productPart: SupplyRollCageProductPartPiece?,
        productPackage: ProductPackage?,
    ): List<RollCageProductAcceptField> {
        val result = ArrayList<RollCageProductAcceptField>()
        if (productInfo != null && productPart != null && productPackage != null) {
            result.add(
                RollCageProductAcceptField(
                    RollCageProductAcceptField.ViewType.ACCEPT_PIECE_COUNT,
                    Triple(acceptedQuantity, orderedQuantity, false)
                )
            )
            result.add(
                RollCageProductAcceptField(
                    RollCageProductAcceptField.ViewType.PACKAGE_DEFECTIVE,
                    isPackageDefective,
                    null,
                    { isDefective: Boolean ->
                        isPackageDefective = isDefective
                        // This toggle moves the whole coefficient between defective and
                        // non-defective on the same part object without posting it, so neither
                        // fragmentFields nor the button state is recomputed here.
                        productPart.defective =
                            if (isDefective) productPackage.coefficient.toBigDecimal() else BigDecimal.ZERO
                        productPart.nonDefective =
                            if (!isDefective) productPackage.coefficient.toBigDecimal() else BigDecimal.ZERO
                    }
                )
            )
            // The screen edits only one part, so its index is fixed at 0 and deletion is disabled.
            result.add(
                RollCageProductAcceptField(
                    RollCageProductAcceptField.ViewType.PART_DATES,
                    PartDateViewHolder.ProductDatePayload(
                        partIndex = 0,
                        productionDate = productPart.productionDate,
                        bestBeforeDate = productPart.bestBeforeDate,
                        expirationPeriodDays = productInfo.expirationPeriodDays,
                        deleteEnabled = false,
                    ),
                    null,
                    object : GoodsPartDatesViewHolder.PartItemViewCallback {
                        override fun onPartDatePicked(
                            prodDate: Date,
                            beforeDate: Date,
                            isProductValidityButtonEnabled: Boolean
                        ) {
                            setPartDates(prodDate, beforeDate)
                        }
                        override fun onUnlockAction() =
                            snackbarState.postValue(
                                SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack()
                            )
                        // Deletion is disabled for this single part, so the callback does nothing.
                        override fun onDeleteItemClicked(position: Int) = Unit
                    }
                )
            )
            // Tapping the package quantity opens the package chooser, whose result comes back
            // through onChosePackageDialogClicked.
            result.add(
                RollCageProductAcceptField(
                    RollCageProductAcceptField.ViewType.QUANTITY_PACKAGE,
                    PartQuantityViewHolder.ProductQuantityPayload(
                        productPackage.coefficient
                    ),
                    clickListener = {
                        postChoosePackageDialog(productInfo)
                    }
                )
            )
            result.add(
                RollCageProductAcceptField(
                    RollCageProductAcceptField.ViewType.HINT,
                    value = R.string.roll_cage_acceptance_package_hint
                )
            )
        }
        return result
    }
    
    /**
     * A missing active shift is checked first; after that, if the task has not loaded yet, any
     * error leads to the loading-failed screen for this task id.
     */
    private fun handleResponseError(error: Exception) {
        if (error is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
            return
        }
        if (rollCageTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
            return
        }
        when(error) {
            is ApiException -> {
                // The API error code is derived from the exception message. Several ownership or
                // start conflicts share one mismatch dialog, and codes that are not mapped fall
                // back to a generic error snackbar.
                when(ApiException.createApiCodeError(error.message)) {
                    ApiException.ApiCodeError.TASK_MUST_BE_RUNNING ->
                        dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())
                    ApiException.ApiCodeError.RESPONSIBLE_MISMATCH,
                    ApiException.ApiCodeError.TASK_ALREADY_STARTED,
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK ->
                        dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())
                    ApiException.ApiCodeError.UNSUPPORTED_PRODUCT ->
                        snackbarState.postValue(SnackbarStateBundle(SnackbarState.UNSUPPORTED_PRODUCT))
                    ApiException.ApiCodeError.TASK_NOT_FOUND ->
                        openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
                    ApiException.ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
                    else -> snackbarState.postValue(SnackbarStateBundle(exception = error))
                }
            }
            else -> snackbarState.postValue(SnackbarStateBundle(exception = error))
        }
    }
    
    /**
     * The product's packages are passed as a parcelable list under this key so that the dialog can
     * offer them.
     */
    private fun postChoosePackageDialog(productInfo: ProductInfo) {
        val bundle = Bundle().apply {
            putParcelableArrayList(
                "extra_product_packages",
                ArrayList(productInfo.packages)
            )
        }
        dialogState.postValue(DialogState.ROLL_CAGE_ACCEPTANCE_CHOOSE_PACKAGE.pack(bundle))
    }
    
    /**
     * It copies the part instead of mutating it, so that the post rebuilds the fields. For
     * example, with coefficient 12 and the defective flag set, the result is defective 12 and
     * nonDefective 0.
     */
    private fun setPartQuantity(productPackage: ProductPackage) {
        val part = productPart.value ?: return
        val newPart = when (isPackageDefective) {
            true -> part.copy(
                defective = productPackage.coefficient.toBigDecimal(),
                nonDefective = BigDecimal.ZERO
            )
            false -> part.copy(
                nonDefective = productPackage.coefficient.toBigDecimal(),
                defective = BigDecimal.ZERO
            )
        }
        productPart.postValue(newPart)
    }

    private fun setPartDates(prodDate: Date?, beforeDate: Date?) {
        val partPiece = productPart.value ?: return
        val newPart = partPiece.copy(productionDate = prodDate, bestBeforeDate = beforeDate)
        productPart.postValue(newPart)
    }
    
    private fun updateButtonStateWithTotalQuantity() {
        val part = productPart.value ?: return
        val totalQuantity = part.nonDefective.plus(part.defective).toInt()
        totalQuantityToAccept.postValue(totalQuantity)
    }

    /**
     * The button is enabled only when the part is valid and its accepted quantity is strictly
     * above zero, which matches the checks in onBottomButtonClicked.
     */
    private fun updateButtonEnabledState() {
        val part = productPart.value ?: return
        val isValid = part.isValid()
            && part.totalAcceptedQuantity.compareTo(BigDecimal.ZERO) > 0
        bottomButtonIsEnabled.postValue(isValid)
    }
    
    /**
     * The task id is used as the request label. The flow is collected for the lifetime of the job,
     * and every emission replaces rollCageTask.
     */
    private fun subscribeTask(label: String) = launchSilent(coroutineContext, job) {
        val data = GetRollCageTaskUseCase.RequestValues(label)
        getTaskUseCase.get().execute(data)
            .collect { responseDomain ->
                rollCageTask.postValue(responseDomain)
            }
    }
}
