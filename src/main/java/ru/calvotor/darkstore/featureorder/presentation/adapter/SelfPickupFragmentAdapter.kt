/*
 * Turns a list of self-pickup fields into RecyclerView rows, where each field's view type picks
 * both the layout and how it is filled. getItemViewType exposes the enum ordinal, and
 * onCreateViewHolder turns that number back into the same constant to choose a holder and inflate
 * its binding. onBindViewHolder then casts the holder and the field's untyped value to the class
 * that the view type implies, and pushes text, padding, tags and dividers into the views. The rows
 * are not independent: the age informer looks at the field that follows it to decide its bottom
 * spacing.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CommentFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.SelfPickupFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.SelfPickupFragmentField.ViewType.*
import ru.calvotor.darkstore.featureorder.presentation.holder.BoxesFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.PackageFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips

/**
 * The image loader is used only for product photos in oversized-item rows.
 */
class SelfPickupFragmentAdapter(private val imageLoader: ImageLoader) : AbstractAdapter<SelfPickupFragmentField>() {

    var clickable = true

    /**
     * The ordinal is the only link between the two adapter callbacks, so the enum order can change
     * freely as long as both sides read the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as SelfPickupFragmentField).viewType.ordinal
    }

    /**
     * Each branch casts the holder and the item value without a check, so a field whose value
     * class does not match its view type fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position] as SelfPickupFragmentField
        Log.d(item.toString())

        when (item.viewType) {
            VIEW_SELF_PICKUP_TAKEOUT_COMMENT -> {
                holder as CommentFieldViewHolder
                holder.headerString = holder.context.getString(R.string.take_out_comment_title)
                holder.textString = item.value.toString()
                holder.visibility = true
                // Only the bottom padding is forced to 0; the left, top and right padding keep
                // whatever the comment layout already has.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.rootView.paddingTop,
                    holder.rootView.paddingRight,
                    0
                )
            }
            VIEW_SELF_PICKUP_ORDER_COMMENT -> {
                holder as CommentFieldViewHolder
                holder.headerString = holder.context.getString(R.string.order_comment_title)
                holder.textString = item.value.toString()
                holder.visibility = true
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.rootView.paddingTop,
                    holder.rootView.paddingRight,
                    0
                )
            }

            // The value must be a String, and this row is never clickable.
            VIEW_SELF_PICKUP_NUMBER -> {
                holder as TextFieldViewHolder
                val text = item.value as String
                holder.visibility = true
                holder.clickable = false
                // The same dimension is used for both top and bottom padding, and getDimension's
                // pixel float is truncated by toInt.
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                    holder.content.paddingRight,
                    holder.context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                )
                holder.setHeaderValue(R.string.self_pickup_order_label_order_number)
                holder.setTextValue(text, styleRes = R.style.text_caption_bold_30_32)
            }
            // The value carries string resource ids and is resolved through the holder's context,
            // not stored as text.
            VIEW_SELF_PICKUP_ITEM_AGE_CATEGORY_WARNING -> {
                holder as InformerComposeFieldViewHolder
                val value = item.value as SelfPickupInformerValue
                // getOrNull gives null for the last row, so an informer at the end of the list
                // keeps its 16dp bottom padding.
                val nextViewType = list.getOrNull(position + 1)?.viewType

                // For example, an informer followed by an order comment gets 0dp at the bottom,
                // while one followed by a header gets 16dp.
                holder.bindContent(
                    color = R.color.informer_instruction_background,
                    type = Informer.InstructionArrowInformer(
                        text = holder.context.getString(value.informerText),
                        hiddenMessage = holder.context.getString(value.informerDetailsText),
                        clickCallback = { }
                    ),
                    // No bottom spacing when a comment block follows the informer
                    modifier = if (nextViewType == VIEW_SELF_PICKUP_TAKEOUT_COMMENT || nextViewType == VIEW_SELF_PICKUP_ORDER_COMMENT)
                        Modifier.padding(bottom = 0.dp)
                    else
                        Modifier.padding(bottom = 16.dp),
                    instructionIcon = R.drawable.ic_age_18_sign,
                    instructionIconTint = R.color.informer_instruction_icon_background
                )
            }
            // Only the box number and whether to draw the bottom divider reach the holder.
            VIEW_SELF_PICKUP_ITEM_BOXES -> {
                holder as BoxesFieldViewHolder
                val value = item.value as SelfPickupBoxValue
                holder.bindSelfPickupContent(
                    boxNumber = value.boxNumber,
                    showBottomDivider = value.hasDivider
                )
            }
            // The value wraps a product plus the quantity actually collected, and that quantity is
            // shown as the count text.
            VIEW_SELF_PICKUP_ITEM_OVERSIZED -> {
                holder as EditProductFieldViewHolder
                val value = item.value as SelfPickupProductValue

                // The placeholder stays visible until the photo loads.
                imageLoader.display(
                    url = value.product.photo,
                    imageView = holder.image,
                    placeholderRes = R.drawable.ic_placeholder_carrot_80
                )

                holder.setLabelText(value.product.name)
                holder.setCountText(value.quantityActual.toString())
                // The tag list is rebuilt on every bind, so a recycled holder never keeps chips
                // from an earlier product; the kitchen tag, when present, comes before the 18+
                // tag.
                val tagList = mutableListOf<TagChip>()
                if (value.product.isKitchenCategory) {
                    tagList.add(OrderTagChips.partnerKitchenImageTag)
                }
                if (value.product.isHasAgeRestrictionCategory) {
                    tagList.add(OrderTagChips.get18PlusTag())
                }
                holder.setTags(tagList)
                // The product row layout is reused here in a read-only form, so its checkbox is
                // hidden and its top divider is turned off.
                holder.checkbox.setVisibility(View.GONE)
                holder.divider = false
                holder.bottomLineDivider = value.hasDivider
            }
            // Here the value is a string resource id, not text.
            VIEW_SELF_PICKUP_HEADER -> {
                holder as HeaderFieldViewHolder
                val stringRes = item.value as Int
                holder.setTextValue(stringRes)
            }
            // The package row uses the same radio-image layout as the boxes row but a different
            // holder, which receives the display id and the divider flag.
            VIEW_SELF_PICKUP_ITEM_PACKAGE -> {
                holder as PackageFieldViewHolder
                val value = item.value as SelfPickupPackageValue
                holder.bindContent(value.displayId, value.hasDivider)
            }
        }
    }

    /**
     * Holders are created from bindings inflated with attachToParent false, so RecyclerView
     * attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The number from getItemViewType is turned back into its constant here, and this
        // expression must cover every constant to return a holder.
        return when (SelfPickupFragmentField.ViewType.values()[viewType]) {
            // Both comment types share the same holder and layout; only the header string set at
            // bind time tells them apart.
            VIEW_SELF_PICKUP_TAKEOUT_COMMENT ->
                CommentFieldViewHolder(
                    FieldCommentBinding.inflate(inflater, parent, false)
                )
            VIEW_SELF_PICKUP_ORDER_COMMENT ->
                CommentFieldViewHolder(
                    FieldCommentBinding.inflate(inflater, parent, false)
                )
            VIEW_SELF_PICKUP_NUMBER ->
                TextFieldViewHolder(
                    binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                )
            VIEW_SELF_PICKUP_ITEM_AGE_CATEGORY_WARNING -> {
                InformerComposeFieldViewHolder(FieldComposeInformerBinding.inflate(inflater, parent, false))
            }
            VIEW_SELF_PICKUP_ITEM_BOXES -> {
                BoxesFieldViewHolder(
                    binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_SELF_PICKUP_ITEM_OVERSIZED -> {
                EditProductFieldViewHolder(
                    binding = RowEditOrderBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_SELF_PICKUP_HEADER -> {
                HeaderFieldViewHolder(
                    binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_SELF_PICKUP_ITEM_PACKAGE -> {
                PackageFieldViewHolder(binding = FieldRadioImageItemBinding.inflate(inflater, parent, false))
            }
        }
    }
}
