/*
 * Binds a supply roll-cage product into an editable order row in one of two modes that the caller
 * picks. The completed mode shows the accepted quantity and flags any surplus or shortfall. The
 * pending mode shows the quantity still expected and how much has been accepted so far. Both modes
 * set the name, the photo with a carrot placeholder, the count and the header through the base
 * holder's setters, and they format weight products and piece products differently.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import java.math.BigDecimal

import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.toPieceProductString
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct

class RolLCageProductItemViewHolder(
    private val binding: RowEditOrderBinding,
    private val imageLoader: ImageLoader,
) : EditProductFieldViewHolder(binding) {

    @SuppressLint("ClickableViewAccessibility")
    fun bindAsCompletedProduct(productItem: SupplyRollCageProduct) {
        val productInfo = productItem.productInfo

        setLabelText(productInfo.createFullName())
        imageLoader.display(productInfo.photo, image, R.drawable.ic_placeholder_carrot_80)

        setCountText(
            if (productInfo.isWeight) productItem.totalAcceptedQuantity
                .toWeightStringWithComma()
            else productItem.totalAcceptedQuantity.toPieceProductString()
        )

        // The sign alone picks the header: positive gives the excess label and negative gives the
        // not-delivered label with the absolute value, so -2 pieces shows as 2. Zero passes null
        // instead of a label. The comparisons use BigDecimal compareTo, so 0.00 also counts as
        // zero.
        val discrepancy = productItem.discrepancy
        when {
            discrepancy > BigDecimal.ZERO -> {
                if (productInfo.isWeight) setHeaderText(
                    context.getString(R.string.product_item_excess_label_weight,
                        discrepancy.toStringWithComma()),
                    R.attr.errorColor
                )
                else setHeaderText(
                    context.getString(R.string.product_item_excess_label_piece,
                        discrepancy.toPieceProductString()), R.attr.errorColor)
            }
            discrepancy < BigDecimal.ZERO -> {
                if (productInfo.isWeight) setHeaderText(
                    context.getString(R.string.product_item_not_delivery_label_weight,
                        discrepancy.abs().toStringWithComma()), R.attr.errorColor)
                else setHeaderText(
                    context.getString(R.string.product_item_not_delivery_label_piece,
                        discrepancy.abs().toPieceProductString()), R.attr.errorColor)
            }
            else -> setHeaderText(null)
        }
    }

    fun bindAsPendingProduct(productItem: SupplyRollCageProduct) {
        val productInfo = productItem.productInfo

        setLabelText(productInfo.createFullName())
        imageLoader.display(productInfo.photo, image, R.drawable.ic_placeholder_carrot_80)

        // The remaining count is ordered minus accepted, so 10 ordered with 4 accepted shows 6. If
        // more was accepted than ordered, the negative result is formatted as it is.
        setCountText(
            if (productInfo.isWeight) productItem.orderedQuantity
                .subtract(productItem.totalAcceptedQuantity)
                .toWeightStringWithComma()
            else productItem.orderedQuantity
                .subtract(productItem.totalAcceptedQuantity)
                .toPieceProductString()
        )

        val totalAcceptedQuantity = productItem.totalAcceptedQuantity
        // The header shows only once something has been accepted, and zero or less passes null.
        // Unlike the completed-mode headers, it is set without the error colour attribute.
        if (totalAcceptedQuantity > BigDecimal.ZERO)
            if (productInfo.isWeight) setHeaderText(
                context.getString(
                    R.string.product_item_accepted_label_weight,
                    totalAcceptedQuantity.toStringWithComma()
                )
            )
            else setHeaderText(
                context.getString(R.string.product_item_accepted_label_piece,
                    totalAcceptedQuantity.toPieceProductString())
            )
        else setHeaderText(null)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden label takes no space in the row.
     */
    fun bindIsForSaleLabel(visible: Boolean) {
        binding.isForSaleLabel.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
