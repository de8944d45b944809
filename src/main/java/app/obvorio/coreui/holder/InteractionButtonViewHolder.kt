/*
 * View holder whose root is a HiveInteractButtonView, filled with a list of interaction buttons
 * using the inflater passed to the holder.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.LayoutInflater
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.view.HiveInteractButtonView

open class InteractionButtonViewHolder(
    private val binding: FieldInteractionButtonBinding, val layoutInflater: LayoutInflater
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: HiveInteractButtonView by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    /**
     * clearRootView runs before bindInteractBtns on every bind, which is passed the holder's
     * layoutInflater.
     */
    fun bindButtons(list: List<HiveInteractButtonView.InteractBtn>) {
        rootView.clearRootView()
        rootView.bindInteractBtns(list, layoutInflater)
    }

}
