/*
 * Binds one defective-product quantity field: it checks the entered quantity and controls the
 * defect-reason list and the bottom button through a DefectValueCallback. The reason list allows a
 * single choice. Checking a reason clears every other flag in the shared defects list, and then
 * the adapter is rebuilt from those same objects. Binding restores the saved state in this order:
 * the reason visibility from the form's defect quantity, the defect label on the bottom button,
 * part weights for kilogram units, and finally the selected reason. The selected flags are written
 * directly on the form's AvailableDefectReason objects.
 */
package app.obvorio.featuresupply.presentation.holder

import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldGoodsPartQuantityBinding
import app.obvorio.featuresupply.domain.model.AvailableDefectReason
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsDefectReasonAdapter
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField.DefectReasonCallback
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField.DefectValueCallback
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON
import app.obvorio.featuresupply.presentation.getQuantityWithType
import app.obvorio.featuresupply.presentation.toBigDecimal
import app.obvorio.featuresupply.presentation.toCeiling
import app.obvorio.featuresupply.presentation.toStringWithComma
import java.math.BigDecimal

class DefectProductCaliberViewHolderImpl(binding: FieldGoodsPartQuantityBinding) : GoodsPartQuantityViewHolder(binding) {

    /**
     * Part weights shown as chips, used only for kilogram products.
     */
    private var weights: ArrayList<BigDecimal> = ArrayList()

    /**
     * Creates a new adapter on every call, with one row per reason; each row's callback captures
     * the whole defects list.
     */
    internal fun fillReasonAdapter(defects: List<AvailableDefectReason>, callback: DefectValueCallback) {
        val adapter = SupplyGoodsDefectReasonAdapter()
        val adapterItems = ArrayList<ProductDefectFragmentField>()

        defects.forEach { reason ->
            val item = ProductDefectFragmentField(
                type = VIEW_DEFECT_REASON,
                data = reason,
                defectCallback = object : DefectReasonCallback {
                    override fun onChangeChecked(isChecked: Boolean) {
                        // This keeps the choice exclusive. If reasons A and B exist and A is
                        // selected, checking B sets A false and B true. Unchecking B leaves no
                        // reason selected.
                        defects.forEach { defect -> defect.selected = false }
                        defects.firstOrNull { it.defectReason.id == reason.defectReason.id }?.selected = isChecked
                        callback.onDefectReasonChanged(reason)
                        // Rebuilding redraws every row, so the rows show the new exclusive
                        // selection.
                        fillReasonAdapter(defects, callback)
                        // The bottom button appears only while a reason is checked and
                        // reasonVisibility is true; otherwise it is hidden.
                        if (isChecked && reasonVisibility) {
                            callback.onVisibilityBottomBtn(true)
                        } else {
                            callback.onVisibilityBottomBtn(false)
                        }
                    }
                }
            )
            adapterItems.add(item)
        }

        adapter.replace(adapterItems)
        adapter.notifyDataSetChanged()

        setDefectReasonAdapter(adapter)
    }

    /**
     * Each call replaces the quantity listener, because a reused holder must stop reporting to the
     * previous record's callback.
     */
    fun bindContent(productRecord: ProductRecord, defectForm: SupplyTaskDefectsForm?, fieldCallback: DefectValueCallback, editable: Boolean) {
        setGoodsQuantityListener(
            object : GoodsQuantityViewCallback{
                override fun onDeleteWeightItem(items: List<BigDecimal>) {
                    fieldCallback.onDeleteWeightItem(items)
                }

                override fun onQuantityChanged(value: String?, adapterPosition: Int) {
                    hideError()
                    // A null or empty input hides the bottom button and changes nothing else.
                    if (value?.isNotEmpty() == true) {
                        val quantity = value.toBigDecimal()
                        // If the text cannot be parsed, quantity is null and the handler does
                        // nothing further after clearing the error.
                        val ceilingValue = quantity?.toCeiling()
                        if (ceilingValue != null) {
                            // compareTo treats values such as 0 and 0.00 as equal, which
                            // BigDecimal equals would not.
                            if (ceilingValue.compareTo(BigDecimal.ZERO) != 0) {
                                setReasonVisibility(true)
                                fieldCallback.onQuantityChanged(ceilingValue.toStringWithComma(), productRecord)
                            } else {
                                setReasonVisibility(false)
                                showError(InputErrorType.INPUT_ERROR_ZERO_COUNT)
                            }
                            // With no reason selected the button stays hidden. Otherwise it
                            // follows reasonVisibility, which the branch above has just set, so a
                            // zero quantity also hides it.
                            defectForm?.defects?.let { defects ->
                                if (defects.firstOrNull { it.selected } == null) {
                                    fieldCallback.onVisibilityBottomBtn(false)
                                } else {
                                    fieldCallback.onVisibilityBottomBtn(reasonVisibility)
                                }
                            }
                        }
                    } else {
                        fieldCallback.onVisibilityBottomBtn(false)
                    }
                }

                override fun onSelectedPartWeight() {
                }

            }
        )

        // The reason list starts visible only when the form records a positive defect quantity for
        // this product. Without a form, the visibility is left as it was.
        defectForm?.let { setReasonVisibility(it.getDefectQuantity(productRecord.productInfo.productId) > BigDecimal.ZERO) }

        // A defect that is already recorded shows the bottom button, labelled with its quantity
        // and unit.
        if (productRecord.withDefectedQuantity > BigDecimal.ZERO && productRecord.defect != null) {
            fieldCallback.onVisibilityBottomBtn(
                true,
                context.getString(
                    R.string.supply_button_defect_product_defective,
                    getQuantityWithType(
                        context,
                        productRecord.productInfo.unitCode,
                        productRecord.withDefectedQuantity
                    )
                )
            )
        }

        when (productRecord.productInfo.unitCode) {
            QuantityUnit.KILOGRAM -> {

                // Reset first, so a reused holder does not keep the previous product's weights.
                weights = ArrayList()
                defectForm?.weightProducts?.get(productRecord.productInfo.productId)?.let {
                    weights = it
                }

                // When the form has no weights for this product, a single part equal to
                // withDefectedQuantity is used, for example [1.5]. If both are missing, the list
                // stays empty.
                if (null == defectForm?.weightProducts?.get(productRecord.productInfo.productId) && productRecord.withDefectedQuantity > BigDecimal.ZERO) {
                    weights = arrayListOf(productRecord.withDefectedQuantity)
                }
                setItemsChipsVisibility(true)
                setQuantityKilogramValue(weights, withoutEvent = false)
            }

            else -> { }
        }

        // The saved choice is restored from the record's defect id. If the record has no defect,
        // no reason is selected.
        defectForm?.defects?.let { defects ->
            defects.forEach { it.selected = false }

            defects.firstOrNull { it.defectReason.id == productRecord.defect?.id }?.selected = true
            fillReasonAdapter(defects, fieldCallback)
        }

    }
}
