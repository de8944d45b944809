/*
 * Returns the bottom divider's root view from the given holder's binding, read again on each call.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.View

internal class OrderInfoAdapterOrderTaskInfoItemViewHolderBottomDivider(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> View {
    override fun invoke(): View = holder.binding.divider.root
}
