/*
 * Wraps an inflated inventory section layout in an adapter view holder and exposes its content
 * area, header text and divider, each read lazily from the binding on first access. Callers set
 * the header through either setHeaderValue overload, which applies the text, a theme-attribute
 * color and an optional text appearance. Holders are built through from(), which inflates the
 * layout with the parent's layout params but does not attach it.
 */
package ru.calvotor.darkstore.featureinventory.presentation.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_inventory.databinding.FieldInventoryProductSectionBinding

internal class InventoryProductSectionViewHolder(private val binding: FieldInventoryProductSectionBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }
    val contentLayout: RelativeLayout by lazy { binding.attributeContent }
    val headerView: TextView by lazy { binding.attributeHeader }
    val divider: View by lazy { binding.attributeDivider.root }


    /**
     * The color is resolved from the theme on every call and defaults to text2Color. The style is
     * applied after it, so a text color defined in that style takes precedence. A null styleRes
     * leaves whatever appearance a recycled holder already had.
     */
    fun setHeaderValue(text: String, @AttrRes colorAttrRes: Int = R.attr.text2Color, @StyleRes styleRes: Int? = null) {
        headerView.text = text
        headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        if (styleRes != null) {
            TextViewCompat.setTextAppearance(headerView, styleRes)
        }
    }

    /**
     * Resolves the string resource with the holder's context and delegates to the String overload.
     */
    fun setHeaderValue(textRes: Int, @AttrRes colorAttrRes: Int = R.attr.text2Color, @StyleRes styleRes: Int? = null) {
        setHeaderValue(context.getString(textRes), colorAttrRes, styleRes)
    }

    companion object {

        fun from(parent: ViewGroup): InventoryProductSectionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FieldInventoryProductSectionBinding.inflate(inflater, parent, false)
            return InventoryProductSectionViewHolder(binding)
        }
    }
}
