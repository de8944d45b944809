/*
 * Builds a cancellation list with two kinds of rows: headers and checkable reason rows that can
 * take a comment. getItemViewType returns each field's view-type enum ordinal. onCreateViewHolder
 * turns that ordinal back into the enum to pick the binding and holder, so both directions depend
 * on the same enum order. onBindViewHolder casts each field's value to the type its row kind
 * needs, fills the holder, and sends clicks and comment edits to the field's own callback.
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
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderCancellationFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderCancellationFragmentField.OrderCancellationViewType

class OrderCancellationAdapter : AbstractAdapter<OrderCancellationFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        val field = list[position]

        return field.viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]

        Log.d(field.toString())

        when (field.viewType) {
            OrderCancellationViewType.VIEW_CANCELLATION_HEADER -> {
                // This cast holds only because onCreateViewHolder builds a HeaderFieldViewHolder
                // for this view type. The field's value must be an Int, or the cast throws.
                holder as HeaderFieldViewHolder
                holder.setTextValue(field.value as Int)
            }

            OrderCancellationViewType.VIEW_CANCELLATION_REASON_ITEM -> {
                holder as RadioEditViewHolder
                // A reason row's value must be an OrderCancellationReasonPayload, or this cast
                // throws.
                val payload = field.value as OrderCancellationReasonPayload
                holder.setTextValue(payload.description)
                holder.setHint(R.string.order_cancellation_custom)
                holder.isChecked = payload.isChecked

                if (payload.commentRequired) {
                    // The callback is cleared before the visibility and stored comment are set.
                    // Any change the view reports while the comment is written then reaches no
                    // listener, neither this field's nor one left from a recycled row. A new
                    // callback is attached only afterwards.
                    holder.fieldCallback = null
                    // The comment input shows only while the reason is checked. Unchecking hides
                    // it without clearing the stored comment.
                    holder.isInputContentVisible = payload.isChecked
                    holder.setValue(payload.comment)
                    holder.fieldCallback = object : RadioEditViewHolder.InputHolderCallback {
                        override fun onInputFieldChanged(newValue: String?) {
                            // A null input is passed on as an empty string.
                            field.clickCallback?.onInputFieldChanged(newValue.orEmpty())
                        }
                    }
                } else {
                    // A recycled holder may still carry a callback and a visible input from a row
                    // that needed a comment, so both are reset here.
                    holder.fieldCallback = null
                    holder.isInputContentVisible = false
                }

                // The listener is set again on every bind, so a reused holder reports clicks to
                // the field it now shows.
                holder.setClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // values()[viewType] throws for an int outside the enum's range. Each enum entry must have
        // a branch here for the when to return a holder.
        return when (OrderCancellationFragmentField.OrderCancellationViewType.values()[viewType]) {
            OrderCancellationViewType.VIEW_CANCELLATION_HEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(inflater, parent, false)
                )
            }

            OrderCancellationViewType.VIEW_CANCELLATION_REASON_ITEM -> {
                RadioEditViewHolder(
                    RowCancelOrderBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

}
