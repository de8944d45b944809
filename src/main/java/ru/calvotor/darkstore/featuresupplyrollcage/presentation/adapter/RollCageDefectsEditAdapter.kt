/*
 * Builds the defects edit list from RollCageEditDefectsField rows. There are three view types: an
 * ACCEPT_COUNT header and two part-quantity rows that share one holder class. getItemViewType
 * returns the enum ordinal and onCreateViewHolder maps it back, so view type numbers are positions
 * in ViewType.values(). onBindViewHolder casts each row's value by its type. Only the defective
 * row is unlocked and given the field callback.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditDefectsField
import java.math.BigDecimal

class RollCageDefectsEditAdapter : AbstractAdapter<RollCageEditDefectsField>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType. An int outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return when (RollCageEditDefectsField.ViewType.values()[viewType]) {
            // Both quantity types use PartQuantityViewHolder; their label and lock state are set
            // at bind time.
            RollCageEditDefectsField.ViewType.PART_QUANTITY_NON_DEFECTIVE,
            RollCageEditDefectsField.ViewType.PART_QUANTITY_DEFECTIVE -> PartQuantityViewHolder.from(
                parent
            )
            RollCageEditDefectsField.ViewType.ACCEPT_COUNT -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            RollCageEditDefectsField.ViewType.ACCEPT_COUNT -> {
                (holder as TextFieldViewHolder).apply {
                    // For ACCEPT_COUNT rows, value must be a Pair of BigDecimals, total first.
                    // toInt drops the fraction, so (12.7, 10) is shown as 12 and 10.
                    val (totalCount, totalAcceptedCount) = item.value as Pair<BigDecimal, BigDecimal>
                    setHeaderValue(
                        context.getString(
                            R.string.roll_cage_acceptance_piece_accepted_quantity_label,
                            totalCount.toInt(),
                            totalAcceptedCount.toInt()
                        ),
                        R.attr.text1Color,
                        R.style.text_body_medium_18_22
                    )
                    // The header shows no body text and ignores taps.
                    textVisibility = false
                    clickable = false
                    // Content paddings are cleared first. The root then keeps its left and right
                    // padding and gets padding_m at top and bottom.
                    clearContentPaddings()
                    rootView.run {
                        val topPadding = this@apply.context.resources.getDimension(R.dimen.padding_m).toInt()
                        val bottomPadding =
                            this@apply.context.resources.getDimension(R.dimen.padding_m).toInt()
                        setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
                    }


                }
            }
            RollCageEditDefectsField.ViewType.PART_QUANTITY_DEFECTIVE -> {
                (holder as PartQuantityViewHolder).apply {
                    // While false, RecyclerView does not return this holder to the pool for reuse.
                    setIsRecyclable(false)
                    bindContentPieceDefects(
                        R.string.roll_cage_acceptance_piece_label_defect,
                        item.value as PartQuantityViewHolder.ProductQuantityPayload,
                        isLocked = false,
                        quantityChangedCallback = item.fieldCallback
                    )
                }
            }
            RollCageEditDefectsField.ViewType.PART_QUANTITY_NON_DEFECTIVE -> {
                (holder as PartQuantityViewHolder).apply {
                    setIsRecyclable(false)
                    // The non-defective row is locked and gets no callback, so it only shows the
                    // quantity.
                    bindContentPieceDefects(
                        R.string.roll_cage_acceptance_piece_label_accept,
                        item.value as PartQuantityViewHolder.ProductQuantityPayload,
                        isLocked = true
                    )
                }
            }
        }
    }
}
