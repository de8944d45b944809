/*
 * Fills one row of a write-off total from a view binding. bindContentAsPiecePart shows a formatted
 * quantity plus production and best-before dates. bindCoffeeTotal shows a quantity with its unit
 * text and hides both dates and their labels. Context and views are resolved lazily from the
 * binding, so either bind method works right after construction.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Locale
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffProductTotalPartItemLayoutBinding
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.presentation.utils.toStringUnit
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.payload.ProductTotalPartPayload

open class ProductTotalPartItemViewHolder(
    val binding: WriteOffProductTotalPartItemLayoutBinding
) : AbstractAdapter.ViewHolder(
    binding.root
) {
    val rootView: ConstraintLayout by lazy { binding.root }
    val context: Context by lazy { rootView.context }

    /**
     * Kept per holder rather than shared, since SimpleDateFormat holds mutable state and is not
     * thread-safe. The pattern writes a two-digit day and month, then a four-digit year, separated
     * by dots.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat(
        "dd.MM.yyyy",
        Locale("ru", "RU")
    ).apply { isLenient = false }

    val quantityLabel: HiveAppTextView by lazy { binding.quantityLabel }

    fun bindContentAsPiecePart(payload: ProductTotalPartPayload) {
        binding.quantityValue.text =
            context.getString(R.string.write_off_item_quantity, payload.quantity)
        binding.productionDateValue.text =
            dateFormatter.format(payload.productionDate)
        binding.bestBeforeDateValue.text = dateFormatter.format(payload.bestBeforeDate)
    }

    /**
     * The format string takes the quantity first, then the localized unit text. The four date
     * views are set to GONE here, and no method in this holder sets them back to VISIBLE.
     */
    fun bindCoffeeTotal(quantity: Int, unitCode: ProductUnitCode) {
        binding.quantityValue.text =
            String.format(
                binding.root.context.getString(R.string.write_off_coffee_total_amount),
                quantity,
                unitCode.toStringUnit(context)
            )
        binding.productionDateValue.visibility = View.GONE
        binding.bestBeforeDateValue.visibility = View.GONE
        binding.productionDateLabel.visibility = View.GONE
        binding.bestBeforeDateLabel.visibility = View.GONE
    }
}
