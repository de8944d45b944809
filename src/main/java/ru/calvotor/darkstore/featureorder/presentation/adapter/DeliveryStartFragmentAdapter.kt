/*
 * Renders the delivery-start screen as a RecyclerView list built from DeliveryStartFragmentField
 * items. Each field's viewType enum picks both the holder class created in onCreateViewHolder and
 * the binding branch in onBindViewHolder. The enum ordinal is the integer view type that ties the
 * two steps together. Each branch casts field.value to the payload class for that type and copies
 * its data into the holder. Padding and tag lists are recomputed on every bind, so a reused holder
 * does not keep values from an earlier row.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat

import javax.inject.Provider

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentCollapsedBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldDividerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldOrderDeliveryControlBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTagsBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CommentCollapsedFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.DividerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.OrderControlFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TagsFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductNomenclatureCategory
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryStartFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.BagsFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.BoxesFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.PackageFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.SafePackageFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDestinationString
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderSlaSpannableString
import ru.calvotor.darkstore.featureorder.presentation.utils.OrderTagChipsHelper

/**
 * Adapter for the delivery-start list. imageLoader is used only for oversized product photos,
 * settingsContract only for the order weight chip, and timeFormatter only for delivery time
 * intervals, where a formatter is taken from the provider on each bind.
 */
class DeliveryStartFragmentAdapter(
    private val imageLoader: ImageLoader,
    private val settingsContract: SettingsApiContract,
    val timeFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<DeliveryStartFragmentField>() {

    /**
     * Uses the enum ordinal as the view type. onCreateViewHolder turns it back with
     * values()[viewType], so both steps must read the same enum, and any value that is not an
     * ordinal of it throws an index error.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * Binds one row by its viewType. Each branch casts holder and field.value without checks, so a
     * field whose value class does not match its viewType, or a holder built for another type,
     * fails with a ClassCastException during binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // Logs the full field on every bind, including binds of recycled rows while scrolling.
        Log.d(field.toString())

        // Every branch writes all the view state it uses, such as padding, tags and click images.
        // This is needed because holders of the same type are reused across positions.
        when (field.viewType) {
            // The header payload must be an Int, which is passed straight to the header holder.
            DeliveryStartFragmentField.ViewType.VIEW_HEADER_DELIVERY -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }

            // textValue is resolved through context.getString, so it must be a string resource id.
            // The informer is always shown with the instruction background, the blue info icon and
            // its tint.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_PACKAGE_INFORMER -> {
                (holder as InformerComposeFieldViewHolder).bindContent(
                        R.color.informer_instruction_background,
                        Informer.InstructionStaticInformer(
                                holder.context.getString((field.value as DeliveryStartPackageInformerValue).textValue)
                        ),
                        instructionIcon = R.drawable.ic_info_blue,
                        instructionIconTint = R.color.informer_instruction_icon_background
                )
            }

            // Edgeless divider: only the top padding is replaced with a dimension value, and the
            // other three sides keep whatever the layout already has.
            DeliveryStartFragmentField.ViewType.VIEW_DIVIDER_EDGELESS -> {
                val root = (holder as DividerFieldViewHolder).rootView
                root.setPadding(
                        root.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.delivery_start_divider_padding_top)
                            .toInt(),
                        root.paddingRight,
                        root.paddingBottom
                )
                // Margins and height are set after the padding. Because absolute values are
                // assigned, binding the same holder again gives the same result.
                holder.setEdgelessMargin()
                holder.setDividerHeight(holder.context.resources.getDimension(R.dimen.height_divider_endless)
                    .toInt())
            }

            // Plain package row, shown with its display id and an optional divider.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_PACKAGE -> {
                val content = field.value as DeliveryStartPackageValue
                (holder as PackageFieldViewHolder).bindContent(
                        content.displayId,
                        content.hasDivider
                )
            }

            // Safe-package row, labelled with a fixed string resource and two null arguments. The
            // remove control and its action come from the payload, so the payload decides whether
            // the row can be deleted.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_SAFE_PACKAGE -> {
                val content = field.value as DeliveryStartSafePackageValue
                (holder as SafePackageFieldViewHolder).bindContent(
                        R.string.delivery_order_courier_pack_item,
                        null,
                        null,
                        showBottomLine = content.hasDivider,
                        isRemovable = content.hasDeleteButton,
                        removeAction = content.deleteClickListener
                )
            }

            // Box row, built from boxInfo and the divider flag through the holder's
            // delivery-specific binder.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BOXES -> {
                val content = field.value as DeliveryStartBoxValue
                (holder as BoxesFieldViewHolder).bindDeliveryContent(
                        content.boxInfo,
                        content.hasDivider
                )
            }

            // Oversized product row. The photo is loaded into the holder's image with the carrot
            // placeholder, so the placeholder shows while the image loads or when none is given.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_OVERSIZED -> {
                val content = field.value as DeliveryStartProductValue
                imageLoader.display(
                        url = content.product.photo,
                        imageView = (holder as EditProductFieldViewHolder).image,
                        placeholderRes = R.drawable.ic_placeholder_carrot_80
                )

                // Shows the name and the actual quantity as text. For example, a quantityActual of
                // 3 is shown as "3".
                holder.setLabelText(content.product.name)
                holder.setCountText(content.quantityActual.toString())

                // A new tag list is built on each bind, so chips from the product previously shown
                // in this holder are dropped. The chips are added in a fixed order: marked,
                // caliber, partner kitchen, then 18+.
                val tagList = mutableListOf<TagChip>()

                if (content.product.isMarked)
                    tagList.add(OrderTagChips.getMarkedProductImageTag())

                // Weighted products get a caliber chip built from the product's measurements. A
                // product flagged in several ways gets one chip for each flag.
                if (content.product.isWeightingProduct) {
                    tagList.add(
                            OrderTagChips.getCaliberTag(
                                    holder.context,
                                    content.product.measurements
                            )
                    )
                }

                if (content.product.isKitchenCategory)
                    tagList.add(OrderTagChips.getPartnerKitchenImageTag())

                if (content.product.isHasAgeRestrictionCategory)
                    tagList.add(OrderTagChips.get18PlusTag())

                holder.setTags(tagList)

                // The holder's own divider is always turned off here. Only the bottom line follows
                // the payload's hasDivider flag.
                holder.divider = false
                holder.bottomLineDivider = content.hasDivider
            }

            // Button row. The buttons come from the payload list, and the top padding switches
            // between two dimensions depending on hasExtraPadding, with the other sides kept.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS -> {
                val content = field.value as DeliveryStartInteractButtonValue
                (holder as InteractionButtonViewHolder).bindButtons(content.listOfBtns)
                val root = holder.rootView
                root.setPadding(
                        root.paddingLeft,
                        if (content.hasExtraPadding) holder.context.resources.getDimension(R.dimen.delivery_start_interact_padding_top_extra)
                            .toInt()
                        else holder.context.resources.getDimension(R.dimen.delivery_start_interact_padding_top)
                            .toInt(),
                        root.paddingRight,
                        root.paddingBottom
                )
            }

            // Single-order header row. It shares OrderControlFieldViewHolder with the group row
            // but fills the label, text and padding from an order payload.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_CONTROLS -> {
                (holder as OrderControlFieldViewHolder).apply {
                    // The label prefers the delivery time interval, formatted with a new formatter
                    // from the provider. If there is no interval it falls back to the due-date SLA
                    // text, and if both are null the label is set to null.
                    this.setLabelSpannable(
                            (field.value as DeliveryStartOrderControlValue).deliveryTimeInterval?.let {
                                holder.context.getOrderDeliveryTimeInterval(
                                        it,
                                        timeFormatter.get()
                                )
                            }
                                    ?: (field.value as DeliveryStartOrderControlValue).dueDate.let {
                                        if (it != null)
                                            holder.context.getOrderSlaSpannableString(it)
                                        else null
                                    })

                    // The second line is the destination string built with useHouseAddress =
                    // false.
                    this.setText(
                            holder.context.getOrderDestinationString(
                                    (field.value as DeliveryStartOrderControlValue).destination,
                                    useHouseAddress = false
                            )
                    )

                    // The expand image appears only when displayControl is set. editable is read
                    // when the image is clicked, not when the row is bound, so the callback fires
                    // only if the holder is editable at that moment. With no clickCallback the
                    // click does nothing.
                    if ((field.value as DeliveryStartOrderControlValue).displayControl) {
                        setImage(R.drawable.ic_control_up, {
                            if (editable) field.clickCallback?.onFieldClicked()
                        })
                    }
                    else
                        this.setImage(null, null)

                    // The bottom padding of the content view depends on the destination comment. A
                    // null or empty comment uses the no-comment dimension, and any other text uses
                    // the regular one.
                    with(this.content) {
                        setPadding(
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                (field.value as DeliveryStartOrderControlValue).destination.comment.let {
                                    if (it.isNullOrEmpty()) holder.context.resources.getDimension(R.dimen.delivery_start_control_padding_bottom_no_comment)
                                            .toInt()
                                    else holder.context.resources.getDimension(R.dimen.delivery_start_control_padding_bottom)
                                            .toInt()
                                }
                        )
                    }
                }
            }

            // Group header row. The label comes only from the due-date SLA and is null when
            // dueDate is null, and the text is the warehouse name.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_GROUP_CONTROLS -> {
                (holder as OrderControlFieldViewHolder).apply {
                    this.setLabelSpannable(
                            (field.value as DeliveryStartGroupControlValue).dueDate.let {
                                if (it != null)
                                    holder.context.getOrderSlaSpannableString(it)
                                else null
                            })

                    this.setText((field.value as DeliveryStartGroupControlValue).warehouse.name)

                    // The same expand-image rule as the order row: it is shown only with
                    // displayControl, and the callback runs only while editable is true at the
                    // time of the click.
                    if ((field.value as DeliveryStartGroupControlValue).displayControl) {
                        setImage(R.drawable.ic_control_up, {
                            if (editable) field.clickCallback?.onFieldClicked()
                        })
                    }
                    else this.setImage(null, null)

                    with(field.value as DeliveryStartGroupControlValue) {
                        with(this@apply.content) {
                            setPadding(
                                    paddingLeft,
                                    paddingTop,
                                    paddingRight,
                                    warehouse.routeDescription.let {
                                        if (it.isNullOrEmpty()) holder.context.resources.getDimension(R.dimen.delivery_start_control_padding_bottom_no_comment)
                                                .toInt()
                                        else holder.context.resources.getDimension(R.dimen.delivery_start_control_padding_bottom)
                                                .toInt()
                                    }
                            )
                        }
                    }
                }
            }

            // Comment row. Its payload must be a String.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_COMMENT -> {
                (holder as CommentCollapsedFieldViewHolder).apply {
                    // Marks this holder as not recyclable, so RecyclerView does not put it back
                    // into the pool for reuse at another position.
                    setIsRecyclable(false)
                    setTextValue(field.value as String)
                }
            }

            // Bags row, built from bagsInfo and the divider flag.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BAGS -> {
                val content = field.value as DeliveryStartBagsValue
                (holder as BagsFieldViewHolder).bindContent(
                        content.bagsInfo,
                        content.hasDivider
                )
            }

            // Order labels row. It builds the chips from the order weight and the product
            // categories, then applies the small horizontal padding.
            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_LABELS -> {
                (holder as TagsFieldViewHolder).apply {
                    val tagsList = mutableListOf<TagChip>()

                    // The helper may return null for the given weight and settings. When it does,
                    // no weight chip is added and only category chips remain.
                    val weightTag = OrderTagChipsHelper.getOrderWeightTagChip(
                            holder.context,
                            (field.value as DeliveryStartOrderLabelsValue).weightInKilograms,
                            settingsContract.settings
                    )

                    // The weight chip, when present, always comes first in the row.
                    if (weightTag != null) tagsList.add(weightTag)

                    (field.value as DeliveryStartOrderLabelsValue).categories.forEach { category ->
                        if (category == ProductNomenclatureCategory.KITCHEN) {
                            // One partner chip is added for each KITCHEN entry, so repeated
                            // KITCHEN values produce repeated chips. Other categories add nothing.
                            tagsList.add(OrderTagChips.getPartnerTag(holder.context))
                        }
                    }

                    // setTags is given a new list on every bind, which replaces the chips of any
                    // earlier order shown in this holder.
                    this.setTags(tagsList)

                    // Only the left and right padding are set, both to padding_s. The top and
                    // bottom padding from the layout are kept.
                    this.rootView.setPadding(
                            holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                            this.rootView.paddingTop,
                            holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                            this.rootView.paddingBottom
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Creates the holder for an ordinal produced by getItemViewType. Each layout is inflated with
     * attachToParent false, because RecyclerView attaches the views itself. The when has no else,
     * so every enum constant must map to a holder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder =
                when (DeliveryStartFragmentField.ViewType.values()[viewType]) {
                    DeliveryStartFragmentField.ViewType.VIEW_HEADER_DELIVERY -> HeaderFieldViewHolder(
                            FieldHeaderListBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_PACKAGE_INFORMER -> InformerComposeFieldViewHolder(
                            FieldComposeInformerBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DIVIDER_EDGELESS -> DividerFieldViewHolder(
                            FieldDividerBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    // The package, safe-package, box and bag rows all inflate
                    // FieldRadioImageItemBinding but wrap it in different holder classes. Because
                    // their ordinals differ, RecyclerView keeps them in separate pools and never
                    // mixes their holders.
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_PACKAGE -> PackageFieldViewHolder(
                            FieldRadioImageItemBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_SAFE_PACKAGE -> SafePackageFieldViewHolder(
                            FieldRadioImageItemBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BOXES -> BoxesFieldViewHolder(
                            FieldRadioImageItemBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_OVERSIZED -> EditProductFieldViewHolder(
                            RowEditOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )

                    // The interaction holder also receives a LayoutInflater, which it keeps in
                    // addition to the inflated layout.
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS -> InteractionButtonViewHolder(
                            FieldInteractionButtonBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            ),
                            LayoutInflater.from(parent.context)
                    )

                    // The order and group control rows share one holder class and layout. Their
                    // ordinals still differ, so a holder is reused only by rows of the same kind,
                    // and each bind branch casts to OrderControlFieldViewHolder.
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_CONTROLS,
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_GROUP_CONTROLS -> OrderControlFieldViewHolder(
                            FieldOrderDeliveryControlBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_COMMENT -> CommentCollapsedFieldViewHolder(
                            FieldCommentCollapsedBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BAGS -> BagsFieldViewHolder(
                            FieldRadioImageItemBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )

                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_LABELS -> TagsFieldViewHolder(
                            FieldTagsBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            )
                    )
                }

        // Returns the new holder. Its content is filled later, when onBindViewHolder is called for
        // a position.
        return viewHolder
    }
}
