/*
 * Runs a weight-entry screen: builds a title row and a weight input row for
 * SupplyGoodsRecordWeightFragmentAdapter, keeps the last entered weight, and enables the add
 * button only for a positive weight within the task's maxAllowedWeight. linkView has to come
 * before setViewModel, because setViewModel calls checkInputErrors, which reads the lateinit
 * fragmentView. addWeightProduct then sends the kept weight to the defect form or the product
 * record, depending on the state given to setViewModel.
 */
package app.obvorio.featuresupply.presentation.presenter

import app.obvorio.common.interfaces.Analytics
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.GoodsWeightRecordFragmentResultState
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsRecordWeightFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyGoodsRecordWeightFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyGoodsRecordWeightFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel

import java.lang.ref.WeakReference
import java.math.BigDecimal

import javax.inject.Inject

class SupplyGoodsRecordWeightFragmentPresenter @Inject constructor(
    val adapter: SupplyGoodsRecordWeightFragmentAdapter,
    val analytics: Analytics
) {
    private lateinit var fragmentView: WeakReference<SupplyGoodsRecordWeightFragmentView>
    lateinit var viewModel: SupplyTaskViewModel

    /**
     * Set in setViewModel; only ADD_TO_DEFECT changes where addWeightProduct sends the weight.
     */
    private var goodsFragmentState: GoodsWeightRecordFragmentResultState =
        GoodsWeightRecordFragmentResultState.UNKNOWN
    /**
     * While null, addWeightProduct does nothing.
     */
    private var productId: String? = null

    /**
     * Starts at zero, so the add button is disabled until a positive weight is entered.
     */
    private var weightValue: BigDecimal = BigDecimal.ZERO

    /**
     * Without a task, features or limit only positivity counts; with a limit of 50, weight 50
     * enables the button while 50.01 and 0 disable it.
     */
    private fun checkInputErrors() {
        fragmentView.get()?.let { view ->
            val weightZero = weightValue > BigDecimal.ZERO
            val supplyTask = viewModel.supplyTask.value
            val features = supplyTask?.features
            val maxAllowedWeight = features?.maxAllowedWeight
            val maxAllowedWeightIsOutBound =
                if (supplyTask != null && features != null && maxAllowedWeight != null) {
                    weightValue > maxAllowedWeight
                } else {
                    false
                }
            if (weightZero && !maxAllowedWeightIsOutBound) {
                view.updateAddButton(value = true)
            } else {
                view.updateAddButton(value = false)
            }
        }
    }

    private fun createFragmentFields(): List<SupplyGoodsRecordWeightFragmentField> {
        val fragmentItems = ArrayList<SupplyGoodsRecordWeightFragmentField>(2).apply {
            // The title row carries a string resource id in its weightValue field.
            add(
                SupplyGoodsRecordWeightFragmentField(
                    type = SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_TITLE,
                    weightValue = R.string.supply_goods_record_weight_header,
                )
            )
            // The limit is read only when the rows are built, so the row sees a later task change
            // only after setViewModel runs again.
            add(
                SupplyGoodsRecordWeightFragmentField(
                    type = SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_INPUT,
                    weightValue = viewModel.supplyTask.value?.features?.maxAllowedWeight,
                    callback = object :
                        SupplyGoodsRecordWeightFragmentField.GoodsRecordWeightListener {
                        override fun onInputFieldChanged(weight: BigDecimal?) {
                            // A null weight is ignored, so the previous value and button state
                            // remain.
                            weight?.let { _weightValue ->
                                weightValue = _weightValue
                                checkInputErrors()
                            }
                        }

                        override fun onFieldClicked() {
                            //do nothing
                        }
                    }
                )
            )
        }
        return fragmentItems
    }

    fun linkView(view: SupplyGoodsRecordWeightFragmentView) {
        fragmentView = WeakReference(view)
    }

    fun unlinkView() {
        fragmentView.clear()
    }

    fun setViewModel(
        viewModel: SupplyTaskViewModel,
        productId: String? = null,
        goodsFragmentState: GoodsWeightRecordFragmentResultState? = null
    ) {
        this.viewModel = viewModel
        // A null id keeps any id set earlier instead of clearing it.
        productId?.let { _productId ->
            this.productId = _productId
        }
        // A missing state resets to UNKNOWN, which addWeightProduct handles like any state other
        // than ADD_TO_DEFECT.
        this.goodsFragmentState = goodsFragmentState ?: GoodsWeightRecordFragmentResultState.UNKNOWN
        adapter.replace(
            createFragmentFields()
        )
        // Sets the initial button state from weightValue, which keeps its value across repeated
        // calls.
        checkInputErrors()
    }

    fun addWeightProduct() {
        productId?.let { asearchProductId ->
            when (goodsFragmentState) {
                GoodsWeightRecordFragmentResultState.ADD_TO_DEFECT -> {
                    viewModel.addWeightInDefectForm(asearchProductId, weightValue)
                }

                else -> {
                    // UNKNOWN and every other state except ADD_TO_DEFECT add the weight to the
                    // product record.
                    viewModel.addWeightInProductRecord(asearchProductId, weightValue)
                }
            }
        }
    }

}
