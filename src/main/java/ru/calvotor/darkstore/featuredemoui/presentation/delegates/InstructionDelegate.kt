/*
 * Renders a Model's name as a read-only row without an image, reusing EditProductFieldViewHolder.
 * isForViewType sends any Model item to this delegate. onCreateViewHolder inflates the row
 * binding. onBindViewHolder runs the base bind and then applyData fills the holder. Model also
 * builds a change payload against an older item.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class InstructionDelegate :
    BaseRecyclerViewDelegate<InstructionDelegate.Model, EditProductFieldViewHolder>(
        layoutId = R.layout.row_interaction_btn,
        isForViewType = { _, data -> data is Model }
    ) {

    // Puts the row into a fixed 1-of-1 progress state labelled with model.name, then resets
    // padding. Each bind writes the same resource-based values, so a recycled holder never
    // accumulates padding.
    private fun applyData(holder: EditProductFieldViewHolder, model: Model) {
        with(holder) {
            setProgress(
                isProgress = true,
                quantityActual = 1,
                quantityExpected = 1,
                labelValue = model.name
            )
            content.apply {
                // Top and bottom padding both take the vertical dimension, while left and right
                // keep the view's current padding.
                setPadding(
                    paddingLeft,
                    holder.context.resources.getDimensionPixelOffset(R.dimen.picking_instruction_padding_vertical),
                    paddingRight,
                    holder.context.resources.getDimensionPixelOffset(R.dimen.picking_instruction_padding_vertical)
                )
            }

            label.apply {
                setPadding(
                    holder.context.resources.getDimension(R.dimen.picking_instruction_padding_horizontal).toInt(),
                    label.paddingTop,
                    label.paddingRight,
                    label.paddingBottom
                )
            }
            editable = false
            hasImage = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): EditProductFieldViewHolder {
        val binding = RowEditOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditProductFieldViewHolder(binding)
    }

    // The whole model is applied on every bind, and listOfPayloads is only passed on to the base
    // class.
    override fun onBindViewHolder(holder: EditProductFieldViewHolder, data: Model, position: Int, listOfPayloads: List<Any>) {
        super.onBindViewHolder(holder, data, position, listOfPayloads)
        applyData(holder, data)
    }

    data class Model(
        override val listId: String,
        val name: String,
    ) : ListItem {
        /**
         * Returns null for a non-Model item and a Payload otherwise, even when nothing changed.
         * For example, old "A" and new "B" give Payload("B"), while "A" and "A" give
         * Payload(null).
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null
            return Payload(
                name = name.takeIf { name != oldItem.name }
            )
        }
    }

    data class Payload(
        val name: String?,
    )
}
