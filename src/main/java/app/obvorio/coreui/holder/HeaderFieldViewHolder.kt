/*
 * Wraps a list header row in a view holder that sets its text, color and optional text appearance,
 * and turns tap handling on or off for the whole row. The string-resource overload looks up the
 * text through the row's context and hands it to the String overload. That overload sets the text,
 * then the color, then the style.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

class HeaderFieldViewHolder(
    private val binding: FieldHeaderListBinding
) : AbstractAdapter.ViewHolder(
    binding.root
) {
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val text: TextView by lazy { binding.fieldHeaderText }

    /**
     * Undoes setClickListener: the row stops taking clicks and focus, and the listener is removed.
     */
    fun disable() {
        rootView.isClickable = false
        rootView.isFocusable = false
        rootView.setOnClickListener(null)
    }

    fun getTextString(): String? {
        return text.text?.toString()
    }

    fun setClickListener(listener: View.OnClickListener) {
        rootView.isClickable = true
        rootView.isFocusable = true
        rootView.setOnClickListener(listener)
    }

    fun setTextString(value: String?) {
        text.text = value
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null
    ) {
        setTextString(textValue)
        text.setTextColor(context.getColorByAttr(colorRes))
        // The style is applied after the color, so a text appearance that defines its own text
        // color replaces the color set on the line above.
        if (styleRes != null) text.setTextAppearance(context, styleRes)
    }

    fun setTextValue(
        @StringRes textRes: Int,
        @AttrRes colorRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null
    ) {
        setTextValue(context.getString(textRes), colorRes, styleRes)
    }
}
