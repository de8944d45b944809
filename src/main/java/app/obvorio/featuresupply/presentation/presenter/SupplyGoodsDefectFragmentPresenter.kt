/*
 * Drives the screen where one product of a supply task is marked as defective. It watches the task
 * and the in-progress defect form in SupplyTaskViewModel and turns them into rows for
 * SupplyGoodsDefectAdapter. observeTask must run first, because it sets the lateinit viewModel
 * that the other methods and every row callback use, and linkView must set the view before a
 * matching task emission arrives. Each task emission looks up the product, refreshes image and
 * toolbar, and re-registers a single form observer. Each form emission rebuilds the rows and the
 * commit button state, and input from the rows flows back through callbacks into view-model calls.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.AvailableDefectReason
import app.obvorio.featuresupply.domain.model.GoodsWeightRecordFragmentResultState
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsDefectAdapter
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyGoodsDefectFragmentView
import app.obvorio.featuresupply.presentation.toBigDecimal
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel

import java.lang.ref.WeakReference
import java.math.BigDecimal

import javax.inject.Inject

/**
 * The view is held through a WeakReference, so every view call goes through view.get() and is
 * skipped when it returns null, as it does after unlinkView.
 */
class SupplyGoodsDefectFragmentPresenter @Inject constructor(
    val fragmentAdapter: SupplyGoodsDefectAdapter
) {

    lateinit var viewModel: SupplyTaskViewModel
    lateinit var view: WeakReference<SupplyGoodsDefectFragmentView>

    /**
     * Record found on the latest task emission; null before the first one or when the task has no
     * product with the observed id, and read by onClickCommitDefectButton.
     */
    private var productRecord: ProductRecord? = null

    /**
     * The one form observer currently registered, kept so the next task emission can remove it
     * before adding its replacement.
     */
    private var defectFormObserver: Observer<SupplyTaskDefectsForm>? = null

    fun observeTask(
        supplyViewModel: SupplyTaskViewModel,
        productId: String,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = supplyViewModel
        // Marks the product whose defect screen is open; onClearGoodsDefectOpenedState clears this
        // mark again.
        viewModel.defectProductFragmentOpened.apply {
            setProduct(productId)
        }
        supplyViewModel.supplyTask.observe(lifecycleOwner) { supplyTask ->
            productRecord = foundProductInTask(supplyTask, productId)
            productRecord?.let { pr ->
                view.get()?.apply {
                    displayGoodsImage(pr.productInfo.photo)
                    // The toolbar text is only replaced when the product has a name; otherwise the
                    // previous text stays.
                    pr.productInfo.name?.let { toolbarTxt ->
                        setToolbarText(toolbarTxt)
                    }
                }
                // Without this removal each task emission would add one more observer, and every
                // form change would rebuild the rows once per observer.
                defectFormObserver?.let { supplyViewModel.defectFormInProgress.removeObserver(it) }
                val formObserver = Observer<SupplyTaskDefectsForm> { defectsForm ->
                    view.get()?.let { _view ->
                        val productHasDefects = pr.defect != null
                        val getStoredQuantityForm =
                            defectsForm.getDefectQuantity(pr.productInfo.productId)
                        // The commit button needs both a defect on the record and a positive
                        // quantity in the form, e.g. a defect with form quantity 0 gives a
                        // disabled button, and with 2.5 an enabled one.
                        val quantityNotEqualsZero = if (productHasDefects) {
                            getStoredQuantityForm > BigDecimal.ZERO
                        } else false
                        if (quantityNotEqualsZero) {
                            _view.setCommitDefectButton(true)
                        } else {
                            _view.setCommitDefectButton(false)
                        }
                    }
                    // The rows are rebuilt on every form emission, so the adapter follows the
                    // latest form and the record from the latest task emission.
                    fragmentAdapter.replace(
                        createSupplyFragmentFields(defectsForm, pr)
                    )
                }
                defectFormObserver = formObserver
                supplyViewModel.defectFormInProgress.observe(lifecycleOwner, formObserver)
            }
        }
    }

    private fun createHiveInteractButtons(
        fragmentList: ArrayList<ProductDefectFragmentField>,
        defectsForm: SupplyTaskDefectsForm,
        productRecord: ProductRecord
    ) {
        // Holds at most two buttons: remove-from-defects and add-without-barcode.
        val buttons = ArrayList<HiveInteractButtonView.InteractBtn>(2)

        val productHasDefects = productRecord.defect != null
        // Unlike the commit button check, this reads the quantity already stored on the record,
        // not the one in the form being edited.
        val storedQuantityIsGreaterZero =
            productRecord.withDefectedQuantity > BigDecimal.ZERO
        if (productHasDefects && storedQuantityIsGreaterZero) {
            buttons.add(
                HiveInteractButtonView.InteractBtn(
                    { viewModel.onClickSupplyDefectRemove(productRecord) },
                    R.string.supply_button_remove_from_defects
                )
            )
        }

        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            buttons.add(
                HiveInteractButtonView.InteractBtn(
                    {
                        // Passes ADD_TO_DEFECT, the state on which
                        // SupplyGoodsRecordWeightFragmentPresenter.addWeightProduct routes the
                        // weight into the defect form instead of the product record.
                        viewModel.onClickAddProductWithoutBarcode(
                            productRecord,
                            GoodsWeightRecordFragmentResultState.ADD_TO_DEFECT
                        )
                    },
                    R.string.supply_button_goods_add_product_without_barcode
                )
            )
        }

        // The button row is added even when the list is empty, e.g. a non-weighted product with no
        // stored defect gets a row without buttons.
        fragmentList.add(
            ProductDefectFragmentField(
                type = ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_REMOVE_BTN,
                data = buttons
            )
        )
    }

    /**
     * Builds rows in a fixed order: title, ordered quantity, reason box, buttons, hint. KILOGRAM
     * products get the calibration variant of the reason box, all other units the plain input
     * variant.
     */
    private fun createSupplyFragmentFields(
        defectsForm: SupplyTaskDefectsForm,
        productRecord: ProductRecord
    ): List<ProductDefectFragmentField> {
        val fragmentList = arrayListOf(
            ProductDefectFragmentField(
                type = ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_TITLE,
                data = productRecord.productInfo
            ),
            ProductDefectFragmentField(
                type = ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_QUANTITY_ORDERED,
                data = productRecord
            )
        )

        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            fragmentList.add(
                ProductDefectFragmentField(
                    type = ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_CALIBRATION,
                    data = productRecord,
                    defectsForm = defectsForm,
                    callback = object : ProductDefectFragmentField.DefectValueCallback {
                        // A cleared selection (null) sends nothing, so the view model keeps the
                        // last reason.
                        override fun onDefectReasonChanged(reason: AvailableDefectReason?) {
                            reason?.let {
                                viewModel.onChangeDefectReason(it, productRecord)
                            }
                        }

                        // The productRecord parameter shadows the outer one, so the record handed
                        // over by the row is the one updated.
                        override fun onQuantityChanged(text: String?, productRecord: ProductRecord) {
                            text?.let { _text ->
                                if (_text.isNotEmpty()) {
                                    // Empty text, text for which toBigDecimal returns null, and
                                    // values of zero or below are ignored, e.g. "0" or "-1" sends
                                    // nothing while "1.5" is forwarded.
                                    _text.toBigDecimal()?.let { quantity ->
                                        if (quantity > BigDecimal.ZERO) {
                                            viewModel.onChangeDefectQuantity(quantity, productRecord)
                                        }
                                    }
                                }
                            }
                        }

                        // Forwards the weight list from the row so the view model can update the
                        // defect form for this record.
                        override fun onDeleteWeightItem(weight: List<BigDecimal>) {
                            viewModel.onUpdateWeightDefectForm(productRecord, weight)
                        }

                        // Lets the row override the commit button state and label set by the form
                        // observer.
                        override fun onVisibilityBottomBtn(value: Boolean, label: String?) {
                            view.get()?.let { _view ->
                                _view.setCommitDefectButton(value, label)
                            }
                        }

                    }
                )
            )
        } else {
            fragmentList.add(
                ProductDefectFragmentField(
                    type = ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_INPUT,
                    data = productRecord,
                    defectsForm = defectsForm,
                    callback = object : ProductDefectFragmentField.DefectValueCallback {
                        override fun onDefectReasonChanged(reason: AvailableDefectReason?) {
                            reason?.let {
                                viewModel.onChangeDefectReason(it, productRecord)
                            }
                        }

                        override fun onQuantityChanged(text: String?, productRecord: ProductRecord) {
                            text?.let { _text ->
                                if (_text.isNotEmpty()) {
                                    _text.toBigDecimal()?.let { quantity ->
                                        if (quantity > BigDecimal.ZERO) {
                                            viewModel.onChangeDefectQuantity(quantity, productRecord)
                                        }
                                    }
                                }
                            }
                        }

                        override fun onDeleteWeightItem(weight: List<BigDecimal>) {
                            // do nothing
                        }

                        override fun onVisibilityBottomBtn(value: Boolean, label: String?) {
                            view.get()?.let { _view ->
                                _view.setCommitDefectButton(value, label)
                            }
                        }

                    }
                )
            )
        }
        createHiveInteractButtons(
            fragmentList, defectsForm, productRecord
        )
        fragmentList.add(
            ProductDefectFragmentField(
                type = ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_HINT,
                data = null
            )
        )
        return fragmentList
    }

    private fun foundProductInTask(
        supplyTask: SupplyTask,
        productId: String
    ): ProductRecord? {
        // The first record with a matching id is used; null when none matches.
        return supplyTask.products.firstOrNull { pr ->
            pr.productInfo.productId == productId
        }
    }

    fun onClickCommitDefectButton(enabled: Boolean) {
        // The product id is null when no matching record has been found yet; it is passed on as
        // is.
        viewModel.onClickCommitSupplyProductDefect(
            enabled, productRecord?.productInfo?.productId
        )
    }

    fun linkView(link: SupplyGoodsDefectFragmentView) {
        this.view = WeakReference(link)
    }

    /**
     * view is lateinit, so calling this before linkView throws
     * UninitializedPropertyAccessException.
     */
    fun unlinkView() {
        view.clear()
    }

    /**
     * Needs observeTask to have run, because viewModel is lateinit.
     */
    fun onClearGoodsDefectOpenedState() {
        viewModel.defectProductFragmentOpened.clear()
    }

}
