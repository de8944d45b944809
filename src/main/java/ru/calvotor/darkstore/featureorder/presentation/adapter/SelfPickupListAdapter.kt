/*
 * Turns a list of SelfPickupListFragmentField entries into list rows: a header, subheaders with a
 * section size, and task rows for pending and active self-pickup tasks. Each entry's viewType enum
 * picks the holder when a row is created. At bind time it also decides which cast is applied to
 * the entry's value, so every value must have the type its viewType expects. Both task row types
 * share TaskCompactViewHolder, and every click inside a task row goes to the entry's own
 * clickCallback.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat

import javax.inject.Provider

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeViewItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GroupItemViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.SelfPickupListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.OrderSubheaderListViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.TaskCompactViewHolder

/**
 * The formatter Provider is asked for a formatter, and the settings are read, once per created
 * task holder, not on each bind.
 */
class SelfPickupListAdapter(
    val timeFormatter: Provider<SimpleDateFormat>,
    val settingsContract: SettingsApiContract
) : AbstractAdapter<SelfPickupListFragmentField>() {

    /**
     * Returns the enum ordinal, which onCreateViewHolder maps back through values(). For example,
     * an entry whose viewType is the third constant returns 2, and values()[2] gives that constant
     * back.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    /**
     * Adding an enum constant needs a branch here. An int outside the ordinal range throws on the
     * array lookup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (SelfPickupListFragmentField.SelfPickupListViewType.values()[viewType]) {
            SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_HEADER ->
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_SUBHEADER -> {
                val inflater = LayoutInflater.from(parent.context)
                OrderSubheaderListViewHolder(FieldComposeViewItemBinding.inflate(inflater, parent, false))
            }
            // Active and pending task rows share one holder class, and onBindViewHolder tells them
            // apart only by viewType.
            SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_ACTIVE_ITEM,
            SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_ITEM ->
                TaskCompactViewHolder(
                    RowGroupListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    timeFormatter.get(),
                    settingsContract.settings
                )
        }

    /**
     * The casts assume onCreateViewHolder built the matching holder and that value holds the
     * payload type for its viewType. Any mismatch throws ClassCastException while binding.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        with(list[position]) {
            // Logs the entry's toString on every bind, including rebinds while scrolling.
            Log.d(this.toString())
            when (viewType) {
                SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_HEADER ->
                    (viewHolder as HeaderFieldViewHolder).apply {
                        // For a header, value is a string resource id, resolved through the
                        // holder's context.
                        textString = context.resources.getString(value as Int)
                        rootView.removePadding(tramsparentTop = true)
                    }
                SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_SUBHEADER ->
                    (viewHolder as OrderSubheaderListViewHolder).apply {
                        (value as SelfPickupSubHeaderItemPayload).let {
                            // Both the text resource and the section count come from the
                            // SelfPickupSubHeaderItemPayload stored in value.
                            bindContent(it.textRes, it.sectionSize)
                        }
                        // Padding is set again on every bind from dimension resources.
                        // getDimension returns pixels as a float and toInt truncates, so 12.75
                        // becomes 12.
                        rootView.setPadding(
                            /*left = */context.resources.getDimension(R.dimen.padding_xs).toInt(),
                            /*top = */context.resources.getDimension(R.dimen.header_top_padding_list).toInt(),
                            /*right = */context.resources.getDimension(R.dimen.padding_xs).toInt(),
                            /*bottom = */context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt()
                        )
                    }
                SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_ITEM ->
                    (viewHolder as TaskCompactViewHolder).apply {
                        (value as SelfPickupPendingOrderTaskValue).apply {
                            // Pending rows bind the group's orders with confirmed and unchecked
                            // icons. Only this branch passes isShowTakeoutLabel = true.
                            bindSelfPickupContent(
                                groups.orders,
                                selectedItemIcon = R.drawable.ic_control_confirmed,
                                unselectedItemIcon = R.drawable.ic_control_unchecked,
                                itemClickListener = object : GroupItemViewHolder.ItemClickCallback {
                                    // The clicked orderId is ignored, so tapping any order fires
                                    // the same entry-level callback as tapping the row.
                                    override fun onItemClicked(orderId: String?) {
                                        clickCallback?.onFieldClicked()
                                    }
                                },
                                isShowTakeoutLabel = true
                            )
                        }
                        // clickCallback is nullable, so when none is set, both row clicks and
                        // order clicks do nothing.
                        setClickListener {
                            clickCallback?.onFieldClicked()
                        }
                    }
                SelfPickupListFragmentField.SelfPickupListViewType.VIEW_SELF_PICKUP_LIST_ACTIVE_ITEM ->
                    (viewHolder as TaskCompactViewHolder).apply {
                        (value as SelfPickupActiveOrderTaskValue).apply {
                            // Post-processing tasks use their own binder, while PENDING and every
                            // other status bind the same way.
                            when (orderTask.status) {
                                OrderTaskStatus.POST_PROCESSING -> {
                                    // All three status branches pass null to setTaskDetails before
                                    // binding, so a recycled holder gets the same call whatever
                                    // status it showed before.
                                    setTaskDetails(null)
                                    // The entry's address becomes the details message, and the
                                    // task type is always DELIVERY.
                                    bindSelfPickupPostProcessingContent(
                                        task = orderTask,
                                        taskDetailsMessage = address,
                                        taskType = OrderTaskType.DELIVERY
                                    )
                                }
                                // Its arguments match the else branch below, and unlike the
                                // pending list row it passes no takeout label flag.
                                OrderTaskStatus.PENDING -> {
                                    setTaskDetails(null)
                                    bindSelfPickupContent(
                                    details = orderTask.orders,
                                    selectedItemIcon = R.drawable.ic_control_confirmed,
                                    unselectedItemIcon = R.drawable.ic_control_unchecked,
                                    itemClickListener = object : GroupItemViewHolder.ItemClickCallback {
                                        override fun onItemClicked(orderId: String?) {
                                            clickCallback?.onFieldClicked()
                                        }
                                    }
                                )
                                }
                                else -> {
                                    setTaskDetails(null)
                                    bindSelfPickupContent(
                                        details = orderTask.orders,
                                        selectedItemIcon = R.drawable.ic_control_confirmed,
                                        unselectedItemIcon = R.drawable.ic_control_unchecked,
                                        itemClickListener = object : GroupItemViewHolder.ItemClickCallback {
                                            override fun onItemClicked(orderId: String?) {
                                                clickCallback?.onFieldClicked()
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        setClickListener { clickCallback?.onFieldClicked() }
                    }
            }
        }
    }
}
