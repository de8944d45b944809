/*
 * Adapter delegate that shows Model items as row_edit_order rows with a product's name, expected
 * and actual quantities and photo. onCreateViewHolder inflates the binding. onBindViewHolder runs
 * the base class binding and then applyData, which pushes every field into the holder.
 * Model.calculatePayload compares an old item with the new one and reports which quantities
 * changed as a Payload.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

/**
 * Binds Model rows to row_edit_order; isForViewType accepts any Model at any position.
 */
class OrderTaskDelegate(
    private val clickListener: View.OnClickListener? = null,
) : BaseRecyclerViewDelegate<OrderTaskDelegate.Model, EditProductFieldViewHolder>(
    R.layout.row_edit_order,
    isForViewType = { pos, entry -> entry is OrderTaskDelegate.Model }
) {
    override fun onCreateViewHolder(parent: ViewGroup): EditProductFieldViewHolder {
        return EditProductFieldViewHolder(RowEditOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Sets the fixed display options first and the data-dependent ones after. setEditable is
    // called with false and later with data.editable, so the model decides the final state.
    private fun applyData(holder: EditProductFieldViewHolder, data: Model) {
        holder.setProgress(
            data.quantityExpected,
            data.quantityActual,
            data.name,
            R.attr.text1Color
        )
        holder.setLabelMinLines(2)
        holder.setEditable(false)
        holder.setDivider(false)
        holder.setBottomLineDivider(true)
        holder.setSwipeable(data.swipeable)
        // Swipeable rows pass taps on to the delegate's listener; others get none
        val clickListener = if (data.swipeable) View.OnClickListener {
            this@OrderTaskDelegate.clickListener?.onClick(it)
        } else null
        // Passes the same listener, or null, to all three click targets of the holder.
        holder.setClickListener(clickListener, clickListener, clickListener)
        data.imageLoader.display(data.photo, holder.image, R.drawable.ic_placeholder_carrot_80)

        holder.setEditable(data.editable)
        // Only editable rows get the edit control, which starts at the actual quantity.
        if (data.editable) {
            holder.setEditControl(
                data.quantityActual, data.editable,
                maxValueEnabled = true,
                minPlusEnabled = true,
                onMinusClickListener = View.OnClickListener {
                },
                onPlusClickListener = View.OnClickListener {
                }
            )
        }
    }

    override fun onBindViewHolder(
        holder: EditProductFieldViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?
    ) {
        // Payloads go only to the base class. applyData then rebinds every field on each bind.
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }

    // A field is non-null only when that quantity differs from the old item.
    data class Payload(
        val quantityExpected: Int?,
        val quantityActual: Int?
    )

    data class Model(
        override val listId: String,

        val name: String,
        val quantityExpected: Int,
        val quantityActual: Int,
        val swipeable: Boolean,
        val editable: Boolean,
        val imageLoader: ImageLoader,
        val photo: String,
    ) : ListItem {
        /**
         * Example: old expected 5 and actual 3, new expected 5 and actual 4 gives Payload(null,
         * 4). If nothing changed the result is Payload(null, null), not null. A non-Model old item
         * gives null.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            return Payload(
                quantityExpected = if (quantityExpected != oldItem.quantityExpected) quantityExpected else null,
                quantityActual = if (quantityActual != oldItem.quantityActual) quantityActual else null,
            )
        }
    }
}
