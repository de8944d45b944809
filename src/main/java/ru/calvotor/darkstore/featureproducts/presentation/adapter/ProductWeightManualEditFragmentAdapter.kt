/*
 * Drives a manual weight entry list with two row kinds: a header bound to an Int value, and a
 * weight input. For the input row, each text change is parsed into a BigDecimal and reported
 * through the item's fieldCallback. The value is then checked against zero and against an optional
 * maximum taken from the item's value, and the matching error is shown on the holder. Row types
 * map to holders through enum ordinals, in getItemViewType and onCreateViewHolder alike.
 */
package ru.calvotor.darkstore.featureproducts.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.commaToDot
import ru.calvotor.darkstore.coreui.utils.extentions.toCeiling
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductWeightManualEditFragmentField
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductWeightManualEditFragmentField.FragmentViewType.VIEW_TITLE
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductWeightManualEditFragmentField.FragmentViewType.VIEW_WEIGHT_INPUT
import ru.calvotor.darkstore.featureproducts.presentation.holder.ProductWeightInputViewHolder

class ProductWeightManualEditFragmentAdapter :
    SwipeableAbstractAdapter<ProductWeightManualEditFragmentField>() {
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            VIEW_TITLE -> {
                val field = item.value as Int
                (holder as HeaderFieldViewHolder).setTextValue(field)
            }
            VIEW_WEIGHT_INPUT -> {
                val holder = (holder as ProductWeightInputViewHolder)
                // The lambda captures the item from bind time, so both the callback and the
                // maximum come from that item.
                holder.setWeightListener { weightAsString ->
                    // Empty or unparsable input counts as zero weight
                    val weight = try {
                        // Commas become dots before parsing, so "1,5" is read as 1.5 before
                        // toCeiling is applied. Null text gives zero.
                        weightAsString?.commaToDot()?.let { BigDecimal(it).toCeiling() } ?: BigDecimal.ZERO
                    } catch (e: NumberFormatException) {
                        BigDecimal.ZERO
                    }
                    // A value that is not a BigDecimal, null included, means there is no upper
                    // limit.
                    val maxWeight = item.value as? BigDecimal

                    // The callback receives the weight even when it fails the checks below, so the
                    // receiver also sees zero and over-limit values.
                    item.fieldCallback?.invoke(weight)
                    // Any earlier error is cleared first, so at most one error shows. For example,
                    // with a maximum of 5, input 0 shows the zero-weight error, 7 shows the
                    // invalid-weight error with 5, and 3 shows no error.
                    holder.hideError()
                    if (weight <= BigDecimal.ZERO) {
                        holder.showError(ProductWeightInputViewHolder.InputErrorType.INPUT_ERROR_ZERO_WEIGHT)
                    } else if (maxWeight != null && weight > maxWeight) {
                        holder.showError(
                            ProductWeightInputViewHolder.InputErrorType.INPUT_ERROR_INVALID_WEIGHT,
                            maxWeight,
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ProductWeightManualEditFragmentField.FragmentViewType.values()[viewType]) {
            // The header row is inflated here directly, while the weight row uses its holder's own
            // from factory.
            VIEW_TITLE -> HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            VIEW_WEIGHT_INPUT -> ProductWeightInputViewHolder.from(parent)
        }
    }
}
