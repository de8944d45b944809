/*
 * Drives a screen where one product of a roll-cage supply task is accepted by weight, using a
 * single editable part that holds dates and two weight lists, non-defective and defective.
 * initWithTaskIdAndProduct must be called first: it stores the task id, starts listening to the
 * task, and seeds both the editable part and a baseline copy used to detect unsaved changes.
 * Scans, manual weights, date picks, deletions and list selection each post a new copy of the
 * part, so fragmentFields rebuilds the screen fields and refreshes the total and the bottom-button
 * state. The bottom button validates the part and sends it; failures become shift, dialog,
 * snackbar or loading-failure events.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import java.math.BigDecimal
import java.util.Date

import javax.inject.Provider

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.SHIFT_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_ALREADY_STARTED
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_MUST_BE_RUNNING
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.UNSUPPORTED_PRODUCT
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.USER_ALREADY_HAS_TASK
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combine
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartWeight
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.AcceptRollCageProductUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartWeightViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageProductAcceptField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

/**
 * Use cases come through Provider, so a use case instance is obtained with get() at the moment of
 * each call rather than held by the view model.
 */
class RollCageProductWeightViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val acceptProductUseCase: Provider<AcceptRollCageProductUseCase>,
    private val handleBarcodeUseCase: Provider<HandleWeightBarcodeUseCase>,
    private val dataState: RollCageDataState,
) : BaseViewModel() {

    /**
     * Copied from dataState settings in initWithTaskIdAndProduct and read only while fields are
     * built, so later changes to the settings are not picked up.
     */
    private var isNotForSaleLabelEnabled = false

    /**
     * Baseline part taken at init: the last weight part with its weights cleared, or an empty
     * part. onClickBackWizard compares the edited part against it.
     */
    private var sourceProductPart: SupplyRollCageProductPartWeight? = null

    /**
     * Overwritten on every task emission; its maxAllowedPieceQuantity feeds both the
     * button-enabled check and the check on the bottom-button click. It stays null until the first
     * task arrives.
     */
    private var supplyFeatures: SupplyFeatures? = null

    /**
     * Stays null until init; acceptProductPart does nothing while it is null.
     */
    private var taskId: String? = null

    /**
     * Null until the first task emission. handleBarcode ignores scans while it is null, and
     * handleResponseError treats any error in that state as a loading failure.
     */
    private val rollCageTask = MutableLiveData<SupplyRollCageTask>()

    /**
     * The single part being edited. It is never mutated in place; each change posts a fresh copy
     * so that observers of fragmentFields are notified.
     */
    private val productPart = MutableLiveData<SupplyRollCageProductPartWeight?>()

    /**
     * Snapshot of the product's totals taken at init. Both are only displayed in the count field
     * and are not changed by adding or removing weights here.
     */
    private var acceptedQuantity = BigDecimal.ZERO
    private var orderedQuantity = BigDecimal.ZERO

    /**
     * Chooses which list addProductWeightInPart appends to. Any value other than
     * QUANTITY_WEIGHT_DEFECTIVE sends weights to the non-defective list.
     */
    private var selectedPartWeight = RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_NON_DEFECTIVE

    val productInfo = MutableLiveData<ProductInfo>()
    /**
     * Recomputed whenever the product, the part or the task changes. As a side effect it reposts
     * the total and the bottom-button state before building the list, so those values follow every
     * part change; the fourth lambda argument is ignored.
     */
    val fragmentFields = combine(productInfo, productPart, rollCageTask) { info, weight, task, _: List<RollCageProductAcceptField>? ->
        updateButtonStateWithTotalQuantity()
        updateButtonEnabledState()
        // Looks up this product in the task by productId. If the task or the product is missing,
        // it is treated as for sale, so the not-for-sale label stays hidden.
        val isForSale = task?.products?.firstOrNull { it.productInfo.productId == info?.productId }?.isForSale ?: true
        createFragmentFields(info, weight, isForSale)
    }

    val totalQuantityToAccept = MutableLiveData<BigDecimal>()

    val bottomButtonIsEnabled = MutableLiveData<Boolean>()

    val progressIsVisible = MutableLiveData<Boolean>()

    val closeFragmentEvent = EventLiveData<Boolean>()
    val activeShiftFailedCommand = EventLiveData<Boolean>()
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()

    /**
     * Carries the product id and a fixed value run through gramsToKilograms, posted by the
     * manual-add button in the field list.
     */
    val eventAddWeightManual = EventLiveData<Pair<String, BigDecimal>>()

    internal val snackbarState = MutableLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()
    internal val soundScanEvent = EventLiveData<SoundManager.SoundType>()

    /**
     * Принятие части товара.
     */
    private fun acceptProductPart() = launchSilent(coroutineContext, job) {
        // Missing task id, product or part ends the coroutine silently, with no progress shown and
        // no event sent.
        val localTaskId = taskId ?: return@launchSilent
        val localProductInfo = productInfo.value ?: return@launchSilent
        val currentProductPart = productPart.value ?: return@launchSilent

        // Progress is hidden again after execute returns, whatever the response, and before the
        // result is handled.
        progressIsVisible.postValue(true)
        val response = acceptProductUseCase.get().execute(
            AcceptRollCageProductUseCase.RequestValues(
                localTaskId,
                localProductInfo.productId,
                currentProductPart,
            ),
        )
        progressIsVisible.postValue(false)

        // Success only closes the screen. Any other non-error response is dropped.
        when (response) {
            is Response.Success -> closeFragmentEvent.postValue(true)
            is Response.Error -> handleResponseError(response.exception)
            else -> Unit
        }
    }

    /**
     * Builds the ordered list of fields: the count header, an optional not-for-sale label, dates,
     * the non-defective weights, the defective weights, and the manual-add button. It returns an
     * empty list until both the product info and the part are present.
     */
    private fun createFragmentFields(
        localProductInfo: ProductInfo?,
        localProductPart: SupplyRollCageProductPartWeight?,
        isForSale: Boolean,
    ): List<RollCageProductAcceptField> {
        val result = mutableListOf<RollCageProductAcceptField>()
        if (localProductInfo != null && localProductPart != null) {
            result.add(
                RollCageProductAcceptField(
                    viewType = RollCageProductAcceptField.ViewType.ACCEPT_WEIGHT_COUNT,
                    value = Triple(
                        acceptedQuantity,
                        orderedQuantity,
                        isForSale,
                    ),
                ),
            )

            // The label is shown only when the setting is on and the product is marked not for
            // sale.
            if (isNotForSaleLabelEnabled && !isForSale) {
                result.add(
                    RollCageProductAcceptField(
                        viewType = RollCageProductAcceptField.ViewType.IS_FOR_SALE_LABEL,
                        value = R.string.not_for_sale_label,
                    ),
                )
            }

            result.add(
                RollCageProductAcceptField(
                    viewType = RollCageProductAcceptField.ViewType.PART_DATES,
                    value = PartDateViewHolder.ProductDatePayload(
                        0,
                        localProductPart.productionDate,
                        localProductPart.bestBeforeDate,
                        localProductInfo.expirationPeriodDays,
                        false,
                    ),
                    fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {
                        override fun onPartDatePicked(
                            prodDate: Date,
                            beforeDate: Date,
                            isEdited: Boolean,
                        ) {
                            // A picked pair of dates replaces both dates on the part; the isEdited
                            // flag is not used.
                            setPartDates(prodDate, beforeDate)
                        }

                        override fun onDeleteItemClicked(position: Int) {
                            // пустой метод
                        }

                        // Unlocking the dates field only shows a snackbar and does not change the
                        // part.
                        override fun onUnlockAction() {
                            snackbarState.postValue(
                                SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack(),
                            )
                        }
                    },
                ),
            )
            // isSelected is derived from selectedPartWeight, so only one of the two weight fields
            // is marked selected in each rebuild.
            val typeNonDefective = RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_NON_DEFECTIVE
            result.add(
                RollCageProductAcceptField(
                    viewType = typeNonDefective,
                    value = PartWeightViewHolder.PartWeightPayload(
                        partWeights = localProductPart.nonDefectiveWeights,
                        isSelected = selectedPartWeight == typeNonDefective,
                    ),
                    fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                        override fun onQuantityChanged(
                            newText: String?,
                            itemPosition: Int,
                        ) {
                            // пустой метод
                        }

                        override fun onDeletedWeightItem(item: BigDecimal) {
                            // Deleting an item from a list always targets that list's own type,
                            // whatever list is currently selected.
                            removeWeightFromPart(
                                RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_NON_DEFECTIVE,
                                item,
                            )
                        }

                        override fun onSelectedPartWeight() {
                            // Tapping a list makes it the target for later scanned or manual
                            // weights.
                            setSelectedPartItem(
                                RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_NON_DEFECTIVE,
                            )
                        }
                    },
                ),
            )
            val typeDefective = RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_DEFECTIVE
            result.add(
                RollCageProductAcceptField(
                    viewType = typeDefective,
                    value = PartWeightViewHolder.PartWeightPayload(
                        partWeights = localProductPart.defectiveWeights,
                        isSelected = selectedPartWeight == typeDefective,
                    ),
                    fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                        override fun onQuantityChanged(
                            newText: String?,
                            itemPosition: Int,
                        ) {
                            // пустой метод
                        }

                        override fun onDeletedWeightItem(item: BigDecimal) {
                            removeWeightFromPart(
                                RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_DEFECTIVE,
                                item,
                            )
                        }

                        override fun onSelectedPartWeight() {
                            setSelectedPartItem(
                                RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_DEFECTIVE,
                            )
                        }
                    },
                ),
            )
            // The click posts an event rather than adding a weight; the weight itself arrives
            // later through addProductWeightInPart.
            result.add(
                RollCageProductAcceptField(
                    viewType = RollCageProductAcceptField.ViewType.INTERACT_BUTTON,
                    value = listOf(
                        HiveInteractButtonView.InteractBtn(
                            textRes = R.string.product_button_add_product_without_barcode,
                            clickListener = {
                                eventAddWeightManual.postValue(
                                    Pair(
                                        localProductInfo.productId,
                                        BigDecimal.valueOf(20000).gramsToKilograms(),
                                    ),
                                )
                            },
                        ),
                    ),
                ),
            )
        }
        return result
    }

    /**
     * NoActiveShiftApiException is checked before anything else, so it always leads to the shift
     * command, even before the task has loaded.
     */
    private fun handleResponseError(exception: Exception) {
        when (exception) {
            is NoActiveShiftApiException -> activeShiftFailedCommand.postValue(true)
            else -> {
                // Without a loaded task, any other error opens the loading-failed screen for this
                // task id instead of a snackbar or dialog.
                if (rollCageTask.value == null) {
                    openLoadingFailedFragmentEvent.postValue(
                        Pair(
                            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                            taskId,
                        ),
                    )
                    return
                }
                if (exception is ApiException) {
                    // The error code is parsed from the exception message; codes not listed below
                    // fall back to a snackbar that carries the exception itself.
                    when (ApiException.createApiCodeError(exception.message)) {
                        SHIFT_NOT_FOUND,
                        -> activeShiftFailedCommand.postValue(true)

                        UNSUPPORTED_PRODUCT,
                        -> snackbarState.postValue(
                            SnackbarStateBundle(SnackbarState.UNSUPPORTED_PRODUCT),
                        )

                        TASK_MUST_BE_RUNNING -> dialogState.postValue(
                            DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack(),
                        )

                        TASK_NOT_FOUND -> openLoadingFailedFragmentEvent.postValue(
                            Pair(
                                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                                taskId,
                            ),
                        )

                        // Three different ownership or state conflicts all lead to the same
                        // user-mismatch dialog.
                        RESPONSIBLE_MISMATCH,
                        TASK_ALREADY_STARTED,
                        USER_ALREADY_HAS_TASK,
                        -> dialogState.postValue(
                            DialogState.ROLL_CAGE_USER_MISMATCH.pack(),
                        )

                        else -> snackbarState.postValue(SnackbarStateBundle(exception = exception))
                    }
                } else {
                    // Non-API exceptions such as network failures reach the user as a generic
                    // snackbar.
                    snackbarState.postValue(SnackbarStateBundle(exception = exception))
                }
            }
        }
    }

    /**
     * Удаление веса товара с части.
     *
     * @param partType тип веса (брак или не брак)
     * @param weight удаляемый вес товара
     */
    private fun removeWeightFromPart(
        partType: RollCageProductAcceptField.ViewType,
        weight: BigDecimal,
    ) {
        // With no part present the method returns without posting anything.
        val updatedPart = productPart.value?.let { existingPart ->
            when (partType) {
                RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_DEFECTIVE -> {
                    val defectiveWeight = existingPart.defectiveWeights.toMutableList()
                    // MutableList.remove deletes only the first element equal to the weight, so
                    // with duplicates such as [1.2, 1.2] one entry is left. BigDecimal equality
                    // also compares scale, so 1.2 does not match 1.20.
                    defectiveWeight.remove(weight)
                    existingPart.copy(defectiveWeights = defectiveWeight)
                }

                else -> {
                    val nonDefectiveWeight = existingPart.nonDefectiveWeights.toMutableList()
                    nonDefectiveWeight.remove(weight)
                    existingPart.copy(nonDefectiveWeights = nonDefectiveWeight)
                }
            }
        } ?: return
        productPart.postValue(updatedPart)
    }

    /**
     * Установка даты изготовления и срока годности для части товара.
     *
     * @param productionDate дата изготовления
     * @param bestBeforeDate срок годности
     */
    private fun setPartDates(productionDate: Date, bestBeforeDate: Date) {
        // Both dates are replaced together; if no part exists, nothing is posted.
        val updatedPart = productPart.value?.copy(
            productionDate = productionDate,
            bestBeforeDate = bestBeforeDate,
        ) ?: return
        productPart.postValue(updatedPart)
    }

    /**
     * Присвоение состояния продукта, выбранный продукт или нет.
     *
     * @param viewType тип вью
     */
    private fun setSelectedPartItem(viewType: RollCageProductAcceptField.ViewType) {
        // The selection changes only when a part exists.
        val productPartValue = productPart.value ?: return
        selectedPartWeight = viewType
        // Reposting the same part object makes the combined LiveData emit again, so the fields are
        // rebuilt with the new isSelected flags.
        productPart.postValue(productPartValue)
    }

    /**
     * Each call starts a new collection. The task and its features are refreshed on every emission
     * until the job is cancelled.
     */
    private fun subscribeTask(taskId: String) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId)).collect { task ->
            rollCageTask.postValue(task)
            // A null task emission also clears the features, which removes the maximum-quantity
            // limit from the later checks.
            supplyFeatures = task?.features
        }
    }

    /**
     * Велидация и актиавция нижней кнопки.
     */
    private fun updateButtonEnabledState() {
        // The button is enabled only when the part is valid, the total is strictly above zero by
        // compareTo, and the max-quantity check passes. With no part the previous state is left as
        // it is.
        val isButtonEnabled = productPart.value?.let { part ->
            part.isValid() &&
                part.totalAcceptedQuantity > BigDecimal.ZERO &&
                part.checkMaxAllowedQuantity(supplyFeatures?.maxAllowedPieceQuantity)
        } ?: return
        bottomButtonIsEnabled.postValue(isButtonEnabled)
    }

    /**
     * Установка суммы количеств для текушей части товара.
     */
    private fun updateButtonStateWithTotalQuantity() {
        // Skipped with no part, so the last posted total stays visible.
        val totalAccepted = productPart.value?.totalAcceptedQuantity ?: return
        totalQuantityToAccept.postValue(totalAccepted)
    }

    /**
     * Добавление веса товара к части.
     *
     * @param weight добавляемый вес товара
     */
    fun addProductWeightInPart(weight: BigDecimal) {
        // Appends to the list chosen by selectedPartWeight. For example, after the defective list
        // is tapped, a scan of 0.5 turns defectiveWeights [1.0] into [1.0, 0.5].
        val updatedPart = productPart.value?.let { existingPart ->
            when (selectedPartWeight) {
                RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_DEFECTIVE -> {
                    val newDefectiveWeight = existingPart.defectiveWeights.toMutableList()
                    newDefectiveWeight.add(weight)
                    existingPart.copy(defectiveWeights = newDefectiveWeight)
                }

                else -> {
                    val newNonDefectiveWeight = existingPart.nonDefectiveWeights.toMutableList()
                    newNonDefectiveWeight.add(weight)
                    existingPart.copy(nonDefectiveWeights = newNonDefectiveWeight)
                }
            }
        } ?: return
        productPart.postValue(updatedPart)
    }

    /**
     * Entry point; it must run before scans or clicks, because every other method depends on the
     * task id, the product info and the part that it posts.
     */
    fun initWithTaskIdAndProduct(taskId: String, product: SupplyRollCageProduct) {
        this.taskId = taskId
        subscribeTask(taskId)

        productInfo.postValue(product.productInfo)
        this.acceptedQuantity = product.totalAcceptedQuantity
        this.orderedQuantity = product.orderedQuantity

        // Only weight parts are considered. The last one keeps its dates but loses its weights, so
        // a new part starts from the previous dates and empty lists. A further copy() is posted,
        // so the edited part is a separate instance that is equal to the baseline until it
        // changes.
        val lastPart = product.parts
            .filterIsInstance<SupplyRollCageProductPartWeight>()
            .let { parts ->
                if (parts.isEmpty()) {
                    SupplyRollCageProductPartWeight(
                        productionDate = null,
                        bestBeforeDate = null,
                        nonDefectiveWeights = emptyList(),
                        defectiveWeights = emptyList(),
                    )
                } else {
                    parts.last().copy(
                        nonDefectiveWeights = emptyList(),
                        defectiveWeights = emptyList(),
                    )
                }
            }
            .also { initPart ->
                sourceProductPart = initPart
            }
            .copy()

        productPart.postValue(lastPart)
        // No settings means the not-for-sale label is off.
        isNotForSaleLabelEnabled = dataState.settings?.isNotForSaleLabelEnabled ?: false
    }

    /**
     * Нажатие нижней кнопки.
     */
    fun onBottomButtonClicked() {
        // Checks run in order: validity, then the max quantity, then zero. The first failing check
        // shows its snackbar and stops, so a part that fails both of the first two checks still
        // shows one message.
        val partValue = productPart.value ?: return
        if (!partValue.isValid()) {
            snackbarState.postValue(SnackbarStateBundle(SnackbarState.ACCEPTANCE_PART_INVALID))
            return
        }

        if (!partValue.checkMaxAllowedQuantity(supplyFeatures?.maxAllowedPieceQuantity)) {
            snackbarState.postValue(SnackbarStateBundle(SnackbarState.ACCEPTANCE_PART_INVALID))
            return
        }

        // Uses BigDecimal equals, which depends on scale, unlike the compareTo check in
        // updateButtonEnabledState.
        if (partValue.totalAcceptedQuantity == BigDecimal.ZERO) {
            snackbarState.postValue(SnackbarStateBundle(SnackbarState.ACCEPTANCE_QUANTITY_ZERO))
            return
        }

        // The request runs in its own coroutine; this method returns before the response arrives.
        acceptProductPart()
    }

    /**
     * Событие нажатия кнопки назад.
     */
    fun onClickBackWizard() {
        // Both sides are compared with the data-class equals of the part, so a part that is still
        // an unchanged copy of the baseline counts as equal and the screen closes without asking.
        // When either side is null, the close event is posted and nothing else happens.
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
        } else {
            dialogState.postValue(DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES.pack())
        }
    }

    /**
     * Сканирование штрих кода товара.
     *
     * @param barcode штрих код товара
     */
    fun handleBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        // Scans that arrive before the product or the task is loaded are dropped with no sound or
        // message.
        val localProductInfo = productInfo.value ?: return@launchSilent
        val localTask = rollCageTask.value ?: return@launchSilent
        val handleUseCase = handleBarcodeUseCase.get()

        // The task's maxAllowedWeight is passed along, so an overweight barcode comes back as a
        // failure rather than a weight.
        val result = handleUseCase.run(
            HandleWeightBarcodeUseCase.RequestValues(
                barcode = barcode,
                productItem = localProductInfo,
                maxAllowedWeight = localTask.features?.maxAllowedWeight,
            ),
        )

        // On success the decoded weight goes into whichever list is currently selected.
        if (result is HandleWeightBarcodeUseCase.BarcodeResult.BarcodeSuccess) {
            soundScanEvent.postValue(SoundManager.SoundType.SUCCESS_SCAN)
            addProductWeightInPart(weight = result.weightItem)
        } else if (result is HandleWeightBarcodeUseCase.BarcodeResult.BarcodeFailure) {
            // Every failure plays the failed-scan sound. Only two error kinds also show a
            // snackbar, and the overweight one passes the use case's extra data into the message.
            soundScanEvent.postValue(SoundManager.SoundType.FAILED_SCAN)
            when (result.error) {
                HandleWeightBarcodeUseCase.BarcodeError.BARCODE_NOT_FOUND -> {
                    snackbarState.postValue(
                        SnackbarState.BARCODE_NOT_FOUND.pack(),
                    )
                }
                HandleWeightBarcodeUseCase.BarcodeError.PRODUCT_WEIGHT_IS_TOO_BIG -> {
                    snackbarState.postValue(
                        SnackbarState.PRODUCT_WEIGHT_IS_TOO_BIG.pack(
                            extra = result.extra,
                        ),
                    )
                }
                else -> Unit
            }
        }
    }
}
