/*
 * Binds an attribute row made of a header, a text line, an image and a bottom divider, all taken
 * from one FieldTextImgAttributeBinding. Views are resolved lazily on first use, and the
 * visibility properties read live view state. The text setters apply style before color. setImage
 * both shows the image and sets it, and the image takes taps only once setImageViewListener has
 * been called.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTextImgAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

//todo сделать набор цветов в enum и шрифты
open class TextImgFieldViewHolder(private val binding: FieldTextImgAttributeBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    val rootView: ViewGroup by lazy {
        binding.root
    }
    val context: Context by lazy {
        binding.root.context
    }
    private val headerView: TextView by lazy {
        binding.attributeHeader
    }
    private val textView: TextView by lazy {
        binding.attributeText
    }
    private val bottomDivider: View by lazy {
        binding.attributeDivider.root
    }
    val imageView: ImageView by lazy {
        binding.attributeImage
    }

    /**
     * Only VISIBLE reads as true; setting false hides the whole row with GONE.
     */
    var visibility: Boolean
        get() = rootView.visibility == View.VISIBLE
        set(value) {
            rootView.isVisible = value
        }

    var textVisibility: Boolean
        get() = textView.visibility == View.VISIBLE
        set(value) {
            textView.isVisible = value
        }

    var divider: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        set(value) {
            bottomDivider.isVisible = value
        }

    /**
     * Has no style parameter, so only the color and text change; a null value clears the header.
     */
    fun setHeaderValue(headerValue: String?, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        headerView.text = headerValue
    }

    fun setHeaderValue(@StringRes headerValue: Int, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        setHeaderValue(context.getString(headerValue), colorAttrRes)
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null,
    ) {
        // A null value is ignored and leaves the earlier text and visibility; a non-null value
        // always makes the text line visible.
        if (textValue != null) {
            // The style goes first so that the color applied next is not overridden by the
            // appearance's own color.
            if (styleRes != null) textView.setTextAppearance(context, styleRes)
            textView.setTextColor(context.getColorByAttr(colorAttrRes))
            textView.text = textValue
            textVisibility = true
        }
    }

    fun setTextValue(@StringRes textValue: Int, @AttrRes colorAttrRes: Int = R.attr.text1Color) {
        setTextValue(context.resources.getString(textValue), colorAttrRes)
    }

    /**
     * Also makes the image visible, so callers need no separate visibility call.
     */
    fun setImage(@DrawableRes image: Int) {
        imageView.apply {
            isVisible = true
            setImageResource(image)
        }
    }

    /**
     * Made explicitly clickable and focusable so the image receives taps and focus.
     */
    fun setImageViewListener(listener: View.OnClickListener) {
        imageView.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }
}
