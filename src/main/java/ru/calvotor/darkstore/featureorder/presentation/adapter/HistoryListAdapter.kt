/*
 * Shows a paged history of order tasks in a RecyclerView, with a fixed hint row at position 0 and
 * one row per task after it. An AsyncPagedListDiffer holds the tasks, and its update callback adds
 * one to every position so the hint row stays first. getItemCount and bindHistoryOrder apply the
 * same offset. submitList records the current PagedList and attaches a PagedList.Callback that
 * resubmits it to the differ whenever it reports inserted items. fragmentType and activityType
 * must be set before the first bind, because the hint text and the task detail line depend on
 * them.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import java.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListUpdateCallback

import javax.inject.Provider
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.holder.TaskCompactViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.HistoryOrderListFragmentType
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.OrderHistoryTaskDiffItemCallback

class HistoryListAdapter(
    val timeFormatter: Provider<SimpleDateFormat>,
    historyTaskDiffCallback: OrderHistoryTaskDiffItemCallback,
    val settingsContract: SettingsApiContract
) : AbstractAdapter<OrderHistoryTask>() {

    /**
     * Assigned in init, which runs after mPagedListCallback has been created, so the callback
     * checks isInitialized before using it.
     */
    lateinit var mDiffer: AsyncPagedListDiffer<OrderHistoryTask>

    /**
     * The list most recently passed to submitList. The callback resubmits it, and submitList
     * detaches the callback from it before replacing it.
     */
    var lastList: PagedList<OrderHistoryTask>? = null

    /**
     * Read only by bindHint. Because it is lateinit, binding row 0 before it is assigned throws.
     */
    lateinit var fragmentType: HistoryOrderListFragmentType
    /**
     * Read by bindHistoryOrder. Only ADMIN shows a detail line on task rows.
     */
    lateinit var activityType: HistoryOrdersActivity.Companion.HistoryActivityType

    /**
     * The ordinals serve as RecyclerView view types and are mapped back with values()[viewType],
     * so reordering these constants changes which holder each type gets.
     */
    enum class HistoryListViewType {
        VIEW_ORDER_LIST_HINT,
        VIEW_ORDER_LIST_ITEM,
    }

    /**
     * Only insertions matter here: each one resubmits lastList so the differ picks up newly loaded
     * pages. Changes and removals are ignored.
     */
    private val mPagedListCallback = (object : PagedList.Callback() {
        override fun onInserted(position: Int, count: Int) {
            Log.i("submitList")
            if (this@HistoryListAdapter::mDiffer.isInitialized) {
                mDiffer.submitList(lastList)
            }
        }

        override fun onChanged(position: Int, count: Int) {}

        override fun onRemoved(position: Int, count: Int) {}
    })

    init {
        // Positions are shifted by one for the hint row at the top of the list.
        mDiffer = AsyncPagedListDiffer(object : ListUpdateCallback {
            private val adapterCallback = AdapterListUpdateCallback(this@HistoryListAdapter)
            override fun onInserted(position: Int, count: Int) {
                adapterCallback.onInserted(position + 1, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                adapterCallback.onRemoved(position + 1, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                adapterCallback.onMoved(fromPosition + 1, toPosition + 1)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                adapterCallback.onChanged(position + 1, count, payload)
            }
        }, AsyncDifferConfig.Builder(historyTaskDiffCallback).build())
    }

    private fun bindHint(holder: TextFieldViewHolder) {
        val hint: Int = when (fragmentType) {
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY -> R.string.order_history_list_hint
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY -> R.string.hub_order_history_list_hint
        }
        holder.setTextValue(
            holder.context.getString(hint),
            R.attr.text2Color,
            R.style.text_body_regular_18_24
        )
        // Keeps the existing left and right padding and replaces only the top and bottom padding
        // with the list-header dimensions.
        holder.content.setPadding(
            holder.content.paddingLeft,
            holder.context.resources.getDimension(R.dimen.header_top_padding_list_first)
                .toInt(),
            holder.content.paddingRight,
            holder.context.resources.getDimension(R.dimen.header_bottom_padding_list)
                .toInt(),
        )
        // The hint row is static text, so it takes no clicks and hides its header view.
        holder.clickable = false
        holder.headerView.visibility = View.GONE
    }

    private fun bindHistoryOrder(holder: TaskCompactViewHolder, position: Int) {
        // Undoes the hint offset: adapter position 3 reads item index 2. The item can be null
        // while its page is still a placeholder.
        val item: OrderHistoryTask? = mDiffer.getItem(
            position - 1
        )
        val isAdmin = activityType == HistoryOrdersActivity.Companion.HistoryActivityType.ADMIN
        // Null when the item or its responsible is missing; setTaskDetails then receives null even
        // for an admin.
        val adminDetail = item?.responsible?.fullName
        // Non-admins always get no detail line. Admins see the shipping-method label for
        // cross-docking tasks shipped by CITY_MOBIL or PARTNER_SERVICE, and the responsible's name
        // otherwise. A null item falls through to the else branch.
        when (item?.section) {
            OrderHistorySection.DELIVERY -> {
                if (isAdmin) {
                    holder.setTaskDetails(adminDetail)
                } else {
                    holder.setTaskDetails(null)
                }
            }
            OrderHistorySection.CROSS_DOCKING -> {
                when (item.shippingMethod) {
                    OrderTaskShippingMethod.CITY_MOBIL -> {
                        if (isAdmin) {
                            holder.setTaskDetails(holder.context.getString(R.string.shipping_method_status_city_mobil))
                        } else {
                            holder.setTaskDetails(null)
                        }
                    }
                    OrderTaskShippingMethod.PARTNER_SERVICE -> {
                        if (isAdmin) {
                            holder.setTaskDetails(holder.context.getString(R.string.shipping_method_status_partner_service))
                        } else {
                            holder.setTaskDetails(null)
                        }
                    }
                    else -> {
                        if (isAdmin) {
                            holder.setTaskDetails(adminDetail)
                        } else {
                            holder.setTaskDetails(null)
                        }
                    }
                }
            }
            else -> {
                if (isAdmin) {
                    holder.setTaskDetails(adminDetail)
                } else {
                    holder.setTaskDetails(null)
                }
            }
        }
        // Receives the item even when it is null, so the holder must handle unloaded placeholders.
        holder.bindHistoryContent(item)
        holder.setClickListener {
            // Clicks on a row whose item has not loaded yet do nothing.
            item?.let { itemClickListener.onItemClicked(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val type = HistoryListViewType.values()[viewType]
        return when (type) {
            HistoryListViewType.VIEW_ORDER_LIST_HINT -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
            HistoryListViewType.VIEW_ORDER_LIST_ITEM -> {
                val binding = RowGroupListBinding.inflate(inflater, parent, false)
                // Each item holder gets a formatter from the provider rather than sharing one
                // instance across holders.
                TaskCompactViewHolder(
                    binding,
                    timeFormatter.get(),
                    settingsContract.settings
                )
            }
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        Log.d("bind position: $position")
        // Row 0 is always the hint row, which matches getItemViewType, so the casts below agree
        // with the holder created for each type.
        when (position) {
            0 -> bindHint(holder as TextFieldViewHolder)
            else -> bindHistoryOrder(
                holder as TaskCompactViewHolder,
                position
            )
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the hint. An empty or null list still shows the hint, giving a count
        // of 1.
        return mDiffer.itemCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HistoryListViewType.VIEW_ORDER_LIST_HINT.ordinal else HistoryListViewType.VIEW_ORDER_LIST_ITEM.ordinal
    }

    /**
     * The differ gets the list at once, and again from mPagedListCallback when that list reports
     * insertions. The old list's callback is detached first so its later loads cannot resubmit
     * it. The snapshot lets the list report changes made after this call.
     */
    fun submitList(pagedList: PagedList<OrderHistoryTask>?) {
        Log.i("submitList")
        if (lastList != null) {
            lastList!!.removeWeakCallback(mPagedListCallback)
        }
        lastList = pagedList
        // Passing null clears the differ, and no callback is attached afterward.
        mDiffer.submitList(pagedList)
        pagedList?.addWeakCallback(pagedList.snapshot(), mPagedListCallback)
    }
}
