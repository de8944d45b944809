/*
 * Binds the rows of a picking and boxing screen in a RecyclerView: section headers, chip fields
 * for box labels, swipeable rows for oversized products, and a row of action buttons. Each row's
 * view type is its `PickingBoxingFragmentField.ViewType` ordinal. `onCreateViewHolder` turns that
 * ordinal back into a holder, and `onBindViewHolder` casts `field.value` to the payload that type
 * carries. User actions go back to each field's `fieldCallback` only when it implements the
 * matching callback interface. After a label change, the boxes header row is rebound on a later
 * pass, so it reflects whatever the callback changed in `list`.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updatePadding

import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeRevealLayout
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldPickingChipInputBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.PickingBoxingChipViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.adapter.item.PickingBoxingFragmentField
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag

import java.util.LinkedHashSet

import javax.inject.Inject

/**
 * Images come from the injected `imageLoader`; the list, `viewBinderHelper` and `recyclerView`
 * used below come from `SwipeableAbstractAdapter`.
 */
class PickingBoxingFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<PickingBoxingFragmentField>() {
    var clickable = true
    /**
     * The ordinal is decoded through `ViewType.entries` in `onCreateViewHolder`, so the two
     * methods stay consistent as long as both use the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * Each branch casts the holder and `field.value` to the types its view type implies, so a
     * field whose payload does not match its view type throws `ClassCastException` at bind time.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]

        // Logs every row on each bind, including rebinds caused by `notifyItemChanged`.
        Log.d(field.toString())

        when (field.viewType) {
            PickingBoxingFragmentField.ViewType.VIEW_HEADER_PICKING -> {
             (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }

            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER -> {
                // The header payload carries two flags: `hasDivider` drives the divider and
                // `isVisible` drives the title text.
                val headerValue = field.value as PickingBoxingFragmentField.PickingBoxingHeaderValue
                (holder as CheckboxFieldViewHolder).apply {
                    setText(
                        R.string.picking_task_boxes_header,
                        R.attr.text2Color
                    )
                    // The checkbox layout is reused as a plain title row, so its checkbox is
                    // always hidden.
                    checkbox.isVisible = false
                    divider.isVisible = headerValue.hasDivider
                    text.isVisible = headerValue.isVisible
                    // Only the top padding of the text comes from a dimension; the other three
                    // sides keep their current values.
                    text.updatePadding(text.paddingLeft, context.resources
                        .getDimension(R.dimen.picking_boxing_text_top_padding).toInt(), text.paddingRight, text.paddingBottom)
                    // The left padding comes from a dimension, top is forced to 0, and right and
                    // bottom are kept.
                    rootView.updatePadding(context.resources
                        .getDimension(R.dimen.picking_boxing_header_left_padding).toInt(), 0, rootView.paddingRight, rootView.paddingBottom)
                }
            }

            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_HEADER -> {
                (holder as CheckboxFieldViewHolder).apply {
                    // Unlike the two boxes headers, this row takes its string resource from
                    // `field.value` and always shows its divider and text.
                    setText(
                        field.value as Int,
                        R.attr.text2Color
                    )
                    checkbox.isVisible = false
                    divider.isVisible = true
                    text.updatePadding(text.paddingLeft, context.resources
                        .getDimension(R.dimen.picking_boxing_text_top_padding).toInt(), text.paddingRight, text.paddingBottom)
                    rootView.updatePadding(context.resources
                        .getDimension(R.dimen.picking_boxing_header_left_padding).toInt(), 0, rootView.paddingRight, rootView.paddingBottom)
                }
            }

            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN_HEADER -> {
                // Same layout rules as `VIEW_PICKING_BOXES_HEADER`, but titled with the kitchen
                // header string.
                val headerValue = field.value as PickingBoxingFragmentField.PickingBoxingHeaderValue
                (holder as CheckboxFieldViewHolder).apply {
                    setText(
                        R.string.picking_task_boxes_kitchen_header,
                        R.attr.text2Color
                    )
                    checkbox.isVisible = false
                    divider.isVisible = headerValue.hasDivider
                    text.isVisible = headerValue.isVisible
                    text.updatePadding(text.paddingLeft, context.resources
                        .getDimension(R.dimen.picking_boxing_text_top_padding).toInt(), text.paddingRight, text.paddingBottom)
                    rootView.updatePadding(context.resources
                        .getDimension(R.dimen.picking_boxing_header_left_padding).toInt(), 0, rootView.paddingRight, rootView.paddingBottom)
                }
            }

            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN -> {
                // An unchecked cast. Only the `List` type is checked here; the element type is
                // checked when the items are read.
                val pickingBoxes = field.value as List<String>
                (holder as PickingBoxingChipViewHolder).setEditable(false)
                // Converting to a `LinkedHashSet` keeps the list order and drops repeats, so
                // `["A", "B", "A"]` is shown as the two chips A and B.
                holder.setValue(pickingBoxes.toCollection(LinkedHashSet()), null)
                // The holder is non-recyclable (see `onCreateViewHolder`), so each bind replaces
                // the callback on the same instance. The callback closes over this bind's `field`.
                holder.setFieldCallback(object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                    override fun onLabelsFieldChanged(
                        fieldValue: LinkedHashSet<String>,
                        fromDelete: Boolean,
                        position: Int
                    ) {
                        // The `position` argument is ignored and `holder.adapterPosition` is
                        // forwarded instead, so the receiver gets the holder's current place in
                        // the adapter.
                        if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback)
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).onLabelsFieldChanged(
                                fieldValue,
                                fromDelete,
                                holder.adapterPosition
                            )

                        // Refresh the boxes header once the label change has been applied
                        recyclerView?.post {
                            // Posting defers the lookup and `notifyItemChanged` until after the
                            // current callback returns; RecyclerView rejects change notifications
                            // made during layout or scroll. Even in this kitchen branch, only the
                            // first `VIEW_PICKING_BOXES_HEADER` row is looked up.
                            val boxesHeaderIndex = list.indexOfFirst {
                                it.viewType == PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER
                            }
                            // `indexOfFirst` returns -1 when the list has no boxes header, so
                            // nothing is refreshed in that case.
                            if (boxesHeaderIndex >= 0) {
                                notifyItemChanged(boxesHeaderIndex)
                            }
                        }
                    }

                    override fun onInputFieldChanged(fieldValue: String?) {
                        if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).onInputFieldChanged(
                                fieldValue
                            )
                        }
                    }

                    override fun onDoubleLabelInput() {
                        if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            // The keyboard is hidden only when a `LabelsHolderCallback` is present
                            // to receive the event.
                            CommonUtils.hideKeyboard(holder.context, holder.itemView)
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).onDoubleLabelInput()
                        }
                    }

                    override fun containsLabel(label: String): Boolean {
                        return if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).containsLabel(label)
                        } else {
                            // With no `LabelsHolderCallback`, every label reports as absent.
                            false
                        }
                    }
                })
            }

            // Editable counterpart of `VIEW_PICKING_BOXES_KITCHEN`. It uses the same
            // de-duplication, forwards the same callbacks, and posts the same refresh of the boxes
            // header.
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES -> {
                val pickingBoxes = field.value as List<String>
                (holder as PickingBoxingChipViewHolder).setEditable(true)
                holder.setValue(pickingBoxes.toCollection(LinkedHashSet()), null)
                holder.setFieldCallback(object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                    override fun onLabelsFieldChanged(
                        fieldValue: LinkedHashSet<String>,
                        fromDelete: Boolean,
                        position: Int
                    ) {
                        // The receiver gets `holder.adapterPosition` rather than the `position`
                        // argument.
                        if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback)
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).onLabelsFieldChanged(
                                fieldValue,
                                fromDelete,
                                holder.adapterPosition
                            )

                        // Refresh the boxes header once the label change has been applied
                        recyclerView?.post {
                            // As in the kitchen branch, the rebind is posted so it runs outside
                            // the current callback; a missing header (-1) is skipped.
                            val boxesHeaderIndex = list.indexOfFirst {
                                it.viewType == PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER
                            }
                            if (boxesHeaderIndex >= 0) {
                                notifyItemChanged(boxesHeaderIndex)
                            }
                        }
                    }

                    override fun onInputFieldChanged(fieldValue: String?) {
                        if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).onInputFieldChanged(
                                fieldValue
                            )
                        }
                    }

                    override fun onDoubleLabelInput() {
                        if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            CommonUtils.hideKeyboard(holder.context, holder.itemView)
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).onDoubleLabelInput()
                        }
                    }

                    override fun containsLabel(label: String): Boolean {
                        return if (field.fieldCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            (field.fieldCallback as PickingBoxingChipViewHolder.LabelsHolderCallback).containsLabel(label)
                        } else {
                            // No `LabelsHolderCallback` means no label counts as already present.
                            false
                        }
                    }
                })
            }

            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED -> {
                // The payload wraps an order product; the photo, name and id used below are read
                // from its nested `product`.
                val pickingOversizedFieldValue = field.value as PickingOversizedFieldValue
                val product = (pickingOversizedFieldValue).orderProduct
                (holder as EditProductFieldViewHolder).apply {
                    // This holder is marked non-recyclable here at bind time, unlike the chip
                    // holders, which are marked when created.
                    setIsRecyclable(false)

                    imageLoader.display(product.product.photo, image, R.drawable.ic_placeholder_carrot_80)

                    setLabelText(product.product.name)
                    // The count shows `quantityActual` as plain text.
                    setCountText(product.quantityActual.toString())
                    setDivider(false)
                    // The top divider is always off; the bottom line follows `hasDivider`.
                    setBottomLineDivider(pickingOversizedFieldValue.hasDivider)

                    // Tags are built fresh on each bind. The category tag, if any, comes first and
                    // the 18+ tag second. If neither applies, an empty list is set, which replaces
                    // any tags from an earlier bind.
                    val tags = mutableListOf<TagChip>()
                    if (product.product.isKitchenCategory) {
                        // `getCategoryTag` may return null, for example for a kitchen product
                        // whose category has no tag, and then no category tag is added.
                        val categoryTag = getCategoryTag(context, product.product.nomenclatureCategory, false)
                        if (categoryTag != null) {
                            tags.add(categoryTag)
                        }
                    }

                    if (product.product.isHasAgeRestrictionCategory) {
                        tags.add(OrderTagChips.get18PlusTag())
                    }

                    setTags(tags)

                    // The three listeners all close the swipe layout that is keyed by `productId`,
                    // so an open row snaps shut before any action is taken.
                    val clickListener = View.OnClickListener {
                        CommonUtils.hideKeyboard(holder.context, holder.itemView)
                        // Called after the keyboard is hidden; the edit event reaches the field
                        // only when its callback is a `FieldSwipeClickCallback`.
                        viewBinderHelper.closeLayout(product.product.productId)
                        if (field.fieldCallback is PickingBoxingFragmentField.FieldSwipeClickCallback) {
                            (field.fieldCallback as PickingBoxingFragmentField.FieldSwipeClickCallback).onFieldEditClicked()
                        }
                    }
                    val deleteClickListener = View.OnClickListener {
                        viewBinderHelper.closeLayout(product.product.productId)
                        // The delete event carries the holder's current adapter position, so the
                        // receiver can remove that row from the list.
                        if (field.fieldCallback is PickingBoxingFragmentField.FieldSwipeClickCallback) {
                            (field.fieldCallback as PickingBoxingFragmentField.FieldSwipeClickCallback).onFieldDeleteClicked(
                                holder.adapterPosition
                            )
                        }
                    }

                    val holderClickListener = View.OnClickListener {
                        viewBinderHelper.closeLayout(product.product.productId)
                        CommonUtils.hideKeyboard(holder.context, holder.itemView)
                    }

                    // The swipe state is tied to `productId`, not to the adapter position, so an
                    // open or closed row stays with its product. This is skipped when the root is
                    // not a `SwipeRevealLayout`.
                    if (rootView is SwipeRevealLayout) {
                        viewBinderHelper.bind(rootView as SwipeRevealLayout, product.product.productId)
                    }

                    // Arguments are passed in the order row tap, edit, delete.
                    setClickListener(holderClickListener, clickListener, deleteClickListener)

                    setSwipeable(true)
                }
            }
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_BTN -> {
                (holder as InteractionButtonViewHolder).apply {
                    // The payload is an untyped list handed to `bindButtons` unchanged.
                    bindButtons(field.value as List<*>)
                    // The named `top` argument changes only the top padding and leaves the other
                    // three sides as they were.
                    rootView.updatePadding(top = context.resources.getDimension(R.dimen.picking_interact_padding_top).toInt())
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbstractAdapter.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // `viewType` is an ordinal from `getItemViewType`; a value outside the enum range would
        // throw `IndexOutOfBoundsException`.
        val type = PickingBoxingFragmentField.ViewType.entries[viewType]

        // A `when` used as an expression over the enum must cover every entry, so adding a
        // `ViewType` will not compile until a holder is created for it here.
        return when (type) {
            PickingBoxingFragmentField.ViewType.VIEW_HEADER_PICKING -> {
                val fieldHeaderListBinding: FieldHeaderListBinding =
                    FieldHeaderListBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                HeaderFieldViewHolder(fieldHeaderListBinding)
            }
            // All three header types share one checkbox layout; `onBindViewHolder` hides the
            // checkbox and sets the text.
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER,
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_HEADER,
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN_HEADER -> {
                val binding = FieldCheckboxItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                CheckboxFieldViewHolder(binding)
            }

            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN -> {
                val binding = FieldPickingChipInputBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                // Chip holders are made non-recyclable, so RecyclerView does not recycle them and
                // reuse them for other rows.
                PickingBoxingChipViewHolder(binding).apply {
                    setIsRecyclable(false)
                }
            }
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES -> {
                val binding = FieldPickingChipInputBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                PickingBoxingChipViewHolder(binding).apply {
                    setIsRecyclable(false)
                }
            }
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED -> {
                val binding = RowEditOrderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                EditProductFieldViewHolder(binding)
            }
            PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_BTN -> {
                val binding = FieldInteractionButtonBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                // The button holder gets the inflater as well, which `bindButtons` may use to
                // inflate views for the list it receives.
                InteractionButtonViewHolder(binding, layoutInflater)
            }
        }
    }
}
