/*
 * Builds a single-choice group of HiveRadioButtons in a LinearLayout, one per item. bind removes
 * the buttons of the earlier bind, creates new ones that carry each item's hashCode, and sends
 * their check changes to updateCheckedItem. That method unchecks the other checked button and
 * passes the item, or null on uncheck, to the stored callback. setItemChecked selects by matching
 * text instead.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.calvotor.darkstore.core_ui.databinding.LayoutRadioButtonGroupBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.view.HiveRadioButton

class RadioButtonGroupViewHolder<T : RadioButtonTextContract>(val binding: LayoutRadioButtonGroupBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val root: LinearLayout by lazy { binding.root }
    val context: Context by lazy { root.context }
    /**
     * Holds only the buttons this holder added, so a rebind removes them and leaves any other
     * children of root in place.
     */
    private var buttons: List<HiveRadioButton> = listOf()
    private var onItemSelectedCallback: ((T?) -> Unit)? = null

    companion object {
        fun <V : RadioButtonTextContract> from(parent: ViewGroup): RadioButtonGroupViewHolder<V> {
            val inflater = LayoutInflater.from(parent.context)

            val binding = LayoutRadioButtonGroupBinding.inflate(inflater, parent, false)

            return RadioButtonGroupViewHolder(binding)
        }
    }

    // Unchecks the previously checked button so only one stays selected
    private fun updateCheckedItem(item: T, isChecked: Boolean) {
        // The button just checked carries this item's hash, so the hash comparison keeps it out of
        // the search.
        if (isChecked) {
            buttons
                .firstOrNull { it.isChecked() && it.getBoundObjectHash() != item.hashCode() }
                ?.setButtonSelected(false)
        }

        // Unchecking reports null, so the callback gets either the new selection or null.
        onItemSelectedCallback?.invoke(if (isChecked) item else null)
    }

    fun bind(itemsList: List<T>, itemSelectedCallback: (T?) -> Unit) {

        this.onItemSelectedCallback = itemSelectedCallback

        buttons.forEach { root.removeView(it) }

        buttons = itemsList.map {
            HiveRadioButton(root.context)
                .apply {
                    bindContent(it.text, it.hashCode()) { isChecked -> updateCheckedItem(it, isChecked) }
                }
        }

        // Buttons are appended to root after the ones from an earlier bind are removed.
        for (button in buttons) {
            root.addView(button)
        }
    }

    fun setItemChecked(item: T) {
        // Each button whose text equals item.text is selected and every other one is deselected.
        buttons.forEach { it.setButtonSelected(it.getItemText() == item.text) }
    }
}
