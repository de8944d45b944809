/*
 * Builds the product screen of the nightly inventory as a ListAdapter of ProductFragmentField
 * rows. The row kinds are header, already counted quantity, quantity input, planned quantity,
 * previous results, spacer and informer. The ordinal of each element's view type selects its
 * layout, and its untyped value is cast to the right type for that row during binding. Updates go
 * through NightlyInventoryProductDiffUtil, which can return a list of Payload markers. The payload
 * overload of onBindViewHolder uses those markers to rebind only the planned quantity or informer
 * row, through the same helpers the full bind uses.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryAccountingQuantityItemBinding
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder.NightlyInventoryAccountingViewHolder
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder.NightlyInventoryQuantityViewHolder
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.ProductEditInputFieldPayload

/**
 * Rows live in the ListAdapter's currentList, so getItem and the lookups of neighbouring rows read
 * the list that was submitted last.
 */
internal class NightlyInventoryProductAdapter :
    ListAdapter<ProductFragmentField, RecyclerView.ViewHolder>(NightlyInventoryProductDiffUtil()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This decodes the ordinal from getItemViewType back into the enum, so both methods depend
        // on the same ViewType order.
        val type = ProductFragmentField.ViewType.values()[viewType]

        return when (type) {
            ProductFragmentField.ViewType.HEADER -> {
                val binding = FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            ProductFragmentField.ViewType.ALREADY_COUNTED_QUANTITY -> {
                val binding = FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
                TextFieldViewHolder(binding)
            }
            ProductFragmentField.ViewType.INPUT_QUANTITY -> {
                NightlyInventoryQuantityViewHolder.from(parent)
            }
            ProductFragmentField.ViewType.PLANNED_QUANTITY -> {
                val binding = NightlyInventoryAccountingQuantityItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                NightlyInventoryAccountingViewHolder(binding)
            }
            // Previous results reuse the planned quantity layout and holder class. The two rows
            // differ only in their label, their top padding, and whether one quantity or a list of
            // quantities is bound.
            ProductFragmentField.ViewType.PREVIOUS_REVISIONS_RESULTS -> {
                val binding = NightlyInventoryAccountingQuantityItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                NightlyInventoryAccountingViewHolder(binding)
            }
            ProductFragmentField.ViewType.SPACE -> {
                SpacingViewHolder.from(parent)
            }
            ProductFragmentField.ViewType.INFORMER -> {
                val binding = FieldInformerBinding.inflate(layoutInflater, parent, false)
                InformerFieldViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item.viewType) {
            ProductFragmentField.ViewType.HEADER -> {
                val viewHolder = holder as HeaderFieldViewHolder
                viewHolder.setTextValue(item.value as Int)

                // Remove bottom padding if the next item is the already counted quantity
                val nextItem = currentList.getOrNull(position + 1)
                if (nextItem?.viewType == ProductFragmentField.ViewType.ALREADY_COUNTED_QUANTITY) {
                    viewHolder.rootView.setPadding(
                        viewHolder.rootView.paddingLeft,
                        viewHolder.rootView.paddingTop,
                        viewHolder.rootView.paddingRight,
                        0
                    )
                }
            }
            ProductFragmentField.ViewType.ALREADY_COUNTED_QUANTITY -> {
                val viewHolder = holder as TextFieldViewHolder
                viewHolder.clearContentPaddings()
                viewHolder.clickable = false
                // The nightly_inventory_already_counted format string receives the Int held in
                // value. Before the text is set with its colour attribute and text style, the
                // content paddings are cleared and the row is made non-clickable.
                val text = String.format(
                    viewHolder.context.resources.getString(R.string.nightly_inventory_already_counted),
                    item.value as Int
                )
                viewHolder.setTextValue(text, R.attr.text1Color, R.style.text_body_medium_18_22)
            }
            ProductFragmentField.ViewType.INPUT_QUANTITY -> {
                val viewHolder = holder as NightlyInventoryQuantityViewHolder
                // The input row's value is a ProductEditInputFieldPayload. Its quantity, maximum,
                // first-iteration flag and both callbacks go to the holder unchanged, so edits and
                // the done action are reported through the element's own lambdas.
                val fieldPayload = item.value as ProductEditInputFieldPayload
                viewHolder.bindContentPiece(
                    label = viewHolder.context.resources.getString(R.string.nightly_inventory_amount),
                    quantity = fieldPayload.quantity,
                    maxAllowedQuantity = fieldPayload.maxAllowedQty,
                    isFirstIteration = fieldPayload.isFirstIteration,
                    callback = fieldPayload.onInputValueChanged,
                    actionDoneCallback = fieldPayload.onInputActionDone
                )
                // Remove bottom padding
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.rootView.paddingTop,
                    viewHolder.rootView.paddingRight,
                    0
                )
            }
            ProductFragmentField.ViewType.PLANNED_QUANTITY -> {
                bindPlannedQuantity(holder)
            }
            ProductFragmentField.ViewType.PREVIOUS_REVISIONS_RESULTS -> {
                val viewHolder = holder as NightlyInventoryAccountingViewHolder
                viewHolder.label =
                    viewHolder.context.resources.getString(R.string.nightly_inventory_previous_results)

                // For this row the value is cast to a list of Int, and only the top padding of the
                // holder's context is replaced, with padding_xs.
                viewHolder.bindQuantityList(item.value as List<Int>)
                viewHolder.context.setPadding(
                    viewHolder.context.paddingLeft,
                    viewHolder.context.resources.getDimensionPixelOffset(R.dimen.padding_xs),
                    viewHolder.context.paddingRight,
                    viewHolder.context.paddingBottom
                )
            }
            ProductFragmentField.ViewType.SPACE -> {
                (holder as SpacingViewHolder).setHeight(R.dimen.nightly_inventory_tasks_footer_product_space)
            }
            ProductFragmentField.ViewType.INFORMER -> {
                bindInformer(holder)
            }
        }
    }

    /**
     * RecyclerView calls this overload for every bind; with no payloads it falls back to super,
     * which leads to the full onBindViewHolder above.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            (payloads[0] as MutableList<*>).forEach { payload ->
                when (payload) {
                    Payload.PLANNED_QUANTITY -> bindPlannedQuantity(holder)
                    Payload.INFORMER -> bindInformer(holder)
                }
            }
        }
    }

    private fun bindPlannedQuantity(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as NightlyInventoryAccountingViewHolder
        // The item is looked up by the holder's adapterPosition rather than by a passed position,
        // so this helper serves both the full bind and the payload path.
        val quantity = getItem(viewHolder.adapterPosition).value as Int
        viewHolder.label =
            viewHolder.context.resources.getString(R.string.nightly_inventory_accounting_quantity)

        viewHolder.bindQuantity(quantity)
        // Left, right and bottom padding are kept, and only the top is set to
        // nightly_inventory_planned_quantity_padding_top.
        viewHolder.context.setPadding(
            viewHolder.context.paddingLeft,
            viewHolder.context.resources.getDimensionPixelOffset(R.dimen.nightly_inventory_planned_quantity_padding_top),
            viewHolder.context.paddingRight,
            viewHolder.context.paddingBottom
        )
    }

    private fun bindInformer(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as InformerFieldViewHolder
        val fragmentField =
            getItem((holder).adapterPosition).value as Pair<Boolean, Int>
        val isInformerShown = fragmentField.first
        // A hidden informer becomes GONE and keeps its earlier text, padding and background; these
        // are set again only when it is shown.
        viewHolder.rootView.visibility = if (isInformerShown) View.VISIBLE else View.GONE
        if (isInformerShown) {
            viewHolder.setTextString(viewHolder.context.getString(fragmentField.second))
            viewHolder.rootView.setPadding(
                viewHolder.rootView.paddingLeft,
                viewHolder.context.resources.getDimensionPixelOffset(R.dimen.padding_l),
                viewHolder.rootView.paddingRight,
                viewHolder.rootView.paddingBottom
            )
            viewHolder.setBackground(R.drawable.informer_message_background_shadow)
        }
    }
}
