/*
 * Binds a temperature row in the placement list: header text from a resource, an optional colour
 * and text style, a divider, and an icon chosen from the header text. setSubheaderText drives all
 * of it. The cold and frozen labels map to the cooling and freezing icons, and any other label
 * hides the icon.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureModelBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.core_ui.R as CoreUiR

class ParcelPlacementTemperatureViewHolder(
    private val binding: FieldTemperatureModelBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }

    val contentLayout: RelativeLayout by lazy { binding.attributeContent }
    val image: ImageView by lazy { binding.attributeImage }
    val headerView: TextView by lazy { binding.attributeHeader }
    val divider: View by lazy { binding.attributeDivider.root }

    /**
     * Always makes the icon visible, which undoes the hide left by an earlier bind with another
     * label.
     */
    fun setImageResource(resId: Int) {
        image.setImageResource(resId)
        image.isVisible = true
    }

    fun setSubheaderText(
        @StringRes textRes: Int,
        @AttrRes colorAttrRes: Int? = null,
        @StyleRes styleRes: Int? = null
    ) {
        headerView.setText(textRes)
        divider.isVisible = true
        // Colour is set before the text appearance, so a style that defines its own text colour
        // overrides colorAttrRes. Null arguments leave a recycled holder's previous colour and
        // style in place.
        colorAttrRes?.let { headerView.setTextColor(context.getColorByAttr(it)) }
        styleRes?.let { TextViewCompat.setTextAppearance(headerView, it) }

        when (textRes) {
            R.string.parcel_placement_task_cold_label -> {
                setImageResource(CoreUiR.drawable.ic_cooling)
            }
            R.string.parcel_placement_task_frozen_label -> {
                setImageResource(CoreUiR.drawable.ic_freezing)
            }
            else -> {
                image.isGone = true
            }
        }
    }
}
