/*
 * An adapter row holder with a header label above two text columns, where the two columns are
 * shown or hidden together as one group. Every public setter routes through the private
 * setTextValue with its own label. That helper applies style and colour only when there is text,
 * then assigns the text. The header can be set from a string resource or from a CharSequence.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTwoColumnTextBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class TwoColumnTextFieldViewHolder(private val binding: FieldTwoColumnTextBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    fun setFirstColumnTextValue(
        textValue: CharSequence?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null
    ) {
        setTextValue(
            binding.labelColumn1,
            textValue,
            colorAttrRes,
            styleRes
        )
    }

    /**
     * A resource id of 0, the default, means no text: the header is cleared to null, and its
     * earlier style and colour stay in place.
     */
    fun setHeaderTextValue(
        @StringRes textValueRes: Int = 0,
        @AttrRes colorAttrRes: Int = R.attr.text2Color,
        @StyleRes styleRes: Int? = null
    ) {
        setHeaderTextValue(
            textValue = if (textValueRes != 0) context.getString(textValueRes) else null,
            colorAttrRes,
            styleRes
        )
    }

    fun setSecondColumnTextValue(
        textValue: CharSequence?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null

    ) {
        setTextValue(
            binding.labelColumn2,
            textValue,
            colorAttrRes,
            styleRes
        )
    }

    fun setHeaderTextValue(
        textValue: CharSequence?,
        @AttrRes colorAttrRes: Int = R.attr.text2Color,
        @StyleRes styleRes: Int? = null
    ) {
        setTextValue(
            binding.labelHeader,
            textValue,
            colorAttrRes,
            styleRes
        )
    }


    /**
     * With null text the label is emptied but keeps whatever style and colour an earlier bind gave
     * it.
     */
    private fun setTextValue(
        textView: TextView,
        textValue: CharSequence?,
        @AttrRes colorAttrRes: Int = R.attr.text1Color,
        @StyleRes styleRes: Int? = null
    ) {
        // Style and colour are applied only when there is text to show
        if(textValue != null) {
            styleRes?.let { textView.setTextAppearance(context, it) }
            textView.setTextColor(context.getColorByAttr(colorAttrRes))
        }
        textView.text = textValue
    }

    /**
     * Controls the shared column group, so both columns appear or disappear at once; setting false
     * uses GONE.
     */
    var areColumnTextsVisible
        get() = binding.groupColumns.visibility == View.VISIBLE
        set(value) {
            binding.groupColumns.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Only the header label is toggled here, independent of the column group.
     */
    var isHeaderVisible
        get() = binding.labelHeader.visibility == View.VISIBLE
        set(value) {
            binding.labelHeader.visibility = if (value) View.VISIBLE else View.GONE
        }
}
