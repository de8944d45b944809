/*
 * Shows the products of a supply-defects task: section headers, an informer banner,
 * temperature-group subheaders and product rows. As in the summary adapter, view types are enum
 * ordinals and binding casts the holder and item.value by viewType. replaceWithDiffUtil swaps in a
 * new list with item-level updates instead of a full refresh. Two bind branches look at the row at
 * i - 1, so a row's padding or divider depends on its neighbour. Temperature subheaders reuse the
 * subheader holder from the legacy supply adapter.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply.databinding.FieldSubheaderProductsBinding
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.diffutil.TaskDiffUtilCallback
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsTaskFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsTaskFragmentField.ViewType
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsTaskFragmentField.ViewType.*
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectsProductItem

class SupplyDefectsTaskAdapter(
    private val imageLoader: ImageLoader
) : AbstractAdapter<SupplyDefectsTaskFragmentField>() {

    override fun getItemViewType(position: Int) = list[position].viewType.ordinal

    /**
     * The callback reads the current list and newList; calculateDiff runs synchronously on the
     * calling thread, so the diff is computed against the old list before replaceNoNotify stores
     * the new one, and dispatchUpdatesTo sends item-level notifications instead of a full change.
     */
    fun replaceWithDiffUtil(newList: List<SupplyDefectsTaskFragmentField>) {
        val diffUtilCallback = TaskDiffUtilCallback(oldItems = list, newItems = newList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        diffResult.dispatchUpdatesTo(this)
        replaceNoNotify(newList)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = list[i]
        when (item.viewType) {
            HEADER                -> {
                (holder as HeaderFieldViewHolder).setTextValue(
                    item.value as Int
                )
            }
            INFORMER              -> {
                // INFORMER values are a Pair of resource ids, the icon first and the text second.
                val (iconRes, textRes) = item.value as Pair<Int, Int>
                with(holder as InformerFieldViewHolder) {
                    setIcon(iconRes)
                    setTextString(context.getString(textRes))
                    setBackground(R.drawable.informer_instruction_background)
                }

            }
            TEMPERATURE_TITLE     -> {
                (holder as SupplyTaskFragmentAdapter.ProductSubheaderViewHolder).apply {
                    headerView.setText(item.value as Int)
                    divider.visibility = View.VISIBLE

                    // getOrNull gives null for the first row, which falls to padding_s; for
                    // example, a title placed right after an informer gets padding_l on top, and
                    // any other title gets padding_s.
                    val previousItem = list.getOrNull(i - 1)
                    val topMarginRes = when (previousItem?.viewType) {
                        INFORMER -> R.dimen.padding_l
                        else     -> R.dimen.padding_s
                    }
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        context.resources.getDimension(topMarginRes).toInt(),
                        contentLayout.paddingRight,
                        contentLayout.paddingBottom
                    )

                    // The title's string resource id picks the icon: cooling and freezing titles
                    // show their icon, and any other title hides the image view.
                    when (item.value as Int) {
                        R.string.supply_goods_subheader_cooling  -> setImageResource(R.drawable.ic_cooling)
                        R.string.supply_goods_subheader_freezing -> setImageResource(R.drawable.ic_freezing)
                        else                                     -> image.visibility = View.GONE
                    }
                }
            }
            PRODUCT_ITEM          -> {
                with(holder as EditProductFieldViewHolder) {
                    // The lambda reads item.clickListener when the row is clicked, and a null
                    // listener makes the click do nothing.
                    setClickListener({ item.clickListener?.invoke() })
                    with(item.value as SupplyDefectsProductItem) {
                        // The hint string depends on isDefectiveListItem, with hintQuantity
                        // converted by toInt(); when hintQuantity is null the header view is
                        // hidden.
                        hintQuantity?.let {
                            context.getString(
                                if (isDefectiveListItem)
                                    R.string.supply_defects_non_defective_product_hint_text
                                else
                                    R.string.supply_defects_defective_product_hint_text,
                                it.toInt()
                            )
                        }?.let { setHeaderText(it) } ?: run { header.visibility = View.GONE }
                        setCountText(productQuantity.toString())
                        setLabelText(productInfo.name)
                        // Loads the product photo into the holder's image, using the carrot
                        // drawable as a placeholder.
                        imageLoader.display(
                            url = productInfo.photo,
                            imageView = holder.image,
                            placeholderRes = R.drawable.ic_placeholder_carrot_80
                        )

                        editable = false
                        // The divider is shown only when the previous row is also a product, so
                        // the first product after a header or title has none.
                        divider = list.getOrNull(i - 1)?.viewType == PRODUCT_ITEM
                        clickable = true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.values()[viewType]) {
            HEADER            -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            INFORMER          -> InformerFieldViewHolder(
                FieldInformerBinding.inflate(inflater, parent, false)
            )
            TEMPERATURE_TITLE -> SupplyTaskFragmentAdapter.ProductSubheaderViewHolder(
                FieldSubheaderProductsBinding.inflate(inflater, parent, false)
            )
            PRODUCT_ITEM      -> EditProductFieldViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )
        }
    }
}
