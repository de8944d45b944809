/*
 * Backs the screen for one product inside an inventory task. It copies the shared
 * InventoryDataState flows into LiveData, holds the product's info and its list of parts, and
 * turns them into the row fields and bottom-button state the screen draws. initData must run
 * first, since it loads the product, its parts and the task id; updateData then observes the
 * combined info-and-parts value and rebuilds fragmentFields on each change. Accepting or removing
 * the product calls a use case, pushes the returned task into dataState and closes the screen on
 * success, while all failures go through handleResponseError. The isChangedProductVersion flag,
 * set while a count is being posted or after a state-conflict error, blocks adding parts and
 * removing the product.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.corenetwork.model.Response
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import ru.calvotor.darkstore.featureinventory.R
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
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

internal class InventoryProductViewModel @Inject constructor(
    internal val dataState: InventoryDataState,
    private val getInventoryProductByBarcodeUseCase: Provider<GetInventoryProductDataByBarcodeUseCase>,
    private val removeInventoryProductUseCase: Provider<RemoveProductFromCustomInventoryTaskUseCase>,
    private val postPieceProductInCustomInventoryTaskUseCase: Provider<PostPieceProductInCustomInventoryTaskUseCase>,
    private val postWeightProductInCustomInventoryTaskUseCase: Provider<PostWeightProductInCustomInventoryTaskUseCase>,
    private val postOutOfStockProductUseCase: Provider<PostOutOfStockProductUseCase>,
    val accountStorage: AccountStorage,
    val analytics: Analytics,
    val account: IAccount
) : BaseViewModel() {

    /**
     * Mirror of dataState.inventoryTask, filled by the first collector in init; scanning a foreign
     * barcode and posting out-of-stock read the task from here.
     */
    val inventoryTask = MutableLiveData<InventoryTask>()
    val productInfo: MutableLiveData<ProductInfo> = MutableLiveData(null)
    /**
     * The parts list is changed in place by the edit methods. Most of them assign the same list
     * back to value afterwards so observers are notified; setQuantityInPiecePart does not, so
     * typing a quantity never triggers a rebuild of the rows.
     */
    private val productParts = MutableLiveData<ArrayList<InventoryProductPart>>()

    /**
     * Pairs product info with its parts, so updateData's observer sees both in one
     * InventoryAndTaskPayload and rebuilds the rows when either one is set.
     */
    private val combineProductInfoAndParts = productInfo.combineWith(productParts) { data, parts ->
        InventoryProductAndTaskPayload(data, parts)
    }

    /**
     * Rows the screen renders, rebuilt by createFragmentFields or createFragmentFieldsOutOfStock;
     * initData clears it first.
     */
    val fragmentFields = MutableLiveData<List<InventoryProductFragmentField>>()

    /**
     * Quantity, enabled flag and error text for the bottom accept button, computed by
     * checkEnabledBottomButton or set to enabled with zero quantity in the out-of-stock layout.
     */
    val buttonProductRecordPayload = MutableLiveData<ButtonProductRecordPayload>()
    val progressVisibility = EventLiveData<Boolean>()
    /**
     * Starts as false; closeProductFragment posts true to ask the screen to close.
     */
    val closeProductFragmentCommand = EventLiveData<Boolean>().apply { value = false }

    /**
     * Events for dialogs such as the zero-quantity and remove-from-task confirmations and the API
     * conflict messages from handleResponseError.
     */
    internal val dialogState = EventLiveData<DialogStateBundle>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val fragmentState = MutableLiveData<FragmentStateBundle>()

    /**
     * Set only by initData. It is compared against each stock's stockId in the close watcher and
     * sent as the task id in the remove and post requests.
     */
    var taskId: String? = null
    /**
     * Null means the product has no earlier count in this task: piece parts get prefilled from
     * quantityBeforeInventory, no cancel-recount button is shown, and posts send version 1.
     */
    private var productVersion: Int? = null
    /**
     * When true and the product has no parts, the screen shows the out-of-stock layout and
     * accepting posts out-of-stock instead of a count.
     */
    private var isOutOfStockProduct = false
    private var isConfirmedProduct = false
    /**
     * Guard flag: true while a piece or weight count is being posted and after a
     * PRODUCT_STATE_ALREADY_CHANGED error. While it is true, addPart and removeProductFromTask do
     * nothing; success and other errors reset it to false.
     */
    var isChangedProductVersion = false

    init {
        // The first four collectors only copy shared dataState flows into this view model's
        // LiveData, each running in the view model's job.
        launchSilent(coroutineContext, job) {
            dataState.inventoryTask.collect { task ->
                inventoryTask.value = task
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.fragmentState.collect {
                fragmentState.value = it
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.progressIsVisible.collect {
                progressVisibility.value = it
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.snackbarState.collect {
                snackbarState.value = it
            }
        }

        // This runs on every task emission. Until initData sets taskId, nothing closes. After
        // that, a closed task or a missing stock id closes the screen.
        launchSilent(coroutineContext, job) {
            dataState.inventoryTask.collect {
                it?.let { task ->
                    taskId?.let { taskIdLocal ->
                        if (task.isClosed || task.taskStocks.none { stock -> stock.stockId.toString() == taskIdLocal }) {
                            closeProductFragment()
                            dataState.setSnackbarState(SnackbarState.PRODUCT_STOCKS_CHANGED.pack())
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the product into the view model and must be called before updateData. With null
     * inventoryData only the rows are cleared and nothing else changes, so taskId stays null and
     * the close watcher stays idle.
     */
    fun initData(
        inventoryTaskId: String,
        inventoryData: InventoryProductData?,
        isOutOfStock: Boolean,
        isConfirmed: Boolean
    ) {

        // Cleared before the null check so a previous product's rows are never shown.
        fragmentFields.value = listOf()

        inventoryData ?: return
        dataState.setOpenedProductId(inventoryData.productInfo.productId)
        this.taskId = inventoryTaskId
        this.productVersion = inventoryData.productVersion
        productInfo.value = inventoryData.productInfo
        productParts.value = inventoryData.parts
        this.isOutOfStockProduct = isOutOfStock
        isConfirmedProduct = isConfirmed

        // For a first count, each piece part starts at its pre-inventory stock. For example,
        // quantityBeforeInventory 12 with productVersion null gives quantityInventoried 12; weight
        // parts are left unchanged.
        productParts.value?.forEach { part ->
            if (part is InventoryProductPiecePart && productVersion == null && part.quantityBeforeInventory > 0) {
                part.quantityInventoried = part.quantityBeforeInventory
            }
        }

        // A product with no parts gets one empty part to fill in, unless it is marked out of
        // stock, where an empty list selects the out-of-stock layout instead.
        if (productParts.value.isNullOrEmpty() && !isOutOfStockProduct) {
            addPart()
        }
    }

    /**
     * Registers the observer that turns info and parts into rows. The adapter is captured by the
     * row callbacks so that quantity edits can refresh error payloads without rebuilding the list.
     */
    fun updateData(lifecycleOwner: LifecycleOwner, fragmentAdapter: InventoryProductRecordAdapter) {
        combineProductInfoAndParts.observe(lifecycleOwner) {
            if (it.productInfo == null) {
                return@observe
            }

            // Out-of-stock with no parts shows the short layout, and the bottom button is set
            // inside createFragmentFieldsOutOfStock.
            if ((it.productParts.isNullOrEmpty()) && isOutOfStockProduct) {
                fragmentFields.postValue(createFragmentFieldsOutOfStock())
                return@observe
            }

            if (it.productParts != null) {
                fragmentFields.postValue(
                    createFragmentFields(
                        it.productInfo,
                        it.productParts,
                        productVersion,
                        fragmentAdapter
                    )
                )
                // The total count is passed as quantity, so the button starts enabled here and
                // only the part checks in checkEnabledBottomButton can disable it.
                checkEnabledBottomButton(it.productParts, getProductCountForAllParts())
            }
        }
    }

    /**
     * Adds a weight chip to the selected weight part; selectWeightPart and addPart keep at most
     * one part selected. With no selected part the weight is dropped, though the list is still
     * reassigned.
     */
    fun addProductWeightInPart(weight: BigDecimal) {
        val parts = productParts.value ?: return
        parts.forEach {
            if (it is InventoryProductWeightPart && it.isSelected) {
                it.weights.add(WeightChipItem(weight))
            }
        }
        productParts.value = parts
    }

    /**
     * partIndex must be a valid index into the current parts, or removeAt throws.
     */
    fun removePartFromProduct(partIndex: Int) {
        val parts = productParts.value ?: return
        parts.removeAt(partIndex)

        // Removing the last part adds a fresh empty one, except for out-of-stock products, where
        // the list stays empty and updateData switches to the out-of-stock layout.
        if (parts.isEmpty()) {
            if (!isOutOfStockProduct) {
                addPart()
            }
        } else if (findSelectedPart(parts) == null) {
            // Keeps a weight target selected: for weight parts [A, B selected], removing index 1
            // leaves [A] with nothing selected, so A becomes selected. For piece products
            // findSelectedPart always returns null and the last part is left unchanged.
            parts[parts.lastIndex].let { part ->
                if (part is InventoryProductWeightPart) {
                    part.isSelected = true
                }
            }
        }
        productParts.value = parts
    }

    /**
     * Writes the typed quantity straight into the part without reassigning productParts. The
     * caller in onQuantityChanged refreshes error payloads and the bottom button itself. Weight
     * parts at that index are ignored.
     */
    fun setQuantityInPiecePart(quantity: Int, partIndex: Int) {
        val parts = productParts.value ?: return
        val part = parts[partIndex]
        if (part is InventoryProductPiecePart) {
            part.quantityInventoried = quantity
        }
    }

    /**
     * Selection only applies to kilogram products. Exactly the weight part at partIndex becomes
     * selected and all others are cleared.
     */
    fun selectWeightPart(partIndex: Int) {
        if (productInfo.value?.unitCode != ProductUnitCode.KILOGRAM) {
            return
        }
        val parts = productParts.value ?: return
        parts.forEachIndexed { index, part ->
            if (part is InventoryProductWeightPart) {
                part.isSelected = partIndex == index
            }
        }

        productParts.value = parts
    }

    /**
     * Both dates are replaced together, and the reassignment rebuilds the rows, which re-runs the
     * duplicate-date check in checkEnabledBottomButton.
     */
    fun setPartDates(prodDate: Date, beforeDate: Date, partIndex: Int) {
        val parts = productParts.value ?: return
        val part = parts[partIndex]
        part.bestBeforeDate = beforeDate
        part.productionDate = prodDate
        productParts.value = parts
    }

    /**
     * The part at index is cast to a weight part, so this is meant only for weight rows.
     */
    fun removeWeightFromProductPart(weight: BigDecimal, index: Int) {
        val parts = productParts.value ?: return
        val part = parts[index] as InventoryProductWeightPart
        // Removes only the first chip whose weight is equal by BigDecimal.equals, which also
        // compares scale, so 1.5 and 1.50 do not match.
        part.weights.firstOrNull { it.weight == weight }?.let {
            part.weights.remove(it)
        }
        productParts.value = parts
    }

    /**
     * Appends the action rows after the parts. The first row always has add-part, plus
     * add-weight-without-barcode for kilogram products. A second row with cancel-recounting
     * appears only when the product already has a version, meaning it was counted before.
     */
    private fun addInteractButtons(
        fragmentFields: ArrayList<InventoryProductFragmentField>,
        productInfo: ProductInfo,
        productVersion: Int?
    ) {
        val list: MutableList<HiveInteractButtonView.InteractBtn> = mutableListOf()
        list.add(
            HiveInteractButtonView.InteractBtn(
                { addPart() },
                R.string.product_button_add_part
            )
        )

        if (productInfo.unitCode == ProductUnitCode.KILOGRAM) {
            list.add(
                HiveInteractButtonView.InteractBtn(
                    { openProductWeightManualEditFragment() },
                    R.string.inventory_product_button_add_weight_without_barcode
                )
            )
        }

        fragmentFields.add(
            InventoryProductFragmentField(
                InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON,
                list
            )
        )

        if (productVersion != null) {
            fragmentFields.add(
                InventoryProductFragmentField(
                    InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { onClickOnRemoveProductFromTask() },
                            R.string.inventory_product_button_cancel_recounting
                        )
                    )
                )
            )
        }
    }

    /**
     * Only asks for confirmation. The removal request itself is made by removeProductFromTask.
     */
    private fun onClickOnRemoveProductFromTask() {
        dialogState.postValue(DialogState.PRODUCT_REMOVE_FROM_TASK_CONFIRMATION.pack())
    }

    /**
     * Opens the manual weight entry as a fullscreen fragment through dataState, passing the
     * selected part's product id and dates.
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
     * Returns an empty Bundle when product info, parts or a selected weight part are missing.
     */
    private fun createBundleProductSelectedPart(): Bundle {
        val data: Bundle = Bundle()
        val productInfo: ProductInfo = productInfo.value ?: return data
        val parts: ArrayList<InventoryProductPart> = productParts.value ?: return data
        // Each part is cast to a weight part. This path is reached only from the
        // add-weight-without-barcode button, which addInteractButtons adds just for kilogram
        // products.
        val selectedWeightPart: InventoryProductWeightPart =
            parts.firstOrNull { (it as InventoryProductWeightPart).isSelected } as InventoryProductWeightPart?
                ?: return data

        data.putParcelable(
            "product_weight_manual_edit_payload",
            InventoryProductManualWeightPayload(
                productInfo.productId,
                selectedWeightPart.productionDate,
                selectedWeightPart.bestBeforeDate
            )
        )

        return data
    }

    /**
     * With a zero total and checkIsRequired true, the user is asked to confirm the zero count
     * instead of posting. Otherwise the unit code picks the weight or piece request.
     */
    private fun acceptProduct(productInfo: ProductInfo, checkIsRequired: Boolean) {
        if (getProductCountForAllParts() != 0 || !checkIsRequired) {
            if (productInfo.unitCode == ProductUnitCode.KILOGRAM) {
                postProductWeightAtCustomInventory()
            } else {
                postProductPieceAtCustomInventory()
            }
        } else {
            dialogState.postValue(DialogState.PRODUCT_ZERO_QUANTITY_CONFIRMATION.pack())
        }
    }

    /**
     * Calling with checkIsRequired false skips the zero-quantity check. An out-of-stock product
     * with no parts skips counting and posts out-of-stock instead.
     */
    fun onClickAcceptProduct(checkIsRequired: Boolean = true) {
        val productInfo = productInfo.value ?: return

        if (isOutOfStockProduct && productParts.value.isNullOrEmpty()) {
            postProductOutOfStock()
            return
        }

        acceptProduct(productInfo, checkIsRequired)
    }

    /**
     * Returns false only when no product is loaded or the barcode is too short; any barcode of 13
     * or more characters is consumed and returns true.
     */
    fun onHandleBarcode(barcode: String): Boolean {
        val productInfo = productInfo.value ?: return false

        if (barcode.length < BARCODE_MIN_LENGTH) {
            with(dataState) {
                setScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())
            }
            return false
        }

        // Weight barcode: prefix, PLU code, then the weight in grams
        val prefix = barcode.substring(0, 2)
        // For a 13-character code, characters 0–1 are the prefix, 2–6 the PLU code and 7–11 the
        // weight; the last character is not read.
        val pluCode = barcode.substring(2, BARCODE_WEIGHT_START)

        // A PLU entry must match both prefix and code. The five weight digits are parsed as grams,
        // so "01234" becomes 1234 before gramsToKilograms, and the result is added to the selected
        // weight part.
        return productInfo.pluCodes.firstOrNull { it.code == pluCode && it.prefix == prefix }?.let {
            val weight = barcode.substring(BARCODE_WEIGHT_START, BARCODE_WEIGHT_END)
            addProductWeightInPart(BigDecimal(weight).gramsToKilograms())
            true
        } ?: productInfo.barcodes.firstOrNull { it == barcode }?.let { true } ?: run {
            getInventoryProductByBarcode(barcode)
            true
        }
    }

    fun onUnlockPartDates() {
        dataState.setSnackbarState(SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack())
    }

    /**
     * Removes this product from the task on the server. On success the returned task replaces the
     * shared one and the screen closes; on error handleResponseError decides the message.
     */
    fun removeProductFromTask(): Job = launchSilent(coroutineContext, job) {
        // Skipped while a post is in flight or after a state-conflict error, both of which leave
        // isChangedProductVersion true.
        if (isChangedProductVersion) {
            return@launchSilent
        }
        val taskId = taskId ?: return@launchSilent
        val productInfo = productInfo.value ?: return@launchSilent

        dataState.setProgressIsVisible(true)

        val result = removeInventoryProductUseCase.get().execute(
            RemoveProductFromCustomInventoryTaskUseCase.RequestValues(
                taskId,
                productInfo.productId
            )
        )

        dataState.setProgressIsVisible(false)

        when (result) {
            is Response.Success -> {
                dataState.setInventoryTask(this, result.data)
                closeProductFragment()
            }

            is Response.Error -> handleResponseError(result.exception)
            else -> {}
        }
    }

    /**
     * Looks up a scanned barcode within the current task. The use case returns a flow: the
     * progress indicator is hidden on every emission and shown again on Loading. Success plays the
     * apply sound, stores the returned task and marks the barcode as the opened product id.
     */
    private fun getInventoryProductByBarcode(barcode: String): Job {
        return launchSilent(coroutineContext, job) {
            val inventoryTask = inventoryTask.value ?: return@launchSilent
            getInventoryProductByBarcodeUseCase.get()
                .execute(GetInventoryProductDataByBarcodeUseCase.RequestValues(inventoryTask, barcode))
                .collect { value ->
                    dataState.setProgressIsVisible(false)
                    // Loading also plays the scan sound, and Error plays the failed-scan sound
                    // before the error is handled.
                    when (value) {
                        is Response.Success -> {
                            dataState.setScannerState(ActionSoundManager.SoundType.APPLY_ACTION)
                            dataState.setInventoryTask(this, value.data)
                            dataState.setOpenedProductId(barcode)
                        }

                        is Response.Error -> {
                            dataState.setScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                            handleResponseError(value.exception)
                        }

                        is Response.Loading -> {
                            dataState.setProgressIsVisible(true)
                            dataState.setScannerState(ActionSoundManager.SoundType.SCAN)
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Hides progress and clears isChangedProductVersion first, so only a
     * PRODUCT_STATE_ALREADY_CHANGED error leaves the flag set, blocking further edits and removal.
     */
    internal fun handleResponseError(exception: Exception) {
        dataState.setProgressIsVisible(false)
        isChangedProductVersion = false

        // API errors are mapped from their message to a known code. Stock changes also close the
        // screen; unknown codes and non-API exceptions show a generic snackbar built from the
        // exception.
        if (exception is ApiException) {
            when (ApiException.createApiCodeError(exception.message)) {
                ApiException.ApiCodeError.PRODUCT_STATE_ALREADY_CHANGED -> {
                    isChangedProductVersion = true
                    dialogState.postValue(DialogState.PRODUCT_STATE_ALREADY_CHANGED.pack())
                }
                ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT -> {
                    dialogState.postValue(DialogState.PRODUCT_NOT_PIECE.pack())
                }
                ApiException.ApiCodeError.PRODUCT_NOT_SCANNED -> {
                    dataState.setSnackbarState(SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS.pack())
                }
                ApiException.ApiCodeError.PRODUCT_STOCKS_CHANGED -> {
                    dataState.setSnackbarState(SnackbarState.PRODUCT_STOCKS_CHANGED.pack())
                    closeProductFragment()
                }
                else -> {
                    dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
                }
            }

            return
        }

        dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
    }

    /**
     * Posts the piece count. Only piece parts from the list are sent, and a missing productVersion
     * is sent as 1.
     */
    private fun postProductPieceAtCustomInventory(): Job {
        return launchSilent(coroutineContext, job) {
            val taskId = taskId ?: return@launchSilent
            val productInfo = productInfo.value ?: return@launchSilent
            val productParts = productParts.value ?: return@launchSilent
            dataState.setProgressIsVisible(true)
            // Set before the request so that addPart and removeProductFromTask are blocked until
            // the response. Success resets it here, and errors reset it in handleResponseError
            // unless the error is a state conflict.
            isChangedProductVersion = true
            val result =
                postPieceProductInCustomInventoryTaskUseCase.get().execute(
                    PostPieceProductInCustomInventoryTaskUseCase.RequestValues(
                        taskId,
                        productInfo.productId,
                        ArrayList(productParts.mapNotNull { it as? InventoryProductPiecePart }),
                        productVersion ?: 1
                    )
                )
            dataState.setProgressIsVisible(false)
            when (result) {
                is Response.Success -> {
                    isChangedProductVersion = false
                    dataState.setInventoryTask(this, result.data)
                    closeProductFragment()
                }
                is Response.Error -> handleResponseError(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Same flow as the piece post, but only weight parts are sent.
     */
    private fun postProductWeightAtCustomInventory(): Job {
        return launchSilent(coroutineContext, job) {
            val taskId = taskId ?: return@launchSilent
            val productInfo = productInfo.value ?: return@launchSilent
            val productParts = productParts.value ?: return@launchSilent
            dataState.setProgressIsVisible(true)
            isChangedProductVersion = true
            val result =
                postWeightProductInCustomInventoryTaskUseCase.get().execute(
                    PostWeightProductInCustomInventoryTaskUseCase.RequestValues(
                        taskId,
                        productInfo.productId,
                        ArrayList(productParts.mapNotNull { it as? InventoryProductWeightPart }),
                        productVersion ?: 1
                    )
                )
            dataState.setProgressIsVisible(false)
            when (result) {
                is Response.Success -> {
                    isChangedProductVersion = false
                    dataState.setInventoryTask(this, result.data)
                    closeProductFragment()
                }
                is Response.Error -> handleResponseError(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Unlike the count posts, the task id comes from the mirrored inventoryTask and not from
     * taskId, and isChangedProductVersion is not set before the request.
     */
    private fun postProductOutOfStock(): Job {
        return launchSilent(coroutineContext, job) {
            val taskData = inventoryTask.value ?: return@launchSilent
            val productInfo = productInfo.value ?: return@launchSilent
            dataState.setProgressIsVisible(true)
            val result =
                postOutOfStockProductUseCase.get().execute(
                    PostOutOfStockProductUseCase.RequestValues(
                        taskData.taskId,
                        productInfo.productId,
                    )
                )
            dataState.setProgressIsVisible(false)
            when (result) {
                is Response.Success -> {
                    isChangedProductVersion = false
                    dataState.setInventoryTask(this, result.data)
                    closeProductFragment()
                }

                is Response.Error -> handleResponseError(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Closing also clears the opened product id in dataState.
     */
    private fun closeProductFragment() {
        closeProductFragmentCommand.postValue(true)
        dataState.setOpenedProductId(null)
    }

    /**
     * Sums productCount over all parts, giving 0 when there are no parts. For example, parts with
     * counts 3 and 5 give 8.
     */
    private fun getProductCountForAllParts(): Int {
        return productParts.value?.fold(0) { acc, part -> acc + part.productCount } ?: 0
    }

    /**
     * True when another part, at a different index and with both dates set, falls on the same
     * production day and the same best-before day as productPart, as judged by
     * DateUtils.isSameDay.
     */
    private fun hasSamePart(productPart: InventoryProductPart, partIndex: Int): Boolean {
        var hasSame = false
        productParts.value?.forEachIndexed { index, part ->
            if (index != partIndex && part.bestBeforeDate != null && part.productionDate != null) {
                if (DateUtils.isSameDay(part.bestBeforeDate, productPart.bestBeforeDate)
                    && DateUtils.isSameDay(part.productionDate, productPart.productionDate)
                ) {
                    hasSame = true
                }
            }
        }
        return hasSame
    }

    /**
     * True for a null or empty list. Otherwise every part needs both dates, and no two parts may
     * share the same pair of days.
     */
    private fun haveFilledAllParts(): Boolean {
        productParts.value?.forEachIndexed { index, part ->
            if (part.productionDate == null || part.bestBeforeDate == null || hasSamePart(part, index)) {
                return false
            }
        }
        return true
    }

    /**
     * A null quantity, as after clearing the quantity field, always leaves the button disabled.
     * Otherwise it stays enabled unless a limit, empty-part, date or early check below fails.
     */
    private fun checkEnabledBottomButton(
        parts: ArrayList<InventoryProductPart>,
        quantity: Int? = null
    ) {
        val productCount = getProductCountForAllParts()
        var isEnabled = quantity != null

        // Limit of 10000 on both the summed count and the given quantity. For example, parts of
        // 6000 and 5000 sum to 11000 and disable the button.
        if (productCount > 10000 || (quantity != null && quantity > 10000)) {
            isEnabled = false
        }

        // A part that had no stock before the count must get a weight chip or a non-zero quantity.
        parts.forEach { part ->
            when (part) {
                is InventoryProductWeightPart -> {
                    if (part.quantityBeforeInventory == 0 && part.weights.isEmpty()) {
                        isEnabled = false
                    }
                }

                is InventoryProductPiecePart -> {
                    if (part.quantityBeforeInventory == 0 && part.quantityInventoried == 0) {
                        isEnabled = false
                    }
                }
            }
        }

        if (!haveFilledAllParts() || quantity == null) {
            isEnabled = false
        }

        // Any part flagged isEarly forces the button off, while the error text resource is always
        // sent along.
        val isEarlyFieldState = parts.any { it.isEarly }

        buttonProductRecordPayload.postValue(
            ButtonProductRecordPayload(
                productCount,
                if (!isEarlyFieldState) isEnabled else false,
                R.string.inventory_product_quantity_error_field
            )
        )
    }

    /**
     * Only weight parts carry a selection, so a list of piece parts always gives null.
     */
    private fun findSelectedPart(partList: ArrayList<InventoryProductPart>): InventoryProductPart? {
        return partList.firstOrNull { part ->
            part is InventoryProductWeightPart && part.isSelected
        }
    }

    /**
     * Adds an empty part of the product's kind: a weight part that takes the selection from all
     * others, or a piece part with zero quantities. It does nothing while isChangedProductVersion
     * is true or no product is loaded.
     */
    private fun addPart() {
        if (isChangedProductVersion) {
            return
        }

        val productInfo = productInfo.value ?: return
        // A null list is replaced by a new one, which happens for out-of-stock products with no
        // parts.
        val parts = productParts.value ?: ArrayList()
        if (productInfo.unitCode == ProductUnitCode.KILOGRAM) {
            parts.forEach {
                if (it is InventoryProductWeightPart) {
                    it.isSelected = false
                }
            }
            parts.add(InventoryProductWeightPart(weights = ArrayList(), isSelected = true, quantityBeforeInventory = 0))
        } else {
            parts.add(InventoryProductPiecePart(quantityInventoried = 0, quantityBeforeInventory = 0))
        }

        productParts.value = parts
    }

    /**
     * Builds the rows in order: header, the informer when enabled in accountStorage, then a date
     * row and a quantity row for each part, then the action buttons. The callbacks capture each
     * part's index and this exact parts list, so they act on positions at build time.
     */
    private fun createFragmentFields(
        productInfo: ProductInfo,
        productParts: ArrayList<InventoryProductPart>,
        productVersion: Int?,
        fragmentAdapter: InventoryProductRecordAdapter
    ): List<InventoryProductFragmentField> {
        val fragmentFields = ArrayList<InventoryProductFragmentField>()

        fragmentFields.add(
            InventoryProductFragmentField(
                InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HEADER,
                R.string.inventory_product_record_header
            )
        )

        // Tapping the informer's action records in accountStorage that it has been shown.
        if (accountStorage.isShowInventoryProductInformer) {
            fragmentFields.add(
                InventoryProductFragmentField(
                    InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_INFORMER,
                    R.string.inventory_product_informer_label,
                    {
                        accountStorage.updateShowedInventoryProductInformer(true)
                    }
                )
            )
        }

        productParts.forEachIndexed { index, part ->
            fragmentFields.add(
                InventoryProductFragmentField(
                    InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_DATE,
                    PartDatesViewHolder.ProductDatesPayload(productInfo, productParts, index),
                    callback = object : GoodsPartDatesViewHolder.PartItemViewCallback {

                        override fun onDeleteItemClicked(adapterPosition: Int) {
                            removePartFromProduct(index)
                        }

                        override fun onPartDatePicked(
                            prodDate: Date,
                            beforeDate: Date,
                            isUnlockAction: Boolean
                        ) {
                            setPartDates(prodDate, beforeDate, index)
                        }

                        override fun onUnlockAction() {
                            onUnlockPartDates()
                        }

                    }
                )
            )

            fragmentFields.add(
                InventoryProductFragmentField(
                    InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_QUANTITY,
                    PartQuantityViewHolder.PartQuantityPayload(productInfo, part, index),
                    callback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                        override fun onDeletedWeightItem(item: BigDecimal) {
                            removeWeightFromProductPart(item, index)
                        }

                        // An empty value rechecks the button with no quantity, which disables it.
                        // A parsed number is stored, the error payloads are refreshed and the
                        // button is rechecked with that number. A value that does not parse is
                        // only logged.
                        override fun onQuantityChanged(value: String?, adapterPosition: Int) {
                            if (!value.isNullOrEmpty()) {
                                try {
                                    value.toInt().let {
                                        setQuantityInPiecePart(it, index)
                                        fragmentAdapter.notifyItemRangeChanged(
                                            0,
                                            fragmentAdapter.itemCount,
                                            "PAYLOAD_UPDATE_ONLY_ERRORS"
                                        )
                                        checkEnabledBottomButton(productParts, it)
                                    }
                                } catch (e: Exception) {
                                    Log.ec(e)
                                }
                            } else {
                                checkEnabledBottomButton(productParts)
                            }

                            // Every row gets the errors-only payload again, even when parsing
                            // failed.
                            fragmentAdapter.notifyItemRangeChanged(
                                0,
                                fragmentAdapter.itemCount,
                                "PAYLOAD_UPDATE_ONLY_ERRORS"
                            )
                        }

                        // selectWeightPart already reassigns productParts and triggers
                        // updateData's rebuild; the rows are also rebuilt and posted here
                        // directly.
                        override fun onSelectedPartWeight() {
                            selectWeightPart(index)
                            this@InventoryProductViewModel.fragmentFields.postValue(
                                createFragmentFields(
                                    productInfo,
                                    productParts,
                                    productVersion,
                                    fragmentAdapter
                                )
                            )
                        }

                    }
                )
            )
        }

        addInteractButtons(fragmentFields, productInfo, productVersion)
        return fragmentFields
    }

    /**
     * Layout for an out-of-stock product with no parts. Adding a part leaves this layout, because
     * updateData then sees a non-empty list.
     */
    private fun createFragmentFieldsOutOfStock(): List<InventoryProductFragmentField> {
        val fragmentFields = mutableListOf<InventoryProductFragmentField>()

        fragmentFields.add(
            InventoryProductFragmentField(
                InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HEADER,
                R.string.inventory_product_record_header,
            )
        )
        fragmentFields.add(
            InventoryProductFragmentField(
                InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HINT,
                R.string.inventory_product_out_of_stock_hint,
            )
        )
        fragmentFields.add(
            InventoryProductFragmentField(
                InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { addPart() },
                        R.string.product_button_add_part
                    )
                )
            )
        )

        // The button is enabled with zero quantity, so accepting here goes down the out-of-stock
        // path in onClickAcceptProduct.
        buttonProductRecordPayload.postValue(
            ButtonProductRecordPayload(
                quantity = 0,
                isEnabled = true,
                textError = R.string.inventory_product_quantity_error_field
            )
        )

        return fragmentFields
    }

    companion object {
        /**
         * Offsets into a scanned barcode: codes shorter than 13 characters are rejected, and the
         * weight digits lie between indices 7 and 12, end not included.
         */
        const val BARCODE_MIN_LENGTH = 13
        const val BARCODE_WEIGHT_START = 7
        const val BARCODE_WEIGHT_END = 12
    }

}
