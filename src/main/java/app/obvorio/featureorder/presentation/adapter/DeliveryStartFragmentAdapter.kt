/*
 * Renders a RecyclerView list of delivery-start fields, where each DeliveryStartFragmentField's
 * viewType enum picks both the layout and the binding code. getItemViewType turns the enum into
 * its ordinal, and onCreateViewHolder maps that int back through ViewType.entries to inflate the
 * matching binding. onBindViewHolder then casts the holder and the field's untyped value to the
 * types that view type expects, so a field whose value does not match its view type throws
 * ClassCastException during binding. Product photos are loaded through the injected ImageLoader,
 * and the weight label is built with the injected user settings.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldCommentCollapsedBinding
import app.obvorio.coreui.databinding.FieldDividerBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldOrderDeliveryControlBinding
import app.obvorio.coreui.databinding.FieldTagsBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.CommentCollapsedFieldViewHolder
import app.obvorio.coreui.holder.DividerFieldViewHolder
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.OrderControlFieldViewHolder
import app.obvorio.coreui.holder.TagsFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.adapter.item.DeliveryStartFragmentField
import app.obvorio.featureorder.presentation.adapter.item.DeliveryStartFragmentField.ViewType
import app.obvorio.featureorder.presentation.holder.BagsFieldViewHolder
import app.obvorio.featureorder.presentation.holder.BoxesFieldViewHolder
import app.obvorio.featureorder.presentation.holder.PackageFieldViewHolder
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getOrderDestinationString
import app.obvorio.featureorder.presentation.utils.getOrderSlaSpannableString
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import app.obvorio.featureorder.presentation.utils.getOrderWeightTagChip

import javax.inject.Inject

/**
 * Both dependencies come through constructor injection (javax.inject), so the DI graph must
 * provide an ImageLoader and an IUserSettings.
 */
class DeliveryStartFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    private val userSettings: IUserSettings
) : AbstractAdapter<DeliveryStartFragmentField>() {

    var isItemsChecked = false

    /**
     * The ordinal is only an in-process key: onCreateViewHolder inverts it with ViewType.entries,
     * so reordering the enum stays consistent on both sides.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as DeliveryStartFragmentField).viewType.ordinal
    }

    /**
     * Every branch casts the holder to the class that onCreateViewHolder creates for the same
     * ViewType, so the two mappings must be changed together.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position] as DeliveryStartFragmentField
        Log.d(field.toString())

        when (field.viewType) {
            ViewType.VIEW_HEADER_DELIVERY -> {
                holder as HeaderFieldViewHolder
                // A header field must carry an Int value.
                holder.setTextValue(field.value as Int)
            }

            ViewType.VIEW_DIVIDER_EDGELESS -> {
                holder as DividerFieldViewHolder
                field.value as Boolean
//            setting top padding for the edgeless divider
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.delivery_start_divider_padding_top)
                        .toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )
                holder.setEdgelessMargin()
                holder.setDividerHeight(
                    holder.context.resources.getDimension(R.dimen.height_divider_endless).toInt()
                )

            }

            ViewType.VIEW_DELIVERY_ITEM_PACKAGE -> {
                holder as PackageFieldViewHolder
                val packageValue = field.value as DeliveryStartPackageValue
                // The package row takes its display id and divider flag from a
                // DeliveryStartPackageValue.
                holder.bindContent(packageValue.displayId, packageValue.hasDivider)
            }

            ViewType.VIEW_DELIVERY_ITEM_BOXES -> {
                holder as BoxesFieldViewHolder
                val value = field.value as DeliveryStartBoxValue
                holder.bindDeliveryContent(value.boxInfo, value.hasDivider)
            }

            ViewType.VIEW_DELIVERY_ITEM_OVERSIZED -> {
                holder as EditProductFieldViewHolder
                val oversizedValue = field.value as DeliveryStartProductValue
                // While the photo loads, or if it is missing, the carrot placeholder drawable is
                // shown.
                imageLoader.display(
                    oversizedValue.product.photo,
                    holder.image,
                    R.drawable.ic_placeholder_carrot_80
                )
                holder.setLabelText(oversizedValue.product.name)
                holder.setCountText(oversizedValue.quantityActual.toString())

                // The chip list is rebuilt on each bind so a recycled holder never keeps chips
                // from another product. For example, a product that is a kitchen category and has
                // an age restriction gets its category chip first and the 18+ chip second, while a
                // product with neither gets an empty list.
                val tags = mutableListOf<TagChip>()
                if (oversizedValue.product.isKitchenCategory) {
                    // The chip is added only when getCategoryTag returns non-null, so a kitchen
                    // product can still end up without a category chip.
                    holder.context.getCategoryTag(
                        oversizedValue.product.nomenclatureCategory,
                        false
                    )?.let {
                        tags.add(it)
                    }
                }
                if (oversizedValue.product.isHasAgeRestrictionCategory)
                    tags.add(OrderTagChips.get18PlusTag())

                holder.setTags(tags)
                // The inner divider is always off here, and only the bottom line follows the
                // value's hasDivider flag.
                holder.setDivider(false)
                holder.setBottomLineDivider(oversizedValue.hasDivider)
            }
            ViewType.VIEW_DELIVERY_INTERACT_CONTROLS -> {
                holder as InteractionButtonViewHolder
                val value = field.value as DeliveryStartInteractButtonValue
                holder.bindButtons(value.listOfBtns)

                // Both branches set the top padding, so a recycled holder never keeps the extra
                // padding of a previous row.
                if (value.hasExtraPadding) {
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.delivery_start_interact_padding_top_extra)
                            .toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom
                    )
                } else {
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.delivery_start_interact_padding_top)
                            .toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom
                    )
                }
            }
            ViewType.VIEW_DELIVERY_ORDER_CONTROLS -> {
                holder as OrderControlFieldViewHolder
                val value = field.value as DeliveryStartOrderControlValue
                // When dueDate is null, null is passed, and no SLA string is built.
                holder.setLabelSpannable(
                    value.dueDate?.let {
                        holder.context.getOrderSlaSpannableString(it)
                    }
                )
                holder.setText(
                    holder.context.getOrderDestinationString(
                        value.destination,
                        false
                    )
                )

                if (value.displayControl) {
                    // editable is read when the click happens, not when the row binds, so changing
                    // it takes effect without a rebind. The field's callback may be null, in which
                    // case the click does nothing.
                    holder.setImage(R.drawable.ic_control_up) { it ->
                        if (editable) field.clickCallback?.onFieldClicked()
                    }
                } else {
                    // Passing null for both the icon and the listener clears whatever a recycled
                    // holder showed before.
                    holder.setImage(null, null)
                }
                // Only the bottom padding changes, and it depends on the destination comment. For
                // example, a null or "" comment selects the no_comment dimension, and any other
                // text selects the regular one.
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.paddingTop,
                    holder.content.paddingRight,
                    holder.context.resources.getDimension(
                        if (value.destination.comment.isNullOrEmpty()) {
                            R.dimen.delivery_start_control_padding_bottom_no_comment
                        } else {
                            R.dimen.delivery_start_control_padding_bottom
                        }
                    ).toInt(),
                )
            }
            // Uses the same holder and layout as the order controls, but shows the warehouse name
            // and bases the bottom padding on routeDescription instead of a destination comment.
            ViewType.VIEW_DELIVERY_GROUP_CONTROLS -> {
                holder as OrderControlFieldViewHolder
                val value = field.value as DeliveryStartGroupControlValue
                holder.setLabelSpannable(
                    value.dueDate?.let {
                        holder.context.getOrderSlaSpannableString(it)
                    }
                )
                holder.setText(value.warehouse.name)

                if (value.displayControl) {
                    holder.setImage(R.drawable.ic_control_up) { it ->
                        if (editable) field.clickCallback?.onFieldClicked()
                    }
                } else {
                    holder.setImage(null, null)
                }
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.paddingTop,
                    holder.content.paddingRight,
                    holder.context.resources.getDimension(
                        if (value.warehouse.routeDescription.isNullOrEmpty()) {
                            R.dimen.delivery_start_control_padding_bottom_no_comment
                        } else {
                            R.dimen.delivery_start_control_padding_bottom
                        }
                    ).toInt(),
                )
            }
            ViewType.VIEW_DELIVERY_ORDER_COMMENT -> {
                holder as CommentCollapsedFieldViewHolder
                // Once this is false, RecyclerView will not put this holder back in its pool for
                // reuse at other positions.
                holder.isRecyclable = false
                // A comment field must carry a String value.
                holder.setTextValue(field.value as String)
            }
            ViewType.VIEW_DELIVERY_ITEM_BAGS -> {
                holder as BagsFieldViewHolder
                val value = field.value as DeliveryStartBagsValue
                holder.bindContent(value.bagsInfo, value.hasDivider)
            }
            ViewType.VIEW_DELIVERY_ORDER_LABELS -> {
                holder as TagsFieldViewHolder
                val value = field.value as DeliveryStartOrderLabelsValue
                // The weight chip comes first when getOrderWeightTagChip returns one, followed by
                // one chip for each category that yields a non-null tag. The result can be empty.
                val labels = mutableListOf<TagChip>()
                holder.context.getOrderWeightTagChip(value.weightInKilograms, userSettings)?.let {
                    labels.add(it)
                }
                value.categories.forEach {
                    holder.context.getCategoryTag(it, true)?.let { it1 ->
                        labels.add(
                            it1
                        )
                    }
                }
                holder.setTags(labels)
                // Left and right padding are both set to padding_s, while top and bottom keep
                // their current values.
                holder.rootView.setPadding(
                    holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    holder.rootView.paddingTop,
                    holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    holder.rootView.paddingBottom
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An int outside the enum's range throws IndexOutOfBoundsException here. Because this when
        // is an expression, a new ViewType entry will not compile until it has a branch here.
        return when (ViewType.entries[viewType]) {
            ViewType.VIEW_HEADER_DELIVERY -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(inflater, parent, false)
                )
            }

            ViewType.VIEW_DIVIDER_EDGELESS -> {
                DividerFieldViewHolder(
                    FieldDividerBinding.inflate(inflater, parent, false)
                )

            }

            // The package, boxes and bags rows all inflate FieldCheckboxItemBinding but are
            // wrapped in different holder classes.
            ViewType.VIEW_DELIVERY_ITEM_PACKAGE -> {
                PackageFieldViewHolder(
                    FieldCheckboxItemBinding.inflate(inflater, parent, false)
                )
            }

            ViewType.VIEW_DELIVERY_ITEM_BOXES -> {
                BoxesFieldViewHolder(
                    FieldCheckboxItemBinding.inflate(inflater, parent, false)
                )
            }

            ViewType.VIEW_DELIVERY_ITEM_OVERSIZED -> {
                EditProductFieldViewHolder(
                    RowEditOrderBinding.inflate(inflater, parent, false)
                )
            }

            ViewType.VIEW_DELIVERY_INTERACT_CONTROLS -> {
                // This is the only holder that also receives the inflater.
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }

            // Order and group controls share one holder class and layout, and differ only in how
            // onBindViewHolder fills them.
            ViewType.VIEW_DELIVERY_ORDER_CONTROLS,
            ViewType.VIEW_DELIVERY_GROUP_CONTROLS -> {
                OrderControlFieldViewHolder(
                    FieldOrderDeliveryControlBinding.inflate(inflater, parent, false)
                )
            }

            ViewType.VIEW_DELIVERY_ORDER_COMMENT -> {
                CommentCollapsedFieldViewHolder(
                    FieldCommentCollapsedBinding.inflate(inflater, parent, false)
                )
            }

            ViewType.VIEW_DELIVERY_ITEM_BAGS -> {
                BagsFieldViewHolder(
                    FieldCheckboxItemBinding.inflate(inflater, parent, false)
                )
            }

            ViewType.VIEW_DELIVERY_ORDER_LABELS -> {
                TagsFieldViewHolder(
                    FieldTagsBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
}
