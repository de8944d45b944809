/*
 * Renders the hub picking list for RecyclerView: section headers, subheaders, box chip rows per
 * temperature mode, swipeable oversized product rows and a row of interaction buttons.
 * getItemViewType exposes each field's view type enum ordinal, and onCreateViewHolder turns that
 * number back into the enum to pick a holder and layout. onBindViewHolder then casts the field's
 * untyped value to what that view type expects and routes holder events to the field's own
 * callbacks. Two mutable flags shape the box rows: selected is read when a row is bound, and
 * clickable is read each time a row is clicked.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHubPickingChipInputBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HubPickingBoxingChipViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_BOXES
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_HEADER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_OVERSIZED
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureMode
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureModeImg

/**
 * The swipe helper viewBinderHelper from the base class is used only for oversized product rows,
 * and imageLoader only loads their photos.
 */
class HubPickingBoxingFragmentAdapter(
    private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<HubBoxingFragmentField>() {

    /**
     * A box row whose temperature mode equals this value gets the shadow background and is
     * editable. Changing it only affects rows bound after the change.
     */
    var selected: TemperatureMode? = null
    /**
     * Read inside the click listener rather than at bind time, so setting it to false stops box
     * row clicks from reaching the field's clickCallback without a rebind.
     */
    var clickable: Boolean = true

    /**
     * The ordinal doubles as the view type id; onCreateViewHolder maps it back with values(), so
     * both sides stay in step as long as they use the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())

        // Each branch casts the holder to the class created for that view type in
        // onCreateViewHolder, and casts field.value to the type that view needs. A field whose
        // value has a different type throws ClassCastException here.
        when(field.viewType) {
            VIEW_HUB_PICKING_HEADER -> {
                val headerViewHolder = holder as HeaderFieldViewHolder
                headerViewHolder.setTextValue(field.value as Int)
            }
            VIEW_HUB_PICKING_SUBHEADER -> {
                val typesHolder = holder as RadioImageFieldViewHolder
                typesHolder.setText(
                    field.value as Int,
                    R.attr.text1Color,
                    R.style.text_subtitle_bold_20_24
                )
                // The icon is tinted with the same color attribute as the text, so both match in
                // every theme.
                typesHolder.image.setColorFilter(
                    getColorByAttr(typesHolder.context, R.attr.text1Color)
                )
                // Subheaders reuse the radio item layout only as a label, so the checkbox is
                // hidden and the divider is shown.
                typesHolder.checkbox.visibility = View.GONE
                typesHolder.divider.visibility = View.VISIBLE

                with(typesHolder.content) {
                    val oversizedMarginTop = typesHolder.context.resources
                        .getDimension(R.dimen.hub_subheader_oversized_top_padding).toInt()
                    // Only the top and bottom padding change; the left and right padding keep
                    // their layout values.
                    updatePadding(top = oversizedMarginTop, bottom = 0)
                }
            }
            VIEW_HUB_PICKING_BOXES -> {
                val viewHolder = holder as HubPickingBoxingChipViewHolder
                val value = field.value as HubBoxingFragmentField.HubBoxingFieldValue
                // A non-recyclable holder is never reused for another position, so the chip input
                // and its listeners stay with this row.
                viewHolder.setIsRecyclable(false)
                viewHolder.setHeaderView(
                    viewHolder.context.getTemperatureMode(
                        value.temperatureMode
                    ),
                    viewHolder.context.getTemperatureModeImg(
                        value.temperatureMode
                    )
                )
                viewHolder.setBackgroundColor(
                    if (value.temperatureMode == selected) R.attr.backgroundShadowColor
                    else R.attr.backgroundColor
                )
                viewHolder.setChipBackgroundColor(R.attr.hubNumberColor)

                // Only the row of the selected mode accepts label edits. When selected is null, a
                // row is editable only if its own mode is also null.
                viewHolder.editable = value.temperatureMode == selected


                // Rows at positions 0 and 1 draw no divider, and a box row at position 2 or later
                // draws one.
                viewHolder.divider = position > 1
                // Copying into a LinkedHashSet drops duplicate box labels and keeps the first-seen
                // order; for example, boxes A, B, A become {A, B}.
                viewHolder.setValue(value.boxes.toCollection(LinkedHashSet()), null)
                // Each event goes to field.fieldCallback only if it implements
                // LabelsHolderCallback. Otherwise containsLabel answers false and the other events
                // are dropped.
                viewHolder.fieldCallback = object : HubPickingBoxingChipViewHolder.LabelsHolderCallback {
                        override fun containsLabel(label: String): Boolean =
                            (field.fieldCallback as? HubPickingBoxingChipViewHolder.LabelsHolderCallback)
                                ?.containsLabel(label)
                                ?: false

                        override fun onDoubleLabelInput() {
                            (field.fieldCallback as? HubPickingBoxingChipViewHolder.LabelsHolderCallback)
                                ?.let {
                                    // The keyboard is hidden before the duplicate input is
                                    // reported, and only when a callback will receive it.
                                    CommonUtils.hideKeyboard(viewHolder.context, viewHolder.itemView)
                                    it.onDoubleLabelInput()
                                }
                        }

                        override fun onInputFieldChanged(text: String?) {
                            (field.fieldCallback as? HubPickingBoxingChipViewHolder.LabelsHolderCallback)
                                ?.onInputFieldChanged(text)
                        }

                        override fun onLabelsFieldChanged(
                            fieldValue: LinkedHashSet<String>,
                            firstEdit: Boolean,
                            position: Int
                        ) {
                            // The holder's current adapter position is reported instead of the given one
                            (field.fieldCallback as? HubPickingBoxingChipViewHolder.LabelsHolderCallback)
                                ?.let {
                                    // adapterPosition can be RecyclerView.NO_POSITION (-1) if the
                                    // holder no longer has a position when the labels change.
                                    it.onLabelsFieldChanged(
                                        fieldValue,
                                        firstEdit,
                                        viewHolder.adapterPosition
                                    )
                                }
                        }
                    }

                viewHolder.setClickListener {
                    if (clickable) {
                        field.clickCallback?.onFieldClicked()
                    }
                }
            }
            VIEW_HUB_PICKING_OVERSIZED -> {
                val viewHolder = holder as EditProductFieldViewHolder
                val value = field.value as HubPickingOversizedFieldValue
                val orderProduct = value.orderProduct

                // Kept out of recycling so the swipe state and the click lambdas bound below stay
                // with this product's row.
                viewHolder.setIsRecyclable(false)
                imageLoader.display(
                    orderProduct.product.photo,
                    viewHolder.image,
                    R.drawable.ic_placeholder_carrot_80
                )
                viewHolder.setLabelText(orderProduct.product.name)
                viewHolder.setCountText(orderProduct.quantityActual.toString())
                viewHolder.divider = false
                // The top divider is always off on oversized rows; only the bottom line depends on
                // the value.
                viewHolder.bottomLineDivider = value.hasDivider

                // Tags are added in a fixed order (marked, caliber for weighted products, partner
                // kitchen, 18+). A product with none of these flags gets an empty list.
                val chipTags = mutableListOf<TagChip>()
                orderProduct.product.apply {
                    if (isMarked) {
                        chipTags.add(OrderTagChips.getMarkedProductImageTag())
                    }
                    if (isWeightingProduct) {
                        chipTags.add(
                            OrderTagChips.getCaliberTag(
                                viewHolder.context,
                                orderProduct.product.measurements
                            )
                        )
                    }
                    if (isKitchenCategory) {
                        chipTags.add(OrderTagChips.getPartnerKitchenImageTag())
                    }
                    if (isHasAgeRestrictionCategory) {
                        chipTags.add(OrderTagChips.get18PlusTag())
                    }
                }
                viewHolder.setTags(chipTags)
                // The swipe layout is registered under the product id, so its open or closed state
                // follows the product rather than the list position.
                if (viewHolder.rootView is SwipeRevealLayout) {
                    viewBinderHelper.bind(
                        viewHolder.rootView as SwipeRevealLayout,
                        orderProduct.product.productId
                    )
                }
                // Every lambda closes this product's swipe layout. The second one forwards an
                // edit, and the third a delete with the holder's current adapter position, each
                // only when fieldCallback is a FieldSwipeClickCallback.
                viewHolder.setClickListener(
                    {
                        viewBinderHelper.closeLayout(orderProduct.product.productId)
                        CommonUtils.hideKeyboard(viewHolder.context, viewHolder.itemView)
                    },
                    {
                        CommonUtils.hideKeyboard(viewHolder.context, viewHolder.itemView)
                        viewBinderHelper.closeLayout(orderProduct.product.productId)
                        (field.fieldCallback as? HubBoxingFragmentField.FieldSwipeClickCallback)
                            ?.onFieldEditClicked()
                    },
                    {
                        viewBinderHelper.closeLayout(orderProduct.product.productId)
                        (field.fieldCallback as? HubBoxingFragmentField.FieldSwipeClickCallback)
                            ?.onFieldDeleteClicked((holder as EditProductFieldViewHolder).adapterPosition)
                    }
                )
                viewHolder.swipeable = true
            }
            VIEW_HUB_PICKING_INTERACTION -> {
                val viewHolder = holder as InteractionButtonViewHolder
                // This cast to a generic List is unchecked at runtime. An element of another type
                // fails only when it is used as an InteractBtn.
                viewHolder.bindButtons(field.value as List<HiveInteractButtonView.InteractBtn>)
                with(viewHolder.rootView) {
                    val paddingTop = viewHolder
                        .context
                        .resources
                        .getDimension(R.dimen.picking_interact_padding_top)
                        .toInt()
                    // Only the top padding is replaced; the other sides keep their current values.
                    updatePadding(
                        top = paddingTop
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] reverses getItemViewType. An id outside the enum range throws
        // ArrayIndexOutOfBoundsException, and a new enum entry needs a branch here.
        return when (HubBoxingFragmentField.ViewType.values()[viewType]) {
            VIEW_HUB_PICKING_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            VIEW_HUB_PICKING_SUBHEADER -> RadioImageFieldViewHolder(
                FieldRadioImageItemBinding.inflate(inflater, parent, false)
            )
            VIEW_HUB_PICKING_BOXES -> HubPickingBoxingChipViewHolder(
                FieldHubPickingChipInputBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            VIEW_HUB_PICKING_OVERSIZED -> EditProductFieldViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )
            VIEW_HUB_PICKING_INTERACTION -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater
            )
        }
    }
}
