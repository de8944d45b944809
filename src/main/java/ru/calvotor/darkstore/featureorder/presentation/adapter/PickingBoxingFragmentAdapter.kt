/*
 * Binds a flat list of picking-and-boxing fields to RecyclerView rows, picking one of five holder
 * classes from each item's view type. getItemViewType reports the enum ordinal of the item's view
 * type, and onCreateViewHolder turns that number back into the enum, so both read the same enum.
 * onBindViewHolder casts each item's untyped value to the shape its view type expects and
 * configures the holder. Label edits from chip rows are forwarded to the bound item's callback and
 * then trigger a deferred refresh of the boxes header row. Oversized product rows are swipeable,
 * with their open state kept by viewBinderHelper under the product id.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible

import java.util.LinkedHashSet

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldPickingChipInputBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.PickingBoxingChipViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips

/**
 * Takes an ImageLoader that is used only for product photos in oversized rows; the list of fields
 * comes from the base adapter.
 */
class PickingBoxingFragmentAdapter(private val imageLoader: ImageLoader) :
    SwipeableAbstractAdapter<PickingBoxingFragmentField>() {

    var clickable: Boolean = true

    /**
     * The ordinal doubles as the RecyclerView view type, so a holder is only reused for items of
     * the same enum constant; for example, a partner header holder is never handed to an
     * unknown-partner header row, even though both use RadioImageFieldViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * Each branch casts holder and value to the types its view type pairs them with, and a
     * mismatch fails with ClassCastException at bind time. Holders are reused within a view type,
     * so each branch sets every property it touches on every bind instead of relying on the
     * inflated layout's defaults.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        with(list[position]) {
            // The receiver of this with block is the list item, not the adapter, so this logs the
            // item's toString on every bind.
            Log.d(toString())
            when (viewType) {
                // value must be an Int here; it is handed straight to setTextValue.
                PickingBoxingFragmentField.ViewType.VIEW_HEADER_PICKING -> {
                    (holder as HeaderFieldViewHolder).setTextValue(value as Int)
                }
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER -> {
                    (holder as RadioImageFieldViewHolder).let { viewHolder ->
                        val value = value as PickingBoxingFragmentField.PickingBoxingHeaderValue
                        // The title is a fixed string resource; the item's value only controls the
                        // divider and the visibility of the text.
                        viewHolder.setText(
                            R.string.picking_task_boxes_header,
                            R.attr.text2Color
                        )
                        // Headers reuse the radio-image row layout, so its checkbox is hidden on
                        // every bind.
                        viewHolder.checkbox.isVisible = false
                        viewHolder.divider.isVisible = value.hasDivider
                        // Hiding only the text view leaves the row itself, with its padding and
                        // divider, in the list.
                        viewHolder.text.isVisible = value.isVisible
                        with(viewHolder.text) {
                            // Only the top padding is replaced. getDimension returns float pixels
                            // and toInt truncates them, so 12.75 becomes 12. The other three sides
                            // are read back from the view and keep their current values.
                            setPadding(
                                paddingLeft,
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_text_top_padding)
                                    .toInt(),
                                paddingRight,
                                paddingBottom
                            )
                        }
                        with(viewHolder.rootView) {
                            // The root gets the header left inset and a top padding of 0, keeping
                            // right and bottom as they are, so a reused holder lays out the same
                            // way on each bind.
                            setPadding(
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_header_left_padding)
                                    .toInt(),
                                0, paddingRight, paddingBottom
                            )
                        }
                    }
                }
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_HEADER -> {
                    (holder as RadioImageFieldViewHolder).let { viewHolder ->
                        viewHolder.setText(value as Int, R.attr.text2Color)
                        viewHolder.checkbox.isVisible = false
                        viewHolder.divider.isVisible = true
                        with(viewHolder.text) {
                            setPadding(
                                paddingLeft,
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_text_top_padding)
                                    .toInt(),
                                paddingRight,
                                paddingBottom
                            )
                        }

                        with(viewHolder.rootView) {
                            setPadding(
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_header_left_padding)
                                    .toInt(),
                                0, paddingRight, paddingBottom
                            )
                        }
                    }
                }
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN_HEADER -> {
                    (holder as RadioImageFieldViewHolder).let { viewHolder ->
                        val value = value as PickingBoxingFragmentField.PickingBoxingHeaderValue
                        // The kitchen header also uses a fixed string; only hasDivider and
                        // isVisible come from the value.
                        viewHolder.setText(
                            R.string.picking_task_boxes_kitchen_header,
                            R.attr.text2Color
                        )
                        viewHolder.checkbox.isVisible = false
                        viewHolder.divider.isVisible = value.hasDivider
                        viewHolder.text.isVisible = value.isVisible
                        with(viewHolder.text) {
                            setPadding(
                                paddingLeft,
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_text_top_padding)
                                    .toInt(),
                                paddingRight,
                                paddingBottom
                            )
                        }

                        with(viewHolder.rootView) {
                            setPadding(
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_header_left_padding)
                                    .toInt(),
                                0, paddingRight, paddingBottom
                            )
                        }
                    }
                }
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_PARTNER_HEADER -> {
                    (holder as RadioImageFieldViewHolder).let { viewHolder ->
                        val viewHolderValue =
                            value as PickingBoxingFragmentField.PickingBoxingHeaderValue
                        // The partner title comes from the header value's name. When name is null,
                        // setText is skipped and the text view keeps whatever text the holder last
                        // showed.
                        viewHolderValue.name?.let {
                            viewHolder.setText(it, R.attr.text2Color)
                        }
                        viewHolder.checkbox.isVisible = false
                        viewHolder.divider.isVisible = viewHolderValue.hasDivider
                        viewHolder.text.isVisible = viewHolderValue.isVisible
                        with(viewHolder.text) {
                            setPadding(
                                paddingLeft,
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_text_top_padding)
                                    .toInt(),
                                paddingRight,
                                paddingBottom
                            )
                        }
                        with(viewHolder.rootView) {
                            setPadding(
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_header_left_padding)
                                    .toInt(),
                                0, paddingRight, paddingBottom
                            )
                        }
                    }
                }
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_UNKNOWN_PARTNER_HEADER -> {
                    (holder as RadioImageFieldViewHolder).let { viewHolder ->
                        val viewHolderValue =
                            value as PickingBoxingFragmentField.PickingBoxingHeaderValue
                        // Shows a fixed string resource whatever the header value's name holds;
                        // only hasDivider and isVisible are read from the value.
                        viewHolder.setText(
                            R.string.picking_task_partners_stratum,
                            R.attr.text2Color
                        )
                        viewHolder.checkbox.isVisible = false
                        viewHolder.divider.isVisible = viewHolderValue.hasDivider
                        viewHolder.text.isVisible = viewHolderValue.isVisible
                        with(viewHolder.text) {
                            setPadding(
                                paddingLeft,
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_text_top_padding)
                                    .toInt(),
                                paddingRight,
                                paddingBottom
                            )
                        }
                        with(viewHolder.rootView) {
                            setPadding(
                                viewHolder.context.resources
                                    .getDimension(R.dimen.picking_boxing_header_left_padding)
                                    .toInt(),
                                0, paddingRight, paddingBottom
                            )
                        }
                    }
                }
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN -> {
                    (holder as PickingBoxingChipViewHolder).apply {
                        // Kitchen boxes are bound read-only. VIEW_PICKING_BOXES below sets
                        // editable to true on the same holder class.
                        editable = false
                        // Generic types are erased, so the cast only checks that value is a List.
                        // Copying into a LinkedHashSet keeps first-seen order and drops repeats,
                        // e.g. ["A1", "B2", "A1"] becomes {A1, B2}. The second argument to
                        // setValue is passed as null.
                        setValue((value as List<String>).toCollection(LinkedHashSet()), null)
                    }.run {
                        // A new wrapper callback is stored on the holder at each bind. It captures
                        // this holder and forwards every event to the bound item's callback, which
                        // is read afresh each time an event arrives.
                        fieldCallback = object :
                            PickingBoxingChipViewHolder.LabelsHolderCallback {
                            override fun onLabelsFieldChanged(
                                fieldValue: LinkedHashSet<String>,
                                inputFieldEnabled: Boolean,
                                index: Int
                            ) {
                                // this@with names the receiver of the outer with, which is the
                                // list item. This reads the item's callback, not the holder's own
                                // fieldCallback that this wrapper was just stored in.
                                val fieldCallback = this@with.fieldCallback
                                // A nullable type check also passes for null, and the ?. call then
                                // does nothing. So a missing callback is ignored, and a callback
                                // of any other type is skipped.
                                if (fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback?) {
                                    // The index reported is the holder's current adapterPosition,
                                    // not the index the chip view supplied. It can be NO_POSITION
                                    // (-1) when RecyclerView cannot resolve the holder's position.
                                    fieldCallback?.onLabelsFieldChanged(
                                        fieldValue,
                                        inputFieldEnabled,
                                        holder.adapterPosition
                                    )
                                }
                                // Refresh the boxes header once the labels have changed
                                recyclerView?.post {
                                    // Posting defers notifyItemChanged to a later turn of the
                                    // message loop, outside the current callback; RecyclerView
                                    // rejects change notifications while it is computing a layout
                                    // or scrolling. The header is looked up by type when the
                                    // posted block runs, so it reflects list edits made in
                                    // between. indexOfFirst gives -1 when no boxes header exists,
                                    // and then nothing is refreshed.
                                    val position =
                                        list.indexOfFirst { it.viewType == PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER }
                                    if (position >= 0) {
                                        // Only the first VIEW_PICKING_BOXES_HEADER row is rebound;
                                        // kitchen and partner headers are not refreshed here.
                                        notifyItemChanged(position)
                                    }
                                }
                            }

                            // Typed text passes through unchanged, and it is dropped when the item
                            // has no labels callback.
                            override fun onInputFieldChanged(value: String?) {
                                with(this@with.fieldCallback) {
                                    if (this is PickingBoxingChipViewHolder.LabelsHolderCallback?) {
                                        this?.onInputFieldChanged(value)
                                    }
                                }
                            }

                            // Answers false when the item has no labels callback, so any label
                            // then counts as not contained.
                            override fun containsLabel(label: String): Boolean {
                                with(this@with.fieldCallback) {
                                    return if (this is PickingBoxingChipViewHolder.LabelsHolderCallback?) {
                                        this?.containsLabel(label) ?: false
                                    } else false
                                }
                            }

                            // Here the type check is non-null, so the keyboard is hidden only when
                            // a callback exists, and it is hidden before that callback runs.
                            override fun onDoubleLabelInput() {
                                with(this@with.fieldCallback) {
                                    if (this is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                                        CommonUtils.hideKeyboard(holder.context, holder.itemView)
                                        this.onDoubleLabelInput()
                                    }
                                }
                            }
                        }
                    }
                }
                // This is the editable variant: it is identical to the kitchen branch except that
                // editable is true. A change to either callback wrapper has to be made in both
                // places.
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES -> {
                    (holder as PickingBoxingChipViewHolder).apply {
                        editable = true
                        setValue((value as List<String>).toCollection(LinkedHashSet()), null)
                    }.run {
                        fieldCallback = object :
                            PickingBoxingChipViewHolder.LabelsHolderCallback {
                            override fun onLabelsFieldChanged(
                                fieldValue: LinkedHashSet<String>,
                                inputFieldEnabled: Boolean,
                                index: Int
                            ) {
                                val fieldCallback = this@with.fieldCallback
                                if (fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback?) {
                                    fieldCallback?.onLabelsFieldChanged(
                                        fieldValue,
                                        inputFieldEnabled,
                                        holder.adapterPosition
                                    )
                                }
                                // Refresh the boxes header once the labels have changed
                                recyclerView?.post {
                                    val position =
                                        list.indexOfFirst { it.viewType == PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER }
                                    if (position >= 0) {
                                        notifyItemChanged(position)
                                    }
                                }
                            }

                            override fun onInputFieldChanged(value: String?) {
                                with(this@with.fieldCallback) {
                                    if (this is PickingBoxingChipViewHolder.LabelsHolderCallback?) {
                                        this?.onInputFieldChanged(value)
                                    }
                                }
                            }

                            override fun containsLabel(label: String): Boolean {
                                with(this@with.fieldCallback) {
                                    return if (this is PickingBoxingChipViewHolder.LabelsHolderCallback?) {
                                        this?.containsLabel(label) ?: false
                                    } else false
                                }
                            }

                            override fun onDoubleLabelInput() {
                                with(this@with.fieldCallback) {
                                    if (this is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                                        CommonUtils.hideKeyboard(holder.context, holder.itemView)
                                        this.onDoubleLabelInput()
                                    }
                                }
                            }
                        }
                    }
                }
                // The oversized product row shows the photo, name, actual quantity and tags, and
                // is swipeable with edit and delete actions.
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED -> {
                    (holder as EditProductFieldViewHolder).let { viewHolder ->
                        val value = value as PickingOversizedFieldValue
                        val product = value.orderProduct
                        // setIsRecyclable(false) is applied here at bind rather than at creation,
                        // so this holder stays out of the recycle pool from its first bind on.
                        viewHolder.setIsRecyclable(false)
                        // Loads the product photo into the image view, with a placeholder
                        // drawable. The callback only records success or failure in
                        // isImageLoadedSuccessful and changes nothing else on the row.
                        imageLoader.display(
                            product.product.photo,
                            viewHolder.image,
                            R.drawable.ic_placeholder_carrot_80,
                            object : ImageLoader.ImageLoaderCallback {
                                override fun onLoadReady(imageView: ImageView) {
                                    viewHolder.isImageLoadedSuccessful = true
                                }

                                override fun onLoadFailed(imageView: ImageView, message: String) {
                                    viewHolder.isImageLoadedSuccessful = false
                                }
                            }
                        )

                        viewHolder.setLabelText(product.product.name)
                        viewHolder.setCountText(product.quantityActual.toString())
                        // The upper divider is always off; only the bottom line follows the
                        // value's hasDivider.
                        viewHolder.divider = false
                        viewHolder.bottomLineDivider = value.hasDivider

                        // Tags are appended in a fixed order: marked, caliber, kitchen, 18+. For
                        // example, a marked product with an age restriction gets [marked tag, 18+
                        // tag]. When no flag is set, an empty list is passed to setTags.
                        val tags = mutableListOf<TagChip>()
                        if (product.product.isMarked) tags.add(OrderTagChips.markedProductImageTag)
                        // The caliber tag is built on each bind from the product's measurements
                        // and the holder's context.
                        if (product.product.isWeightingProduct) tags.add(
                            OrderTagChips.getCaliberTag(
                                viewHolder.context,
                                product.product.measurements
                            )
                        )
                        if (product.product.isKitchenCategory) tags.add(OrderTagChips.partnerKitchenImageTag)
                        if (product.product.isHasAgeRestrictionCategory) tags.add(OrderTagChips.get18PlusTag())
                        viewHolder.setTags(tags)

                        // Three listeners are built per bind, and each one closes the swipe layout
                        // stored under this product id. Edit also hides the keyboard before it
                        // closes the layout.
                        val editClickListener = View.OnClickListener {
                            CommonUtils.hideKeyboard(
                                viewHolder.context,
                                viewHolder.itemView
                            )
                            viewBinderHelper.closeLayout(product.product.productId)
                            // fieldCallback resolves on the with receiver, which is the bound
                            // item. Unless that callback is a FieldSwipeClickCallback, the click
                            // only hides the keyboard and closes the layout.
                            with(fieldCallback) {
                                if (this is PickingBoxingFragmentField.FieldSwipeClickCallback) this.onFieldEditClicked()
                            }
                        }
                        val deleteClickListener = View.OnClickListener {
                            viewBinderHelper.closeLayout(product.product.productId)
                            with(fieldCallback) {
                                // Delete reports the holder's adapterPosition at click time rather
                                // than the position captured at bind, so it follows the row after
                                // rows above it are inserted or removed.
                                if (this is PickingBoxingFragmentField.FieldSwipeClickCallback) this.onFieldDeleteClicked(
                                    holder.adapterPosition
                                )
                            }
                        }
                        // Tapping the row body only closes the swipe and hides the keyboard; it
                        // reaches no callback.
                        val contentClickListener = View.OnClickListener {
                            viewBinderHelper.closeLayout(product.product.productId)
                            CommonUtils.hideKeyboard(viewHolder.context, viewHolder.itemView)
                        }

                        with(viewHolder.rootView) {
                            // viewBinderHelper tracks open or closed state under productId, the
                            // same key that closeLayout uses in the listeners. If the root is not
                            // a SwipeRevealLayout nothing is bound, but the listeners still call
                            // closeLayout with that id.
                            if (this is SwipeRevealLayout) {
                                viewBinderHelper.bind(this, product.product.productId)
                            }
                        }
                        viewHolder.setClickListener(
                            contentClickListener,
                            editClickListener,
                            deleteClickListener
                        )
                        viewHolder.swipeable = true
                    }
                }
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_BTN -> {
                    (holder as InteractionButtonViewHolder).let { viewHolder ->
                        viewHolder.bindButtons(value as List<HiveInteractButtonView.InteractBtn>)

                        // Only the top padding is replaced, using picking_interact_padding_top
                        // truncated to whole pixels; the other sides are kept.
                        viewHolder.rootView.setPadding(
                            viewHolder.rootView.paddingLeft,
                            viewHolder.context.resources
                                .getDimension(R.dimen.picking_interact_padding_top)
                                .toInt(),
                            viewHolder.rootView.paddingRight,
                            viewHolder.rootView.paddingBottom
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns the ordinal from getItemViewType back into the enum, and a number outside the enum's
     * range throws ArrayIndexOutOfBoundsException. The when covers every constant, so each view
     * type maps to exactly one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (PickingBoxingFragmentField.ViewType.values()[viewType]) {
            PickingBoxingFragmentField.ViewType.VIEW_HEADER_PICKING -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(layoutInflater, parent, false))
            }
            // All five section headers share the radio-image row; onBindViewHolder hides its
            // checkbox and sets the text and padding per type.
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER,
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_HEADER,
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN_HEADER,
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_PARTNER_HEADER,
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_UNKNOWN_PARTNER_HEADER -> {
                RadioImageFieldViewHolder(FieldRadioImageItemBinding.inflate(layoutInflater, parent, false))
            }
            // Kitchen and editable box rows share one chip layout and differ only in the editable
            // flag set at bind.
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN,
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES -> {
                PickingBoxingChipViewHolder(
                    FieldPickingChipInputBinding.inflate(layoutInflater, parent, false)
                ).apply {
                    // Chip holders are made non-recyclable as soon as they are created, so they
                    // are not put into the pool for reuse when they scroll off.
                    setIsRecyclable(false)
                }
            }
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED -> {
                // Oversized rows become non-recyclable later, in onBindViewHolder, not here.
                EditProductFieldViewHolder(RowEditOrderBinding.inflate(layoutInflater, parent, false))
            }
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_BTN -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(layoutInflater, parent, false),
                    layoutInflater
                )
            }
        }
    }
}
