/*
 * Returns the fieldContent layout from an OrderInfoAdapter task info row binding, read anew on
 * each invoke.
 */
package app.obvorio.featureorder.presentation.adapter

import android.widget.RelativeLayout

internal class OrderTaskInfoItemContentProvider(
    private val holder: OrderInfoAdapter.OrderTaskInfoItemViewHolder
) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout {
        return holder.binding.fieldContent
    }
}
