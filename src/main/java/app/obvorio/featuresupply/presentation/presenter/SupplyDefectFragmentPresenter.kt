/*
 * Turns the view model's defects form into the rows shown by an injected adapter on the defect
 * screen. observeTask stores the view model and subscribes to supplyTask, whose
 * fromDistributionCenter flag is copied to the adapter, and to defectsForm, whose every emission
 * rebuilds and replaces all rows. linkView must be called before a form arrives, because building
 * rows reads the lateinit view to set the empty-list state, and reading it uninitialised throws.
 * Tapping a defect item row passes its product to the view model to open the product defect
 * screen.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyDefectFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel

import java.lang.ref.WeakReference
import java.math.BigDecimal

import javax.inject.Inject

class SupplyDefectFragmentPresenter @Inject constructor(
    val fragmentAdapter: SupplyTaskFragmentAdapter,
    val imageLoader: ImageLoader
) {
    init {
        Log.d("init presenter")
    }

    interface DefectProductWeightCallback {
        fun onItemClick(adapterPosition: Int?, productRecord: ProductRecord?)
    }

    /**
     * Held weakly so the presenter does not keep the fragment alive; unlinkView clears the
     * reference but leaves it initialised, so later reads give null instead of throwing.
     */
    lateinit var view: WeakReference<SupplyDefectFragmentView>
    lateinit var viewModel: SupplyTaskViewModel

    private fun createSupplyFragmentFields(defectsForm: SupplyTaskDefectsForm): List<SupplyFragmentField> {
        val fields: ArrayList<SupplyFragmentField> = ArrayList()

        // products with neither ordered nor defected quantity are hidden
        val products = defectsForm.products
            .filter {
                // compareTo is used rather than equals because BigDecimal equals also compares
                // scale, so 0.00 would not equal ZERO and a zero-quantity product would stay
                // visible.
                it.orderedQuantity.compareTo(BigDecimal.ZERO) != 0
                        || it.withDefectedQuantity.compareTo(BigDecimal.ZERO) != 0
            }.toList()

        // Passes true only when rows remain; for example, if both products have ordered 0 and
        // defected 0, both are filtered out, false is passed and the header uses
        // supply_fragment_defect_header_from_dc.
        view.get()?.setEmptyListView(products.isNotEmpty())

        fields.add(
            SupplyFragmentField(
                viewType = SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER,
                if (products.isEmpty())
                    R.string.supply_fragment_defect_header_from_dc
                else R.string.supply_fragment_defect_header
            )
        )
        // Each kept product gets its own row and callback; the adapter position argument of the
        // callback is ignored.
        products.forEach { product ->
            fields.add(
                SupplyFragmentField(
                    viewType = SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_ITEM,
                    product,
                    callBack = object : DefectProductWeightCallback {
                        override fun onItemClick(
                            adapterPosition: Int?,
                            productRecord: ProductRecord?
                        ) {
                            startSupplyGoodsDefectFragment(productRecord)
                        }
                    }
                )
            )
        }
        // The hint row is added only below a non-empty product list.
        if (products.isNotEmpty()) {
            fields.add(
                SupplyFragmentField(
                    viewType = SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_NOTICE,
                    R.string.supply_defects_products_hint
                )
            )
        }
        return fields
    }

    private fun startSupplyGoodsDefectFragment(productRecord: ProductRecord?) {
        // A null product record from the row is ignored, so nothing opens.
        productRecord?.let {
            viewModel.onOpenSupplyProductDefect(it)
        }
    }

    fun linkView(fragmentView: SupplyDefectFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    fun observeTask(supplyViewModel: SupplyTaskViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = supplyViewModel
        supplyViewModel.supplyTask.observe(lifecycleOwner) { supplyTask ->
            fragmentAdapter.fromDistributionCenter = supplyTask.fromDistributionCenter
        }
        supplyViewModel.defectsForm.observe(lifecycleOwner) { defectsForm ->
            fragmentAdapter.replace(createSupplyFragmentFields(defectsForm))
        }
    }
}
