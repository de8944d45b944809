/*
 * Renders the delivery finish screen as a list of fields. Each DeliveryFinishFragmentField carries
 * a ViewType and a value. getItemViewType turns the type into its enum ordinal, and
 * onCreateViewHolder turns that ordinal back into the matching holder and layout. onBindViewHolder
 * then calls one bind method per type, which casts both the holder and the value to the kinds that
 * type pairs with. The two checkbox rows share the mutable isItemsChecked flag: binding copies it
 * into the checkbox, and a tap while editable flips it and then notifies the field's click
 * callback. Product rows load their photo through the injected image loader.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInformerBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InformerFieldViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.presentation.adapter.item.DeliveryFinishFragmentField
import app.obvorio.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType
import app.obvorio.featureorder.presentation.holder.BagsFieldViewHolder
import app.obvorio.featureorder.presentation.holder.BoxesFieldViewHolder
import app.obvorio.featureorder.presentation.holder.PackageFieldViewHolder
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import app.obvorio.featureorder.presentation.utils.getOrderDestinationString
import javax.inject.Inject

class DeliveryFinishFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    private val analytics: Analytics
) : AbstractAdapter<DeliveryFinishFragmentField>() {
    
    /**
     * Both checkbox row types share this flag. Each bind copies it into the checkbox, and each
     * accepted tap overwrites it, so setting it before a refresh changes what those rows show.
     */
    var isItemsChecked: Boolean = false

    var clickable: Boolean = true

    /**
     * The enum ordinal is the integer view type, and onCreateViewHolder maps it back through
     * ViewType.entries, so both sides rely on the same enum order; for example, the ordinal of
     * VIEW_DELIVERY_ITEM_BAGS always yields a BagsFieldViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // Logs the field's string form on every bind, so scrolling back over rows logs them again.
        Log.d(field.toString())
        // Every bind method casts both the holder and field.value. The holder cast holds because
        // onCreateViewHolder built the holder from the same view type, but the value cast holds
        // only if the list was built with the matching value class for that type; otherwise it
        // throws ClassCastException.
        when (field.viewType) {
            ViewType.VIEW_HEADER_DELIVERY -> bindViewHeader(holder, field)
            ViewType.VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING -> bindAgeCategoryWarning(
                holder,
                field
            )

            ViewType.VIEW_DELIVERY_ITEM_BOXES -> bindViewBoxes(holder, field)
            ViewType.VIEW_DELIVERY_ITEM_PACKAGE -> bindViewPackage(holder, field)
            ViewType.VIEW_DELIVERY_ITEM_OVERSIZED -> bindViewOversized(holder, field)
            ViewType.VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX -> bindShippingCheckbox(
                holder,
                field
            )

            ViewType.VIEW_DELIVERY_FINISH_CHECKBOX -> bindFinishCheckbox(holder, field)
            ViewType.VIEW_DELIVERY_ITEM_BAGS -> bindViewBags(holder, field)
            ViewType.VIEW_DELIVERY_FINISH_DESTINATION -> bindViewDestination(holder, field)
        }
    }

    /**
     * Shows the order address as a non-clickable text row. Top and bottom padding both come from
     * delivery_info_top_padding, and getDimension returns a float in pixels that toInt truncates,
     * so 20.5 becomes 20.
     */
    private fun bindViewDestination(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as TextFieldViewHolder
        val info = field.value as OrderDeliveryDestination
        view.setVisibility(visible = true)
        view.setClickable(false)
        view.content.setPadding(
            view.content.paddingLeft,
            view.context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
            view.content.paddingRight,
            view.context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
        )
        view.setHeaderValue(R.string.delivery_order_label_order_address)
        view.setTextValue(
            view.context.getOrderDestinationString(info),
            style = R.style.text_caption_bold_30_32
        )
    }

    /**
     * Bags rows pass the bag info and hasDivider straight to their holder, which lays out the
     * content itself.
     */
    private fun bindViewBags(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as BagsFieldViewHolder
        val info = field.value as DeliveryFinishBagsValue
        view.bindContent(bagInfo = info.bagsInfo, hasDivider = info.hasDivider)
    }

    /**
     * Sets the label from a string resource, equal top and bottom padding, and the checked state
     * from isItemsChecked, so a recycled row shows the shared flag rather than whatever state it
     * last held.
     */
    private fun bindFinishCheckbox(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as CheckboxFieldViewHolder
        view.setText((field.value as DeliveryFinishCheckboxValue).checkboxText)
        val margin = view.context.resources.getDimension(R.dimen.delivery_boxing_divider_padding)
            .toInt()
        view.content.setPadding(
            view.content.paddingLeft,
            margin,
            view.content.paddingRight,
            margin
        )
        view.checkbox.isChecked = isItemsChecked
        // The tap is handled here rather than by the checkbox itself. When editable is false
        // nothing changes; otherwise the box is flipped and the flag is updated before the
        // callback fires, so the callback already sees the new isItemsChecked.
        view.checkbox.rootView.setOnClickListener {
            if (!editable) return@setOnClickListener

            view.checkbox.isChecked = !view.checkbox.isChecked
            isItemsChecked = view.checkbox.isChecked
            field.clickCallback?.onFieldClicked()
        }
        view.divider.visibility = View.GONE
    }

    /**
     * Follows the same steps as bindFinishCheckbox apart from its value class, so a tap on either
     * checkbox kind toggles the single isItemsChecked flag that both kinds show after a rebind.
     */
    private fun bindShippingCheckbox(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as CheckboxFieldViewHolder
        view.setText((field.value as DeliveryFinishShippingCheckboxValue).checkboxText)
        val margin = view.context.resources.getDimension(R.dimen.delivery_boxing_divider_padding)
            .toInt()
        view.content.setPadding(
            view.content.paddingLeft,
            margin,
            view.content.paddingRight,
            margin
        )
        view.checkbox.isChecked = isItemsChecked
        view.checkbox.rootView.setOnClickListener {
            if (!editable) return@setOnClickListener

            view.checkbox.isChecked = !view.checkbox.isChecked
            isItemsChecked = view.checkbox.isChecked
            field.clickCallback?.onFieldClicked()
        }
        view.divider.visibility = View.GONE
    }

    /**
     * Reuses the product edit row to show a product read-only: the photo with a carrot
     * placeholder, the name, and quantityActual as the count. The checkbox is hidden, and only the
     * bottom line divider follows hasDivider.
     */
    private fun bindViewOversized(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as EditProductFieldViewHolder
        val info = field.value as DeliveryFinishProductValue
        imageLoader.display(
            uri = info.product.photo,
            imageView = view.image,
            placeholderResId = R.drawable.ic_placeholder_carrot_80
        )
        view.setLabelText(info.product.name)
        view.setCountText(info.quantityActual.toString())
        // Tags are built in a fixed order. The category tag is added only for kitchen products and
        // only when getCategoryTag returns non-null, then the 18+ tag follows, so a kitchen
        // product with an age restriction gets two chips with the category first.
        val tags = mutableListOf<TagChip>()
        if (info.product.isKitchenCategory) {
            getCategoryTag(view.context, info.product.nomenclatureCategory, false)?.let {
                tags.add(it)
            }
        }

        if (info.product.isHasAgeRestrictionCategory)
            tags.add(OrderTagChips.get18PlusTag())
        view.setTags(tags)
        view.checkbox.visibility = View.GONE
        view.setDivider(false)
        view.setBottomLineDivider(info.hasDivider)
    }

    /**
     * The package row gets only the display id and the divider flag from its value.
     */
    private fun bindViewPackage(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as PackageFieldViewHolder
        val info = field.value as DeliveryFinishPackageValue
        view.bindContent(info.displayId, info.hasDivider)
    }

    /**
     * Box info and hasDivider go to the delivery variant of the boxes holder's binding.
     */
    private fun bindViewBoxes(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as BoxesFieldViewHolder
        val info = field.value as DeliveryFinishBoxValue
        view.bindDeliveryContent(boxInfo = info.boxInfo, hasDivider = info.hasDivider)
    }

    /**
     * warningText and warningDetailsText are string resource ids resolved here. The informer is
     * made interactive with an arrow, and only its bottom padding is replaced with padding_s while
     * the other three sides keep their current values.
     */
    private fun bindAgeCategoryWarning(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as InformerFieldViewHolder
        val info = field.value as DeliveryFinishWarningValue
        view.setTextString(view.context.getString(info.warningText))
        view.setTextDetailsString(view.context.getString(info.warningDetailsText))
        view.setIcon(R.drawable.ic_age_18_sign)
        view.setArrowVisibility(visible = true)
        view.setInteractive(interactive = true)
        view.setBackground(R.drawable.informer_instruction_background)
        view.rootView.setPadding(
            view.rootView.paddingLeft,
            view.rootView.paddingTop,
            view.rootView.paddingRight,
            view.context.resources.getDimension(R.dimen.padding_s).toInt(),
        )
    }

    /**
     * The header value must be an Int for setTextValue, and any other type fails at the cast.
     */
    private fun bindViewHeader(holder: ViewHolder, field: DeliveryFinishFragmentField) {
        val view = holder as HeaderFieldViewHolder
        view.setTextValue(field.value as Int)
    }

    /**
     * The when here is used as a value, so it must cover every ViewType; a new enum entry will not
     * compile until it gets a holder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: ViewHolder = when (ViewType.entries[viewType]) {
            ViewType.VIEW_HEADER_DELIVERY -> HeaderFieldViewHolder(
                binding = FieldHeaderListBinding.inflate(inflater, parent, false)
            )

            ViewType.VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING -> InformerFieldViewHolder(
                binding = FieldInformerBinding.inflate(inflater, parent, false)
            )

            // Boxes, package, bags and both checkbox kinds inflate the same
            // FieldCheckboxItemBinding layout and differ only in the holder class that fills it.
            ViewType.VIEW_DELIVERY_ITEM_BOXES -> BoxesFieldViewHolder(
                binding = FieldCheckboxItemBinding.inflate(inflater, parent, false)
            )

            ViewType.VIEW_DELIVERY_ITEM_PACKAGE -> PackageFieldViewHolder(
                binding = FieldCheckboxItemBinding.inflate(inflater, parent, false)
            )

            ViewType.VIEW_DELIVERY_ITEM_OVERSIZED -> EditProductFieldViewHolder(
                binding = RowEditOrderBinding.inflate(inflater, parent, false)
            )

            ViewType.VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX,
            ViewType.VIEW_DELIVERY_FINISH_CHECKBOX -> CheckboxFieldViewHolder(
                binding = FieldCheckboxItemBinding.inflate(inflater, parent, false)
            )

            ViewType.VIEW_DELIVERY_ITEM_BAGS -> BagsFieldViewHolder(
                binding = FieldCheckboxItemBinding.inflate(inflater, parent, false)
            )

            ViewType.VIEW_DELIVERY_FINISH_DESTINATION -> TextFieldViewHolder(
                binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
        }
        return view
    }
}
