/*
 * Shows one oversize record of a supply task and its accept and cancel actions. observeTask keeps
 * the view model and subscribes to progress visibility and to the supply task. On each task
 * emission it finds the oversize entry whose productId string matches, pushes the photo and button
 * state to the weakly held view, and rebuilds the adapter rows. linkView must run before those
 * observers fire, because view is lateinit.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.GoodsRecordFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductRecordFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyOversizeFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

class SupplyOversizeFragmentPresenter(val fragmentAdapter: GoodsRecordFragmentAdapter) {
    /**
     * Set only in observeTask; the cancel button lambda built in createFragmentField reads it when
     * clicked.
     */
    lateinit var viewModel: SupplyTaskViewModel
    /**
     * Holds the record from the latest task emission; it becomes null again when no entry matches,
     * and then onAcceptedClicked does nothing.
     */
    private var oversize: SupplyOversize? = null

    /**
     * Reading this before linkView throws UninitializedPropertyAccessException. get() returns null
     * once the fragment is collected or unlinkView has run, so every view call goes through a null
     * check.
     */
    lateinit var view: WeakReference<SupplyOversizeFragmentView>

    /**
     * Rows keep a fixed order: title, ordered quantity, quantity input, an optional cancel button,
     * then the hint. An accepted record gives 5 rows, any other record gives 4.
     */
    private fun createFragmentField(oversize: SupplyOversize): List<ProductRecordFragmentField> {
        val fragmentFields = mutableListOf<ProductRecordFragmentField>().apply {
            add(
                ProductRecordFragmentField(
                    ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_TITLE,
                    oversize
                )
            )
            add(
                ProductRecordFragmentField(
                    ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED,
                    oversize
                )
            )
            add(
                ProductRecordFragmentField(
                    ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_INPUT,
                    oversize
                )
            )
            if (oversize.isAccepted) {
                add(
                    ProductRecordFragmentField(
                        ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_BUTTON_CANCEL,
                        listOf(
                            HiveInteractButtonView.InteractBtn(
                                {
                                    // The view model receives the product id as a string, matching
                                    // the string form used for lookup in observeTask.
                                    viewModel.onPostSupplyCancelRecord(oversize.productId.toString())
                                },
                                R.string.supply_button_cancel_supply
                            )
                        )
                    )
                )
            }
            add(
                ProductRecordFragmentField(
                    ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT,
                    null
                )
            )
        }
        return fragmentFields
    }

    fun observeTask(
        supplyViewModel: SupplyTaskViewModel,
        productId: String,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = supplyViewModel
        viewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            if (visible) {
                view.get()?.showProgress()
            } else {
                view.get()?.hideProgress()
            }
        }
        viewModel.supplyTask.observe(lifecycleOwner) { task ->
            oversize = task.oversize.find { it.productId.toString() == productId }
            oversize?.let {
                val fragmentView = view.get()
                if (fragmentView != null) {
                    fragmentView.displayGoodsImage(it.photo)
                    // Both branches pass the record quantity in PIECE units. An accepted record
                    // gets the completed button with false as the last argument, and any other
                    // record gets the accept button with true.
                    if (it.isAccepted) {
                        fragmentView.setCompletedButton(
                            it.quantity,
                            QuantityUnit.PIECE,
                            false
                        )
                    } else {
                        fragmentView.setAcceptedButton(
                            it.quantity,
                            QuantityUnit.PIECE,
                            true
                        )
                    }
                }
                // The rows are rebuilt even when the view is gone, so the adapter stays in step
                // with the latest task.
                val fields = createFragmentField(it)
                fragmentAdapter.replace(fields)
            }
        }
    }

    fun onAcceptedClicked() {
        oversize?.also { viewModel.onAcceptOversizeRecordClicked(it) }
    }

    /**
     * A new WeakReference replaces any earlier one, so only the most recently linked view receives
     * updates.
     */
    fun linkView(fragmentView: SupplyOversizeFragmentView) {
        this.view = WeakReference(fragmentView)
    }

    /**
     * Clearing, instead of reassigning, keeps the property initialised, so later observer calls
     * find null and skip the view. Calling this before linkView throws.
     */
    fun unlinkView() {
        this.view.clear()
    }
}
