/*
 * Drives a screen for editing the piece-counted parts of one product in a roll cage supply task.
 * initWithTaskAndProduct must run first: it starts watching the task, seeds the product data and
 * puts working copies of the parts into productParts, keeping the originals in sourceProductParts
 * as the baseline. fragmentFields rebuilds the list rows from productParts and productInfo and
 * recomputes the bottom button state each time. Row callbacks change the working parts and refresh
 * that state. Save and unaccept requests send their failures through handleResponseError, which
 * turns each failure into a screen event or snackbar.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartPiece
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditRollCageProductUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.UnacceptRollCageProductUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.EditButtonState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider
import java.math.BigDecimal
import java.util.Date

internal class RollCageEditPieceProductViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val editProductUseCase: Provider<EditRollCageProductUseCase>,
    private val unacceptProductUseCase: Provider<UnacceptRollCageProductUseCase>
) : BaseViewModel() {

    /**
     * Set once from the product passed to initWithTaskAndProduct. It feeds the count header row,
     * and the cancel button is offered only when this is above zero.
     */
    private var acceptedQuantity: BigDecimal = BigDecimal.ZERO
    private var orderedQuantity: BigDecimal = BigDecimal.ZERO

    /**
     * Taken from the latest task emitted by subscribeTask and null until then. Its
     * maxAllowedPieceQuantity caps quantity input and is part of the validity check.
     */
    private var supplyFeatures: SupplyFeatures? = null

    /**
     * The parts as first received, never edited here. Every "has changes" decision compares the
     * working list against this with ==.
     */
    private var sourceProductParts: List<SupplyRollCageProductPartPiece>? = null

    val progressVisible = EventLiveData<Boolean>()
    val closeFragmentEvent = EventLiveData<Boolean>()

    val activeShiftFailedEvent = EventLiveData<Boolean>()
    val loadingFailedEvent = EventLiveData<Pair<LoadingFailedType, String?>>()

    val bottomButtonIsEnabled = MutableLiveData<Boolean>()
    val bottomButtonState = MutableLiveData<EditButtonState>()

    /**
     * Holds the latest task from subscribeTask. The save and unaccept requests read its task id
     * and do nothing while it is null.
     */
    internal var rollCageTask: MutableLiveData<SupplyRollCageTask?> =
        MutableLiveData<SupplyRollCageTask?>()

    val productInfo = MutableLiveData<ProductInfo>()

    /**
     * Working copies of the parts. Quantity callbacks change these objects in place, and other
     * edits change the list and post it again.
     */
    private val productParts = MutableLiveData<ArrayList<SupplyRollCageProductPartPiece>>()

    fun initWithTaskAndProduct(taskId: String, product: SupplyRollCageProduct) {
        // Start watching the task before posting the product data, so supplyFeatures can arrive
        // and be used for the first validity check.
        subscribeTask(taskId)

        productInfo.postValue(product.productInfo)

        bottomButtonState.postValue(
            EditButtonState(
                hasChanges = false,
                totalQuantity = product.totalAcceptedQuantity
            )
        )

        acceptedQuantity = product.totalAcceptedQuantity
        orderedQuantity = product.orderedQuantity

        // Keeps only piece parts. The working list gets copy() of each one, so in-place quantity
        // edits never touch the baseline list.
        val productPartsCopy = product.parts.filterIsInstance<SupplyRollCageProductPartPiece>()
        sourceProductParts = productPartsCopy
        productParts.postValue(ArrayList(productPartsCopy.map { it.copy() }))
    }

    /**
     * Closes at once when nothing was changed, and otherwise asks to confirm throwing the changes
     * away. It does nothing until both lists exist.
     */
    fun onBackButtonClicked() {
        val parts = productParts.value ?: return
        val sourceParts = sourceProductParts ?: return

        if (parts == sourceParts) {
            closeFragmentEvent.postValue(true)
        } else {
            dialogState.postValue(DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES.pack())
        }
    }

    fun onBottomButtonClicked() {
        // A null value, meaning no state has been computed yet, is treated like true and also
        // starts the save.
        if (bottomButtonIsEnabled.value != false) {
            editProduct()
        } else {
            // When the button is disabled, this branch explains why. Unchanged parts get no
            // message. A part whose total is zero or less, for example nonDefective 0 and
            // defective 0, gets the zero-quantity snackbar first. Any other problem, such as
            // duplicate dates, falls back to the generic invalid-part snackbar.
            val parts = productParts.value ?: return
            val sourceParts = sourceProductParts ?: return

            if (sourceParts == parts) {
                return
            }

            val zeroPart = parts.firstOrNull { it.totalAcceptedQuantity <= BigDecimal.ZERO }
            if (zeroPart != null) {
                snackbarState.postValue(SnackbarState.ACCEPTANCE_QUANTITY_ZERO.pack())
                return
            }

            snackbarState.postValue(SnackbarState.ACCEPTANCE_PART_INVALID.pack())
        }
    }

    /**
     * Collects the task flow for as long as the job lives. Each emission replaces the stored task
     * and its features, so later checks use the newest limits.
     */
    private fun subscribeTask(taskId: String) = launchSilent(coroutineContext, job) {
        val params = GetRollCageTaskUseCase.RequestValues(taskId)
        getTaskUseCase.get().execute(params)
            .collect { task ->
                rollCageTask.postValue(task)
                supplyFeatures = task?.features
            }
    }

    /**
     * Adds an empty part with no dates and zero quantities. It changes the list in place and posts
     * the same instance so observers see the change.
     */
    private fun addProductPart() {
        val parts = productParts.value ?: return
        parts.add(
            SupplyRollCageProductPartPiece(
                productionDate = null,
                bestBeforeDate = null,
                nonDefective = BigDecimal.ZERO,
                defective = BigDecimal.ZERO
            )
        )
        productParts.postValue(parts)
    }

    /**
     * Compares the given part against every other entry of the current working list by
     * isSamePartAs. partIndex skips the part's own slot, so a part never matches itself.
     */
    private fun hasSamePart(productPart: SupplyRollCageProductPartPiece, partIndex: Int): Boolean {

        var hasSamePartDates = false
        productParts.value?.forEachIndexed { index, part ->
            if (index != partIndex && part.isSamePartAs(part = productPart)) {
                hasSamePartDates = true
            }
        }

        return hasSamePartDates
    }

    private fun unlockPartDates() {
        snackbarState.postValue(SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack())
    }

    /**
     * Removing the last part adds a blank one in its place, so the screen always keeps at least
     * one part to edit.
     */
    private fun removeProductPart(partIndex: Int) {
        val productPartsList = productParts.value ?: return
        productPartsList.removeAt(partIndex)

        if (productPartsList.isEmpty()) {
            addProductPart()
        }

        productParts.postValue(productPartsList)
    }

    /**
     * Replaces the part with a copy carrying the new dates instead of changing it in place. The
     * quantities are kept.
     */
    private fun setPartDates(partIndex: Int, productionDate: Date?, bestBeforeDate: Date?) {
        val productPartsList: ArrayList<SupplyRollCageProductPartPiece> =
            productParts.value ?: return

        val newProductPart: SupplyRollCageProductPartPiece =
            productPartsList[partIndex].copy(
                productionDate = productionDate,
                bestBeforeDate = bestBeforeDate
            )

        productPartsList[partIndex] = newProductPart
        productParts.postValue(productPartsList)
    }

    /**
     * Builds the rows in a fixed order: a count header, then for each part its dates,
     * non-defective and defective quantity rows, then a spacer between parts, then one button row.
     * With two parts that is 1 + 4 + 3 + 1 = 9 fields. It returns an empty list while either input
     * is null.
     */
    private fun createFragmentFields(
        parts: List<SupplyRollCageProductPartPiece>?,
        productInfo: ProductInfo?
    ): ArrayList<RollCageEditProductField> {
        val fields = ArrayList<RollCageEditProductField>()

        if (parts != null && productInfo != null) {
            fields.add(
                RollCageEditProductField(
                    viewType = RollCageEditProductField.ViewType.ACCEPT_PIECE_COUNT,
                    value = acceptedQuantity to orderedQuantity
                )
            )

            // Each callback captures index as it was when these rows were built, so it refers to
            // the list positions at that time.
            parts.forEachIndexed { index, part ->
                fields.add(
                    RollCageEditProductField(
                        viewType = RollCageEditProductField.ViewType.PART_DATES,
                        fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {
                            override fun onPartDatePicked(
                                prodDate: Date,
                                beforeDate: Date,
                                isExpPeriodDaysIn: Boolean
                            ) {
                                setPartDates(index, prodDate, beforeDate)
                            }

                            override fun onDeleteItemClicked(position: Int) {
                                removeProductPart(index)
                            }

                            override fun onUnlockAction() {
                                unlockPartDates()
                            }
                        },
                        value = PartDateViewHolder.ProductDatePayload(
                            partIndex = index,
                            productionDate = part.productionDate,
                            bestBeforeDate = part.bestBeforeDate,
                            expirationPeriodDays = productInfo.expirationPeriodDays,
                            deleteEnabled = true,
                            samePartChecker = { _, _ -> hasSamePart(part, index) }
                        )
                    )
                )

                // The payload is kept in a local so the callback below can update the value the
                // row already holds without rebuilding the rows.
                val nonDefectivePayload = PartQuantityViewHolder.ProductQuantityPayload(
                    inputQuantity = part.nonDefective.toInt(),
                    maxAllowedPieceQuantity = supplyFeatures?.maxAllowedPieceQuantity?.toInt()
                )
                // Changes the working part in place and does not post productParts, so the rows
                // are not rebuilt. It refreshes the limit from supplyFeatures, which may have
                // arrived after the row was built, and recomputes the button state directly.
                val nonDefectiveCallback: (Int) -> Unit = { newQuantity ->
                    part.nonDefective = BigDecimal(newQuantity)
                    nonDefectivePayload.inputQuantity = newQuantity
                    nonDefectivePayload.maxAllowedPieceQuantity =
                        supplyFeatures?.maxAllowedPieceQuantity?.toInt()
                    updateButtonStateWithTotalQuantity()
                    updateButtonEnabledState()
                }

                fields.add(
                    RollCageEditProductField(
                        viewType = RollCageEditProductField.ViewType.PART_QUANTITY_NON_DEFECTIVE,
                        value = nonDefectivePayload,
                        fieldCallback = nonDefectiveCallback
                    )
                )

                val defectivePayload = PartQuantityViewHolder.ProductQuantityPayload(
                    inputQuantity = part.defective.toInt(),
                    maxAllowedPieceQuantity = supplyFeatures?.maxAllowedPieceQuantity?.toInt()
                )
                // Same flow as the non-defective callback, applied to the defective count of the
                // same part.
                val defectiveCallback: (Int) -> Unit = { newQuantity ->
                    part.defective = BigDecimal(newQuantity)
                    defectivePayload.inputQuantity = newQuantity
                    defectivePayload.maxAllowedPieceQuantity =
                        supplyFeatures?.maxAllowedPieceQuantity?.toInt()
                    updateButtonStateWithTotalQuantity()
                    updateButtonEnabledState()
                }

                fields.add(
                    RollCageEditProductField(
                        viewType = RollCageEditProductField.ViewType.PART_QUANTITY_DEFECTIVE,
                        value = defectivePayload,
                        fieldCallback = defectiveCallback
                    )
                )

                // No spacer follows the last part, so the button row comes right after it.
                if (index < parts.lastIndex) {
                    fields.add(
                        RollCageEditProductField(
                            viewType = RollCageEditProductField.ViewType.PART_SPACE,
                            value = 40f
                        )
                    )
                }
            }

            fields.add(
                RollCageEditProductField(
                    viewType = RollCageEditProductField.ViewType.BUTTON,
                    value = ArrayList<HiveInteractButtonView.InteractBtn>().apply {
                        add(
                            HiveInteractButtonView.InteractBtn(
                                textRes = R.string.product_button_add_part,
                                clickListener = { addProductPart() }
                            )
                        )

                        // Cancelling acceptance only makes sense when something was already
                        // accepted. The click asks for confirmation through a dialog, and
                        // unacceptProduct does the actual request.
                        if (acceptedQuantity > BigDecimal.ZERO) {
                            add(
                                HiveInteractButtonView.InteractBtn(
                                    textRes = R.string.roll_cage_product_cancel_button,
                                    clickListener = {
                                        dialogState.postValue(
                                            DialogState.ROLL_CAGE_CHECK_UNACCEPT.pack()
                                        )
                                    }
                                )
                            )
                        }
                    }
                )
            )
        }

        return fields
    }

    /**
     * Both button states are recomputed before the rows are built, so each rebuild also refreshes
     * the enabled flag and the total.
     */
    val fragmentFields: LiveData<ArrayList<RollCageEditProductField>> =
        productParts.combineWith(productInfo) { productParts, productInfo ->
            updateButtonEnabledState()
            updateButtonStateWithTotalQuantity()
            createFragmentFields(productParts, productInfo)
        }

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()

    /**
     * Needs both the task and a product id, and does nothing silently if either is missing.
     * Progress is shown only around the request.
     */
    fun unacceptProduct() = launchSilent(coroutineContext, job) {
        val task = rollCageTask.value ?: return@launchSilent
        val productId = productInfo.value?.productId ?: return@launchSilent
        progressVisible.postValue(true)

        val request = unacceptProductUseCase.get().execute(
            UnacceptRollCageProductUseCase.RequestValues(
                taskId = task.supplyInfo.taskId,
                productId = productId
            )
        )

        progressVisible.postValue(false)

        // On success it shows the unaccepted snackbar and closes the screen. Response variants
        // other than Success and Error are ignored.
        when (request) {
            is Response.Success -> {
                snackbarState.postValue(SnackbarState.PRODUCT_UNACCEPTED.pack())
                closeFragmentEvent.postValue(true)
            }

            is Response.Error -> {
                handleResponseError(request.exception)
            }
            else -> Unit
        }
    }

    /**
     * Sends the whole working list of parts for the product. The screen closes only on success.
     */
    private fun editProduct() = launchSilent(coroutineContext, job) {
        val task = rollCageTask.value ?: return@launchSilent
        val productParts = productParts.value ?: return@launchSilent
        // The local names hide the properties on purpose, so the checked non-null values are used
        // below.
        @Suppress("NAME_SHADOWING")
        val productInfo = productInfo.value ?: return@launchSilent

        progressVisible.postValue(true)

        val request = editProductUseCase.get().execute(
            EditRollCageProductUseCase.RequestValues(
                taskId = task.supplyInfo.taskId,
                productId = productInfo.productId,
                parts = productParts
            )
        )

        progressVisible.postValue(false)

        when (request) {
            is Response.Success -> {
                closeFragmentEvent.postValue(true)
            }

            is Response.Error -> {
                handleResponseError(request.exception)
            }
            else -> Unit
        }
    }

    /**
     * The checks run in this order: unchanged parts disable the button, then any duplicate dates
     * disable it, then any invalid part disables it. Only a changed, duplicate-free list where
     * every part is valid enables it.
     */
    private fun updateButtonEnabledState() {
        val parts = productParts.value ?: return
        val sourceParts = sourceProductParts ?: return

        // A part fails if isValid fails, if its total is zero or less, or if it is over the
        // feature limit. This result is worked out first but used only after the checks below.
        val invalidParts = parts.firstOrNull { part ->
            !part.isValid() ||
                    part.totalAcceptedQuantity <= BigDecimal.ZERO ||
                    !part.checkMaxAllowedQuantity(supplyFeatures?.maxAllowedPieceQuantity)
        }

        if (sourceParts == parts) {
            bottomButtonIsEnabled.postValue(false)
            return
        }

        // Any two parts with the same dates keep the button disabled
        var hasSamePartDates = false
        parts.forEachIndexed { index, part ->
            if (hasSamePart(part, index)) {
                hasSamePartDates = true
            }
        }

        if (hasSamePartDates) {
            bottomButtonIsEnabled.postValue(false)
            return
        }

        if (invalidParts != null) {
            bottomButtonIsEnabled.postValue(false)
        } else {
            bottomButtonIsEnabled.postValue(true)
        }
    }

    /**
     * The total is the sum of each part's totalAcceptedQuantity. For example, parts totalling 3
     * and 5 show 8. hasChanges is true once the working list differs from the baseline.
     */
    private fun updateButtonStateWithTotalQuantity() {
        val parts = productParts.value ?: return
        val sourceParts = sourceProductParts ?: return

        val isEdited = parts != sourceParts

        val totalAcceptedQuantity = parts.fold(BigDecimal.valueOf(0L)) { acc, p ->
            acc + p.totalAcceptedQuantity
        }

        bottomButtonState.postValue(
            EditButtonState(
                hasChanges = isEdited,
                totalQuantity = totalAcceptedQuantity
            )
        )
    }

    /**
     * Checks the cases in order: no active shift, network failure, missing task, API error codes,
     * and anything else. Because of this order, any other error that happens while no task is
     * loaded shows the general loading failure with a null task id.
     */
    private fun handleResponseError(e: Exception) {
        if (e is NoActiveShiftApiException) {
            activeShiftFailedEvent.postValue(true)
        } else if (e is NetworkException) {
            loadingFailedEvent.postValue(
                Pair(
                    LoadingFailedType.NETWORK_LOADING_FAILED,
                    rollCageTask.value?.supplyInfo?.taskId
                )
            )
        } else if (rollCageTask.value == null) {
            loadingFailedEvent.postValue(
                Pair(
                    LoadingFailedType.LOADING_FAILED,
                    rollCageTask.value?.supplyInfo?.taskId
                )
            )
        } else if (e is ApiException) {
            // The API error code is read from the exception message. Codes without a case here
            // fall back to a snackbar built from the exception itself.
            when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.TECHNICAL_ERROR -> {
                    snackbarState.postValue(SnackbarState.SOMETHING_WENT_WRONG.pack())
                }

                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    activeShiftFailedEvent.postValue(true)
                }

                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    loadingFailedEvent.postValue(
                        Pair(
                            LoadingFailedType.LOADING_FAILED,
                            rollCageTask.value?.supplyInfo?.taskId
                        )
                    )
                }

                ApiException.ApiCodeError.UNSUPPORTED_PRODUCT -> {
                    snackbarState.postValue(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                }

                else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }
}
