/*
 * Describes one row of a goods weight entry list, either a title or an input field, with a
 * nullable value and an optional listener.
 */
package app.obvorio.featuresupply.presentation.adapter.item

import java.math.BigDecimal

data class SupplyGoodsRecordWeightFragmentField(
    val viewType: FragmentViewType,
    val value: Any?,
    val fieldCallback: GoodsRecordWeightListener? = null,
) {
    enum class FragmentViewType {
        VIEW_RECORD_WEIGHT_TITLE,
        VIEW_RECORD_WEIGHT_INPUT,
    }

    interface GoodsRecordWeightListener {
        fun onFieldClicked()

        /**
         * The weight arrives as a nullable BigDecimal, so implementations must handle null.
         */
        fun onInputFieldChanged(fieldValue: BigDecimal?)
    }
}
