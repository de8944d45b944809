/*
 * Wraps a temperature-category field with three parts: a header text, a quantity text and a
 * divider, which callers set one at a time. Colors are given as theme attributes and resolved
 * through getColorByAttr. A text style is applied after the color, so a text color defined in the
 * style replaces the color argument.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.content.Context
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import java.math.BigDecimal

import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureCategoryQuentityBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

class TemperatureCategoryQuantityViewHolder(
    private val binding: FieldTemperatureCategoryQuentityBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootLayout: ConstraintLayout by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    /**
     * A null color or style leaves whatever the view already has, so a recycled holder keeps an
     * earlier bind's look unless values are passed.
     */
    fun setTemperatureText(
        @StringRes textRes: Int,
        @AttrRes colorAttrRes: Int? = null,
        @StyleRes styleRes: Int? = null
    ) {
        with(binding.attributeHeader) {
            text = context.getString(textRes)
            colorAttrRes?.let { setTextColor(context.getColorByAttr(it)) }
            styleRes?.let { TextViewCompat.setTextAppearance(this, it) }
        }
    }

    fun setQuantityText(
        textValue: String,
        @AttrRes colorAttrRes: Int? = null,
        @StyleRes styleRes: Int? = null
    ) {
        with(binding.attributeQuantity) {
            this.text = textValue
            colorAttrRes?.let { setTextColor(context.getColorByAttr(it)) }
            styleRes?.let { TextViewCompat.setTextAppearance(this, it) }
        }
    }

    /**
     * The getter reads the view back, so it reports the divider's real current state; false uses
     * GONE, so the divider takes no space.
     */
    var divider: Boolean
        get() = binding.attributeDivider.visibility == View.VISIBLE
        set(value) {
            binding.attributeDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Data-class equality compares mode, quantity and weight, so two instances differ when any one
     * of them changes.
     */
    data class TemperatureCategoryPayload(
        val temperatureMode: TemperatureMode,
        val orderedQuantity: Int,
        val orderedWeight: BigDecimal
    )
}
