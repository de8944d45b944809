/*
 * Renders a picking list with three row kinds: headers, subheaders and compact task rows, taken
 * from the PickingListFragmentField items held by the base adapter. Each item's viewType enum
 * ordinal serves as the RecyclerView view type. getItemViewType reports it, onCreateViewHolder
 * turns it back into the enum to pick a header or task row layout, and onBindViewHolder casts both
 * the holder and the item's untyped value by that same enum. A header or subheader value must
 * therefore be a string resource id, and a task row value an OrderTaskCompact, or the casts throw.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.presentation.adapter.item.PickingListFragmentField
import app.obvorio.featureorder.presentation.adapter.item.PickingListFragmentField.PickingListViewType
import app.obvorio.featureorder.presentation.holder.TaskCompactViewHolder
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

///////////////////////////////////////////////////////////////////////////
// ADAPTER
///////////////////////////////////////////////////////////////////////////

class PickingListAdapter @Inject constructor(
    @Named("time_default") val timeFormatter: Provider<SimpleDateFormat>,
    val userSettings: IUserSettings
) : AbstractAdapter<PickingListFragmentField<*>>() {

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        when (field.viewType) {
            PickingListViewType.VIEW_PICKING_LIST_HEADER -> {
                val headerViewHolder = holder as HeaderFieldViewHolder
                // The header value is used as a string resource id and resolved against the
                // holder's own context; a non-Int value fails the cast with ClassCastException.
                headerViewHolder.textString = headerViewHolder.context.resources.getString(
                    field.value as Int
                )
                headerViewHolder.rootView.removePadding(top = true)
            }

            PickingListViewType.VIEW_PICKING_LIST_SUBHEADER -> {
                val headerViewHolder = holder as HeaderFieldViewHolder
                headerViewHolder.setTextValue(
                    stringId = field.value as Int,
                    styleResId = R.style.text_headline_bold_32_36
                )
                // Padding is reset on every bind because a recycled subheader holder can move
                // between the first row and later rows. At position 0 the top padding comes from
                // header_top_padding_list_first, and at any other position from
                // header_top_padding_list; left and right stay as they are.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(
                        if (position == 0) R.dimen.header_top_padding_list_first
                        else R.dimen.header_top_padding_list
                    ).toInt(),
                    holder.rootView.paddingRight,
                    holder.context.resources.getDimension(R.dimen.header_bottom_padding_list)
                        .toInt()
                )
            }

            PickingListViewType.VIEW_PICKING_LIST_ITEM -> {
                val itemViewHolder = holder as TaskCompactViewHolder
                val fieldValue = field.value as OrderTaskCompact
                itemViewHolder.bindPickingContent(fieldValue)
                // The listener closes over this bind's field, so a rebound holder reports clicks
                // for its new item, and a field with no clickCallback makes taps do nothing.
                itemViewHolder.setClickListener { _ ->
                    field.clickCallback?.onFieldClicked()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the ordinal from getItemViewType, so indexing values() recovers the
        // enum; headers and subheaders share one layout and differ only in binding.
        return when (PickingListViewType.values()[viewType]) {
            PickingListViewType.VIEW_PICKING_LIST_HEADER, PickingListViewType.VIEW_PICKING_LIST_SUBHEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }

            PickingListViewType.VIEW_PICKING_LIST_ITEM -> {
                val binding = RowGroupListBinding.inflate(inflater, parent, false)
                // Each new task holder gets its own timeFormatter.get() result together with the
                // shared user settings.
                TaskCompactViewHolder(
                    binding = binding,
                    timeFormatter = timeFormatter.get(),
                    userSettings = userSettings
                )
            }
        }
    }
}
