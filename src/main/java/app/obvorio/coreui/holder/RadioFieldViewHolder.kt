/*
 * Shows a single line of text in a radio-style row and tints it with a color resolved from a theme
 * attribute. The string-resource overload resolves the text through the lazily obtained context,
 * then hands it to the String overload. That overload writes through textString and then applies
 * the color.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldRadioItemBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

class RadioFieldViewHolder(val binding: FieldRadioItemBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }
    private val text: TextView by lazy { binding.fieldContentText }

    fun setTextValue(@StringRes textValue: Int, @AttrRes colorAttrRes: Int = R.attr.text1Color) {
        val string = context.getString(textValue)
        setTextValue(string, colorAttrRes)
    }
    fun setTextValue(textValue: String?, @AttrRes colorAttrRes: Int = R.attr.text1Color) {
        textString = textValue
        text.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    /**
     * Has no backing field and reads the TextView directly, so the getter returns whatever the
     * view currently shows. After setting null, a read gives an empty string, because TextView
     * stores null text as empty.
     */
    var textString: String?
        set(value) {
            text.text = value
        }
        get() = text.text?.toString()


}
