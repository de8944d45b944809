/*
 * Holds a list row whose root is a HiveFragmentButtonView, exposing that view, its context and the
 * LayoutInflater handed in, and is open for subclasses to build on.
 */
package ru.calvotor.darkstore.coreui.holder

import android.view.LayoutInflater
import ru.calvotor.darkstore.core_ui.databinding.RowMainBtnBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.view.HiveFragmentButtonView

open class HiveButtonViewHolder(private val binding: RowMainBtnBinding,
									   val layoutInflater: LayoutInflater) : AbstractAdapter.ViewHolder(binding.root) {

	val context by lazy { binding.root.context }

	val rootView: HiveFragmentButtonView by lazy { binding.root }
}
