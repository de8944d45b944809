/*
 * Returns the Context of the holder binding's root view, read again on each call.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.content.Context

internal class OrderInfoAdapterOrderTaskInfoItemViewHolderContext(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> Context {
    override fun invoke(): Context = holder.binding.root.context
}
