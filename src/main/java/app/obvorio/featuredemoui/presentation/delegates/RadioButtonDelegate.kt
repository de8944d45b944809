/*
 * Shows a label with a radio button as one row in a RecyclerView delegate list. The base delegate
 * takes any item that is a Model, onCreateViewHolder inflates the row, and onBindViewHolder sets
 * its text, checked state and click handlers. Model.calculatePayload reports which fields differ
 * between two versions of an item.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldRadioItemBinding
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

class RadioButtonDelegate(
    private val clickListener: View.OnClickListener? = null
) : BaseRecyclerViewDelegate<RadioButtonDelegate.Model, RadioButtonDelegate.RadioFieldViewHolder>(
    R.layout.field_radio_item,
    { _, data -> data is Model }
) {

    inner class RadioFieldViewHolder(private val binding: FieldRadioItemBinding) :
        AbstractAdapter.ViewHolder(binding.root) {

        /**
         * Each view is read from the binding once, when first used.
         */
        val rootView: ViewGroup by lazy { binding.root }
        val context: Context by lazy { binding.root.context }
        val label: TextView by lazy { binding.fieldContentText }
        val radioBtn: CompoundButton by lazy { binding.radioBtn }
    }

    data class Model(
        override val listId: String,
        val text: String?,
        var isChecked: Boolean,
        val clickListener: View.OnClickListener?,
    ) : ListItem {

        /**
         * A field is null in the Payload when it is unchanged. For example, text "A" to "B" with
         * the same checked state gives Payload("B", null). Equal items still give a Payload with
         * both fields null, and a non-Model old item gives null.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            return if (oldItem is Model) {
                Payload(
                    text = if (text != oldItem.text) text else null,
                    icChecked = if (isChecked != oldItem.isChecked) isChecked else null
                )
            } else null
        }
    }

    data class Payload(
        val text: String?,
        val icChecked: Boolean?,
    )

    override fun onCreateViewHolder(parent: ViewGroup): RadioFieldViewHolder {
        return RadioFieldViewHolder(
            FieldRadioItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RadioFieldViewHolder, data: Model, pos: Int, payloads: List<Any>?) {
        super.onBindViewHolder(holder, data, pos, payloads)
        // applyData rewrites every field whatever the payloads hold.
        applyData(holder, data)
    }

    private fun applyData(holder: RadioFieldViewHolder, data: Model) {
        with(holder) {
            label.text = data.text
            radioBtn.isChecked = data.isChecked

            // Setting listeners on each bind replaces those left by the item a reused holder
            // showed before, and a tap on the button or the row reaches the same item listener.
            radioBtn.setOnClickListener {
                data.clickListener?.onClick(it)
            }
            rootView.setOnClickListener {
                data.clickListener?.onClick(it)
            }
        }
    }
}
