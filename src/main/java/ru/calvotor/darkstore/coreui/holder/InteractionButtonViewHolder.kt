/*
 * Holds a HiveInteractButtonView row built by from(), which also keeps a LayoutInflater taken from
 * the parent's context. bindButtons passes that inflater to the view when it lays out a list of
 * buttons.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView

/*CoreUi module*/
open class InteractionButtonViewHolder(
    private val binding: FieldInteractionButtonBinding,
    val layoutInflater: LayoutInflater
) : AbstractAdapter.ViewHolder(binding.root) {
    val rootView: HiveInteractButtonView by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    /**
     * Each call runs clearRootView first, then bindInteractBtns with list and the stored inflater,
     * always in that order.
     */
    fun bindButtons(list: List<HiveInteractButtonView.InteractBtn>) {
        rootView.clearRootView()
        rootView.bindInteractBtns(list, layoutInflater)
    }

    companion object {
        fun from(parent: ViewGroup): InteractionButtonViewHolder {
            return InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                LayoutInflater.from(parent.context)
            )
        }
    }

}
