/*
 * Describes one row of the weight-recording list: the enum selects a title or input row, value
 * carries an untyped payload, and the optional listener receives entered amounts and clicks.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

import java.math.BigDecimal

data class SupplyGoodsRecordWeightFragmentField(
    val viewType: FragmentViewType,
    val value: Any?,
    val fieldCallback: GoodsRecordWeightListener? = null
) {

    interface GoodsRecordWeightListener {
        fun onInputFieldChanged(value: BigDecimal?)

        fun onFieldClicked()
    }

    // ViewType
    enum class FragmentViewType {
        VIEW_RECORD_WEIGHT_TITLE,
        VIEW_RECORD_WEIGHT_INPUT
    }
}
