/*
 * A constraint layout that inflates the text-and-image field layout into itself and passes the
 * binding to a TextImgFieldViewHolder, which callers use to fill it.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTextImgAttributeBinding
import ru.calvotor.darkstore.coreui.holder.TextImgFieldViewHolder

class HiveTextImgFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding = FieldTextImgAttributeBinding.bind(inflate(context, R.layout.field_text_img_attribute, this))

    /**
     * This relies on binding being initialized first, so keep this declaration below it.
     */
    var textFieldViewHolder: TextImgFieldViewHolder = TextImgFieldViewHolder(binding)

}
