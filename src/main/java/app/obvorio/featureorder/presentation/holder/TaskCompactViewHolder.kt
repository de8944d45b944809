/*
 * Renders one list entry that groups several orders: a shared description line above a
 * LinearLayout holding one GroupItemViewHolder row per order. Each public bind method takes a
 * different source (admin group, delivery list, single post-processing item, history task, picking
 * task). It first resizes the row list through updateHolders, so existing rows are reused rather
 * than rebuilt, and then fills every row, mostly through bindOrderViewHolder. That method picks
 * the icon, tag chips, address, details text and status for a row from the task type and, for
 * delivery and shipping, the task status. The holders list and the container's children must stay
 * in step, index for index.
 */
package app.obvorio.featureorder.presentation.holder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.RowGroupItemBinding
import app.obvorio.coreui.databinding.RowGroupListBinding
import app.obvorio.coreui.holder.GroupItemViewHolder
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppTextView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.order.ProductNomenclatureCategory
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import app.obvorio.featureorder.presentation.utils.getHistoryPackageInfo
import app.obvorio.featureorder.presentation.utils.getOrderDetailsCompactInfo
import app.obvorio.featureorder.presentation.utils.getOrderDispatchTimeSpannableString
import app.obvorio.featureorder.presentation.utils.getOrderWeightTagChip
import java.text.SimpleDateFormat

/**
 * Declared open, so it can be subclassed. The formatter is handed to every row this holder
 * creates, and userSettings is read only when building the weight chip.
 */
open class TaskCompactViewHolder(
    binding: RowGroupListBinding,
    val timeFormatter: SimpleDateFormat,
    val userSettings: IUserSettings
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Resolved lazily from the root view. It is used to inflate rows and to resolve theme colors
     * for the description.
     */
    val context: Context by lazy { binding.root.context }
    protected val rootView: ConstraintLayout by lazy { binding.root }
    protected val container: LinearLayout = binding.container
    protected val description: HiveAppTextView = binding.description
    /**
     * Row holders, kept one per child view of container at the same index. updateHolders and the
     * empty branches of the bind methods keep the two in step.
     */
    private var holders: ArrayList<GroupItemViewHolder> = arrayListOf()


    /**
     * Package strategy takes precedence over task type. A HUB_PICKING order with PACKAGE strategy
     * gets ic_package, a HUB_PICKING order with any other strategy gets ic_car, and everything
     * else gets no icon.
     */
    private fun getCompactIcon(
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact
    ): Int? {
        return if (orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE) {
            R.drawable.ic_package
        } else if (taskType == OrderTaskType.HUB_PICKING) {
            R.drawable.ic_car
        } else null
    }

    /**
     * Fills one row. An explicit icon overrides the one from getCompactIcon. Only SHIPPING,
     * ACCEPTANCE and DELIVERY attach the click listener; other types leave the row's listener as
     * it was. The shared group description is also written here through setTaskDetails, so when
     * several rows are bound in a loop, the last row's call decides what the description shows.
     */
    private fun bindOrderViewHolder(
        vh: GroupItemViewHolder,
        taskType: OrderTaskType,
        orderTask: OrderTaskCompact? = null,
        taskStatus: OrderTaskStatus? = null,
        orderDetails: OrderDetailsCompact,
        divider: Boolean,
        icon: Int? = null,
        itemPosition: GroupItemViewHolder.ItemPosition? = null,
        taskDetails: String? = null,
        clickListener: GroupItemViewHolder.ItemClickCallback? = null
    ) {
        // UNKNOWN rows show two error strings and have accepted time, state and tags cleared. The
        // row icon and the group description are not touched in this branch.
        if (taskType == OrderTaskType.UNKNOWN) {
            vh.address = vh.context.getString(R.string.picking_status_error)
            vh.orderDetails = vh.context.getString(R.string.picking_creation_error_compact)
            vh.setAcceptedTime(null)
            vh.divider = divider
            vh.state = null
            vh.tags = emptyList()
        } else {
            val packageIcon = icon ?: getCompactIcon(taskType, orderDetails)

            // Chips are collected in a fixed order: weight, then kitchen, then beauty. For
            // example, a PICKING kitchen order whose partner products are ready and whose weight
            // yields a chip shows [weight, kitchen done].
            val tags = mutableListOf<TagChip>()
            when (taskType) {
                OrderTaskType.UNPICKING,
                OrderTaskType.PICKING,
                OrderTaskType.DELIVERY -> {
                    // getOrderWeightTagChip may return null, and then no chip is added. Only these
                    // three task types can get a weight chip.
                    getOrderWeightTagChip(
                        vh.context,
                        orderDetails.orderWeightKilograms,
                        userSettings
                    )?.let { tags.add(it) }
                }

                else -> {}
            }

            if (orderDetails.isKitchenOrder) {
                when (taskType) {

                    OrderTaskType.HUB_PICKING,
                    OrderTaskType.PICKING -> {
                        // On the picking stages, a kitchen order shows the done chip once partner
                        // products are ready, and the kitchen category chip otherwise. UNPICKING
                        // and DELIVERY always show the category chip, whatever the readiness.
                        if (orderDetails.isPartnersProductsReady) {
                            tags.add(OrderTagChips.getKitchenDoneTag(vh.context))
                        } else {
                            getCategoryTag(
                                vh.context,
                                ProductNomenclatureCategory.KITCHEN,
                                true
                            )?.let { tags.add(it) }
                        }
                    }

                    OrderTaskType.UNPICKING,
                    OrderTaskType.DELIVERY -> {
                        getCategoryTag(
                            vh.context,
                            ProductNomenclatureCategory.KITCHEN,
                            true
                        )?.let { tags.add(it) }
                    }

                    else -> {}
                }
            }

            // Only these five task types add the beauty chip for a beauty order.
            if (orderDetails.isBeautyOrder) {
                when (taskType) {
                    OrderTaskType.SHIPPING,
                    OrderTaskType.ACCEPTANCE,
                    OrderTaskType.HUB_PICKING,
                    OrderTaskType.PICKING,
                    OrderTaskType.DELIVERY -> {
                        tags.add(
                            OrderTagChips.getBeautyTag(vh.context)
                        )
                    }

                    else -> {}
                }
            }

            when (taskType) {
                OrderTaskType.SHIPPING -> {

                    // A shipping task in post-processing replaces the row with a fixed hub label
                    // and moves the destination into the details line. It shows the task's due
                    // date and drops the status, icon and the chips collected above.
                    if (taskStatus == OrderTaskStatus.POST_PROCESSING) {
                        vh.address =
                            vh.context.getString(R.string.orders_collection_post_processing_hub_item)
                        vh.dueDateSlaTime = orderTask?.dueDate
                        vh.orderDetails = orderDetails.deliveryDestination
                        vh.state = null
                        vh.itemIcon = null
                        vh.tags = emptyList()
                    } else {
                        vh.address = orderDetails.deliveryDestination
                        vh.orderDetails =
                            getOrderDetailsCompactInfo(vh.context, taskType, orderDetails)
                        handleStatus(orderDetails, vh)
                        vh.itemIcon = packageIcon
                        vh.tags = tags
                    }
                    vh.setClickListener(clickListener, itemPosition, orderDetails.orderId)
                    setTaskDetails(null)
                }

                OrderTaskType.ACCEPTANCE -> {
                    vh.address = orderDetails.deliveryDestination
                    vh.orderDetails =
                        getOrderDetailsCompactInfo(vh.context, taskType, orderDetails)
                    handleStatus(orderDetails, vh)
                    vh.itemIcon = packageIcon
                    vh.tags = tags
                    vh.setClickListener(clickListener, itemPosition, orderDetails.orderId)
                    setTaskDetails(null)
                }

                OrderTaskType.HUB_PICKING -> {
                    vh.orderDetails =
                        getOrderDetailsCompactInfo(vh.context, taskType, orderDetails)
                    vh.address = orderDetails.deliveryDestination
                    // The description gets a fixed hub picking label. Unlike SHIPPING and
                    // ACCEPTANCE, no click listener is attached.
                    setTaskDetails(vh.context.resources.getString(R.string.hub_picking_list_status))
                    vh.itemIcon = packageIcon
                    handleStatus(orderDetails, vh)
                    vh.tags = tags
                }

                OrderTaskType.UNPICKING -> {
                    // Unpicking rows never show status. Accepted time and state are cleared
                    // instead of calling handleStatus.
                    vh.setAcceptedTime(null)
                    vh.address = orderDetails.deliveryDestination
                    vh.orderDetails =
                        getOrderDetailsCompactInfo(vh.context, taskType, orderDetails)
                    setTaskDetails(vh.context.resources.getString(R.string.unpack_list_status))
                    vh.itemIcon = packageIcon
                    vh.state = null
                    vh.tags = tags
                }

                OrderTaskType.PICKING -> {
                    vh.orderDetails =
                        getOrderDetailsCompactInfo(vh.context, taskType, orderDetails)
                    vh.address = orderDetails.deliveryDestination
                    setTaskDetails(null)
                    vh.itemIcon = packageIcon
                    handleStatus(orderDetails, vh)
                    vh.tags = tags
                }

                OrderTaskType.DELIVERY -> {
                    // Delivery rows split by task status. POST_PROCESSING shows the fixed
                    // collection label with the task due date. PENDING writes the recommended
                    // start time into the description, or clears it when there is none. Any other
                    // status, including null, shows the caller's taskDetails text.
                    when (taskStatus) {
                        OrderTaskStatus.POST_PROCESSING -> {
                            vh.orderDetails = orderDetails.deliveryDestination
                            vh.address =
                                vh.context.getString(R.string.orders_collection_post_processing_item)
                            vh.dueDateSlaTime = orderTask?.dueDate
                            vh.state = null
                            vh.tags = emptyList()
                            setTaskDetails(null)
                        }

                        OrderTaskStatus.PENDING -> {
                            // The elvis branch runs only when orderTask or its
                            // recommendedStartDate is null. When a date exists, the let block
                            // yields Unit, which is not null, so the description is not cleared
                            // afterwards.
                            orderTask?.recommendedStartDate?.let {
                                setTaskDetailsSpannable(
                                    getOrderDispatchTimeSpannableString(
                                        vh.context,
                                        it
                                    )
                                )
                            } ?: setTaskDetailsSpannable(null)

                            vh.orderDetails =
                                getOrderDetailsCompactInfo(vh.context, taskType, orderDetails)
                            vh.address = orderDetails.deliveryDestination
                            handleStatus(orderDetails, vh)
                            vh.tags = tags
                        }

                        else -> {
                            setTaskDetails(taskDetails)
                            vh.orderDetails =
                                getOrderDetailsCompactInfo(vh.context, taskType, orderDetails)
                            vh.address = orderDetails.deliveryDestination
                            handleStatus(orderDetails, vh)
                            vh.tags = tags
                        }
                    }
                    vh.setClickListener(clickListener, itemPosition, orderDetails.orderId)
                    // Delivery rows use only the caller's icon, so packageIcon from getCompactIcon
                    // is not applied. When no icon is passed, the row's icon is cleared.
                    vh.itemIcon = icon
                }

                OrderTaskType.UNKNOWN -> {
                    vh.orderDetails = vh.context.getString(R.string.picking_status_error)
                    vh.setAcceptedTime(null)
                    setTaskDetails(null)
                    vh.itemIcon = packageIcon
                    vh.address = null
                    vh.state = null
                    vh.tags = emptyList()
                }
            }

            // Applied after the per-type branch, so every known type sets the divider the same
            // way.
            vh.divider = divider
        }
    }

    /**
     * Fills a single post-processing row from a bare destination string. SHIPPING uses the hub
     * label and clears the due date; any other type uses the collection label and the task's due
     * date, if there is one. Status, chips, icon and the group description are always cleared.
     */
    private fun bindPostProcessingViewHolder(
        vh: GroupItemViewHolder,
        taskType: OrderTaskType,
        orderTask: OrderTaskCompact? = null,
        divider: Boolean,
        deliveryDestination: String?
    ) {
        when (taskType) {

            OrderTaskType.SHIPPING -> {
                vh.orderDetails = deliveryDestination
                vh.address =
                    vh.context.getString(R.string.orders_collection_post_processing_hub_item)
                vh.dueDateSlaTime = null
                vh.state = null
                vh.tags = emptyList()
                setTaskDetails(null)
                vh.itemIcon = null
                vh.divider = divider
            }

            else -> {
                vh.orderDetails = deliveryDestination
                vh.address =
                    vh.context.getString(R.string.orders_collection_post_processing_item)
                vh.dueDateSlaTime = orderTask?.dueDate
                vh.state = null
                vh.tags = emptyList()
                setTaskDetails(null)
                vh.itemIcon = null
                vh.divider = divider
            }
        }
    }

    /**
     * In-progress orders show a due date only when needDisplayDueDate() allows it, and have no
     * state. Any other status clears the completion time and sets state to true for FINISHED and
     * false otherwise. So CANCELLED and UNKNOWN both end up false here, whereas bindHistoryContent
     * gives UNKNOWN a null state.
     */
    private fun handleStatus(orderDetails: OrderDetailsCompact, vh: GroupItemViewHolder) {
        when (orderDetails.status) {
            OrderStatus.IN_PROGRESS -> {
                vh.dueDateSlaTime =
                    if (orderDetails.needDisplayDueDate()) orderDetails.dueDate else null
                vh.state = null
            }

            else -> {
                vh.completedAtTime = null
                vh.state = (orderDetails.status == OrderStatus.FINISHED)
            }
        }
    }

    /**
     * Makes the whole group root clickable and focusable even when listener is null. Passing null
     * only removes the handler.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        rootView.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /**
     * Null or empty text hides the description. The color is resolved from a theme attribute on
     * every call, so a later call without colorAttrRes sets it back to text2Color.
     */
    fun setTaskDetails(text: String?, @AttrRes colorAttrRes: Int = R.attr.text2Color) {
        description.text = text
        description.isVisible = text.isNullOrEmpty().not()
        description.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    /**
     * Visibility is decided from the text actually stored in the view. Unlike setTaskDetails, this
     * leaves the text color as the previous call set it.
     */
    fun setTaskDetailsSpannable(detailsText: SpannableString?) {
        description.text = detailsText
        description.isVisible = description.text.isNullOrEmpty().not()
    }

    // Adds or removes item rows so that there is exactly one row per order.
    private fun updateHolders(newCount: Int) {
        val oldCount = holders.size
        if (newCount > oldCount) {
            // New rows are appended at the end, so each row's view lands in container at the same
            // index its holder gets in holders.
            for (i in 0..<(newCount - oldCount)) {
                val itemViewBinding =
                    RowGroupItemBinding.inflate(LayoutInflater.from(context), container, false)
                val itemViewHolder = GroupItemViewHolder(itemViewBinding, timeFormatter)
                container.addView(itemViewHolder.rootView)
                holders.add(itemViewHolder)
            }
        } else if (newCount < oldCount) {
            // Removes from the highest index down so that the lower indices stay valid. Shrinking
            // 5 rows to 3 removes index 4, then index 3. This assumes container holds nothing but
            // these rows.
            for (i in (oldCount - 1) downTo newCount) {
                container.removeViewAt(i)
                holders.removeAt(i)
            }
        }
    }

    fun bindAdminContent(
        orderGroupAdmin: OrderGroupAdmin?,
    ) {
        Log.d("bind OrderGroupAdmin")

        // An absent or empty group clears the description and drops all rows. In the else branch,
        // the check guarantees orders is present and non-empty.
        if (orderGroupAdmin?.orders.isNullOrEmpty()) {
            setTaskDetails(null)
            container.removeAllViews()
            holders.clear()
        } else {
            updateHolders(orderGroupAdmin.orders.size)
            orderGroupAdmin.orders.forEachIndexed { index, order ->
                val holder = holders[index]

                // The stage decides which address heads each row. HUB_PICKING and UNPICKING use
                // the intermediate warehouse name when present and the delivery destination
                // otherwise. ACCEPTANCE and SHIPPING use the warehouse name when present and the
                // customer address otherwise. Any other stage always uses the customer address.
                when (orderGroupAdmin.stage) {

                    OrderTaskType.HUB_PICKING -> {
                        // True for every order except those whose id matches the last order's id.
                        // Dividers therefore appear between rows but not after the last one, and
                        // any order sharing the last order's id gets no divider either.
                        val isLast = orderGroupAdmin.orders.lastOrNull()?.orderId != order.orderId
                        val orderDetailsCompact = OrderDetailsCompact(
                            order,
                            order.intermediateWarehouse?.name
                                ?: order.deliveryDestination.houseAddress
                        )
                        // With no explicit icon, getCompactIcon picks ic_package or ic_car for
                        // each row.
                        bindOrderViewHolder(
                            holder,
                            orderGroupAdmin.stage,
                            orderDetails = orderDetailsCompact,
                            divider = isLast,
                            icon = null
                        )
                    }

                    OrderTaskType.ACCEPTANCE -> {
                        val isLast = orderGroupAdmin.orders.lastOrNull()?.orderId != order.orderId
                        val orderDetailsCompact = OrderDetailsCompact(
                            order,
                            order.intermediateWarehouse?.name ?: order.customerAddress.houseAddress
                        )
                        bindOrderViewHolder(
                            holder,
                            orderGroupAdmin.stage,
                            orderDetails = orderDetailsCompact,
                            divider = isLast
                        )
                    }

                    OrderTaskType.SHIPPING -> {
                        val isLast = orderGroupAdmin.orders.lastOrNull()?.orderId != order.orderId
                        val orderDetailsCompact = OrderDetailsCompact(
                            order,
                            order.intermediateWarehouse?.name ?: order.customerAddress.houseAddress
                        )
                        // Only a row whose id matches the first order's id gets ic_car. The other
                        // rows fall back to getCompactIcon.
                        bindOrderViewHolder(
                            holder,
                            orderGroupAdmin.stage,
                            orderDetails = orderDetailsCompact,
                            divider = isLast,
                            icon = if (orderGroupAdmin.orders.firstOrNull()?.orderId == order.orderId) R.drawable.ic_car else null
                        )
                    }

                    OrderTaskType.UNPICKING -> {
                        val isLast = orderGroupAdmin.orders.lastOrNull()?.orderId != order.orderId
                        val orderDetailsCompact = OrderDetailsCompact(
                            order,
                            order.intermediateWarehouse?.name ?: order.deliveryDestination.houseAddress
                        )
                        bindOrderViewHolder(
                            holder,
                            orderGroupAdmin.stage,
                            orderDetails = orderDetailsCompact,
                            divider = isLast
                        )
                    }

                    else -> {
                        val divider = orderGroupAdmin.orders.lastOrNull()?.orderId != order.orderId
                        bindOrderViewHolder(
                            holder,
                            orderGroupAdmin.stage,
                            orderDetails = OrderDetailsCompact(
                                order,
                                order.customerAddress.houseAddress
                            ),
                            divider = divider
                        )
                    }
                }
            }
        }
    }

    fun bindDeliveryContent(
        listDetails: List<OrderDetailsCompact>?,
        orderTaskCompact: OrderTaskCompact? = null,
        taskStatus: OrderTaskStatus? = null,
        iconCheckedRes: Int? = null,
        iconUncheckedRes: Int? = null,
        clickListener: GroupItemViewHolder.ItemClickCallback? = null,
        checkedItems: Set<String>? = null,
        taskType: OrderTaskType? = null,
        detailsMessage: String? = null
    ) {
        Log.d("bind OrderTaskCompact")
        // Unlike bindAdminContent and bindHistoryContent, an empty list leaves the description as
        // it is.
        if (listDetails.isNullOrEmpty()) {
            container.removeAllViews()
            holders.clear()
        } else {
            updateHolders(listDetails.size)
            listDetails.forEachIndexed { index, order ->
                val icon = if (checkedItems.isNullOrEmpty()) null
                else {
                    // Check icons appear only when checkedItems is non-empty. Each order then gets
                    // iconCheckedRes or iconUncheckedRes, depending on whether its id is in the
                    // set.
                    if (checkedItems.contains(order.orderId)) iconCheckedRes
                    else iconUncheckedRes

                }
                val holder = holders[index]
                // The task type is resolved in order: the task's own type, then the taskType
                // argument, then DELIVERY.
                val currentTaskType = orderTaskCompact?.type ?: taskType ?: OrderTaskType.DELIVERY
                val isLast = listDetails.lastOrNull()?.orderId != order.orderId
                // Position is found by id. With orders A, B, C, A is GROUP_FIRST_ITEM, B is
                // GROUP_MIDDLE_ITEM and C is GROUP_LAST_ITEM, and a one-order list is SINGLE_ITEM.
                // The first check wins, so a row sharing the first order's id is treated as first
                // even if it is last.
                val position = when {
                    listDetails.size == 1 -> GroupItemViewHolder.ItemPosition.SINGLE_ITEM
                    listDetails.firstOrNull()?.orderId == order.orderId ->
                        GroupItemViewHolder.ItemPosition.GROUP_FIRST_ITEM

                    listDetails.lastOrNull()?.orderId == order.orderId ->
                        GroupItemViewHolder.ItemPosition.GROUP_LAST_ITEM

                    else -> GroupItemViewHolder.ItemPosition.GROUP_MIDDLE_ITEM
                }

                bindOrderViewHolder(
                    holder,
                    currentTaskType,
                    orderTaskCompact,
                    taskStatus = taskStatus,
                    orderDetails = order,
                    divider = isLast,
                    icon = icon,
                    itemPosition = position,
                    taskDetails = detailsMessage,
                    clickListener = clickListener
                )
            }
        }
    }

    fun bindDeliveryPostProcessingContent(
        orderTaskCompact: OrderTaskCompact? = null,
        address: String?,
        taskStatus: OrderTaskStatus? = null,
        taskType: OrderTaskType,
        fromAdmin: Boolean,
        itemIconRes: Int? = null,
    ) {
        Log.d("bindPostProcessingContent")
        // There is always exactly one row; any rows beyond the first are removed.
        updateHolders(1)
        val vh = holders[0]

        bindPostProcessingViewHolder(
            vh,
            taskType,
            orderTask = orderTaskCompact,
            divider = false,
            deliveryDestination = address
        )
        // Set after bindPostProcessingViewHolder, which clears the icon, so the caller's icon is
        // what remains.
        vh.itemIcon = itemIconRes
    }

    fun bindHistoryContent(historyTask: OrderHistoryTask?) {
        Log.d("bind OrderHistoryTask")

        // An absent or empty history task clears the description and drops all rows.
        if (historyTask?.orders.isNullOrEmpty()) {
            setTaskDetails(null)
            container.removeAllViews()
            holders.clear()
        } else {
            updateHolders(historyTask.orders.size)
            historyTask.orders.forEachIndexed { index, order ->
                val holder = holders[index]

                // Delivery history shows the customer address. Cross-docking prefers the
                // intermediate warehouse name over the customer address. Any other section shows
                // no address.
                when (historyTask.section) {
                    OrderHistorySection.DELIVERY -> holder.address = order.customerAddress.houseAddress
                    OrderHistorySection.CROSS_DOCKING -> holder.address =  order.intermediateWarehouse?.name ?: order.customerAddress.houseAddress
                    else -> holder.address = null
                }
                holder.orderDetails = getHistoryPackageInfo(holder.context, historyTask.section, order)
                // Only package order tasks get an icon. Other rows have it cleared, so a reused
                // row does not keep a previous icon.
                holder.itemIcon = if (order.isPackageOrderTask) R.drawable.ic_package else null

                // Unlike handleStatus, an in-progress order always shows its due date. CANCELLED
                // gets state false, and UNKNOWN gets a null state and no completion time.
                when (order.status) {
                    OrderStatus.IN_PROGRESS -> {
                        holder.dueDateSlaTime = order.dueDate
                        holder.state = null
                    }

                    OrderStatus.FINISHED -> {
                        holder.completedAtTime = order.completedAt
                        holder.state = true
                    }

                    OrderStatus.CANCELLED -> {
                        holder.completedAtTime = order.completedAt
                        holder.state = false
                    }

                    OrderStatus.UNKNOWN -> {
                        holder.completedAtTime = null
                        holder.state = null
                    }
                }
                holder.divider = historyTask.orders.lastOrNull()?.orderId != order.orderId
            }
        }
    }

    fun bindPickingContent(
        taskCompact: OrderTaskCompact?
    ) {
        Log.d("bind OrderTaskCompact")

        // Rows get no explicit icon, task status or click listener. The icon therefore comes from
        // getCompactIcon, and DELIVERY tasks end up with no icon.
        if (taskCompact?.orders.isNullOrEmpty()) {
            container.removeAllViews()
            holders.clear()
        } else {
            updateHolders(taskCompact.orders.size)
            taskCompact.orders.forEachIndexed { index, order ->
                val holder = holders[index]
                val divider = taskCompact.orders.lastOrNull()?.orderId != order.orderId
                bindOrderViewHolder(
                    holder,
                    taskCompact.type,
                    orderDetails = order,
                    divider = divider
                )
            }
        }
    }
}
