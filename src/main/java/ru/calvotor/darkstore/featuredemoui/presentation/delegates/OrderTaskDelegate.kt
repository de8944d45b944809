/*
 * Binds order rows for a recycler list in which each Model becomes one row showing a product's
 * name, photo and expected versus actual quantity. The base delegate accepts any item that is a
 * Model and inflates a RowEditOrderBinding into an EditProductFieldViewHolder. Each bind runs the
 * base logic first and then applyData, which sets the holder's display, swipe, click and edit
 * state from the model. Model also computes a Payload holding only the quantities that changed
 * since the previous item.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class OrderTaskDelegate(
) : BaseRecyclerViewDelegate<OrderTaskDelegate.Model, EditProductFieldViewHolder>(R.layout.row_edit_order, { i, item -> item is Model }) {

    override fun onCreateViewHolder(parent: ViewGroup): EditProductFieldViewHolder =
        EditProductFieldViewHolder(RowEditOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: EditProductFieldViewHolder,
        item: Model,
        position: Int,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, position, payloads)

        applyData(holder, item)
    }

    private fun applyData(holder: EditProductFieldViewHolder, model: Model) {
        holder.setProgress(model.quantityExpected, model.quantityActual, model.name, R.attr.text1Color)
        holder.setLabelMinLines(2)
        holder.editable = false
        holder.divider = false
        holder.bottomLineDivider = true
        holder.swipeable = model.swipeable
        // A row that is not swipeable gets null for all three click slots, so no click handler is
        // set on it.
        val openClickListener = if (model.swipeable) View.OnClickListener {  } else null
        holder.setClickListener(openClickListener, openClickListener, openClickListener)
        model.imageLoader.display(model.photo, holder.image, R.drawable.ic_placeholder_carrot_80)

        holder.editable = model.editable
        // The edit control is set up only for editable models, starting from the actual quantity.
        if (model.editable) {
            holder.setEditControl(
                model.quantityActual,
                model.editable,
                true,
                true,
                {},
                {}
            )
        }
    }

    data class Model(
        override val listId: String,
        val name: String,
        val quantityExpected: Int,
        val quantityActual: Int,
        val swipeable: Boolean,
        val editable: Boolean,
        val imageLoader: ImageLoader,
        val photo: String
    ) : ListItem {
        /**
         * Each quantity that is unchanged becomes null: for example, old (5, 2) and new (5, 3)
         * give Payload(null, 3). If neither changed, the result is still a Payload, with both
         * fields null.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null
            return Payload(
                if (quantityExpected != oldItem.quantityExpected)
                    quantityExpected else null,
                if (quantityActual != oldItem.quantityActual)
                    quantityActual else null
            )
        }
    }

    data class Payload(
        val quantityExpected: Int?,
        val quantityActual: Int?
    )
}
