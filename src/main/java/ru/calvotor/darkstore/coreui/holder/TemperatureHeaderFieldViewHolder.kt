/*
 * Binds a temperature section header made of a subheader text, a divider and an icon chosen from
 * the text resource. setSubheaderText is the entry point: it sets the text, applies an optional
 * theme color and style, then either shows an icon through setImageResource or hides it.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureModelBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class TemperatureHeaderFieldViewHolder(private val binding: FieldTemperatureModelBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }
    val image: ImageView by lazy { binding.attributeImage }
    val headerView: TextView by lazy { binding.attributeHeader }
    val divider: View by lazy { binding.attributeDivider.root }

    /**
     * Also makes the icon visible, because setSubheaderText hides it for headers that have no
     * icon.
     */
    fun setImageResource(idImage: Int) {
        image.setImageResource(idImage)
        image.isVisible = true
    }

    val contentLayout: RelativeLayout by lazy { binding.attributeContent }

    fun setSubheaderText(@StringRes textRes: Int, @AttrRes colorAttrRes: Int? = null, @StyleRes styleRes: Int? = null) {
        headerView.setText(textRes)
        divider.isVisible = true

        // The color comes from a theme attribute resolved against this row's context, so it
        // follows the current theme.
        colorAttrRes?.let {
            headerView.setTextColor(context.getColorByAttr(it))
        }
        // Applied after the color, so a style that defines its own text color replaces the color
        // set above.
        styleRes?.let {
            TextViewCompat.setTextAppearance(headerView, it)
        }

        // The icon follows the text resource id: the cooling subheader gets ic_cooling and the
        // freezing subheader gets ic_freezing. Any other text hides the icon, so a recycled row
        // does not keep a stale one.
        when (textRes) {
            R.string.temperature_mode_subheader_cooling -> setImageResource(R.drawable.ic_cooling)
            R.string.temperature_mode_subheader_freezing -> setImageResource(R.drawable.ic_freezing)
            else -> {
                image.isVisible = false
            }
        }
    }
}
