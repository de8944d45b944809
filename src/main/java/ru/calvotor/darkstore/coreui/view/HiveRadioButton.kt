/*
 * Compound view pairing a radio button with a text label, and storing the item text and an integer
 * hash given by the caller so the row can later be matched to the object it shows. bindContent
 * sets the label, wires the check listener and makes a label tap check the button. After binding,
 * every change of checked state, including one made by setButtonSelected, reaches the callback.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutRadioButtonBinding
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

class HiveRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: LayoutRadioButtonBinding =
        LayoutRadioButtonBinding.bind(inflate(context, R.layout.layout_radio_button, this))

    private val radioButton: RadioButton by lazy { binding.radioButton }
    private val textView: HiveAppTextView by lazy { binding.contentText }
    private var itemText: String = ""
    /**
     * Stays 0 until bindContent or setBoundObjectHash sets it.
     */
    private var boundObjectHash = 0

    fun bindContent(
        text: String,
        boundObjectHash: Int,
        onItemCheck: (Boolean) -> Unit,
    ) {
        textView.text = text
        itemText = text
        this.boundObjectHash = boundObjectHash
        // Replaces any earlier listener, so a rebound view reports only to the newest callback.
        // The callback fires on both checking and unchecking.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            onItemCheck(isChecked)
        }
        // A label tap always sets true, so it can check the button but never uncheck it.
        textView.setOnClickListener { radioButton.isChecked = true }
    }

    fun isChecked(): Boolean = radioButton.isChecked

    fun setButtonSelected(selected: Boolean) {
        // Goes through the listener from bindContent, which fires only when the state actually
        // changes.
        radioButton.isChecked = selected
    }

    fun getItemText(): String {
        return itemText
    }

    fun setItemText(itemText: String) {
        // Only updates the stored value; the shown label keeps the text set by bindContent.
        this.itemText = itemText
    }

    fun setBoundObjectHash(boundObjectHash: Int) {
        this.boundObjectHash = boundObjectHash
    }

    fun getBoundObjectHash(): Int {
        return boundObjectHash
    }
}
