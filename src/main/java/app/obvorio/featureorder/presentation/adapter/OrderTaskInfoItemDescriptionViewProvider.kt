/*
 * Returns the fieldDescription text view from an OrderInfoAdapter task info row binding, read anew
 * on each invoke.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.coreui.widget.HiveAppTextView

internal class OrderTaskInfoItemDescriptionViewProvider(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> HiveAppTextView {
    override fun invoke(): HiveAppTextView {
        return holder.binding.fieldDescription
    }
}
