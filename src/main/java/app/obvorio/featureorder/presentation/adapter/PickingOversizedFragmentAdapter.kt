/*
 * Drives a swipeable list for picking oversized products, with three row kinds: product rows with
 * plus and minus controls, a progress row and a row of action buttons. An item's viewType ordinal
 * is the RecyclerView view type, and onBindViewHolder casts each item's value and callback by that
 * enum. Product rows therefore need an OrderOversizedItemPayload, progress rows an
 * OrderOversizedProgressPayload and button rows a List<CoreButton>. Quantities are never changed
 * here; taps are only forwarded to the item's OrderOversizedItemHolderCallback, so new values show
 * only once the items are replaced and rebound.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.CoreButton
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.adapter.item.PickingOversizedFragmentField
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import javax.inject.Inject

class PickingOversizedFragmentAdapter @Inject constructor(private val imageLoader: ImageLoader) :
    SwipeableAbstractAdapter<PickingOversizedFragmentField<*>>() {

    /**
     * Receives product row taps: plus or minus when the matching control is enabled, and
     * onEditOversizeDisabled when a tap lands on a disabled control.
     */
    interface OrderOversizedItemHolderCallback {
        fun onEditOversizeDisabled()
        fun onPlusOversizedClicked()
        fun onMinusOversizedClicked()
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        when (field.viewType) {
            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM -> {
                val oversizedHolder = holder as EditProductFieldViewHolder
                val fieldValue =
                    field.value as OrderOversizedItemPayload
                // The callback cast is nullable, so an item without one still binds, and the ?.
                // calls below drop its taps.
                val fieldCallback =
                    field.fieldCallback as OrderOversizedItemHolderCallback?

                val tags = mutableListOf<TagChip>()
                // Tags are added in a fixed order: first the category tag for kitchen products,
                // when getCategoryTag returns one, then the 18+ tag for age-restricted products;
                // farm products get no category tag here.
                with(fieldValue) {
                    if (product.isKitchenCategory) {
                        val tag =
                            getCategoryTag(
                                context = oversizedHolder.context,
                                category = product.nomenclatureCategory,
                                isLoadingPlaceholder = false
                            )
                        if (tag != null) {
                            tags.add(tag)
                        }
                    }
                    if (product.isHasAgeRestrictionCategory) {
                        tags.add(OrderTagChips.get18PlusTag())
                    }
                }
                oversizedHolder.tags = tags
                imageLoader.display(
                    url = fieldValue.product.photo,
                    view = oversizedHolder.image,
                    placeholderResId = app.obvorio.featureorder.R.drawable.ic_placeholder_carrot_80
                )
                // Every display flag is set on each bind because holders are recycled between
                // products.
                oversizedHolder.labelMinLines = 2
                oversizedHolder.divider = false
                oversizedHolder.bottomLineDivider = true
                oversizedHolder.editable = true
                oversizedHolder.setLabelText(fieldValue.product.name)
                oversizedHolder.plusBtn.visibility = View.VISIBLE
                // The minus button and quantity field appear only once at least one unit is marked
                // oversized; at zero only the plus button shows.
                oversizedHolder.minusBtn.visibility =
                    if (fieldValue.oversizedQuantity > 0) View.VISIBLE else View.GONE
                oversizedHolder.editQuantity.visibility =
                    if (fieldValue.oversizedQuantity > 0) View.VISIBLE else View.GONE

                // Enabled states are fixed at bind time and reused by the click handlers
                val plusControls = fieldValue.oversizedQuantity < fieldValue.quantityActual && editable
                val minusControls = fieldValue.oversizedQuantity > 0 && editable
                oversizedHolder.setEditControl(
                    fieldValue.oversizedQuantity,
                    editable,
                    plusControls = plusControls,
                    minusControls = minusControls,
                    onClickPlus = {
                        if (plusControls) {
                            fieldCallback?.onPlusOversizedClicked()
                        } else {
                            // A tap on a disabled plus, such as at 3 of 3, reports
                            // onEditOversizeDisabled instead of an increment.
                            fieldCallback?.onEditOversizeDisabled()
                        }
                    },
                    onClickMinus = {
                        if (minusControls) {
                            fieldCallback?.onMinusOversizedClicked()
                        } else {
                            // Likewise, a minus tap at zero or while not editable reports
                            // onEditOversizeDisabled.
                            fieldCallback?.onEditOversizeDisabled()
                        }
                    }
                )
                // When the holder reports its plus button as disabled after setEditControl,
                // setPlusBtnClickableDisabled(true) is applied on top of that state.
                if (!oversizedHolder.plusBtnEnabled) {
                    oversizedHolder.setPlusBtnClickableDisabled(true)
                }
            }

            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_PROGRESS -> {
                val oversizedProgressHolder = holder as EditProductFieldViewHolder
                val fieldValue =
                    field.value as OrderOversizedProgressPayload
                // The progress row reuses the product row layout. Its content gets equal top and
                // bottom padding from picking_edit_progress_padding_vertical, and its label a left
                // inset from picking_edit_progress_padding_horizontal.
                oversizedProgressHolder.content.setPadding(
                    oversizedProgressHolder.content.paddingLeft,
                    oversizedProgressHolder.context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical)
                        .toInt(),
                    oversizedProgressHolder.content.paddingRight,
                    oversizedProgressHolder.context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical)
                        .toInt()
                )
                oversizedProgressHolder.label.setPadding(
                    oversizedProgressHolder.context.resources.getDimension(R.dimen.picking_edit_progress_padding_horizontal)
                        .toInt(),
                    oversizedProgressHolder.label.paddingTop,
                    oversizedProgressHolder.label.paddingRight,
                    oversizedProgressHolder.label.paddingBottom
                )
                // progressActual is shown against progressExpected as the maximum, under the
                // picking_task_oversized_progress label.
                oversizedProgressHolder.setProgress(
                    isVisible = true,
                    progress = fieldValue.progressActual,
                    progressMax = fieldValue.progressExpected,
                    label = oversizedProgressHolder.context.getString(R.string.picking_task_oversized_progress),
                    textColorId = app.obvorio.featureorder.R.attr.text2Color,
                    textStyleId = app.obvorio.featureorder.R.style.text_body_regular_18_24
                )
                // Editing, image and divider are switched off so this row shows no quantity
                // editing, photo or divider.
                oversizedProgressHolder.editable = false
                oversizedProgressHolder.hasImage = false
                oversizedProgressHolder.divider = false
            }

            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_INTERACT_CONTROLS -> {
                val interactHolder = holder as InteractionButtonViewHolder
                // The cast is unchecked because of erasure, so a wrong element type surfaces only
                // when bindButtons reads the elements.
                @Suppress("UNCHECKED_CAST")
                val fieldValue =
                    field.value as List<CoreButton>
                interactHolder.bindButtons(fieldValue)
                interactHolder.rootView.setPadding(
                    interactHolder.rootView.paddingLeft,
                    interactHolder.context.resources.getDimension(R.dimen.admin_interact_padding_top)
                        .toInt(),
                    interactHolder.rootView.paddingRight,
                    interactHolder.rootView.paddingBottom
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Product and progress rows inflate the same RowEditOrderBinding layout but have separate
        // view types. Their holders are therefore pooled apart, and a progress-configured holder
        // is never handed to a product row.
        return when (PickingOversizedFragmentField.ViewType.values()[viewType]) {
            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM -> {
                EditProductFieldViewHolder(
                    RowEditOrderBinding.inflate(inflater, parent, false)
                )
            }

            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_PROGRESS -> {
                EditProductFieldViewHolder(
                    RowEditOrderBinding.inflate(inflater, parent, false)
                )
            }

            PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_INTERACT_CONTROLS -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                InteractionButtonViewHolder(binding, inflater)
            }
        }
    }
}
