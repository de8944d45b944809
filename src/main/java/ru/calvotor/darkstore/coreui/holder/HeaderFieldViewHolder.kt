/*
 * Wraps an inflated header row in a list holder that shows one line of text and can switch the
 * whole row between clickable and inert. Text comes either from a string resource or a plain
 * string, and both routes end in the string overload, which also applies a color looked up from a
 * theme attribute and, optionally, a text appearance. The companion factory inflates the layout
 * without attaching it, leaving that to the list.
 */
package ru.calvotor.darkstore.coreui.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class HeaderFieldViewHolder(private val binding: FieldHeaderListBinding) : AbstractAdapter.ViewHolder(binding.root) {
    val rootView: ViewGroup by lazy { binding.root }

    val context by lazy { binding.root.context }

    val text: TextView by lazy { binding.fieldHeaderText }

    // The setter only applies the appearance; the stored value keeps its initial style.
    var textStyle: Int = R.style.text_headline_bold_44_48
        set(value) {
            TextViewCompat.setTextAppearance(text, value)
        }

    var textString: String?
        get() = text.text?.toString()
        set(value) {
            text.text = value
        }

    /**
     * Clears the listener as well as the flags, so a handler set earlier for another item does not
     * stay on the row.
     */
    fun disable() {
        with(rootView) {
            isClickable = false
            isFocusable = false
            setOnClickListener(null)
        }
    }

    fun setClickListener(listener: View.OnClickListener) {
        with(rootView) {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /**
     * Resolves the resource to a string and delegates, so the color and style defaults work the
     * same as for a plain string.
     */
    fun setTextValue(@StringRes textRes: Int, @AttrRes colorRes: Int = R.attr.text1Color, @StyleRes styleRes: Int? = null) {
        setTextValue(context.getString(textRes), colorRes, styleRes)
    }

    @SuppressLint("ResourceType")
    fun setTextValue(textValue: String?, @AttrRes colorRes: Int = R.attr.text1Color, @StyleRes styleRes: Int? = null) {
        textString = textValue
        // The color is given as a theme attribute, not a color resource, and is resolved through
        // getColorByAttr with this view's context.
        text.setTextColor(getColorByAttr(context, colorRes))
        // A null style leaves the current appearance as it is; a given style is applied after the
        // color, so a color inside that style replaces colorRes.
        styleRes?.let {
            text.setTextAppearance(context, it)
        }
    }

    companion object {
        fun from(parent: ViewGroup): HeaderFieldViewHolder {
            // attachToRoot is false because the list attaches the row itself; the parent is still
            // passed so its layout params are used.
            val binding = FieldHeaderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderFieldViewHolder(binding)
        }
    }
}
