/*
 * Binds one adapter row from a FieldTextImgAttributeBinding: a header, an optional text value, an
 * optional image and a bottom divider. Views are resolved lazily from the binding on first access,
 * and the Boolean properties map to VISIBLE or GONE. The header and text setters take their colour
 * from a theme attribute through getColorByAttr. The resource-id overloads load the string and
 * pass it to the String overloads.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldTextImgAttributeBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

open class TextImgFieldViewHolder(private val binding: FieldTextImgAttributeBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    private val bottomDivider: View by lazy { binding.attributeDivider.root }
    private val headerView: TextView by lazy { binding.attributeHeader }
    private val textView: TextView by lazy { binding.attributeText }
    val context: Context by lazy { binding.root.context }
    val rootView: ViewGroup by lazy { binding.root }
    val imageView: ImageView by lazy { binding.attributeImage }
    /**
     * Reads true only for VISIBLE, so a divider set to INVISIBLE elsewhere reads as false; setting
     * false uses GONE, so the divider takes no layout space.
     */
    var divider: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        set(value) {
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }
    var textVisibility: Boolean
        get() = textView.visibility == View.VISIBLE
        set(value) {
            textView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var visibility: Boolean
        get() = rootView.visibility == View.VISIBLE
        set(value) {
            rootView.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setHeaderValue(
        @StringRes headerValue: Int,
        @AttrRes colorAttrRes: Int = R.attr.text2Color
    ) {
        setHeaderValue(context.getString(headerValue), colorAttrRes)
    }

    fun setHeaderValue(headerValue: String?, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        headerView.text = headerValue
    }


    /**
     * Also makes the image visible, and nothing in this class hides it again, so a recycled holder
     * keeps showing it.
     */
    fun setImage(@DrawableRes resImg: Int) {
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(resImg)
    }

    /**
     * The image is made clickable and focusable so it can take taps and keyboard focus.
     */
    fun setImageViewListener(listener: View.OnClickListener) {
        imageView.isClickable = true
        imageView.isFocusable = true
        imageView.setOnClickListener(listener)
    }

    fun setTextValue(
        @StringRes textValue: Int,
        @AttrRes colorAttrRes: Int = R.attr.text1Color
    ) {
        setTextValue(context.resources.getString(textValue), colorAttrRes)
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null
    ) {
        // A null value returns without touching the view, so the earlier text, colour and
        // visibility stay in place.
        if (textValue != null) {
            // The appearance is applied before the colour, so the attribute colour overrides any
            // colour the style defines.
            styleRes?.let {
                textView.setTextAppearance(context, it)
            }
            textView.setTextColor(context.getColorByAttr(colorAttrRes))
            textView.text = textValue
            textVisibility = true
        }
    }
}
