/*
 * A linear layout that inflates the text-attribute field layout into itself and hands the binding
 * to a TextFieldViewHolder for callers to fill.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder

class HiveTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding = FieldTextAttributeBinding.bind(inflate(context, R.layout.field_text_attribute, this))

    /**
     * This needs binding to exist already, because property initializers run in declaration order.
     */
    var textFieldViewHolder: TextFieldViewHolder = TextFieldViewHolder(binding)

}
