/*
 * Drives the screen for recording one product in a shipment task: it holds the product's info and
 * parts, builds the list of fields and action buttons the fragment shows, and turns scans, date
 * picks, quantity edits and button taps into changes on those parts. initData must run first,
 * because it fills productInfo, productParts, the task id, the version and the snapshot that
 * hasChanges compares against. Each edit updates the shared parts list and recomputes the accept
 * button's content through checkEnabledBottomButton. Accepting goes to the server: weight products
 * are first checked against stocks and then posted, piece products are posted at once. Shared UI
 * state (progress, snackbars, dialogs, fullscreen fragments, the task) flows through dataState and
 * is mirrored here into LiveData for the fragment.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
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
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState
import ru.calvotor.darkstore.featureshipment.domain.exception.ShipmentProductOutOfStockException
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPart
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.model.WeightChipItem
import ru.calvotor.darkstore.featureshipment.domain.usecase.CheckExcessWeightsUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.DeleteProductFromShipmentUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentProductByBarcodeUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.PostShipmentPieceProductUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.PostShipmentWeightProductUseCase
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentProductRecordAdapter
import ru.calvotor.darkstore.featureshipment.presentation.adapter.holder.PartDatesViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentProductRecordFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.model.AcceptedButtonState
import ru.calvotor.darkstore.featureshipment.presentation.model.ButtonProductRecordPayload
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.ShipmentProductManualWeightPayload
import ru.calvotor.darkstore.featureshipment.presentation.model.ShipmentProductPayload
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle
import javax.inject.Provider
import java.math.BigDecimal
import java.util.Date

/**
 * Each use case arrives as a Provider, and a fresh instance is fetched with get() at every
 * request.
 */
internal class ShipmentProductViewModel(
    internal val dataState: ShipmentDataState,
    private val getShipmentProductByBarcodeUseCase: Provider<GetShipmentProductByBarcodeUseCase>,
    private val checkExcessWeightsUseCase: Provider<CheckExcessWeightsUseCase>,
    private val deleteProductFromShipmentUseCase: Provider<DeleteProductFromShipmentUseCase>,
    private val postShipmentPieceProductUseCase: Provider<PostShipmentPieceProductUseCase>,
    private val postShipmentWeightProductUseCase: Provider<PostShipmentWeightProductUseCase>,
    val accountStorage: AccountStorage,
    val analytics: Analytics,
    val account: IAccount,
) : BaseViewModel() {

    /**
     * Task id given to initData; the piece post, the stock check, the weight post and removal all
     * quietly do nothing while it is null.
     */
    var shipmentTaskId: String? = null
    /**
     * Snapshot of the parts taken in initData with copied part objects, so edits that change the
     * live parts in place leave it as it was.
     */
    private var initialParts: MutableList<ShipmentProductPart> = mutableListOf()
    /**
     * Set by initData; together with a false isForSale it adds the not-for-sale label row, and it
     * is passed on in the bundle when another product is opened by barcode.
     */
    internal var isNotForSaleLabelEnabled = false

    // Data
    val shipmentTask = MutableLiveData<ShipmentTask>()
    /**
     * Product info is public, while parts are private and change only through this class's
     * methods; many methods stop early while either one is null.
     */
    val productInfo = MutableLiveData<ProductInfo>()
    /**
     * Parts are often changed in place and then set back onto this LiveData as the same list, so
     * that observers of combinePartsAndInfo rebuild the fields.
     */
    private val productParts = MutableLiveData<List<ShipmentProductPart>>()
    /**
     * Pairs the latest info and parts into one payload; updateData skips payloads without info and
     * rebuilds the fields only when parts are also present.
     */
    private val combinePartsAndInfo =
        productInfo.combineWith(
            productParts
        ) { info, parts -> ShipmentProductPayload(info, parts) }

    // Fragment
    val fragmentFields: MutableLiveData<List<ShipmentProductRecordFragmentField>> =
        MutableLiveData<List<ShipmentProductRecordFragmentField>>()
    /**
     * Version from the loaded data; when non-null, a remove-from-task button is added, and both
     * posts send it, falling back to 1 when null.
     */
    private var productVersion: Int? = null
    /**
     * True while a piece or weight post is in flight and after a PRODUCT_STATE_ALREADY_CHANGED
     * error; removeProductFromTask does nothing while it is true.
     */
    var isChangedProductVersion: Boolean = false

    /**
     * Quantity, enabled flag and error text for the accept button, written by
     * checkEnabledBottomButton and handleExcessWeightInPart.
     */
    private val acceptedButtonContent = MutableLiveData<ButtonProductRecordPayload>()

    // Progress
    internal val progressVisibilityState: MutableLiveData<Boolean> = MutableLiveData(false)

    // States
    internal val acceptedButtonState: LiveData<AcceptedButtonState> = progressVisibilityState
        .combineWith(acceptedButtonContent) { isProgressVisible, buttonContent ->
            AcceptedButtonStateFunction(isProgressVisible, buttonContent)
        }
        .distinctUntilChanged()
    /**
     * Plain LiveData mirror of dataState's fullscreen fragment flow.
     */
    internal val fullscreenFragmentState = MutableLiveData<FragmentStateBundle>()
    /**
     * Snackbar and dialog states are event LiveData, fed both from dataState and, for some
     * dialogs, posted here directly.
     */
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()
    /**
     * Starts at false; closeProductFragment posts true to ask the fragment to close.
     */
    val closeProductFragmentCommand: EventLiveData<Boolean> =
        EventLiveData<Boolean>().apply { value = false }

    // Barcode
    companion object {
        /**
         * Character positions in a weight barcode: the weight is read from index 7 up to but not
         * including 12, and shorter barcodes than 13 characters are rejected before any substring
         * is taken.
         */
        const val BARCODE_WEIGHT_START = 7
        const val BARCODE_WEIGHT_END = 12
        const val BARCODE_MIN_LENGTH = 13
    }

    /**
     * Each coroutine collects one dataState flow and copies non-null values into the matching
     * LiveData; postValue lets this run from the collecting coroutine's thread.
     */
    init {
        // Task values are mirrored so getProductByBarcode can read the current task from
        // shipmentTask.value.
        launchSilent(coroutineContext, job) {
            dataState.shipmentTask.collect { task ->
                if (task == null) return@collect

                shipmentTask.postValue(task)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.fullscreenFragmentState.collect { bundle ->
                if (bundle == null) return@collect

                fullscreenFragmentState.postValue(bundle)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.snackbarState.collect { bundle ->
                if (bundle == null) return@collect

                snackbarState.postValue(bundle)
            }
        }

        launchSilent(coroutineContext, job) {
            dataState.dialogState.collect { bundle ->
                if (bundle == null) return@collect

                dialogState.postValue(bundle)
            }
        }

        // Progress feeds acceptedButtonState together with the button content.
        launchSilent(coroutineContext, job) {
            dataState.progressVisible.collect { visible ->
                if (visible == null) return@collect

                progressVisibilityState.postValue(visible)
            }
        }
    }

    /**
     * Данные для создания листа с иньектнутыми айтемами на фрагмент
     */
    fun updateData(
        lifecycleOwner: LifecycleOwner,
        adapter: ShipmentProductRecordAdapter,
        isForSale: Boolean,
    ) {
        // The observer is tied to lifecycleOwner; every new payload replaces fragmentFields with a
        // full rebuilt list.
        combinePartsAndInfo.observe(lifecycleOwner) { payload ->

            if (payload.productInfo == null) return@observe

            if (payload.productParts != null) {
                fragmentFields.value =
                    createFragmentFields(
                        payload.productInfo,
                        payload.productParts,
                        productVersion,
                        adapter,
                        isForSale
                    )
            }
        }
    }

    /**
     * Добавить кнопки действий с продуктом
     */
    private fun addInteractButtons(
        fragmentList: ArrayList<ShipmentProductRecordFragmentField>,
        productInfo: ProductInfo,
        version: Int?,
    ): ArrayList<ShipmentProductRecordFragmentField> {
        // Only KILOGRAM products get the manual weight entry button, which opens the manual edit
        // screen for the selected weight part.
        if (productInfo.unitCode == ProductUnitCode.KILOGRAM) {
            fragmentList.add(
                ShipmentProductRecordFragmentField(
                    ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            {
                                openProductWeightManualEditFragment()
                            },
                            R.string.shipment_button_add_product_without_barcode
                        )
                    ),
                )
            )
        }
        // The remove button depends only on a known version; the removal itself is still blocked
        // while isChangedProductVersion is true.
        if (version != null) {
            fragmentList.add(
                ShipmentProductRecordFragmentField(
                    ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            {
                                removeProductFromTask()
                            },
                            R.string.shipment_button_remove_product_from_task
                        )
                    ),
                )
            )
        }
        // The same list that was passed in is returned after the buttons are added.
        return fragmentList
    }

    /**
     * Builds the rows in order: a header, an optional not-for-sale label, then a dates row and a
     * quantity row for each part, then the action buttons. It also recomputes the accept button
     * from the current total. Example: two parts give header, dates 0, quantity 0, dates 1,
     * quantity 1, plus up to two buttons.
     */
    private fun createFragmentFields(
        productInfo: ProductInfo,
        productParts: List<ShipmentProductPart>,
        version: Int?,
        fragmentAdapter: ShipmentProductRecordAdapter,
        isForSale: Boolean,
    ): List<ShipmentProductRecordFragmentField> {
        val fragmentList = ArrayList<ShipmentProductRecordFragmentField>()

        // Header text depends on productInfo.isWeight, while buttons and part selection depend on
        // unitCode being KILOGRAM.
        val header = if (productInfo.isWeight) {
            R.string.shipment_weight_product_record_header
        } else {
            R.string.shipment_countable_product_record_header
        }
        fragmentList.add(
            ShipmentProductRecordFragmentField(
                ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_HEADER,
                header
            )
        )
        // The label shows only when the feature is enabled and the caller reports the product is
        // not for sale.
        if (isNotForSaleLabelEnabled && !isForSale) {
            fragmentList.add(
                ShipmentProductRecordFragmentField(
                    ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_IS_FOR_SALE,
                    R.string.shipment_task_is_for_sale_label
                )
            )
        }

        // Each callback captures its own partIndex, so the index must still match the same part
        // when the callback fires; nothing here adds or removes parts.
        for (partIndex in productParts.indices) {
            fragmentList.add(
                ShipmentProductRecordFragmentField(
                    ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_PART_DATE,
                    value = PartDatesViewHolder.ProductDatesPayload(
                        productInfo,
                        ArrayList(productParts),
                        partIndex
                    ),
                    fieldCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {
                        override fun onPartDatePicked(
                            productionDate: Date,
                            bestBeforeDate: Date,
                            useDateAsDefault: Boolean
                        ) {
                            // Picked dates are written onto the part at this index and the list is
                            // set again, which rebuilds the fields through the observer.
                            setPartDates(productionDate, bestBeforeDate, partIndex)
                        }

                        // Deleting through the dates row has no effect here.
                        override fun onDeleteItemClicked(position: Int) {}

                        override fun onUnlockAction() {
                            onUnlockPartDates()
                        }
                    }
                )
            )
            fragmentList.add(
                ShipmentProductRecordFragmentField(
                    ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_PART_QUANTITY,
                    value = PartQuantityViewHolder.PartQuantityPayload(
                        productInfo,
                        productParts,
                        partIndex
                    ),
                    fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                        // Removes the first chip with this exact weight value from this part.
                        override fun onDeletedWeightItem(weight: BigDecimal) {
                            removeWeightFromProductPart(weight, partIndex)
                        }

                        override fun onSelectedPartWeight() {
                            // Marks this part as the selected weight part, then posts a rebuilt
                            // field list built from the same parts and version.
                            selectWeightPart(partIndex)
                            fragmentFields.postValue(
                                createFragmentFields(
                                    productInfo,
                                    productParts,
                                    version,
                                    fragmentAdapter,
                                    isForSale
                                )
                            )
                        }

                        override fun onQuantityChanged(quantity: String?, position: Int) {
                            // An empty or null input is treated as no quantity, which always
                            // disables the accept button while leaving the part's stored quantity
                            // unchanged.
                            if (quantity.isNullOrEmpty()) {
                                checkEnabledBottomButton(parts = productParts, quantity = null)
                            } else {
                                try {
                                    // Non-numeric input such as "a" throws on toInt and is only
                                    // logged; in that case the part and the button stay as they
                                    // were.
                                    val quantityInPart = quantity.toInt()
                                    // Writes the quantity only if the part at this index is a
                                    // piece part, then asks every row to refresh just its error
                                    // display.
                                    setQuantityInPiecePart(quantityInPart, partIndex)
                                    fragmentAdapter.notifyItemRangeChanged(
                                        0,
                                        fragmentAdapter.itemCount,
                                        "PAYLOAD_UPDATE_ONLY_ERRORS"
                                    )
                                    // Passes the typed quantity of this one part, so the button
                                    // can be enabled even when other parts are empty, as long as
                                    // the total and the other checks allow it.
                                    checkEnabledBottomButton(
                                        parts = productParts,
                                        quantity = quantityInPart
                                    )
                                } catch (e: Exception) {
                                    Log.ec(e)
                                }
                            }
                            fragmentAdapter.notifyItemRangeChanged(
                                0,
                                fragmentAdapter.itemCount,
                                "PAYLOAD_UPDATE_ONLY_ERRORS"
                            )
                        }
                    }
                )
            )
        }

        // Uses the sum over all parts as the quantity, so a product whose parts add up to 0 starts
        // with a disabled button and the zero-quantity message.
        checkEnabledBottomButton(parts = productParts, quantity = getProductCountForAllParts())

        return addInteractButtons(fragmentList, productInfo, version)
    }

    /**
     * Проверить доступность кнопки снизу
     */
    private fun checkEnabledBottomButton(parts: List<ShipmentProductPart>, quantity: Int? = null) {
        // Starts from the general quantity error text and enables the button only if every check
        // passes. Later checks override the message: excess weight wins over zero total. Example:
        // parts with quantities 2 and 0, stocks 5 and 5, dates not expired, no excess chips,
        // quantity 2 → enabled, quantity 2, default message.
        var message = R.string.shipment_product_quantity_error_field
        val totalQuantity = getProductCountForAllParts()
        var isEnableBtn = quantity != null
        // Any part asking for more than its stock disables the button but keeps the default
        // message.
        if (parts.any { it.itemQuantity > it.stocksQuantity }) {
            isEnableBtn = false
        }
        // Requires at least one part with a positive quantity and a non-null quantity argument.
        if (!haveFilledAnyPart() || quantity == null) {
            isEnableBtn = false
        }
        // A part with a quantity whose best-before date DateUtils.isBeforeDay reports as passed
        // disables the button; such a part with quantity 0 does not.
        if (parts.any { DateUtils.isBeforeDay(it.bestBeforeDate) && it.itemQuantity > 0 }) {
            isEnableBtn = false
        }
        if (totalQuantity == 0) {
            message = R.string.shipment_snackbar_product_quantity_zero_error
            isEnableBtn = false
        }
        if (checkHasDeletedExcessWeightInPart()) {
            message = R.string.shipment_snackbar_product_excess_weight_chip
            isEnableBtn = false
        }
        // Posted rather than set, so it can be called from coroutines as well as from the main
        // thread.
        acceptedButtonContent.postValue(
            ButtonProductRecordPayload(
                quantity = totalQuantity,
                enabled = isEnableBtn,
                textErrorRes = message
            )
        )
    }

    /**
     * True as soon as any chip in any weight part is flagged as excess; piece parts are ignored
     * and null parts give false.
     */
    private fun checkHasDeletedExcessWeightInPart(): Boolean {
        val parts = productParts.value ?: return false

        parts.filterIsInstance<ShipmentProductPartWeight>().forEach { part ->
            part.weights.forEach { partWeightItem ->
                if (partWeightItem.isExcess) return true
            }
        }
        return false
    }

    /**
     * Opens the product info dialog through dataState, passing the info under
     * "extra_product_info"; does nothing before initData has set the info.
     */
    fun onClickProductWizard() {
        val productInfo = this.productInfo.value ?: return

        dataState.setDialogState(
            DialogState.SHIPMENT_PRODUCT_INFO.pack(
                Bundle().also {
                    it.putParcelable("extra_product_info", productInfo)
                }
            )
        )
    }

    /**
     * Clearing openedProductId in dataState happens with every close, whether after a save, a
     * removal, a back press or certain errors.
     */
    private fun closeProductFragment() {
        closeProductFragmentCommand.postValue(true)
        dataState.openedProductId = null
    }

    /**
     * Есть ли хотя бы одна часть с ненулевым количеством
     */
    private fun haveFilledAnyPart(): Boolean {
        // False when there are no parts or every part has quantity 0.
        return productParts.value?.any { it.itemQuantity > 0 } ?: false
    }

    /**
     * Returns false only when there is no product info or the barcode is too short; otherwise the
     * scan counts as handled even if a network lookup follows. Example: a 13-character code whose
     * first two characters match a PLU prefix and next five match its code is read as a weight
     * from characters 7 to 11.
     */
    fun onHandleBarcode(barcode: String): Boolean {
        val productInfo = productInfo.value ?: return false

        // Short barcodes play the failed-scan sound and show the unknown barcode snackbar.
        if (barcode.length < BARCODE_MIN_LENGTH) {
            dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
            dataState.setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())

            return false
        }

        // Both substrings rely on the length check above, which makes indices 0 to 12 valid.
        val barcodePrefix = barcode.substring(0, 2)
        val pluPostfix = barcode.substring(2, 7)

        val plu = productInfo.pluCodes.firstOrNull { code ->
            code.code == pluPostfix && code.prefix == barcodePrefix
        }

        // Without a PLU match, a barcode already listed for this product is accepted as is;
        // anything else is looked up as a possibly different product.
        if (plu == null) {
            if (productInfo.barcodes.firstOrNull { it == barcode } != null) return true

            getProductByBarcode(barcode)
        } else {
            // Example: digits "01234" become BigDecimal 1234, which gramsToKilograms converts
            // before it is added as a chip to the selected weight part.
            val weightStr = barcode.substring(BARCODE_WEIGHT_START, BARCODE_WEIGHT_END)
            addProductWeightInPart(weightStr.toBigDecimal().gramsToKilograms())
        }

        return true
    }

    /**
     * Получить продукт по новому баркоду
     */
    private fun getProductByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        // Needs the mirrored task; without it no request is made and no progress is shown.
        val shipmentTask = shipmentTask.value ?: return@launchSilent

        // Добываем данные о продукте по новому штрих-коду
        dataState.setProgressState(true)
        // Progress is switched off on the first response before it is handled, so errors routed to
        // handleFailureError also end with progress off.
        getShipmentProductByBarcodeUseCase.get()
            .execute(
                GetShipmentProductByBarcodeUseCase.RequestValues(
                    task = shipmentTask,
                    barcode = barcode
                )
            )
            .collect { response ->
                dataState.setProgressState(false)
                when (response) {
                    is Response.Success -> {
                        // On success this screen is replaced by a new product card for the scanned
                        // product, carrying the task id, the returned data and the not-for-sale
                        // flag.
                        isChangedProductVersion = false
                        dataState.openedProductId = null
                        dataState.setFullscreenFragmentState(
                            FragmentStateBundle(
                                FragmentState.PRODUCT_CARD,
                                Bundle().also { bundle ->
                                    bundle.putString(FragmentStateBundle.SHIPMENT_TASK_ID, shipmentTask.taskId)
                                    bundle.putParcelable(FragmentStateBundle.SHIPMENT_PRODUCT_DATA, response.data)
                                    bundle.putBoolean(
                                        FragmentStateBundle.SHIPMENT_IS_FOR_SALE_ENABLED,
                                        isNotForSaleLabelEnabled
                                    )
                                }
                            )
                        )
                    }
                    is Response.Error -> {
                        handleFailureError(response.exception)
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Добваить в текущий продукт вес по значению с баркода и записать в часть
     */
    fun addProductWeightInPart(weight: BigDecimal) {
        // Adds the chip to every weight part flagged as selected; after selectWeightPart at most
        // one is flagged, and if none is, the weight is dropped without notice.
        val productParts = this.productParts.value ?: return

        for (part in productParts) {
            if (part is ShipmentProductPartWeight && part.isSelected) {
                part.weights.add(
                    WeightChipItem(weight = weight, isExcess = false)
                )
            }
        }

        // Setting the same list back notifies combinePartsAndInfo, so the fields are rebuilt and
        // show the new chip.
        this.productParts.value = productParts

        checkEnabledBottomButton(parts = productParts, quantity = getProductCountForAllParts())
    }

    fun removeWeightFromProductPart(weight: BigDecimal, partIndex: Int) {
        val part = productParts.value ?: return
        // The part at partIndex must be a weight part; the cast throws otherwise.
        val partWeight = part[partIndex] as ShipmentProductPartWeight
        // Only the first chip with an equal value is removed, so of two chips with the same weight
        // one stays.
        val weightItem = partWeight.weights.firstOrNull { it.weight == weight }
        if (weightItem != null) {
            partWeight.weights.remove(weightItem)
        }

        // The list is not set again here, so only the accept button is recomputed.
        checkEnabledBottomButton(parts = part, quantity = getProductCountForAllParts())
    }

    /**
     * Расчитать сумму кол-во всех частей
     */
    private fun getProductCountForAllParts(): Int {
        // Sums itemQuantity over all parts; returns 0 when there are no parts.
        var result = 0
        productParts.value?.let { parts ->
            parts.forEach { part -> result += part.itemQuantity }
        }
        return result
    }

    private fun setQuantityInPiecePart(quantity: Int, partIndex: Int) {
        // Changes the part in place without setting the LiveData, so no rebuild is triggered;
        // callers refresh rows through the adapter.
        productParts.value?.let { parts ->
            val part = parts[partIndex]
            if (part is ShipmentProductPartPiece) {
                part.quantity = quantity
            }
        }
    }

    /**
     * Fields are cleared first, even when data is null, so a call without data leaves an empty
     * screen and keeps the previous product info and parts.
     */
    fun initData(shipmentTaskId: String, data: ShipmentProductData?, isNotForSaleLabelEnabled: Boolean) {
        // 1. очищаем поля фрагмента
        fragmentFields.value = emptyList()
        data ?: return

        // 2. Если все хорошо, то заполняем свою внутреннюю дату
        this.shipmentTaskId = shipmentTaskId
        productInfo.value = data.productInfo
        // A mutable copy of the list is stored, while the part objects in it are those held by
        // data.
        productParts.value = data.parts.toMutableList()
        productVersion = data.version
        this.isNotForSaleLabelEnabled = isNotForSaleLabelEnabled

        // Snapshot всех частей для слежения за изменением
        initialParts = productParts.value?.map { part ->
            when (part) {
                is ShipmentProductPartWeight -> part.copy(weights = ArrayList(part.weights))
                is ShipmentProductPartPiece -> part.copy()
                else -> part
            }
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Действие при failure
     */
    internal fun handleFailureError(exception: Exception) {
        // Always hides progress and clears the version flag first; only
        // PRODUCT_STATE_ALREADY_CHANGED sets the flag back to true.
        dataState.setProgressState(false)
        isChangedProductVersion = false

        // Отображаем разные снеки в зависимости от ошибок
        when (exception) {
            is IllegalArgumentException -> {
                dataState.setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())
            }
            is ApiException -> {
                // The API error code is derived from the exception message; codes not listed fall
                // through to a snackbar that carries the exception itself.
                when (ApiException.createApiCodeError(exception.message)) {
                    ApiException.ApiCodeError.TECHNICAL_ERROR -> {
                        dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
                    }
                    ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT -> {
                        // These two dialogs are posted straight to this ViewModel's dialogState
                        // instead of going through dataState.
                        dialogState.postValue(DialogState.SHIPMENT_PRODUCT_NOT_PIECE.pack())
                    }
                    ApiException.ApiCodeError.PRODUCT_STATE_ALREADY_CHANGED -> {
                        isChangedProductVersion = true
                        dialogState.postValue(DialogState.SHIPMENT_PRODUCT_STATE_ALREADY_CHANGED.pack())
                    }
                    // Stock changes and unsupported products show a snackbar and also close the
                    // product screen.
                    ApiException.ApiCodeError.PRODUCT_STOCKS_CHANGED -> {
                        dataState.setSnackbarState(SnackbarState.PRODUCT_STOCKS_CHANGED.pack())
                        closeProductFragment()
                    }
                    ApiException.ApiCodeError.UNSUPPORTED_PRODUCT -> {
                        dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                        closeProductFragment()
                    }
                    else -> {
                        dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
                    }
                }
            }
            is ShipmentProductOutOfStockException -> {
                dataState.setSnackbarState(SnackbarState.PRODUCT_OUT_OF_STOCKS.pack())
                dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
            }
            else -> {
                dataState.setSnackbarState(SnackbarStateBundle(exception = exception))
            }
        }
    }

    /**
     * Opens the manual weight screen with a bundle that may be empty when no weight part is
     * selected.
     */
    private fun openProductWeightManualEditFragment() {
        val bundle = createBundleProductSelectedPart()

        dataState.setFullscreenFragmentState(
            FragmentStateBundle(FragmentState.PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT, bundle)
        )
    }

    /**
     * Returns an empty bundle when info or parts are missing or no weight part is selected;
     * otherwise it stores the product id and the selected part's dates under
     * "product_weight_manual_edit_payload".
     */
    private fun createBundleProductSelectedPart(): Bundle {
        val bundle = Bundle()
        val productInfo = productInfo.value ?: return bundle
        val productParts = productParts.value ?: return bundle

        productParts.filterIsInstance<ShipmentProductPartWeight>().run {
            firstOrNull { it.isSelected }?.let {
                bundle.putParcelable(
                    "product_weight_manual_edit_payload",
                    ShipmentProductManualWeightPayload(
                        productId = productInfo.productId,
                        productionDate = it.productionDate,
                        bestBeforeDate = it.bestBeforeDate
                    )
                )
            }
        }
        return bundle
    }

    /**
     * Does nothing for products whose unit is not KILOGRAM.
     */
    private fun selectWeightPart(index: Int) {
        if (productInfo.value?.unitCode != ProductUnitCode.KILOGRAM) {
            return
        }
        val parts = productParts.value ?: return
        // Exactly one weight part ends up selected when the index points to a weight part; piece
        // parts keep their flags.
        parts.forEachIndexed { i, part ->
            if (part is ShipmentProductPartWeight) {
                part.isSelected = (index == i)
            }
        }
        this.productParts.value = parts
    }

    /**
     * @param productionDate Дата производcтва
     * @param bestBeforeDate Годен до
     * @param index Индекс кортежда в списке кортежей
     */
    private fun setPartDates(productionDate: Date, bestBeforeDate: Date, index: Int) {
        // The index comes from the dates row callback and must be within the parts list.
        val current = productParts.value ?: return
        val part = current[index]
        part.bestBeforeDate = bestBeforeDate
        part.productionDate = productionDate
        // Setting the list again triggers a rebuild of the fields with the new dates.
        productParts.value = current
    }

    /**
     * First step of accepting a weight product: it turns progress on and asks the server which
     * chips cannot be taken from stock. Progress stays on through a successful check and is turned
     * off either by handleExcessWeightInPart or by postProductWeight.
     */
    private fun postCheckWeightOnStocks() = launchSilent(coroutineContext, job) {
        val shipmentTaskId = shipmentTaskId ?: return@launchSilent
        val productInfo = productInfo.value ?: return@launchSilent
        val productId = productInfo.productId ?: return@launchSilent
        // Only weight parts are sent; piece parts in the same list are left out.
        val parts = productParts.value?.filterIsInstance<ShipmentProductPartWeight>()
            ?: return@launchSilent

        dataState.setProgressState(true)
        checkExcessWeightsUseCase.get()
            .execute(
                CheckExcessWeightsUseCase.RequestValues(
                    taskId = shipmentTaskId,
                    productId = productId,
                    weightProductParts = parts,
                )
            )
            .let { response ->
                when (response) {
                    is Response.Success -> {
                        // запрос выполнился успешно => передаём айтемы, которые невозможно выбрать
                        val stockParts = response.data
                        // The server's parts list the weights that are not available.
                        handleExcessWeightInPart(stockParts)
                    }
                    is Response.Error -> {
                        handleFailureError(response.exception)
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Обработать части и вес, которые невозможно выбрать из-за их отсутствия на стоках
     */
    private fun handleExcessWeightInPart(stockParts: List<ShipmentProductPartWeight>) {
        // Marks chips reported by the stock check as excess, then either stops with an error or
        // posts the weight. Matching uses compareTo, so 1.5 and 1.50 count as equal, and each
        // reported weight marks only one chip not yet marked. Example: chips 1.2 and 1.2 with one
        // reported 1.2 → only the first is flagged.
        val productInfo = productInfo.value ?: return
        val parts = productParts.value ?: return

        // получаем части, которые невозможно выбрать из-за их отсутствия на стоках
        val invalidParts = stockParts
            .filter { it.weights.isNotEmpty() }

        // если есть запрещенные части и веса => помечаем их в нашем листе с частями и весами
        invalidParts.forEach { invalidPart ->
            val suitablePart = parts.firstOrNull { it.samePartAs(invalidPart) } ?: return@forEach
            // Matching parts are found with samePartAs; reported parts with no match here are
            // skipped.
            invalidPart.weights.forEach { invalidWeight ->
                val suitablePartWeight = (suitablePart as ShipmentProductPartWeight)
                    .weights.firstOrNull {
                        it.weight.compareTo(invalidWeight.weight) == 0 && !it.isExcess
                    }
                suitablePartWeight?.isExcess = true
            }
        }

        // Setting the list again rebuilds the fields so the flagged chips can be shown.
        productParts.value = parts

        // при лишнем весе кнопка остаётся недоступной
        if (checkHasDeletedExcessWeightInPart()) {
            // With excess chips the flow stops here: the button is disabled with the excess
            // message, progress is hidden and a snackbar explains why.
            acceptedButtonContent.postValue(
                ButtonProductRecordPayload(
                    quantity = getProductCountForAllParts(),
                    enabled = false,
                    textErrorRes = R.string.shipment_snackbar_product_excess_weight_chip
                )
            )
            dataState.setProgressState(false)
            dataState.setSnackbarState(SnackbarState.PRODUCT_WEIGHT_EXCESS_ON_STOCKS.pack())
        } else {
            // Without excess, the button is disabled while the post runs, and postProductWeight
            // sends the parts.
            acceptedButtonContent.postValue(
                ButtonProductRecordPayload(
                    quantity = getProductCountForAllParts(),
                    enabled = false,
                    textErrorRes = R.string.shipment_product_quantity_error_field
                )
            )
            postProductWeight(productInfo)
        }
    }

    /**
     * Posts all piece parts with the stored version, defaulting to 1. While the request runs,
     * isChangedProductVersion blocks removal; on success the updated task goes to dataState and
     * the screen closes.
     */
    private fun postProductPiece(productInfo: ProductInfo) = launchSilent(coroutineContext, job) {
        val shipmentTaskId = shipmentTaskId ?: return@launchSilent
        val parts = productParts.value ?: return@launchSilent

        dataState.setProgressState(true)
        isChangedProductVersion = true

        val response: Response<ShipmentTask> = postShipmentPieceProductUseCase.get().execute(
            PostShipmentPieceProductUseCase.RequestValues(
                taskId = shipmentTaskId,
                productId = productInfo.productId,
                productVersion = productVersion ?: 1,
                pieceProductParts = parts.filterIsInstance<ShipmentProductPartPiece>(),
            )
        )

        dataState.setProgressState(false)
        when (response) {
            is Response.Success -> {
                isChangedProductVersion = false
                dataState.setShipmentTask(response.data)
                closeProductFragment()
            }
            is Response.Error -> {
                handleFailureError(response.exception)
            }
            else -> Unit
        }
    }

    /**
     * Progress is not turned on here, because the stock check that always runs before this has
     * already turned it on.
     */
    private fun postProductWeight(productInfo: ProductInfo) = launchSilent(coroutineContext, job) {
        val shipmentTaskId = shipmentTaskId ?: return@launchSilent
        val parts = productParts.value ?: return@launchSilent

        isChangedProductVersion = true

        val response: Response<ShipmentTask> = postShipmentWeightProductUseCase.get().execute(
            PostShipmentWeightProductUseCase.RequestValues(
                taskId = shipmentTaskId,
                productId = productInfo.productId,
                productVersion = productVersion ?: 1,
                weightProductParts = parts.filterIsInstance<ShipmentProductPartWeight>(),
            )
        )

        // Progress is hidden after every response, before the result is handled.
        dataState.setProgressState(false)
        when (response) {
            is Response.Success -> {
                isChangedProductVersion = false
                dataState.setProgressState(false)
                dataState.setShipmentTask(response.data)
                closeProductFragment()
            }
            is Response.Error -> {
                handleFailureError(response.exception)
            }
            else -> Unit
        }
    }

    /**
     * Weight products go through the stock check first, then the post; all other products are
     * posted at once.
     */
    fun onClickAcceptProduct() {
        val productInfo = productInfo.value ?: return

        if (productInfo.unitCode == ProductUnitCode.KILOGRAM) {
            postCheckWeightOnStocks()
        } else {
            postProductPiece(productInfo)
        }
    }

    /**
     * Удалить указанный продукт из текущей задачи и вернуться обратно
     */
    private fun removeProductFromTask() = launchSilent(coroutineContext, job) {
        // Removal is skipped while a post is in flight or after the server reported a changed
        // product state.
        if (isChangedProductVersion) return@launchSilent
        val shipmentTaskId = shipmentTaskId ?: return@launchSilent
        val productInfo = productInfo.value ?: return@launchSilent
        val productId = productInfo.productId ?: return@launchSilent

        dataState.setProgressState(true)
        // On success the updated task is stored in dataState and the screen closes; errors go to
        // handleFailureError.
        deleteProductFromShipmentUseCase.get()
            .execute(
                DeleteProductFromShipmentUseCase.RequestValues(
                    taskId = shipmentTaskId,
                    productId = productId,
                )
            )
            .let { response ->
                dataState.setProgressState(false)
                when (response) {
                    is Response.Success -> {
                        dataState.setShipmentTask(response.data)
                        closeProductFragment()
                    }
                    is Response.Error -> {
                        handleFailureError(response.exception)
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Asks for confirmation before dropping edits; with no edits the screen closes at once.
     */
    fun onBackBtnClick() {
        if (hasChanges()) {
            dialogState.postValue(DialogState.SHIPMENT_RESET_CHANGES_CONFIRMATION.pack())
        } else {
            closeProductFragment()
        }
    }

    // сравниваем сохранённые initialParts с текущими productParts
    private fun hasChanges(): Boolean {
        // Missing parts count as changed, so the confirmation dialog is shown.
        val currentParts = productParts.value ?: return true

        // если количество частей отличается -> общие изменения есть
        if (currentParts.size != initialParts.size) {
            return true
        }
        val changesByIndex = HashMap<Int, Boolean>()
        // Compares dates and itemQuantity of parts at the same index. Example: the snapshot has
        // quantity 2 for part 1 and the current part has 3 → true.
        currentParts.forEachIndexed { i, part ->
            val changed = part.productionDate != initialParts[i].productionDate ||
                    part.bestBeforeDate != initialParts[i].bestBeforeDate ||
                    part.itemQuantity != initialParts[i].itemQuantity
            changesByIndex[i] = changed
        }
        return changesByIndex.values.contains(true)
    }

    /**
     * Unlocking part dates only shows a snackbar; no part is changed.
     */
    private fun onUnlockPartDates() {
        dataState.setSnackbarState(SnackbarState.PRODUCT_UNLOCK_PART_DATES.pack())
    }
}
