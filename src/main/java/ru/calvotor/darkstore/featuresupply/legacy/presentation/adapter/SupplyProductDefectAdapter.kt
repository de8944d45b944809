/*
 * Builds the rows of a product defect screen as a list of typed fields, picking a view holder
 * layout for each row by its ViewType and filling it from the field's value. getItemViewType
 * exposes the enum ordinal, and onCreateViewHolder turns that number back into the enum. That is
 * how a TextFieldViewHolder, ProductDefectQuantityViewHolder or InteractionButtonViewHolder gets
 * created. onBindViewHolder then casts both the holder and the untyped item value to what each row
 * kind expects. Quantity rows pass the field's callback on to their holder, so input flows back
 * through the field objects.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldGoodsPartQuantityBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyProductDefectFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyProductDefectFragmentField.ViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.ProductDefectQuantityViewHolder

class SupplyProductDefectAdapter : AbstractAdapter<SupplyProductDefectFragmentField>() {
    /**
     * The ordinal gives each ViewType its own recycling pool. Settings such as a hidden header or
     * a disabled click on one row kind therefore never reach a holder bound for another kind.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * Each branch relies on onCreateViewHolder having built the matching holder class for that
     * view type. The item value must have the shape the branch casts it to, or binding throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            ViewType.BARCODE -> {
                holder as TextFieldViewHolder
                // The barcode list is joined with ", " into one header string, e.g. ["46001",
                // "46002"] becomes "46001, 46002".
                val value = item.value as List<String>
                holder.clickable = false
                holder.setHeaderValue(
                    holder.context.resources.getString(
                        R.string.supply_field_barcode,
                        value.joinToString(", "),
                    )
                )
                // Only the top padding changes per row kind and the bottom is forced to 0. The
                // left and right values are read back from the view, so they keep whatever the
                // layout set.
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.resources.getDimension(R.dimen.padding_s).toInt(),
                    holder.content.paddingRight, 0
                )
            }
            ViewType.HEADER -> {
                holder as TextFieldViewHolder
                val value = item.value as String
                holder.setTextValue(value, styleRes = R.style.text_headline_bold_26_32)
                // The headline text carries the content itself, so the separate header label is
                // hidden.
                holder.headerView.visibility = View.GONE
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.resources.getDimension(R.dimen.padding_xs).toInt(),
                    holder.content.paddingRight, 0
                )
            }

            ViewType.SHORTAGE -> {
                holder as TextFieldViewHolder
                val value = item.value as ProductRecord
                holder.headerView.visibility = View.GONE
                // Only the unaccepted remainder is shown, formatted with the product's unit code.
                // For example, ordered 10 and accepted 7 shows 3. An ordered quantity of zero, or
                // an accepted quantity that meets or exceeds it, falls through to a fixed "0".
                if (value.orderedQuantity > BigDecimal.ZERO && value.acceptedQuantity < value.orderedQuantity) {
                    holder.setTextValue(
                        holder.context.resources.getString(
                            R.string.supply_task_product_accepted_label,
                            holder.context.getQuantityWithType(value.productInfo.unitCode,
                                value.orderedQuantity.subtract(value.acceptedQuantity),
                            )
                        ),
                        styleRes = R.style.text_body_regular_18_24
                    )
                } else {
                    holder.setTextValue(
                        holder.content.resources
                            .getString(R.string.supply_field_ordered_piece, "0"),
                        styleRes = R.style.text_body_regular_18_24
                    )
                }
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.resources.getDimension(R.dimen.padding_s).toInt(),
                    holder.content.paddingRight, 0
                )
            }

            ViewType.HINT -> {
                holder as TextFieldViewHolder
                holder.clickable = false
                holder.headerView.visibility = View.GONE
                // The hint text is set from a string resource and tinted with the theme's
                // text2Color attribute. Unlike the other text rows, it keeps the layout's existing
                // bottom padding.
                holder.setTextValue(R.string.supply_waiting_products_hint, R.attr.text2Color)
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.resources.getDimension(R.dimen.padding_xl).toInt(),
                    holder.content.paddingRight,
                    holder.content.paddingBottom
                )
            }

            // The value pairs the accepted count as an Int with an ordered quantity that may be
            // null.
            ViewType.QUANTITY_PIECE -> {
                holder as ProductDefectQuantityViewHolder
                (item.value as Pair<Int, BigDecimal?>).let { (acceptedQuantity, orderedQuantity) ->
                    holder.bindAsPiece(acceptedQuantity, orderedQuantity, item.fieldCallback)
                }
            }

            // Weighed goods carry a list of accepted weights instead of a single count, plus the
            // optional ordered quantity.
            ViewType.QUANTITY_WEIGHT -> {
                holder as ProductDefectQuantityViewHolder
                (item.value as Pair<List<Int>, BigDecimal?>).let { (acceptedWeightList, orderedQuantity) ->
                    holder.bindAsWeight(acceptedWeightList, orderedQuantity, item.fieldCallback)
                }
            }

            ViewType.BUTTON -> {
                holder as InteractionButtonViewHolder
                // The value is the whole list of buttons, all bound into one row.
                val button = item.value as List<HiveInteractButtonView.InteractBtn>
                holder.bindButtons(button)
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.rootView.resources.getDimension(R.dimen.padding_m).toInt(),
                    holder.rootView.paddingRight, 0
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This reverses getItemViewType, so any viewType number must be a valid ViewType ordinal.
        return when (ViewType.values()[viewType]) {
            // These four text-based kinds share one inflated layout, and their bind branches
            // differ only in text, style, padding and header visibility.
            ViewType.BARCODE, ViewType.HEADER, ViewType.SHORTAGE, ViewType.HINT ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            ViewType.QUANTITY_PIECE, ViewType.QUANTITY_WEIGHT ->
                ProductDefectQuantityViewHolder(
                    FieldGoodsPartQuantityBinding.inflate(inflater, parent, false)
                )
            ViewType.BUTTON ->
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
        }
    }
}
