/*
 * Constraint layout that inflates the text-row field into itself, wraps the binding in a
 * TextRowViewHolder and exposes the binding root as rootView.
 */
package app.obvorio.coreui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldTextRowAttributeBinding
import app.obvorio.coreui.holder.TextRowViewHolder

class HiveTextRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @SuppressLint("CustomViewStyleable")
    var binding: FieldTextRowAttributeBinding = FieldTextRowAttributeBinding.bind(
        View.inflate(context, R.layout.field_text_row_attribute, this)
    )

    var textRowViewHolder: TextRowViewHolder = TextRowViewHolder(binding)

    val rootView: ViewGroup by lazy {
        binding.root
    }
}
