/*
 * Inflates the header list layout into this LinearLayout and hands the resulting binding to a
 * HeaderFieldViewHolder, which callers reach through headerFieldViewHolder.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder

class HiveHeaderView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	var binding: FieldHeaderListBinding

	var headerFieldViewHolder: HeaderFieldViewHolder

	init {
		binding = FieldHeaderListBinding.bind(inflate(context, R.layout.field_header_list, this))
		// This has to come after the binding is assigned, because the holder is built from that
		// binding.
		headerFieldViewHolder = HeaderFieldViewHolder(binding)
	}
}
