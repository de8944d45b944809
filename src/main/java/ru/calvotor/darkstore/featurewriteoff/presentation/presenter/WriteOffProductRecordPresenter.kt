/*
 * Turns the view model's current write-off product into rows for the record screen's adapter and
 * keeps the screen's bottom button state in step with what the user enters. Each time the observed
 * product item changes, a row layout is picked from the not-for-sale flag, the product's set
 * relation and the task type, the list is handed to the adapter, and the quantities are checked.
 * Row callbacks write new quantities back to the view model, refresh the adapter with an
 * errors-only payload, and run the checks again, which end in a WriteOffProductButtonState sent to
 * the view model. setViewModel has to be called before anything else, because every builder and
 * callback reads the lateinit view model.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Date
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder.PartItemViewCallback
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder.GoodsQuantityViewCallback
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductPartPayload
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductSetRelation
import ru.calvotor.darkstore.featurewriteoff.domain.model.SpecificIngredientsQuantityPayload
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductData
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductRecordAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductFragmentField.WriteOffProductViewType
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffProductRecordFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel

/**
 * Holds the adapter for its whole life, while the view model and fragment view are attached later
 * through setViewModel and linkView.
 */
class WriteOffProductRecordPresenter(
    val fragmentAdapter: WriteOffProductRecordAdapter,
) {
    /**
     * Held through a WeakReference so that this presenter does not keep a destroyed fragment in
     * memory.
     */
    private var fragmentView: WeakReference<WriteOffProductRecordFragmentView>? = null

    /**
     * Set only by setViewModel. Any builder or callback that runs before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WriteOffProductViewModel

    /**
     * Always appends exactly one hive-button row, even when neither condition holds and its button
     * list is empty. Manual weight entry without a barcode is offered only for kilogram products,
     * and cancel is offered only when the view model reports the current product as already in the
     * task.
     */
    private fun addInteractButtons(
        data: MutableList<WriteOffProductFragmentField>,
        actualProduct: WriteOffProductItem,
    ) {
        val interactButtons = mutableListOf<InteractBtn>()
        if (actualProduct.productInfo.unitCode == ProductUnitCode.KILOGRAM) {
            interactButtons.add(
                InteractBtn(
                    { viewModel.openProductWeightManualEditFragment() },
                    R.string.write_off_button_add_product_without_barcode,
                ),
            )
        }
        if (viewModel.hasCurrentProductInTask()) {
            interactButtons.add(
                InteractBtn(
                    { viewModel.deleteProduct() },
                    R.string.write_off_product_cancel,
                ),
            )
        }
        data.add(
            WriteOffProductFragmentField(
                WriteOffProductViewType.PRODUCT_RECORD_HIVE_BUTTON,
                interactButtons,
            ),
        )
    }

    /**
     * Picks the rule set from the task type. When the task LiveData is null, the
     * custom/fruit-and-vegetable rules are used. expiredFieldValue is used only by the
     * expiring-products rules.
     */
    private fun checkEnabledBottomButton(
        initialProductData: WriteOffProductData,
        actualProduct: WriteOffProductItem,
        expiredFieldValue: Int? = null,
    ) {
        if (viewModel.writeOffTask.value?.type == WriteOffTaskType.EXPIRING_PRODUCTS) {
            checkEnabledBottomButtonForExpiringProducts(actualProduct, expiredFieldValue)
        } else {
            checkEnabledBottomButtonForCustomAndFrov(initialProductData, actualProduct)
        }
    }

    /**
     * Starts from the view model's discrepancy flag, so the button can only ever be turned off
     * from there. The checks run in order, and a later one replaces the error text set by an
     * earlier one. For example, a specific-ingredient quantity of 0 first gets the coffee
     * zero-input text, and the final zero check at the bottom then replaces it with the weight or
     * piece zero text.
     */
    private fun checkEnabledBottomButtonForCustomAndFrov(
        initialProductData: WriteOffProductData,
        actualProduct: WriteOffProductItem,
    ) {
        var isEnabledButton = viewModel.hasDiscrepancyWithCompletedProduct()
        var errorTextWhileDisabledButton = R.string.write_off_error_fields

        val actualQuantityForAllParts = actualProduct.actualQuantityForAllParts

        if (actualProduct.productSetRelation == ProductSetRelation.SPECIFIC_INGREDIENT) {
            if (actualQuantityForAllParts <= 0) {
                isEnabledButton = false
                errorTextWhileDisabledButton = R.string.write_off_coffee_zero_input_error
            }

            // Caps specific ingredients by the stock from the initial data and by a limit of
            // 10000. With totalStocksQty 50, an entry of 60 disables the button and shows the
            // generic fields error.
            if (actualQuantityForAllParts > initialProductData.totalStocksQty ||
                actualQuantityForAllParts >= 10000
            ) {
                isEnabledButton = false
                errorTextWhileDisabledButton = R.string.write_off_error_fields
            }
        } else if (actualProduct.productSetRelation == ProductSetRelation.PRODUCT_SET &&
            (actualQuantityForAllParts <= 0 || actualQuantityForAllParts >= 10000)
        ) {
            // For product sets, a quantity outside 1..9999 disables the button with the coffee
            // snackbar text.
            isEnabledButton = false
            errorTextWhileDisabledButton = R.string.write_off_coffee_snackbar_error
        }

        // Hard upper bound for every product kind. It does not change the error text, so the text
        // from the earlier checks stays.
        if (actualQuantityForAllParts >= 1000000) isEnabledButton = false
        if (actualProduct.hasDeletingWeightChipInPart()) isEnabledButton = false
        // Each part is compared with its own stock, and a part with no stock value counts as 0. A
        // part holding 1 item with null stocksQuantity therefore disables the button.
        if (actualProduct.parts.any { it.productsQuantity > (it.stocksQuantity ?: 0) }) {
            isEnabledButton = false
        }

        // Last check, so a non-positive total always ends with the unit-specific zero message:
        // weight wording for kilograms, piece wording otherwise.
        if (actualQuantityForAllParts <= 0) {
            isEnabledButton = false
            errorTextWhileDisabledButton = if (actualProduct.productInfo.unitCode == ProductUnitCode.KILOGRAM) {
                R.string.write_off_error_zero_quantity_weight_product
            } else {
                R.string.write_off_error_zero_count_frov
            }
        }
        // Passes the summed quantity of all parts as the quantity shown on the button.
        setAcceptedButton(actualQuantityForAllParts, isEnabledButton, errorTextWhileDisabledButton)
    }

    /**
     * Expiring-products rules. Every part must have a filled date, and both the value passed in
     * and the sum over all parts must be above zero.
     */
    private fun checkEnabledBottomButtonForExpiringProducts(
        actualProduct: WriteOffProductItem,
        expiredFieldValue: Int? = null,
    ) {
        var isEnabledButton = viewModel.hasDiscrepancyWithCompletedProduct()
        var errorTextWhileDisabledButton = R.string.write_off_error_fields
        // Shadows the parameter. When no value was passed, as on observer-driven checks, the sum
        // over all parts is used instead.
        val expiredFieldValue = expiredFieldValue ?: actualProduct.actualQuantityForAllParts
        if (expiredFieldValue >= 1000000) isEnabledButton = false
        if (!actualProduct.haveFilledDateInAllParts()) isEnabledButton = false
        if (actualProduct.hasDeletingWeightChipInPart()) isEnabledButton = false
        if (expiredFieldValue <= 0 || actualProduct.actualQuantityForAllParts <= 0) {
            isEnabledButton = false
            errorTextWhileDisabledButton = if (actualProduct.productInfo.unitCode == ProductUnitCode.KILOGRAM) {
                R.string.write_off_error_zero_quantity_weight_product
            } else {
                R.string.write_off_error_zero_count_frov
            }
        }

        setAcceptedButton(expiredFieldValue, isEnabledButton, errorTextWhileDisabledButton)
    }

    /**
     * Row order is a header, then a date row followed by a quantity row for each part, then the
     * interact buttons. Two parts give 1 + 4 + 1 = 6 rows. The index captured by each callback is
     * the part position in actualProduct.parts at build time.
     */
    private fun createFragmentFields(
        initialProductData: WriteOffProductData,
        actualProduct: WriteOffProductItem,
    ): MutableList<WriteOffProductFragmentField> {
        val data: MutableList<WriteOffProductFragmentField> = ArrayList()
        data.add(
            WriteOffProductFragmentField(
                WriteOffProductViewType.PRODUCT_RECORD_HEADER,
                R.string.write_off_product_record_header,
            ),
        )
        actualProduct.parts.forEachIndexed { index, _ ->
            data.add(
                WriteOffProductFragmentField(
                    WriteOffProductViewType.PRODUCT_RECORD_PART_DATE,
                    ProductPartPayload(actualProduct, index, true),
                    null,
                    object : PartItemViewCallback {
                        override fun onPartDatePicked(prodDate: Date, beforeDate: Date, goToNext: Boolean) {}
                        override fun onUnlockAction() {}
                        override fun onDeleteItemClicked(position: Int) {}
                    },
                ),
            )

            data.add(
                WriteOffProductFragmentField(
                    WriteOffProductViewType.PRODUCT_RECORD_PART_QUANTITY,
                    ProductPartPayload(actualProduct, index, false),
                    null,
                    object : GoodsQuantityViewCallback {
                        // Writes the typed piece count into the part at this index, then checks
                        // the button again using the product as it now stands in the view model.
                        override fun onQuantityChanged(quantity: String?, rightQuantity: Int) {
                            // Null or empty input is not written to the view model. It is checked
                            // as a zero quantity, which disables the button.
                            if (quantity.isNullOrEmpty().not()) {
                                try {
                                    // toInt throws on non-numeric or out-of-range text. That
                                    // exception is caught and logged below, so the view model
                                    // keeps its previous value, while the error refresh after the
                                    // if still runs.
                                    val valueQty = quantity?.toInt() ?: rightQuantity

                                    viewModel.setQuantityInPiecePart(valueQty, index)

                                    // RecyclerView passes this payload string to onBindViewHolder,
                                    // so the holders get a partial bind instead of a full rebind.
                                    // This refresh runs before the check and again after it.
                                    fragmentAdapter.notifyItemRangeChanged(
                                        0,
                                        fragmentAdapter.itemCount,
                                        "PAYLOAD_UPDATE_ONLY_ERRORS",
                                    )

                                    // The captured actualProduct is the one from when the rows
                                    // were built, so the latest LiveData value is preferred. The
                                    // fallbacks apply only when the LiveData holds null.
                                    val actualProduct = viewModel.writeOffActualProductItem.value ?: actualProduct
                                    val actualQuantity = viewModel.writeOffActualProductItem.value?.actualQuantityForAllParts ?: valueQty
                                    checkEnabledBottomButton(
                                        initialProductData,
                                        actualProduct,
                                        actualQuantity,
                                    )
                                } catch (e: Exception) {
                                    Log.ec(e)
                                }
                            } else {
                                // Passing 0 sends the expiring-products branch straight into the
                                // zero-quantity error.
                                checkEnabledBottomButton(initialProductData, actualProduct, 0)
                            }
                            fragmentAdapter.notifyItemRangeChanged(
                                0,
                                fragmentAdapter.itemCount,
                                "PAYLOAD_UPDATE_ONLY_ERRORS",
                            )
                        }

                        // Selecting a weight part rebuilds every row. The rebuild uses the product
                        // captured when these rows were built, not the latest LiveData value.
                        override fun onSelectedPartWeight() {
                            viewModel.selectWeightPart(index)
                            fragmentAdapter.replace(createFragmentFields(initialProductData, actualProduct))
                        }

                        override fun onDeletedWeightItem(weight: BigDecimal) {
                            // Only updates the view model. Any new rows come from the observer
                            // when the product item LiveData changes.
                            viewModel.removeProductWeightItemFromPart(weight, index)
                        }
                    },
                ),
            )
        }

        addInteractButtons(data, actualProduct)

        return data
    }

    /**
     * Expiring-products tasks need a planned product. Without one, an empty list is returned and
     * the adapter is cleared.
     */
    private fun createFragmentFieldsDependOnTaskType(
        task: WriteOffTask,
        initialProductData: WriteOffProductData,
        actualProduct: WriteOffProductItem,
    ): MutableList<WriteOffProductFragmentField> {
        return if (task.type == WriteOffTaskType.EXPIRING_PRODUCTS) {
            val plannedProduct = viewModel.plannedProductItem ?: return mutableListOf()
            createFragmentFieldsForExpiredProduct(
                initialProductData,
                plannedProduct,
                actualProduct,
            )
        } else {
            createFragmentFields(initialProductData, actualProduct)
        }
    }

    /**
     * Each part gets three rows: the planned count, the date and the quantity. A single cancel
     * button is appended only when the planned product is in process, so this layout has no manual
     * weight entry.
     */
    private fun createFragmentFieldsForExpiredProduct(
        initialProductData: WriteOffProductData,
        plannedProduct: WriteOffProductItem,
        actualProduct: WriteOffProductItem,
    ): MutableList<WriteOffProductFragmentField> {
        val data: MutableList<WriteOffProductFragmentField> = ArrayList()
        data.add(
            WriteOffProductFragmentField(
                WriteOffProductViewType.PRODUCT_RECORD_HEADER,
                R.string.write_off_product_record_header,
            ),
        )
        actualProduct.parts.forEachIndexed { index, productPartItem ->
            data.add(
                WriteOffProductFragmentField(
                    WriteOffProductViewType.PRODUCT_EXPIRED_COUNT_FIELD,
                    plannedProduct.parts.find { it.samePartAs(productPartItem) }?.productsQuantity
                        ?: 0,
                ),
            )

            data.add(
                WriteOffProductFragmentField(
                    WriteOffProductViewType.PRODUCT_RECORD_PART_DATE,
                    ProductPartPayload(actualProduct, index, true),
                    null,
                    object : PartItemViewCallback {
                        override fun onPartDatePicked(prodDate: Date, beforeDate: Date, goToNext: Boolean) {}
                        override fun onUnlockAction() {}
                        override fun onDeleteItemClicked(position: Int) {}
                    },
                ),
            )

            data.add(
                WriteOffProductFragmentField(
                    WriteOffProductViewType.PRODUCT_RECORD_PART_QUANTITY,
                    ProductPartPayload(actualProduct, index, false),
                    null,
                    object : GoodsQuantityViewCallback {
                        override fun onDeletedWeightItem(weight: BigDecimal) {
                            viewModel.removeProductWeightItemFromPart(weight, index)
                        }

                        // Same input handling as in the non-expiring layout. The value passed to
                        // the check becomes the expired-field value that the expiring rules
                        // require to be positive.
                        override fun onQuantityChanged(quantity: String?, rightQuantity: Int) {
                            if (quantity.isNullOrEmpty().not()) {
                                try {
                                    val valueQty = quantity?.toInt() ?: rightQuantity

                                    viewModel.setQuantityInPiecePart(valueQty, index)

                                    fragmentAdapter.notifyItemRangeChanged(
                                        0,
                                        fragmentAdapter.itemCount,
                                        "PAYLOAD_UPDATE_ONLY_ERRORS",
                                    )

                                    val actualProduct = viewModel.writeOffActualProductItem.value ?: actualProduct
                                    val actualQuantity = viewModel.writeOffActualProductItem.value?.actualQuantityForAllParts ?: valueQty
                                    checkEnabledBottomButton(
                                        initialProductData,
                                        actualProduct,
                                        actualQuantity,
                                    )
                                } catch (e: Exception) {
                                    Log.ec(e)
                                }
                            } else {
                                checkEnabledBottomButton(initialProductData, actualProduct, 0)
                            }
                            fragmentAdapter.notifyItemRangeChanged(
                                0,
                                fragmentAdapter.itemCount,
                                "PAYLOAD_UPDATE_ONLY_ERRORS",
                            )
                        }

                        override fun onSelectedPartWeight() {
                        }
                    },
                ),
            )
        }
        val actualPlanned = plannedProduct
        // Looked up by product id, and it decides whether the cancel row is shown at all.
        val hasInProcessProductInTask = viewModel.hasPlannedProductInProcess(actualPlanned.productId)
        if (hasInProcessProductInTask) {
            data.add(
                WriteOffProductFragmentField(
                    WriteOffProductViewType.PRODUCT_RECORD_HIVE_BUTTON,
                    listOf(
                        InteractBtn(
                            { viewModel.deleteProduct() },
                            R.string.write_off_button_custom_product_cancel,
                        ),
                    ),

                ),
            )
        }

        return data
    }

    /**
     * Product-set layout: a coffee header, a quantity row and a repeat toggle. Both callbacks
     * update the view model and check the button again with the product captured at build time,
     * without an adapter refresh.
     */
    private fun createProductSetFragmentFields(
        actualProduct: WriteOffProductItem,
        initialProductData: WriteOffProductData,
    ): MutableList<WriteOffProductFragmentField> {
        val data: MutableList<WriteOffProductFragmentField> = ArrayList()
        data.add(
            WriteOffProductFragmentField(
                WriteOffProductViewType.PRODUCT_RECORD_HEADER,
                R.string.write_off_product_record_header_coffee,
            ),
        )

        // A missing non-part quantity is shown as 0.
        val nonPartQty = actualProduct.nonPartQuantity ?: 0

        data.add(
            WriteOffProductFragmentField(
                WriteOffProductViewType.PRODUCT_SET_QUANTITY,
                SpecificIngredientsQuantityPayload(
                    actualProduct,
                    nonPartQty,
                    initialProductData.totalStocksQty,
                ),
                fieldCallback = { it: Int ->
                    viewModel.setNonPartQuantityForProduct(it)
                    checkEnabledBottomButton(initialProductData, actualProduct)
                },
            ),
        )

        data.add(
            WriteOffProductFragmentField(
                WriteOffProductViewType.PRODUCT_RECORD_REPEAT_COFFEE,
                actualProduct.writeOffRepeatCoffee,
                fieldCallback = { value: Boolean ->
                    viewModel.setIsNeedToRepeat(value)
                    checkEnabledBottomButton(initialProductData, actualProduct)
                },
            ),
        )

        return data
    }

    /**
     * Specific-ingredient layout. One payload object is shared by every quantity row built here,
     * so a change from any row is seen by all of them on the next error refresh.
     */
    private fun createSpecificIngredientFragmentFields(
        actualProduct: WriteOffProductItem,
        initialProductData: WriteOffProductData,
    ): MutableList<WriteOffProductFragmentField> {
        val data: MutableList<WriteOffProductFragmentField> = ArrayList()
        data.add(
            WriteOffProductFragmentField(
                WriteOffProductViewType.PRODUCT_RECORD_HEADER,
                R.string.write_off_product_record_header_coffee,
            ),
        )

        // The payload's actual quantity starts at 0 on every rebuild, whatever the view model
        // already holds.
        val specificIngredientPayload = SpecificIngredientsQuantityPayload(
            actualProduct,
            0,
            initialProductData.totalStocksQty,
        )

        when (actualProduct.productInfo.unitCode) {
            ProductUnitCode.MILLILITER, ProductUnitCode.GRAM -> {
                // The written-off quantity is the sum of both inputs
                var packQuantity = 0
                // Both counters live in the closures of the two rows and go back to 0 whenever the
                // observer rebuilds the list. Entering 200 in the pack row and then 50 in the
                // machine row sends 250 to the view model.
                var coffeeMachineQuantity = 0
                data.add(
                    WriteOffProductFragmentField(
                        WriteOffProductViewType.PRODUCT_RECORD_PACK_QUANTITY,
                        specificIngredientPayload,
                        fieldCallback = { qty: Int ->
                            packQuantity = qty

                            updateAndValidateQty(
                                payload = specificIngredientPayload,
                                initialProductData = initialProductData,
                                actualProduct = actualProduct,
                                newQuantity = coffeeMachineQuantity + packQuantity,
                            )
                        },
                    ),
                )

                data.add(
                    WriteOffProductFragmentField(
                        WriteOffProductViewType.PRODUCT_RECORD_COFFEE_MACHINE_QUANTITY,
                        specificIngredientPayload,
                        fieldCallback = { qty: Int ->
                            coffeeMachineQuantity = qty

                            updateAndValidateQty(
                                payload = specificIngredientPayload,
                                initialProductData = initialProductData,
                                actualProduct = actualProduct,
                                newQuantity = coffeeMachineQuantity + packQuantity,
                            )
                        },
                    ),
                )
            }
            else -> {
                // Other units have a single field, and its value is the whole quantity to write
                // off.
                data.add(
                    WriteOffProductFragmentField(
                        WriteOffProductViewType.PRODUCT_QUANTITY_WITH_STOCKS,
                        specificIngredientPayload,
                        fieldCallback = { qty: Int ->
                            updateAndValidateQty(
                                payload = specificIngredientPayload,
                                initialProductData = initialProductData,
                                actualProduct = actualProduct,
                                newQuantity = qty,
                            )
                        },
                    ),
                )
            }
        }

        return data
    }
    /**
     * The payload is updated first, so the rows redrawn by the closing refresh already show the
     * new quantity. Validation uses the captured actualProduct, whose stock check relies on
     * initialProductData.totalStocksQty.
     */
    private fun updateAndValidateQty(
        payload: SpecificIngredientsQuantityPayload,
        initialProductData: WriteOffProductData,
        actualProduct: WriteOffProductItem,
        newQuantity: Int,
    ) {
        payload.actualQuantity = newQuantity
        viewModel.setNonPartQuantityForProduct(newQuantity)
        checkEnabledBottomButton(initialProductData, actualProduct)
        fragmentAdapter.notifyItemRangeChanged(0, fragmentAdapter.itemCount, "PAYLOAD_UPDATE_ONLY_ERRORS")
    }

    /**
     * The only place where rows are built from scratch. Every non-null product emission replaces
     * the adapter's whole list.
     */
    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.writeOffActualProductItem.observe(lifecycleOwner) { actualProduct ->

            if (actualProduct == null) {
                // Null emissions are ignored, so the previous rows and button state stay on
                // screen.
                return@observe
            }

            // The task and the initial data must both be present, otherwise the emission is
            // dropped without rebuilding.
            val task = viewModel.writeOffTask.value ?: return@observe
            val initialProductData = viewModel.writeOffInitialProductData.value ?: return@observe
            val fragmentFields =
                if (viewModel.isNotForSaleLabelEnabled) {
                    when (actualProduct.productSetRelation) {
                        ProductSetRelation.SPECIFIC_INGREDIENT -> {
                            createSpecificIngredientFragmentFields(actualProduct, initialProductData)
                        }
                        ProductSetRelation.PRODUCT_SET -> {
                            createProductSetFragmentFields(actualProduct, initialProductData)
                        }
                        else -> {
                            createFragmentFieldsDependOnTaskType(
                                task,
                                initialProductData,
                                actualProduct,
                            )
                        }
                    }
                } else {
                    createFragmentFieldsDependOnTaskType(
                        task,
                        initialProductData,
                        actualProduct,
                    )
                }

            // Rows are replaced before the check, so the button state always matches the rows that
            // were just shown.
            fragmentAdapter.replace(fragmentFields)
            checkEnabledBottomButton(initialProductData, actualProduct)
        }
    }

    /**
     * CUSTOM tasks use the parts button, while fruit-and-vegetable and expiring-products tasks use
     * the accepted-on-parts button. Any other type, or a missing task, sends no state, so the last
     * state stays in the view model.
     */
    private fun setAcceptedButton(qty: Int, isEnabled: Boolean, disableErrorText: Int?) {
        val task = viewModel.writeOffTask.value ?: return
        val state = when (task.type) {
            WriteOffTaskType.CUSTOM ->
                WriteOffProductButtonState(ButtonName.PARTS_BUTTON, isEnabled, disableErrorText, qty)
            WriteOffTaskType.FRUITS_AND_VEGETABLES ->
                WriteOffProductButtonState(ButtonName.ACCEPTED_ON_PARTS_BUTTON, isEnabled, disableErrorText, qty)
            WriteOffTaskType.EXPIRING_PRODUCTS ->
                WriteOffProductButtonState(ButtonName.ACCEPTED_ON_PARTS_BUTTON, isEnabled, disableErrorText, qty)
            else -> return
        }
        viewModel.setBottomButtonState(state)
    }

    /**
     * Replaces any earlier reference with a fresh weak one.
     */
    fun linkView(
        view: WriteOffProductRecordFragmentView,
    ) {
        fragmentView = WeakReference(view)
    }

    /**
     * Must run before anything that touches the view model. Each call registers one more observer
     * on the given lifecycle owner.
     */
    fun setViewModel(viewModel: WriteOffProductViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    fun unlinkView() {
        // Clears the referent but keeps the WeakReference object, and linkView replaces it on the
        // next link.
        fragmentView?.clear()
    }
}
