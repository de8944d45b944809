/*
 * Shows a list row with a label and a checkable button that is toggled by tapping anywhere on the
 * row. The base delegate gets the layout and a type test that accepts only Model items.
 * onCreateViewHolder inflates the binding, and each bind copies the Model's text and checked flag
 * into the holder's views. The click handler writes the new state back into that same Model
 * instance, so the model keeps the toggle.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

internal class CheckboxDelegate :
    BaseRecyclerViewDelegate<CheckboxDelegate.Model, CheckboxDelegate.RadioImageFieldViewHolder>(
        R.layout.field_radio_image_item, isForViewType = { _, data ->
            (data is CheckboxDelegate.Model)
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup): RadioImageFieldViewHolder {
        val binding = FieldRadioImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioImageFieldViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioImageFieldViewHolder, data: Model, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, data, position, payloads)
        applyData(holder, data)
    }

    private fun applyData(holder: RadioImageFieldViewHolder, data: Model) {
        holder.label.text = data.text
        holder.checkbox.isChecked = data.isChecked
        // The listener is set again on every bind, so a recycled holder toggles the Model it was
        // last bound to, not an earlier one.
        holder.rootView.setOnClickListener {
            holder.checkbox.isChecked = !holder.checkbox.isChecked
            data.isChecked = holder.checkbox.isChecked
        }
    }

    internal data class Payload(
        val text: String?
    )

    internal data class Model(
        override val listId: String,
        val text: String?,
        var isChecked: Boolean
    ) : ListItem {
        /**
         * Returns null when the old item is another type. Otherwise it returns a Payload whose
         * text is the new text only when it changed: old "A" and new "B" gives Payload("B"), and
         * equal texts give Payload(null). isChecked is never compared.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            return Payload(
                text = if (text != oldItem.text) text else null
            )
        }
    }

    internal inner class RadioImageFieldViewHolder(private val binding: FieldRadioImageItemBinding) : AbstractAdapter.ViewHolder(binding.root) {
        val context: Context by lazy { binding.root.context }
        val rootView: ViewGroup by lazy { binding.root }
        val label: TextView by lazy { binding.attributeText }
        val checkbox: CompoundButton by lazy { binding.attributeCheckbox }
    }
}
