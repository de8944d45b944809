/*
 * Shows a read-only comment row: the delegate matches items of type Model, inflates the comment
 * layout into CommentFieldViewHolder, and on each bind hands the model's text to that holder.
 * Model reports a text change against an older item as a Payload.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.databinding.FieldCommentBinding
import app.obvorio.coreui.holder.CommentFieldViewHolder
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

class CommentDelegate : BaseRecyclerViewDelegate<CommentDelegate.Model, CommentFieldViewHolder>(
    R.layout.field_comment,
    { _, item -> item is Model }
) {
    override fun onCreateViewHolder(parent: ViewGroup): CommentFieldViewHolder {
        val binding = FieldCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CommentFieldViewHolder(binding)
    }

    private fun applyData(holder: CommentFieldViewHolder, data: CommentDelegate.Model) {
        holder.setTextString(data.text)
    }

    override fun onBindViewHolder(holder: CommentFieldViewHolder, data: Model, pos: Int, payloads: List<Any?>?) {
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }

    data class Model(
        override val listId: String,
        val text: String
    ) : ListItem {
        /**
         * Returns null when oldItem is not a Model; otherwise text is kept only if it differs, so
         * "x" after "y" gives Payload("x") while equal texts give Payload(null).
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            return Payload(
                text = text.takeIf { oldItem.text != it }
            )
        }
    }

    // text is nullable here, unlike in Model, because null marks a text that did not change.
    data class Payload(
        val text: String?
    )
}
