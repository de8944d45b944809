/*
 * Shows one package line with an optional image, a header text and a bottom divider, each resolved
 * lazily from the binding. from() inflates the row without attaching it to the parent. Callers set
 * the header with an optional colour and text appearance, turn the divider on or off, and pass a
 * drawable id or null to show or hide the image.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_supply.databinding.FieldPackageLineBinding

class SupplyPackageViewHolder constructor(private val binding: FieldPackageLineBinding)
    : AbstractAdapter.ViewHolder(binding.root) {

    companion object {

        fun from(parent: ViewGroup): SupplyPackageViewHolder {
            val binding = FieldPackageLineBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return SupplyPackageViewHolder(binding)
        }
    }

    val context by lazy { binding.root.context }

    val image: ImageView by lazy { binding.attributeImage }

    val headerView: TextView by lazy { binding.attributeHeader }

    val bottomDivider by lazy { binding.attributeDivider.root }

    val contentLayout: RelativeLayout by lazy { binding.attributeContent }


    fun getDivider(): Boolean {
        return bottomDivider.visibility == VISIBLE
    }

    /**
     * The colour is set before the text appearance, so a textColor defined in styleRes replaces
     * the colour from colorAttrRes. A null argument keeps the current colour or style, and on a
     * reused holder that is the one from an earlier bind.
     */
    fun setTextValue(
        textValue: String,
        @AttrRes colorAttrRes: Int? = null,
        @StyleRes styleRes: Int? = null
    ) {
        headerView.text = textValue
        if (colorAttrRes != null) {
            headerView.setTextColor(context.getColorByAttr(colorAttrRes))
        }
        if (styleRes != null) {
            TextViewCompat.setTextAppearance(headerView, styleRes)
        }
    }

    fun setDivider(value: Boolean) {
        bottomDivider.visibility = if (value) VISIBLE else GONE
    }

    /**
     * Null hides the image but keeps its old drawable. A later non-null id replaces that drawable
     * and shows the image again.
     */
    fun setImageResource(@DrawableRes resId: Int?) {
        if (resId != null) {
            image.setImageResource(resId)
        }
        image.visibility = if (resId != null) VISIBLE else GONE
    }
}
