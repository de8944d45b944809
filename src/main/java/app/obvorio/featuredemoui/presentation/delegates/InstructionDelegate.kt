/*
 * Shows a list row as a completely filled one-step progress bar labelled with the item's name,
 * using the edit-order row holder. The base delegate takes any Model item. onCreateViewHolder
 * inflates the row, and onBindViewHolder runs the base bind and then applyData, which sets the
 * progress bar, the padding and the read-only state. Model.calculatePayload compares the item with
 * the previous one to report a changed name.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem
import app.obvorio.featuredemoui.presentation.delegates.InstructionDelegate.Model

class InstructionDelegate : BaseRecyclerViewDelegate<Model, EditProductFieldViewHolder>(
    layoutResId = R.layout.row_interaction_btn,
    isForViewType = { _, item -> item is Model },
) {

    override fun onBindViewHolder(
        holder: EditProductFieldViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?,
    ) {
        // The base bind runs first, so anything applyData sets replaces what it set on the holder.
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup): EditProductFieldViewHolder {
        return EditProductFieldViewHolder(
            RowEditOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    private fun applyData(holder: EditProductFieldViewHolder, data: Model) {
        // A maximum of 1 and a value of 1 give a full bar: 1 of 1.
        holder.setProgress(
            progress = true,
            progressMax = 1,
            progressValue = 1,
            label = data.name,
        )
        // Only the top and bottom padding are replaced; the left and right come from the view's
        // current values. Rebinding gives the same result because the sizes come from dimensions
        // and are not added to the current padding.
        holder.content.setPadding(
            holder.content.paddingLeft,
            holder.context.resources.getDimension(R.dimen.picking_instruction_padding_vertical)
                .toInt(),
            holder.content.paddingRight,
            holder.context.resources.getDimension(R.dimen.picking_instruction_padding_vertical)
                .toInt(),
        )

        // Only the left padding of the label changes.
        holder.label.setPadding(
            holder.context.resources.getDimension(R.dimen.picking_instruction_padding_horizontal)
                .toInt(),
            holder.label.paddingTop,
            holder.label.paddingRight,
            holder.label.paddingBottom,
        )

        // These flags are set on every bind because RecyclerView reuses holders that may have
        // shown editable rows with images.
        holder.isEditable = false
        holder.hasImage = false
    }

    data class Model(
        override val listId: String,
        val name: String,
    ) : ListItem {
        override fun calculatePayload(oldItem: Any): Any? {
            // Returns null when the previous item is a different type.
            if (oldItem !is Model) return null
            // The name is null when it has not changed. For example, old "Pick" and new "Pick"
            // give Payload(name = null). A Payload is still returned when nothing changed.
            return Payload(
                name = if (name == oldItem.name) null else name,
            )
        }
    }

    data class Payload(
        val name: String?,
    )
}
