/*
 * Renders a list of RollCagePlacementField items (headers, informers, temperature titles and
 * product rows) in a recycler list, using the list held by AbstractAdapter. Each item's view type
 * is its ViewType ordinal. onCreateViewHolder maps that number back to the enum and inflates the
 * matching binding into a holder. onBindViewHolder casts both the holder and the item's untyped
 * value according to the same ViewType, so every ViewType must carry the value shape its branch
 * expects.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureModelBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.ProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TemperatureHeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.toPieceProductString
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCagePlacementField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCagePlacementField.ViewType.INFO
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCagePlacementField.ViewType.MAIN_HEADER
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCagePlacementField.ViewType.PRODUCT
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCagePlacementField.ViewType.TEMPERATURE_TITLE

/**
 * imageLoader is only handed to product holders, which load the product photo from its URL.
 */
class RollCagePlacementAdapter(private val imageLoader: ImageLoader) :
    AbstractAdapter<RollCagePlacementField>() {

    /**
     * The ordinal is decoded again with ViewType.entries in onCreateViewHolder, so both sides stay
     * consistent as long as they use the same enum.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            MAIN_HEADER -> {
                (holder as HeaderFieldViewHolder).apply {
                    // For MAIN_HEADER the value must be an Int; any other type throws
                    // ClassCastException here.
                    setTextValue(list[position].value as Int)
                    rootView.updatePadding(top = context.resources.getDimensionPixelOffset(R.dimen.padding_s))
                }
            }

            INFO -> {
                (holder as InformerFieldViewHolder).apply {
                    // For INFO the value is a string resource id, resolved to text through the
                    // holder's context.
                    setTextString(context.getString(list[position].value as Int))
                    setBackground(R.drawable.informer_instruction_background)
                }
            }

            TEMPERATURE_TITLE -> {
                (holder as TemperatureHeaderFieldViewHolder).apply {
                    setSubheaderText(list[position].value as Int)
                    // getDimension returns a float in pixels, and toInt truncates it.
                    contentLayout.updatePadding(top = context.resources.getDimension(R.dimen.padding_s).toInt())
                }
            }

            PRODUCT -> {
                (holder as ProductFieldViewHolder).apply {
                    // Unchecked cast: only the Pair type is checked at runtime. A value with wrong
                    // element types fails later, when product is used.
                    val (product, isGroupForSale) = list[position].value as Pair<SupplyRollCageProduct, Boolean>
                    bindContent(
                        name = product.productInfo.createFullName(),
                        imageUrl = product.productInfo.photo,
                        amount = if (product.productInfo.isWeight) {
                            product.totalAcceptedQuantity.toWeightStringWithComma()
                        } else {
                            product.totalAcceptedQuantity.toPieceProductString()
                        }
                    )
                    // The label appears only when the group is for sale and isForSale is exactly
                    // false; a null isForSale shows no label.
                    bindIsForSaleLabel(isGroupForSale && product.isForSale == false)
                    setHeaderText(
                        header = if (product.totalDefectiveQuantity.compareTo(BigDecimal.ZERO) != 0) {
                            if (product.productInfo.isWeight) {
                                context.getString(
                                    R.string.product_item_defects_kgs,
                                    product.totalDefectiveQuantity.toStringWithComma()
                                )
                            } else {
                                context.getString(
                                    R.string.product_item_defects_pieces,
                                    product.totalDefectiveQuantity.toPieceProductString()
                                )
                            }
                        } else {
                            // A null header means no defect line for products without defects.
                            null
                        }
                    )
                    // A divider is drawn only when the next item is also a PRODUCT. For example,
                    // with 5 items, position 3 gets a divider if item 4 is a product; position 4
                    // never gets one.
                    divider = (
                        position < itemCount - 1
                            && list.getOrNull(position + 1)?.viewType == RollCagePlacementField.ViewType.PRODUCT
                    )
                    // The listener reads field.clickListener when the row is clicked; if it is
                    // null, the click does nothing.
                    setClickListener {
                        field.clickListener?.invoke()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // This reverses the ordinal from getItemViewType. An unknown number throws
        // IndexOutOfBoundsException.
        return when (RollCagePlacementField.ViewType.entries[viewType]) {
            MAIN_HEADER -> HeaderFieldViewHolder(
                binding = FieldHeaderListBinding.inflate(inflater, parent, false)
            )

            INFO -> InformerFieldViewHolder(
                binding = FieldInformerBinding.inflate(inflater, parent, false)
            )

            TEMPERATURE_TITLE -> TemperatureHeaderFieldViewHolder(
                binding = FieldTemperatureModelBinding.inflate(inflater, parent, false)
            )

            PRODUCT -> ProductFieldViewHolder(
                binding = FieldProductItemBinding.inflate(inflater, parent, false),
                imageLoader = imageLoader
            )
        }
    }
}
