/*
 * Shows a labelled checkbox row in a RecyclerView list. The delegate claims items of type Model
 * and inflates the row binding into a holder. On each bind it copies the model's text and checked
 * state into the views. A tap on the row writes the new state back into that same Model.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

class CheckboxDelegate : BaseRecyclerViewDelegate<CheckboxDelegate.Model, CheckboxDelegate.CheckboxFieldViewHolder>(
    R.layout.field_checkbox_item,
    { _, item ->
        item is Model
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup): CheckboxFieldViewHolder {
        val binding = FieldCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckboxFieldViewHolder(binding)
    }

    private fun applyData(holder: CheckboxFieldViewHolder, data: Model) {
        holder.label.text = data.text
        holder.checkbox.isChecked = data.isChecked

        // The listener is set again on every bind, so a recycled row toggles the model it now
        // shows; the checkbox flips first and its new value is then copied into data.
        holder.rootView.setOnClickListener {
            holder.checkbox.isChecked = !holder.checkbox.isChecked
            data.isChecked = holder.checkbox.isChecked
        }
    }

    override fun onBindViewHolder(holder: CheckboxFieldViewHolder, data: Model, pos: Int, payloads: List<Any?>?) {
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }

    inner class CheckboxFieldViewHolder(val binding: FieldCheckboxItemBinding) :
        AbstractAdapter.ViewHolder(binding.root) {

        /**
         * Each lazy view is read from binding on first access and reused afterwards.
         */
        val rootView: ViewGroup by lazy { binding.root }
        val context: Context by lazy { binding.root.context }

        val label: TextView by lazy { binding.attributeText }
        val checkbox: CompoundButton by lazy { binding.attributeCheckbox }
    }


    data class Model(
        override val listId: String,
        val text: String?,
        var isChecked: Boolean
    ) : ListItem {
        /**
         * Only text is compared, not isChecked: old text "A" and new "B" give Payload("B"), equal
         * texts give Payload(null), and an old item of another type gives null.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            return Payload(
                text = text.takeIf { oldItem.text != it }
            )
        }
    }

    data class Payload(
        val text: String?
    )


}
