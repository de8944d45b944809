/*
 * Renders DeliveryTypeFragmentField items as header rows or radio rows. getItemViewType reports
 * each item's viewType ordinal, onCreateViewHolder maps that ordinal back to the enum to inflate
 * the matching binding, and onBindViewHolder fills the holder. checkedForm is the shared
 * selection: each radio row is checked only when its value equals it, and a click on an editable
 * row replaces it before every row is redrawn.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.RadioEditViewHolder
import app.obvorio.featureorder.domain.model.delivery.DeliveryTypeFrom
import app.obvorio.featureorder.presentation.adapter.item.DeliveryTypeFragmentField
import app.obvorio.featureorder.presentation.utils.getDeliveryTypeString
import javax.inject.Inject

class DeliveryTypeFragmentAdapter @Inject constructor() :
    AbstractAdapter<DeliveryTypeFragmentField>() {

    /**
     * Current selection; null leaves every row unchecked. It can be set from outside or by a click
     * on an editable row.
     */
    var checkedForm: DeliveryTypeFrom? = null

    /**
     * The ordinal must match the index used with values() in onCreateViewHolder, so reordering the
     * enum constants changes both sides together.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as DeliveryTypeFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position] as DeliveryTypeFragmentField
        Log.d(item.toString())
        when (item.viewType) {
            DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_ITEM -> {
                holder as RadioEditViewHolder
                // The item's value must be a DeliveryTypeFrom here; any other type throws a
                // ClassCastException.
                val cFrom = item.value as DeliveryTypeFrom
                holder.setTextValue(holder.context.getDeliveryTypeString(cFrom))
                holder.setInputContentVisible(false)
                holder.setChecked(cFrom == checkedForm)
                holder.setClickListener {
                    if (holder.editable) {
                        checkedForm = cFrom
                        item.clickCallback?.onFieldClicked()
                    }
                    // Runs even when the row is not editable, and redraws every row so a
                    // previously checked row clears.
                    notifyDataSetChanged()
                }
            }

            DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_HEADER -> {
                holder as HeaderFieldViewHolder
                holder.setTextValue(item.value as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (DeliveryTypeFragmentField.DeliveryTypeViewType.values()[viewType]) {
            DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_ITEM -> {
                RadioEditViewHolder(
                    RowCancelOrderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_HEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
