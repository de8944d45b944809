/*
 * Renders a list of discrepancy results with three kinds of row: section headers, product rows and
 * a closing limit notice. Each element of the inherited list carries a view type, and its ordinal
 * is the RecyclerView view type. onCreateViewHolder turns that ordinal back into a ViewType to
 * choose the layout and holder. onBindViewHolder then casts the element's untyped value to what
 * that kind of row needs, and product clicks go to the element's own handler.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryProductListItemBinding
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder.NightlyInventoryProductListItemViewHolder
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.DiscrepanciesProductListFragmentField

/**
 * The image loader is passed only to product row holders, because header and notice rows do not
 * take it.
 */
internal class NightlyInventoryDiscrepanciesAdapter(private val imageLoader: ImageLoader) :
    AbstractAdapter<DiscrepanciesProductListFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // values()[viewType] in onCreateViewHolder turns this ordinal back into the enum, so both
        // methods depend on the same enum order; for example, if PRODUCT has ordinal 1 here,
        // values()[1] gives PRODUCT back.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val type = DiscrepanciesProductListFragmentField.ViewType.values()[viewType]

        // This when is an expression over the enum, so a new ViewType needs a branch here, or the
        // code no longer compiles.
        return when (type) {
            DiscrepanciesProductListFragmentField.ViewType.HEADER -> {
                val binding = FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            DiscrepanciesProductListFragmentField.ViewType.PRODUCT -> {
                val binding = NightlyInventoryProductListItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                NightlyInventoryProductListItemViewHolder(
                    binding,
                    imageLoader
                )
            }
            DiscrepanciesProductListFragmentField.ViewType.LIMIT_NOTICE -> {
                val binding = FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
                TextFieldViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]

        when (field.viewType) {
            DiscrepanciesProductListFragmentField.ViewType.HEADER -> {
                val viewHolder = holder as HeaderFieldViewHolder
                // A HEADER element must carry an Int in value, which the holder takes as its text;
                // any other type throws ClassCastException.
                viewHolder.setTextValue(field.value as Int)
            }
            DiscrepanciesProductListFragmentField.ViewType.PRODUCT -> {
                val viewHolder = holder as NightlyInventoryProductListItemViewHolder
                viewHolder.bindContent(
                    productInfo = field.value as NightlyInventoryProductInfo,
                    clickHandler = field.onItemClick
                )

                // Show divider only if the next item is also a product
                val nextItem = list.getOrNull(position + 1)
                val showDivider =
                    nextItem?.viewType == DiscrepanciesProductListFragmentField.ViewType.PRODUCT
                viewHolder.divider = showDivider
            }
            DiscrepanciesProductListFragmentField.ViewType.LIMIT_NOTICE -> {
                val viewHolder = holder as TextFieldViewHolder
                // The notice text is fixed and does not read the element's value. Padding is set
                // again on each bind, with padding_xs on top, padding_l below, and the current
                // left and right padding kept.
                val resources = viewHolder.rootView.context.resources

                viewHolder.setTextValue(R.string.nightly_inventory_discrepancies_results_limit_notice)
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    resources.getDimensionPixelOffset(R.dimen.padding_xs),
                    viewHolder.rootView.paddingRight,
                    resources.getDimensionPixelOffset(R.dimen.padding_l),
                )
            }
        }
    }
}
