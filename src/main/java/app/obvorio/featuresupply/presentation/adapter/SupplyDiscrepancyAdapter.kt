/*
 * Builds the supply discrepancy list from SupplyDiscrepancyFragmentField items, where each item's
 * ViewType picks its row layout. getItemViewType hands the enum ordinal to the RecyclerView, and
 * onCreateViewHolder maps it back to a ViewType to inflate the matching binding and holder.
 * onBindViewHolder then casts both the holder and the untyped item value to what that view type
 * expects. It also looks at neighbouring items to set dividers and top padding, so how a row looks
 * depends on the order of the list.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldProductItemBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.ProductFieldViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldSubheaderProductsBinding
import app.obvorio.featuresupply.domain.model.ProductQuantity
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskFragmentAdapter.ProductSubheaderViewHolder
import app.obvorio.featuresupply.presentation.adapter.item.SupplyDiscrepancyFragmentField
import app.obvorio.featuresupply.presentation.adapter.item.SupplyDiscrepancyFragmentField.ViewType
import javax.inject.Inject

class SupplyDiscrepancyAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
) : AbstractAdapter<SupplyDiscrepancyFragmentField>() {

    /**
     * The ordinal is turned back into a ViewType in onCreateViewHolder through ViewType.values(),
     * so both methods must use the same enum.
     */
    override fun getItemViewType(position: Int): Int =
        this.list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every ViewType needs a branch here, and also a matching branch in onBindViewHolder whose
        // holder cast agrees with the holder created here.
        return when (ViewType.values()[viewType]) {
            ViewType.VIEW_DISCREPANCY_HEADER -> {
                val binder =
                    FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                HeaderFieldViewHolder(binder)
            }

            ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE -> {
                val binder =
                    FieldSubheaderProductsBinding.inflate(layoutInflater, parent, false)
                // Reuses the subheader holder nested in SupplyTaskFragmentAdapter.
                ProductSubheaderViewHolder(binder)
            }

            ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD -> {
                val binder =
                    FieldProductItemBinding.inflate(layoutInflater, parent, false)
                ProductFieldViewHolder(binder, imageLoader)
            }

            ViewType.VIEW_DISCREPANCY_NOTICE -> {
                val binder =
                    FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
                val viewHolder = TextFieldViewHolder(binder)
                viewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = this.list[position]
        when (data.viewType) {
            ViewType.VIEW_DISCREPANCY_HEADER -> {
                val viewHolder = holder as HeaderFieldViewHolder
                // For headers the value must be an Int; any other type makes this cast throw
                // ClassCastException.
                viewHolder.setTextValue(data.value as Int)
            }

            ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE -> {
                val viewHolder = holder as ProductSubheaderViewHolder
                viewHolder.headerView.setText(data.value as Int)
                // Text style, image and divider visibility are set again on every bind, because a
                // recycled holder keeps whatever an earlier item set.
                viewHolder.headerView.setTextAppearance(
                    viewHolder.context,
                    R.style.text_subtitle_bold_20_24
                )
                viewHolder.image.visibility = View.GONE
                viewHolder.divider.visibility = View.VISIBLE
                // getOrNull gives null at position 0, so a title in the first position takes the
                // padding_s branch.
                val prevItem = list.getOrNull(position - 1)
                val contentLayout = viewHolder.contentLayout
                // A title directly after a product row gets the larger top padding to separate
                // sections. For example, with [header, title, record, title] the first title gets
                // padding_s and the second gets padding_xxl.
                if (prevItem?.viewType == ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD) {
                    val paddingTop = viewHolder.context.resources
                        .getDimension(R.dimen.padding_xxl).toInt()
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        paddingTop,
                        contentLayout.paddingRight,
                        contentLayout.paddingBottom
                    )
                } else {
                    val paddingTop = viewHolder.context.resources
                        .getDimension(R.dimen.padding_s).toInt()
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        paddingTop,
                        contentLayout.paddingRight,
                        contentLayout.paddingBottom
                    )
                }
            }

            ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD -> {
                val viewHolder = holder as ProductFieldViewHolder
                val productRecord = data.value as ProductQuantity
                val nextItem = list.getOrNull(position + 1)
                // A divider appears only between consecutive product records. With [record,
                // record, notice], the first row gets one and the second does not; the last item
                // in the list never gets one, because getOrNull returns null.
                viewHolder.setDivider(nextItem?.viewType == ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD)

                viewHolder.bindContent(
                    name = productRecord.productInfo.name,
                    image = productRecord.productInfo.photo,
                    amount = productRecord.quantity.toPlainString(),
                )
                // The row acts on a click only when the item carries a callback.
                val callback = data.clickCallback
                if (callback != null) {
                    viewHolder.setClickListener { callback() }
                } else {
                    // An empty listener replaces any listener left by an earlier item bound to
                    // this recycled holder, so an old callback cannot fire on this row.
                    viewHolder.setClickListener { }
                }
            }

            ViewType.VIEW_DISCREPANCY_NOTICE -> {
                val viewHolder = holder as TextFieldViewHolder
                viewHolder.setHeaderValue(data.value as Int)
                // A notice is display-only: it is not clickable and has no divider.
                viewHolder.setClickable(false)
                viewHolder.setDivider(false)
                val contentView = viewHolder.content
                // The top padding is set on every bind, so a recycled holder cannot keep padding
                // from a previous bind.
                val paddingTop = viewHolder.context.resources
                    .getDimension(R.dimen.supply_discrepancy_notice_padding_top).toInt()
                contentView.setPadding(
                    contentView.paddingLeft,
                    paddingTop,
                    contentView.paddingRight,
                    contentView.paddingBottom
                )
            }
        }
    }
}
