/*
 * Renders a list of DeliveryPostProcessingFragmentField items as two kinds of rows: a header and a
 * warehouse address. getItemViewType returns the field's view-type ordinal, and onCreateViewHolder
 * turns that ordinal back into the enum to inflate the matching binding. onBindViewHolder then
 * casts the holder to the same class and fills it from field.value. The type of field.value
 * depends on the view type: an Int resource for the header and a DeliveryWarehouseField for the
 * address.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextImgAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextImgFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.showMap
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryPostProcessingFragmentField

class DeliveryPostProcessingFragmentAdapter : AbstractAdapter<DeliveryPostProcessingFragmentField>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is cast to the field type because every bind, create and view-type lookup
        // relies on it.
        val field = list[position] as DeliveryPostProcessingFragmentField
        Log.d(field.toString())
        when (field.viewType) {
            DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_HEADER -> {
                holder as HeaderFieldViewHolder
                // For a header, value must be an Int string resource, or the cast throws
                // ClassCastException.
                holder.setTextValue((field.value as Int))
            }
            DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS -> {
                holder as TextImgFieldViewHolder
                val value = field.value as DeliveryWarehouseField
                with(holder) {
                    visibility = true
                    // Dimension values are floats in pixels; toInt truncates them before they are
                    // applied as padding.
                    val vPadding = context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                    val hPadding = context.resources.getDimension(R.dimen.delivery_address_padding_horizontal).toInt()
                    rootView.setPadding(hPadding, vPadding, hPadding, vPadding)
                    setHeaderValue(R.string.delivery_order_label_warehouse_address)
                    setTextValue(value.address, styleRes = R.style.text_caption_bold_30_32)
                    // The map icon and its click listener are set only when coordinates are
                    // present.
                    value.coordinates?.let { coordinates ->
                        setImageViewListener {
                            // Any click callback runs first, and then the map opens with the
                            // coordinates' string form.
                            field.clickCallback?.onFieldClicked()
                            context.showMap(coordinates.toString())
                        }
                        setImage(R.drawable.ic_map_32dp)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexing values() by ordinal reverses getItemViewType, so reordering the enum stays
        // consistent on both sides, while an out-of-range index throws.
        return when (DeliveryPostProcessingFragmentField.ViewType.values()[viewType]) {
            DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            }
            DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS -> {
                TextImgFieldViewHolder(FieldTextImgAttributeBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return (list[position] as DeliveryPostProcessingFragmentField).viewType.ordinal
    }
}
