/*
 * Inflates a search-field layout into a FrameLayout and hands its binding to a
 * SearchFieldViewHolder. The binding, the holder and the binding root are exposed as public
 * properties for callers to configure.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldSearchInputBinding
import ru.calvotor.darkstore.coreui.holder.SearchFieldViewHolder

class HiveSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    var binding : FieldSearchInputBinding = FieldSearchInputBinding.bind(inflate(context, R.layout.field_search_input, this))
    var searchViewHolder : SearchFieldViewHolder = SearchFieldViewHolder(binding)

    val rootView: ViewGroup by lazy { binding.root }

}
