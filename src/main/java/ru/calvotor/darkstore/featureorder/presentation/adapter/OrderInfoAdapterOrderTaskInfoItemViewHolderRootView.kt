/*
 * Returns the holder binding's root LinearLayout, read again each time it is invoked.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.widget.LinearLayout

internal class OrderInfoAdapterOrderTaskInfoItemViewHolderRootView(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> LinearLayout {
    override fun invoke(): LinearLayout = holder.binding.root
}
