/*
 * Adapter that renders the free couriers queue as a mix of header rows and courier rows. Each
 * FreeCouriersQueueField carries a view type and an untyped value. getItemViewType exposes the
 * enum ordinal, onCreateViewHolder maps that ordinal back to the enum to inflate the matching
 * binding, and onBindViewHolder casts both holder and value by the same view type. The list itself
 * is held by AbstractAdapter.
 */
package ru.calvotor.darkstore.featureemployees.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldEmployeeRowBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EmployeeRowViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.featureemployees.presentation.adapter.item.FreeCouriersQueueField
import ru.calvotor.darkstore.featureemployees.presentation.adapter.item.FreeCouriersQueueField.FreeCouriersQueueViewType

class FreeCouriersQueueAdapter : AbstractAdapter<FreeCouriersQueueField>() {

    /**
     * The enum ordinal is the view type number, so onCreateViewHolder can index values() with it;
     * for example, VIEW_COURIERS_QUEUE_HEADER maps to whatever its declaration position is.
     */
    override fun getItemViewType(position: Int) = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        Log.d("bindViewHolder position: $position")

        when (field.viewType) {
            FreeCouriersQueueViewType.VIEW_COURIERS_QUEUE_ITEM -> {
                // This cast depends on onCreateViewHolder having built an EmployeeRowViewHolder
                // for this type. The value must be a FreeCouriersQueueItemValue, otherwise the
                // cast throws.
                holder as EmployeeRowViewHolder
                val item = (field.value as FreeCouriersQueueItemValue)
                // Selected rows get the shadow background attribute, and all other rows get the
                // normal one.
                holder.setBackgroundColor(if (item.isSelected) R.attr.backgroundShadowColor else R.attr.backgroundColor)
                holder.setTextIndex(item.index.toString())
                holder.setTextValue(item.courier.user.userFullName)

                // The SLA duration is set only for couriers that have a release date.
                item.courier.releaseDate?.let {
                    holder.setDurationSlaTime(it)
                }

                holder.isDividerVisible = item.hasDivider
            }

            FreeCouriersQueueViewType.VIEW_COURIERS_QUEUE_HEADER -> {
                holder as HeaderFieldViewHolder

                // A header's value must be an Int, which is passed straight to setTextValue.
                val value = field.value as Int

                holder.setTextValue(value)
                holder.rootView.apply {
                    // Only the bottom padding is replaced, with padding_m; the other three sides
                    // keep their current values.
                    val itemVerticalPadding = holder.context.resources.getDimension(R.dimen.padding_m).toInt()
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        itemVerticalPadding)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var inflater = LayoutInflater.from(parent.context);
        // Inverse of getItemViewType: an out-of-range viewType throws from the array index.
        return when (FreeCouriersQueueViewType.values()[viewType]) {
            FreeCouriersQueueViewType.VIEW_COURIERS_QUEUE_ITEM ->
                EmployeeRowViewHolder(FieldEmployeeRowBinding.inflate(inflater, parent, false))
            FreeCouriersQueueViewType.VIEW_COURIERS_QUEUE_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))

        }
    }
}
