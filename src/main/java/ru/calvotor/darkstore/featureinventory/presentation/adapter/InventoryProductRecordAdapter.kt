/*
 * Shows an inventory product record as a RecyclerView list of mixed rows, each described by an
 * InventoryProductFragmentField that carries a view type, a value, an optional field callback and
 * an optional click listener. getItemViewType turns the row's enum type into its ordinal, and
 * onCreateViewHolder turns that integer back into the enum to inflate the matching binding and
 * holder. Both onBindViewHolder overloads go through bindViewHolder, which casts the row's value
 * and callback to the types that view type expects. Only the part-date, part-quantity and
 * specific-quantity holders receive payloads, so partial updates reach only those rows.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.holder.PartDatesViewHolder
import ru.calvotor.darkstore.featureinventory.presentation.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featureinventory.presentation.holder.SpecificQuantityViewHolder

class InventoryProductRecordAdapter : SwipeableAbstractAdapter<InventoryProductFragmentField>() {

    /**
     * The enum ordinal serves as the view type id, so this method and onCreateViewHolder stay
     * consistent only because both rely on the same ProductViewType ordering.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses the ordinal mapping from getItemViewType; an integer outside the enum's range
        // would throw here. The when below is an expression, so a new enum constant will not
        // compile until it has its own branch.
        val productViewType = InventoryProductFragmentField.ProductViewType.values()[viewType]
        return when (productViewType) {
            // Header and hint share one layout and differ only in how bindViewHolder styles them.
            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HEADER,
            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HINT ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON ->
                InteractionButtonViewHolder(FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater)

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_DATE ->
                PartDatesViewHolder(FieldProductPartDateBinding.inflate(inflater, parent, false), this)

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_QUANTITY ->
                PartQuantityViewHolder(FieldProductPartQuantityBinding.inflate(inflater, parent, false), this)

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_SPECIFIC_QUANTITY ->
                SpecificQuantityViewHolder(FieldProductPartQuantityBinding.inflate(inflater, parent, false), this)

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_INFORMER ->
                InformerFieldViewHolder(FieldInformerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        // A full bind passes null payloads, while the overload below passes RecyclerView's list,
        // which may be empty, so holders can tell the two cases apart.
        bindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolder(holder, position, payloads)
    }

    private fun bindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>? = null) {
        // Each branch casts item.value and item.fieldCallback without checking; a row whose value
        // does not match its view type fails with ClassCastException.
        val item = list[position]
        when (item.viewType) {
            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HEADER -> {
                holder as TextFieldViewHolder
                // The colour argument keeps its default; only the text style is overridden
                holder.setTextValue(
                    holder.context.getString(item.value as Int),
                    styleRes = R.style.text_headline_bold_44_48
                )
                // Hides the holder's separate header view so that only the headline text shows.
                holder.headerView.visibility = View.GONE
            }

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_HINT -> {
                holder as TextFieldViewHolder
                holder.setTextValue(item.value as Int, R.attr.text2Color)
                // Replaces only the bottom padding and reads the other sides back from the view,
                // so repeated binds of the same holder do not change them.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.rootView.paddingTop,
                    holder.rootView.paddingRight,
                    holder.context.resources.getDimension(R.dimen.product_record_hint_bottom_padding).toInt()
                )
            }

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON -> {
                holder as InteractionButtonViewHolder
                // Non-list values fail the cast, and any list element that is not an InteractBtn
                // is silently dropped.
                holder.bindButtons((item.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>())

                // getOrNull returns null at position 0, so the first row falls to the else branch.
                // For [HINT, BUTTON, BUTTON], position 1 gets product_record_hive_btn_top_margin
                // and position 2 gets product_wizard_padding_between.
                val prevItem = list.getOrNull(position - 1)

                // Both branches set the top padding, because a recycled holder would otherwise
                // keep the padding from whatever row it showed before.
                if (prevItem?.viewType == InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_BUTTON) {
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.product_wizard_padding_between).toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom
                    )
                } else {
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.product_record_hive_btn_top_margin).toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom
                    )
                }
            }

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_DATE -> {
                holder as PartDatesViewHolder
                // Marks the holder as non-recyclable, so RecyclerView does not return it to the
                // pool while it is in use; the row position is also passed to bindContent.
                holder.setIsRecyclable(false)
                holder.bindContent(
                    item.value as PartDatesViewHolder.ProductDatesPayload,
                    position,
                    item.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback,
                    payloads
                )
            }

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_PART_QUANTITY -> {
                holder as PartQuantityViewHolder
                // Uses the same non-recyclable handling as the part-date rows.
                holder.setIsRecyclable(false)
                holder.bindContent(
                    item.value as PartQuantityViewHolder.PartQuantityPayload,
                    item.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback,
                    payloads
                )
            }

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_SPECIFIC_QUANTITY -> {
                holder as SpecificQuantityViewHolder
                holder.bindContent(
                    item.value as SpecificQuantityViewHolder.SpecificQuantityPayload,
                    item.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewSimpleCallback,
                    payloads
                )
                // Top padding is set after bindContent, so it replaces any top padding the holder
                // set during binding.
                holder.itemView.setPadding(
                    holder.itemView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.padding_xs).toInt(),
                    holder.itemView.paddingRight,
                    holder.itemView.paddingBottom
                )
            }

            InventoryProductFragmentField.ProductViewType.PRODUCT_RECORD_INFORMER -> {
                holder as InformerFieldViewHolder
                holder.setTextString(holder.context.getString(item.value as Int))
                holder.setBackground(R.drawable.informer_message_background)
                holder.setCloseBtnVisibility(true)
                holder.setCloseClickListener(object : InformerFieldViewHolder.ItemCloseClickCallback { override fun onCloseClicked(value: String?) {
                    // Uses the holder's current adapterPosition instead of the bound position,
                    // which could be out of date after earlier removals. The row is removed first,
                    // then the listener captured from this bind runs.
                    removeAt(holder.adapterPosition)
                    item.clickListener?.invoke()
                } })
            }
        }
    }

    companion object {
        /**
         * A payload token; this adapter only forwards payloads and never reads the token itself,
         * so any reaction to it happens inside the holders.
         */
        const val PAYLOAD_UPDATE_ONLY_ERRORS = "PAYLOAD_UPDATE_ONLY_ERRORS"
    }
}
