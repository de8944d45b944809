/*
 * Holds a main button row whose root is a HiveFragmentButtonView. It exposes that root and its
 * context lazily, along with the LayoutInflater it was given, and is open for subclasses.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.LayoutInflater

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.RowMainBtnBinding
import app.obvorio.coreui.view.HiveFragmentButtonView

open class HiveButtonViewHolder(
    private val binding: RowMainBtnBinding,
    val layoutInflater: LayoutInflater
) : AbstractAdapter.ViewHolder(binding.root) {
    val rootView: HiveFragmentButtonView by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
}
