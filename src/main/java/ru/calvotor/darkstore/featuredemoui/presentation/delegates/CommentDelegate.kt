/*
 * Shows a list row holding a comment text, using a view holder from the core UI module. The base
 * delegate gets the layout and a type test that accepts only Model items. onCreateViewHolder
 * inflates the binding, and each bind assigns the Model's text to the holder's textString.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentBinding
import ru.calvotor.darkstore.coreui.holder.CommentFieldViewHolder
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

internal class CommentDelegate :
    BaseRecyclerViewDelegate<CommentDelegate.Model, CommentFieldViewHolder>(
        R.layout.field_comment, isForViewType = { _, data ->
            (data is CommentDelegate.Model)
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup): CommentFieldViewHolder {
        val binding = FieldCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentFieldViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentFieldViewHolder, data: Model, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, data, position, payloads)
        applyData(holder, data)
    }

    private fun applyData(holder: CommentFieldViewHolder, data: Model) {
        holder.textString = data.text
    }

    internal data class Payload(
        val text: String?
    )

    internal data class Model(
        override val listId: String,
        val text: String
    ) : ListItem {
        /**
         * Yields null for an old item of another type. Otherwise it yields a Payload whose text is
         * set only when it changed, so old "hi" and new "hi" gives Payload(null).
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            return Payload(
                text = if (text != oldItem.text) text else null
            )
        }
    }
}
