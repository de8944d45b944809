/*
 * Builds the rows of the defect list screen from the view model's defects form and hands them to
 * the adapter. observeTask must run first, because it sets the lateinit viewModel that row
 * building and the click callbacks read. linkView must also run before the first form arrives,
 * because row building calls view.get() on the lateinit view. The task subscription only passes
 * fromDistributionCenter to the adapter. Each form emission rebuilds the whole list: a header, one
 * row per product with a nonzero ordered or defected quantity, and then a search button and a hint
 * when at least one product qualifies.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDefectFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

class SupplyDefectFragmentPresenter(
    val fragmentAdapter: SupplyTaskFragmentAdapter,
    val imageLoader: ImageLoader
) {

    /**
     * The weak reference does not keep the fragment alive. After unlinkView clears it, view.get()
     * returns null and calls on the view are skipped.
     */
    lateinit var view: WeakReference<SupplyDefectFragmentView>
    lateinit var viewModel: SupplyTaskViewModel

    init {
        Log.d("init presenter")
    }

    fun observeTask(supplyViewModel: SupplyTaskViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = supplyViewModel
        supplyViewModel.supplyTask.observe(lifecycleOwner) { task: SupplyTask ->
            fragmentAdapter.fromDistributionCenter = task.fromDistributionCenter
        }
        // Every emitted form rebuilds the complete row list and passes it to
        // fragmentAdapter.replace.
        supplyViewModel.defectsForm.observe(lifecycleOwner) {
            fragmentAdapter.replace(createSupplyFragmentFields(it))
        }
    }

    fun linkView(fragmentView: SupplyDefectFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * This throws if linkView was never called, because view is lateinit.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    private fun createSupplyFragmentFields(supplyTaskDefects: SupplyTaskDefectsForm): List<SupplyFragmentField> {
        val supplyTaskFragmentWrapper = mutableListOf<SupplyFragmentField>()
        val defectsFormItems = mutableListOf<ProductRecord>().apply {
            for (record in supplyTaskDefects.products) {
                // compareTo is used because BigDecimal.equals also compares scale. For example,
                // ordered 0.00 with defected 0 is dropped, while ordered 0 with defected 1 is
                // kept.
                if (record.orderedQuantity.compareTo(BigDecimal.ZERO) != 0 ||
                    record.withDefectedQuantity.compareTo(BigDecimal.ZERO) != 0
                ) {
                    add(record)
                }
            }
        }
        // Receives true when at least one product qualifies and false when none does.
        view.get()?.setEmptyListView(defectsFormItems.isNotEmpty())
        supplyTaskFragmentWrapper.add(
            SupplyFragmentField(
                SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER,
                if (defectsFormItems.isEmpty()) {
                    R.string.supply_fragment_defect_header_from_dc
                } else {
                    R.string.supply_fragment_defect_header
                }
            )
        )
        // supplyInfo is re-read from the current task value for each row. If no task has arrived
        // yet it is null, none of the type checks match, and the tag then depends only on the flag
        // and isForSale.
        defectsFormItems.forEach { productRecord ->
            val supplyInfo: SupplyInfo? = viewModel.supplyTask.value?.supplyInfo
            // The "not for sale" tag is not shown for package supplies
            val isVisibleForSaleTag = viewModel.isNotForSaleLabelEnabled
                && supplyInfo?.supplyType != SupplyType.PACKAGE_FROM_WAREHOUSE
                && supplyInfo?.type != SupplyTaskType.PACKAGES
                && supplyInfo?.type != SupplyTaskType.PACKAGES_REFUND
                && productRecord.isForSale == false

            // The payload is a Pair of the record and its tag visibility. The callback is the
            // fourth argument, and the third is left null.
            supplyTaskFragmentWrapper.add(
                SupplyFragmentField(
                    SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_ITEM,
                    productRecord to isVisibleForSaleTag,
                    null,
                    object : DefectProductWeightCallback {
                        // adapterPosition is ignored. Only the record passed back by the adapter
                        // is used.
                        override fun onItemClick(adapterPosition: Int?, productRecord: ProductRecord?) {
                            startSupplyGoodsDefectFragment(productRecord)
                        }
                    }
                )
            )
        }

        // The search button and the hint are added only after at least one product row, so an
        // empty form yields just the header.
        if (defectsFormItems.isNotEmpty()) {
            supplyTaskFragmentWrapper.add(
                SupplyFragmentField(
                    SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { viewModel.openProductSearch(ProductSearchFragment.SourceContext.SOURCE_DEFECT) },
                            R.string.product_search_button_text
                        )
                    )
                )
            )
            supplyTaskFragmentWrapper.add(
                SupplyFragmentField(
                    SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_NOTICE,
                    R.string.supply_defects_products_hint
                )
            )
        }
        return supplyTaskFragmentWrapper
    }

    /**
     * A null record does nothing. Otherwise the defect screen is opened by product id with the TAP
     * source and no productInfo.
     */
    private fun startSupplyGoodsDefectFragment(productRecord: ProductRecord?) {
        productRecord?.let {
            viewModel.onOpenSupplyProductDefect(
                productRecord.productInfo.productId,
                AnalyticEventsProcessor.ProductInteractionSource.TAP,
                productInfo = null
            )
        }
    }

    interface DefectProductWeightCallback {
        fun onItemClick(adapterPosition: Int?, productRecord: ProductRecord?)
    }
}
