/*
 * Binds order rows in a RecyclerView list. The delegate claims any item that is a Model and
 * inflates the row_group_list layout for it. Its ViewHolder builds a nested group item inside that
 * row the first time the item is used. applyData then fills that item in one of three ways,
 * depending on the model's flags. calculatePayload reports only changes to itemsAmount and
 * expired.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowGroupItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GroupItemViewHolder
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class OrderListItemDelegate :
    BaseRecyclerViewDelegate<OrderListItemDelegate.Model, OrderListItemDelegate.ViewHolder>(
        R.layout.row_group_list, { _, data -> data is Model }
    ) {

    // One formatter instance is handed to every ViewHolder this delegate creates, so all rows
    // format dates the same way.
    val dateFormatter = SimpleDateFormat(
        "HH:mm, dd MMM yyyy",
        Locale("ru", "RU")
    )

    // The checks run in order: no content binds the empty state, a failed creation binds error
    // texts, and only then are the normal fields set. Each early return skips everything below it.
    private fun applyData(holder: ViewHolder, model: Model) {
        Log.d("bindViewHolder position: ${holder.adapterPosition}")
        val viewHolder = holder.itemViewHolder

        if (!model.hasContent) {
            viewHolder.bindNullContent()
            return
        }

        // The accepted time is cleared here, but setExpired is not called on this branch.
        if (!model.isCreationStateSuccessful) {
            viewHolder.setAddress(
                viewHolder.context.getString(R.string.picking_status_error)
            )
            viewHolder.setOrderDetails(
                viewHolder.context.getString(R.string.picking_creation_error_compact)
            )
            viewHolder.setAcceptedTime(null)
            viewHolder.divider = false
            return
        }

        // The count picks the plural form and also fills its placeholder. For example, 3 selects
        // the form for three and prints "3".
        val totalProductsVariants = model.itemsAmount

        val res = holder.itemView.resources
        viewHolder.setOrderDetails(
            res.getQuantityString(
                R.plurals.customer_order_total_products,
                totalProductsVariants,
                totalProductsVariants
            )
        )

        // Unpack lists show a fixed status text in place of the destination.
        viewHolder.setAddress(
            if (model.isTypeUnpack) viewHolder.context.getString(R.string.unpack_list_status)
            else model.destination
        )

        viewHolder.setAcceptedTime(model.accepted, model.expired, model.slaMilliseconds)
        viewHolder.setExpired(model.expired)

        viewHolder.divider = false
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemBinding = RowGroupListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding, dateFormatter)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: Model,
        position: Int,
        payloads: List<Any>
    ) {
        // This method does not read payloads itself. Every bind re-applies the whole model through
        // applyData.
        super.onBindViewHolder(holder, data, position, payloads)
        applyData(holder, data)
    }

    data class Model(
        override val listId: String,
        val hasContent: Boolean,
        val isCreationStateSuccessful: Boolean,
        val itemsAmount: Int,
        val isTypeUnpack: Boolean,
        val destination: String,
        val accepted: Date,
        val expired: Boolean,
        val slaMilliseconds: Long,
    ) : ListItem {
        /**
         * A non-Model old item gives null. Otherwise each Payload field is set only when that
         * field changed. For example, going from 2 to 5 items with the same expired flag gives
         * Payload(5, null). Changes to other fields, such as destination, give Payload(null,
         * null).
         */
        override fun calculatePayload(oldItem: Any): Any? {
            return if (oldItem !is Model) null
            else Payload(
                itemsAmount = if (this.itemsAmount != oldItem.itemsAmount) this.itemsAmount
                else null,
                expired = if (this.expired != oldItem.expired) this.expired
                else null,
            )
        }
    }

    // A null field means that value did not change between the old and new item.
    data class Payload(
        val itemsAmount: Int?,
        val expired: Boolean?,
    )

    inner class ViewHolder(binding: RowGroupListBinding, dateFormat: SimpleDateFormat) :
        AbstractAdapter.ViewHolder(binding.root) {

        private val rootView: ConstraintLayout by lazy { binding.root }
        private val context: Context by lazy { binding.root.context }

        /**
         * The lookup runs when the holder is built. If the layout has no container id, `!!`
         * throws.
         */
        private val container: ViewGroup = rootView.findViewById<ViewGroup>(R.id.container)!!

        /**
         * The first access inflates the item and attaches it to container. Later accesses return
         * the same instance.
         */
        val itemViewHolder: GroupItemViewHolder by lazy {
            val itemBinding = RowGroupItemBinding.inflate(
                LayoutInflater.from(context),
                container,
                true
            )
            GroupItemViewHolder(itemBinding, dateFormat)
        }
    }
}
