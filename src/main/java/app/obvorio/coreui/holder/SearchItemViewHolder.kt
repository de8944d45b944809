/*
 * Binds a search result row made of a text label, an icon and a divider, with the whole root view
 * acting as the click target. Text comes from either a string resource or a plain string, and text
 * color comes from a theme attribute. Every view is looked up lazily from the binding on first
 * use.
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

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldSearchItemBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

/**
 * View holder handling an [FieldSearchItemBinding]
 */
open class SearchItemViewHolder(val binding: FieldSearchItemBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val context: Context by lazy { binding.root.context }

    val textView: TextView by lazy { binding.attributeText }

    val imageView: ImageView by lazy { binding.attributeImage }

    val divider: View by lazy { binding.attributeDivider }

    fun setText(@StringRes textRes: Int) {
        val text = context.getString(textRes)
        setText(text)
    }

    fun setText(textValue: String) {
        textView.text = textValue
    }

    fun setTextColor(@AttrRes colorRes: Int) {
        textView.setTextColor(context.getColorByAttr(colorRes))
    }

    /**
     * A null resource clears the icon rather than loading a drawable.
     */
    fun setImage(@DrawableRes imageRes:Int?) {
        val icon = if(imageRes != null) context.getDrawable(imageRes) else null
        imageView.setImageDrawable(icon)
    }

    /**
     * Setting the listener on the root makes the entire row clickable. Passing null removes the
     * listener.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        rootView.setOnClickListener(clickListener)
    }
}
