/*
 * Constraint layout that inflates the text-with-image field into itself and wraps the resulting
 * binding in a TextImgFieldViewHolder for callers.
 */
package app.obvorio.coreui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldTextImgAttributeBinding
import app.obvorio.coreui.holder.TextImgFieldViewHolder

class HiveTextImgFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @SuppressLint("CustomViewStyleable")
    var binding: FieldTextImgAttributeBinding = FieldTextImgAttributeBinding.bind(
        inflate(context, R.layout.field_text_img_attribute, this)
    )

    /**
     * Holds the binding captured at construction, so both properties must be replaced together if
     * either is reassigned.
     */
    var textFieldViewHolder: TextImgFieldViewHolder = TextImgFieldViewHolder(binding)
}
