/*
 * Returns the divider's root view from an OrderInfoAdapter task info row binding, read anew on
 * each invoke.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.View

internal class OrderTaskInfoItemBottomDividerProvider(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> View {
    override fun invoke(): View {
        return holder.binding.divider.root
    }
}
