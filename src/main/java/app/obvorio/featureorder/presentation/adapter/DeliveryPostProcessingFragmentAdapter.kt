/*
 * Renders DeliveryPostProcessingFragmentField items as either a header row or a warehouse-address
 * row with an optional map button. getItemViewType reports each item's ViewType ordinal,
 * onCreateViewHolder turns that number back into a ViewType to inflate the matching holder, and
 * onBindViewHolder casts both the holder and the item's value by that same ViewType. Each ViewType
 * therefore needs its own value type: an Int for headers and a DeliveryWarehouseField for
 * addresses.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldTextImgAttributeBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.TextImgFieldViewHolder
import app.obvorio.coreui.utils.extentions.showMap
import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.adapter.item.DeliveryPostProcessingFragmentField
import app.obvorio.featureorder.presentation.adapter.item.DeliveryPostProcessingFragmentField.ViewType
import javax.inject.Inject

class DeliveryPostProcessingFragmentAdapter @Inject constructor(

) : AbstractAdapter<DeliveryPostProcessingFragmentField>() {

    /**
     * The enum ordinal serves as the view type int, and onCreateViewHolder decodes it through
     * ViewType.values(), so both sides rely on the same enum order.
     */
    override fun getItemViewType(position: Int) =
        (list[position] as DeliveryPostProcessingFragmentField).viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position].apply {
            Log.d(this.toString())
            when(viewType) {
                ViewType.VIEW_DELIVERY_HEADER -> {
                    (holder as HeaderFieldViewHolder).apply {
                        // A header item's value must be an Int, or this cast throws a
                        // ClassCastException.
                        setTextValue(value as Int)
                    }
                }

                ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS -> {
                    (holder as TextImgFieldViewHolder).apply {
                        // This cast smart-casts value to DeliveryWarehouseField for the address
                        // and coordinates reads below, and any other type throws here.
                        value as DeliveryWarehouseField
                        setVisibility(true)

                        val paddingTop = context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                        val paddingHorizontal = context.resources.getDimension(R.dimen.delivery_address_padding_horizontal).toInt()

                        // The horizontal padding is applied to both sides, and the top padding is
                        // reused at the bottom.
                        this.rootView.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingTop)

                        setHeaderValue(R.string.delivery_order_label_warehouse_address)
                        setTextValue(value.address, style = R.style.text_caption_bold_30_32)
                        // The map image and its click listener are set only when coordinates is
                        // non-null, and a tap passes coordinates.toString() to showMap.
                        value.coordinates?.let { coordinates ->
                            setImageViewListener {
                                showMap(context, coordinates.toString())
                            }
                            setImage(R.drawable.ic_map_32dp)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (ViewType.values()[viewType]) {
            ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS -> {
                TextImgFieldViewHolder(FieldTextImgAttributeBinding.inflate(layoutInflater, parent, false))
            }
            ViewType.VIEW_DELIVERY_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(layoutInflater, parent, false))
            }
        }
    }
}
