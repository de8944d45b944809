/*
 * Wraps a radio row for an adapter list, exposing the button's checked state, the main label and a
 * secondary description line through plain getters and setters. Each view reference is lazy, so
 * every binding child is looked up once, on first use. Setters that take a color expect a theme
 * attribute id and resolve it with getColorByAttr against the root view's context. The Int
 * overloads turn a string resource id into text and then delegate to the String versions.
 */
package ru.calvotor.darkstore.coreui.holder

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowRadioRichBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

open class RadioRichFieldViewHolder(
    private val binding: RowRadioRichBinding
) : AbstractAdapter.ViewHolder(binding.root) {
    val context by lazy { binding.root.context }

    val radioContent: View by lazy { binding.radioContent.root }
    val contentDescription: HiveAppTextView by lazy { binding.fieldContentDescriptionText }
    val radioBtn: RadioButton by lazy { binding.radioContent.radioBtn }
    val radioText: TextView by lazy { binding.radioContent.fieldContentText }

    val isChecked: Boolean
        get() = radioBtn.isChecked

    val descriptionString: String?
        get() = contentDescription.text?.toString()

    val textString: String?
        get() = radioText.text?.toString()

    val isContentDescriptionVisible: Boolean
        get() = contentDescription.visibility == View.VISIBLE

    fun setChecked(value: Boolean) {
        radioBtn.isChecked = value
    }

    /**
     * The same listener goes on the row content and on the button, so a tap on the label area or
     * on the button itself reaches one handler.
     */
    fun setClickListener(listener: View.OnClickListener) {
        radioContent.setOnClickListener(listener)
        radioBtn.setOnClickListener(listener)
    }

    fun setContentDescriptionVisible(value: Boolean) {
        contentDescription.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setDescriptionString(value: String?) {
        contentDescription.text = value
    }

    /**
     * color is a theme attribute id, not a color value, and by default the description takes the
     * theme's error color, so a plain call with only a string shows it as an error.
     */
    fun setDescriptionValue(value: String?, color: Int = R.attr.errorColor) {
        setDescriptionString(value)
        val colorStateList = getColorByAttr(context, color)
        contentDescription.setTextColor(colorStateList)
    }

    fun setTextString(value: String?) {
        radioText.text = value
    }

    /**
     * The default attribute gives the label the primary text color, so calling this after an
     * error-colored label restores the normal look.
     */
    fun setTextValue(value: String?, color: Int = R.attr.text1Color) {
        setTextString(value)
        val colorStateList = getColorByAttr(context, color)
        radioText.setTextColor(colorStateList)
    }

    /**
     * Here value is a string resource id; overload resolution picks this version for an Int
     * argument and the String? version otherwise.
     */
    fun setDescriptionValue(value: Int, color: Int = R.attr.errorColor) {
        setDescriptionValue(context.getString(value), color)
    }

    fun setTextValue(value: Int, color: Int = R.attr.text1Color) {
        setTextValue(context.getString(value), color)
    }
}
