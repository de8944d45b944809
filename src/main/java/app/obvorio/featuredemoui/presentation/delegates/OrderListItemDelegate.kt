/*
 * Renders order rows in a recycler list. The delegate claims any item that is a Model, inflates a
 * group-list row, and nests a group-item row inside its container, which does the actual text
 * binding. Model reports which of item count and expiry changed as a Payload, but binding here
 * always reapplies the whole Model. One Russian-locale formatter per delegate is shared by every
 * holder it creates.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.RowGroupItemBinding
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.coreui.holder.GroupItemViewHolder
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderListItemDelegate :
    BaseRecyclerViewDelegate<OrderListItemDelegate.Model, OrderListItemDelegate.ViewHolder>(
        R.layout.row_group_list,
        { _, data -> data is OrderListItemDelegate.Model }
    ) {
    // Passed to each holder this delegate creates, so all rows format accepted times the same way
    // with Russian month names.
    val dateFormatter: SimpleDateFormat =
        SimpleDateFormat("HH:mm, dd MMM yyyy", Locale("ru", "RU"))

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
        // Returns null when the old item is not a Model; otherwise a Payload whose fields are null
        // where nothing changed. For example, count 3 to 5 with expiry unchanged gives Payload(5,
        // null), and a Payload is returned even when both fields are null.
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            val newItemsAmount: Int? =
                if (itemsAmount != oldItem.itemsAmount) itemsAmount else null
            val newExpired: Boolean? = if (expired != oldItem.expired) expired else null

            return Payload(
                itemsAmount = newItemsAmount,
                expired = newExpired,
            )
        }
    }

    data class Payload(
        val itemsAmount: Int?,
        val expired: Boolean?,
    )

    // Handles three cases: a row with no content is cleared, a failed creation shows error texts
    // and no time, and otherwise count, address, time and expiry are shown. Both filled cases turn
    // the divider off.
    private fun applyData(holder: ViewHolder, data: Model) {
        Log.d("bindViewHolder position: ${holder.position}")
        holder.itemViewHolder.run {
            if (!data.hasContent) {
                bindNullContent()
            } else {
                if (!data.isCreationStateSuccessful) {
                    address = context.getString(R.string.picking_status_error)
                    orderDetails =
                        context.getString(R.string.picking_creation_error_compact)
                    setAcceptedTime(null)
                    setDivider(false)
                } else {
                    val itemsAmount: Int = data.itemsAmount
                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument.
                    orderDetails =
                        holder.itemView.resources.getQuantityString(
                            R.plurals.customer_order_total_products,
                            itemsAmount,
                            itemsAmount,
                        )

                    // Unpack lists show a fixed status text instead of the destination.
                    address = if (data.isTypeUnpack) {
                        context.getString(R.string.unpack_list_status)
                    } else {
                        data.destination
                    }
                    setAcceptedTime(data.accepted, data.expired, data.slaMilliseconds)
                    setExpired(data.expired)
                    setDivider(false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RowGroupListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, dateFormatter)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?
    ) {
        // The base class sees the payloads first; applyData then rebinds every field regardless of
        // them.
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }

    inner class ViewHolder(
        binding: RowGroupListBinding,
        dateFormat: SimpleDateFormat,
    ) : AbstractAdapter.ViewHolder(binding.root) {
        private val rootView: ConstraintLayout by lazy { binding.root }

        internal val context: Context by lazy {
            binding.root.context
        }
        /**
         * Resolved eagerly, which also forces rootView during construction, so the row layout must
         * contain a view with this id.
         */
        internal val container: ViewGroup = rootView.findViewById(R.id.container)

        /**
         * Inflating with attachToRoot true adds the item row to container on first access, which
         * happens in applyData, so the nested row does not exist until the first bind.
         */
        val itemViewHolder: GroupItemViewHolder by lazy {
            GroupItemViewHolder(
                binding = RowGroupItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    container,
                    true
                ),
                dateFormat = dateFormat,
            )
        }
    }
}
