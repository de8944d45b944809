/*
 * Drives the acceptance form for one piece-counted product of a roll cage supply task, and sends
 * the edited part to the accept use case. initWithTaskIdAndProduct must run first: it stores the
 * task id, starts collecting the task and seeds the editable part. The form fields are rebuilt by
 * combine whenever the product info, the part or the task changes. Quantity edits mutate the part
 * and its payloads in place and only refresh the button state, while date edits post a new part
 * copy, which triggers a full rebuild. Acceptance errors are mapped to shift, loading-failed,
 * dialog or snackbar events.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.util.Date
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combine
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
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
 * Use cases come through Provider, so an instance is obtained via get() each time a request is
 * made rather than at construction.
 */
internal class RollCageProductPieceViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val acceptProductUseCase: Provider<AcceptRollCageProductUseCase>,
    private val dataState: RollCageDataState,
) : BaseViewModel() {

    /**
     * Snapshot of the part as seeded at init. The live part is posted as a separate copy, so edits
     * never reach this object, and onClickBackWizard compares the two to detect unsaved changes.
     */
    private var sourceProductPart: SupplyRollCageProductPartPiece? = null
    private var isNotForSaleLabelEnabled: Boolean = false

    /**
     * Set from each task emission and null until the first one arrives; until then, every
     * max-quantity check and payload receives a null limit.
     */
    private var supplyFeatures: SupplyFeatures? = null
    private var taskId: String? = null

    private val rollCageTask = MutableLiveData<SupplyRollCageTask?>()

    private val productPart = MutableLiveData<SupplyRollCageProductPartPiece>()

    /**
     * Totals taken from the product once at init and shown in the count field; edits on this
     * screen do not change them.
     */
    private var acceptedQuantity = ZERO
    private var orderedQuantity = ZERO

    val productInfo = MutableLiveData<ProductInfo>()
    /**
     * Recomputed whenever any of the three sources changes; the fourth lambda argument is unused.
     * As a side effect it refreshes the total and the enabled state of the button on each rebuild.
     */
    val fragmentFields: LiveData<List<RollCageProductAcceptField>> = combine(
        productInfo, productPart, rollCageTask
    ) { productInfo, part, task, _ ->
        updateButtonStateWithTotalQuantity()
        updateButtonEnabledState()
        // Defaults to true when the task is not loaded yet or does not contain this product, so
        // the not-for-sale label stays hidden in those cases.
        val isForSale = task?.products?.find { it.productInfo.productId == productInfo?.productId }?.isForSale
            ?: true
        createFragmentFields(isForSale, productInfo, part)
    }

    val totalQuantityToAccept = MutableLiveData<Int>()
    val bottomButtonIsEnabled = MutableLiveData<Boolean>()
    val progressIsVisible = MutableLiveData<Boolean>()

    val closeFragmentEvent = EventLiveData<Boolean>()
    val activeShiftFailedCommand = EventLiveData<Boolean>()
    val openLoadingFailedFragmentEvent =
        EventLiveData<Pair<LoadingFailedType, String?>>() // second argument - taskId

    internal val snackbarState =
        MutableLiveData<SnackbarStateBundle>() // NOTE: общий снекбар. если ошибка от api, то отображать текст ошибки, а если нет - текст по кейсу
    internal val dialogState = EventLiveData<DialogStateBundle>()

    /**
     * Call once per screen with the product being accepted; the task subscription it starts lives
     * as long as the job.
     */
    fun initWithTaskIdAndProduct(taskId: String, product: SupplyRollCageProduct) {
        this.taskId = taskId
        subscribeTask(taskId)
        productInfo.postValue(product.productInfo)
        acceptedQuantity = product.totalAcceptedQuantity
        orderedQuantity = product.orderedQuantity
        // Reuses the dates of the last piece part already recorded for the product, but zeroes
        // both quantities. A part that was 5 good and 1 defective with some dates becomes 0 and 0
        // with the same dates. Without any piece part, a dateless empty part is used.
        val productPart = product.parts
            .filterIsInstance<SupplyRollCageProductPartPiece>()
            .lastOrNull()
            ?.copy(nonDefective = ZERO, defective = ZERO)
            ?: SupplyRollCageProductPartPiece(
                productionDate = null,
                bestBeforeDate = null,
                nonDefective = ZERO,
                defective = ZERO
            )
        sourceProductPart = productPart
        // Posts a copy so that in-place quantity edits on the live part cannot alter
        // sourceProductPart.
        this.productPart.postValue(productPart.copy())
        isNotForSaleLabelEnabled = dataState.settings?.isNotForSaleLabelEnabled ?: false
    }

    /**
     * Does nothing if the part is not set yet. Checks run in order: invalid part, then quantity
     * over the feature limit (both show the same snackbar), then a zero total. Only a part that
     * passes all three is sent.
     */
    fun onBottomButtonClicked() {
        val productPart = productPart.value ?: return

        when {
            !productPart.isValid() -> snackbarState.postValue(
                SnackbarStateBundle(
                    SnackbarState.ACCEPTANCE_PART_INVALID
                )
            )
            !productPart.checkMaxAllowedQuantity(supplyFeatures?.maxAllowedPieceQuantity) -> snackbarState.postValue(
                SnackbarStateBundle(
                    SnackbarState.ACCEPTANCE_PART_INVALID
                )
            )
            // compareTo is used because BigDecimal equals also compares scale, so 0.00 would not
            // equal ZERO.
            productPart.totalAcceptedQuantity.compareTo(ZERO) == 0 ->
                snackbarState.postValue(
                    SnackbarStateBundle(
                        SnackbarState.ACCEPTANCE_QUANTITY_ZERO
                    )
                )
            else -> acceptProductPart()
        }
    }

    /**
     * Closes at once when there is nothing to compare or nothing changed; otherwise it asks for
     * confirmation. Typing 3 into the good-quantity field makes the part differ from the snapshot,
     * where it is 0, so the reset-changes dialog is shown.
     */
    fun onClickBackWizard() {
        val sourcePart = sourceProductPart ?: run {
            closeFragmentEvent.postValue(true)
            return
        }
        val part = productPart.value ?: run {
            closeFragmentEvent.postValue(true)
            return
        }
        if (sourcePart == part) {
            closeFragmentEvent.postValue(true)
            return
        }

        dialogState.postValue(DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES.pack())
    }

    /**
     * Each emission updates the task, which rebuilds the fields, and also updates the feature
     * limits; a null emission clears both.
     */
    private fun subscribeTask(taskId: String) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId))
            .collect {
                rollCageTask.postValue(it)
                supplyFeatures = it?.features
            }
    }

    /**
     * Returns silently if the task id, product info or part is missing. On success the screen
     * closes; the progress indicator is shown only for the duration of the request.
     */
    private fun acceptProductPart() = launchSilent(coroutineContext, job) {
        val taskId = taskId ?: return@launchSilent
        val productInfo = productInfo.value ?: return@launchSilent
        val productPart = productPart.value ?: return@launchSilent

        progressIsVisible.postValue(true)

        val response = acceptProductUseCase.get().execute(
            AcceptRollCageProductUseCase.RequestValues(
                taskId = taskId,
                productId = productInfo.productId,
                part = productPart
            )
        )

        progressIsVisible.postValue(false)

        // Response types other than Success and Error are ignored, which leaves the screen open
        // with no message.
        when (response) {
            is Response.Success -> {
                closeFragmentEvent.postValue(true)
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> Unit
        }
    }

    /**
     * Order matters. A missing active shift always wins; next, if the task never loaded, any error
     * opens the loading-failed screen. Only after that are API codes distinguished, and everything
     * else falls back to a snackbar carrying the exception.
     */
    private fun handleResponseError(e: Exception) {
        when {
            e is NoActiveShiftApiException -> {
                activeShiftFailedCommand.postValue(true)
            }
            rollCageTask.value == null -> {
                openLoadingFailedFragmentEvent.postValue(LoadingFailedType.LOADING_FAILED to taskId)
            }
            e is ApiException -> {
                // The code is derived from the exception message. For example,
                // TASK_MUST_BE_RUNNING with a loaded task shows the must-be-running dialog, while
                // an unrecognised code shows the exception text in the snackbar.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
                    ApiException.ApiCodeError.UNSUPPORTED_PRODUCT -> {
                        snackbarState.postValue(
                            SnackbarStateBundle(
                                SnackbarState.UNSUPPORTED_PRODUCT
                            )
                        )
                    }
                    ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                        openLoadingFailedFragmentEvent.postValue(LoadingFailedType.LOADING_FAILED to taskId)
                    }
                    ApiException.ApiCodeError.RESPONSIBLE_MISMATCH,
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK,
                    ApiException.ApiCodeError.TASK_ALREADY_STARTED -> {
                        dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())
                    }
                    ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> {
                        dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())
                    }
                    else -> snackbarState.postValue(
                        SnackbarStateBundle(
                            exception = e
                        )
                    )
                }
            }
            else -> snackbarState.postValue(
                SnackbarStateBundle(
                    exception = e
                )
            )
        }
    }

    /**
     * Returns an empty list until both the product info and the part have been posted. The order
     * of the fields added here is the order they are listed.
     */
    private fun createFragmentFields(
        isForSale: Boolean,
        productInfo: ProductInfo?,
        part: SupplyRollCageProductPartPiece?,
    ): List<RollCageProductAcceptField> {
        val fields = arrayListOf<RollCageProductAcceptField>()

        if (productInfo == null || part == null) return fields

        // Carries the init-time accepted and ordered totals plus the for-sale flag for the count
        // header.
        fields.add(
            RollCageProductAcceptField(
                viewType = RollCageProductAcceptField.ViewType.ACCEPT_PIECE_COUNT,
                value = Triple(
                    acceptedQuantity,
                    orderedQuantity,
                    isForSale
                )
            )
        )

        // Shown only when the setting read at init is on and the product is marked not for sale.
        if (isNotForSaleLabelEnabled && !isForSale) {
            fields.add(
                RollCageProductAcceptField(
                    viewType = RollCageProductAcceptField.ViewType.IS_FOR_SALE_LABEL,
                    value = R.string.not_for_sale_label
                )
            )
        }

        fields.add(
            RollCageProductAcceptField(
                viewType = RollCageProductAcceptField.ViewType.PART_DATES,
                value = PartDateViewHolder.ProductDatePayload(
                    0,
                    part.productionDate,
                    part.bestBeforeDate,
                    productInfo.expirationPeriodDays,
                    false
                ),
                fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {

                    // isLastItem is ignored; the picked dates go through setPartDates, which
                    // rebuilds every field.
                    override fun onPartDatePicked(
                        prodDate: Date,
                        beforeDate: Date,
                        isLastItem: Boolean,
                    ) {
                        setPartDates(prodDate, beforeDate)
                    }

                    override fun onUnlockAction() {
                        snackbarState.postValue(
                            SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack()
                        )
                    }

                    override fun onDeleteItemClicked(index: Int) {
                        // stub
                    }
                }
            )
        )

        // toInt drops any fraction of the BigDecimal quantity, so a value of 2.7 is shown as 2.
        val nonDefectivePayload = PartQuantityViewHolder.ProductQuantityPayload(
            inputQuantity = part.nonDefective.toInt(),
            maxAllowedPieceQuantity = supplyFeatures?.maxAllowedPieceQuantity?.toInt()
        )
        // Writes straight into the part the fields were built from and into the payload without
        // posting, so no rebuild happens. The limit is refreshed here because the features may
        // arrive after the field was built, and the button state is recomputed by hand.
        val nonDefectiveQuantityCallback: (Int) -> Unit = { quantity ->
            part.nonDefective = quantity.toBigDecimal()
            nonDefectivePayload.inputQuantity = quantity
            nonDefectivePayload.maxAllowedPieceQuantity =
                supplyFeatures?.maxAllowedPieceQuantity?.toInt()
            updateButtonStateWithTotalQuantity()
            updateButtonEnabledState()
        }
        fields.add(
            RollCageProductAcceptField(
                viewType = RollCageProductAcceptField.ViewType.QUANTITY_NON_DEFECTIVE,
                value = nonDefectivePayload,
                fieldCallback = nonDefectiveQuantityCallback
            )
        )

        val defectivePayload = PartQuantityViewHolder.ProductQuantityPayload(
            inputQuantity = part.defective.toInt(),
            maxAllowedPieceQuantity = supplyFeatures?.maxAllowedPieceQuantity?.toInt()
        )
        // Same in-place update as the non-defective callback, but for the defective count.
        val defectiveQuantityCallback: (Int) -> Unit = { quantity ->
            part.defective = quantity.toBigDecimal()
            defectivePayload.inputQuantity = quantity
            defectivePayload.maxAllowedPieceQuantity =
                supplyFeatures?.maxAllowedPieceQuantity?.toInt()
            updateButtonStateWithTotalQuantity()
            updateButtonEnabledState()
        }
        fields.add(
            RollCageProductAcceptField(
                viewType = RollCageProductAcceptField.ViewType.QUANTITY_DEFECTIVE,
                value = defectivePayload,
                fieldCallback = defectiveQuantityCallback
            )
        )

        fields.add(
            RollCageProductAcceptField(
                viewType = RollCageProductAcceptField.ViewType.HINT,
                value = R.string.roll_cage_acceptance_piece_hint
            )
        )

        return fields
    }

    /**
     * Does nothing without a current part. It posts a new copy instead of mutating, so combine
     * rebuilds the fields with the new dates.
     */
    private fun setPartDates(productionDate: Date?, bestBeforeDate: Date) {
        val productPart: SupplyRollCageProductPartPiece = productPart.value ?: return
        val copy = productPart.copy(productionDate = productionDate, bestBeforeDate = bestBeforeDate)
        this.productPart.postValue(copy)
    }

    /**
     * Publishes the part total, truncated to Int, for the button label.
     */
    private fun updateButtonStateWithTotalQuantity() {
        val productPart = productPart.value ?: return
        totalQuantityToAccept.postValue(productPart.totalAcceptedQuantity.toInt())
    }

    /**
     * Mirrors the checks in onBottomButtonClicked, so the button is disabled whenever a press
     * would only show a snackbar. For example, a total of 0 disables it, as does a quantity over a
     * non-null limit.
     */
    private fun updateButtonEnabledState() {
        val productPart = productPart.value ?: return
        val isButtonEnabled = productPart.isValid() &&
            productPart.totalAcceptedQuantity > BigDecimal.ZERO &&
            productPart.checkMaxAllowedQuantity(supplyFeatures?.maxAllowedPieceQuantity)
        bottomButtonIsEnabled.postValue(isButtonEnabled)
    }
}
