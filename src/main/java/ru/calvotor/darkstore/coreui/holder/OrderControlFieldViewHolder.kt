/*
 * Fills one order-control row with a main text, an optional label and an optional trailing image,
 * and reaches the bound views through lazily resolved properties. Each setter applies a style
 * first, when one is given, and then sets a color resolved from a theme attribute. The
 * string-resource setText is the one exception to that order.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldOrderDeliveryControlBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class OrderControlFieldViewHolder(val binding: FieldOrderDeliveryControlBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy {
        binding.root
    }

    val content: ViewGroup by lazy {
        binding.attributeContent
    }

    val context: Context by lazy {
        binding.root.context
    }

    val text: TextView by lazy {
        binding.attributeText
    }

    val label: TextView by lazy {
        binding.attributeLabel
    }

    val image: ImageView by lazy {
        binding.attributeImage
    }

    /**
     * Passing null as the drawable hides the image. The click listener is replaced on every call,
     * so leaving it out clears any listener set by an earlier bind.
     */
    fun setImage(@DrawableRes drawableRes: Int? = R.drawable.ic_control_up, clickListener: View.OnClickListener? = null) {
        image.visibility = if (drawableRes != null) VISIBLE else GONE
        image.setOnClickListener(clickListener)
        drawableRes?.let { image.setImageResource(it) }
    }

    /**
     * The style is applied before the color so that colorAttrRes, resolved against the current
     * theme, overrides any color the style carries. The label is always made visible here.
     */
    fun setLabel(fieldText: String, @AttrRes colorAttrRes: Int = secondaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        styleRes?.let { label.setTextAppearance(context, it) }
        label.text = fieldText
        label.visibility = VISIBLE
        label.setTextColor(getColorByAttr(context, colorAttrRes))
    }

    /**
     * A null span clears the label and hides it, which setLabel never does.
     */
    fun setLabelSpannable(string: SpannableString?) {
        label.text = string
        label.visibility = if (string != null) VISIBLE else GONE
    }

    /**
     * Delegates with only the resolved string and color, then applies the style afterwards, so
     * here a text color defined by the style replaces colorAttrRes.
     */
    fun setText(@StringRes textRes: Int, @AttrRes colorAttrRes: Int = primaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        val string = context.resources.getString(textRes)
        setText(string, colorAttrRes)
        styleRes?.let { text.setTextAppearance(context, it) }
    }

    fun setText(fieldText: String, @AttrRes colorAttrRes: Int = primaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        styleRes?.let { text.setTextAppearance(context, it) }
        text.text = fieldText
        text.setTextColor(getColorByAttr(context, colorAttrRes))
    }

    private val primaryColorAttrRes = R.attr.text1Color
    private val secondaryColorAttrRes = R.attr.text2Color
    /**
     * Setting this toggles both clickability and focusability of the root. Reading it returns the
     * root's current clickable state.
     */
    var clickable = false
        get() = rootView.isClickable
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }
}
