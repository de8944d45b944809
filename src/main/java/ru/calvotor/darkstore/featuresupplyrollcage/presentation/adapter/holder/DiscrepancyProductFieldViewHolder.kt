/*
 * Binds one product row of a roll-cage discrepancy list. It writes the ordered, accepted and
 * signed discrepancy quantities, the product name, the photo and a not-for-sale badge into the
 * row's views. `productInfo.isWeight` decides whether quantities are shown as weight or as pieces.
 * Each call to `bindContent` rewrites every view it touches, so a recycled holder keeps nothing
 * from its previous product except the divider, which is managed separately through `setDivider`.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import kotlin.math.abs
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.toPieceProductInt
import ru.calvotor.darkstore.coreui.utils.extentions.toPieceProductString
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldProductDiscrepancyBinding
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

class DiscrepancyProductFieldViewHolder(
    private val binding: FieldProductDiscrepancyBinding,
    private val imageLoader: ImageLoader
) : AbstractAdapter.ViewHolder(binding.root) {
    fun bindContent(
        productInfo: ProductInfo,
        orderedQuantity: BigDecimal,
        acceptedQuantity: BigDecimal,
        discrepancyQuantity: BigDecimal,
        isForSale: Boolean = true
    ) {
        with(binding) {
            val isWeight = productInfo.isWeight

            // These stay empty when the discrepancy is zero, since no `when` branch matches; the
            // empty text then hides both discrepancy views below.
            var discrepancyAmount = ""
            var discrepancyLabel = ""

            val overall: String
            val accepted: String

            // For weight products the sign is checked on the `BigDecimal` itself, so any fraction
            // above or below zero counts. The negative branch formats the absolute value, e.g.
            // -0.25 passes 0.25 to `toWeightStringWithComma`, so the sign shown comes from the
            // string resource.
            if (isWeight) {
                when {
                    discrepancyQuantity > ZERO -> {
                        discrepancyAmount =
                            root.resources.getString(R.string.roll_cage_discrepancy_amount_positive_weight)
                                .format(discrepancyQuantity.toWeightStringWithComma())
                        discrepancyLabel =
                            root.resources.getString(R.string.roll_cage_discrepancy_positive)
                    }
                    discrepancyQuantity < ZERO -> {
                        discrepancyAmount =
                            root.resources.getString(R.string.roll_cage_discrepancy_amount_negative_weight)
                                .format(discrepancyQuantity.abs().toWeightStringWithComma())
                        discrepancyLabel =
                            root.resources.getString(R.string.roll_cage_discrepancy_negative)
                    }
                }

                // Ordered and accepted quantities share one template and differ only in the value
                // formatted into it.
                overall = root.resources.getString(
                    R.string.roll_cage_discrepancy_weight,
                    orderedQuantity.toWeightStringWithComma()
                ).format()
                accepted = root.resources.getString(
                    R.string.roll_cage_discrepancy_weight,
                    acceptedQuantity.toWeightStringWithComma()
                ).format()
            } else {
                // Piece products are compared after conversion by `toPieceProductInt`, so a
                // discrepancy that converts to 0 shows no discrepancy even if the `BigDecimal` was
                // not zero.
                val discrepancyInt = discrepancyQuantity.toPieceProductInt()

                when {
                    discrepancyInt > 0   -> {
                        discrepancyAmount =
                            root.resources.getString(R.string.roll_cage_discrepancy_amount_positive_piece)
                                .format(discrepancyInt.toString())
                        discrepancyLabel =
                            root.resources.getString(R.string.roll_cage_discrepancy_positive)
                    }
                    discrepancyInt < 0   -> {
                        discrepancyAmount =
                            root.resources.getString(R.string.roll_cage_discrepancy_amount_negative_piece)
                                .format(abs(discrepancyInt).toString())
                        discrepancyLabel =
                            root.resources.getString(R.string.roll_cage_discrepancy_negative)
                    }
                }

                overall = root.resources.getString(
                    R.string.roll_cage_discrepancy_piece,
                    orderedQuantity.toPieceProductString()
                ).format()
                accepted = root.resources.getString(
                    R.string.roll_cage_discrepancy_piece,
                    acceptedQuantity.toPieceProductString()
                ).format()
            }

            // Visibility follows whether a branch filled the text, which keeps the label and the
            // amount shown or hidden together.
            productFieldDiscrepancyAmount.isVisible = discrepancyAmount.isNotEmpty()
            productFieldDiscrepancy.isVisible = discrepancyLabel.isNotEmpty()

            productFieldOrderedAmount.text = overall
            productFieldAcceptedAmount.text = accepted
            productFieldDiscrepancyAmount.text = discrepancyAmount
            productFieldDiscrepancy.text = discrepancyLabel
            productFieldLabel.text = productInfo.createFullName()
            imageLoader.display(
                productInfo.photo,
                productFieldImage,
                R.drawable.ic_placeholder_carrot_80
            )
            // The badge appears only when `isForSale` is false, so callers relying on the default
            // of true never see it.
            isForSaleLabel.root.isVisible = isForSale.not()
        }
    }

    /**
     * Reads back the divider's current visibility, which is whatever `setDivider` last set.
     */
    fun getDivider(): Boolean = binding.productFieldDivider.isVisible

    fun setDivider(show: Boolean) {
        binding.productFieldDivider.isVisible = show
    }

    /**
     * Clickable and focusable are enabled together with the listener; no method here turns them
     * off again.
     */
    fun setClickListener(clickListener: View.OnClickListener) {
        with(binding.root) {
            isClickable = true
            isFocusable = true
            setOnClickListener(clickListener)
        }
    }
}
