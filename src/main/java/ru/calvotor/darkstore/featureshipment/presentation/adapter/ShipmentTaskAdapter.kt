/*
 * Renders one shipment task as a mixed list of header, action-button, barcode-hint and product
 * rows, each backed by a ShipmentTaskFragmentField whose viewType picks the row kind.
 * getItemViewType exposes the enum ordinal, and onCreateViewHolder turns that ordinal back into
 * the enum to inflate the matching binding and holder. onBindViewHolder then reads the same list
 * entry and casts both the holder and the untyped value to what that kind expects. Product rows
 * also look at the row above to decide on a divider, and their photos go through the injected
 * ImageLoader.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutBarcodeScanHintBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.BarcodeHintFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProduct
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentTaskFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentTaskFragmentField.ShipmentTaskViewType

class ShipmentTaskAdapter(
    private val imageLoader: ImageLoader
) : AbstractAdapter<ShipmentTaskFragmentField>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // Each branch casts holder to the class onCreateViewHolder built for the same viewType,
        // and casts field.value to the payload type of that kind; a value of another type fails
        // the cast with ClassCastException.
        when (field.viewType) {
            ShipmentTaskViewType.SHIPMENT_TASK_HEADER -> {
                holder as HeaderFieldViewHolder
                holder.setTextValue(
                    field.value as Int
                )
            }
            ShipmentTaskViewType.SHIPMENT_TASK_BUTTON -> {
                holder as InteractionButtonViewHolder
                holder.bindButtons(field.value as List<HiveInteractButtonView.InteractBtn>)
                // Only the top padding is replaced with the padding_s dimension; the other three
                // sides keep the view's current padding.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom,
                )
            }
            ShipmentTaskViewType.SHIPMENT_TASK_BARCODE_HINT -> {
                holder as BarcodeHintFieldViewHolder
                // INVISIBLE hides the label but keeps the space it takes up in the layout.
                holder.label.visibility = View.INVISIBLE
            }
            ShipmentTaskViewType.SHIPMENT_TASK_PRODUCT_ITEM -> {
                holder as EditProductFieldViewHolder
                holder.setClickListener {
                    field.clickListener?.invoke()
                }
                // The Pair carries the product and, as second, the flag passed to
                // setIsForSaleLabel.
                val value = field.value as Pair<ShipmentProduct, Boolean>
                val product = value.first
                holder.setCountText(product.actualQuantity.toString())
                holder.setLabelText(product.productInfo.name)
                holder.setIsForSaleLabel(value.second)
                imageLoader.display(product.productInfo.photo, holder.image, R.drawable.ic_placeholder_carrot_80)
                holder.editable = false
                // A divider is drawn only when the row above is also a product: for [header, hint,
                // product, product], position 2 sees the hint and gets none, and position 3 gets
                // one. At position 0 getOrNull returns null and the comparison is false.
                val previousItem = list.getOrNull(position - 1)
                holder.divider = previousItem?.viewType == ShipmentTaskViewType.SHIPMENT_TASK_PRODUCT_ITEM
                holder.clickable = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This reverses getItemViewType: the ordinal indexes values(), so both sides rely on the
        // same enum order, and an ordinal outside it throws ArrayIndexOutOfBoundsException.
        val fieldViewType = ShipmentTaskViewType.values()[viewType]
        return when (fieldViewType) {
            ShipmentTaskViewType.SHIPMENT_TASK_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(layoutInflater, parent, false))
            }
            ShipmentTaskViewType.SHIPMENT_TASK_BUTTON -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(layoutInflater, parent, false),
                    layoutInflater
                )
            }
            ShipmentTaskViewType.SHIPMENT_TASK_BARCODE_HINT -> {
                BarcodeHintFieldViewHolder(
                    LayoutBarcodeScanHintBinding.inflate(layoutInflater, parent, false)
                )
            }
            ShipmentTaskViewType.SHIPMENT_TASK_PRODUCT_ITEM -> {
                EditProductFieldViewHolder(
                    RowEditOrderBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }
}
