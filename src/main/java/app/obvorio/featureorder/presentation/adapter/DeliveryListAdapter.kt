/*
 * Feeds a RecyclerView list of delivery, shipping and assignment rows, where each
 * DeliveryListFragmentField carries a view type, a loosely typed value and an optional click
 * callback. getItemViewType returns the enum ordinal, onCreateViewHolder maps that ordinal back to
 * a binding and holder class, and onBindViewHolder casts both the holder and the field's value to
 * the types that the view type implies. The order-selection rows share one mutable set of checked
 * order ids. Whether that set is empty decides how a click behaves and whether the whole list or
 * only one row is refreshed. Most row clicks end by invoking the field's own clickCallback, so the
 * screen can react after the adapter has updated its own state.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInformerBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.LayoutNotificationViewBinding
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.coreui.holder.GroupItemViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InformerFieldViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.coreui.view.HiveNotificationViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.presentation.adapter.item.DeliveryListFragmentField
import app.obvorio.featureorder.presentation.adapter.item.DeliveryListFragmentField.DeliveryListViewType.*
import app.obvorio.featureorder.presentation.holder.TaskCompactViewHolder
import ru.calvotor.darkstore.feature_assignment.presentation.holder.AssignmentTaskCompactViewHolder
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationState
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationType.*
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The formatter is injected as a Provider, so a formatter is requested each time a task holder is
 * created rather than once for the adapter; the two task holder kinds receive it, and userSettings
 * goes only to TaskCompactViewHolder.
 */
class DeliveryListAdapter @Inject constructor(
    @Named("time_default") val timeFormatter: Provider<SimpleDateFormat>,
    val userSettings: IUserSettings
) : AbstractAdapter<DeliveryListFragmentField>() {

    /**
     * Selection state shared by every pending and recommended order row, keyed by orderId and kept
     * across rebinds; it is public, so callers can read or clear it, and after a change from
     * outside the rows show it only once they are rebound.
     */
    val setOfCheckedItems = mutableSetOf<String>()

    /**
     * The enum ordinal is the view type, and onCreateViewHolder decodes it with
     * values()[viewType], so both ends always agree on the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        return getList()[position].viewType.ordinal
    }

    /**
     * Several view types share one layout and holder class; each task-like type gets a
     * TaskCompactViewHolder over RowGroupListBinding, and the row's look is then chosen in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is exhaustive over the enum, so adding a view type without a branch here fails
        // to compile instead of failing at runtime.
        val viewHolder = when (DeliveryListFragmentField.DeliveryListViewType.values()[viewType]) {
            VIEW_DELIVERY_LIST_HEADER,
            VIEW_DELIVERY_LIST_SUBHEADER,
            -> {
                val view = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(view)
            }

            VIEW_DELIVERY_LIST_INFORMER -> {
                val view = FieldInformerBinding.inflate(inflater, parent, false)
                InformerFieldViewHolder(view)
            }

            VIEW_DELIVERY_LIST_NOTIFICATION -> {
                val view = LayoutNotificationViewBinding.inflate(inflater, parent, false)
                HiveNotificationViewHolder(view)
            }

            VIEW_DELIVERY_LIST_TASK,
            VIEW_DELIVERY_LIST_RECOMMENDED_ORDER,
            VIEW_DELIVERY_LIST_PENDING_ORDER,
            VIEW_SHIPPING_LIST_TASK,
            VIEW_SHIPPING_LIST_PENDING_ORDER,
            -> {
                val view = RowGroupListBinding.inflate(inflater, parent, false)
                // get() is called once per created holder, and the !! throws if the provider
                // yields null.
                TaskCompactViewHolder(view, timeFormatter.get()!!, userSettings)
            }

            // Uses the same row layout as the task types but a different holder, which does not
            // receive user settings.
            VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE -> {
                val view = RowGroupListBinding.inflate(inflater, parent, false)
                AssignmentTaskCompactViewHolder(view, timeFormatter.get()!!)
            }

            // The footer reuses the generic text attribute row; its centering is applied in
            // onBindViewHolder.
            VIEW_DELIVERY_LIST_FOOTER -> {
                val view = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Each branch casts the holder and the field's value to the types expected for that view type;
     * a field whose value does not match its viewType throws ClassCastException during binding.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = getList()[position]
        // Writes every bound field to the debug log, once per bind, including rebinds after notify
        // calls.
        Log.d(field.toString())
        val context = holder.context
        // Same element as field, cast again explicitly; both names are used below.
        val fragmentField = getList()[position] as DeliveryListFragmentField
        when (field.viewType) {
            // For headers the value is a string resource id, resolved here through the holder's
            // context.
            VIEW_DELIVERY_LIST_HEADER -> {
                val headerHolder = holder as HeaderFieldViewHolder
                headerHolder.setTextString(context.resources.getString(fragmentField.value as Int))
                headerHolder.rootView.removePadding(
                    bottom = true,
                )
                headerHolder.disable()
            }

            // The subheader passes its Int value straight to setTextValue with a bold headline
            // style, and its top padding depends on which item comes before it.
            VIEW_DELIVERY_LIST_SUBHEADER -> {
                val headerHolder = holder as HeaderFieldViewHolder
                headerHolder.setTextValue(
                    fragmentField.value as Int,
                    style = R.style.text_headline_bold_32_36,
                )
                // Top padding cases, checked in order: position 0 takes
                // header_top_padding_list_first; a row right after an informer or notification
                // takes padding_m; any other row takes header_top_padding_list. For example, in a
                // list of [NOTIFICATION, SUBHEADER] the subheader at position 1 gets padding_m.
                // The bottom is always header_bottom_padding_list, and left and right keep their
                // current values.
                headerHolder.rootView.let {
                    it.setPadding(
                        it.paddingLeft,
                        when {
                            position == 0 -> context.resources.getDimension(R.dimen.header_top_padding_list_first)
                                .toInt()

                            // Reached only when position is not 0, because when checks branches in
                            // order, so position - 1 is never negative here.
                            getList()[position - 1].viewType == DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_INFORMER ||
                                (getList()[position - 1] as
                                    DeliveryListFragmentField).viewType ==
                                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_NOTIFICATION,
                            -> context.resources.getDimension(R.dimen.padding_m).toInt()

                            else -> context.resources.getDimension(R.dimen.header_top_padding_list).toInt()
                        },
                        it.paddingRight,
                        context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt(),
                    )
                }
            }

            // The informer value is a string resource id; the row is always shown with its close
            // button visible.
            VIEW_DELIVERY_LIST_INFORMER -> {
                val informerHolder = holder as InformerFieldViewHolder
                informerHolder.setTextString(context.getString(fragmentField.value as Int))
                informerHolder.setBackground(R.drawable.informer_message_background)
                informerHolder.setCloseBtnVisibility(isVisible = true)
                informerHolder.setCloseClickListener(object :
                    InformerFieldViewHolder.ItemCloseClickCallback {
                    override fun onCloseClicked(itemId: String?) {
                        // Uses the holder's current adapterPosition rather than the captured
                        // position, because earlier removals can shift this row after it was
                        // bound; the field's callback runs only after the row has been removed.
                        removeAt(informerHolder.adapterPosition)
                        fragmentField.clickCallback?.onFieldClicked()
                    }
                })
                // Only the first row gets a top padding of padding_xs; any other informer gets
                // zero, and the bottom always gets padding_xxs.
                informerHolder.rootView.let {
                    it.setPadding(
                        it.paddingLeft,
                        if (position == 0) {
                            context.resources.getDimension(R.dimen.padding_xs).toInt()
                        } else {
                            0
                        },
                        it.paddingRight,
                        context.resources.getDimension(R.dimen.padding_xxs).toInt(),
                    )
                }
            }

            // For notifications the value is a CouriersQueueNotificationState, and its type
            // chooses the content.
            VIEW_DELIVERY_LIST_NOTIFICATION -> {
                val couriersQueueNotificationState =
                    fragmentField.value as CouriersQueueNotificationState

                val notificationHolder = holder as HiveNotificationViewHolder
                // Every branch that runs sets the header, counter, description, click listener and
                // background, so a recycled holder does not carry over text or a click handler
                // from a previous state.
                when (couriersQueueNotificationState.type) {

                    // While the queue is loading, all text and the click listener are cleared and
                    // only the gradient background is shown.
                    NTFC_COURIERS_QUEUE_PROGRESS -> {
                        with(notificationHolder) {
                            setHeaderText(null)
                            setCounterText(null)
                            setDescriptionText(null)
                            setClickListener(null)
                            setBackground(R.drawable.notification_background_gradient)
                        }
                    }

                    NTFC_COURIERS_QUEUE_VISIBLE -> {
                        // When value is null, the let block is skipped and none of the
                        // notification setters run for this bind; only the padding below is
                        // applied.
                        couriersQueueNotificationState.value?.let { data ->
                            when {
                                // queuePlace 1 shows the first-place header and description, with
                                // the counter reading "1" and a clickable primary background.
                                data.queuePlace == 1 -> {
                                    with(notificationHolder) {
                                        setHeaderText(context.getString(R.string.notification_free_courier_queue_header_first))
                                        setDescriptionText(
                                            context.getString(
                                                R.string.notification_free_courier_queue_description_first,
                                            ),
                                        )
                                        setCounterText(data.queuePlace.toString())
                                        setClickListener {
                                            fragmentField.clickCallback?.onFieldClicked()
                                        }
                                        setBackground(R.drawable.notification_background_primary)
                                    }
                                }

                                // Any place above 1 shows the place header and the number as the
                                // counter; for example, place 3 shows "3". The description names
                                // the previous user in the queue, or is null when queuePrevUser is
                                // null.
                                data.queuePlace > 1 -> {
                                    with(notificationHolder) {
                                        setHeaderText(context.getString(R.string.notification_free_courier_queue_header_place))
                                        setDescriptionText(
                                            data.queuePrevUser?.let {
                                                context.getString(
                                                    R.string.notification_free_courier_queue_description_place,
                                                    it.userFullName,
                                                )
                                            },
                                        )
                                        setCounterText(data.queuePlace.toString())
                                        setClickListener {
                                            fragmentField.clickCallback?.onFieldClicked()
                                        }
                                        setBackground(R.drawable.notification_background_primary)
                                    }
                                }

                                else -> {
                                    // Places of zero or below fall through to here and are shown
                                    // like the error state: no header, no counter, no click, and
                                    // an empty background.
                                    with(notificationHolder) {
                                        setHeaderText(null)
                                        setCounterText(null)
                                        setDescriptionText(
                                            context.getString(
                                                R.string.notification_free_courier_queue_description_error,
                                            ),
                                        )
                                        setClickListener(null)
                                        setBackground(R.drawable.notification_background_empty)
                                    }
                                }
                            }
                        }
                    }

                    // An empty queue shows only the empty-queue description and cannot be clicked.
                    NTFC_COURIERS_QUEUE_EMPTY -> {
                        with(notificationHolder) {
                            setHeaderText(null)
                            setCounterText(null)
                            setDescriptionText(
                                context.getString(
                                    R.string.notification_free_courier_queue_description_empty,
                                ),
                            )
                            setClickListener(null)
                            setBackground(R.drawable.notification_background_empty)
                        }
                    }

                    // Same layout as an out-of-range place: the error description, no header or
                    // counter, and no click listener.
                    NTFC_COURIERS_QUEUE_ERROR -> {
                        with(notificationHolder) {
                            setHeaderText(null)
                            setCounterText(null)
                            setDescriptionText(
                                context.getString(
                                    R.string.notification_free_courier_queue_description_error,
                                ),
                            )
                            setClickListener(null)
                            setBackground(R.drawable.notification_background_empty)
                        }
                    }
                }

                // Every notification state gets the same top padding,
                // header_top_padding_list_first, and keeps its other three paddings.
                notificationHolder.rootView.let {
                    it.setPadding(
                        it.paddingLeft,
                        context.resources.getDimension(R.dimen.header_top_padding_list_first)
                            .toInt(),
                        it.paddingRight,
                        it.paddingBottom,
                    )
                }
            }

            // Active delivery tasks use ActiveOrderTaskValue; the holder's binding method depends
            // on the task's status.
            VIEW_DELIVERY_LIST_TASK -> {
                val groupItemHolder = holder as TaskCompactViewHolder
                val orderTaskWithTitle =
                    fragmentField.value as ActiveOrderTaskValue
                val orderTask = orderTaskWithTitle.orderTask
                // POST_PROCESSING binds the post-processing layout with the value's address as
                // title and a fixed DELIVERY type. PENDING and every other status bind the normal
                // delivery content; only PENDING skips the setTaskDetails(null) call before
                // binding.
                when (orderTask.status) {
                    OrderTaskStatus.POST_PROCESSING -> {
                        groupItemHolder.setTaskDetails(null)
                        groupItemHolder.bindDeliveryPostProcessingContent(
                            orderTask = orderTask,
                            title = orderTaskWithTitle
                                .address,
                            status = orderTask.status,
                            taskType = OrderTaskType.DELIVERY,
                            showBadge = false
                        )
                    }

                    OrderTaskStatus.PENDING -> {
                        groupItemHolder.bindDeliveryContent(
                            orders = orderTask.orders,
                            task = orderTask,
                            status = orderTask.status,
                        )
                    }

                    else -> {
                        // Cleared before binding, as in the post-processing branch.
                        groupItemHolder.setTaskDetails(null)
                        groupItemHolder.bindDeliveryContent(
                            orders = orderTask.orders,
                            task = orderTask,
                            status = orderTask.status
                        )
                    }
                }
                // The whole row forwards clicks to the field's callback; there is no per-order
                // selection for active tasks.
                groupItemHolder.setClickListener {
                    fragmentField.clickCallback?.onFieldClicked()
                }
            }

            // Recommended orders take the orderTask out of PendingOrderTaskValue, and the variable
            // holds that task itself, not the wrapper.
            VIEW_DELIVERY_LIST_RECOMMENDED_ORDER -> {
                val groupItemHolder = holder as TaskCompactViewHolder
                // Example of the selection cycle shared with the two pending branches below: with
                // an empty set, a click on a row holding orders A and B adds both and refreshes
                // the whole list. When the row is rebound, it holds a checked order, so it gets
                // the per-order callback. Tapping A leaves {B} and refreshes only this row;
                // tapping B then empties the set, and the whole list is refreshed again.
                val orderTaskWithTitle = (fragmentField.value as PendingOrderTaskValue)
                    .orderTask

                // Once any order is checked, rows toggle single orders; otherwise a click checks the whole group
                val onItemClickCallback = if (orderTaskWithTitle.orders
                        .any { setOfCheckedItems.contains(it.orderId) }
                ) {
                    object : GroupItemViewHolder.ItemClickCallback {
                        override fun onItemClicked(itemId: String?) {
                            with(setOfCheckedItems) {
                                if (contains(itemId)) {
                                    remove(itemId)
                                } else {
                                    itemId?.let { add(it) }
                                }
                            }
                            // An empty set means the last checked order was just removed, so every
                            // row is rebound; otherwise only this row is refreshed. A null itemId
                            // fails contains and is not added, so the set stays as it was.
                            if (setOfCheckedItems.isEmpty()) {
                                notifyDataSetChanged()
                            } else {
                                notifyItemChanged(groupItemHolder.adapterPosition)
                            }
                            fragmentField.clickCallback?.onFieldClicked()
                        }
                    }
                } else {
                    null
                }

                // The set is passed in as is, so the holder reads the current checked state when
                // it draws the confirmed and unchecked icons; the subheader is always the
                // add-to-route text.
                groupItemHolder.bindDeliveryContent(
                    orders = orderTaskWithTitle.orders,
                    addIcon = R.drawable.ic_control_confirmed,
                    removeIcon = R.drawable.ic_control_unchecked,
                    onItemClickCallback = onItemClickCallback,
                    setOfCheckedItems = setOfCheckedItems,
                    subHeader = groupItemHolder.context
                        .getString(R.string.order_consolidation_add_to_route),
                )

                // The row-level click is installed only in group mode, where no order of this row
                // is checked yet; it adds all of the row's order ids at once, and addAll ignores
                // ids already present.
                if (onItemClickCallback == null) {
                    groupItemHolder.setClickListener {
                        // Read before addAll, so it records whether this click starts a selection;
                        // that case refreshes the whole list, any other refreshes just this row.
                        val listIsEmpty = setOfCheckedItems.isEmpty()
                        setOfCheckedItems.addAll(orderTaskWithTitle.orders.map { it.orderId })
                        if (listIsEmpty) {
                            notifyDataSetChanged()
                        } else {
                            notifyItemChanged(groupItemHolder.adapterPosition)
                        }
                        fragmentField.clickCallback?.onFieldClicked()
                    }
                }
            }

            // Pending delivery orders use the same selection logic as recommended orders, but are
            // bound with the DELIVERY task type and a different subheader.
            VIEW_DELIVERY_LIST_PENDING_ORDER -> {
                val groupItemHolder = holder as TaskCompactViewHolder
                val orderTaskWithTitle =
                    fragmentField.value as PendingOrderTaskValue
                val orderTask = orderTaskWithTitle.orderTask

                // Per-order mode is chosen when at least one of this task's orders is already in
                // the shared set; otherwise the callback is null and the row-level click below
                // handles selection.
                val onItemClickCallback = if (orderTask.orders
                        .any { setOfCheckedItems.contains(it.orderId) }
                ) {
                    object : GroupItemViewHolder.ItemClickCallback {
                        override fun onItemClicked(itemId: String?) {
                            with(setOfCheckedItems) {
                                if (contains(itemId)) {
                                    remove(itemId)
                                } else {
                                    itemId?.let { add(it) }
                                }
                            }
                            if (setOfCheckedItems.isEmpty()) {
                                notifyDataSetChanged()
                            } else {
                                notifyItemChanged(groupItemHolder.adapterPosition)
                            }
                            fragmentField.clickCallback?.onFieldClicked()
                        }
                    }
                } else {
                    null
                }

                // When the task has no proposed responsible, the subheader argument is null.
                groupItemHolder.bindDeliveryContent(
                    orders = orderTask.orders,
                    addIcon = R.drawable.ic_control_confirmed,
                    removeIcon = R.drawable.ic_control_unchecked,
                    onItemClickCallback = onItemClickCallback,
                    setOfCheckedItems = setOfCheckedItems,
                    taskType = OrderTaskType.DELIVERY,
                    subHeader = orderTaskWithTitle.orderTask.proposedResponsible
                        ?.let {
                            // The responsible's full name fills the format argument of the
                            // proposed-responsible string.
                            groupItemHolder.context
                                .getString(
                                    R.string.order_consolidation_proposed_responsible,
                                    it.fullName,
                                )
                        },
                )

                // As in the recommended branch, the group click exists only while none of this
                // task's orders are checked.
                if (onItemClickCallback == null) {
                    groupItemHolder.setClickListener {
                        val listIsEmpty = setOfCheckedItems.isEmpty()
                        setOfCheckedItems.addAll(orderTask.orders.map { it.orderId })
                        if (listIsEmpty) {
                            notifyDataSetChanged()
                        } else {
                            notifyItemChanged(groupItemHolder.adapterPosition)
                        }
                        fragmentField.clickCallback?.onFieldClicked()
                    }
                }
            }

            // Shipping tasks follow the delivery task branch, with two differences:
            // post-processing takes its type from the task itself, and the normal content is bound
            // as SHIPPING. Neither branch calls setTaskDetails(null).
            VIEW_SHIPPING_LIST_TASK -> {
                val groupItemHolder = holder as TaskCompactViewHolder
                val orderTaskWithTitle =
                    fragmentField.value as ActiveOrderTaskValue
                val orderTask = orderTaskWithTitle.orderTask

                // Only POST_PROCESSING is separated here; every other status, PENDING included,
                // goes through bindDeliveryContent.
                if (orderTask.status == OrderTaskStatus.POST_PROCESSING) {
                    groupItemHolder.bindDeliveryPostProcessingContent(
                        orderTask = orderTask,
                        title = orderTaskWithTitle
                            .address,
                        taskType = orderTask.type,
                        showBadge = false
                    )
                } else {
                    groupItemHolder.bindDeliveryContent(
                        orders = orderTask.orders,
                        task = orderTask,
                        status = orderTask.status,
                        taskType = OrderTaskType.SHIPPING,
                    )
                }
                groupItemHolder.setClickListener {
                    fragmentField.clickCallback?.onFieldClicked()
                }
            }

            // Pending shipping orders share the selection behavior of the delivery pending rows,
            // bound with the SHIPPING type and no subheader argument.
            VIEW_SHIPPING_LIST_PENDING_ORDER -> {
                val groupItemHolder = holder as TaskCompactViewHolder
                val orderTaskWithTitle =
                    fragmentField.value as PendingOrderTaskValue
                val orderTask = orderTaskWithTitle.orderTask

                // A task with no orders never matches, so it always stays in group-click mode, and
                // its group click adds nothing to the set.
                val onItemClickCallback = if (orderTask.orders
                        .any { setOfCheckedItems.contains(it.orderId) }
                ) {
                    object : GroupItemViewHolder.ItemClickCallback {
                        override fun onItemClicked(itemId: String?) {
                            with(setOfCheckedItems) {
                                if (contains(itemId)) {
                                    remove(itemId)
                                } else {
                                    itemId?.let { add(it) }
                                }
                            }
                            if (setOfCheckedItems.isEmpty()) {
                                notifyDataSetChanged()
                            } else {
                                notifyItemChanged(groupItemHolder.adapterPosition)
                            }
                            fragmentField.clickCallback?.onFieldClicked()
                        }
                    }
                } else {
                    null
                }

                // subHeader is not passed here, so whatever default bindDeliveryContent declares
                // applies.
                groupItemHolder.bindDeliveryContent(
                    orders = orderTask.orders,
                    addIcon = R.drawable.ic_control_confirmed,
                    removeIcon = R.drawable.ic_control_unchecked,
                    onItemClickCallback = onItemClickCallback,
                    setOfCheckedItems = setOfCheckedItems,
                    taskType = OrderTaskType.SHIPPING,
                )

                if (onItemClickCallback == null) {
                    groupItemHolder.setClickListener {
                        val listIsEmpty = setOfCheckedItems.isEmpty()
                        setOfCheckedItems.addAll(orderTask.orders.map { it.orderId })
                        if (listIsEmpty) {
                            notifyDataSetChanged()
                        } else {
                            notifyItemChanged(groupItemHolder.adapterPosition)
                        }
                        fragmentField.clickCallback?.onFieldClicked()
                    }
                }
            }

            // Assignment rows take the task out of AssignmentTaskField and forward a row click to
            // the field's callback, without any order selection.
            VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE -> {
                val groupItemHolder = holder as AssignmentTaskCompactViewHolder
                val assignmentTask =
                    (fragmentField.value as AssignmentTaskField).assignmentTask

                groupItemHolder.bindResponsibleContent(
                    task = assignmentTask,
                )
                groupItemHolder.setClickListener {
                    fragmentField.clickCallback?.onFieldClicked()
                }
            }

            // For the footer the value is a string resource id, shown in the secondary text color
            // and centered horizontally.
            VIEW_DELIVERY_LIST_FOOTER -> {
                holder as TextFieldViewHolder
                holder.setTextValue(
                    text = context.getString(fragmentField.value as Int),
                    colorAttr = R.attr.text2Color,
                    style = R.style.text_body_regular_18_24,
                )
                holder.textView.gravity = Gravity.CENTER_HORIZONTAL
                // The cast needs the text view's parent to be a RelativeLayout; any other parent
                // type throws ClassCastException here.
                val paddingLP = (holder.textView.layoutParams as RelativeLayout.LayoutParams)
                // -1 is RelativeLayout.TRUE, which turns on centering within the parent for this
                // view.
                paddingLP.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                // Assigning the params back makes the view pick up the changed rule.
                holder.textView.layoutParams = paddingLP
                // The footer is display-only and gets no click callback.
                holder.setClickable(false)
            }
        }
    }
}
