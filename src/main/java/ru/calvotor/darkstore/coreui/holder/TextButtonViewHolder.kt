/*
 * Binds a text row with an optional image that can act as a button. The text and image stay as
 * they are until their setters run. setClickListener, or setting clickable, turns the root into a
 * clickable, focusable target.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutTextButtonBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

open class TextButtonViewHolder(private val binding: LayoutTextButtonBinding) : AbstractAdapter.ViewHolder(binding.root) {
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    private val textView: TextView by lazy { binding.attributeText }
    private val imageView by lazy { binding.attributeImage }

    /**
     * The getter reads the root view rather than the backing field, so it also reports true after
     * setClickListener has enabled clicks.
     */
    var clickable: Boolean = false
        get() = rootView.isClickable
        set(value) {
            field = value
            rootView.isClickable = value
            // Focusability follows clickability so the row can be reached by keyboard or
            // accessibility focus only when it responds to clicks.
            rootView.isFocusable = value
        }

    fun setClickListener(listener: View.OnClickListener) {
        rootView.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /**
     * Shows the image view, then loads the drawable through the view's own resources.
     */
    fun setImage(@DrawableRes idImage: Int) {
        imageView.isVisible = true
        imageView.setImageDrawable(imageView.context.resources.getDrawable(idImage))
    }

    fun setTextValue(textValue: String?, @AttrRes colorAttrRes: Int = R.attr.text1Color, @StyleRes styleRes: Int? = null) {
        // A null text leaves the text view untouched, keeping its previous text, color and
        // visibility.
        if (textValue != null) {
            // The style is applied before the color, so a text color defined in the appearance
            // cannot override the attribute color.
            styleRes?.let {
                textView.setTextAppearance(context, it)
            }

            textView.apply {
                setTextColor(context.getColorByAttr(colorAttrRes))
                text = textValue
                isVisible = true
            }
        }
    }

    /**
     * Resolves the string resource and delegates with no style, so only the color is applied.
     */
    fun setTextValue(@StringRes idText: Int, @AttrRes idColor: Int = R.attr.text1Color) {
        setTextValue(context.resources.getString(idText), idColor)
    }
}
