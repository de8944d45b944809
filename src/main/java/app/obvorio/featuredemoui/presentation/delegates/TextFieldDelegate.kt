/*
 * Renders TextFieldDelegate.Model items as header-and-text rows in a delegate-based RecyclerView
 * list. The base class selects this delegate for Model items. onCreateViewHolder wraps a fresh
 * binding in a holder, and each bind runs the base bind before applyData. Model.calculatePayload
 * reports which of text and header changed.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

internal class TextFieldDelegate :
    BaseRecyclerViewDelegate<TextFieldDelegate.Model, TextFieldViewHolder>(
        layoutResId = R.layout.field_text_attribute,
        isForViewType = { _, item -> item is Model },
    ) {

    private fun TextFieldViewHolder.applyData(data: Model) {
        // A null text hides the text line and a null header is shown as empty, so a recycled
        // holder never keeps an earlier value for that field.
        textVisibility = false
        data.text?.let { setTextValue(it) }
        setHeaderValue(data.header.orEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup): TextFieldViewHolder {
        // Inflates with attachToParent false because the RecyclerView adds the row itself.
        val binding: FieldTextAttributeBinding =
            FieldTextAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextFieldViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TextFieldViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?
    ) {
        super.onBindViewHolder(holder, data, pos, payloads)

        // Rebinds every field on each call, whether or not payloads are given.
        holder.applyData(data)
    }

    internal data class Model(
        override val listId: String,
        val text: String?,
        val header: String?,
    ) : ListItem {
        /**
         * Returns null for an old item of another type. Otherwise each field is kept only when it
         * changed. For example, text going from "a" to "b" with header "H" unchanged gives
         * Payload("b", null).
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            return Payload(
                text = text.takeIf { it != oldItem.text },
                header = header.takeIf { it != oldItem.header }
            )
        }
    }

    internal data class Payload(
        val text: String?,
        val header: String?,
    )
}
