/*
 * A function object that returns the subheader text view from the holder's binding, read again on
 * each call.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

internal class OrderInfoAdapterOrderTaskInfoItemViewHolderSubheaderView(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> HiveAppTextView {
    override fun invoke(): HiveAppTextView = holder.binding.fieldSubheader
}
