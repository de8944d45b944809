/*
 * Open view holder exposing three text field views from a flexbox row layout: start, middle and
 * end. Callers or subclasses write to them directly.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.ViewGroup
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldFlexboxAttributeBinding
import app.obvorio.coreui.view.HiveTextFieldView

open class FlexboxTextFieldViewHolder(
    private val binding: FieldFlexboxAttributeBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by binding::root
    /**
     * Read from the binding root on each access.
     */
    val context: Context get() = binding.root.context

    val startText: HiveTextFieldView by binding::startTextAttribute
    val midText: HiveTextFieldView by binding::midTextAttribute
    val endText: HiveTextFieldView by binding::endTextAttribute
}
