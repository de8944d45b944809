/*
 * Backs the screen where one product of a custom inventory task is recounted. initData builds the
 * field list: a header, an optional informer, one or two quantity inputs and, for a product
 * already in the task, a cancel-recounting button. The totals from those inputs drive the accept
 * button. Accepting posts the summed quantity, and removal drops the product from the task; each
 * call toggles the shared progress flag in InventoryDataState, stores the returned task there and
 * closes the screen on success, or maps the error to a dialog or snackbar. taskId comes from the
 * task flow collected in init, and bindFieldsUpdater must run before any quantity edit.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.PRODUCT_BLOCKED_MANUALLY
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.PRODUCT_NOT_SCANNED
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.PRODUCT_STATE_ALREADY_CHANGED
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.PRODUCT_STOCKS_CHANGED
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder.GoodsQuantityViewSimpleCallback
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.launchSilent
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostSpecificProductInCustomInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.RemoveProductFromCustomInventoryTaskUseCase
import ru.calvotor.darkstore.featureinventory.presentation.adapter.bridge.FragmentFieldPartialUpdater
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HEADER
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_INFORMER
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_SPECIFIC_QUANTITY
import ru.calvotor.darkstore.featureinventory.presentation.holder.SpecificQuantityViewHolder.SpecificQuantityPayload
import ru.calvotor.darkstore.featureinventory.presentation.model.ButtonProductRecordPayload
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.QtyWrapper
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.SpecificQuantityInputState
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode.GRAM
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode.MILLILITER
import ru.calvotor.darkstore.featureproducts.presentation.utils.toStringRes

import javax.inject.Provider

internal class InventorySpecificProductViewModel(
    private val dataState: InventoryDataState,
    private val accountStorage: AccountStorage,
    private val removeProductFromTask: Provider<RemoveProductFromCustomInventoryTaskUseCase>,
    private val postSpecificProduct: Provider<PostSpecificProductInCustomInventoryTaskUseCase>
) : BaseViewModel() {

    /**
     * Single source for the screen: each value posted here rebuilds every field and the bottom
     * button through the observer registered in initData.
     */
    private val productDataLive = MutableLiveData<InventoryProductData.Specific>()

    internal val productInfo: LiveData<ProductInfo> =
        productDataLive.map { it.productInfo }

    private val _buttonProductRecordPayload = MutableLiveData<ButtonProductRecordPayload>()
    internal val buttonProductRecordPayload: LiveData<ButtonProductRecordPayload>
        get() = _buttonProductRecordPayload

    private val _fragmentFields = MutableLiveData<List<InventoryProductFragmentField>>()
    internal val fragmentFields: LiveData<List<InventoryProductFragmentField>>
        get() = _fragmentFields

    private val _progressVisibility = MutableLiveData(false)
    /**
     * Equal consecutive visibility values from the shared progress flow are dropped before
     * reaching the view.
     */
    internal val progressVisibility: LiveData<Boolean> = _progressVisibility.distinctUntilChanged()

    private val _dialogState = EventLiveData<DialogStateBundle>()
    internal val dialogState: LiveData<DialogStateBundle>
        get() = _dialogState

    private val _snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val snackbarState: LiveData<SnackbarStateBundle>
        get() = _snackbarState

    private val _closeFragmentCommand = EventLiveData<Unit>()
    internal val closeFragmentCommand: EventLiveData<Unit>
        get() = _closeFragmentCommand

    /**
     * Only used inside stockHintUpdater, so it must be bound before the user edits a quantity.
     */
    private lateinit var fieldsUpdater: FragmentFieldPartialUpdater

    /**
     * Stays uninitialized until the task flow emits once; postProduct and removeProductFromTask
     * read it, so they depend on that first emission.
     */
    private lateinit var taskId: String
    private var task: InventoryTask? = null
    private var isNewProduct = false
    private var initialQty = 0
    private lateinit var quantityInputStates: List<SpecificQuantityInputState>

    /**
     * A new product always counts as changed. Otherwise the summed fields are compared with
     * initialQty: with initialQty 5 and fields 3 and 2 the sum is 5, so nothing is unsaved and
     * back closes at once.
     */
    private val hasUnsavedChanges: Boolean
        get() =
            if (isNewProduct) true
            else initialQty != quantityInputStates.sumOf { it.quantity }

    init {
        // The flow is collected off the main thread, but task and taskId are written on Main, the
        // thread that reads them from the click handlers.
        launchSilent(Dispatchers.IO) {
            dataState.inventoryTask.collect { newTask ->
                withContext(Dispatchers.Main) {
                    task = newTask
                    taskId = newTask.taskId
                }
            }
        }

        launchSilent {
            dataState.progressIsVisible.collect { isVisible ->
                _progressVisibility.postValue(isVisible)
            }
        }

        launchSilent {
            // Snackbars requested through dataState, including those from handleResponseError,
            // come back here and reach the view.
            dataState.snackbarState.collect { bundle ->
                _snackbarState.postValue(bundle)
            }
        }
    }

    internal fun bindFieldsUpdater(updater: FragmentFieldPartialUpdater) {
        fieldsUpdater = updater
    }

    /**
     * Must run before the user interacts: it sets quantityInputStates, which hasUnsavedChanges,
     * createFields and both request methods read.
     */
    internal fun initData(data: InventoryProductData.Specific) {
        // postValue delivers later on the main thread, so quantityInputStates below is already
        // assigned when the observer builds the fields.
        productDataLive.postValue(data)
        dataState.openedProductId = data.productInfo.productId
        // A null productVersion marks a product not yet in the task.
        isNewProduct = data.productVersion == null
        // A new product is prefilled with the quantity it had before inventory; an existing one
        // with its last inventoried quantity.
        initialQty =
            if (isNewProduct) data.quantityBeforeInventoried
            else data.quantityInventoried

        val unitCode = data.productInfo.unitCode

        quantityInputStates =
            when (unitCode) {
                // Weight and volume units get two inputs. The first holds initialQty; the second
                // is built without a quantity argument. Every other unit gets a single input.
                GRAM, MILLILITER ->
                    listOf(
                        SpecificQuantityInputState(
                            R.string.inventory_specific_product_stock_qty_hint,
                            initialQty
                        ),
                        SpecificQuantityInputState(
                            R.string.inventory_specific_product_coffeemachine_qty_hint
                        ),
                    )
                else -> listOf(SpecificQuantityInputState(R.string.field_part_quantity, initialQty))
            }

        // Each productData value rebuilds the whole list and recomputes the accept button for the
        // unit code captured here.
        productDataLive.observe(this) { productData ->
            _fragmentFields.postValue(
                createFields(productData, accountStorage.isShowInventoryProductPartsInformer())
            )
            verifyDataAndSetupBottomButton(unitCode)
        }
    }

    /**
     * Persists that the informer was shown; the current list is not rebuilt here.
     */
    private fun hideAndForgetInformer() {
        launchSilent {
            withContext(Dispatchers.IO) { accountStorage.updateShowedInventorySpecificProductInformer(true) }
        }
    }

    /**
     * Field order matters: the stock-hint index below is computed from how many fields precede the
     * quantity inputs.
     */
    private fun createFields(productData: InventoryProductData.Specific, showInformer: Boolean): MutableList<InventoryProductFragmentField> {
        val quantityBeforeInventoried = productData.quantityBeforeInventoried
        val productVersion = productData.productVersion

        val result = mutableListOf<InventoryProductFragmentField>()
        result +=
            InventoryProductFragmentField(
                viewType = PRODUCT_RECORD_HEADER,
                R.string.inventory_specific_product_record_header
            )

        if (showInformer) {
            result +=
                InventoryProductFragmentField(
                    viewType = PRODUCT_RECORD_INFORMER,
                    if (quantityInputStates.size > 1)
                        R.string.inventory_specific_product_informer_label
                    else
                        R.string.inventory_specific_product_short_informer_label,
                    clickListener = ::hideAndForgetInformer
                )
        }

        // position of the last quantity field, which shows the stock hint
        val stockHintFieldIdx = result.lastIndex + quantityInputStates.size
        // With only the header, lastIndex is 0, so two inputs put the stock hint at index 2; with
        // the informer too it is 3. Only the errors of that one field are refreshed.
        val stockHintUpdater = {
            fieldsUpdater.update(stockHintFieldIdx, "PAYLOAD_UPDATE_ONLY_ERRORS")
        }

        // One wrapper is shared by every quantity field built in this call, so all of them see the
        // same running total.
        val quantityInStockWrapper = QtyWrapper()

        quantityInputStates
            .forEachIndexed { index, inputState ->
                val stockQuantity =
                    if (index != quantityInputStates.lastIndex)
                        // Only the last input shows the stock quantity; earlier inputs get null.
                        null
                    else quantityBeforeInventoried

                result += createQtyInputField(unitCode = productData.productInfo.unitCode, thisInputState = inputState, stockQuantity, quantityInStockWrapper, stockHintUpdater)
            }


        // The cancel-recounting button appears only for a product already counted in the task.
        if (productVersion != null) {
            result += InventoryProductFragmentField(
                viewType = PRODUCT_RECORD_BUTTON,
                listOf(
                    InteractBtn(
                        clickListener = View.OnClickListener { onProductFromTaskRemovalRequested() },
                        textRes = R.string.inventory_product_button_cancel_recounting
                    )
                )
            )
        }

        return result
    }

    private fun createQtyInputField(
        unitCode: ProductUnitCode,
        thisInputState: SpecificQuantityInputState,
        stockQuantity: Int?,
        quantityInStockWrapper: QtyWrapper,
        stockHintUpdater: () -> Unit
    ): InventoryProductFragmentField {

        val fieldPayload = SpecificQuantityPayload(
            inputState = thisInputState,
            maxQuantityValue = getInputQuantityLimit(),
            unitCode = unitCode,
            inStockQty = stockQuantity,
            totalInputQty = quantityInStockWrapper
        )

        // Seeds the shared total with the current sum so the stock hint is right before any edit.
        fieldPayload.totalInputQty.value = quantityInputStates.sumOf { it.quantity }
        val quantityCallback = object : GoodsQuantityViewSimpleCallback {
            override fun onQuantityChanged(text: String?, quantity: Int) {
                // Empty text leaves the stored quantity as it was; only the button is recomputed.
                if (text.isNullOrEmpty()) {
                    verifyDataAndSetupBottomButton(unitCode)
                } else try {
                    // Non-numeric or out-of-range text throws here, is logged below, and leaves
                    // every state unchanged.
                    thisInputState.quantity = text.toInt()
                    val newInputQty = quantityInputStates.sumOf { it.quantity }
                    // The stock hint is refreshed only when the total moves: with fields 3 and 5,
                    // changing 3 to 4 raises the total from 8 to 9 and triggers the update.
                    val changed = fieldPayload.totalInputQty.value != newInputQty
                    fieldPayload.totalInputQty.value = newInputQty

                    if (changed) stockHintUpdater()

                    verifyDataAndSetupBottomButton(unitCode)
                } catch (e: Exception) {
                    Log.ec(e)
                }
            }
        }
        return InventoryProductFragmentField(
            viewType = PRODUCT_RECORD_SPECIFIC_QUANTITY,
            fieldPayload,
            fieldCallback = quantityCallback
        )
    }

    /**
     * Millilitres allow up to 100_000 per field; grams, every other unit and a missing product use
     * 10_000.
     */
    private fun getInputQuantityLimit(): Int =
        if (productDataLive.value?.productInfo?.unitCode == MILLILITER) 100_000
        else 10_000

    /**
     * Unsaved edits ask for confirmation through a dialog instead of closing.
     */
    fun onBackBtnClick() {
        if (hasUnsavedChanges) {
            _dialogState.postValue(DialogState.CLOSE_EDITING_CONFIRMATION.pack())
        } else closeFragment()
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the id set in initData so the shared state no longer reports this product as
        // open.
        dataState.openedProductId = null
    }

    /**
     * A zero total asks for confirmation first; passing false skips that check and posts the zero
     * directly.
     */
    fun onClickAcceptProduct(askZeroQuantity: Boolean = true) {
        val productInfo = productDataLive.value?.productInfo ?: return
        if (quantityInputStates.sumOf { it.quantity } == 0 && askZeroQuantity) {
            _dialogState.postValue(DialogState.PRODUCT_ZERO_QUANTITY_CONFIRMATION.pack())
        } else postProduct(productInfo)
    }

    fun removeProductFromTask() =
        launchSilent {
            val productData = productDataLive.value ?: return@launchSilent
            val productInfo = productData.productInfo ?: return@launchSilent

            // Progress is shown through the shared state, which init forwards back into
            // progressVisibility.
            dataState.setProgressIsVisible(true)

            val response = removeProductFromTask.get().execute(
                RemoveProductFromCustomInventoryTaskUseCase.RequestValues(inventoryTaskId = taskId, productId = productInfo.productId)
            )

            dataState.setProgressIsVisible(false)

            when (response) {
                is Response.Success -> {
                    // On success the task returned by the server replaces the shared one before
                    // the screen closes.
                    dataState.setInventoryTask(this, response.data)
                    closeFragment()
                }
                is Response.Error -> handleResponseError(response.exception)
                else -> {}
            }
        }

    private fun onProductFromTaskRemovalRequested() =
        _dialogState.postValue(DialogState.PRODUCT_REMOVE_FROM_TASK_CONFIRMATION.pack())

    private fun postProduct(productInfo: ProductInfo) =
        launchSilent {
            dataState.setProgressIsVisible(true)

            // The posted quantity is the sum of all inputs, so for two inputs of 300 and 200 the
            // task receives 500.
            val response = postSpecificProduct.get().execute(
                PostSpecificProductInCustomInventoryTaskUseCase.RequestValues(
                    inventoryTaskId = taskId,
                    productId = productInfo.productId,
                    quantityInventoried = quantityInputStates.sumOf { it.quantity },
                    productVersion = productDataLive.value?.productVersion ?: 1
                )
            )

            dataState.setProgressIsVisible(false)

            when (response) {
                is Response.Success -> {
                    dataState.setInventoryTask(this, response.data)
                    closeFragment()
                }
                is Response.Error -> handleResponseError(response.exception)
                else -> {}
            }
        }

    private fun handleResponseError(exception: Exception) {
        // Hides progress again so any caller leaves the spinner off after an error.
        dataState.setProgressIsVisible(false)
        if (exception is ApiException) {
            when (exception.apiCodeError) {
                // Two codes open a dialog; the other known codes show a snackbar through the
                // shared state.
                EXPECTED_PIECE_PRODUCT ->
                    _dialogState.postValue(DialogState.PRODUCT_NOT_PIECE.pack())
                PRODUCT_STATE_ALREADY_CHANGED ->
                    _dialogState.postValue(DialogState.PRODUCT_STATE_ALREADY_CHANGED.pack())
                PRODUCT_NOT_SCANNED ->
                    dataState.setSnackbarState(SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS.pack())
                PRODUCT_BLOCKED_MANUALLY ->
                    dataState.setSnackbarState(SnackbarState.PRODUCT_BLOCKED_MANUALLY.pack())
                // Only this code also closes the screen; after every other error the user stays on
                // it.
                PRODUCT_STOCKS_CHANGED -> {
                    dataState.setSnackbarState(SnackbarState.PRODUCT_STOCKS_CHANGED.pack())
                    closeFragment()
                }
                else ->
                    dataState.setSnackbarState(SnackbarStateBundle(exception =  exception))
            }
        } else dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
    }

    /**
     * The button is enabled only with unsaved changes and every field below the limit. totalQty
     * is the plain total, so with limit 10_000 the fields 9_999 and 1 keep it enabled and show
     * 10_000.
     */
    private fun verifyDataAndSetupBottomButton(unitCode: ProductUnitCode) {
        // The error text is sent with every payload; whether it is displayed depends on the view.
        val errorField = R.string.inventory_specific_product_quantity_error_field
        var isAcceptButtonEnabled = hasUnsavedChanges
        val quantities = quantityInputStates.map { it.quantity }
        val totalQty = quantities.sum()

        // a single field at or above the limit blocks saving
        if (isAcceptButtonEnabled && quantities.any { it >= getInputQuantityLimit() }) isAcceptButtonEnabled = false

        // The payload shows the plain total and the unit label for the unit code passed in.
        _buttonProductRecordPayload.postValue(
            ButtonProductRecordPayload(
                quantity = totalQty,
                qtyUnitRes = unitCode.toStringRes(),
                enabled = isAcceptButtonEnabled,
                textErrorRes = errorField,
            )
        )
    }

    /**
     * Every exit path, whether back, a successful post or removal, or the stock-changed error,
     * ends here.
     */
    private fun closeFragment() =
        _closeFragmentCommand.postValue(Unit)
}
