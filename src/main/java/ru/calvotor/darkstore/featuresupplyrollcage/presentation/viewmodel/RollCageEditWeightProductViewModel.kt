/*
 * Edits how a weighed product from a roll-cage supply task was accepted. The product is split into
 * parts, and each part carries production and best-before dates plus lists of non-defective and
 * defective weights. initWithTaskAndProduct starts a flow subscription to the task and seeds an
 * editable copy of the product's weight parts next to the originals. Every edit, whether from a
 * scan, manual entry or a row callback, changes the shared productParts list and reposts it. That
 * feeds fragmentFields, which refreshes the bottom button and rebuilds rows whose callbacks lead
 * back into the edit methods; saving or cancelling acceptance calls a use case, and failures fan
 * out to shift, loading-failed or snackbar events.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Provider

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartWeight
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditRollCageProductUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.UnacceptRollCageProductUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartWeightViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.EditButtonState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

/**
 * State shared across methods: productParts holds the working ArrayList that is changed in place
 * and reposted. sourceProductParts holds the parts as first received and is only compared against
 * it; the comparison is element-wise equals, so an edit followed by its exact undo counts as
 * unchanged. selectedPartWeight pairs a part index with a ViewType ordinal to say where the next
 * weight goes. acceptedQuantity and orderedQuantity are set once at init. supplyFeatures is
 * refreshed by the task flow and supplies maxAllowedWeight.
 */
class RollCageEditWeightProductViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val editProductUseCase: Provider<EditRollCageProductUseCase>,
    private val unacceptProductUseCase: Provider<UnacceptRollCageProductUseCase>,
    private val handleBarcodeUseCase: Provider<HandleWeightBarcodeUseCase>
) : BaseViewModel() {

    // событие для закрытия фрагмента
    val closeFragmentEvent = EventLiveData<Boolean>()

    // событие для отображения ProgressBar
    val progressVisible = EventLiveData<Boolean>()

    //общие события, не зависящие от взаимодействия пользователя:
    // событие для перехода на экран "Завершение смены"
    val activeShiftFailedEvent = EventLiveData<Boolean>()

    // состояние для отображения экрана LoadingFailed
    val loadingFailedEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()

    // событие работы со звуками при сканировании штрихкодов
    val soundScanEvent = EventLiveData<SoundManager.SoundType>()

    // Задание на поставку ролл-тары
    private val rollCageTask = MutableLiveData<SupplyRollCageTask?>()

    // состояние для работы с snackbar
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    // состояние для работы с диалогами
    internal val dialogState = EventLiveData<DialogStateBundle>()

    // Информация о продукте
    val productInfo = MutableLiveData<ProductInfo?>()

    // частичное приёмка продукта
    private val productParts = MutableLiveData<ArrayList<SupplyRollCageProductPartWeight>>()

    // состояние для отображения контента и обновления всех частей продукта
    val fragmentFields: LiveData<ArrayList<RollCageEditProductField>> =
        productParts.combineWith(productInfo) { parts, product ->
            updateButtonEnabledState()
            // Both button updaters read productParts.value and sourceProductParts directly, not
            // the lambda's parts argument, so here they run only as a side effect of each rebuild;
            // they post nothing until initWithTaskAndProduct has set sourceProductParts.
            updateButtonStateWithTotalQuantity()
            // The header numbers come from fields captured at init, not from parts, so they stay
            // fixed while the user edits.
            createFragmentFields(parts, product)
        }

    // событие для активации/дезактивации кнопки завершения приёмки
    val bottomButtonIsEnabled = MutableLiveData<Boolean>()

    // состояние для отображения текста кнопки завершения приёмки
    val bottomButtonState = MutableLiveData<EditButtonState>()

    // событие для ручного добавления веса
    val eventAddWeightManual = EventLiveData<Pair<String, BigDecimal>>()

    // исходный продукт для частей - для проверки изменений
    private var sourceProductParts: List<SupplyRollCageProductPartWeight>? = null

    // выбранный элемент-вес
    private var selectedPartWeight: Pair<Int, Int> = Pair(0, 0)

    // Принято
    private var acceptedQuantity: BigDecimal = BigDecimal.ZERO

    // Поставляется
    private var orderedQuantity: BigDecimal = BigDecimal.ZERO

    // Параметры поставки с сервера
    private var supplyFeatures: SupplyFeatures? = null

    /**
     * Добавляются пустая часть в список частей продукта
     */
    private fun addProductEmptyPart() {
        // Does nothing while productParts has no value. The list is mutated in place and the same
        // instance is reposted so that fragmentFields rebuilds its rows.
        productParts.value?.let { parts ->
            parts.add(
                SupplyRollCageProductPartWeight(
                    bestBeforeDate = null,
                    productionDate = null,
                    defectiveWeights = emptyList(),
                    nonDefectiveWeights = emptyList()
                )
            )
            productParts.postValue(parts)
            // Moves the selection to the new last part but keeps the weight type, so the next
            // weight lands in the new part; with three parts the selection becomes (2, previous
            // ordinal).
            selectedPartWeight = Pair(parts.lastIndex, selectedPartWeight.second)
        }
    }

    /**
     * Создаётся список объектов для фрагмента
     * @param parts - части продукта
     * @param productInfo - информация о продукте
     * @return - список объектов для фрагмента
     */
    private fun createFragmentFields(
        parts: ArrayList<SupplyRollCageProductPartWeight>?,
        productInfo: ProductInfo?
    ): ArrayList<RollCageEditProductField> {
        // The result stays empty while either parts or product info is missing, so the screen
        // shows no rows until both have arrived.
        val result = ArrayList<RollCageEditProductField>()
        if (parts != null && productInfo != null) {
            // Header row: the pair is (accepted, ordered) as captured at init, not a sum over the
            // current parts.
            result.add(
                RollCageEditProductField(
                    RollCageEditProductField.ViewType.ACCEPT_WEIGHT_COUNT,
                    Pair(acceptedQuantity, orderedQuantity)
                )
            )
            // Each part yields three rows (dates, non-defective weights, defective weights) and a
            // spacer before the next part; two button rows follow at the end. Two parts give 1 + 3
            // + 1 + 3 + 1 + 1 = 10 rows, or 11 when acceptedQuantity is above zero. Every callback
            // captures this index at build time; rows are rebuilt after each repost, so the
            // indexes follow the current order. The date payload's lambda asks hasSamePart whether
            // another part is the same as this one.
            parts.forEachIndexed { index, productPart ->
                result.add(
                    RollCageEditProductField(
                        RollCageEditProductField.ViewType.PART_DATES,
                        value = PartDateViewHolder.ProductDatePayload(
                            partIndex = index,
                            productPart.productionDate,
                            productPart.bestBeforeDate,
                            productInfo.expirationPeriodDays,
                            deleteEnabled = true
                        ) { _, _ ->
                            hasSamePart(productPart, index)
                        },
                        fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {
                            // Uses the captured part index, not the adapter position it receives.
                            override fun onDeleteItemClicked(position: Int) {
                                removeProductPart(index)
                            }

                            // Unlocking only shows a snackbar; no part state changes.
                            override fun onUnlockAction() {
                                unlockPartDates()
                            }

                            // Stores both picked dates on this part; conflicts with another part's
                            // dates surface on the next rebuild through hasSamePart.
                            override fun onPartDatePicked(
                                prodDate: Date,
                                beforeDate: Date,
                                isValid: Boolean
                            ) {
                                setPartDates(index, prodDate, beforeDate)
                            }
                        }
                    )
                )

                // Non-defective weight row; its payload is marked selected when selectedPartWeight
                // equals (index, this view type's ordinal).
                result.add(
                    RollCageEditProductField(
                        RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE,
                        value = PartWeightViewHolder.PartWeightPayload(
                            productPart.nonDefectiveWeights,
                            isSelectedPartItem(
                                index,
                                RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE
                            )
                        ),
                        fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                            override fun onQuantityChanged(quantity: String?, position: Int) {
                            }
                            // Tapping the row makes it the target of the next scanned or added
                            // weight.
                            override fun onSelectedPartWeight() {
                                setSelectedPartItem(
                                    index,
                                    RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE
                                )
                            }
                            // Removes one matching weight from this part's non-defective list.
                            override fun onDeletedWeightItem(item: BigDecimal) {
                                removeWeightFromPart(
                                    index,
                                    RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE,
                                    item
                                )
                            }
                        }
                    )
                )
                // Same as the row above, but bound to the defective list of the same part.
                result.add(
                    RollCageEditProductField(
                        RollCageEditProductField.ViewType.PART_WEIGHT_DEFECTIVE,
                        value = PartWeightViewHolder.PartWeightPayload(
                            productPart.defectiveWeights,
                            isSelectedPartItem(
                                index,
                                RollCageEditProductField.ViewType.PART_WEIGHT_DEFECTIVE
                            )
                        ),
                        fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                            override fun onQuantityChanged(quantity: String?, position: Int) {
                            }

                            override fun onSelectedPartWeight() {
                                setSelectedPartItem(
                                    index,
                                    RollCageEditProductField.ViewType.PART_WEIGHT_DEFECTIVE
                                )
                            }

                            override fun onDeletedWeightItem(item: BigDecimal) {
                                removeWeightFromPart(
                                    index,
                                    RollCageEditProductField.ViewType.PART_WEIGHT_DEFECTIVE,
                                    item
                                )
                            }
                        }
                    )
                )

                // добавим Space между частями продуктов
                if (index < parts.lastIndex) {
                    // A spacer goes only between parts, never after the last one; 40f is passed as
                    // the row value.
                    result.add(
                        RollCageEditProductField(
                            RollCageEditProductField.ViewType.PART_SPACE,
                            40f
                        )
                    )
                }
            }
            // First button row. The first button posts eventAddWeightManual with the product id
            // and 20000 passed through gramsToKilograms; posting the event changes no part. The
            // second button appends an empty part and selects it.
            result.add(
                RollCageEditProductField(
                    viewType = RollCageEditProductField.ViewType.BUTTON,
                    value = listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = {
                                eventAddWeightManual.postValue(
                                    Pair(productInfo.productId, 20000.toBigDecimal().gramsToKilograms())
                                )
                            },
                            textRes = R.string.product_button_add_product_without_barcode
                        ),
                        HiveInteractButtonView.InteractBtn(
                            clickListener = {
                                addProductEmptyPart()
                            },
                            textRes = R.string.product_button_add_part
                        )
                    )
                )
            )

            // Если хоть один продукт принят, значит, есть возможность отклонить.
            if (acceptedQuantity > BigDecimal.ZERO) {
                // The cancel-acceptance button shows only when the product had accepted quantity
                // at init. It opens a confirmation dialog instead of calling unacceptProduct
                // directly.
                result.add(
                    RollCageEditProductField(
                        RollCageEditProductField.ViewType.BUTTON,
                        value = listOf(
                            HiveInteractButtonView.InteractBtn(
                                clickListener = {
                                    dialogState.postValue(
                                        DialogState.ROLL_CAGE_CHECK_UNACCEPT.pack()
                                    )
                                },
                                textRes = R.string.roll_cage_product_cancel_button
                            )
                        )
                    )
                )
            }
        }
        return result
    }

    /**
     * Производится редактирование продукта
     * @return корутина с корутин скоупом
     */
    private fun editProduct(): Job {
        // Runs under the view model's job and reads the task, working parts and product info as
        // they are at launch. It quietly does nothing if any of them is missing, for example while
        // the task flow has not emitted yet.
        return launchSilent(coroutineContext, job) {
            val task = rollCageTask.value
            if (task == null) {
                return@launchSilent
            }

            val parts = productParts.value
            if (parts == null) {
                return@launchSilent
            }
            val productInfo = productInfo.value
            if (productInfo == null) {
                return@launchSilent
            }

            // Progress is shown for the duration of the request and is hidden before the result is
            // handled, on both success and error.
            progressVisible.postValue(true)
            // The whole current working list is sent, including parts that still equal their
            // originals.
            val res = editProductUseCase.get().execute(
                    EditRollCageProductUseCase.RequestValues(
                        taskId = task.supplyInfo.taskId,
                        productId = productInfo.productId,
                        parts = parts
                    )
                )
            progressVisible.postValue(false)
            when (res) {
                is Response.Success -> {
                    // On success the screen closes; sourceProductParts is not updated.
                    closeFragmentEvent.postValue(true)
                }
                is Response.Error -> {
                    handleResponseError(res.exception)
                }
                else -> Unit
            }
        }
    }

    /**
     * Обработка ошибок запросов
     * @param e - исключение
     */
    private fun handleResponseError(e: Exception) {
        // Each failure leads to exactly one outcome. No-active-shift and network exceptions are
        // matched first, before the check for whether the task has loaded.
        when (e) {
            is NoActiveShiftApiException -> activeShiftFailedEvent.postValue(true)
            is NetworkException -> {
                // The task id is null here when the task has not loaded yet.
                loadingFailedEvent.postValue(
                    Pair(
                        LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                        rollCageTask.value?.supplyInfo?.taskId
                    )
                )
            }
            else -> {
                // Проверка на то, первый ли это запрос, если первый, то без taskId
                if (rollCageTask.value == null) {
                    // In this branch rollCageTask.value is null, so the pair's second value is
                    // always null and the loading-failed screen gets no task id.
                    loadingFailedEvent.postValue(
                        Pair(
                            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                            rollCageTask.value?.supplyInfo?.taskId
                        )
                    )
                } else {
                    // Once a task is loaded, only ApiException gets code-specific handling, using
                    // the code that createApiCodeError derives from its message. Codes other than
                    // these four, and non-API exceptions, fall back to a snackbar carrying the
                    // exception itself.
                    when (e) {
                        is ApiException -> {
                            when (ApiException.createApiCodeError(e.message)) {
                                ApiException.ApiCodeError.SHIFT_NOT_FOUND ->
                                    activeShiftFailedEvent.postValue(true)
                                ApiException.ApiCodeError.TASK_NOT_FOUND ->
                                    loadingFailedEvent.postValue(
                                        Pair(
                                            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                                            rollCageTask.value?.supplyInfo?.taskId
                                        )
                                    )
                                ApiException.ApiCodeError.TECHNICAL_ERROR ->
                                    snackbarState.postValue(
                                        SnackbarState.SOMETHING_WENT_WRONG.pack()
                                    )
                                ApiException.ApiCodeError.UNSUPPORTED_PRODUCT ->
                                    snackbarState.postValue(
                                        SnackbarState.UNSUPPORTED_PRODUCT.pack()
                                    )
                                else -> snackbarState.postValue(
                                    SnackbarStateBundle(exception = e)
                                )
                            }
                        }
                        else -> snackbarState.postValue(
                            SnackbarStateBundle(exception = e)
                        )
                    }
                }
            }
        }
    }

    /**
     * Проверка наличия такого же периода хранения у другой части
     * @param productPart - продукт
     * @param partIndex - индекс части
     * @return наличие такого же периода хранения у другой части
     */
    private fun hasSamePart(
        productPart: SupplyRollCageProductPartWeight,
        partIndex: Int
    ): Boolean {
        // Scans the whole live productParts list and skips only the part's own position. With
        // parts A, B and C where A and C match, the rows for A and C both report a conflict while
        // B's does not. No early exit is taken.
        var result = false
        productParts.value?.forEachIndexed { index, part ->
            if (index != partIndex) {
                if (part.isSamePartAs(productPart)) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Проверка на то, выбран ли этот объект для добавления веса
     * @param partIndex - индекс части продукта
     * @param viewType - тип элемента
     * @return true - объект выбран, false - не выбран
     */
    private fun isSelectedPartItem(
        partIndex: Int,
        viewType: RollCageEditProductField.ViewType
    ): Boolean {
        // Compares the stored ordinal, so the pair (1, PART_WEIGHT_DEFECTIVE.ordinal) highlights
        // only the defective row of the second part.
        return selectedPartWeight.first == partIndex && selectedPartWeight.second == viewType.ordinal
    }

    /**
     * Удаляется часть с заданной позицией
     * @param position - позиция части в списке
     */
    private fun removeProductPart(position: Int) {
        // Keeps the selection on the same part after a removal. Removing the selected part resets
        // the index to 0, and a selected part after the removed one shifts down by one: with parts
        // [0,1,2], selection 2 and removal of 1, the selection becomes 1. The weight type is kept.
        productParts.value?.let { productParts ->
            if (selectedPartWeight.first == position) {
                selectedPartWeight = Pair(0, selectedPartWeight.second)
            } else if (selectedPartWeight.first > position) {
                selectedPartWeight = Pair(selectedPartWeight.first - 1, selectedPartWeight.second)
            }
            // position must lie inside the list; removeAt throws otherwise.
            productParts.removeAt(position)
            // The list is never left empty. Removing the last part adds a fresh empty part, which
            // reposts the list, and the repost below then sends the same list again.
            if (productParts.isEmpty()) {
                addProductEmptyPart()
            }
            this.productParts.postValue(productParts)
        }
    }

    /**
     * Удаление веса части заданной позиции
     * @param partIndex - индекс части
     * @param viewType - тип вью
     * @param weightItem - объект веса
     */
    private fun removeWeightFromPart(
        partIndex: Int,
        viewType: RollCageEditProductField.ViewType,
        weightItem: BigDecimal
    ) {
        // partIndex must lie inside the list. The weight list is copied and the part is replaced
        // through copy, so the inner lists shared with sourceProductParts are not mutated and the
        // unchanged check keeps its meaning.
        productParts.value?.let { parts ->
            val part = parts[partIndex]
            if (viewType == RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE) {
                val weights = ArrayList(part.nonDefectiveWeights)
                // find relies on equals, which for BigDecimal also compares scale, so 1.5 does not
                // match 1.50. Only the first equal entry is removed when a weight appears twice.
                // If nothing matches, the part is replaced by an equal copy.
                weights.find {
                    it == weightItem
                }?.let { result ->
                    weights.remove(result)
                }
                parts[partIndex] = part.copy(nonDefectiveWeights = weights)
            }
            // These are two separate checks. Any other view type leaves the part unchanged, but
            // the list is still reposted.
            if (viewType == RollCageEditProductField.ViewType.PART_WEIGHT_DEFECTIVE) {
                val weights = ArrayList(part.defectiveWeights)
                weights.find {
                    it == weightItem
                }?.let { result ->
                    weights.remove(result)
                }
                parts[partIndex] = part.copy(defectiveWeights = weights)
            }
            productParts.postValue(parts)
        }
    }

    /**
     * Устанавливаются даты
     * @param partIndex - индекс части
     * @param prodDate - дата изготовления
     * @param endDate - дата окончания срока хранения
     */
    private fun setPartDates(partIndex: Int, prodDate: Date, endDate: Date) {
        // Replaces both dates together on a copy of the part; partIndex must lie inside the list.
        productParts.value?.let { parts ->
            parts[partIndex] =
                parts[partIndex].copy(productionDate = prodDate, bestBeforeDate = endDate)
            productParts.postValue(parts)
        }
    }

    /**
     * Устанавливается выбранная часть с весом продукта
     * @param partIndex - индекс части продукта
     * @param viewType - тип вью
     */
    private fun setSelectedPartItem(
        partIndex: Int,
        viewType: RollCageEditProductField.ViewType
    ) {
        // The list itself is not changed; reposting it only forces a rebuild so the selection
        // highlight moves. Before any parts exist, even the selection stays as it was.
        productParts.value?.let { parts ->
            selectedPartWeight = Pair(partIndex, viewType.ordinal)
            productParts.postValue(parts)
        }
    }

    /**
     * Подписка на рол-тару с данным taskId
     * @param taskId - идентификатор задания
     * @return корутина с корутин скоупом
     */
    private fun subscribeTask(taskId: String): Job {
        // Collects for as long as the job runs. Each emission, including null, replaces the task
        // and its features, so maxAllowedWeight follows the latest task. Posting the task does not
        // rebuild fragmentFields, which combines only parts and product info.
        return launchSilent(coroutineContext, job) {
            getTaskUseCase.get()
                .execute(GetRollCageTaskUseCase.RequestValues(taskId))
                .collect { rollCageTask ->
                    this@RollCageEditWeightProductViewModel.rollCageTask.postValue(rollCageTask)
                    supplyFeatures = rollCageTask?.features
                }
        }
    }

    /**
     * Показ сообщения о разблокировке полей дат части
     */
    private fun unlockPartDates() {
        snackbarState.postValue(SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack())
    }

    /**
     * Обновляется состояние активации кнопки сохранения приёмки
     */
    private fun updateButtonEnabledState() {
        // Runs on each rebuild and does nothing until sourceProductParts is set.
        productParts.value?.let { parts ->
            val sourceParts = sourceProductParts ?: return@updateButtonEnabledState

            // Ищем часть, которая невалидна, пуста или выходит за максимально допустимый вес
            var isPartWrong: SupplyRollCageProductPartWeight? = null
            // A part is wrong when it is invalid, has an accepted quantity of zero or below, or
            // fails checkMaxAllowedQuantity against the latest maxAllowedWeight (null before
            // features load). return@forEach only moves on to the next part, so the scan
            // continues; only whether some wrong part exists is used.
            parts.forEach { part ->
                if (!(part.isValid() && part.totalAcceptedQuantity > BigDecimal.ZERO) ||
                    !part.checkMaxAllowedQuantity(supplyFeatures?.maxAllowedWeight)) {
                    isPartWrong = part
                    return@forEach
                }
            }

            // Проверка наличия частей с одинаковыми датами
            var hasEnabledParts = false
            // Any part that hasSamePart pairs with another part blocks saving.
            parts.forEachIndexed { index, part ->
                if (hasSamePart(part, index)) {
                    hasEnabledParts = true
                }
            }

            // Если данные изменились, значит появилась возможность сохранения, но если
            // есть части с одинаковыми датами или хотя бы одна часть некорректна,
            // то не даём возможность проведения сохранения измененных данных.
            if (sourceParts == parts) {
                // Decision order: parts equal to the originals disable the button; changed parts
                // with a date conflict disable it; changed parts with a wrong part disable it;
                // otherwise it is enabled. For example, a single changed part totalling 1.2 with
                // valid dates and no twin enables it.
                bottomButtonIsEnabled.postValue(false)
            } else {
                if (hasEnabledParts) {
                    bottomButtonIsEnabled.postValue(false)
                    return@updateButtonEnabledState
                }
                if (isPartWrong != null) {
                    bottomButtonIsEnabled.postValue(false)
                } else {
                    bottomButtonIsEnabled.postValue(true)
                }
            }
        }
    }

    /**
     * Обновляется состояние кнопки с суммой принятых продуктов
     */
    private fun updateButtonStateWithTotalQuantity() {
        // Posts whether the parts differ from the originals, together with the sum of every part's
        // totalAcceptedQuantity; parts totalling 1.2 and 0.8 give 2.0. Nothing is posted before
        // init.
        productParts.value?.let { parts ->
            val sourceParts = sourceProductParts ?: return@updateButtonStateWithTotalQuantity
            bottomButtonState.postValue(
                EditButtonState(
                    hasChanges = parts != sourceParts,
                    totalQuantity = parts.fold(0.toBigDecimal()) { acc, next ->
                        acc + next.totalAcceptedQuantity
                    }
                )
            )
        }
    }

    /**
     * Добавляется значение ручного ввода веса к выбранной части продукта
     * @param weight - введённый вес
     */
    fun addProductWeightInPart(weight: BigDecimal) {
        // Appends to the part at selectedPartWeight.first, which must lie inside the list,
        // choosing the defective or non-defective list by the stored ordinal. A new list is built,
        // so the original weight list is left untouched. Too much weight is caught later through
        // updateButtonEnabledState rather than here.
        productParts.value?.let { parts ->
            val productPart = parts[selectedPartWeight.first]

            // If the stored ordinal matches neither weight type, no weight is added, but the list
            // is still reposted.
            if (selectedPartWeight.second == RollCageEditProductField.ViewType.PART_WEIGHT_DEFECTIVE.ordinal) {
                val weights = ArrayList(productPart.defectiveWeights).toMutableList()
                weights.add(weight)
                parts[selectedPartWeight.first] = productPart.copy(defectiveWeights = weights.toList())
            }
            if (selectedPartWeight.second == RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE.ordinal) {
                val weights = ArrayList(productPart.nonDefectiveWeights).toMutableList()
                weights.add(weight)
                parts[selectedPartWeight.first] =
                    productPart.copy(nonDefectiveWeights = weights.toList())
            }

            productParts.postValue(parts)
        }
    }

    /**
     * Обработчик событий со сканированием штрихкода
     * @param barcode - штрихкод
     * @return корутина с корутин скоупом
     */
    fun handleBarcode(barcode: String): Job {
        // Needs both product info and the loaded task; without them a scan is dropped with no
        // sound or message.
        return launchSilent(coroutineContext, job) {
            val productInfo = productInfo.value
            if (productInfo == null) {
                return@launchSilent
            }

            val rollCage = rollCageTask.value
            if (rollCage == null) {
                return@launchSilent
            }

            // The use case receives maxAllowedWeight straight from the current task, the same task
            // that supplyFeatures is taken from.
            when (val barcodeResult = handleBarcodeUseCase.get().run(
                HandleWeightBarcodeUseCase.RequestValues(
                    barcode,
                    productInfo,
                    rollCage.features?.maxAllowedWeight
                )
            )) {
                is HandleWeightBarcodeUseCase.BarcodeResult.BarcodeSuccess -> {
                    // On success the sound plays first, and then the decoded weight goes to the
                    // selected part.
                    soundScanEvent.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                    addProductWeightInPart(barcodeResult.weightItem)
                }
                is HandleWeightBarcodeUseCase.BarcodeResult.BarcodeFailure -> {
                    // The failure sound plays for every failure. Only two error kinds also show a
                    // snackbar, and the too-big case passes the use case's extra along with it;
                    // any other error ends here after the sound.
                    soundScanEvent.postValue(SoundManager.SoundType.FAILED_SCAN)
                    when (barcodeResult.error) {
                        HandleWeightBarcodeUseCase.BarcodeError.BARCODE_NOT_FOUND ->
                            snackbarState.postValue(
                                SnackbarState.BARCODE_NOT_FOUND.pack()
                            )
                        HandleWeightBarcodeUseCase.BarcodeError.PRODUCT_WEIGHT_IS_TOO_BIG ->
                            snackbarState.postValue(
                                SnackbarState.PRODUCT_WEIGHT_IS_TOO_BIG.pack(
                                    extra = barcodeResult.extra
                                )
                            )
                        else -> return@launchSilent
                    }
                }
            }
        }
    }

    /**
     * Инициализация всех полей с данными продукта
     * @param taskId - идентификатор задания поставки
     * @param product - информация о продукте
     */
    fun initWithTaskAndProduct(taskId: String, product: SupplyRollCageProduct) {
        // запросом на получение задания мы получаем параметры поставки

        subscribeTask(taskId)

        // The task subscription above is the only source of supplyFeatures. The initial button
        // state mirrors the product's own total with no changes, so the bottom button is filled in
        // before the first rebuild.
        productInfo.postValue(product.productInfo)
        bottomButtonState.postValue(
            EditButtonState(
                hasChanges = false,
                totalQuantity = product.totalAcceptedQuantity
            )
        )
        // Captured once here and never recalculated by edits; these drive the header row and the
        // presence of the cancel button.
        acceptedQuantity = product.totalAcceptedQuantity
        orderedQuantity = product.orderedQuantity
        // By default the first part's non-defective list receives weights.
        selectedPartWeight = Pair(0, RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE.ordinal)
        // Only the product's weight parts are kept. If it has none, both lists are empty and the
        // screen shows only the header and the buttons.
        sourceProductParts = product.parts
            .filterIsInstance<SupplyRollCageProductPartWeight>()
        // The working list holds copy() of each original, so in-place list changes never reach
        // sourceProductParts. copy() is shallow, so the inner weight lists are shared; the edit
        // methods replace those lists instead of mutating them.
        productParts.postValue(
            ArrayList(
                sourceProductParts!!.map { part ->
                    part.copy()
                }
            )
        )
    }

    /**
     * Срабатывает при нажатии на кнопку "Назад"
     */
    fun onBackButtonClicked() {
        // Closes at once when nothing differs from the originals and asks to reset the changes
        // otherwise; before init nothing happens.
        productParts.value?.let { parts ->
            val sourceParts = sourceProductParts ?: return@onBackButtonClicked
            if (parts == sourceParts) {
                closeFragmentEvent.postValue(true)
            } else {
                dialogState.postValue(
                    DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES.pack()
                )
            }
        }
    }

    /**
     * Сработка при нажатии на кнопку сохранения приёмки
     */
    fun onBottomButtonClicked() {
        // если кнопка задизейблена
        if (bottomButtonIsEnabled.value == false) {
            // Explains why saving is blocked instead of saving. Parts equal to the originals do
            // nothing, a part with zero accepted quantity gets the quantity-zero snackbar, and
            // anything else, such as invalid or duplicated dates or too much weight, gets the
            // generic part-invalid snackbar.
            productParts.value?.let { parts ->
                val sourceParts = sourceProductParts ?: return

                if (sourceParts == parts) {
                    return
                }

                // есть ли часть с нулевым принятым количеством?
                val partEmpty =
                    parts.firstOrNull {
                        // True when at least one part has an accepted quantity of zero or less.
                        it.totalAcceptedQuantity <= BigDecimal.ZERO
                    } != null

                if (partEmpty) {
                    snackbarState.postValue(
                        SnackbarState.ACCEPTANCE_QUANTITY_ZERO.pack()
                    )
                    return
                }

                snackbarState.postValue(
                    SnackbarState.ACCEPTANCE_PART_INVALID.pack()
                )
            }
        } else {
            // Also reached when bottomButtonIsEnabled has never been posted, because only an
            // explicit false takes the branch above.
            editProduct()
        }
    }

    /**
     * Отмена приёмки продукта
     * @return корутина с корутин скоупом
     */
    fun unacceptProduct(): Job {
        // Like editProduct, it quietly does nothing without the loaded task, the product info or
        // its id.
        return launchSilent(coroutineContext, job) {
            val task = rollCageTask.value
            if (task == null) {
                return@launchSilent
            }

            val product = productInfo.value
            if (product == null) {
                return@launchSilent
            }

            val productId = product.productId
            if (productId == null) {
                return@launchSilent
            }

            // Progress is shown for the duration of the request, and errors take the same routes
            // as in editProduct.
            progressVisible.postValue(true)
            val res = unacceptProductUseCase.get().execute(
                UnacceptRollCageProductUseCase.RequestValues(
                    taskId = task.supplyInfo.taskId,
                    productId = productId
                )
            )
            progressVisible.postValue(false)
            when (res) {
                is Response.Success -> {
                    // On success it shows the unaccepted message and then closes the screen.
                    snackbarState.postValue(SnackbarState.PRODUCT_UNACCEPTED.pack())
                    closeFragmentEvent.postValue(true)
                }
                is Response.Error -> {
                    handleResponseError(res.exception)
                }
                else -> Unit
            }
        }
    }
}
