/*
 * Holds the text label of a radio-style row used by AbstractAdapter. Callers set the label from a
 * string or a string resource, always together with a theme color attribute. The resource overload
 * resolves the string through the row's context and delegates to the string overload, which sets
 * the text and the color together.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class RadioFieldViewHolder(
    val binding: FieldRadioItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Taken lazily from the root view and used to resolve both string resources and theme color
     * attributes.
     */
    val context : Context by lazy { binding.root.context }
    private val text : TextView by lazy { binding.fieldContentText}
    var textString: String?
        get() = text.text?.toString()
        set(value) {
            text.setText(value)
        }
    /**
     * The color is reset on every call, defaulting to text1Color, so a recycled row does not carry
     * over a color set for a previous item.
     */
    fun setTextValue(
        textValue: String?,
        @AttrRes
        colorAttr: Int = R.attr.text1Color
    ) {
        textString = textValue
        text.setTextColor(context.getColorByAttr(colorAttr))
    }

    fun setTextValue(
        @StringRes
        resId: Int,
        @AttrRes
        colorAttr: Int = R.attr.text1Color
    ) {
        setTextValue(context.getString(resId), colorAttr)
    }
}
