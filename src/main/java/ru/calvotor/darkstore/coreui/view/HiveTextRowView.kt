/*
 * A constraint layout that inflates the text-row layout into itself, wraps the binding in a
 * TextRowViewHolder, and exposes the binding root as a ViewGroup.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTextRowAttributeBinding
import ru.calvotor.darkstore.coreui.holder.TextRowViewHolder

class HiveTextRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding = FieldTextRowAttributeBinding.bind(inflate(context, R.layout.field_text_row_attribute, this))

    var textRowViewHolder: TextRowViewHolder = TextRowViewHolder(binding)

    /**
     * This is resolved lazily on first access. It captures whatever binding holds at that moment
     * and does not follow later reassignments.
     */
    val rootLayout: ViewGroup by lazy { binding.root }
}
