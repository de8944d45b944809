/*
 * Recycler row holder for a flexbox attribute field; it exposes the root, its context and three
 * text field views for the adapter to fill.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldFlexboxAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.view.HiveTextFieldView

open class FlexboxTextFieldViewHolder(
    private val binding: FieldFlexboxAttributeBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Each lazy property caches its binding view on first access; the binding itself stays
     * private.
     */
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val startText: HiveTextFieldView by lazy { binding.startTextAttribute }
    val midText: HiveTextFieldView by lazy { binding.midTextAttribute }
    val endText: HiveTextFieldView by lazy { binding.endTextAttribute }
}
