/*
 * Shows delivery types as radio rows under header rows, and keeps which type is selected.
 * getItemViewType turns each field's viewType into its enum ordinal. onCreateViewHolder turns that
 * ordinal back into the enum to inflate either a radio row or a header row. onBindViewHolder then
 * fills the holder from the field's value. The selection lives in checkedForm, which all radio
 * rows share. A click on an editable row replaces it, reports through clickCallback and redraws
 * the whole list.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryTypeFragmentField
import ru.calvotor.darkstore.featureorder.presentation.utils.getDeliveryTypeString

class DeliveryTypeFragmentAdapter : AbstractAdapter<DeliveryTypeFragmentField>() {

    /**
     * While this is null no row shows as checked, because no bound form equals it.
     */
    var checkedForm: DeliveryTypeFrom? = null

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder indexes values() with this ordinal, so both depend on the same enum
        // order.
        return (list[position] as DeliveryTypeFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(list[position] as DeliveryTypeFragmentField) {
            Log.d(toString())
            when (viewType) {
                DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_ITEM -> {
                    // This cast works only because onCreateViewHolder builds a RadioEditViewHolder
                    // for this view type, and the value must be a DeliveryTypeFrom or the next
                    // cast throws.
                    holder as RadioEditViewHolder
                    val form = value as DeliveryTypeFrom

                    holder.setTextValue(holder.context.getDeliveryTypeString(form))
                    holder.isInputContentVisible = false
                    holder.isChecked = form == checkedForm
                    holder.setClickListener {
                        // A non-editable row keeps the current selection and fires no callback,
                        // but the list is still redrawn.
                        if (holder.editable) {
                            checkedForm = form
                            clickCallback?.onFieldClicked()
                        }

                        // Rebinding every row clears the old check, since each bind compares its
                        // form with checkedForm again.
                        notifyDataSetChanged()
                    }
                }
                DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_HEADER -> {
                    holder as HeaderFieldViewHolder
                    holder.setTextValue(value as Int)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val type = DeliveryTypeFragmentField.DeliveryTypeViewType.values()[viewType]

        return when (type) {
            DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_ITEM ->
                RadioEditViewHolder(RowCancelOrderBinding.inflate(
                        layoutInflater,
                        parent,
                        false))

            DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(
                        layoutInflater,
                        parent,
                        false))
        }
    }
}
