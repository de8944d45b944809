/*
 * Renders a list of shipment tasks as subheader rows and compact task rows, driven by
 * ShipmentTaskListFragmentField entries in the inherited list. getItemViewType reports the enum
 * ordinal, and onCreateViewHolder maps it back to inflate a header or task-item holder.
 * onBindViewHolder casts the field's value to the payload of that kind: an Int for the subheader
 * text, or a ShipmentCompactTask for a task row.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutTaskListItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentCompactTask
import ru.calvotor.darkstore.featureshipment.presentation.adapter.holder.ShipmentTaskListItemViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentTaskListFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentTaskListFragmentField.ShipmentListViewType

class ShipmentTaskListFragmentAdapter : AbstractAdapter<ShipmentTaskListFragmentField>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            ShipmentListViewType.SHIPMENT_LIST_SUBHEADER -> {
                holder as HeaderFieldViewHolder
                // The subheader reuses the shared header holder but overrides its text style with
                // text_headline_bold_32_36.
                holder.setTextValue(
                    field.value as Int,
                    styleRes = R.style.text_headline_bold_32_36
                )
            }
            ShipmentListViewType.SHIPMENT_LIST_TASK_ITEM -> {
                holder as ShipmentTaskListItemViewHolder
                val item = field.value as ShipmentCompactTask
                // The row's click forwards to the field's optional clickListener; when none is
                // set, the click does nothing.
                holder.bindContent(item) {
                    field.clickListener?.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // values()[viewType] reverses the ordinal from getItemViewType; an ordinal outside the
        // enum would throw ArrayIndexOutOfBoundsException.
        val fieldViewType = ShipmentListViewType.values()[viewType]
        return when (fieldViewType) {
            ShipmentListViewType.SHIPMENT_LIST_SUBHEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(layoutInflater, parent, false))
            }
            ShipmentListViewType.SHIPMENT_LIST_TASK_ITEM -> {
                ShipmentTaskListItemViewHolder(
                    LayoutTaskListItemBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }
}
