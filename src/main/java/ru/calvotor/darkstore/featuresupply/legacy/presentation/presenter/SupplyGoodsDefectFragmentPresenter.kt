/*
 * Builds the list of screen rows for one product's defect entry in a supply task and passes the
 * user's edits on to the SupplyTaskViewModel. observeTask subscribes to the task; each task
 * emission finds the product's record, sets the toolbar and image, and then subscribes again to
 * the defect form in progress. Each form emission sets the commit button and replaces the adapter
 * contents with freshly built rows whose callbacks call the view model. linkView must run before
 * any emission reaches the observers, and observeTask must run before the commit or clear methods,
 * because both fields they use are lateinit.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import java.math.BigDecimal
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.GoodsWeightRecordFragmentResultState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toBigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsDefectAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyGoodsDefectFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

/**
 * Gets the complete row list again on every defect form emission, not partial updates.
 */
class SupplyGoodsDefectFragmentPresenter(
    val fragmentAdapter: SupplyGoodsDefectAdapter,
) {
    /**
     * Assigned only in observeTask, so onClearGoodsDefectOpenedState or onClickCommitDefectButton
     * called earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SupplyTaskViewModel
    /**
     * Holds the record found by the latest task emission. It stays null until a task contains the
     * product or fallback product info is given.
     */
    private var productRecord: ProductRecord? = null
    /**
     * Kept so the next task emission can detach the previous form observer before attaching a new
     * one.
     */
    private var defectFormObserver: Observer<SupplyTaskDefectsForm>? = null

    /**
     * Held weakly so the presenter does not keep the fragment alive. Each use goes through get()
     * and is skipped once the referent is gone.
     */
    lateinit var view: WeakReference<SupplyGoodsDefectFragmentView>

    /**
     * Rows come in a fixed order: title, ordered quantity, reason editor, action buttons, hint. A
     * kilogram product with a defect and a defected quantity of 2 gives five rows, and its button
     * row holds two buttons.
     */
    private fun createSupplyFragmentFields(
        defectsForm: SupplyTaskDefectsForm,
        productRecord: ProductRecord
    ): List<ProductDefectFragmentField> {
        val supplyDefectFields = ArrayList<ProductDefectFragmentField>()

        supplyDefectFields += ProductDefectFragmentField(
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_TITLE,
            productRecord.productInfo // доработать
        )
        supplyDefectFields += ProductDefectFragmentField(
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_QUANTITY_ORDERED,
            productRecord
        )

        // Weighed goods get the calibration variant, whose callback also forwards deletion of
        // weight entries. Other goods get a plain quantity input.
        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            supplyDefectFields += ProductDefectFragmentField(
                ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_CALIBRATION,
                productRecord,
                defectsForm,
                object : ProductDefectFragmentField.DefectValueCallback {
                    override fun onDefectReasonChanged(defectReason: AvailableDefectReason) {
                        defectReason?.also {
                            viewModel.onChangeDefectReason(defectReason, productRecord)
                        }
                    }

                    override fun onDeleteWeightItem(
                        items: List<BigDecimal>,
                    ) {
                        // The view model receives the list of weights that remain after the
                        // deletion.
                        viewModel.onUpdateWeightDefectForm(productRecord, items)
                    }

                    // This uses the record passed in by the row, which shadows the one captured by
                    // the builder. Empty input, a null parse result, or a value of zero or less
                    // such as "0" never reaches the view model.
                    override fun onQuantityChanged(quantityStr: String, productRecord: ProductRecord) {
                        if (!quantityStr.isNullOrEmpty()) {
                            val bigDecimalQuantity = quantityStr.toBigDecimal()
                            if (bigDecimalQuantity != null && bigDecimalQuantity > BigDecimal.ZERO) {
                                viewModel.onChangeDefectQuantity(
                                    bigDecimalQuantity,
                                    productRecord
                                )
                            }
                        }
                    }

                    // Lets the row override the visibility and label of the commit button that the
                    // form observer set.
                    override fun onVisibilityBottomBtn(visible: Boolean, text: String?) {
                        view.get()?.setCommitDefectButton(visible, text)
                    }
                }
            )
        } else {
            supplyDefectFields += ProductDefectFragmentField(
                ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_INPUT,
                productRecord,
                defectsForm,
                object : ProductDefectFragmentField.DefectValueCallback {
                    override fun onDefectReasonChanged(defectReason: AvailableDefectReason) {
                        defectReason?.also {
                            viewModel.onChangeDefectReason(defectReason, productRecord)
                        }
                    }

                    override fun onQuantityChanged(quantityStr: String, productRecord: ProductRecord) {
                        if (!quantityStr.isNullOrEmpty()) {
                            val bigDecimalQuantity = quantityStr.toBigDecimal()
                            if (bigDecimalQuantity != null && bigDecimalQuantity > BigDecimal.ZERO) {
                                viewModel.onChangeDefectQuantity(
                                    bigDecimalQuantity,
                                    productRecord
                                )
                            }
                        }
                    }

                    // For goods not sold by weight there are no weight entries, so deletion does
                    // nothing here.
                    override fun onDeleteWeightItem(
                        items: List<BigDecimal>,
                    ) {
                    }

                    override fun onVisibilityBottomBtn(visible: Boolean, text: String?) {
                        view.get()?.setCommitDefectButton(visible, text)
                    }
                }
            )
        }

        // Adding the buttons row here keeps it between the reason editor and the hint.
        createHiveInteractButtons(supplyDefectFields, productRecord)

        supplyDefectFields += ProductDefectFragmentField(
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_HINT,
            null
        )

        return supplyDefectFields
    }

    /**
     * The buttons row is added even when no button qualifies. In that case it carries an empty
     * list.
     */
    private fun createHiveInteractButtons(
        fields: ArrayList<ProductDefectFragmentField>,
        productRecord: ProductRecord,
    ) {
        val interactBtns = mutableListOf<HiveInteractButtonView.InteractBtn>()

        // Removing from defects is offered only when a defect is set and the defected quantity is
        // strictly positive.
        if (productRecord.defect != null && productRecord.withDefectedQuantity > BigDecimal.ZERO) {
            interactBtns.add(
                HiveInteractButtonView.InteractBtn(
                    { viewModel.onClickSupplyDefectRemove(productRecord) },
                    ru.calvotor.darkstore.feature_supply.R.string.supply_button_remove_from_defects
                )
            )
        }

        // Adding a product without a barcode is offered only for weighed goods, and it opens the
        // weight entry in ADD_TO_DEFECT mode.
        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            interactBtns.add(
                HiveInteractButtonView.InteractBtn(
                    {
                        viewModel.onClickAddProductWithoutBarcode(
                            productRecord,
                            GoodsWeightRecordFragmentResultState.ADD_TO_DEFECT
                        )
                    },
                    ru.calvotor.darkstore.feature_supply.R.string.supply_button_goods_add_product_without_barcode
                )
            )
        }

        fields += ProductDefectFragmentField(
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_REMOVE_BTN,
            interactBtns
        )
    }

    fun observeTask(
        supplyViewModel: SupplyTaskViewModel,
        productId: String,
        lifecycleOwner: LifecycleOwner,
        productInfo: ProductInfo? = null
    ) {
        viewModel = supplyViewModel
        // Marks this product's defect screen as open, and onClearGoodsDefectOpenedState clears it
        // again.
        supplyViewModel.defectProductFragmentOpened.setProduct(productId)

        supplyViewModel.supplyTask
            .observe(lifecycleOwner) { task ->
                productRecord = task.products.firstOrNull {
                    it.productInfo.productId == productId
                }

                // Product is not in the task yet: build a record from the scanned product info
                if (productRecord == null) {
                    // Without a match and without fallback info, the field keeps the null it was
                    // just given, and the emission is ignored.
                    if (productInfo != null) {
                        productRecord = productInfo.toProductRecord()
                    }
                }

                // A local copy gives the nested lambdas a fixed non-null record, even if a later
                // emission replaces the field.
                val productRecord = productRecord
                productRecord ?: return@observe
                view.get()?.run {
                    displayGoodsImage(productRecord.productInfo.photo)
                    productRecord.productInfo.name?.also {
                        setToolbarText(it)
                    }
                }

                // Every defect form emission rebuilds the whole row list and replaces the adapter
                // contents. The observer of an earlier task emission is removed first.
                defectFormObserver?.let { supplyViewModel.defectFormInProgress.removeObserver(it) }
                supplyViewModel.defectFormInProgress
                    .observe(lifecycleOwner, Observer<SupplyTaskDefectsForm> { defectForm ->
                        val view = view.get()
                        if (view != null) {
                            // The commit button shows only when a defect is chosen and the form
                            // holds a positive quantity for this product id. A quantity of zero
                            // hides it.
                            if (productRecord.defect != null &&
                                defectForm.getDefectQuantity(productRecord.productInfo.productId) >
                                BigDecimal.ZERO
                            ) {
                                view.setCommitDefectButton(true)
                            } else {
                                view.setCommitDefectButton(false)
                            }
                        }

                        // The rows are built from this emission's form and the record captured for
                        // this task emission.
                        fragmentAdapter.replace(
                            createSupplyFragmentFields(
                                defectForm,
                                productRecord
                            )
                        )
                    }.also { defectFormObserver = it })
            }
    }

    fun onClearGoodsDefectOpenedState() {
        viewModel.defectProductFragmentOpened.clear()
    }

    /**
     * When no record has been resolved, productId is null and the view model receives null.
     */
    fun onClickCommitDefectButton(
        isAddNewDefect: Boolean,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) {
        val productId = productRecord?.productInfo?.productId
        viewModel.onClickCommitSupplyProductDefect(isAddNewDefect, productInteractionSource, productId)
    }

    fun linkView(link: SupplyGoodsDefectFragmentView) {
        this.view = WeakReference(link)
    }

    /**
     * This clears the weak reference but leaves the field set, so later get() calls return null
     * and the view updates are skipped.
     */
    fun unlinkView() {
        view.clear()
    }
}
