/*
 * Inflates the search-field layout into this frame and hands its binding to a
 * SearchFieldViewHolder, which callers reach through searchViewHolder.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldSearchInputBinding
import app.obvorio.coreui.holder.SearchFieldViewHolder

class HiveSearchView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: FieldSearchInputBinding
    lateinit var searchViewHolder: SearchFieldViewHolder

    val rootView: ViewGroup by lazy { binding.root }

    init {
        val rootView = inflate(context, R.layout.field_search_input, this)
        binding = FieldSearchInputBinding.bind(rootView)
        // The holder is built after binding is assigned, because it takes the bound views from
        // that binding.
        searchViewHolder = SearchFieldViewHolder(binding)
    }
}
