/*
 * Holds the weight entered for one supply product and enables the add button only when that weight
 * is valid. It then passes the weight to the task view model. linkView must come before
 * setViewModel, because setViewModel calls checkInputErrors, which reads the lateinit view
 * reference. setViewModel fills the adapter with a title row and an input row. The input row's
 * listener updates weightValue and rechecks the button on every change.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import java.lang.ref.WeakReference
import java.math.BigDecimal

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.GoodsWeightRecordFragmentResultState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsRecordWeightFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyGoodsRecordWeightFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyGoodsRecordWeightFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

class SupplyGoodsRecordWeightFragmentPresenter(
    val adapter: SupplyGoodsRecordWeightFragmentAdapter,
    val analytics: Analytics
) {

    private lateinit var fragmentView: WeakReference<SupplyGoodsRecordWeightFragmentView>
    lateinit var viewModel: SupplyTaskViewModel
    /**
     * Starts at zero, so the add button stays disabled until a positive value arrives.
     */
    private var weightValue: BigDecimal = BigDecimal.ZERO
    private var productId: String? = null
    private lateinit var goodsFragmentState: GoodsWeightRecordFragmentResultState

    fun linkView(view: SupplyGoodsRecordWeightFragmentView) {
        fragmentView = WeakReference(view)
    }

    fun unlinkView() {
        fragmentView.clear()
    }

    fun setViewModel(
        viewModel: SupplyTaskViewModel,
        productId: String? = null,
        resultState: GoodsWeightRecordFragmentResultState? = null
    ) {
        this.viewModel = viewModel

        // A null productId keeps any id set by an earlier call instead of clearing it; a null
        // state falls back to UNKNOWN.
        productId?.let { this.productId = it }
        this.goodsFragmentState = resultState ?: GoodsWeightRecordFragmentResultState.UNKNOWN
        adapter.replace(createFragmentFields())
        checkInputErrors()
    }

    fun addWeightProduct() {
        // Does nothing when no product id has been set. Every state other than ADD_TO_DEFECT,
        // UNKNOWN included, writes to the product record.
        productId?.let { productId ->
            when (goodsFragmentState) {
                GoodsWeightRecordFragmentResultState.ADD_TO_DEFECT -> {
                    viewModel.addWeightInDefectForm(productId, weightValue)
                }
                else -> {
                    viewModel.addWeightInProductRecord(productId, weightValue)
                }
            }
        }
    }

    /**
     * BigDecimal.toInt drops the fraction after scaling, so 1.2345 becomes 1234.5 and then 1234.
     */
    fun getCurrentWeightValueInGrams(): Int = weightValue.multiply(BigDecimal(1000)).toInt()

    private fun createFragmentFields(): List<SupplyGoodsRecordWeightFragmentField> {
        val fields = mutableListOf<SupplyGoodsRecordWeightFragmentField>()
        fields += SupplyGoodsRecordWeightFragmentField(
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_TITLE,
            R.string.supply_goods_record_weight_header
        )
        fields += SupplyGoodsRecordWeightFragmentField(
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_INPUT,
            viewModel.supplyTask.value?.features?.maxAllowedWeight,
            object : SupplyGoodsRecordWeightFragmentField.GoodsRecordWeightListener {
                override fun onInputFieldChanged(value: BigDecimal?) {
                    // Null input is ignored, so weightValue keeps its last non-null value.
                    value?.let {
                        weightValue = it
                        checkInputErrors()
                    }
                }

                override fun onFieldClicked() {}
            }
        )
        return fields
    }

    private fun checkInputErrors() {
        // If the view has been cleared or collected, the button state is left as it was.
        fragmentView.get()?.let { viewReference ->
            val maxAllowedWeight = viewModel.supplyTask.value?.features?.maxAllowedWeight

            val isPositiveWeight = weightValue > BigDecimal.ZERO
            // A missing limit sets no ceiling. With a limit of 5, a weight of exactly 5 passes and
            // 5.001 fails; zero fails the positive check.
            val isValidWeight = !(maxAllowedWeight != null && weightValue > maxAllowedWeight)

            viewReference.updateAddButton(
                enabled = isPositiveWeight && isValidWeight
            )
        }
    }
}
