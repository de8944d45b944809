/*
 * Edits the dated parts of one product inside an inventory task and sends the result to the
 * server. Each part is either a piece count or a list of scanned weights. initData must run first:
 * it fills productInfo and productParts and keeps a copied snapshot in initialParts. updateData
 * then observes the combined LiveData and rebuilds fragmentFields, whose callbacks change parts in
 * place and re-post the list. Scanned barcodes either add a weight to the selected weight part or
 * start a lookup of another product, and accepting posts pieces, weights or an out-of-stock mark.
 * dataState flows are mirrored into local LiveData, and isChangedProductVersion blocks adding
 * parts and removal while a post is running or after a version conflict.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductManualWeightPayload
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.WeightChipItem
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByBarcodeUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostOutOfStockProductUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostPieceProductInCustomInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostWeightProductInCustomInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.RemoveProductFromCustomInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.holder.PartDatesViewHolder
import ru.calvotor.darkstore.featureinventory.presentation.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featureinventory.presentation.model.ButtonProductRecordPayload
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.InventoryProductAndTaskPayload
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.TabType
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

/**
 * Each request gets its use case through Provider.get() at the moment of the call, not at
 * construction.
 */
class InventoryProductPartsViewModel(
    internal val dataState: InventoryDataState,
    private val getInventoryProductByBarcodeUseCase: Provider<GetInventoryProductDataByBarcodeUseCase>,
    private val removeInventoryProductUseCase: Provider<RemoveProductFromCustomInventoryTaskUseCase>,
    private val postPieceProductInCustomInventoryTaskUseCase: Provider<PostPieceProductInCustomInventoryTaskUseCase>,
    private val postWeightProductInCustomInventoryTaskUseCase: Provider<PostWeightProductInCustomInventoryTaskUseCase>,
    private val postOutOfStockProductUseCase: Provider<PostOutOfStockProductUseCase>,
    val accountStorage: AccountStorage,
    val analytics: Analytics,
    val account: IAccount,
) : BaseViewModel() {
    /**
     * Mirrored from dataState by the first collector in init, so it is null until that flow emits.
     * Until then the limits fall back to 40000 pieces and 20000 grams.
     */
    internal var inventoryTask: InventoryTask? = null
    /**
     * When true and the part list is empty, the screen shows the out-of-stock layout and accepting
     * posts an out-of-stock mark instead of parts.
     */
    private var isOutOfStockProduct: Boolean = false
    private var isConfirmedProduct: Boolean = false
    var taskId: String? = null
    /**
     * A null version makes initData prefill piece counts and hides the cancel-recounting button.
     * When it is sent to the server, null is replaced by 1.
     */
    private var productVersion: Int? = null
    /**
     * Parsed from the tabType string in initData. WAITING_PRODUCTS makes
     * hasDiscrepancyWithCompletedProduct always return true.
     */
    private var inventoryTabType: TabType? = null
    val productInfo: MutableLiveData<ProductInfo?> = MutableLiveData(null)
    /**
     * Parts are changed in place by the edit methods. The list must then be assigned back to value
     * so that combineProductInfoAndParts emits and the fields are rebuilt.
     */
    private val productParts: MutableLiveData<ArrayList<InventoryProductPart>> = MutableLiveData()
    /**
     * Holds the per-part copies taken by initData plus blank parts added with initialPart = true.
     * hasChanges compares the live parts against it.
     */
    private var initialParts: MutableList<InventoryProductPart> = ArrayList()
    /**
     * Emits a payload whenever either productInfo or productParts changes. updateData observes it.
     */
    private val combineProductInfoAndParts: LiveData<InventoryProductAndTaskPayload> =
        productInfo.combineWith(productParts) { info, parts -> InventoryProductAndTaskPayload(info, parts) }

    /**
     * Set to true while a post is in flight and after a PRODUCT_STATE_ALREADY_CHANGED error. While
     * it is true, addPart and removeProductFromTask do nothing.
     */
    var isChangedProductVersion: Boolean = false
    val fragmentFields: MutableLiveData<List<InventoryProductFragmentField>> = MutableLiveData()
    val buttonProductRecordPayload: MutableLiveData<ButtonProductRecordPayload> = MutableLiveData()
    val progressVisibility: EventLiveData<Boolean> = EventLiveData<Boolean>()
    /**
     * Starts as false; posting true tells the screen to close.
     */
    val closeProductFragmentCommand: EventLiveData<Boolean> =
        EventLiveData<Boolean>().apply { value = false }
    internal val dialogState: EventLiveData<DialogStateBundle> = EventLiveData<DialogStateBundle>()
    internal val snackbarState: EventLiveData<SnackbarStateBundle> = EventLiveData<SnackbarStateBundle>()
    internal val fragmentState: MutableLiveData<FragmentStateBundle?> = MutableLiveData()

    /**
     * Each collector re-publishes a dataState flow through postValue, because collection can run
     * off the main thread; the task collector is explicitly on Dispatchers.IO.
     */
    init {
        launchSilent(Dispatchers.IO, job) {
            dataState.inventoryTask.collect { task ->
                inventoryTask = task
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.fragmentState.collect { state ->
                fragmentState.postValue(state)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.progressIsVisible.collect { isVisibleProgress ->
                progressVisibility.postValue(isVisibleProgress)
            }
        }
        launchSilent(coroutineContext, job) {
            dataState.snackbarState.collect { snackbar ->
                snackbarState.postValue(snackbar)
            }
        }
    }

    /**
     * Must run before updateData. A null parts argument leaves an empty field list and no product,
     * so later handlers return early.
     */
    fun initData(
        inventoryTaskId: String,
        parts: InventoryProductData.Parts?,
        isOutOfStockProduct: Boolean,
        isConfirmedProduct: Boolean,
        tabType: String?
    ) {
        // Cleared before the null check, so a stale layout never survives a call with null parts.
        fragmentFields.value = emptyList()
        if (parts == null) return
        this.dataState.openedProductId = parts.productInfo.productId
        this.taskId = inventoryTaskId
        this.productVersion = parts.productVersion
        this.productInfo.value = parts.productInfo
        // The list is copied into a fresh ArrayList for the LiveData, but the part objects
        // themselves are still shared with the caller's Parts.
        val partList = parts.parts.toList()
        productParts.value = ArrayList(partList)
        // Each part is copied, so later in-place edits to productParts leave this snapshot intact.
        // The snapshot is taken before the prefill below.
        this.initialParts = partList.map { part ->
            when (part) {
                is InventoryProductPiecePart -> part.copy()
                is InventoryProductWeightPart -> part.copy()
            }
        }.toMutableList()
        this.isOutOfStockProduct = isOutOfStockProduct
        this.isConfirmedProduct = isConfirmedProduct

        tabType?.let {
            // An empty string is skipped. Any other value must match a TabType name, or valueOf
            // throws IllegalArgumentException.
            if (it.isNotEmpty()) { inventoryTabType = TabType.valueOf(it) }
        }

        // For a product with no version yet, each piece part starts at its pre-inventory stock.
        // For example, quantityBeforeInventory 5 sets quantityInventoried to 5, while the snapshot
        // keeps the earlier value.
        productParts.value?.forEach { part ->
            if (part is InventoryProductPiecePart && productVersion == null && part.quantityBeforeInventory > 0) {
                part.quantityInventoried = part.quantityBeforeInventory
            }
        }

        // With nothing recorded and the product not out of stock, one blank part is created. It is
        // also added to initialParts, so an untouched blank part is not reported as a change.
        if (productParts.value.isNullOrEmpty() && !this.isOutOfStockProduct) {
            addPart(initialPart = true)
        }
    }

    /**
     * Builds a first button row holding "add part", plus a manual-weight button for kilogram
     * products. A second row with cancel recounting is added only when productVersion is not null.
     */
    private fun addInteractButtons(
        fragmentFields: ArrayList<InventoryProductFragmentField>,
        productInfo: ProductInfo,
        productVersion: Int?
    ) {
        val productInteractButtons = mutableListOf(
            HiveInteractButtonView.InteractBtn(
                clickListener = { addPart(initialPart = false) },
                textRes = R.string.product_button_add_part,
            ),
        )
        if (productInfo.unitCode == ProductUnitCode.KILOGRAM) {
            productInteractButtons.add(
                HiveInteractButtonView.InteractBtn(
                    clickListener = { openProductWeightManualEditFragment() },
                    textRes = R.string.inventory_product_button_add_weight_without_barcode
                )
            )
        }
        fragmentFields.add(
            InventoryProductFragmentField(
                viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON,
                productInteractButtons
            )
        )

        productVersion?.let {
            val productInteractButtons = listOf(
                HiveInteractButtonView.InteractBtn(
                    clickListener = { onClickOnRemoveProductFromTask() },
                    textRes = R.string.inventory_product_button_cancel_recounting,
                )
            )
            fragmentFields.add(
                InventoryProductFragmentField(
                    viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON,
                    productInteractButtons
                )
            )
        }
    }

    /**
     * Appends an empty weight or piece part, chosen by the product's unit, then re-posts the list
     * so the fields are rebuilt.
     */
    private fun addPart(initialPart: Boolean) {
        // Blocked while a post is running or after a version conflict, so parts cannot grow under
        // a pending or stale version.
        if (isChangedProductVersion) return
        val productInfo = this.productInfo.value ?: return
        val productParts = this.productParts.value ?: arrayListOf()

        when (productInfo.unitCode) {
            ProductUnitCode.KILOGRAM -> {
                // Only one weight part is selected at a time. Scans and manual weights go to the
                // newly added part.
                productParts.forEach { part ->
                    if (part is InventoryProductWeightPart) {
                        part.isSelected = false
                    }
                }
                InventoryProductWeightPart(
                    weights = arrayListOf(),
                    isSelected = true,
                    quantityBeforeInventory = 0
                ).also { part ->
                    productParts.add(part)
                    // Only blank parts created automatically join the snapshot. Parts the user
                    // adds make the sizes differ, which hasChanges treats as a change.
                    if (initialPart) {
                        initialParts.add(part.copy())
                    }
                }
            }

            else -> {
                InventoryProductPiecePart(
                    quantityInventoried = 0,
                    quantityBeforeInventory = 0
                ).also { part ->
                    productParts.add(part)
                    if (initialPart) {
                        initialParts.add(part.copy())
                    }
                }
            }
        }
        this.productParts.value = productParts
    }

    /**
     * Publishes the bottom button state in one of two modes. generalCheck is used after each
     * rebuild of the fields, and enteredQuantity is used on each quantity edit.
     */
    private fun checkEnabledBottomButton(
        parts: ArrayList<InventoryProductPart>,
        enteredQuantity: Int? = null,
        generalCheck: Boolean = false
    ) {
        var isEnabledButton = true
        val productQuantity = getProductCountForAllParts()
        // Falls back to 40000 when the task has not been received yet.
        val maxAllowedPieceQuantity = inventoryTask?.maxAllowedPieceQuantity ?: 40000
        // The part is enabled only when every part is within the piece limit, no part is early,
        // all parts have distinct dates and the record differs from what the task already holds.
        if (generalCheck) {
            val isPartQuantityWithinLimit = parts.all { it.productCount <= maxAllowedPieceQuantity }
            val notHasEarilySelectedParts = parts.none { it.isEarly }
            isEnabledButton = isPartQuantityWithinLimit &&
                    notHasEarilySelectedParts &&
                    haveFilledAllParts()

            isEnabledButton = hasDiscrepancyWithCompletedProduct() && isEnabledButton

            buttonProductRecordPayload.postValue(
                ButtonProductRecordPayload(
                    quantity = productQuantity,
                    enabled = isEnabledButton,
                    textErrorRes = R.string.inventory_product_quantity_error_field
                )
            )
            return
        }

        // In edit mode an empty field gives a null quantity and disables the button. With a limit
        // of 40000, typing 40001 also disables it.
        if (enteredQuantity == null) {
            isEnabledButton = false
        }

        if (enteredQuantity != null && enteredQuantity > maxAllowedPieceQuantity) {
            isEnabledButton = false
        }

        // Any part with no pre-inventory stock and nothing counted, meaning 0 pieces or no
        // weights, keeps the button disabled.
        for (part in parts) {
            if (part is InventoryProductPiecePart) {
                if (part.quantityBeforeInventory == 0 && part.quantityInventoried == 0) {
                    isEnabledButton = false
                }
            } else if (part is InventoryProductWeightPart) {
                if (part.quantityBeforeInventory == 0 && part.weights.isEmpty()) {
                    isEnabledButton = false
                }
            }
        }

        if (!haveFilledAllParts() || enteredQuantity == null) {
            isEnabledButton = false
        }

        // Early parts disable the button in this mode just as in the general check, and it stays
        // disabled when the record matches the task's completed product.
        val noEarlyParts = !parts.any { it.isEarly }
        isEnabledButton =
            hasDiscrepancyWithCompletedProduct() && isEnabledButton && noEarlyParts

        buttonProductRecordPayload.postValue(
            ButtonProductRecordPayload(
                quantity = productQuantity,
                enabled = isEnabledButton,
                textErrorRes = R.string.inventory_product_quantity_error_field
            )
        )
    }

    /**
     * Asks for confirmation before leaving only when the parts differ from the snapshot; otherwise
     * the screen closes at once.
     */
    fun onBackBtnClick() {
        if (hasChanges()) {
            dialogState.postValue(DialogState.CLOSE_EDITING_CONFIRMATION.pack())
        } else {
            closeProductFragmentCommand.postValue(true)
        }
    }

    /**
     * Returns true when there is no list or the part count differs. Otherwise parts are compared
     * index by index on both dates and on the count.
     */
    private fun hasChanges(): Boolean {
        val productParts = productParts.value ?: return true
        if (productParts.size != initialParts.size) return true

        // For a snapshot part with count 0, the current count is compared against
        // quantityBeforeInventory. For example, a prefilled part now counting 5 with a
        // pre-inventory stock of 5 is unchanged on count. associateWith maps each index to its
        // result, and contains(true) means any part differs.
        return productParts.indices.associateWith { index ->
            if (initialParts[index].productCount == 0) {
                productParts[index].productionDate != initialParts[index].productionDate
                        || productParts[index].bestBeforeDate != initialParts[index].bestBeforeDate
                        || productParts[index].productCount != initialParts[index].quantityBeforeInventory
            } else {
                productParts[index].productionDate != initialParts[index].productionDate
                        || productParts[index].bestBeforeDate != initialParts[index].bestBeforeDate
                        || productParts[index].productCount != initialParts[index].productCount
            }
        }.values.contains(true)
    }

    /**
     * Returns true, which allows saving, when the product, the task or the product's entry in the
     * task is missing, or on the waiting tab. Otherwise it returns true only when the current
     * parts differ from the task's recorded parts.
     */
    private fun hasDiscrepancyWithCompletedProduct(): Boolean {
        val productId = productInfo.value?.productId ?: return true
        val products = inventoryTask?.products ?: return true
        if (inventoryTabType == TabType.WAITING_PRODUCTS) return true
        val product = products.find { product ->
            product.productInfo.productId == productId
        }
        if (product != null) {
            return !compareProductPartsForChanges(product.parts)
        }
        return true
    }

    /**
     * Returns true when the current parts match completedParts. Every completed part needs a
     * current part with the same production day, best-before day and count.
     */
    private fun compareProductPartsForChanges(
        completedParts: ArrayList<InventoryProductPart>
    ): Boolean {
        // With no current list, the parts count as different.
        val productParts = productParts.value ?: return false
        // Different part counts only decide the result when the totals also differ. For example,
        // completed [3] against current [3, 0] totals 3 on both sides, so the per-part matching
        // below still runs.
        if (productParts.size != completedParts.size) {
            val productParts = productParts.sumOf { it.productCount }
            val completedParts = completedParts.sumOf { it.productCount }
            if (productParts != completedParts) return false
        }
        // Matching runs in one direction only: extra current parts that no completed part points
        // to do not fail the check.
        completedParts.forEach { part ->
            val isSamePart = productParts.any {
                DateUtils.isSameDay(
                    it.productionDate,
                    part.productionDate
                ) &&
                        DateUtils.isSameDay(
                            it.bestBeforeDate,
                            part.bestBeforeDate
                        ) && it.productCount == part.productCount
            }
            if (!isSamePart) return false
        }
        return true
    }

    /**
     * Piece parts never count as selected; only a weight part with isSelected set is returned.
     */
    private fun findSelectedPart(partList: ArrayList<InventoryProductPart>): InventoryProductPart? {
        return partList.find { it is InventoryProductWeightPart && it.isSelected }
    }

    /**
     * Returns false only when no product is loaded or the barcode is too short; every other path
     * returns true as handled.
     */
    fun onHandleBarcode(barcode: String): Boolean {
        val productInfo = productInfo.value ?: return false
        // Anything shorter than 13 characters cannot hold the prefix, code and weight fields, so
        // it is rejected with a failure sound and a snackbar.
        if (barcode.length < BARCODE_MIN_LENGTH) {
            dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
            dataState.setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())
            return false
        }
        // Weighted barcode: 2-digit prefix, PLU code, then the weight in grams
        val prefix = barcode.substring(0, 2)
        // Characters at index 2 through 6 form the five-character code. Characters from index 12
        // onward are not read.
        val scannedProductCode = barcode.substring(2, BARCODE_WEIGHT_START)
        val product =
            productInfo.pluCodes.find { it.code == scannedProductCode && it.prefix == prefix }
        // Without a matching PLU code, the product's own barcode changes nothing. Any other
        // barcode starts a lookup of the product it belongs to.
        if (product == null) {
            val barcodes = productInfo.barcodes.filter {
                it == barcode
            }
            if (barcodes.isNotEmpty()) {
                return true
            }
            getInventoryProductByBarcode(barcode)
            return true
        }
        // The weight field covers characters at index 7 through 11 and is read as grams; for
        // example, "01250" gives 1250.
        val scannedProductWeight = barcode.substring(BARCODE_WEIGHT_START, BARCODE_WEIGHT_END)
        val scannedProductWeightInt = scannedProductWeight.toInt()
        // Falls back to 20000 grams when the task has not been received yet.
        val maxWeightInGrams = inventoryTask?.maxAllowedWeightInGrams ?: 20000

        // An overweight scan adds nothing. The snackbar shows the limit after gramsToKilograms,
        // with trailing zeros stripped and in plain notation.
        if (scannedProductWeightInt > maxWeightInGrams) {
            dataState.setSnackbarState(
                SnackbarState.PRODUCT_WEIGHT_IS_TOO_BIG.pack(
                    extra = BigDecimal(maxWeightInGrams).gramsToKilograms()
                        .stripTrailingZeros().toPlainString()
                )
            )
            return true
        }

        val scannedWeightInKilo = BigDecimal.valueOf(scannedProductWeightInt.toLong()).gramsToKilograms()
        addProductWeightInPart(weight = scannedWeightInKilo)

        return true
    }

    /**
     * Adds a chip to the selected weight part; if no weight part is selected, nothing happens.
     */
    fun addProductWeightInPart(weight: BigDecimal) {
        val productParts = productParts.value ?: return
        val selectedPart = productParts.firstNotNullOfOrNull { part ->
            (part as? InventoryProductWeightPart)?.takeIf { it.isSelected }
        }
            ?: return
        // A new list is built and assigned instead of adding to the existing one, so any other
        // holder of the old list keeps it unchanged.
        selectedPart.weights = ArrayList(selectedPart.weights.toList()).apply {
            add(WeightChipItem(weight))
        }
        this.productParts.value = productParts
    }

    /**
     * Asks the server to drop this product from the task. On success it stores the returned task
     * and closes the screen; errors go through handleResponseError.
     */
    fun removeProductFromTask(): Job {
        return launchSilent(coroutineContext, job) {
            // Removal is refused while isChangedProductVersion is set, which includes the state
            // after a version conflict.
            if (isChangedProductVersion) return@launchSilent
            val taskId = this@InventoryProductPartsViewModel.taskId ?: return@launchSilent
            val product = productInfo.value ?: return@launchSilent
            dataState.setProgressIsVisible(true)
            val response = this@InventoryProductPartsViewModel.removeInventoryProductUseCase
                .get()
                .execute(
                    RemoveProductFromCustomInventoryTaskUseCase.RequestValues(
                        inventoryTaskId = taskId,
                        productId = product.productId
                    )
                )
            // The progress indicator is hidden before the result is examined, so it never stays on
            // after an error.
            dataState.setProgressIsVisible(false)
            when (response) {
                is Response.Error -> {
                    handleResponseError(response.exception)
                }

                is Response.Success -> {
                    dataState.setInventoryTask(this, response.data)
                    closeProductFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * Removes the first chip whose BigDecimal equals the given weight. BigDecimal equality
     * includes scale, so 1.5 and 1.50 do not match. The index must point at a weight part.
     */
    fun removeWeightFromProductPart(weight: BigDecimal, index: Int) {
        val productParts = productParts.value ?: return
        (productParts[index] as InventoryProductWeightPart).let { weightPart ->
            val weights = ArrayList(weightPart.weights.toList())
            weights.find { it.weight == weight }
                ?.let { removeWeightChip -> weights.remove(removeWeightChip) }
            weightPart.weights = weights
            this.productParts.value = productParts
        }
    }

    /**
     * Ignored for products that are not weighed by kilogram. Exactly the part at index becomes
     * selected, and every other weight part is cleared.
     */
    fun selectWeightPart(index: Int) {
        if (productInfo.value?.unitCode != ProductUnitCode.KILOGRAM) return
        val productParts = productParts.value ?: return
        productParts.forEachIndexed { forEachIndex, part ->
            (part as? InventoryProductWeightPart)?.isSelected = index == forEachIndex
        }
        this.productParts.value = productParts
    }

    /**
     * The list is not re-posted here, so typing does not rebuild the fields. The quantity callback
     * refreshes errors through the adapter and recomputes the button instead.
     */
    fun setQuantityInPiecePart(quantity: Int, index: Int) {
        val productParts = productParts.value ?: return
        (productParts[index] as? InventoryProductPiecePart)?.apply {
            this.quantityInventoried = quantity
        }
    }

    /**
     * Re-posting after the change rebuilds the fields, which re-runs the duplicate-date and
     * filled-dates checks.
     */
    fun setPartDates(prodDate: Date, beforeDate: Date, index: Int) {
        val productParts = productParts.value ?: return
        productParts[index].apply {
            this.bestBeforeDate = beforeDate
            this.productionDate = prodDate
        }
        this.productParts.value = productParts
    }

    /**
     * Removing the last part adds a fresh blank part unless the product is out of stock. An empty
     * out-of-stock list switches to the out-of-stock layout.
     */
    fun removePartFromProduct(index: Int) {
        val productParts: ArrayList<InventoryProductPart> = this.productParts.value ?: return
        productParts.removeAt(index)
        if (productParts.isEmpty()) {
            // If the removed part was the selected one, the last part is selected when it is a
            // weight part, so scans still have a target.
            if (!isOutOfStockProduct) addPart(initialPart = true)
        } else if (findSelectedPart(productParts) == null) {
            (productParts[productParts.lastIndex] as? InventoryProductWeightPart)?.isSelected = true
        }
        this.productParts.value = productParts
    }

    fun onUnlockPartDates() {
        dataState.setSnackbarState(SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack())
    }

    /**
     * Must be called after initData. Each emission of the combined data rebuilds the field list
     * for the adapter and re-runs the general button check.
     */
    fun updateData(
        lifecycleOwner: LifecycleOwner,
        fragmentAdapter: InventoryProductRecordAdapter
    ) {
        combineProductInfoAndParts
            .observe(lifecycleOwner) { payload ->
                val product = payload.productInfo ?: return@observe
                val productParts = payload.productParts

                // An out-of-stock product with no parts gets the hint layout. A null part list
                // with a product in stock produces no fields.
                if (productParts.isNullOrEmpty() && this.isOutOfStockProduct) {
                    fragmentFields.postValue(createFragmentFieldsOutOfStock())
                } else if (productParts != null) {
                    fragmentFields.postValue(
                        createFragmentFields(
                            productInfo = product,
                            productParts = productParts,
                            productVersion = productVersion,
                            fragmentAdapter = fragmentAdapter
                        )
                    )
                    checkEnabledBottomButton(productParts, getProductCountForAllParts(), true)
                }
            }
    }

    /**
     * When the total count is 0 and confirmation is requested, a dialog is posted and nothing is
     * sent. Calling again with isShowConfirmation false sends the weight or piece parts, chosen by
     * the unit.
     */
    private fun acceptProduct(productInfo: ProductInfo, isShowConfirmation: Boolean) {
        val productQuantity = getProductCountForAllParts()
        when {
            productQuantity == 0 && isShowConfirmation -> {
                dialogState.postValue(DialogState.PRODUCT_ZERO_QUANTITY_CONFIRMATION.pack())
            }

            productInfo.unitCode == ProductUnitCode.KILOGRAM -> postProductWeightAtCustomInventory()
            else -> postProductPieceAtCustomInventory()
        }
    }

    /**
     * For an out-of-stock product, an empty part list posts the out-of-stock mark. Once parts have
     * been added, the normal part post runs instead.
     */
    fun onClickAcceptProduct(showZeroedConfirmDialog: Boolean = true) {
        val productInfo = productInfo.value ?: return
        if (isOutOfStockProduct) {
            if (productParts.value.isNullOrEmpty()) {
                postProductOutOfStock()
                return
            }
        }
        acceptProduct(
            productInfo = productInfo,
            isShowConfirmation = showZeroedConfirmDialog,
        )
    }

    private fun onClickOnRemoveProductFromTask() {
        dialogState.postValue(DialogState.PRODUCT_REMOVE_FROM_TASK_CONFIRMATION.pack())
    }

    /**
     * Opens the manual weight screen with the selected part's dates and the weight limit packed by
     * createBundleProductSelectedPart.
     */
    private fun openProductWeightManualEditFragment() {
        dataState.setFullscreenFragmentState(
            FragmentStateBundle(
                FragmentState.PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT,
                createBundleProductSelectedPart()
            )
        )
    }

    /**
     * Returns an empty bundle when there is no product, no parts or no selected part. The cast in
     * find assumes every part is a weight part, which matches the kilogram-only button that calls
     * this.
     */
    private fun createBundleProductSelectedPart(): Bundle {
        val bundle = Bundle()
        val productInfo = productInfo.value ?: return bundle
        val parts = productParts.value ?: return bundle
        val selectedPart =
            parts.find { (it as InventoryProductWeightPart).isSelected } as InventoryProductWeightPart?

        if (selectedPart != null) {
            bundle.putParcelable(
                "product_weight_manual_edit_payload",
                InventoryProductManualWeightPayload(
                    productInfo.productId,
                    selectedPart.productionDate,
                    selectedPart.bestBeforeDate,
                    inventoryTask?.let { BigDecimal(it.maxAllowedWeightInGrams).gramsToKilograms() }
                )
            )
        }
        return bundle
    }

    /**
     * Clearing openedProductId after requesting the close marks that no product screen is open
     * anymore.
     */
    private fun closeProductFragment() {
        this.closeProductFragmentCommand.postValue(true)
        dataState.openedProductId = null
    }

    /**
     * Maps server error codes to dialogs or snackbars. isChangedProductVersion is reset first, so
     * only PRODUCT_STATE_ALREADY_CHANGED leaves edits blocked.
     */
    internal fun handleResponseError(e: Exception) {
        dataState.setProgressIsVisible(false)
        isChangedProductVersion = false
        val exception = e as? ApiException
        if (exception != null) {
            val errorApi = ApiException.createApiCodeError(exception.message)
            when (errorApi) {
                ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT -> {
                    dialogState.postValue(DialogState.PRODUCT_NOT_PIECE.pack())
                }

                ApiException.ApiCodeError.PRODUCT_STATE_ALREADY_CHANGED -> {
                    isChangedProductVersion = true
                    dialogState.postValue(DialogState.PRODUCT_STATE_ALREADY_CHANGED.pack())
                }

                ApiException.ApiCodeError.PRODUCT_NOT_SCANNED -> {
                    dataState.setSnackbarState(
                        SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS.pack()
                    )
                }

                ApiException.ApiCodeError.PRODUCT_BLOCKED_MANUALLY -> {
                    dataState.setSnackbarState(
                        SnackbarState.PRODUCT_BLOCKED_MANUALLY.pack()
                    )
                }

                // Changed stocks make the current record invalid, so the snackbar is shown and the
                // screen also closes.
                ApiException.ApiCodeError.PRODUCT_STOCKS_CHANGED -> {
                    dataState.setSnackbarState(SnackbarState.PRODUCT_STOCKS_CHANGED.pack())
                    closeProductFragment()
                }

                ApiException.ApiCodeError.UNSUPPORTED_PRODUCT -> {
                    dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                }

                else -> {
                    // Any other API code, and any non-API exception in the branch below, is shown
                    // through the exception-carrying snackbar bundle.
                    dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
                }
            }
        } else {
            dataState.setSnackbarState(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * Sends only the weight parts of the list, filtered by the safe cast. The version defaults to
     * 1 when the product has none.
     */
    private fun postProductWeightAtCustomInventory(): Job {
        return launchSilent(coroutineContext, job) {
            val taskId = this@InventoryProductPartsViewModel.taskId ?: return@launchSilent
            val product = productInfo.value ?: return@launchSilent
            val productParts = productParts.value ?: return@launchSilent
            dataState.setProgressIsVisible(true)
            // Raised for the duration of the request so addPart cannot change the parts being
            // sent. Success clears it, and handleResponseError decides its value on error.
            isChangedProductVersion = true
            val response = this@InventoryProductPartsViewModel.postWeightProductInCustomInventoryTaskUseCase
                .get()
                .execute(
                    PostWeightProductInCustomInventoryTaskUseCase.RequestValues(
                        inventoryTaskId = taskId,
                        productId = product.productId,
                        productParts = ArrayList(productParts.mapNotNull { it as? InventoryProductWeightPart }),
                        productVersion = productVersion ?: 1
                    )
                )
            dataState.setProgressIsVisible(false)
            when (response) {
                is Response.Error -> {
                    handleResponseError(response.exception)
                }

                is Response.Success -> {
                    isChangedProductVersion = false
                    dataState.setInventoryTask(this, response.data)
                    closeProductFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * Mirrors the weight post but keeps only piece parts and builds the request before executing
     * it.
     */
    private fun postProductPieceAtCustomInventory(): Job {
        return launchSilent(coroutineContext, job) {
            val taskId = this@InventoryProductPartsViewModel.taskId ?: return@launchSilent
            val product = productInfo.value ?: return@launchSilent
            val productParts = productParts.value ?: return@launchSilent
            dataState.setProgressIsVisible(true)
            isChangedProductVersion = true
            val requestValues =
                PostPieceProductInCustomInventoryTaskUseCase.RequestValues(
                    inventoryTaskId = taskId,
                    productId = product.productId,
                    productParts = ArrayList(productParts.mapNotNull { it as? InventoryProductPiecePart }),
                    productVersion = this@InventoryProductPartsViewModel.productVersion ?: 1
                )
            val response =
                this@InventoryProductPartsViewModel.postPieceProductInCustomInventoryTaskUseCase.get().execute(
                    requestValues
                )
            dataState.setProgressIsVisible(false)
            when (response) {
                is Response.Error -> {
                    handleResponseError(response.exception)
                }

                is Response.Success -> {
                    isChangedProductVersion = false
                    dataState.setInventoryTask(this, response.data)
                    closeProductFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * The task id comes from the mirrored inventoryTask rather than the taskId field, so nothing
     * is sent until the task flow has emitted.
     */
    private fun postProductOutOfStock(): Job {
        return launchSilent(coroutineContext, job) {
            val task = inventoryTask ?: return@launchSilent
            val product = productInfo.value ?: return@launchSilent
            dataState.setProgressIsVisible(true)
            val response = this@InventoryProductPartsViewModel.postOutOfStockProductUseCase
                .get()
                .execute(
                    PostOutOfStockProductUseCase.RequestValues(
                        taskId = task.taskId,
                        productId = product.productId,
                    )
                )
            dataState.setProgressIsVisible(false)
            when (response) {
                is Response.Error -> {
                    handleResponseError(response.exception)
                }

                is Response.Success -> {
                    isChangedProductVersion = false
                    dataState.setInventoryTask(this, response.data)
                    closeProductFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * Looks up the scanned barcode as another product within the current task and passes each
     * emission to BarcodeProductCollector. Nothing happens before the task is received.
     */
    private fun getInventoryProductByBarcode(scannedBarcode: String): Job {
        return launchSilent(coroutineContext, job) {
            val task = inventoryTask ?: return@launchSilent
            this@InventoryProductPartsViewModel.getInventoryProductByBarcodeUseCase
                .get()
                .execute(
                    GetInventoryProductDataByBarcodeUseCase.RequestValues(
                        task = task,
                        barcode = scannedBarcode
                    )
                )
                .collect(BarcodeProductCollector(this@InventoryProductPartsViewModel, task))
        }
    }

    /**
     * Sums productCount over all parts, giving 0 when the list is missing or empty.
     */
    private fun getProductCountForAllParts(): Int {
        return productParts.value?.sumOf { it.productCount } ?: 0
    }

    /**
     * Fields come in this order: header, optional informer, then a dates row and a quantity row
     * for each part, then the button rows. Each callback captures its part index and this exact
     * list, so the list is rebuilt whenever the parts change.
     */
    private fun createFragmentFields(
        productInfo: ProductInfo,
        productParts: ArrayList<InventoryProductPart>,
        productVersion: Int?,
        fragmentAdapter: InventoryProductRecordAdapter
    ): List<InventoryProductFragmentField> {
        // Falls back to 40000 when the task has not been received yet.
        val maxAvailableQuantity = inventoryTask?.maxAllowedPieceQuantity ?: 40000
        val productViewFieldList = arrayListOf<InventoryProductFragmentField>()

        productViewFieldList.add(
            InventoryProductFragmentField(
                viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HEADER,
                value = R.string.inventory_product_record_header
            )
        )

        // The informer row appears while accountStorage reports it should. Its click records that
        // it was shown.
        if (accountStorage.isShowInventoryProductPartsInformer()) {
            productViewFieldList.add(
                InventoryProductFragmentField(
                    viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_INFORMER,
                    value = R.string.inventory_product_informer_label,
                    clickListener = { accountStorage.updateShowedInventoryProductPartsInformer(true) }
                )
            )
        }

        productParts.forEachIndexed { index, part ->
            productViewFieldList.add(
                InventoryProductFragmentField(
                    viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_DATE,
                    value = PartDatesViewHolder.ProductDatesPayload(productInfo, productParts, index),
                    fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {

                        override fun onPartDatePicked(
                            prodDate: Date,
                            beforeDate: Date,
                            isManualOpenDatePicker: Boolean
                        ) {
                            setPartDates(prodDate, beforeDate, index)
                        }

                        // Removes by the captured index; the adapter position argument is not
                        // used.
                        override fun onDeleteItemClicked(position: Int) {
                            removePartFromProduct(index)
                        }

                        override fun onUnlockAction() {
                            onUnlockPartDates()
                        }
                    }
                )
            )
            productViewFieldList.add(
                InventoryProductFragmentField(
                    viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_QUANTITY,
                    value = PartQuantityViewHolder.PartQuantityPayload(
                        part = part,
                        partIndex = index,
                        maxPieceQuantityValue = maxAvailableQuantity,
                    ),
                    fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {

                        // The rebuilt field list is posted directly so the selection highlight
                        // updates at once.
                        override fun onSelectedPartWeight() {
                            selectWeightPart(index)
                            fragmentFields.postValue(
                                createFragmentFields(
                                    productInfo = productInfo,
                                    productParts = productParts,
                                    productVersion = productVersion,
                                    fragmentAdapter = fragmentAdapter
                                )
                            )
                        }

                        override fun onDeletedWeightItem(item: BigDecimal) {
                            removeWeightFromProductPart(item, index)
                        }

                        // A non-numeric or out-of-range entry throws NumberFormatException, which
                        // is logged, and the previous count is kept. An empty entry disables the
                        // button through the null quantity.
                        override fun onQuantityChanged(enteredQuantity: String?, position: Int) {
                            if (enteredQuantity != null && enteredQuantity.isNotEmpty()) {
                                try {
                                    val quantity = enteredQuantity.toInt()
                                    setQuantityInPiecePart(quantity, index)
                                    // The payload asks bound rows to refresh only their error
                                    // state, so the field being typed in is not fully rebound.
                                    fragmentAdapter.notifyItemRangeChanged(0, fragmentAdapter.itemCount, "PAYLOAD_UPDATE_ONLY_ERRORS")
                                    checkEnabledBottomButton(
                                        parts = productParts,
                                        enteredQuantity = quantity
                                    )
                                } catch (e: Exception) {
                                    Log.ec(e)
                                }
                            } else {
                                checkEnabledBottomButton(
                                    parts = productParts,
                                )
                            }
                            fragmentAdapter.notifyItemRangeChanged(0, fragmentAdapter.itemCount, "PAYLOAD_UPDATE_ONLY_ERRORS")
                        }
                    }
                )
            )
        }
        addInteractButtons(
            fragmentFields = productViewFieldList,
            productInfo = productInfo,
            productVersion = productVersion
        )
        return productViewFieldList
    }

    /**
     * True when every part has both dates and no other part shares them; an empty or missing list
     * also counts as filled.
     */
    private fun haveFilledAllParts(): Boolean {
        return productParts.value?.foldIndexed(true) { index, acc, part ->
            part.bestBeforeDate != null && part.productionDate != null && !hasSamePart(
                productPart = part,
                partIndex = index
            ) && acc
        } ?: true
    }

    /**
     * True when any other index has both dates set on the same production and best-before days.
     * The fold ends in "|| isSamePart", so one match stays true. For example, parts 0 and 1 with
     * equal days make both report true.
     */
    private fun hasSamePart(productPart: InventoryProductPart, partIndex: Int): Boolean {
        return productParts.value
            ?.foldIndexed(false) { index, isSamePart, part ->
                part.bestBeforeDate != null && part.productionDate != null && index != partIndex && DateUtils.isSameDay(
                    part.bestBeforeDate,
                    productPart.bestBeforeDate
                ) && DateUtils.isSameDay(
                    part.productionDate,
                    productPart.productionDate
                ) || isSamePart
            } ?: false
    }

    /**
     * Builds the layout for an out-of-stock product with no parts: header, hint and a single
     * add-part button. The bottom button is enabled with quantity 0, so the out-of-stock mark can
     * be sent.
     */
    private fun createFragmentFieldsOutOfStock(): List<InventoryProductFragmentField> {
        val productViewFieldList = arrayListOf<InventoryProductFragmentField>()
        productViewFieldList.add(
            InventoryProductFragmentField(
                viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HEADER,
                value = R.string.inventory_product_record_header
            )
        )
        productViewFieldList.add(
            InventoryProductFragmentField(
                viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HINT,
                value = R.string.inventory_product_out_of_stock_hint
            )
        )
        productViewFieldList.add(
            InventoryProductFragmentField(
                viewType = InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON,
                value = listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { addPart(false) },
                        textRes = R.string.product_button_add_part
                    )
                )
            )
        )
        buttonProductRecordPayload.postValue(
            ButtonProductRecordPayload(
                quantity = 0,
                enabled = true,
                textErrorRes = R.string.inventory_product_quantity_error_field
            )
        )

        return productViewFieldList
    }

    internal object NonPartProductException : Exception()

    companion object {
        /**
         * Weight digits start at index 7 and the exclusive end is 12, so the weight field has five
         * digits; a barcode needs at least 13 characters.
         */
        const val BARCODE_WEIGHT_START: Int = 7
        const val BARCODE_WEIGHT_END: Int = 12
        const val BARCODE_MIN_LENGTH: Int = 13
    }
}
