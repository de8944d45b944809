/*
 * Loads one product and one supply-defects task at the same time on the IO dispatcher, then turns
 * the task's reviewed parts for that product into an editable working list held in the shared
 * SupplyDefectsDataState. That list is combined with the product info into screen rows whose
 * callbacks edit the parts in place, and most edits reassign the list so the rows are rebuilt and
 * the bottom button is re-evaluated. A copied snapshot of the starting parts lets close requests
 * arriving through the data state either open a dialog or close at once. initWithTask must run
 * first, because productId and the quantity callback are lateinit and the loads depend on
 * productId.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetSupplyDefectsTaskUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UpsertNonDefectiveProductQuantityUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductRecordFragmentFields
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductRecordFragmentFields.ViewType
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.ProductRecordPayload
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle
import javax.inject.Provider
import java.math.BigDecimal
import java.util.Date

/**
 * Use cases are injected as Provider and resolved with get() only when a request is made;
 * dataState is shared, and its productParts list is the single working copy that every edit here
 * reads and writes.
 */
internal class SupplyDefectsProductRecordViewModel(
    private val getProductByIdUseCase: Provider<GetProductByIdUseCase>,
    private val upsertNonDefectiveProductUseCase: Provider<UpsertNonDefectiveProductQuantityUseCase>,
    private val getTaskUseCase: Provider<GetSupplyDefectsTaskUseCase>,
    private val dataState: SupplyDefectsDataState,
) : BaseViewModel() {

    /**
     * Set by initWithTask before the loads start; the task coroutine reads it to pick this
     * product's planned quantity and parts, and reading it before assignment throws.
     */
    internal lateinit var productId: String
    private lateinit var onQuantityChangedCallback: () -> Unit

    val productInfo = MutableLiveData<ProductInfo>()
    val isEnabledBottomButton = MutableLiveData<Boolean>()

    val progressIsVisible = EventLiveData<Boolean>()
    val activeShiftFailedEvent = EventLiveData<Boolean>()
    val closeProductFragmentEvent = EventLiveData<Boolean>()
    val openDefectReasonFragmentEvent = EventLiveData<ProductRecordPayload>()
    val loadingFailedEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    /**
     * Read by the error handler for the taskId and by the upsert and bottom-button paths, which
     * all quietly stop while it is still null.
     */
    private val supplyDefectTask = MutableLiveData<SupplyDefectTask>()
    /**
     * Snapshot of the parts as loaded, each one copied, so that reassigning fields on the working
     * parts leaves it untouched; hasChanges compares against it.
     */
    private var initialProductParts: MutableList<SupplyDefectProductPart> = mutableListOf()
    /**
     * Stays 0 when the task has no planned entry for this product, so any positive quantity then
     * exceeds the plan and keeps the button disabled.
     */
    private var plannedQuantity = 0

    /**
     * Re-runs whenever either the product info or the parts change, so rows appear only after both
     * loads have finished; building the rows also re-evaluates the bottom button as a side effect.
     */
    val fragmentFields: LiveData<List<SupplyDefectsProductRecordFragmentFields>> =
        productInfo.combineWith(dataState.productParts) { product, parts ->
            Log.dr(
                "Combine product info and parts size = ${parts?.size} in products record fragment"
            )
            if (product != null && parts != null && parts.isNotEmpty()) {
                Log.dr(
                    "Product info and product parts are not null or empty, create fragment fields.."
                )
                createFragmentFields(product, parts)
            } else {
                // Only the parts case is logged; a missing product with non-empty parts returns
                // the empty list without a log line.
                if (parts.isNullOrEmpty())
                    Log.dr("Parts are null or empty, size = ${parts?.size}, return empty list")
                emptyList()
            }
        }

    internal val closeAndReset = EventLiveData<Boolean>()
    internal val dialogState = EventLiveData<DialogStateBundle>()

    init {
        // On a close request the dialog is shown only when the parts were edited, otherwise the screen closes
        viewModelScope.launch {
            // Collected for the life of viewModelScope; null events and events whose content is
            // already handled are skipped, so each close request is acted on at most once.
            dataState.getSupplyDefectsDialogState().collect { event ->
                event?.getContentIfNotHandled()?.let {
                    if (hasChanges()) {
                        dialogState.postValue(it)
                    } else {
                        closeAndReset.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Both requests are launched before the callback is stored, and productId is assigned first
     * because the task coroutine reads it.
     */
    fun initWithTask(taskId: String, productId: String, onQuantityChanged: () -> Unit) {
        this.productId = productId
        getProductById(productId)
        getSupplyDefetcsTask(taskId)
        this.onQuantityChangedCallback = onQuantityChanged
    }

    /**
     * Runs on IO, so the result is delivered with postValue; errors go through
     * handleResponseError, and any other Response type is ignored.
     */
    private fun getProductById(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        when (val response = getProductByIdUseCase.get().execute(GetProductByIdUseCase.RequestValues(productId))) {
            is Response.Success -> {
                Log.dr("Product received from remote")
                productInfo.postValue(response.data)
            }

            is Response.Error -> handleResponseError(response.exception)
            else -> {}
        }
    }

    /**
     * plannedQuantity is assigned before the parts are created so that the rows built from those
     * parts already show the right plan. createProductParts is switched to Main because it assigns
     * dataState.productParts.value directly instead of posting it.
     */
    private fun getSupplyDefetcsTask(taskId: String) = viewModelScope.launch(Dispatchers.IO) {
        when (val response = getTaskUseCase.get().execute(GetSupplyDefectsTaskUseCase.RequestValues(taskId))) {
            is Response.Success -> {
                response.data?.let {
                    supplyDefectTask.postValue(it)
                    plannedQuantity =
                        it.plannedProducts.firstOrNull { it.productInfo.productId == productId }?.plannedQuantity
                            ?: 0

                    withContext(Dispatchers.Main) {
                        Log.dr("Task received from BD in product record fragment, call create product parts...")
                        createProductParts(it)
                    }
                }
            }

            is Response.Error -> handleResponseError(response.exception)
            else -> {}
        }
    }

    /**
     * Checks run in a fixed order: a missing shift and a network failure win first. Any other
     * error that arrives before the task has loaded becomes a generic loading failure, and only
     * after that are API codes examined.
     */
    private fun handleResponseError(e: Exception) {
        if (e is NoActiveShiftApiException) {
            activeShiftFailedEvent.postValue(true)
            return
        }

        if (e is NetworkException) {
            loadingFailedEvent.postValue(
                LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED to supplyDefectTask.value?.taskId
            )
            return
        }

        // For example, a non-network ApiException from the product request that arrives before the
        // task has loaded reports LOADING_FAILED with a null taskId.
        if (supplyDefectTask.value == null) {
            loadingFailedEvent.postValue(
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to supplyDefectTask.value?.taskId
            )
            return
        }

        if (e is ApiException) {
            // The code is derived from the exception message; codes not handled below fall through
            // to a snackbar that carries the exception itself.
            when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    activeShiftFailedEvent.postValue(true)
                    return
                }

                ApiException.ApiCodeError.TECHNICAL_ERROR -> {
                    snackbarState.postValue(SnackbarState.SOMETHING_WENT_WRONG.pack())
                    return
                }

                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    loadingFailedEvent.postValue(
                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to supplyDefectTask.value?.taskId
                    )
                    return
                }

                else -> {
                    val bundle = SnackbarStateBundle(exception = e)
                    snackbarState.postValue(bundle)
                    return
                }
            }
        }

        // Reached by exceptions that are neither network nor API errors once the task is known.
        val bundle = SnackbarStateBundle(exception = e)
        snackbarState.postValue(bundle)
    }

    /**
     * Picks the reviewed parts recorded for this product, or nothing if it has none, and copies
     * them twice: once for the snapshot and once for the editable list, so the two never share
     * part objects.
     */
    private fun createProductParts(task: SupplyDefectTask) {
        Log.dr("createProductParts:: BEGIN")

        val productParts =
            task.reviewedDefectiveProductsWithPart.firstOrNull {
                it.productInfo.productId == productId
            }?.parts ?: emptyList()

        Log.dr("Parts size in task = ${productParts.size}")
        this.initialProductParts = productParts.map { it.copy() }.toMutableList()
        val parts = ArrayList(productParts.map { it.copy() })
        // With no reviewed parts, one blank part is added to both the list and the snapshot. For
        // example, the list becomes [blank] and the snapshot [blank], so hasChanges stays false
        // until the user edits that part.
        if (productParts.isEmpty()) {
            Log.dr("Parts are empty, create empty product part...")
            addProductPart(true, parts)
        } else {
            dataState.productParts.value = parts
        }

        Log.dr("createProductParts:: END")
    }

    /**
     * On the first load the list to extend is passed in; otherwise the current data-state list is
     * extended in place. Nothing happens if neither exists, and the list is reassigned at the end
     * so the rows are rebuilt.
     */
    private fun addProductPart(
        initialAddition: Boolean,
        partsToAdd: ArrayList<SupplyDefectProductPart>? = null
    ) {
        Log.dr("addProductPart:: partsToAdd size = ${partsToAdd?.size} ")
        val parts = partsToAdd ?: dataState.productParts.value ?: return
        Log.dr("Create empty product part... parts size was: ${parts.size}")
        val newPart = SupplyDefectProductPart(null, null, 0)
        parts.add(newPart)
        Log.dr("Part created: $newPart, parts size become = ${parts.size}, post it to data state..")
        // Only the automatic blank parts mirror into the snapshot. The add-part button passes
        // false, so a part the user adds shows up as a change through the size mismatch.
        if (initialAddition) {
            initialProductParts.add(newPart.copy())
        }
        dataState.productParts.also {
            it.value = parts
            Log.dr("Parts with new part posted to data state, data state parts size = ${it.value?.size}")
        }
    }

    // The bottom button is enabled only when all parts are filled and valid and their total fits the planned quantity
    private fun checkEnabledBottomButton(
        parts: List<SupplyDefectProductPart>,
        plannedQuantity: Int
    ) {
        // Reads the parts from the data state rather than the parts argument, and fails on missing
        // dates or on two parts that share the same date pair.
        val haveFilledAllParts = haveFilledAllParts()

        var quantitySumIsAllowedQuantity = false
        var filledParts = true
        var quantityMoreZero = true
        var productionDateIsAllowedDate = true

        // Any part for which isEarly() returns true blocks the button.
        val isEarlyExist = parts.find { it.isEarly() } != null
        if (isEarlyExist) {
            filledParts = false
        }

        // One part with a quantity of zero or less is enough to block the button.
        for (part in parts) {
            if (part.quantity <= 0) {
                quantityMoreZero = false
                break
            }
        }

        // Parts missing a date are skipped here; haveFilledAllParts already fails them.
        for (part in parts) {
            val productionDate = part.productionDate
            val bestBeforeDate = part.bestBeforeDate
            if (bestBeforeDate != null && productionDate?.after(bestBeforeDate) == true) {
                productionDateIsAllowedDate = false
                break
            }
        }

        // Example: planned 10, two parts with complete, distinct dates and quantities 4 and 5 give
        // a sum of 9, which is within 10, so the button is enabled; changing the 5 to 7 gives 11
        // and disables it.
        quantitySumIsAllowedQuantity =
            parts.sumOf { it.quantity } <= plannedQuantity &&
                    filledParts &&
                    haveFilledAllParts &&
                    quantityMoreZero &&
                    productionDateIsAllowedDate

        isEnabledBottomButton.postValue(quantitySumIsAllowedQuantity)
    }

    /**
     * Produces a header, a planned-quantity hint, a date row and a quantity row for each part, and
     * two button rows, so two parts give 8 rows. Part callbacks capture the loop index, which
     * holds because removal, addition and date edits all rebuild the rows.
     */
    private fun createFragmentFields(
        productInfo: ProductInfo,
        productParts: ArrayList<SupplyDefectProductPart>
    ): List<SupplyDefectsProductRecordFragmentFields> {
        Log.dr("Create fragment product record fields: productParts size = ${productParts.size}")
        val fragmentFields = arrayListOf<SupplyDefectsProductRecordFragmentFields>()
        fragmentFields.add(
            SupplyDefectsProductRecordFragmentFields(
                ViewType.PRODUCT_RECORD_HEADER,
                R.string.supply_defects_product_record_header
            )
        )
        fragmentFields.add(
            SupplyDefectsProductRecordFragmentFields(
                ViewType.PRODUCT_RECORD_HINT,
                Pair(R.string.supply_defects_product_planned_quantity_label, plannedQuantity)
            )
        )
        for ((productPartIndex, productPart) in productParts.withIndex()) {
            fragmentFields.add(
                SupplyDefectsProductRecordFragmentFields(
                    ViewType.PRODUCT_RECORD_DATE_PART,
                    PartDateViewHolder.ProductDatePayload(
                        productInfo = productInfo,
                        parts = productParts,
                        partIndex = productPartIndex,
                    ),
                    fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {
                        // Uses the captured part index, not the adapter position it is given.
                        override fun onDeleteItemClicked(position: Int) {
                            removePartFromProduct(productPartIndex)
                        }

                        override fun onUnlockAction() {
                        }

                        // Both dates are stored on the part at the captured index;
                        // positionInTheOrder is not used.
                        override fun onPartDatePicked(
                            prodDate: Date,
                            beforeDate: Date,
                            positionInTheOrder: Boolean
                        ) {
                            setPartDates(prodDate, beforeDate, productPartIndex)
                        }
                    }
                )
            )
            fragmentFields.add(
                SupplyDefectsProductRecordFragmentFields(
                    ViewType.PRODUCT_RECORD_QUANTITY_PART,
                    PartQuantityViewHolder.ProductQuantityPayload(
                        productInfo = productInfo,
                        part = productPart,
                        partIndex = productPartIndex,
                        allParts = productParts,
                        plannedQuantity = plannedQuantity,
                    ),
                    fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {

                        // Text that is not a number, such as "1a", throws on toInt; the error is
                        // logged, and the part and button stay as they were. Empty text keeps the
                        // part's old quantity but still re-checks the button. A quantity change
                        // does not rebuild the rows, so the button is checked here.
                        override fun onQuantityChanged(quantity: String?, position: Int) {
                            if (!quantity.isNullOrEmpty()) {
                                try {
                                    val quantityNumber = quantity.toInt()
                                    setQuantityInPart(quantityNumber, productPartIndex)
                                    onQuantityChangedCallback.invoke()
                                    checkEnabledBottomButton(productParts, plannedQuantity)
                                } catch (e: Exception) {
                                    Log.ec(e)
                                }
                            } else {
                                checkEnabledBottomButton(productParts, plannedQuantity)
                            }
                        }

                        override fun onDeletedWeightItem(item: BigDecimal) {
                        }

                        override fun onSelectedPartWeight() {
                        }
                    }
                )
            )
        }
        // Appends a blank part that is not mirrored into the snapshot, so it counts as a change.
        fragmentFields.add(
            SupplyDefectsProductRecordFragmentFields(
                ViewType.PRODUCT_RECORD_BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { addProductPart(false) },
                        R.string.product_button_add_part
                    )
                )
            )
        )
        // Reports the product as having no defects and, on success, closes the product screen.
        fragmentFields.add(
            SupplyDefectsProductRecordFragmentFields(
                ViewType.PRODUCT_RECORD_BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { upsertNonDefectiveProduct() },
                        R.string.supply_defects_product_record_not_have_defects
                    )
                )
            )
        )

        Log.dr("Fragment fields created")
        // Runs on every rebuild, which covers the first load, date edits, additions and removals.
        checkEnabledBottomButton(productParts, plannedQuantity)
        return fragmentFields
    }

    // Compares the current parts with the ones the screen was opened with
    private fun hasChanges() = dataState.productParts.value?.let { parts ->
        if (parts.size != initialProductParts.size) return@let true
        // Parts are compared index by index on both dates and quantity; a differing count has
        // already returned true. If the data state has no list, the result is true, so the dialog
        // is shown. Example: snapshot [blank], user sets a quantity of 3, and the result is true.
        val state = hashMapOf<Int, Boolean>().apply {
            for ((i, part) in parts.withIndex()) {
                this[i] =
                    part.productionDate != initialProductParts[i].productionDate ||
                            part.bestBeforeDate != initialProductParts[i].bestBeforeDate ||
                            part.quantity != initialProductParts[i].quantity
            }
        }
        state.values.contains(true)
    } ?: true

    /**
     * Looks for any other part whose best-before and production dates both fall on the same days
     * as this part, as judged by DateUtils.isSameDay; other parts missing a date are ignored. Two
     * parts with identical dates flag each other.
     */
    private fun hasSamePart(productPart: SupplyDefectProductPart, partIndex: Int): Boolean {
        val partsWithoutCurrentPart =
            dataState.productParts.value?.filterIndexed { index, _ -> index != partIndex }
        partsWithoutCurrentPart?.forEach { part ->
            if (part.bestBeforeDate != null && part.productionDate != null) {
                if (DateUtils.isSameDay(part.bestBeforeDate, productPart.bestBeforeDate) &&
                    DateUtils.isSameDay(part.productionDate, productPart.productionDate)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stops at the first part that is missing a date or duplicates another part's date pair; an
     * empty or absent list yields true.
     */
    private fun haveFilledAllParts(): Boolean {
        dataState.productParts.value?.forEachIndexed { partIndex, part ->
            if (part.productionDate != null && part.bestBeforeDate != null) {
                if (hasSamePart(part, partIndex)) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Removes the part in place and reassigns the list so the rows and their captured indexes are
     * rebuilt.
     */
    private fun removePartFromProduct(
        productPartIndex: Int,
    ) {
        val parts = dataState.productParts.value ?: return
        Log.dr("Remove part... parts size was ${parts.size}")
        parts.removeAt(productPartIndex)
        dataState.productParts.also {
            it.value = parts
            Log.dr("Part removed, new parts size = ${it.value?.size} posted to data state")
        }
        // Removing the last part adds a fresh blank one, also recorded in the snapshot, so the
        // screen always keeps at least one part.
        if (parts.size == 0) {
            Log.dr("Parts size is 0, call addProductPart()")
            addProductPart(initialAddition = true)
        }
    }

    /**
     * The part object is changed in place, and reassigning the list triggers a rebuild that
     * re-checks the button.
     */
    private fun setPartDates(productionDate: Date, bestBeforeDate: Date, partIndex: Int) {
        val parts = dataState.productParts.value ?: return
        Log.dr("Set dates in parts, parts size = ${parts.size}")
        val part = parts[partIndex]
        part.bestBeforeDate = bestBeforeDate
        part.productionDate = productionDate
        dataState.productParts.also {
            it.value = parts
            Log.dr("Parts with updated dates posted to data state, data state parts size become = ${it.value?.size}")
        }
    }

    /**
     * partNumber is one-based and used only in the log lines. The list is not reassigned, so
     * observers of the parts are not notified by this edit.
     */
    private fun setQuantityInPart(quantity: Int, partIndex: Int) {
        val partNumber = partIndex + 1
        Log.dr("Update quantity in part № $partNumber, new quantity = $quantity, parts size was = ${dataState.productParts.value?.size}")
        dataState.productParts.value?.let { parts ->
            parts[partIndex].quantity = quantity
            Log.dr("Updated part № $partNumber = ${parts[partIndex]}")
        }
    }

    /**
     * Needs the task to be loaded, because the request carries its id and version together with
     * productId; the progress indicator is shown only while the request runs, and errors share the
     * load error handling.
     */
    private fun upsertNonDefectiveProduct() = viewModelScope.launch(Dispatchers.IO) {
        val task = supplyDefectTask.value ?: return@launch
        progressIsVisible.postValue(true)
        val response = upsertNonDefectiveProductUseCase.get().execute(
            UpsertNonDefectiveProductQuantityUseCase.RequestValues(task.taskId, productId, task.version)
        )
        progressIsVisible.postValue(false)
        when (response) {

            is Response.Success -> {
                Log.dr("Close product fragment")
                closeProductFragmentEvent.postValue(true)
            }

            is Response.Error -> handleResponseError(response.exception)
else -> {}
        }
    }

    /**
     * Does nothing until both the task and the parts are loaded; otherwise it hands the task, the
     * current parts list and productId to the defect-reason screen.
     */
    fun onClickBottomButton() {
        Log.dr("onClickBottomButton::")
        val task = supplyDefectTask.value ?: return
        val parts = dataState.productParts.value ?: return
        Log.dr("Parts size before opening defects reasons = ${parts.size}")
        openDefectReasonFragmentEvent.postValue(ProductRecordPayload(task, parts, productId))
    }
}
