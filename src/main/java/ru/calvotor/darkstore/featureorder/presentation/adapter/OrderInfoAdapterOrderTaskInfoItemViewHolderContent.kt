/*
 * Returns the holder binding's field content layout, read again each time it is invoked.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.widget.RelativeLayout

internal class OrderInfoAdapterOrderTaskInfoItemViewHolderContent(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout = holder.binding.fieldContent
}
