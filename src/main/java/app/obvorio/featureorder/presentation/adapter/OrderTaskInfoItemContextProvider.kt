/*
 * Returns the Context of an OrderInfoAdapter task info row's root view, read on each invoke.
 */
package app.obvorio.featureorder.presentation.adapter

import android.content.Context

internal class OrderTaskInfoItemContextProvider(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> Context {
    override fun invoke(): Context {
        return holder.binding.root.context
    }
}
