/*
 * Adapts a paged list of order history tasks for a RecyclerView, always placing one hint row at
 * position 0 ahead of the tasks. An AsyncPagedListDiffer holds and diffs the tasks. Its update
 * callback shifts every position by one before forwarding to the adapter, so diff results line up
 * with the hint offset. submitList swaps the current list and registers a paged-list callback so
 * that inserts resubmit it. Binding reads fragmentType and activityType, which must be assigned
 * before the first bind.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListUpdateCallback

import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.OrderTaskShippingMethod
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.holder.TaskCompactViewHolder
import app.obvorio.featureorder.presentation.model.HistoryOrderListFragmentType
import app.obvorio.featureorder.presentation.viewmodel.OrderHistoryTaskDiffItemCallback

import java.text.SimpleDateFormat

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class HistoryListAdapter @Inject constructor(
    @Named("time_default") val timeFormatter: Provider<SimpleDateFormat>,
    historyTaskDiffCallback: OrderHistoryTaskDiffItemCallback,
    val userSettings: IUserSettings
) : AbstractAdapter<OrderHistoryTask>() {

    /**
     * Ordinals double as RecyclerView view type ids, and onCreateViewHolder maps them back with
     * values()[viewType].
     */
    enum class HistoryListViewType {
        VIEW_ORDER_LIST_HINT,
        VIEW_ORDER_LIST_ITEM
    }

    /**
     * Most recently submitted list, kept so its paging callback can be detached on the next
     * submitList and so inserts can resubmit it.
     */
    var lastList: PagedList<OrderHistoryTask>? = null
    lateinit var mDiffer: AsyncPagedListDiffer<OrderHistoryTask>
    lateinit var fragmentType: HistoryOrderListFragmentType
    lateinit var activityType: HistoryOrdersActivity.Companion.HistoryActivityType
    /**
     * Registered weakly on the current paged list, and each insert resubmits lastList to the
     * differ. Change and removal notifications do nothing here.
     */
    private val mPagedListCallback = object : PagedList.Callback() {

        override fun onInserted(position: Int, count: Int) {
            Log.i("submitList")
            if (::mDiffer.isInitialized)
                mDiffer.submitList(lastList)
        }

        override fun onChanged(position: Int, count: Int) {

        }

        override fun onRemoved(position: Int, count: Int) {

        }
    }

    init {
        // Forwards to this adapter's notify methods. The wrapper below adds the hint offset first,
        // so a differ insert at 0 becomes an adapter insert at 1.
        val callback = AdapterListUpdateCallback(this)
        // Positions are shifted by one because the hint occupies position 0
        mDiffer = AsyncPagedListDiffer(
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {
                    callback.onInserted(position + 1, count)
                }

                override fun onRemoved(position: Int, count: Int) {
                    callback.onRemoved(position + 1, count)
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    callback.onMoved(fromPosition + 1, toPosition + 1)
                }

                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    callback.onChanged(position + 1, count, payload)
                }
            },
            AsyncDifferConfig.Builder(historyTaskDiffCallback).build()
        )
    }

    override fun getItemCount(): Int {
        // One extra row for the hint: 3 tasks give 4 rows, and an empty or null list still shows
        // the hint alone.
        return mDiffer.itemCount + 1
    }

    /**
     * Hands the list to mDiffer and attaches the callback so later inserts resubmit it.
     */
    fun submitList(pagedList: PagedList<OrderHistoryTask>?) {
        Log.i("submitList")
        // Detaches from the previous list first so its later inserts no longer resubmit, and the
        // ?. skips this when nothing was submitted before.
        lastList?.removeWeakCallback(mPagedListCallback)
        lastList = pagedList
        mDiffer.submitList(pagedList)
        // The snapshot marks the current state, so the callback reports only changes made after
        // this point.
        pagedList?.addWeakCallback(pagedList.snapshot(), mPagedListCallback)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the hint, and every other position is a task row.
        return if (position == 0) HistoryListViewType.VIEW_ORDER_LIST_HINT.ordinal
        else HistoryListViewType.VIEW_ORDER_LIST_ITEM.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewTypeEnum = HistoryListViewType.values()[viewType]
        return when (viewTypeEnum) {
            HistoryListViewType.VIEW_ORDER_LIST_HINT -> {
                val dataBinding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(dataBinding)
            }
            HistoryListViewType.VIEW_ORDER_LIST_ITEM -> {
                val dataBinding = RowGroupListBinding.inflate(inflater, parent, false)
                // A formatter is taken from the provider for each created item holder rather than
                // being held in a field.
                val mTimeFormat = timeFormatter.get()
                TaskCompactViewHolder(dataBinding, mTimeFormat, userSettings)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("bind position: $position")
        // Must mirror getItemViewType, because the casts assume position 0 always received a
        // TextFieldViewHolder and every other position a TaskCompactViewHolder.
        if (position == 0) {
            bindHint(holder as TextFieldViewHolder)
        } else {
            bindHistoryOrder(holder as TaskCompactViewHolder, position)
        }
    }

    private fun bindHint(holder: TextFieldViewHolder) {
        // fragmentType picks which hint text to show, and reading it before assignment throws
        // UninitializedPropertyAccessException.
        val list_hint = when (fragmentType) {
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY -> R.string.order_history_list_hint
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY -> R.string.hub_order_history_list_hint
        }
        holder.setTextValue(
            holder.context.getString(list_hint),
            R.attr.text2Color,
            R.style.text_body_regular_18_24
        )
        // Only top and bottom padding are replaced, while left and right keep the layout's values.
        val paddingTop =
            holder.context.resources.getDimension(R.dimen.header_top_padding_list_first).toInt()
        val paddingBottom =
            holder.context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt()
        holder.content.setPadding(
            holder.content.paddingLeft,
            paddingTop,
            holder.content.paddingRight,
            paddingBottom
        )
        holder.setClickable(false)
        // The hint row is not clickable and hides the holder's header.
        holder.headerView.visibility = View.GONE
    }

    private fun bindHistoryOrder(holder: TaskCompactViewHolder, position: Int) {
        // Undoes the hint offset, so adapter position 1 reads differ index 0. The result is
        // nullable, so task stays optional below.
        val task = mDiffer.getItem(position - 1)
        // Details text is shown only to admins, and every other activity type gets null.
        val isAdmin =
            activityType == HistoryOrdersActivity.Companion.HistoryActivityType.ADMIN

        // A null task falls into the else branch, which then passes null details.
        when (task?.section) {
            OrderHistorySection.DELIVERY -> {
                holder.setTaskDetails(if (isAdmin) task.responsible?.fullName else null)
            }
            OrderHistorySection.CROSS_DOCKING -> {
                // For cross-docking, the two listed shipping methods show a fixed label instead of
                // the responsible person's name, and other methods fall back to the name.
                when (task.shippingMethod) {
                    OrderTaskShippingMethod.CITY_MOBIL -> {
                        holder.setTaskDetails(if (isAdmin) holder.context.getString(R.string.shipping_method_status_city_mobil) else null)
                    }
                    OrderTaskShippingMethod.PARTNER_SERVICE -> {
                        holder.setTaskDetails(if (isAdmin) holder.context.getString(R.string.shipping_method_status_partner_service) else null)
                    }
                    else -> {
                        holder.setTaskDetails(if (isAdmin) task.responsible?.fullName else null)
                    }
                }
            }
            else -> {
                holder.setTaskDetails(if (isAdmin) task?.responsible?.fullName else null)
            }
        }

        holder.bindHistoryContent(task)
        // Clicks on a row with no loaded task are ignored; otherwise the task goes to the
        // inherited itemClickListener.
        holder.setClickListener { _ ->
            task?.let { itemClickListener.onItemClicked(it) }
        }
    }

}
