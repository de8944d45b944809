/*
 * Drives the screen for one product inside a write-off task. It keeps the product being edited, a
 * snapshot of that product as loaded, the task and the reason catalogue, plus LiveData states that
 * fragments observe for the screen, the bottom button and snackbars. initTaskAndProduct is the
 * entry point: it installs the product data, then loads dark-store settings and collects the task
 * flow, and each task emission refreshes the button, the child screen and the reasons. Callbacks
 * edit parts, weights and reason selection in place, while Accept sends the product through a use
 * case chosen by task type and unit. Failures go through handleResponseError, which maps API codes
 * to snackbar events.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.INCORRECT_REQUEST_SEMANTICS
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.PRODUCT_BLOCKED_MANUALLY
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.PROHIBITED_CATEGORY
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.UNEXPECTED_CATEGORY
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.common.interfaces.ISettingsContract
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductHasTaskByBlockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductIsOutOfStockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductNotFoundException
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode.KILOGRAM
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductSetRelation
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent.BARCODE_UNKNOWN
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent.NON_EXPIRABLE_CATEGORY
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent.PRODUCT_DOES_NOT_EXIST_ON_STOCKS
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent.PRODUCT_ID_OUT_OF_STOCK
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent.UNEXPECTED_CATEGORY_FROV
import ru.calvotor.darkstore.featurewriteoff.domain.model.WeightChipItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName.ACCEPTED_ON_PARTS_BUTTON
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName.ACCEPTED_ON_TOTAL_BUTTON
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName.CATEGORIES_BUTTON
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName.PARTS_BUTTON
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName.REASONS_BUTTON
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName.TOTAL_BUTTON_WAS_ACCEPTED
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductChildFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductChildFragmentState.FragmentName.PRODUCT_TOTAL_FRAGMENT
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductData
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductFragmentState.FragmentName.LOADING_FAILED_FRAGMENT
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductFragmentState.FragmentName.NETWORK_LOADING_FAILED
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductFragmentState.FragmentName.PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductFragmentState.FragmentName.WRITE_OFF_TASK_FRAGMENT
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPart
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType.CUSTOM
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType.EXPIRING_PRODUCTS
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType.FRUITS_AND_VEGETABLES
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffWeightManualPartPayload
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffProductDataUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffResponsibleStorageReasonsUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostProductByBarcodeUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductPieceUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductWeightUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffWeightProductStocksCheckUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase
import ru.calvotor.darkstore.featurewriteoff.presentation.transformAsPiecePart
import ru.calvotor.darkstore.featurewriteoff.presentation.transformAsWeightPart
import java.math.BigDecimal

/**
 * Use cases arrive as Providers and are fetched with get() at the start of each request rather
 * than held as instances. Requests run through launchSilent(coroutineContext, job), so they belong
 * to the coroutine context and job of BaseViewModel. The LiveData fields below are updated in two
 * ways. Assigning value is synchronous, while postValue hands the value to the main thread later.
 * An observer can therefore see an assigned value before a value that was posted earlier.
 */
class WriteOffProductViewModel(
    /** Провайдеры "use cases" **/
    private val getWriteOffTaskUseCase: Provider<BaseFlowUseCase<GetWriteOffTaskUseCase.RequestValues, WriteOffTask>>,
    private val getWriteOffProductDataUseCase: Provider<BaseCoroutinesUseCase<GetWriteOffProductDataUseCase.RequestValues, WriteOffProductData>>,
    private val getWriteOffReasonsByTypeUseCase: Provider<InterceptableCoroutinesUseCase<GetWriteOffReasonsByTypeUseCase.RequestValues, WriteOffCategories>>,
    private val getWriteOffResponsibleStorageReasonsUseCase: Provider<InterceptableCoroutinesUseCase<EmptyRequestValues, WriteOffCategories>>,
    private val postWriteOffProductPieceUseCase: Provider<InterceptableCoroutinesUseCase<PostWriteOffProductPieceUseCase.RequestValues, Boolean>>,
    private val postWriteOffProductWeightUseCase: Provider<InterceptableCoroutinesUseCase<PostWriteOffProductWeightUseCase.RequestValues, Boolean>>,
    private val postWriteOffWeightProductCheckStocksUseCase: Provider<InterceptableCoroutinesUseCase<PostWriteOffWeightProductStocksCheckUseCase.RequestValues, List<WriteOffProductWeightPartItem>>>,
    private val postProductByBarcodeUseCase: Provider<InterceptableCoroutinesUseCase<PostProductByBarcodeUseCase.RequestValues, List<ProductInfo>>>,
    private val deleteProductUseCase: Provider<InterceptableCoroutinesUseCase<WriteOffDeleteProductUseCase.RequestValues, Boolean>>,

    internal val settingsContract: Provider<ISettingsContract>,

    /** Внешние сервис **/
    val analytics: Analytics,
    val account: IAccount,
) : BaseViewModel() {
    /** Данные задачи на списание (WriteOffTask). Устанавливается по результату
     * getWriteOffTaskUseCase
     */
    val writeOffTask = MutableLiveData<WriteOffTask>()

    /** Актуальное состояние ProductItem, которое изменяется при вводе данных
     */
    val writeOffActualProductItem = MutableLiveData<WriteOffProductItem?>()

    /** Начальное состояние ProductItem на момент загрузки. Используется, чтобы сравнить
     *  результат с текущим состоянием в writeOffActualProductItem и сбросить изменения.
     */
    val writeOffInitialProductData = MutableLiveData<WriteOffProductData?>()

    /** Возможные причины списания, которые применяются к данной конкретной задаче */
    val selectedCategoryAndReason = MutableLiveData<WriteOffCategories?>()

    /** Переменная для управления ProgressDialog */
    val progressVisibility = MutableLiveData<Event<Boolean>>()

    /**
     * Данное состояние управляет отображением fragment в placeholder
     */
    val fragmentState = MutableLiveData<WriteOffProductFragmentState>()

    /**
     * Этот параметр используется для отображения snackBar
     */
    val snackbarState = MutableLiveData<Event<SnackbarState>>()

    /**
     * Показ диалога с информацией о продукте
     */
    val dialogProductInfoState = MutableLiveData<Event<ProductInfo>>()

    /** Здесь хранится текущее положение фрагмента в child формах
     */
    val childFragmentState = MutableLiveData<Event<WriteOffProductChildFragmentState>>()

    /** Управление состоянием кнопки относительно данных
     */
    val bottomButtonState = MutableLiveData<WriteOffProductButtonState>()

    /** Флаг из настроек даркстора: включена ли метка "не для продажи"
     */
    var isNotForSaleLabelEnabled: Boolean = false

    // Set on every successful task emission in loadWriteOffTask. It holds the planned entry whose
    // productId equals the current product, and is null when the task plans no such product or has
    // no planned list.
    var plannedProductItem: WriteOffProductItem? = null

    // Coroutine that currently collects the task flow.
    private var loadTaskJob: Job? = null

    /** Признак наличия несохранённых изменений. Вычисляется в hasDiscrepancyWithCompletedProduct
     */
    private var hasChanges = false

    /** Команда для закрытия фрагмента
     */
    val closeFragmentCommand = EventLiveData<Boolean>()

    // Carries the hasChanges flag as it was when clickBackBtn ran. Because hasChanges is only
    // recomputed by hasDiscrepancyWithCompletedProduct, that method must run before the back click
    // for the value to be current.
    val screenDataChangedCommand = EventLiveData<Boolean>()

    /** Добавляет в ProductItem новую часть и делает её выбранной.
     */
    private fun addPart() {
        // Does nothing until a product is installed. The new part is added both to the actual item
        // and, as a copy, to the initial snapshot, which keeps the two part lists the same length.
        // resetChanges depends on that: when the sizes differ it closes without restoring
        // anything.
        val productItem = writeOffActualProductItem.value ?: return

        // Kilogram products get a weight part with an empty chip list. Every other unit gets a
        // default piece part.
        when (productItem.productInfo.unitCode) {
            KILOGRAM -> {
                // The part starts selected only if no weight part is selected yet. The
                // setSelectedWeightPart call below then selects the last part in either case.
                val part = WriteOffProductWeightPartItem(
                    weights = arrayListOf(),
                    isSelected = productItem.hasSelectedWeightPart().not()
                )

                // The actual list gets the original object and the snapshot gets its copy(), so
                // the two lists hold different part objects.
                productItem.parts.add(part)
                //добавим такой же объект в initialWriteOffProdutData
                getWriteOffInitialProductItem()?.parts?.add(part.copy())
            }
            else -> {
                val part = WriteOffProductPiecePartItem()
                productItem.parts.add(part)
                // добавим такой же объект в initialWriteOffProdutData
                getWriteOffInitialProductItem()?.parts?.add(part.copy())
            }
        }

        // Selects the newly appended part by index, which is parts.lastIndex after the add. For
        // example, with two existing parts the new part has index 2.
        productItem.setSelectedWeightPart(productItem.parts.lastIndex)

        // Reassigning the same mutated object notifies observers. The in-place edits above do not
        // trigger observers on their own.
        writeOffActualProductItem.value = productItem
    }

    // Runs after a weight chip is removed. It only disables the PARTS button when some part still
    // has a chip flagged for deletion; it never re-enables the button.
    private fun checkHasDeletingWeightItemInParts() {
        val data = writeOffActualProductItem.value ?: return

        // Asks the product item whether any part holds a chip in its deleting state.
        val hasSelectedDeletingItem = data.hasDeletingWeightChipInPart()

        if (hasSelectedDeletingItem) {
            // заблокируем кнопку
            bottomButtonState.postValue(
                WriteOffProductButtonState(
                    PARTS_BUTTON, false
                )
            )
        }
    }

    /**
     * Возвращает true, если части совпадают по общему количеству, датам, количеству и весу.
     */
    private fun compareProductPartsForChanges(
        completedParts: ArrayList<WriteOffProductPart>,
        actualParts: ArrayList<WriteOffProductPart>
    ): Boolean {

        // Returns true when the lists are equivalent and false on the first difference found. The
        // first check is cheap: the products quantities must add up to the same total, for example
        // 3+2 against 5 passes.
        val completedQuantity = completedParts.sumOf { it.productsQuantity }
        val actualQuantity = actualParts.sumOf { it.productsQuantity }

        // Part counts may differ at this point, as long as the totals agree.
        if (completedQuantity != actualQuantity) return false

        // Every completed part needs some actual part with the same production and best-before
        // days, the same quantity and the same chip weight sum. Matching is not one-to-one. For
        // example, completed [3] against actual [3, 0] passes both the total check and the match
        // check.
        completedParts.forEach { oldPart ->
            actualParts.firstOrNull { newPart ->
                // проверка на равенство по дате
                DateUtils.isSameDayN(
                    newPart.productionDate,
                    oldPart.productionDate
                ) &&
                        DateUtils.isSameDayN(
                            newPart.bestBeforeDate,
                            oldPart.bestBeforeDate
                        ) &&
                        newPart.productsQuantity == oldPart.productsQuantity &&
                        !hasDiscrepancyWeightBetweenTwoWeightPart(newPart, oldPart)
            } ?: return false
        }

        // Reached only when every completed part found a counterpart. Actual parts that no
        // completed part matched do not affect the result once the totals are equal.
        return true
    }

    // Builds the argument bundle for the manual weight edit screen. It returns an empty Bundle
    // when there is no product or no selected part.
    private fun createBundleProductSelectedPart(): Bundle {
        val productItem = writeOffActualProductItem.value ?: return Bundle()
        // Every part is treated as a WriteOffProductWeightPartItem here. The bundle is only
        // requested from the weight-edit flow.
        val selectedPart = productItem.parts.find { part ->
            part as WriteOffProductWeightPartItem
            part.isSelected
        } ?: return Bundle()

        // The payload identifies the part by product id plus its production and best-before dates,
        // not by position.
        return bundleOf(
            "product_weight_manual_edit_payload" to WriteOffWeightManualPartPayload(
                productId = productItem.productId,
                productionDate = selectedPart.productionDate,
                bestBeforeDate = selectedPart.bestBeforeDate,
            )
        )
    }

    // Called from onHandleBarcode when the scanned PLU does not belong to the current product.
    // Without a loaded task it exits before showing the loader.
    private fun findProductByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        // найдем продукт по штрихкоду
        val task = writeOffTask.value ?: return@launchSilent
        // The loader is hidden on every completed path: in handleResponseProductInfo on success
        // and in handleResponseError on error.
        progressVisibility.postValue(Event(true))

        val useCase = postProductByBarcodeUseCase.get()
        val requestValues = PostProductByBarcodeUseCase.RequestValues(
            task = task,
            barcode = barcode
        )

        // A success result goes to handleResponseProductInfo, which may replace the whole screen's
        // product. Response variants other than Success and Error are ignored, and in that case
        // the loader stays as it is.
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleResponseProductInfo(response.data)
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    // Returns the product item from the loaded snapshot, or null before updateProduct has run or
    // after initTaskAndProduct has cleared it.
    private fun getWriteOffInitialProductItem() =
        writeOffInitialProductData.value?.productItem

    /** Обработка результата проверки остатков для весовых частей. Помечает веса, которые
     * превышают остатки.
     *
     * Функция работает в паре с
     * [postWriteOfWeightProductCheckStocks]
     */
    private fun handleExcessWeightInParts(parts: List<WriteOffProductWeightPartItem>) {
        // The response lists, for each part, the weights that exceed stock. A part with an empty
        // weight list has no excess.
        progressVisibility.postValue(Event(false))

        val data = writeOffActualProductItem.value ?: return

        // Parts without excess are dropped, so an empty result means every weight is covered by
        // stock.
        val nonEmptyParts = parts.filter { it.weights.isNotEmpty() }

        // если превышений нет, переходим к выбору категорий
        if (nonEmptyParts.isEmpty()) {
            moveToCategories()
            return
        }

        // Each response part is matched to an actual part with samePartAs. Response parts without
        // a counterpart are skipped.
        nonEmptyParts.forEach { partFromResponse ->
            val actualPart = (data.parts.find { actualPart ->
                actualPart.samePartAs(partFromResponse)
            } as WriteOffProductWeightPartItem?)
                ?.weights ?: return@forEach

            // Each excess weight marks one chip: the first chip with an equal value that is not
            // yet marked. compareTo ignores scale, so 1.5 matches 1.50. Example: actual chips
            // [1.0, 1.0] and response [1.0] mark only the first chip, while a response of [1.0,
            // 1.0] marks both.
            partFromResponse.weights.forEach { weightWithExcessState ->
                val weightMatchedByValue = actualPart.firstOrNull { actualWeight ->
                    actualWeight.weight.compareTo(weightWithExcessState.weight) == 0 && actualWeight.isExcess.not()
                }

                // If no unmarked chip has that value, nothing is marked for this weight.
                weightMatchedByValue?.isExcess = true
            }
        }

        // Reassigning the value makes observers redraw the chips with their excess flags.
        writeOffActualProductItem.value = data

        // Keeps the user on the parts screen with the button disabled. The disabled button carries
        // the more-than-stocks message, and the snackbar below announces the same condition.
        bottomButtonState.postValue(
            WriteOffProductButtonState(
                buttonName = PARTS_BUTTON,
                buttonIsActive = false,
                snackbarMessageRes = R.string.write_off_snackbar_more_than_stocks
            )
        )
        snackbarState.postValue(
            Event(
                SnackbarState(
                    snackbarEvent = PRODUCT_DOES_NOT_EXIST_ON_STOCKS
                )
            )
        )
    }

    // Shared error sink for every request in this class, including task flow errors. Its outcome
    // depends on what is already loaded: without a product or a task it replaces the whole screen,
    // otherwise it shows a snackbar.
    internal fun handleResponseError(exception: Exception) {
        // Hides the loader and restores the button for the current task type before anything else.
        // updateButtonState itself does nothing while the task or product is missing.
        progressVisibility.postValue(Event(false))

        // обновляем состояние кнопки
        updateButtonState()

        // если продукт ещё не загружен, показываем экран ошибки
        if (writeOffActualProductItem.value == null) {
            // A failure before the product exists leaves nothing to edit, so the failure screen is
            // shown instead of a snackbar.
            openLoadingFailedFragment(exception)
            return
        }

        // Without a task, the error mapping below cannot read the task type either.
        val task = writeOffTask.value ?: run {
            openLoadingFailedFragment(exception)
            return
        }

        // Exceptions that are not API errors, such as network errors, go straight into the
        // snackbar state.
        if (exception !is ApiException) {
            snackbarState.postValue(
                Event(
                    SnackbarState(
                        exception = exception
                    )
                )
            )
            return
        }

        // The code is parsed from the exception message by ApiException.createApiCodeError. Codes
        // that are not listed in the when below fall to the SOMETHING_WENT_WRONG branch.
        val errorCode = ApiException.createApiCodeError(
            exception.message
        )

        // Each known API code maps to exactly one snackbar event. Only UNEXPECTED_CATEGORY also
        // depends on the task type.
        when (errorCode) {
            // Fruit and vegetable tasks get a dedicated event for this code; every other task type
            // gets the generic UNEXPECTED_CATEGORY event.
            UNEXPECTED_CATEGORY -> {
                // нельзя списать, так как не разрешено для этого типа
                if (task.type == FRUITS_AND_VEGETABLES) {
                    snackbarState.postValue(
                        Event(
                            SnackbarState(
                                snackbarEvent = UNEXPECTED_CATEGORY_FROV
                            )
                        )
                    )
                } else {
                    snackbarState.postValue(
                        Event(
                            SnackbarState(
                                snackbarEvent = SnackbarState.SnackbarEvent.UNEXPECTED_CATEGORY
                            )
                        )
                    )
                }
            }
            PROHIBITED_CATEGORY -> {
                // нельзя списывать данную категорию
                snackbarState.postValue(
                    Event(
                        SnackbarState(
                            snackbarEvent = NON_EXPIRABLE_CATEGORY
                        )
                    )
                )
            }
            PRODUCT_BLOCKED_MANUALLY -> {
                snackbarState.postValue(
                    Event(
                        SnackbarState(
                            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_BLOCKED_MANUALLY
                        )
                    )
                )
            }
            // ITEM_INCREMENT_OVERFLOW maps to PRODUCT_MORE_POSSIBLE, and
            // INCORRECT_REQUEST_SEMANTICS below maps to PRODUCT_INCORRECT_COUNT.
            ITEM_INCREMENT_OVERFLOW -> {
                snackbarState.postValue(
                    Event(
                        SnackbarState(
                            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_MORE_POSSIBLE
                        )
                    )
                )
            }
            INCORRECT_REQUEST_SEMANTICS -> {
                snackbarState.postValue(
                    Event(
                        SnackbarState(
                            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_INCORRECT_COUNT
                        )
                    )
                )
            }
            else -> {
                snackbarState.postValue(
                    Event(
                        SnackbarState(
                            snackbarEvent = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG
                        )
                    )
                )
            }
        }
    }

    /**
     *  Обрабатывает продукты, найденные по штрихкоду: загружает данные первого из них и
     *  заново инициализирует задачу и продукт. При ошибке выводится snackbar.
     */
    private suspend fun handleResponseProductInfo(products: List<ProductInfo>) {
        // Each early exit both posts a snackbar and hides the loader, because the caller
        // findProductByBarcode leaves hiding the loader to this method.
        if (products.isEmpty()) {
            snackbarState.postValue(
                Event(
                    SnackbarState(
                        snackbarEvent = BARCODE_UNKNOWN
                    )
                )
            )
            progressVisibility.postValue(Event(false))
            return
        }

        val task = writeOffTask.value ?: kotlin.run {
            snackbarState.postValue(
                Event(
                    SnackbarState(
                        snackbarEvent = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG
                    )
                )
            )
            progressVisibility.postValue(Event(false))
            return
        }

        // Only the first match is used when a barcode resolves to several products.
        val productMatchedByBarcode = products.first()

        // Если это товар-партнер, то нужно вывести SnackBar и ничего не подгружать
        if (productMatchedByBarcode.isPartner) {
            snackbarState.postValue(
                Event(
                    SnackbarState(
                        snackbarEvent = SnackbarState.SnackbarEvent.UNSUPPORTED_PRODUCT
                    )
                )
            )
            progressVisibility.postValue(Event(false))
            return
        }

        // подгрузим данные о продукте
        val getDataUseCase = getWriteOffProductDataUseCase.get()
        val requestValues = GetWriteOffProductDataUseCase.RequestValues(
            productId = productMatchedByBarcode.productId,
            task = task,
        )
        // Loads write-off data for the scanned product within the same task.
        val responseProductData = getDataUseCase.execute(requestValues)

        // The loader is hidden before the branches. On success, initTaskAndProduct may show it
        // again while the task reloads.
        progressVisibility.postValue(Event(false))
        // On success the screen switches to the scanned product: initTaskAndProduct cancels the
        // current task collection, clears all state and reloads everything with the same task id.
        when (responseProductData) {
            is Response.Success -> {
                // заново инициализируем задачу и продукт
                initTaskAndProduct(
                    taskId = task.taskId,
                    data = responseProductData.data
                )
            }
            is Response.Error -> {
                // Product domain exceptions map to their own snackbar events. Any other exception
                // is passed to the snackbar as is.
                when (responseProductData.exception) {
                    is ProductIsOutOfStockException -> {
                        snackbarState.postValue(
                            Event(
                                SnackbarState(
                                    snackbarEvent = PRODUCT_ID_OUT_OF_STOCK
                                )
                            )
                        )
                    }
                    is ProductNotFoundException -> {
                        snackbarState.postValue(
                            Event(
                                SnackbarState(
                                    snackbarEvent = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG
                                )
                            )
                        )
                    }
                    is ProductHasTaskByBlockException -> {
                        snackbarState.postValue(
                            Event(
                                SnackbarState(
                                    snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_HAS_TASK_BY_BLOCK
                                )
                            )
                        )
                    }
                    else -> {
                        snackbarState.postValue(
                            Event(
                                SnackbarState(
                                    exception = responseProductData.exception
                                )
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }

    // Shared success path for the submit and delete requests. It hides the loader and posts a
    // switch to the task screen.
    private fun handleResponseProductSuccess() {
        progressVisibility.postValue(Event(false))
        fragmentState.postValue(
            WriteOffProductFragmentState(
                fragmentName = WRITE_OFF_TASK_FRAGMENT
            )
        )
    }

    /**
     * Функция производит проверку двух PartWeight на соответствие суммарного веса Chips
     */
    private fun hasDiscrepancyWeightBetweenTwoWeightPart(
        firstPart: WriteOffProductPart,
        secondPart: WriteOffProductPart
    ): Boolean {

        // Each side is summed only when it is a weight part; a piece part yields null. Example:
        // chips 0.5 and 0.25 sum to 0.75.
        val firstWeight =
            (firstPart as? WriteOffProductWeightPartItem)?.weights
                ?.fold(BigDecimal.ZERO) { sum, chipWeight ->
                    sum.add(
                        chipWeight.weight
                    )
                }

        val secondWeight =
            (secondPart as? WriteOffProductWeightPartItem)?.weights
                ?.fold(BigDecimal.ZERO) { sum, chipWeight ->
                    sum.add(
                        chipWeight.weight
                    )
                }

        // When either side is not a weight part, weight cannot differ, so piece parts are compared
        // on dates and quantity only.
        if (firstWeight == null
            || secondWeight == null
        ) {
            return false
        }

        // compareTo ignores scale, so a sum of 0.75 and a sum of 0.750 count as equal.
        return firstWeight.compareTo(secondWeight) != 0
    }

    // Returns the Job from launchSilent, which initTaskAndProduct stores in loadTaskJob so the
    // next initialisation can cancel this collection.
    private fun loadWriteOffTask(
        taskId: String,
        productId: String
    ) = launchSilent(coroutineContext, job) {
        // Далее загрузим задачу на списание

        progressVisibility.postValue(Event(true))

        // загрузим настройки даркстора
        val settingsDef = async { settingsContract.get().settings }

        // The async call is awaited right away, so the settings are read before the task request
        // starts.
        val settings: IDarkstoreSettings? = settingsDef.await()

        // A null settings object leaves the label flag false.
        isNotForSaleLabelEnabled = (settings)?.isNotForSaleLabelEnabled == true

        // Загрузим задачу и подпишемся на её обновления
        val useCase = getWriteOffTaskUseCase.get()
        val requestValues = GetWriteOffTaskUseCase.RequestValues(taskId = taskId)

        // The flow is collected for as long as it emits. Each emission replaces the task and
        // refreshes plannedProductItem, the button, the child screen and the reasons.
        useCase.execute(requestValues).collect { response ->
            progressVisibility.postValue(Event(false))
            // Every emission hides the loader, whether it carries a result or an error.
            when (response) {
                is Response.Success -> {
                    // Set with value rather than postValue, so the button, child-screen and reason
                    // updates called next already see the new task.
                    writeOffTask.value = response.data
                    // Null when the task does not plan this product.
                    plannedProductItem = response.data.plannedProducts?.firstOrNull { it.productId == productId }
                    updateButtonState()
                    updateChildFragmentState()
                    updateWriteOffReasons()
                }
                is Response.Error -> {
                    // A flow error goes through the shared handler. If the product is also missing
                    // at that point, the handler replaces the screen with the failure screen.
                    handleResponseError(response.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Переход к выбору категории причины списания.
     */
    private fun moveToCategories() {
        // Does nothing until the reasons are loaded. It is reached from onClickToCategories
        // directly for piece products, or after a stock check with no excess for weight products.
        val categories = selectedCategoryAndReason.value ?: return

        // When the selected category holds a single reason, that reason is chosen automatically.
        // selectProductReason then posts an active REASONS button. The categories screen is still
        // shown afterwards.
        if (categories.isOnlyOneReasonInSelectedCategory()) {
            // нужно сделать выбор списания по умолчанию
            // по умолчанию берется первый из списка
            categories.findSelectedCategory()
                ?.let {
                    // в категории должен быть только один эл-т
                    selectProductReason(it.reasons.first().reasonId)
                }
            // и возвращаемся к категориям
            childFragmentState.postValue(
                Event(
                    WriteOffProductChildFragmentState(
                        fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_CATEGORIES_FRAGMENT
                    )

                )
            )

        } else {

            // With several reasons the user has to choose. The CATEGORIES button is active only if
            // a category is already selected.
            childFragmentState.postValue(
                Event(
                    WriteOffProductChildFragmentState(
                        fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_CATEGORIES_FRAGMENT
                    )
                )
            )

            // This reads selectedCategoryAndReason.value again. It refers to the same object as
            // categories above unless the value was reassigned in between.
            bottomButtonState.postValue(
                WriteOffProductButtonState(
                    buttonName = WriteOffProductButtonState.ButtonName.CATEGORIES_BUTTON,
                    buttonIsActive = selectedCategoryAndReason.value?.findSelectedCategory() != null
                )
            )
        }
    }

    // Packs the error into the failure screen's arguments. API errors carry both the code and the
    // message; other errors carry only the message.
    private fun openLoadingFailedFragment(cause: Exception) {
        val failedFragmentPayload = Bundle()
        // errorCode is stored as its string form under params_api_code.
        if (cause is ApiException) {
            failedFragmentPayload.putString(
                "params_api_code", cause.errorCode.toString()
            )
            failedFragmentPayload.putString(
                "params_error_msg", cause.errorMessage
            )
        } else {
            failedFragmentPayload.putString(
                "params_error_msg", cause.message
            )
        }

        // Network failures get their own screen name. Every other cause uses the generic
        // loading-failed screen with the same payload.
        if (cause is NetworkException) {
            fragmentState.postValue(
                WriteOffProductFragmentState(
                    fragmentName = NETWORK_LOADING_FAILED,
                    bundle = failedFragmentPayload
                )
            )
        } else {
            // переходим на фрагмент ошибок
            fragmentState.postValue(
                WriteOffProductFragmentState(
                    fragmentName = LOADING_FAILED_FRAGMENT,
                    bundle = failedFragmentPayload
                )
            )
        }
    }

    /**
     * Отправка частей товара для задачи FRUITS_AND_VEGETABLES. Причиной списания берется первая
     * причина первой категории.
     */
    private fun postFrovProduct() = launchSilent(coroutineContext, job) {
        // Needs the task, its id, the product and the loaded reasons, and exits silently without
        // showing the loader if any of them is missing.
        val task = writeOffTask.value ?: return@launchSilent
        val taskId = task.taskId ?: return@launchSilent
        val productItem = writeOffActualProductItem.value ?: return@launchSilent
        val reasons = selectedCategoryAndReason.value ?: return@launchSilent

        // start loader
        progressVisibility.postValue(Event(true))

        val useCase = postWriteOffProductPieceUseCase.get()

        // Only parts with a positive quantity are sent. The reason is not taken from the user's
        // selection but from the first reason of the first category, so the catalogue must hold at
        // least one category with at least one reason.
        val requestValues = PostWriteOffProductPieceUseCase.RequestValues(
            taskId = taskId,
            productId = productItem.productId,
            parts = productItem.parts.filter { it.productsQuantity > 0 }.transformAsPiecePart(),
            writeOffReasonId = reasons.categories.first().reasons.first().reasonId,
            nonPartQuantity = productItem.nonPartQuantity,
            repeatCoffee = productItem.writeOffRepeatCoffee
        )

        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleResponseProductSuccess()
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Для задачи CUSTOM способ отправки зависит от единицы измерения товара.
     */
    private fun postProductCustom() {
        // Kilogram products are sent as weight parts; every other unit is sent as piece parts.
        // Both paths require a reason the user has selected.
        val productItem = writeOffActualProductItem.value ?: return

        when (productItem.productInfo.unitCode) {
            KILOGRAM -> postProductWeight()
            else -> postProductPiece()
        }
    }

    // Returns early, before the loader appears, when there is no product, no selected reason, no
    // task or no task id.
    private fun postProductPiece() = launchSilent(coroutineContext, job) {
        val productItem = writeOffActualProductItem.value ?: return@launchSilent
        // Unlike the FRUITS_AND_VEGETABLES and EXPIRING_PRODUCTS paths, this path uses the reason
        // the user selected.
        val reason = selectedCategoryAndReason.value?.findSelectedReason() ?: return@launchSilent
        val task = writeOffTask.value ?: return@launchSilent
        val taskId = task.taskId ?: return@launchSilent

        progressVisibility.postValue(Event(true))

        val useCase = postWriteOffProductPieceUseCase.get()

        // Parts with zero quantity are filtered out before transformAsPiecePart. The non-part
        // quantity and the repeat flag are sent as they stand on the item.
        val requestValues = PostWriteOffProductPieceUseCase.RequestValues(
            taskId = taskId,
            productId = productItem.productId,
            writeOffReasonId = reason.reasonId,
            parts = productItem.parts.filter { it.productsQuantity > 0 }.transformAsPiecePart(),
            nonPartQuantity = productItem.nonPartQuantity,
            repeatCoffee = productItem.writeOffRepeatCoffee
        )

        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleResponseProductSuccess()
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    // The EXPIRING_PRODUCTS submit path. Like postFrovProduct, it takes the first reason of the
    // first category.
    private fun postProductPieceWithReasonByType() = launchSilent(coroutineContext, job) {
        val task = writeOffTask.value ?: return@launchSilent
        val taskId = task.taskId ?: return@launchSilent
        val productItem = writeOffActualProductItem.value ?: return@launchSilent
        val reasons = selectedCategoryAndReason.value ?: return@launchSilent

        progressVisibility.postValue(Event(true))
        // Disables the accept button while the request runs and shows the current total quantity
        // on it. An error restores the button through handleResponseError, which calls
        // updateButtonState.
        setBottomButtonState(
            WriteOffProductButtonState(
                buttonName = ACCEPTED_ON_PARTS_BUTTON,
                buttonIsActive = false,
                actualQuantity = productItem.actualQuantityForAllParts
            )
        )
        val useCase = postWriteOffProductPieceUseCase.get()

        // Here every part is sent, including parts with zero quantity. The other piece submits
        // filter those parts out.
        val requestValues = PostWriteOffProductPieceUseCase.RequestValues(
            taskId = taskId,
            productId = productItem.productId,
            writeOffReasonId = reasons.categories.first().reasons.first().reasonId,
            parts = productItem.parts.transformAsPiecePart(),
            nonPartQuantity = productItem.nonPartQuantity,
            repeatCoffee = productItem.writeOffRepeatCoffee
        )

        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleResponseProductSuccess()
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    // Submits weight parts with the selected reason. Only parts with a positive products quantity
    // are sent.
    private fun postProductWeight() = launchSilent(coroutineContext, job) {
        val productItem = writeOffActualProductItem.value ?: return@launchSilent
        val reason = selectedCategoryAndReason.value?.findSelectedReason() ?: return@launchSilent
        val taskId = writeOffTask.value?.taskId ?: return@launchSilent

        // start loader
        progressVisibility.postValue(Event(true))

        val useCase = postWriteOffProductWeightUseCase.get()

        // Parts are converted with transformAsWeightPart. There are no non-part quantity or repeat
        // fields in this request.
        val requestValues = PostWriteOffProductWeightUseCase.RequestValues(
            taskId = taskId,
            productId = productItem.productId,
            writeOffReasonId = reason.reasonId,
            parts = productItem.parts.filter { it.productsQuantity > 0 }.transformAsWeightPart()
        )

        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleResponseProductSuccess()
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Проверка остатков весового продукта перед переходом к выбору категорий. Функция работает
     * в паре с
     * [handleExcessWeightInParts]
     */
    private fun postWriteOfWeightProductCheckStocks() = launchSilent(coroutineContext, job) {
        // First step of the kilogram flow from onClickToCategories. The result decides whether the
        // user moves on to categories or stays on the parts screen with the excess chips marked.
        val task = writeOffTask.value ?: return@launchSilent
        val productItem = writeOffActualProductItem.value ?: return@launchSilent

        // start loader
        progressVisibility.postValue(Event(true))

        val useCase = postWriteOffWeightProductCheckStocksUseCase.get()

        // Sends every part, cast as a list of weight parts. task.taskId is passed without a null
        // check, unlike the submit paths.
        val requestValues = PostWriteOffWeightProductStocksCheckUseCase.RequestValues(
            taskId = task.taskId,
            productId = productItem.productId,
            parts = productItem.parts as ArrayList<WriteOffProductWeightPartItem>
        )

        // On success, handleExcessWeightInParts hides the loader and either navigates or marks the
        // chips.
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleExcessWeightInParts(response.data)
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    // Marks the reason and enables the REASONS button, even when the reason id matched nothing in
    // the catalogue.
    private fun selectProductReason(reasonId: String) {
        setSelectedProductReason(reasonId)
        bottomButtonState.postValue(
            WriteOffProductButtonState(
                buttonName = REASONS_BUTTON,
                buttonIsActive = true
            )
        )
    }

    // Does nothing until reasons are loaded. An unknown categoryId clears all selections and
    // leaves nothing selected.
    private fun selectProductReasonCategory(categoryId: String) {
        val reasonAndCategories = selectedCategoryAndReason.value ?: return
        // Clearing first keeps at most one category selected; each click replaces the earlier
        // choice.
        reasonAndCategories.clearAllSelected()
        reasonAndCategories.categories.firstOrNull { it.categoryId == categoryId }
            ?.isSelected = true

        // A category with a single reason selects that reason at once, and selectProductReason
        // posts the REASONS button. Otherwise the CATEGORIES button is enabled.
        if (reasonAndCategories.isOnlyOneReasonInSelectedCategory()) {
            reasonAndCategories.findSelectedCategory()?.let {
                selectProductReason(it.reasons.first().reasonId)
            }
        } else {
            bottomButtonState.postValue(
                WriteOffProductButtonState(
                    buttonName = CATEGORIES_BUTTON,
                    buttonIsActive = true
                )
            )
        }

        // Reassigns the mutated object so observers redraw the selection.
        selectedCategoryAndReason.value = reasonAndCategories
    }

    private fun setChildFragmentState(data: WriteOffProductChildFragmentState) {
        childFragmentState.postValue(Event(data))
    }

    // Clears every selection, then marks the given reason together with its category. If the id
    // appears in several categories, all of them are marked.
    private fun setSelectedProductReason(reasonId: String) {
        val reasonAndCategories = selectedCategoryAndReason.value ?: return
        reasonAndCategories.clearAllSelected()

        // Observers are notified from inside the match. When the id matches nothing, the
        // selections are cleared but the value is not reassigned, so observers are not told.
        reasonAndCategories.categories.forEach { category ->
            category.reasons.firstOrNull { it.reasonId == reasonId }?.let {
                category.isSelected = true
                it.isSelected = true
                // The value is reassigned once for each category that contains the reason.
                selectedCategoryAndReason.value = reasonAndCategories
            }
        }
    }

    /*
    * обновление кнопки на основе типа задачи
    * */
    internal fun updateButtonState() {
        // Recomputes the bottom button from the task type and the current product. It is a no-op
        // until both exist, which is why the calls in updateProduct can run before the task
        // arrives.
        val currentWriteOffTask = writeOffTask.value ?: return
        val productItem = writeOffActualProductItem.value ?: return

        when (currentWriteOffTask.type) {
            // The button is active only with a positive total quantity and every part filled, for
            // example a total of 4 with one empty part gives an inactive button.
            FRUITS_AND_VEGETABLES -> {
                val buttonStateIsActive = (productItem.actualQuantityForAllParts > 0
                        && productItem.haveFilledAllParts())

                setBottomButtonState(
                    WriteOffProductButtonState(
                        buttonName = ACCEPTED_ON_PARTS_BUTTON,
                        buttonIsActive = buttonStateIsActive,
                        snackbarMessageRes = R.string.write_off_error_fields,
                        actualQuantity = productItem.actualQuantityForAllParts
                    )
                )
            }
            // Inside this branch hasCurrentProductInTask() is true, so buttonIsActive evaluates to
            // false and the accepted button is shown inactive. A product not yet in the task gets
            // the PARTS button with the default state of WriteOffProductButtonState.
            CUSTOM -> {

                if (hasCurrentProductInTask()) {
                    // actualQuantity shows the sum across all parts on the button.
                    setBottomButtonState(
                        WriteOffProductButtonState(
                            buttonName = TOTAL_BUTTON_WAS_ACCEPTED,
                            buttonIsActive = hasCurrentProductInTask().not(),
                            actualQuantity = productItem.actualQuantityForAllParts
                        )
                    )
                } else {
                    setBottomButtonState(
                        WriteOffProductButtonState(
                            buttonName = PARTS_BUTTON
                        )
                    )
                }
            }
            // Same rule as FRUITS_AND_VEGETABLES, except that only dates must be filled in every
            // part.
            EXPIRING_PRODUCTS -> {
                val buttonIsActive = (productItem.actualQuantityForAllParts > 0
                        && productItem.haveFilledDateInAllParts())
                
                setBottomButtonState(
                    WriteOffProductButtonState(
                        buttonName = ACCEPTED_ON_PARTS_BUTTON,
                        buttonIsActive = buttonIsActive,
                        snackbarMessageRes = R.string.write_off_error_fields,
                        actualQuantity = productItem.actualQuantityForAllParts
                    )
                )
            }
            else -> {}
        }
    }

    /*
    * выбор дочернего фрагмента на основе типа задачи
    * */
    internal fun updateChildFragmentState() {

        // Picks the first child screen for the task type. CUSTOM tasks that already contain the
        // product open on the total screen, and every other listed type opens on parts entry.
        val currentWriteOffTask = writeOffTask.value ?: return

        when (currentWriteOffTask.type) {
            FRUITS_AND_VEGETABLES -> {
                setChildFragmentState(
                    WriteOffProductChildFragmentState(
                        fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_PART_FRAGMENT
                    )
                )
            }
            CUSTOM -> {
                // если продукт уже есть в задаче, переходим на экран итога

                if (hasCurrentProductInTask()) {
                    setChildFragmentState(
                        WriteOffProductChildFragmentState(
                            fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_TOTAL_FRAGMENT
                        )
                    )
                } else {
                    setChildFragmentState(
                        WriteOffProductChildFragmentState(
                            fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_PART_FRAGMENT
                        )
                    )
                }
            }
            EXPIRING_PRODUCTS -> {
                setChildFragmentState(
                    WriteOffProductChildFragmentState(
                        fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_PART_FRAGMENT
                    )
                )
            }
            else -> {}
        }
    }

    /** Устанавливает данные продукта и сохраняет копию начального состояния
     */
    private fun updateProduct(data: WriteOffProductData) {
        // The actual item is the object from data itself. Later edits change it in place, while
        // the snapshot built below keeps separate part objects.
        writeOffActualProductItem.value = data.productItem

        val parts = data.productItem.parts

        // Each part is replaced by its own copy(), so the snapshot's part list is a separate list
        // holding different part objects.
        val nextParts = parts.map {
            when (it) {
                is WriteOffProductPiecePartItem -> {
                    it.copy()
                }
                is WriteOffProductWeightPartItem -> {
                    it.copy()
                }
            }
        }

        // The snapshot feeds resetChanges and the comparison in hasDiscrepancyWithCompletedProduct
        // while the product is not yet in the task.
        writeOffInitialProductData.value = data.copy(
            productItem = data.productItem.copy(
                parts = ArrayList<WriteOffProductPart>(nextParts)
            )
        )

        // если частей нет, добавим пустую
        if (data.productItem.parts.isEmpty()) {
            // Runs after the snapshot exists, so addPart appends the empty part to both lists and
            // keeps their sizes equal.
            addPart()
        }

        // обновим состояние кнопок
        updateButtonState()

        // Обновим состояние фрагментов
        updateChildFragmentState()

        // запросим данные по причинам списание и обновим список
        updateWriteOffReasons()
    }

    /** Загружает причины списания: для товаров на ответственном хранении отдельный список,
     * для остальных — по типу задачи.
     */
    internal fun updateWriteOffReasons() = launchSilent(coroutineContext, job) {
        // Runs at each updateProduct and each task emission. Every successful load replaces the
        // whole catalogue, so a selection survives only through the product's writeOffReasonId
        // below.
        val task = writeOffTask.value ?: return@launchSilent
        val productItem = writeOffActualProductItem.value ?: return@launchSilent

        // The choice depends only on the product's responsible-storage flag. Other products get
        // the reasons for the task type.
        val response =
            if (productItem.productInfo.isResponsibleStorage.not()) {
                // причины по типу задачи
                val useCase = getWriteOffReasonsByTypeUseCase.get()
                val requestValue = GetWriteOffReasonsByTypeUseCase.RequestValues(task.type)
                useCase.execute(requestValue)
            } else {
                // причины для товара на ответственном хранении
                val useCase = getWriteOffResponsibleStorageReasonsUseCase.get()
                val requestValue = EmptyRequestValues()
                useCase.execute(requestValue)
            }

        when (response) {
            is Response.Success -> {
                // Assigned with value, so setSelectedProductReason reads the new catalogue right
                // away.
                selectedCategoryAndReason.value = response.data

                // если у продукта уже задана причина списания, выберем её
                productItem.writeOffReasonId?.let { reasonId ->
                    setSelectedProductReason(reasonId)
                }
            }
            is Response.Error -> {
                // A failed reason load keeps the previous catalogue, which may be null after
                // initTaskAndProduct cleared it.
                snackbarState.postValue(
                    Event(
                        SnackbarState(
                            snackbarEvent = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG
                        )
                    )
                )
                Log.d(response.exception.message)
            }
            else -> {}
        }

    }

    /** Callbacks
     */
    fun addProductWeightInPart(weight: BigDecimal) {
        // Adds a chip to the selected weight part. Both onHandleBarcode and the weight entry
        // screen end here.
        val productItem = writeOffActualProductItem.value ?: return
        val part = productItem.findSelectedWeightPart()

        // When no weight part is selected, the chip is dropped without any message.
        part?.weights?.add(
            WeightChipItem(
                weight = weight,
                isExcess = false
            )
        )

        // Observers are notified even when nothing was added.
        writeOffActualProductItem.value = productItem
    }

    // Posts the current value of hasChanges; this method does not recompute it.
    fun clickBackBtn() {
        // передадим признак наличия изменений
        screenDataChangedCommand.postValue(hasChanges)
    }

    // Removes the product from the task. Success returns to the task screen through
    // handleResponseProductSuccess.
    fun deleteProduct() = launchSilent(coroutineContext, job) {
        val task = writeOffTask.value ?: return@launchSilent
        val taskId = task.taskId ?: return@launchSilent
        val productItem = writeOffActualProductItem.value ?: return@launchSilent

        // start loader
        progressVisibility.postValue(Event(true))

        val useCase = deleteProductUseCase.get()

        val requestValues = WriteOffDeleteProductUseCase.RequestValues(
            taskId = taskId,
            productId = productItem.productId
        )

        // Errors go through the shared handler, which also restores the button.
        when (val response = useCase.execute(requestValues)) {
            is Response.Success -> {
                handleResponseProductSuccess()
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> {}
        }
    }

    // Returns false while the product or the task is missing. Otherwise it asks the task whether
    // it already contains the product.
    fun hasCurrentProductInTask(): Boolean {
        val productId = writeOffActualProductItem.value?.productId ?: return false
        val hasCurrentProductInTask = writeOffTask.value?.hasProduct(productId)

        return hasCurrentProductInTask ?: false
    }

    /**
     * Внесены ли изменения в поля относительно сохраннного состояния
     */
    fun hasDiscrepancyWithCompletedProduct(): Boolean {
        // Returns true when leaving would lose something: the product is not yet in the task, or
        // fields differ from the reference. It also stores the outcome in hasChanges for
        // clickBackBtn. Any missing piece of state counts as a change.
        val productItem = writeOffActualProductItem.value ?: run {
            // перестраховка на случай, когда productItem не инициализирован
            hasChanges = true
            return true
        }
        val initialProductItem = getWriteOffInitialProductItem()

        if (initialProductItem == null) {
            // перестраховка на случай, когда initialProductItem не инициализирован
            hasChanges = true
            return true
        }

        val productBeInProcess = writeOffTask.value ?: run {
            // перестраховка на случай, когда задача не инициализирована
            hasChanges = true
            return true
        }

        // The reference depends on whether the task already holds the product. When it does, the
        // saved parts in the task are the reference; otherwise the loaded snapshot is.
        val sameProductWithItemWhichInProcess = productBeInProcess.products
            .firstOrNull { it.productId == productItem.productId }

        // продукт уже есть в задаче
        val productContainInsideTask = sameProductWithItemWhichInProcess != null

        // The set relation picks one of the three branches below.
        val productSetRelation = productItem.productSetRelation

        // изменилось количество товара вне частей
        hasChanges = (initialProductItem.nonPartQuantity ?: 0) != (productItem.nonPartQuantity ?: 0)

        // A null non-part quantity counts as 0 in the comparison above, so null against 0 is no
        // change and 2 against 0 is a change.
        return when (productSetRelation) {
            ProductSetRelation.PRODUCT_SET -> {
                // The repeat flag is compared only when the quantity is unchanged, so it cannot
                // clear a change already found.
                if (hasChanges.not()) {
                    // нужно исключить случаи обновления writeOffRepeatCoffee -
                    // если уже произошли однозначные изменения
                    hasChanges = initialProductItem.writeOffRepeatCoffee != productItem.writeOffRepeatCoffee
                }

                // Product not in the task: compares against the snapshot, and any difference adds
                // to hasChanges.
                if (sameProductWithItemWhichInProcess == null ) {
                    hasChanges = hasChanges || compareProductPartsForChanges(
                        initialProductItem.parts,
                        productItem.parts
                    ).not()
                } else {
                    // продукт уже в задаче: сравниваем с сохранёнными в ней частями
                    if (hasChanges.not()) {
                        // нет изменений в поле, перепроверим списки

                        hasChanges = compareProductPartsForChanges(
                            sameProductWithItemWhichInProcess.parts,
                            productItem.parts
                        ).not()
                    }
                }

                // A product missing from the task always reports true, even when hasChanges is
                // false.
                productContainInsideTask.not() || hasChanges
            }
            // For a set ingredient, hasChanges keeps only the non-part quantity result, and the
            // return value depends only on whether the task holds the product.
            ProductSetRelation.SPECIFIC_INGREDIENT -> {
                // для ингредиента набора изменения есть, только если его ещё нет в задаче
                productContainInsideTask.not()
            }
            else -> {
                // Same as the PRODUCT_SET branch, without the repeat-flag comparison.
                if (sameProductWithItemWhichInProcess == null ) {
                    hasChanges = hasChanges || compareProductPartsForChanges(
                        initialProductItem.parts,
                        productItem.parts
                    ).not()
                } else {
                    // продукт уже в задаче: сравниваем с сохранёнными в ней частями
                    if (hasChanges.not()) {
                        // нет изменений в поле, перепроверим списки

                        hasChanges = compareProductPartsForChanges(
                            sameProductWithItemWhichInProcess.parts,
                            productItem.parts
                        ).not()
                    }
                }

                productContainInsideTask.not() || hasChanges
            }
        }
    }

    /** Проверка - находится ли продукт в текущем task
     */
    fun hasPlannedProductInProcess(productId: String): Boolean {
        // Checks the task's products list, not plannedProducts. Returns false when no task is
        // loaded or the list is null.
        return writeOffTask.value
            ?.products
            ?.firstOrNull { it.productId == productId } != null
    }

    // Also called from handleResponseProductInfo to switch to a scanned product within the same
    // task id.
    fun initTaskAndProduct(
        taskId: String,
        data: WriteOffProductData
    ) {
        // очистка данных
        loadTaskJob?.cancel()
        // Cancelling the previous collection first keeps stale task emissions from refreshing the
        // state of the new product. Clearing the product, snapshot and reasons keeps the old
        // product's values from showing meanwhile.
        writeOffActualProductItem.value = null
        writeOffInitialProductData.value = null
        selectedCategoryAndReason.value = null

        // Order matters. The product is set first; its button, child-screen and reason updates
        // return early while no task is loaded, or use the previous task. loadWriteOffTask then
        // re-runs the button, child-screen and reason updates on every task emission.
        updateProduct(data)
        loadTaskJob = loadWriteOffTask(taskId, data.productItem.productId)
    }

    // UI entry point for choosing a reason; it selects it and enables the REASONS button.
    fun onCheckedProductReason(reasonId: String) {
        selectProductReason(reasonId)
    }

    fun onCheckedProductReasonCategory(categoryId: String) {
        selectProductReasonCategory(categoryId)
    }

    /** возврат с фрагмента выбора причины списания
     */
    fun onClickBackFromReasons() {
        // Does nothing until reasons are loaded. A category with a single reason skips the reasons
        // screen, so going back lands on parts entry; otherwise it lands on the categories screen.
        val categories = selectedCategoryAndReason.value ?: return

        // The PARTS button is active only when every part is filled; without a product it is
        // inactive.
        if (categories.isOnlyOneReasonInSelectedCategory()) {
            // в выбранной категории одна причина - возвращаемся к вводу частей
            childFragmentState.postValue(
                Event(
                    WriteOffProductChildFragmentState(
                        fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_PART_FRAGMENT
                    )
                )
            )

            // обновим состояние кнопки
            bottomButtonState.postValue(
                WriteOffProductButtonState(
                    buttonName = PARTS_BUTTON,
                    buttonIsActive = (
                            writeOffActualProductItem.value?.haveFilledAllParts() ?: false
                            )
                )
            )
        } else {
            // The CATEGORIES button is enabled only if a category is still selected.
            childFragmentState.postValue(
                Event(
                    WriteOffProductChildFragmentState(
                        WriteOffProductChildFragmentState.FragmentName.PRODUCT_CATEGORIES_FRAGMENT
                    )
                )
            )

            bottomButtonState.postValue(
                WriteOffProductButtonState(
                    buttonName = CATEGORIES_BUTTON,
                    buttonIsActive = selectedCategoryAndReason.value?.findSelectedCategory() != null
                )
            )
        }
    }

    /** возврат с фрагмента итога
     */
    fun onClickBackFromTotal() {
        // Going back from the total screen: a category with a single reason returns to categories
        // with the REASONS button. A category with several reasons goes through onClickToReasons
        // instead.
        val categories = selectedCategoryAndReason.value ?: return

        // The button is enabled only if a reason is selected.
        if (categories.isOnlyOneReasonInSelectedCategory()) {
            childFragmentState.postValue(
                Event(
                    WriteOffProductChildFragmentState(
                        WriteOffProductChildFragmentState.FragmentName.PRODUCT_CATEGORIES_FRAGMENT
                    )
                )
            )

            bottomButtonState.postValue(
                WriteOffProductButtonState(
                    buttonName = REASONS_BUTTON,
                    buttonIsActive = selectedCategoryAndReason.value?.findSelectedReason() != null
                )
            )
        } else onClickToReasons()
    }

    /** Нажатие на кнопку "Принять". Здесь происходит разбивка алгоритмов в зависимости от типа
     * задачи
     */
    fun onClickProductAccept() {
        // сделаем разбивку по типу списания
        val task = writeOffTask.value ?: return

        // Each task type uses its own submit path, and each path reads the reason differently.
        // Other task types do nothing.
        when (task.type) {
            FRUITS_AND_VEGETABLES -> {
                postFrovProduct()
            }
            CUSTOM -> {
                postProductCustom()
            }
            EXPIRING_PRODUCTS -> {
                postProductPieceWithReasonByType()
            }
            else -> {}
        }
    }

    /** переход на фрагмент выбора категории причины
     */
    fun onClickToCategories() {
        // Kilogram products must pass the stock check before the categories appear. Other units go
        // straight there.
        val productItem = writeOffActualProductItem.value ?: return

        when (productItem.productInfo.unitCode) {
            KILOGRAM -> {
                postWriteOfWeightProductCheckStocks()
            }
            else -> {
                moveToCategories()
            }
        }
    }

    /** возврат на экран ввода данных из списков
     */
    fun onClickToProductRecord() {
        // Returns to parts entry. The PARTS button is active only when every part is filled, and
        // inactive without a product.
        childFragmentState.postValue(
            Event(
                WriteOffProductChildFragmentState(
                    WriteOffProductChildFragmentState.FragmentName.PRODUCT_PART_FRAGMENT
                )
            )
        )

        bottomButtonState.postValue(
            WriteOffProductButtonState(
                buttonName = PARTS_BUTTON,
                buttonIsActive = (writeOffActualProductItem.value?.haveFilledAllParts() ?: false)
            )
        )
    }

    /** переход на фрагмент с "причинами списаний"
     */
    fun onClickToReasons() {
        // The REASONS button is enabled only when some reason is selected.
        childFragmentState.postValue(
            Event(
                WriteOffProductChildFragmentState(
                    fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_REASONS_FRAGMENT
                )
            )
        )

        // установим состояние кнопки
        bottomButtonState.postValue(
            WriteOffProductButtonState(
                buttonName = REASONS_BUTTON,
                buttonIsActive = selectedCategoryAndReason.value?.findSelectedReason() != null
            )
        )
    }

    /** переход на фрагмент итога
     */
    fun onClickToTotal() {
        // Shows the total screen. Its accept button is active only while the product is not yet in
        // the task.
        val productItem = writeOffActualProductItem.value ?: return

        childFragmentState.postValue(Event(
            WriteOffProductChildFragmentState(
                fragmentName = WriteOffProductChildFragmentState.FragmentName.PRODUCT_TOTAL_FRAGMENT
            )
        ))

        // The button shows the total quantity across all parts.
        bottomButtonState.postValue(WriteOffProductButtonState(
            buttonName = ACCEPTED_ON_TOTAL_BUTTON,
            buttonIsActive = hasCurrentProductInTask().not(),
            actualQuantity = productItem.actualQuantityForAllParts
        )
        )
    }

    // Barcodes are ignored on the total screen and in EXPIRING_PRODUCTS tasks. The screen check
    // uses peekContent on the last posted child state.
    fun onHandleBarcode(barcode: String) {
        val state = childFragmentState.value?.peekContent()?.fragmentName
        // 1. Если сейчас мы находимся на фрагменте total, то return
        // 2. Если задача типа EXPIRING_PRODUCTS --> return. Потому что здесь работаем только со сроками
        // 3. Если PLU-код штрихкода совпал с кодами продукта --> добавляем вес, иначе ищем продукт по штрихкоду
        if (state == PRODUCT_TOTAL_FRAGMENT) return
        // Every task type other than EXPIRING_PRODUCTS goes on to parse the barcode.
        when (writeOffTask.value?.type) {
            EXPIRING_PRODUCTS -> {
                return
            }
            else -> { }
        }

        val productItem = writeOffActualProductItem.value ?: return
        // A barcode needs at least 13 characters. Characters 0–1 are the prefix, 2–6 the PLU code
        // and 7–11 the weight in grams; anything after index 11 is not read.
        val lengthBarcode = 13
        val offsetPlu = 5

        // A short code is rejected with BARCODE_UNKNOWN and is never searched.
        if (barcode.length < lengthBarcode) {
            snackbarState.postValue(
                Event(
                    SnackbarState(
                        snackbarEvent = BARCODE_UNKNOWN
                    )
                )
            )
            return
        }

        // Example: for "2712345012340" the prefix is "27".
        val barcodePrefix = barcode.substring(0, 2)
        // Same example: characters 2–6 give the PLU "12345".
        val pluCode = barcode.substring(2, 2 + offsetPlu)
        // The match needs both the code and the prefix to agree with one of the product's PLU
        // entries.
        val pluCodeMatchedByBarcode = productItem.productInfo.pluCodes.firstOrNull { it.code == pluCode && it.prefix == barcodePrefix }

        if (pluCodeMatchedByBarcode != null) {
            // Same example: characters 7–11 give "01234", which toBigDecimal reads as 1234 before
            // gramsToKilograms converts it.
            val weightWithPrecision3 = barcode.substring(7, 12)
            addProductWeightInPart(weightWithPrecision3.toBigDecimal().gramsToKilograms())
        } else {
            // A barcode that does not match the current product's PLU codes is looked up as
            // another product, which can replace the screen's product.
            findProductByBarcode(barcode)
        }
    }

    // Opens the manual weight screen for the selected part. The bundle is empty when no part is
    // selected.
    fun openProductWeightManualEditFragment() {
        fragmentState.postValue(
            WriteOffProductFragmentState(
                fragmentName = PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT,
                bundle = createBundleProductSelectedPart()
            )
        )
    }

    // Needs a loaded task. The elvis return inside the argument exits before posting when there is
    // no product.
    fun postProductInfoDialog() {
        writeOffTask.value ?: return
        dialogProductInfoState.postValue(
            Event(
                writeOffActualProductItem.value?.productInfo
                    ?: return
            )
        )
    }

    // positionPart must be a valid index into parts and must point at a weight part, because the
    // cast is unchecked.
    fun removeProductWeightItemFromPart(
        weight: BigDecimal,
        positionPart: Int
    ) {
        val productItem = writeOffActualProductItem.value ?: return

        // A piece part at this index would fail the cast.
        val part = productItem.parts[positionPart] as WriteOffProductWeightPartItem

        // Only the first chip with this weight is removed, so one of two equal chips stays.
        part.weights.firstOrNull { it.weight == weight }?.let {
            part.weights.remove(it)

            writeOffActualProductItem.value = productItem
            // Runs only after a removal, and may disable the button.
            checkHasDeletingWeightItemInParts()
        }
    }

    /**
     * Сбросим все изменение и закроем фрагмент
     */
    fun resetChanges() {
        // Always ends by closing the fragment. Only the EXPIRING_PRODUCTS branch restores anything
        // before that.
        val initProductItem = getWriteOffInitialProductItem()
        val initParts = initProductItem?.parts ?: ArrayList()

        val parts = writeOffActualProductItem.value?.parts

        // Restoring works index by index, so it needs both lists the same size; otherwise the
        // fragment closes without restoring.
        if (parts == null || initParts.size != parts.size) {
            closeFragmentCommand.postValue(true)
            return
        }

        // Other task types leave the actual item as it is and just close.
        val taskType = writeOffTask.value?.type

        kotlin.run {
            when (taskType) {
                EXPIRING_PRODUCTS -> {
                    // вернем количество в штучных частях к начальному
                    writeOffActualProductItem.value = writeOffActualProductItem.value?.apply {

                        // Restores productsQuantity from the snapshot part at the same index, for
                        // piece parts only. Weight parts keep their chips.
                        parts.forEachIndexed { i, part ->
                            if (part is WriteOffProductPiecePartItem) {
                                part.productsQuantity = initParts[i].productsQuantity
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // The close command is posted on both paths.
        closeFragmentCommand.postValue(true)
    }

    // Selection is delegated to the item by index, and observers are then notified.
    fun selectWeightPart(positionPart: Int) {
        val productItem = writeOffActualProductItem.value ?: return
        productItem.setSelectedWeightPart(positionPart)

        writeOffActualProductItem.value = productItem
    }

    // postValue delivers the state later on the main thread, so a value assigned directly
    // afterwards by another caller can be overwritten by this one.
    fun setBottomButtonState(state: WriteOffProductButtonState) {
        bottomButtonState.postValue(state)
    }

    // Changes the item without notifying observers. hasDiscrepancyWithCompletedProduct compares
    // this flag for product sets.
    fun setIsNeedToRepeat(boolean: Boolean) {
        val productItem = writeOffActualProductItem.value ?: return
        productItem.writeOffRepeatCoffee = boolean
    }

    // Changes the item without notifying observers. hasDiscrepancyWithCompletedProduct compares
    // this field, with null treated as 0.
    fun setNonPartQuantityForProduct(quantity: Int) {
        val productItem = writeOffActualProductItem.value ?: return
        productItem.nonPartQuantity = quantity
    }

    /**
     * Задает фактическое количество в штучной части
     */
    fun setQuantityInPiecePart(
        quantity: Int,
        position: Int
    ) {
        // position must be a valid index pointing at a piece part, because the cast is unchecked.
        val productItem = writeOffActualProductItem.value ?: return
        val part = productItem.parts[position] as WriteOffProductPiecePartItem
        // Sets quantityActual rather than productsQuantity and does not reassign the LiveData, so
        // observers are not notified.
        part.quantityActual = quantity
    }
}
