/*
 * Returns the root LinearLayout of an OrderInfoAdapter task info row binding, read on each invoke.
 */
package app.obvorio.featureorder.presentation.adapter

import android.widget.LinearLayout

internal class OrderTaskInfoItemRootViewProvider(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return holder.binding.root
    }
}
