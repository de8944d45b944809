/*
 * Shows a product section made of a header, a content layout and a divider, inflated by from().
 * setHeaderValue sets the header text, a colour taken from a theme attribute, text2Color by
 * default, and optionally a text appearance. The string-resource overload resolves its text
 * through the view's context and then delegates.
 */
package ru.calvotor.darkstore.coreui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldProductSectionBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class ProductSectionViewHolder(private val binding: FieldProductSectionBinding) : AbstractAdapter.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): ProductSectionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false keeps the new view detached from parent while still using parent for
            // its layout parameters.
            val binding = FieldProductSectionBinding.inflate(inflater, parent, false)
            return ProductSectionViewHolder(binding)
        }
    }

    val context by lazy { binding.root.context }
    val contentLayout by lazy { binding.attributeContent }
    val headerView: TextView by lazy { binding.attributeHeader }
    val divider by lazy { binding.attributeDivider.root }

    fun setHeaderValue(text: String, @AttrRes colorAttrRes: Int = R.attr.text2Color, @StyleRes styleRes: Int? = null) {
        headerView.text = text
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        if (styleRes != null) {
            // Applied after the colour, so a style that defines its own text colour overrides the
            // colour just set.
            TextViewCompat.setTextAppearance(headerView, styleRes)
        }
    }

    fun setHeaderValue(@StringRes textRes: Int, @AttrRes colorAttrRes: Int = R.attr.text2Color, @StyleRes styleRes: Int? = null) {
        setHeaderValue(context.getString(textRes), colorAttrRes, styleRes)
    }
}
