/*
 * Builds the order's delivery-finish list by mapping each DeliveryFinishFragmentField to a row
 * type and binding its value. getItemViewType turns the field's ViewType into its ordinal, and
 * onCreateViewHolder turns that ordinal back into the same enum entry to pick a layout and holder.
 * onBindViewHolder then casts both the holder and field.value to the types that match that entry.
 * The two checkbox rows share one isItemsChecked flag, which their click listeners read and write.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.*
import ru.calvotor.darkstore.featureorder.presentation.holder.BagsFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.BoxesFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.PackageFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.SafePackageFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDestinationString

/**
 * Each field's value must be the class its ViewType expects; a mismatch throws ClassCastException
 * while binding.
 */
class DeliveryFinishFragmentAdapter(private val imageLoader: ImageLoader) :
    AbstractAdapter<DeliveryFinishFragmentField>() {

    /**
     * One flag shared by both checkbox row types. A click updates it and the clicked box, but
     * other checkbox rows show the new value only when they are bound again.
     */
    var isItemsChecked: Boolean = false
    var clickable: Boolean = true

    /**
     * The ordinal is only an index into ViewType.values(), and onCreateViewHolder reads it back
     * the same way, so both sides stay in step however the enum entries are ordered.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // Logs every field each time a row is bound, including on scroll.
        Log.d(field.toString())
        when (field.viewType) {

            VIEW_HEADER_DELIVERY -> {
                val h = holder as HeaderFieldViewHolder
                // The header value must be an Int, or the cast throws.
                h.setTextValue(field.value as Int)
            }

            VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING -> {
                val h = holder as InformerComposeFieldViewHolder
                val value = field.value as DeliveryFinishWarningValue
                // warningText and warningDetailsText are string resource IDs resolved through the
                // holder's context. The empty lambda gives the arrow informer no click action.
                h.bindContent(
                    R.color.informer_instruction_background,
                    Informer.InstructionArrowInformer(
                        h.context.getString(value.warningText),
                        h.context.getString(value.warningDetailsText),
                        {}
                    ),
                    Modifier.padding(bottom = 16.dp),
                    R.drawable.ic_age_18_sign,
                    R.color.informer_instruction_icon_background
                )
            }

            VIEW_DELIVERY_ITEM_CODE_CHECK_WARNING -> {
                val h = holder as InformerComposeFieldViewHolder
                val value = field.value as DeliveryFinishPackageInformerValue
                // Same informer layout as the age warning, but a static informer with only one
                // text and a different icon.
                h.bindContent(
                    R.color.informer_instruction_background,
                    Informer.InstructionStaticInformer(h.context.getString(value.textValue)),
                    Modifier.padding(bottom = 16.dp),
                    R.drawable.ic_info_blue,
                    R.color.informer_instruction_icon_background
                )
            }

            VIEW_DELIVERY_ITEM_BOXES -> {
                val h = holder as BoxesFieldViewHolder
                val value = field.value as DeliveryFinishBoxValue
                h.bindDeliveryContent(value.boxInfo, value.hasDivider)
            }

            VIEW_DELIVERY_ITEM_PACKAGE -> {
                val h = holder as PackageFieldViewHolder
                val value = field.value as DeliveryFinishPackageValue
                h.bindContent(value.displayId, value.hasDivider)
            }

            VIEW_DELIVERY_ITEM_SAFE_PACKAGE -> {
                val h = holder as SafePackageFieldViewHolder
                val value = field.value as DeliveryFinishSafePackageValue
                // The pack-item string resource is fixed for every safe package. The delete
                // listener comes from the value, so each row's delete action belongs to its own
                // package.
                h.bindContent(
                    R.string.delivery_order_courier_pack_item,
                    value.packageCode,
                    null,
                    value.hasDivider,
                    value.hasDeleteButton,
                    value.deleteClickListener
                )
            }

            VIEW_DELIVERY_ITEM_OVERSIZED -> {
                val h = holder as EditProductFieldViewHolder
                val value = field.value as DeliveryFinishProductValue
                // The carrot placeholder stands in for the product photo.
                imageLoader.display(value.product.photo, h.image, R.drawable.ic_placeholder_carrot_80)
                h.setLabelText(value.product.name)
                h.setCountText(value.quantityActual.toString())
                // Tags are rebuilt on every bind, so a recycled holder never keeps chips from an
                // earlier product. A kitchen product gets its chip first, then the 18+ chip if it
                // applies.
                val tags = mutableListOf<TagChip>()
                if(value.product.isKitchenCategory) tags.add(OrderTagChips.partnerKitchenImageTag)
                if (value.product.isHasAgeRestrictionCategory) tags.add(OrderTagChips.get18PlusTag())
                h.setTags(tags)
                // These rows only display products, so the checkbox is hidden. The top divider is
                // turned off, and only the bottom line follows hasDivider.
                h.checkbox.visibility = View.GONE
                h.divider = false
                h.bottomLineDivider = value.hasDivider
            }

            VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX -> {

                val h = holder as RadioImageFieldViewHolder
                val value = field.value
                value as DeliveryFinishShippingCheckboxValue
                h.setText(value.checkboxText)
                // Top and bottom use the same dimension. toInt truncates, so 12.5px becomes 12px.
                val top =
                    h.context.resources.getDimension(R.dimen.delivery_boxing_divider_padding).toInt()
                val bottom =
                    h.context.resources.getDimension(R.dimen.delivery_boxing_divider_padding).toInt()
                h.content.setPadding(h.content.paddingLeft, top, h.content.paddingRight, bottom)
                // The box always shows the shared flag, not a value stored in the field.
                h.checkbox.isChecked = isItemsChecked
                // Setting the listener on every bind replaces the previous one, so the callback
                // always belongs to the field now bound at this position. Clicks do nothing unless
                // editable is true.
                h.checkbox.rootView.setOnClickListener {
                    if (editable) {
                        // The box is toggled first, and its new state is copied into the shared
                        // flag before the field's callback runs. That way the callback already
                        // sees the updated isItemsChecked.
                        h.checkbox.isChecked = !h.checkbox.isChecked
                        isItemsChecked = h.checkbox.isChecked
                        field.clickCallback?.onFieldClicked()
                    }
                }
                h.divider.visibility = View.GONE
            }

            // Binds exactly like the shipping checkbox except for the value class. Both row types
            // read and write the same isItemsChecked flag.
            VIEW_DELIVERY_FINISH_CHECKBOX -> {
                val h = holder as RadioImageFieldViewHolder
                val value = field.value
                value as DeliveryFinishCheckboxValue
                h.setText(value.checkboxText)
                val top =
                    h.context.resources.getDimension(R.dimen.delivery_boxing_divider_padding).toInt()
                val bottom =
                    h.context.resources.getDimension(R.dimen.delivery_boxing_divider_padding).toInt()
                h.content.setPadding(h.content.paddingLeft, top, h.content.paddingRight, bottom)
                h.checkbox.isChecked = isItemsChecked
                h.checkbox.rootView.setOnClickListener {
                    if (editable) {
                        h.checkbox.isChecked = !h.checkbox.isChecked
                        isItemsChecked = h.checkbox.isChecked
                        field.clickCallback?.onFieldClicked()
                    }
                }
                h.divider.visibility = View.GONE

            }

            VIEW_DELIVERY_ITEM_BAGS -> {
                val h = holder as BagsFieldViewHolder
                val value = field.value as DeliveryFinishBagsValue
                h.bindContent(value.bagsInfo, value.hasDivider)
            }

            // The field's value here is the destination itself, not a wrapper class.
            VIEW_DELIVERY_FINISH_DESTINATION -> {
                val destination = field.value
                destination as OrderDeliveryDestination
                val h = holder as TextFieldViewHolder
                // Visibility and clickability are set on every bind, so a recycled holder cannot
                // keep an earlier state.
                h.visibility = true
                h.clickable = false
                // The same top dimension is used for both top and bottom padding.
                h.content.setPadding(h.content.paddingLeft,
                    h.context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                    h.content.paddingRight,
                    h.context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                )
                h.setHeaderValue(R.string.delivery_order_label_order_address)
                // getOrderDestinationString formats the destination into the text shown, in bold
                // caption style.
                h.setTextValue(
                    h.context.getOrderDestinationString(destination),
                    styleRes = R.style.text_caption_bold_30_32
                )
            }
        }
    }

    /**
     * This when is used as the return value, so every ViewType entry needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.values()[viewType]) {
            VIEW_HEADER_DELIVERY -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }

            VIEW_DELIVERY_ITEM_BOXES -> {
                // Boxes, packages, safe packages, bags and both checkbox rows all inflate the same
                // radio-image layout and differ only in their holder.
                val binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                BoxesFieldViewHolder(binding)
            }

            // Both warning types use the Compose informer layout; onBindViewHolder decides which
            // informer is drawn.
            VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING,
            VIEW_DELIVERY_ITEM_CODE_CHECK_WARNING -> {
                val binding = FieldComposeInformerBinding.inflate(inflater, parent, false)
                InformerComposeFieldViewHolder(binding)
            }

            VIEW_DELIVERY_ITEM_PACKAGE -> {
                val binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                PackageFieldViewHolder(binding)
            }

            VIEW_DELIVERY_ITEM_SAFE_PACKAGE -> {
                val binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                SafePackageFieldViewHolder(binding)
            }

            VIEW_DELIVERY_ITEM_BAGS -> {
                val binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                BagsFieldViewHolder(binding)
            }

            VIEW_DELIVERY_ITEM_OVERSIZED -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                EditProductFieldViewHolder(binding)
            }

            VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX,
            VIEW_DELIVERY_FINISH_CHECKBOX -> {
                val binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                RadioImageFieldViewHolder(binding)
            }

            VIEW_DELIVERY_FINISH_DESTINATION -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
        }
    }
}
