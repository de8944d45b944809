/*
 * Binds a list row made of one text view and one image view inside a root view, for use as an
 * AbstractAdapter view holder. setTextValue and setImage each fill their view and make it visible.
 * clickable and setClickListener make the row tappable, and both switch clickability and
 * focusability on the root together.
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
import app.obvorio.coreui.databinding.LayoutTextButtonBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

open class TextButtonViewHolder(private val binding: LayoutTextButtonBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy {
        binding.root.context
    }

    val rootView: ViewGroup by lazy {
        binding.root
    }

    private val textView: TextView by lazy {
        binding.attributeText
    }

    private val imageView: ImageView by lazy {
        binding.attributeImage
    }

    /**
     * The getter reads the root view rather than the stored field, so it also reports true after
     * setClickListener has enabled clicks.
     */
    var clickable: Boolean = false
        get() = rootView.isClickable
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }

    fun setClickListener(listener: View.OnClickListener) {
        rootView.isClickable = true
        rootView.isFocusable = true
        rootView.setOnClickListener(listener)
    }

    fun setImage(@DrawableRes imageRes: Int) {
        imageView.visibility = View.VISIBLE
        imageView.setImageDrawable(imageView.resources.getDrawable(imageRes))
    }

    fun setTextValue(
        textValue: String?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null,
    ) {
        // A null value returns before touching the view, so the text and visibility from an
        // earlier bind stay in place.
        if (textValue == null) return
        // The appearance is applied before the colour so that colorAttrRes overrides any colour
        // the style defines.
        if (styleRes != null) textView.setTextAppearance(context, styleRes)
        textView.setTextColor(getColorByAttr(textView.context, colorAttrRes))
        textView.text = textValue
        textView.visibility = View.VISIBLE
    }

    fun setTextValue(
        @StringRes textValue: Int,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
    ) {
        setTextValue(context.resources.getString(textValue), colorAttrRes)
    }

}
