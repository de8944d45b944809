/*
 * Returns the fieldHeader text view from an OrderInfoAdapter task info row binding, read anew on
 * each invoke.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.coreui.widget.HiveAppTextView

internal class OrderTaskInfoItemHeaderViewProvider(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> HiveAppTextView {
    override fun invoke(): HiveAppTextView {
        return holder.binding.fieldHeader
    }
}
