/*
 * Renders a roll-cage discrepancy list made of three kinds of row: headers, informer notes and
 * product rows. Each field's viewType enum ordinal becomes the RecyclerView view-type int, and
 * onCreateViewHolder uses that int to choose which binding to inflate. Binding then casts the
 * field's untyped value according to the same enum. Product rows share the injected image loader
 * and draw a divider only when another product row follows them.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldProductDiscrepancyBinding
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.DiscrepancyProductFieldViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageDiscrepancyField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageDiscrepancyField.ViewType
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageDiscrepancyField.ViewType.HEADER
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageDiscrepancyField.ViewType.INFO
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageDiscrepancyField.ViewType.PRODUCT_ITEM
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct

class RollCageDiscrepancyAdapter(
    private val imageLoader: ImageLoader,
) : AbstractAdapter<RollCageDiscrepancyField>() {
    /**
     * The ordinal is returned so that onCreateViewHolder can index ViewType.values() with it; both
     * sides read the same enum, so they stay in step.
     */
    override fun getItemViewType(position: Int) = list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (ViewType.values()[viewType]) {
            HEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            INFO -> {
                InformerFieldViewHolder(
                    FieldInformerBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            PRODUCT_ITEM -> {
                DiscrepancyProductFieldViewHolder(
                    FieldProductDiscrepancyBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false),
                    imageLoader
                )
            }
        }

    /**
     * Each branch casts value to the type its view type carries: an Int for HEADER and INFO, and a
     * Pair of product and filter flag for PRODUCT_ITEM. A mismatched value throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = this.list[position]
        when (field.viewType) {
            HEADER -> (holder as HeaderFieldViewHolder).run {
                setTextValue(field.value as Int)
                // Only the top padding changes, to padding_s; the left, right and bottom padding
                // keep their current values.
                val paddingTop = context.resources.getDimensionPixelOffset(R.dimen.padding_s)
                rootView.setPadding(
                    rootView.paddingLeft,
                    paddingTop,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            }
            INFO -> (holder as InformerFieldViewHolder).run {
                // For INFO the Int is a string resource id, resolved through the holder's context.
                setTextString(context.getString(field.value as Int))
                setBackground(R.drawable.informer_instruction_background)
            }
            PRODUCT_ITEM -> (holder as DiscrepancyProductFieldViewHolder).run {
                val (productData, isDiscrepancyFilter) = field.value as Pair<SupplyRollCageProduct, Boolean>
                bindContent(
                    productData.productInfo,
                    productData.orderedQuantity,
                    productData.totalAcceptedQuantity,
                    productData.discrepancy,
                    if (isDiscrepancyFilter) productData.isForSale ?: true else true
                )
                // For [HEADER, PRODUCT_ITEM, PRODUCT_ITEM], position 1 gets a divider and position
                // 2 does not, because the last row fails the itemCount check and getOrNull finds
                // nothing after it.
                setDivider(
                    position < itemCount -1 &&
                            list.getOrNull(position + 1)?.viewType == PRODUCT_ITEM
                )
                // The nullable callback is wrapped, so a field without a clickListener still gets
                // a listener that does nothing.
                setClickListener { field.clickListener?.invoke() }
            }
        }
    }
}
