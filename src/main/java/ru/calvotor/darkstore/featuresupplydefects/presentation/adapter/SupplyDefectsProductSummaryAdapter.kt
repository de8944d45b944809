/*
 * Renders the summary of one defective product as a RecyclerView list of
 * SupplyDefectsProductSummaryFragmentField rows. getItemViewType turns each row's viewType into
 * its enum ordinal, onCreateViewHolder maps that ordinal back through ViewType.values() to pick a
 * holder, and onBindViewHolder casts both the holder and item.value to the types that viewType
 * implies. Whoever builds the list must pair each viewType with a value of the expected type,
 * otherwise binding fails with a ClassCastException. The image loader is only handed to the
 * attachments grid holder.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutSummaryPartItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.SummaryPartInfoViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.SummaryAttachmentsGridViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.*
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachmentImages

class SupplyDefectsProductSummaryAdapter(
    private val imageLoader: ImageLoader
) : AbstractAdapter<SupplyDefectsProductSummaryFragmentField>() {

    /**
     * The ordinal serves as the view type id and is decoded again with ViewType.values() in
     * onCreateViewHolder, so both sides depend on the same enum declaration order.
     */
    override fun getItemViewType(position: Int) = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = list[i]
        when (item.viewType) {
            // For HEADER and HINT, value is a string resource id, while the other text rows carry
            // a ready String or an Int quantity.
            HEADER                          -> {
                with(holder as TextFieldViewHolder) {
                    setTextValue(
                        textValue = context.getString(item.value as Int),
                        styleRes = R.style.text_headline_bold_44_48
                    )
                    // Hides the label part of the shared text-field layout so only the value text
                    // shows, then zeroes the top and bottom padding.
                    headerView.visibility = View.GONE
                    content.setPadding(
                        content.paddingLeft,
                        0,
                        content.paddingRight,
                        0
                    )
                }
            }
            // Here value is a quantity, not a resource id; it is formatted into the
            // planned-quantity string, so a value of 12 becomes that template filled with 12.
            PLANNED_QUANTITY_LABEL          -> {
                with(holder as TextFieldViewHolder) {
                    setTextValue(
                        textValue = context.getString(
                            R.string.supply_defects_product_planned_quantity_label,
                            item.value as Int
                        )
                    )
                    headerView.visibility = View.GONE
                    clickable = false
                    // The top padding comes from the padding_s dimension, truncated to whole
                    // pixels by toInt(), while left, right and bottom keep the layout's values.
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }
            HINT                            -> {
                with(holder as TextFieldViewHolder) {
                    setTextValue(
                        textValue = context.getString(item.value as Int),
                        colorAttrRes = R.attr.text2Color,
                        styleRes = R.style.text_body_regular_18_24
                    )
                    headerView.visibility = View.GONE
                    content.setPadding(
                        content.paddingLeft,
                        0,
                        content.paddingRight,
                        0
                    )
                }
            }
            // value is already display text, shown under the defect-reason title.
            CATEGORY_DEFECT_ITEM            -> {
                with(holder as TextFieldViewHolder) {
                    setHeaderValue(R.string.supply_defects_product_summary_defect_reason_title)
                    setTextValue(item.value as String)
                }
            }
            DEFECT_ITEM                     -> {
                with(holder as TextFieldViewHolder) {
                    setHeaderValue(R.string.supply_defects_product_summary_part_defect_label)
                    setTextValue(item.value as String)
                }
            }
            // The Int quantity is turned into a String before it fills the field_item_quantity
            // template, so 3 is passed as "3".
            DEFECT_QUANTITY                 -> {
                with(holder as TextFieldViewHolder) {
                    setHeaderValue(R.string.supply_defects_tab_defective)
                    setTextValue(
                        context.getString(R.string.field_item_quantity, (item.value as Int).toString())
                    )
                }
            }
            PART_ITEM                       -> {
                with(holder as SummaryPartInfoViewHolder) {
                    with(item.value as SupplyDefectProductPart) {
                        // PART_ITEM rows need both productionDate and bestBeforeDate set, because
                        // the !! operators throw a NullPointerException when either is null.
                        bindContent(productionDate!!, bestBeforeDate!!, quantity)
                    }
                }
            }
            // The cast to a generic List is unchecked, so the element type is only verified when
            // bindButtons reads the items.
            BUTTON                          -> {
                (holder as InteractionButtonViewHolder).bindButtons(item.value as List<HiveInteractButtonView.InteractBtn>)
            }
            ATTACHMENTS                     -> {
                (holder as SummaryAttachmentsGridViewHolder).setData(item.value as List<SupplyDefectAttachmentImages>)
            }
            // value is a Float height in dp for an empty spacer row.
            SPACING                         -> {
                (holder as SpacingViewHolder).setHeightDp(item.value as Float)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType, used as an index into the enum
        // values.
        return when (ViewType.values()[viewType]) {
            // Six view types share the TextFieldViewHolder class but keep distinct ordinals, so
            // RecyclerView reuses a holder only for the same kind of row, and the visibility and
            // padding changes made in one bind branch do not carry over to another.
            HEADER, PLANNED_QUANTITY_LABEL,
            HINT, CATEGORY_DEFECT_ITEM,
            DEFECT_ITEM, DEFECT_QUANTITY     -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PART_ITEM                        -> {
                SummaryPartInfoViewHolder(
                    LayoutSummaryPartItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            BUTTON                           -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    inflater
                )
            }
            ATTACHMENTS                      -> {
                // The attachments holder builds its own view through from() and receives the
                // adapter's imageLoader.
                SummaryAttachmentsGridViewHolder.from(parent, imageLoader)
            }
            SPACING                          -> {
                SpacingViewHolder.from(parent)
            }
        }
    }
}
