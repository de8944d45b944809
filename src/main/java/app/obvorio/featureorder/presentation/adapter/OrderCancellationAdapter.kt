/*
 * Binds the order cancellation list, which has one header row type and one radio-style reason row
 * type; a reason row can show a free-text comment field. getItemViewType stores each item's enum
 * viewType as its ordinal, and onCreateViewHolder turns that ordinal back into the enum to pick
 * the layout and holder. onBindViewHolder uses the same enum to decide how to cast the item's
 * value. Clicks and comment edits are passed on through the item's clickCallback and are never
 * written back into the list.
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
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.adapter.item.OrderCancellationFragmentField
import app.obvorio.featureorder.presentation.adapter.item.OrderCancellationFragmentField.OrderCancellationViewType
import javax.inject.Inject

class OrderCancellationAdapter @Inject constructor(private val imageLoader: ImageLoader) :
    AbstractAdapter<OrderCancellationFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder decodes this number with values()[viewType], so both sides agree as
        // long as they use the same enum.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This exhaustive when is an expression, so adding an enum entry stops compilation until a
        // holder is chosen for it.
        return when (OrderCancellationViewType.values()[viewType]) {
            OrderCancellationViewType.VIEW_CANCELLATION_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))

            OrderCancellationViewType.VIEW_CANCELLATION_REASON_ITEM ->
                RadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Log.d(item.toString())
        when (item.viewType) {
            OrderCancellationViewType.VIEW_CANCELLATION_HEADER -> {
                val headerHolder = (holder as HeaderFieldViewHolder)
                // Header rows must carry an Int value, which is passed to setTextValue; any other
                // type throws ClassCastException.
                headerHolder.setTextValue(item.value as Int)
            }

            OrderCancellationViewType.VIEW_CANCELLATION_REASON_ITEM -> {
                // Reason rows must carry an OrderCancellationReasonPayload; the cast throws for
                // anything else.
                val cancellationReason = item.value as OrderCancellationReasonPayload
                (holder as RadioEditViewHolder).apply {
                    setTextValue(cancellationReason.description)
                    setHint(R.string.order_cancellation_custom)
                    setChecked(cancellationReason.isChecked)

                    if (cancellationReason.commentRequired) {
                        // The previous callback is cleared before the stored comment is written,
                        // so a recycled holder cannot send that write to another item's callback
                        // if setValue notifies it.
                        setFieldCallback(null)
                        // The comment input is shown only while this reason is checked.
                        setInputContentVisible(cancellationReason.isChecked)
                        setValue(cancellationReason.comment)
                        // A new callback is created for this item, so edits go to its
                        // clickCallback; if that is null, edits are dropped.
                        setFieldCallback(object : RadioEditViewHolder.InputHolderCallback {
                            override fun onInputFieldChanged(fieldValue: String?) {
                                item.clickCallback?.onInputFieldChanged(fieldValue)
                            }
                        })
                    } else {
                        // A holder recycled from a comment row loses both its callback and its
                        // visible input here.
                        setFieldCallback(null)
                        setInputContentVisible(false)
                    }

                    // The listener is reset on every bind so it uses this item, not one bound
                    // earlier to the recycled holder.
                    setClickListener {
                        item.clickCallback?.onFieldClicked()
                    }
                }
            }
        }
    }
}
