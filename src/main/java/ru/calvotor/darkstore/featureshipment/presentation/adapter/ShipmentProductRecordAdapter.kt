/*
 * Shows a shipment product record form as a swipeable list in which each entry carries a view-type
 * enum and an untyped value. The enum's ordinal is the view type: onCreateViewHolder maps it back
 * to a holder class, and bindViewHolder casts the entry's value and callback to the type that case
 * expects. Both onBindViewHolder overloads end in bindViewHolder, but only the date and quantity
 * holders receive the payloads. Those two holders also get a reference to this adapter and are
 * marked non-recyclable. The companion holds an input quantity limit and payload keys used with
 * these holders.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldWarningLabelBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.WarningLabelViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.presentation.adapter.holder.PartDatesViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentProductRecordFragmentField

class ShipmentProductRecordAdapter :
    SwipeableAbstractAdapter<ShipmentProductRecordFragmentField>() {

    /**
     * The payload strings are carried in the payloads list that bindViewHolder hands unchanged to
     * the date and quantity holders; this adapter never reads them itself.
     */
    companion object {
        const val PRODUCT_RECORD_INPUT_MAX_QUANTITY = 10_000
        const val PAYLOAD_HIDE_QUANTITY_ZERO_ERROR = "PAYLOAD_HIDE_QUANTITY_ZERO_ERROR"
        const val PAYLOAD_UPDATE_ONLY_ERRORS = "PAYLOAD_UPDATE_ONLY_ERRORS"
    }

    /**
     * onCreateViewHolder turns this number back into a case with values()[viewType], so both sides
     * depend on the same enum order.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.values()[viewType]
        ) {
            // Header and hint share one holder class; they differ only in how bindViewHolder
            // styles them.
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_HEADER,
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_HINT -> {
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_BUTTON -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_PART_DATE -> {
                // The date holder gets the adapter itself, unlike the shared core holders.
                PartDatesViewHolder(FieldProductPartDateBinding.inflate(inflater, parent, false), this)
            }
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_PART_QUANTITY -> {
                PartQuantityViewHolder(FieldProductPartQuantityBinding.inflate(inflater, parent, false), this)
            }
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_IS_FOR_SALE -> {
                WarningLabelViewHolder(
                    FieldWarningLabelBinding.inflate(inflater, parent, false),
                    inflater
                )
            }
        }
    }

    /**
     * Partial rebind: the payloads list may be empty when a change carries no payload.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolder(holder, position, payloads)
    }

    /**
     * Full rebind: bindViewHolder's payloads stay null here, so holders see null rather than an
     * empty list.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        bindViewHolder(holder, position)
    }

    /**
     * Отрисовывает и обновляет значения внутри [AbstractAdapter.ViewHolder]
     * @param position позиция элемента
     * @param payloads изменения, которые необходимо отразить в элементе
     */
    private fun bindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: List<Any>? = null) {
        // value and fieldCallback are untyped, so an entry whose value does not match its viewType
        // fails with a ClassCastException in the casts below.
        val field = list[position]
        when (field.viewType) {
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_HEADER -> {
                (holder as TextFieldViewHolder).setTextValue(
                    holder.context.getString(field.value as Int),
                    styleRes = R.style.text_headline_bold_44_48
                )
                // The header case shows only the text, with the holder's own header view hidden.
                holder.headerView.isVisible = false
            }
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_HINT -> {
                (holder as TextFieldViewHolder).setTextValue(field.value as Int, R.attr.text2Color)
                // Only the bottom padding is replaced, from a dimension resource; the other three
                // sides keep their current values.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft, holder.rootView.paddingTop,
                    holder.rootView.paddingRight, holder.context.resources.getDimension(
                        R.dimen.product_record_hint_bottom_padding
                    ).toInt()
                )
            }
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_BUTTON -> {
                (holder as InteractionButtonViewHolder).bindButtons(
                    field.value as List<HiveInteractButtonView.InteractBtn>
                )
                // A button directly after another button gets the smaller between-items top
                // padding and returns early; otherwise, including position 0 where getOrNull(-1)
                // is null, it gets the hive button top margin. Example: buttons at positions 3 and
                // 4 give 3 the top margin and 4 the between-items padding.
                if (list.getOrNull(position - 1)?.viewType ==
                    ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_BUTTON) {
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(
                            R.dimen.product_wizard_padding_between
                        ).toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom
                    )
                    return
                }

                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(
                        R.dimen.product_record_hive_btn_top_margin
                    ).toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )
            }
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_PART_DATE -> {
                // The bare cast makes holder smart-cast to PartDatesViewHolder for the calls
                // below.
                holder as PartDatesViewHolder
                // A non-recyclable holder is never put into RecyclerView's pool for reuse at
                // another position.
                holder.setIsRecyclable(false)
                holder.bindContent(
                    field.value as PartDatesViewHolder.ProductDatesPayload,
                    position,
                    field.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback,
                    payloads
                )
            }
            // Same pattern as the date case, except that the position is not passed to
            // bindContent.
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_PART_QUANTITY -> {
                holder as PartQuantityViewHolder
                holder.setIsRecyclable(false)
                holder.bindContent(
                    field.value as PartQuantityViewHolder.PartQuantityPayload,
                    field.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback,
                    payloads
                )
            }
            // The value is read as an Int and passed to the warning label holder.
            ShipmentProductRecordFragmentField.ShipmentProductRecordViewType.PRODUCT_RECORD_IS_FOR_SALE -> {
                (holder as WarningLabelViewHolder).bindText(field.value as Int)
            }
        }
    }
}
