package app.obvorio.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.holder.RadioEditViewHolder
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

class RadioEditDelegate : BaseRecyclerViewDelegate<RadioEditDelegate.Model, RadioEditViewHolder>(
    R.layout.row_cancel_order,
    { _, data -> data is Model }
) {

    override fun onCreateViewHolder(parent: ViewGroup): RadioEditViewHolder {
        return RadioEditViewHolder(
            RowCancelOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RadioEditViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?
    ) {
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }

    private fun applyData(holder: RadioEditViewHolder, data: Model) {
        holder.setTextValue(data.text)
        holder.setHint(data.hintRes)
        // Every bind resets the row to checked with input visible only when the model's value is
        // its input value, so toggles made by earlier clicks do not carry over.
        holder.setChecked(data.value == data.inputValue)
        holder.setInputContentVisible(data.value == data.inputValue)
        // The saved comment is shown only when the selected value is the input option and input is
        // needed. Otherwise the field is cleared.
        if (data.value == data.inputValue && data.isNeedInput && !data.comment.isNullOrEmpty()) {
            holder.setValue(data.comment)
        } else {
            holder.setValue("")
        }
        // The click flips checked and input visibility together. This state lives only in the
        // holder, never in Model.
        holder.setClickListener {
            holder.setChecked(!holder.isChecked())
            holder.setInputContentVisible(!holder.isInputContentVisible())
        }
    }

    data class Model(
        override val listId: String,
        val text: String,
        val hintRes: Int,
        val value: Int,
        val inputValue: Int,
        val isNeedInput: Boolean,
        val comment: String,
    ) : ListItem {
        // Only the fields that changed are carried in the payload; unchanged ones are null.
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null
            val isValueChanged = value != oldItem.value
            val isInputValueChanged = inputValue != oldItem.inputValue
            // For example, value 1→2 with inputValue unchanged gives Payload(2, null).
            return Payload(
                if (isValueChanged) value else null,
                if (isInputValueChanged) inputValue else null
            )
        }
    }

    data class Payload(val value: Int?, val inputValue: Int?)
}
