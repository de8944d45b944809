/*
 * Binds the quantity field and defect-reason list for one ProductRecord in the supply defect form.
 * bindContent first installs a quantity listener that parses the input and rounds it with
 * toCeiling. Non-zero results go to DefectValueCallback, and the bottom button is enabled only
 * when a reason is selected and the reason section is visible. It then restores state from the
 * form: reason visibility from saved weights, a button label for an already recorded defect,
 * kilogram weight chips, and the checked reason matching productRecord.defect. Reason choices are
 * kept as selected flags on the shared AvailableDefectReason objects, and the reason adapter is
 * rebuilt after every change.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldGoodsPartQuantityBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toBigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toCeiling
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toStringWithComma
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsDefectReasonAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField.DefectReasonCallback
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField.DefectValueCallback
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.GoodsPartQuantityViewHolder.GoodsQuantityViewCallback
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_ZERO_COUNT

internal class DefectProductCaliberViewHolderImpl(binding: FieldGoodsPartQuantityBinding) :
    GoodsPartQuantityViewHolder(
        binding,
    ) {
    /**
     * Weight entries shown as chips for kilogram products. When saved form weights exist, the
     * field refers to that same ArrayList rather than a copy.
     */
    private var weights = arrayListOf<BigDecimal>()

    fun bindContent(
        productRecord: ProductRecord,
        defectForm: SupplyTaskDefectsForm?,
        fieldCallback: DefectValueCallback,
    ) {
        setGoodsQuantityListener(
            object : GoodsQuantityViewCallback {

                override fun onDeleteWeightItem(deleteWeights: List<BigDecimal>) {
                    fieldCallback.onDeleteWeightItem(deleteWeights)
                }

                override fun onSelectedPartWeight() {
                }

                // When the input parses, a non-zero rounded value shows the reason section and is
                // reported in comma-separated form, while zero hides reasons and shows the
                // zero-count error. If parsing returns null, nothing beyond hideError happens and
                // the button state is left unchanged.
                override fun onQuantityChanged(quantity: String?, weightItemCounts: Int) {
                    hideError()
                    if (!quantity.isNullOrEmpty()) {
                        quantity.toBigDecimal()?.toCeiling()?.let { numberSystem ->
                            if (numberSystem.compareTo(BigDecimal.ZERO) != 0) {
                                setReasonVisibility(true)
                                fieldCallback.onQuantityChanged(
                                    numberSystem.toStringWithComma(), productRecord,
                                )
                            } else {
                                setReasonVisibility(false)
                                showError(INPUT_ERROR_ZERO_COUNT)
                            }
                            // The button follows reason visibility only if some reason is
                            // selected; without a form, the button is not touched here.
                            defectForm?.defects?.let { defects ->
                                if (defects.firstOrNull { it.selected } != null) {
                                    fieldCallback.onVisibilityBottomBtn(getReasonVisibility())
                                } else {
                                    fieldCallback.onVisibilityBottomBtn(false)
                                }
                            }
                        }
                    } else {
                        // Empty or null input always hides the bottom button.
                        fieldCallback.onVisibilityBottomBtn(false)
                    }
                }
            },
        )
        // The reason section is shown only when this product has a non-empty saved weight list. A
        // missing entry leaves visibility unchanged.
        if (defectForm != null) {
            defectForm.weightProducts[productRecord.productInfo.productId]?.isNotEmpty()?.let {
                setReasonVisibility(it)
            }
        }

        // A record that already has a defect and a positive defective quantity shows the button
        // labelled with that quantity and its unit.
        if (productRecord.withDefectedQuantity > ZERO && productRecord.defect != null) {
            fieldCallback.onVisibilityBottomBtn(
                visible = true,
                text = this.context.getString(
                    R.string.supply_button_defect_product_defective,
                    this.context.getQuantityWithType(
                        productRecord.productInfo.unitCode,
                        productRecord.withDefectedQuantity,
                    ),
                ),
            )
        }

        // Only kilogram products use weight chips; other units skip this step.
        when (productRecord.productInfo.unitCode) {
            QuantityUnit.KILOGRAM -> {
                val savedWeights = defectForm?.weightProducts?.get(
                    productRecord.productInfo.productId,
                )
                // Saved form weights take precedence, then a single entry holding the recorded
                // defective quantity. If neither applies, the field keeps the list it already
                // held.
                if (savedWeights != null) {
                    weights = savedWeights
                } else if (productRecord.withDefectedQuantity > ZERO) {
                    weights = arrayListOf(productRecord.withDefectedQuantity)
                }
                setItemsChipsVisibility(true)
                setQuantityKilogramValue(weights, false)
            }
            else -> Unit
        }
        // All flags are cleared, then only the reason whose id matches the record's defect is
        // selected. A record without a defect therefore ends up with nothing checked.
        if (defectForm != null) {
            defectForm.defects?.let { defects ->
                defects.forEach {
                    it.selected = false
                }
                defects.firstOrNull {
                    it.defectReason.id == productRecord.defect?.id
                }?.apply {
                    selected = true
                }
                fillReasonAdapter(defects, fieldCallback)
            }
        }
    }

    /**
     * Builds a fresh adapter on each call, wrapping every reason in a VIEW_DEFECT_REASON field
     * with its own callback.
     */
    private fun fillReasonAdapter(
        list: List<AvailableDefectReason>,
        callback: DefectValueCallback,
    ) {
        val defectReasonAdapter = SupplyGoodsDefectReasonAdapter()
        val defectReasonList = list.map { item ->
            ProductDefectFragmentField(
                viewType = VIEW_DEFECT_REASON,
                value = item,
                fieldCallback = object : DefectReasonCallback {
                    // Selection is single-choice: every flag is cleared, then only the tapped
                    // reason takes the new checked state. The change is reported, and the adapter
                    // is rebuilt so the rows show the new flags. The button is shown only when the
                    // reason was checked and the reason section is visible.
                    override fun onChangeChecked(checked: Boolean) {
                        list.map {
                            it.selected = false
                        }
                        list.firstOrNull { it.defectReason.id == item.defectReason.id }?.selected =
                            checked
                        callback.onDefectReasonChanged(item)
                        fillReasonAdapter(list, callback)
                        if (checked && getReasonVisibility()) {
                            callback.onVisibilityBottomBtn(true)
                        } else {
                            callback.onVisibilityBottomBtn(false)
                        }
                    }
                },
            )
        }
        // The list is loaded and refreshed before the adapter is attached to the view.
        defectReasonAdapter.replace(defectReasonList)
        defectReasonAdapter.notifyDataSetChanged()
        setDefectReasonAdapter(defectReasonAdapter)
    }
}
