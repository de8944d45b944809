/*
 * Renders list items of type Model as a radio row with a label. The predicate given to the base
 * class picks items by type. onCreateViewHolder inflates the row binding, and onBindViewHolder
 * runs the base bind before applyData copies the model's text and checked state into the holder.
 * Model.calculatePayload compares against an older item and returns a Payload, where null marks an
 * unchanged field.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class RadioButtonDelegate(
    private val clickListener: View.OnClickListener? = null
) : BaseRecyclerViewDelegate<RadioButtonDelegate.Model, RadioButtonDelegate.RadioFieldViewHolder>(
    R.layout.field_radio_item,
    { _, data -> data is Model },
) {

    private fun applyData(holder: RadioFieldViewHolder, model: Model) = with(holder) {
        holder.label.text = model.text
        // The checked state comes only from the model, so each rebind overwrites whatever state a
        // recycled holder still shows.
        holder.radioBtn.isChecked = model.isChecked
        // Both listeners are set again on every bind, so a recycled holder calls only the current
        // model's listener; with a null listener the tap reaches no callback.
        holder.radioBtn.setOnClickListener { model.clickListener?.onClick(it) }
        holder.rootView.setOnClickListener { model.clickListener?.onClick(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RadioFieldViewHolder {
        val binding = FieldRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioFieldViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioFieldViewHolder, data: Model, position: Int, list: List<Any>) {
        super.onBindViewHolder(holder, data, position, list)
        applyData(holder, data)
    }

    /**
     * Модель для отображения радио-кнопки
     */
    data class Model(
        override val listId: String,
        val text: String?,
        var isChecked: Boolean,
        val clickListener: View.OnClickListener?,
    ) : ListItem {

        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null
            // Example: old text "A", new "B" and the same check state give Payload(text = "B",
            // icChecked = null); an identical item still yields a Payload with both fields null.
            val textChanged = if (text != oldItem.text) text else null
            val checkedChanged = if (isChecked != oldItem.isChecked) isChecked else null

            return Payload(
                text = textChanged,
                icChecked = checkedChanged
            )
        }
    }

    data class Payload(
        val text: String?,
        val icChecked: Boolean?
    )

    /**
     * Бриджит между xml разметкой и логикой
     */
    inner class RadioFieldViewHolder(val binding: FieldRadioItemBinding) : AbstractAdapter.ViewHolder(binding.root) {

        /**
         * Each view is looked up from the binding on first access and then reused for the holder's
         * lifetime.
         */
        val rootView: ViewGroup by lazy { binding.root }
        val context: Context by lazy { binding.root.context }
        val label: TextView by lazy { binding.fieldContentText }
        val radioBtn: CompoundButton by lazy { binding.radioBtn }
    }

}
