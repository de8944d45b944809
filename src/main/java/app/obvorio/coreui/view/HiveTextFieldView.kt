/*
 * Linear layout that inflates the text-attribute field into itself and wraps that binding in a
 * TextFieldViewHolder exposed to callers.
 */
package app.obvorio.coreui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.TextFieldViewHolder

class HiveTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @SuppressLint("CustomViewStyleable")
    var binding: FieldTextAttributeBinding = FieldTextAttributeBinding.bind(
        inflate(context, R.layout.field_text_attribute, this)
    )

    /**
     * Built from binding at construction, so assigning a new binding later does not update this
     * holder.
     */
    var textFieldViewHolder: TextFieldViewHolder = TextFieldViewHolder(binding)

}
