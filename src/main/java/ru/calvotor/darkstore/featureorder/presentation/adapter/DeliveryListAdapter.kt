/*
 * Binds a mixed list of headers, informers, courier-queue notifications, order task rows,
 * assignment rows and a footer into a RecyclerView. Each item's viewType enum ordinal is its
 * RecyclerView view type, and onCreateViewHolder turns that ordinal back into the enum to pick a
 * holder and layout. onBindViewHolder casts both the holder and the item's value to the types that
 * view type implies, then fills them in. The pending, recommended and shipping-pending rows all
 * read and change the one adapter-wide setOfCheckedItems of order ids, so checking orders in one
 * row can rebind every row. User actions are passed on to each item's clickCallback after the
 * adapter has updated its own state.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutNotificationViewBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GroupItemViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.coreui.view.HiveNotificationViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureassignment.presentation.holder.AssignmentTaskCompactViewHolder
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationState
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryListFragmentField.DeliveryListViewType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryListFragmentField.DeliveryListViewType.*
import ru.calvotor.darkstore.featureorder.presentation.holder.TaskCompactViewHolder

import javax.inject.Provider

/**
 * timeFormatter is a Provider, so each task or assignment holder built in onCreateViewHolder gets
 * the formatter returned by its own get() call. settingsContract.settings is read only when a
 * TaskCompactViewHolder is created.
 */
class DeliveryListAdapter(
    val timeFormatter: Provider<SimpleDateFormat>,
    private val settingsContract: SettingsApiContract
) : AbstractAdapter<DeliveryListFragmentField>() {

    /**
     * The enum ordinal is the view type, and onCreateViewHolder reverses it with
     * values()[viewType]. Both sides use the same enum order at runtime, but any new constant
     * needs a branch in both when blocks.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    /**
     * Holds the ids of the orders checked across all group rows and lasts as long as the adapter;
     * nothing in this class clears it. It is public, so the owner can read the selection when an
     * item's clickCallback fires, and the same set instance is passed to every holder as
     * selectedItemsIds.
     */
    val setOfCheckedItems = mutableSetOf<String>()

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: AbstractAdapter.ViewHolder,
        position: Int
    ) {
        val field = list[position]
        // Writes the string form of each field to the log on every bind.
        Log.d("$field")
        // Each branch casts the holder and field.value to the types that match this viewType; a
        // field whose value has a different type fails with ClassCastException here rather than in
        // onCreateViewHolder.
        when (field.viewType) {
            VIEW_DELIVERY_LIST_HEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    // For the header, field.value is a string resource id, not text.
                    textString = context.resources.getString(field.value as Int)
                    rootView.removePadding(tramsparentTop = true)
                    disable()
                }
            }
            VIEW_DELIVERY_LIST_SUBHEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    // The subheader value is also a string resource id, shown in the bold headline
                    // style.
                    setTextValue(field.value as Int, styleRes = R.style.text_headline_bold_32_36)
                    rootView.run {
                        // A smaller top padding is used right below an informer or a notification
                        val topPaddingId = if (position == 0) {
                            R.dimen.header_top_padding_list_first
                        } else {
                            // Despite its name, this is the type of the row above. For a list
                            // [INFORMER, SUBHEADER] the subheader at position 1 sees INFORMER and
                            // gets padding_m; after any other row type it gets
                            // header_top_padding_list.
                            val currentFieldViewType = list[position-1].viewType
                            if (
                                currentFieldViewType == VIEW_DELIVERY_LIST_INFORMER ||
                                currentFieldViewType == VIEW_DELIVERY_LIST_NOTIFICATION
                            ) {
                                R.dimen.padding_m
                            } else {
                                R.dimen.header_top_padding_list
                            }
                        }
                        // getDimension returns pixels as a float, and toInt truncates it. Both
                        // paddings are set on every bind, so a recycled holder never keeps the
                        // padding of the row it showed before, while the left and right padding
                        // stay as they are.
                        val topPadding = holder.context.resources.getDimension(topPaddingId).toInt()
                        val bottomPadding = holder.context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt()
                        setPadding(this.paddingLeft, topPadding, this.paddingRight, bottomPadding)
                    }
                }
            }
            VIEW_DELIVERY_LIST_INFORMER -> {
                (holder as InformerComposeFieldViewHolder).run {
                    // The close callback removes the row at holder.adapterPosition, read when the
                    // click happens, not the position captured at bind time, because earlier rows
                    // may have been removed since. Only then is the field's callback notified.
                    bindContent(
                        color = R.color.text_4,
                        type = Informer.InfoCloseInformer(
                            text = context.getString(field.value as Int),
                            closeCallback = {
                                removeAt(holder.adapterPosition)
                                field.clickCallback?.onFieldClicked()
                            }
                        ),
                        modifier = Modifier.padding(
                            top = if (position == 0) 8.dp else 0.dp,
                            bottom = 4.dp
                        )
                    )
                }
            }
            VIEW_DELIVERY_LIST_NOTIFICATION -> {
                (holder as HiveNotificationViewHolder).run {
                    // The notification's value is a queue state whose type selects one of four
                    // presentations.
                    val taskField = field.value as CouriersQueueNotificationState
                    // Each branch sets the header, counter, description, click listener and
                    // background, so a recycled notification holder shows nothing left over from
                    // an earlier state. The one case that sets nothing is a visible type with a
                    // null value.
                    when (taskField.type) {
                        CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_VISIBLE -> {
                            // If the visible state carries no value, none of the setters below is
                            // called.
                            taskField.value?.let { state ->
                                when {
                                    // A place below 1, for example 0, is shown exactly like the
                                    // error type: only the error description, no header or
                                    // counter, and no click.
                                    state.queuePlace < 1 -> {
                                        setHeaderText(null)
                                        setCounterText(null)
                                        setDescriptionText(
                                            context.getString(R.string.notification_free_courier_queue_description_error)
                                        )
                                        setClickListener(null)
                                        setBackground(R.drawable.notification_background_empty)
                                    }
                                    // Place 1 shows the header for first place, the counter "1",
                                    // and a clickable primary background.
                                    state.queuePlace == 1 -> {
                                        setHeaderText(context.getString(R.string.notification_free_courier_queue_header_first))
                                        setDescriptionText(context.getString(R.string.notification_free_courier_queue_description_first))
                                        setCounterText(state.queuePlace.toString())
                                        setClickListener {
                                            field.clickCallback?.onFieldClicked()
                                        }
                                        setBackground(R.drawable.notification_background_primary)
                                    }
                                    else -> {
                                        // Any other place, for example 3, shows the counter "3"
                                        // and a description naming the previous user in the queue.
                                        // If queuePrevUser is null, the description is set to
                                        // null.
                                        setHeaderText(context.getString(R.string.notification_free_courier_queue_header_place))
                                        setDescriptionText(
                                            state.queuePrevUser?.let {
                                                context.getString(
                                                    R.string.notification_free_courier_queue_description_place,
                                                    it.userFullName
                                                )
                                            }
                                        )
                                        setCounterText(state.queuePlace.toString())
                                        setClickListener {
                                            field.clickCallback?.onFieldClicked()
                                        }
                                        setBackground(R.drawable.notification_background_primary)
                                    }
                                }
                            }
                        }
                        CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_ERROR -> {
                            setHeaderText(null)
                            setCounterText(null)
                            setDescriptionText(
                                context.getString(R.string.notification_free_courier_queue_description_error)
                            )
                            setClickListener(null)
                            setBackground(R.drawable.notification_background_empty)
                        }
                        CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_PROGRESS -> {
                            setHeaderText(null)
                            setCounterText(null)
                            setDescriptionText(null)
                            setClickListener(null)
                            setBackground(R.drawable.notification_background_gradient)
                        }
                        CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_EMPTY -> {
                            setHeaderText(null)
                            setCounterText(null)
                            setDescriptionText(
                                context.getString(R.string.notification_free_courier_queue_description_empty)
                            )
                            setClickListener(null)
                            setBackground(R.drawable.notification_background_empty)
                        }
                    }
                }
                // This runs after the type branches, so every notification gets the first-row top
                // padding whatever its type, and its bottom padding is kept.
                holder.rootView.run {
                    val topPadding = holder.context.resources.getDimension(R.dimen.header_top_padding_list_first).toInt()
                    setPadding(this.paddingLeft, topPadding, this.paddingRight, this.paddingBottom)
                }
            }
            VIEW_DELIVERY_LIST_TASK -> {
                // An active task row; its status selects how the shared task holder is filled.
                val value = field.value as ActiveOrderTaskValue
                val task = value.orderTask
                (holder as TaskCompactViewHolder).apply {
                    when (task.status) {
                        // A pending task is bound straight away. The other statuses first clear
                        // the task details with setTaskDetails(null).
                        OrderTaskStatus.PENDING -> bindDeliveryContent(task.orders, task, task.status)
                        OrderTaskStatus.POST_PROCESSING -> {
                            val taskDescription = task
                            setTaskDetails(text = null)
                            // Post-processing tasks are bound with the value's address and always
                            // as a delivery type in this branch.
                            bindDeliveryPostProcessingContent(taskDescription, value.address, OrderTaskType.DELIVERY)
                        }
                        else -> {
                            setTaskDetails(text = null)
                            bindDeliveryContent(task.orders, task, task.status)
                        }
                    }
                    // A click anywhere on the row only forwards to the field's callback; the
                    // selection set is left unchanged.
                    setClickListener { field.clickCallback?.onFieldClicked() }
                }
            }
            VIEW_DELIVERY_LIST_RECOMMENDED_ORDER -> {
                // A group of orders for a recommended task; its order ids are matched against the
                // shared selection.
                val value = (field.value as PendingOrderTaskValue)
                val orders = value.orderTask.orders
                // Per-item selection is enabled once any order of the group is checked
                val hasCheckedItems = orders.any { order ->
                    setOfCheckedItems.contains(order.orderId)
                }
                // The per-item toggle callback exists only while at least one order of this group
                // is checked; otherwise null is passed and a whole-row click handles selection
                // instead. The toggle removes an id that is present and adds one that is absent. A
                // null itemId leaves the set unchanged but still triggers the refresh and the
                // field callback.
                val itemClickCallback: GroupItemViewHolder.ItemClickCallback? = if (hasCheckedItems) {
                    object : GroupItemViewHolder.ItemClickCallback {
                        override fun onItemClicked(itemId: String?) {
                            itemId?.let { currentItemId ->
                                if (setOfCheckedItems.contains(currentItemId))
                                    setOfCheckedItems.remove(currentItemId)
                                else
                                    setOfCheckedItems.add(currentItemId)
                            }
                            // Emptying the set rebinds every row, since this is the change from
                            // some selection to none; any other toggle rebinds only this row.
                            if (setOfCheckedItems.isEmpty())
                                notifyDataSetChanged()
                            else
                                notifyItemChanged(holder.adapterPosition)

                            // The field callback runs after the set and the views have been
                            // updated, so the owner sees the new selection.
                            field.clickCallback?.onFieldClicked()
                        }
                    }
                } else null
                (holder as TaskCompactViewHolder).bindDeliveryContent(
                    details = orders,
                    selectedItemIcon = R.drawable.ic_control_confirmed,
                    unselectedItemIcon = R.drawable.ic_control_unchecked,
                    itemClickListener = itemClickCallback,
                    selectedItemsIds = setOfCheckedItems,
                    orderDetailsMessage = holder.context.getString(R.string.order_consolidation_add_to_route),
                    recommendedStartDate = value.orderTask.recommendedStartDate
                )
                // Worked case: for a group with orders A and B and an empty set, a row click makes
                // the set {A, B} and rebinds every row. On that rebind hasCheckedItems is true, so
                // the row switches to per-item toggling.
                if (itemClickCallback == null) {
                    // Clicking the whole group checks all of its orders
                    holder.setClickListener {
                        // isEmpty is read before addAll so that the first selection, the change
                        // from none to some, rebinds the whole list; later group clicks rebind
                        // only this row.
                        val isEmpty = setOfCheckedItems.isEmpty()
                        setOfCheckedItems.addAll(orders.map { it.orderId })
                        if (isEmpty)
                            notifyDataSetChanged()
                        else
                            notifyItemChanged(holder.adapterPosition)

                        field.clickCallback?.onFieldClicked()
                    }
                } else {
                    // The empty listener replaces the select-all listener a recycled holder may
                    // still carry, so a row in per-item mode does not select the whole group when
                    // clicked.
                    holder.setClickListener { }
                }
            }
            VIEW_DELIVERY_LIST_PENDING_ORDER -> {
                // Pending delivery groups follow the same selection flow as recommended ones. They
                // differ in being bound with the DELIVERY task type and a message about the
                // proposed responsible.
                val value = (field.value as PendingOrderTaskValue)
                val orders = value.orderTask.orders
                val hasCheckedItems = orders.any { order ->
                    setOfCheckedItems.contains(order.orderId)
                }
                val itemClickCallback: GroupItemViewHolder.ItemClickCallback? = if (hasCheckedItems) {
                    object : GroupItemViewHolder.ItemClickCallback {
                        override fun onItemClicked(itemId: String?) {
                            itemId?.let { currentItemId ->
                                if (setOfCheckedItems.contains(currentItemId))
                                    setOfCheckedItems.remove(currentItemId)
                                else
                                    setOfCheckedItems.add(currentItemId)
                            }
                            if (setOfCheckedItems.isEmpty())
                                notifyDataSetChanged()
                            else
                                notifyItemChanged(holder.adapterPosition)

                            field.clickCallback?.onFieldClicked()
                        }
                    }
                } else null

                (holder as TaskCompactViewHolder).bindDeliveryContent(
                    details = orders,
                    selectedItemIcon = R.drawable.ic_control_confirmed,
                    unselectedItemIcon = R.drawable.ic_control_unchecked,
                    itemClickListener = itemClickCallback,
                    selectedItemsIds = setOfCheckedItems,
                    taskType = OrderTaskType.DELIVERY,
                    orderDetailsMessage = value.orderTask.proposedResponsible?.let {
                        // The message uses the proposed responsible's full name. With no proposed
                        // responsible, orderDetailsMessage is null.
                        holder.context.getString(
                            R.string.order_consolidation_proposed_responsible,
                            it.fullName
                        )
                    },
                    recommendedStartDate = value.orderTask.recommendedStartDate
                )
                if (itemClickCallback == null) {
                    holder.setClickListener {
                        val isEmpty = setOfCheckedItems.isEmpty()
                        setOfCheckedItems.addAll(orders.map { it.orderId })
                        if (isEmpty)
                            notifyDataSetChanged()
                        else
                            notifyItemChanged(holder.adapterPosition)

                        field.clickCallback?.onFieldClicked()
                    }
                } else {
                    holder.setClickListener { }
                }
            }
            // A shipping task in post-processing is bound with the task's own type. Any other
            // status binds its orders with the SHIPPING type and does not clear the task details
            // first, unlike the delivery branch.
            VIEW_SHIPPING_LIST_TASK -> {
                val value = field.value as ActiveOrderTaskValue
                val task = value.orderTask
                (holder as TaskCompactViewHolder).apply {
                    if (task.status == OrderTaskStatus.POST_PROCESSING)
                        bindDeliveryPostProcessingContent(task, value.address, task.type)
                    else
                        bindDeliveryContent(task.orders, task, task.status, taskType = OrderTaskType.SHIPPING)
                    setClickListener { field.clickCallback?.onFieldClicked() }
                }
            }
            VIEW_SHIPPING_LIST_PENDING_ORDER -> {
                // Shipping-pending groups reuse the same checked-set logic, bound with the
                // SHIPPING type, no details message and no recommended start date.
                val value = (field.value as PendingOrderTaskValue)
                val orders = value.orderTask.orders
                val hasCheckedItems = orders.any { order ->
                    setOfCheckedItems.contains(order.orderId)
                }
                val itemClickCallback: GroupItemViewHolder.ItemClickCallback? = if (hasCheckedItems) {
                    object : GroupItemViewHolder.ItemClickCallback {
                        override fun onItemClicked(itemId: String?) {
                            itemId?.let { currentItemId ->
                                if (setOfCheckedItems.contains(currentItemId))
                                    setOfCheckedItems.remove(currentItemId)
                                else
                                    setOfCheckedItems.add(currentItemId)
                            }
                            if (setOfCheckedItems.isEmpty())
                                notifyDataSetChanged()
                            else
                                notifyItemChanged(holder.adapterPosition)

                            field.clickCallback?.onFieldClicked()
                        }
                    }
                } else null

                (holder as TaskCompactViewHolder).bindDeliveryContent(
                    details = orders,
                    selectedItemIcon = R.drawable.ic_control_confirmed,
                    unselectedItemIcon = R.drawable.ic_control_unchecked,
                    itemClickListener = itemClickCallback,
                    selectedItemsIds = setOfCheckedItems,
                    taskType = OrderTaskType.SHIPPING,
                    orderDetailsMessage = null
                )
                if (itemClickCallback == null) {
                    holder.setClickListener {
                        val isEmpty = setOfCheckedItems.isEmpty()
                        setOfCheckedItems.addAll(orders.map { it.orderId })
                        if (isEmpty)
                            notifyDataSetChanged()
                        else
                            notifyItemChanged(holder.adapterPosition)

                        field.clickCallback?.onFieldClicked()
                    }
                } else {
                    holder.setClickListener { }
                }
            }
            VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE -> {
                (holder as AssignmentTaskCompactViewHolder).apply {
                    // For this type the value is an AssignmentTaskField, and only its assignment
                    // task goes to the holder.
                    val task = (field.value as AssignmentTaskField).assignmentTask
                    bindResponsibleContent(task)
                    setClickListener { field.clickCallback?.onFieldClicked() }
                }
            }
            VIEW_DELIVERY_LIST_FOOTER -> {
                (holder as TextFieldViewHolder).run {
                    // The footer text comes from a string resource id and uses the secondary text
                    // colour and body style.
                    setTextValue(context.getString(field.value as Int), R.attr.text2Color, R.style.text_body_regular_18_24)
                    textView.gravity = Gravity.CENTER_HORIZONTAL
                    (textView.layoutParams as RelativeLayout.LayoutParams).run {
                        addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                        textView.layoutParams = this
                    }
                    // The footer is marked as not clickable.
                    clickable = false
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] turns the ordinal from getItemViewType back into the enum. A view
        // type outside the enum's range throws ArrayIndexOutOfBoundsException.
        return when (DeliveryListViewType.values()[viewType]) {
            VIEW_DELIVERY_LIST_HEADER, VIEW_DELIVERY_LIST_SUBHEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            VIEW_DELIVERY_LIST_INFORMER -> {
                val binding = FieldComposeInformerBinding.inflate(inflater, parent, false)
                InformerComposeFieldViewHolder(binding)
            }
            VIEW_DELIVERY_LIST_NOTIFICATION -> {
                val binding = LayoutNotificationViewBinding.inflate(inflater, parent, false)
                HiveNotificationViewHolder(binding)
            }
            // All five order and task view types share one row layout and holder class; which bind
            // method is called in onBindViewHolder decides the content.
            VIEW_SHIPPING_LIST_TASK,
            VIEW_DELIVERY_LIST_TASK,
            VIEW_SHIPPING_LIST_PENDING_ORDER,
            VIEW_DELIVERY_LIST_RECOMMENDED_ORDER,
            VIEW_DELIVERY_LIST_PENDING_ORDER -> {
                val binding = RowGroupListBinding.inflate(inflater, parent, false)
                // Each task holder gets its own formatter from the provider, plus the settings
                // read once at creation.
                TaskCompactViewHolder(binding, timeFormatter.get(), settingsContract.settings)
            }
            VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE -> {
                val binding = RowGroupListBinding.inflate(inflater, parent, false)
                // Assignment rows reuse the same row layout with their own holder class, which
                // receives only a formatter.
                AssignmentTaskCompactViewHolder(binding, timeFormatter.get())
            }
            VIEW_DELIVERY_LIST_FOOTER -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
        }
    }

}
