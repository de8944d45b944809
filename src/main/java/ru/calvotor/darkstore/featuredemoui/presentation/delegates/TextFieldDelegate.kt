/*
 * Binds text-attribute rows in a RecyclerView. The base delegate's type check picks
 * TextFieldDelegate.Model items, and onCreateViewHolder wraps an inflated field_text_attribute
 * binding in a TextFieldViewHolder. Each bind writes the model's text and header into that holder.
 * Model can also compare itself with an older item and build a Payload of only the changed fields.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class TextFieldDelegate : BaseRecyclerViewDelegate<TextFieldDelegate.Model, TextFieldViewHolder>(
    layoutId = R.layout.field_text_attribute,
    isForViewType = { _, data -> data is TextFieldDelegate.Model }
) {

    override fun onBindViewHolder(
        holderBase: TextFieldViewHolder,
        data: Model,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads reach only the base call; applyData below always rewrites text and header in
        // full.
        super.onBindViewHolder(holderBase, data, position, payloads)

        applyData(holderBase, data)
    }

    private fun applyData(holder: TextFieldViewHolder, data: Model) {
        with(holder) {
            // A null text hides the text line and a null header clears the header, so a recycled
            // holder never keeps what it showed for a previous item.
            textVisibility = false
            // setTextValue runs only for non-null text, and only after the visibility reset above.
            data.text?.let { setTextValue(it) }
            setHeaderValue(data.header)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): TextFieldViewHolder {
        return TextFieldViewHolder(
            FieldTextAttributeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    data class Model(
        override val listId: String,
        val text: String?,
        val header: String?,
    ) : ListItem {

        /**
         * Returns null for an old item of another type. Otherwise unchanged fields become null:
         * old text "a" and header "H" against new text "b" and header "H" yields Payload("b",
         * null).
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) {
                return null
            }

            return Payload(
                if (text != oldItem.text) text else null,
                if (header != oldItem.header) header else null
            )
        }
    }

    data class Payload(
        val text: String?,
        val header: String?
    )
}
