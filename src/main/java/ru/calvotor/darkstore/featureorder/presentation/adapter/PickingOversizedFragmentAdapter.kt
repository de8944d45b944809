/*
 * Renders the rows of the oversized-picking list: a product row with plus and minus quantity
 * controls, a progress row with actual and expected counts, and a row of interaction buttons.
 * getItemViewType returns the ordinal of each item's viewType enum, and onCreateViewHolder turns
 * that number back into the enum, so the enum order ties the two methods together.
 * onBindViewHolder casts each item's value to the payload type that its viewType implies and
 * passes it to one bind helper. Product rows report taps through OrderOversizedItemHolderCallback,
 * taken from the item's fieldCallback by a safe cast, so a callback of any other type turns taps
 * into no-ops.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingOversizedFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips

class PickingOversizedFragmentAdapter(
    private val imageLoader: ImageLoader,
) : SwipeableAbstractAdapter<PickingOversizedFragmentField>() {

    /**
     * Receives taps from product rows. Plus and minus fire only when that button was enabled at
     * bind time; a tap on a disabled button fires onEditOversizeDisabled instead.
     */
    interface OrderOversizedItemHolderCallback {
        fun onPlusOversizedClicked()
        fun onMinusOversizedClicked()
        fun onEditOversizeDisabled()
    }

    override fun getItemViewType(position: Int) = (list[position] as PickingOversizedFragmentField).viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(list[position] as PickingOversizedFragmentField) {
            // Every bind writes the item's toString to the log.
            Log.d(toString())
            when (viewType) {
                // The payload must match the viewType, or the hard cast throws ClassCastException;
                // the callback uses as?, so a missing or mismatched callback becomes null.
                PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM -> bindItem(
                    holder as EditProductFieldViewHolder,
                    imageLoader,
                    value as OrderOversizedItemPayload,
                    fieldCallback as? OrderOversizedItemHolderCallback,
                )
                PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_PROGRESS -> bindProgress(
                    holder as EditProductFieldViewHolder,
                    value as OrderOversizedProgressPayload
                )

                // This list cast does not check the element type at runtime, so a wrong element
                // only fails when the holder uses it.
                PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_INTERACT_CONTROLS -> bindInteractControls(
                    holder as InteractionButtonViewHolder,
                    value as List<HiveInteractButtonView.InteractBtn>
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (PickingOversizedFragmentField.ViewType.values()[viewType]) {
            // Product and progress rows share one layout and holder class; bindProgress
            // reconfigures the shared row (padding, no editing, no image, no divider).
            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM -> EditProductFieldViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )
            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_PROGRESS -> EditProductFieldViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )

            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_INTERACT_CONTROLS -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater
            )
        }
    }

    /**
     * Applies the same dimension to the top and bottom padding of content and to the left padding
     * of the label, keeping the other sides as they are, then shows the actual and expected counts
     * in progress style.
     */
    private fun bindProgress(
        holder: EditProductFieldViewHolder,
        payload: OrderOversizedProgressPayload
    ) {
        with(holder) {
            content.setPadding(
                content.paddingLeft,
                context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical)
                    .toInt(),
                content.paddingRight,
                context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical)
                    .toInt()
            )
            label.setPadding(
                context.resources.getDimension(R.dimen.picking_edit_progress_padding_horizontal)
                    .toInt(),
                label.paddingTop,
                label.paddingRight,
                label.paddingBottom,
            )
            setProgress(
                isProgress = true,
                quantityActual = payload.progressActual,
                quantityExpected = payload.progressExpected,
                labelValue = context.getString(R.string.picking_task_oversized_progress),
                colorRes = R.attr.text2Color,
                styleRes = R.style.text_body_regular_18_24
            )
            // Editing, image and divider are switched off, so this shared row shows only the label
            // and the counts.
            editable = false
            hasImage = false
            divider = false
        }
    }

    /**
     * Binds the buttons, then sets top padding from a dimension resource; left, right and bottom
     * padding keep their current values.
     */
    private fun bindInteractControls(
        holder: InteractionButtonViewHolder,
        buttons: List<HiveInteractButtonView.InteractBtn>,
    ) {
        with(holder) {
            bindButtons(buttons)
            rootView.setPadding(
                rootView.paddingLeft,
                context.resources.getDimension(R.dimen.admin_interact_padding_top).toInt(),
                rootView.paddingRight,
                rootView.paddingBottom,
            )
        }
    }

    private fun bindItem(
        holder: EditProductFieldViewHolder,
        imageLoader: ImageLoader,
        value: OrderOversizedItemPayload,
        callback: OrderOversizedItemHolderCallback?
    ) {
        with(holder) {
            // Tags are rebuilt from scratch on every bind, in a fixed order: marked, caliber
            // (weighted products only, built from measurements), kitchen, then 18+.
            val tags = mutableListOf<TagChip>()
            if (value.product.isMarked) tags.add(OrderTagChips.markedProductImageTag)
            if (value.product.isWeightingProduct) tags.add(
                OrderTagChips.getCaliberTag(
                    context,
                    value.product.measurements
                )
            )
            if (value.product.isKitchenCategory) tags.add(OrderTagChips.partnerKitchenImageTag)
            if (value.product.isHasAgeRestrictionCategory) tags.add(OrderTagChips.get18PlusTag())
            setTags(tags = tags)
            imageLoader.display(
                url = value.product.photo,
                imageView = image,
                placeholderRes = R.drawable.ic_placeholder_carrot_80,
            )

            setLabelMinLines(2)
            divider = false
            bottomLineDivider = true

            editable = true
            setLabelText(value.product.name)
            plusBtn.visibility = View.VISIBLE
            // The minus button and the quantity field share one visibility. For example,
            // oversizedQuantity 0 hides both, and 1 shows both.
            with(
                when (value.oversizedQuantity > 0) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            ) {
                minusBtn.visibility = this
                editQuantity.visibility = this
            }

            // Plus stays enabled while the oversized count is below the actual quantity, and minus
            // needs a count of at least 1. For example, with actual 3 and oversized 3, plus is off
            // and minus is on. editable was set to true just above, so here it does not block
            // either button.
            val plusEnabled = value.oversizedQuantity < value.quantityActual && editable
            val minusEnabled = value.oversizedQuantity > 0 && editable

            // Both flags are captured when the row is bound, so a tap is judged by the data of the
            // last bind, not by the current data.
            val plusClickListener = View.OnClickListener {
                when (plusEnabled) {
                    true -> callback?.onPlusOversizedClicked()
                    false -> callback?.onEditOversizeDisabled()
                }
            }
            val minusClickListener = View.OnClickListener {
                when (minusEnabled) {
                    true -> callback?.onMinusOversizedClicked()
                    false -> callback?.onEditOversizeDisabled()
                }
            }
            setEditControl(
                count = value.oversizedQuantity,
                isPlusMinusEnabled = editable,
                isPlusEnabled = plusEnabled,
                isMinusEnabled = minusEnabled,
                plusListener = plusClickListener,
                minusListener = minusClickListener
            )
            // This check runs after setEditControl, so it reads the plus state left on the holder
            // by that call.
            if (!plusBtnEnabled) plusBtnClickableDisabled = true
        }
    }
}
