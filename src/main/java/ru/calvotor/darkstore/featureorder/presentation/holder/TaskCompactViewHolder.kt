/*
 * Renders a task card whose body is a vertical list of order rows. Each public bind method takes
 * one kind of task data (delivery, self-pickup, post-processing, acceptance, picking, history or
 * admin group), resizes the row pool with updateHolders so there is one GroupItemViewHolder per
 * order, and then fills each row, mostly through bindOrderViewHolder, which branches on task type
 * and status. Each row gets its icon, tag chips, timing and finished/cancelled state from
 * handleStatus and the shared presentation helpers. Above the rows, the card owns a description
 * view and a timing view shared by all rows; some row branches write them inside the per-order
 * loop, so the last order bound decides what they show. When there are no orders, the container
 * and the pool are emptied together so child views and holders stay index-aligned.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.RowGroupItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GroupItemViewHolder
import ru.calvotor.darkstore.coreui.holder.GroupItemViewHolder.ItemClickCallback
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPartUserRole
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.utils.getCompactOrderIcon
import ru.calvotor.darkstore.featureorder.presentation.utils.getHistoryPackageInfo
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDetailsCompactInfo
import ru.calvotor.darkstore.featureorder.presentation.utils.OrderTagChipsHelper

/**
 * Card holder for the adapter. The formatter is handed on to every row holder it creates, and the
 * settings choose between planned and recommended timing and also feed tag building.
 */
open class TaskCompactViewHolder(
    binding: RowGroupListBinding,
    val timeFormatter: SimpleDateFormat,
    val settings: IDarkstoreSettings
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Resolved from the root view on first use; it serves row inflation, string resources and
     * theme colors.
     */
    val context by lazy { binding.root.context }

    protected val rootView by lazy { binding.root }
    /**
     * Receives one inflated row per order. Its children must match holders index for index,
     * because updateHolders removes views by position.
     */
    protected val container = binding.container
    /**
     * Card-level text written by setTaskDetails and setTaskDetailsSpannable; its top margin is
     * switched by setRecommendedDate and setPlannedDate.
     */
    protected val description = binding.description
    /**
     * Card-level timing line shared by all rows. It shows a countdown, an overdue text or a
     * waiting tip, or it is hidden.
     */
    protected val recommendedDate = binding.tvRecommendedDate

    /**
     * Pool of row holders reused across binds; entry i drives the i-th child of container.
     */
    private var holders = ArrayList<GroupItemViewHolder>()

    /**
     * Binds courier delivery orders, one row per detail, and forwards the recommended start date
     * for the card timing line. A null or empty list empties the card.
     */
    fun bindDeliveryContent(
        details: List<OrderDetailsCompact>?,
        task: OrderTaskCompact? = null,
        taskStatus: OrderTaskStatus? = null,
        @DrawableRes selectedItemIcon: Int? = null,
        @DrawableRes unselectedItemIcon: Int? = null,
        itemClickListener: ItemClickCallback? = null,
        selectedItemsIds: Set<String>? = null,
        taskType: OrderTaskType? = null,
        orderDetailsMessage: String? = null,
        recommendedStartDate: Date? = null,
    ) {
        Log.d("bind OrderTaskCompact")
        if (details != null && details.isNotEmpty()) {
            // Resizing first guarantees that holders[i] exists for every index the loop below
            // visits.
            updateHolders(details.size)
            details.forEachIndexed { i, detail ->
                val holder = holders[i]
                // An empty or null set means no icon at all. Otherwise a selected order gets
                // selectedItemIcon and every other order gets unselectedItemIcon, so once one
                // order is selected the rest are marked as unselected.
                val itemIcon = when {
                    selectedItemsIds.isNullOrEmpty() -> null
                    selectedItemsIds.contains(detail.orderId) -> selectedItemIcon
                    else -> unselectedItemIcon
                }
                // The type falls back from the task's own type to the explicit taskType argument
                // and finally to DELIVERY, so a null task with no taskType still binds as
                // delivery.
                val type = task?.type ?: taskType ?: OrderTaskType.DELIVERY
                bindOrderViewHolder(
                    orderViewHolder = holder,
                    taskType = type,
                    orderTaskCompact = task,
                    taskStatus = taskStatus,
                    orderDetails = detail,
                    hasDivider = details.lastOrNull()?.orderId != detail.orderId,
                    taskIcon = itemIcon,
                    itemPosition = when {
                        // Decides the row shape. For orders A, B, C, A is GROUP_FIRST_ITEM, B
                        // falls through to GROUP_MIDDLE_ITEM and C is GROUP_LAST_ITEM. A single
                        // order is SINGLE_ITEM before any id comparison is made.
                        details.size == 1 -> GroupItemViewHolder.ItemPosition.SINGLE_ITEM
                        details.firstOrNull()?.orderId == detail.orderId -> GroupItemViewHolder.ItemPosition.GROUP_FIRST_ITEM
                        details.lastOrNull()?.orderId == detail.orderId -> GroupItemViewHolder.ItemPosition.GROUP_LAST_ITEM
                        else -> GroupItemViewHolder.ItemPosition.GROUP_MIDDLE_ITEM
                    },
                    taskDetailsMessage = orderDetailsMessage,
                    address = null,
                    isSelfPickup = null,
                    itemClickListener = itemClickListener,
                    orderOperationMode = null,
                    recommendedStartDate = recommendedStartDate,
                    plannedPackBagDatetime = null,
                    plannedExitDatetime = null,
                    isCrossDockWave = null,
                    isShowTakeoutLabel = false,
                )
            }
        } else {
            // Views and holders are cleared together, so the next updateHolders starts from zero
            // on both sides.
            container.removeAllViews()
            holders.clear()
        }
    }

    /**
     * Shows one post-processing row for a self-pickup task. The pool is grown or cut to exactly
     * one row, and that row gets no divider.
     */
    fun bindSelfPickupPostProcessingContent(task: OrderTaskCompact? = null, taskDetailsMessage: String?, taskType: OrderTaskType) {
        Log.d("bindPostProcessingSelfPickupContent")
        updateHolders(1)
        val holder = holders[0]
        bindPostProcessingViewHolder(holder, taskType, task, false, taskDetailsMessage)
    }

    /**
     * Same single-row post-processing binding for delivery tasks; the taskType argument picks
     * which address text the row shows.
     */
    fun bindDeliveryPostProcessingContent(task: OrderTaskCompact? = null, taskDetailsMessage: String?, taskType: OrderTaskType) {
        Log.d("bindPostProcessingContent")
        updateHolders(1)
        val holder = holders[0]
        bindPostProcessingViewHolder(holder, taskType, task, false, taskDetailsMessage)
    }


    /**
     * Fills the single post-processing row. The message goes in the details line and the task due
     * date goes in the SLA slot, while state, tags and icon are cleared. Only the address string
     * differs between SHIPPING and other types. It also hides the card timing line and clears the
     * card description.
     */
    private fun bindPostProcessingViewHolder(
        holder: GroupItemViewHolder,
        taskType: OrderTaskType,
        task: OrderTaskCompact? = null,
        hasDivider: Boolean,
        taskDetailsMessage: String?
    ){
        // Null hides the timing line and restores the bottom-padding margin on the description.
        setRecommendedDate(null)
        if (taskType == OrderTaskType.SHIPPING) {
            holder.setOrderDetails(taskDetailsMessage)
            holder.setAddress(holder.context.getString(R.string.orders_collection_post_processing_hub_item))
            holder.setDueDateSlaTime(task?.dueDate)
            holder.setState(null)
            holder.setTags(listOf())
            setTaskDetails(null)
            holder.setItemIcon(null)
            holder.divider = hasDivider
        } else {
            holder.setOrderDetails(taskDetailsMessage)
            holder.setAddress(holder.context.getString(R.string.orders_collection_post_processing_item))
            holder.setDueDateSlaTime(task?.dueDate)
            holder.setState(null)
            holder.setTags(listOf())
            setTaskDetails(null)
            holder.setItemIcon(null)
            holder.divider = hasDivider
        }
    }

    /**
     * Binds self-pickup orders the same way as bindDeliveryContent, with three differences. Rows
     * are flagged as self-pickup, which changes the details text and suppresses the due date in
     * handleStatus. No recommended start date is sent. A takeout label may be shown when the
     * caller enables it.
     */
    fun bindSelfPickupContent(
        details: List<OrderDetailsCompact>?,
        task: OrderTaskCompact? = null,
        taskStatus: OrderTaskStatus? = null,
        @DrawableRes selectedItemIcon: Int? = null,
        @DrawableRes unselectedItemIcon: Int? = null,
        itemClickListener: ItemClickCallback? = null,
        selectedItemsIds: Set<String>? = null,
        taskType: OrderTaskType? = null,
        orderDetailsMessage: String? = null,
        isShowTakeoutLabel: Boolean = false,
    ) {
        Log.d("bind OrderTaskCompact")
        if (details != null && details.isNotEmpty()) {
            // Resizing first keeps holders[i] valid for each detail.
            updateHolders(details.size)
            details.forEachIndexed { i, detail ->
                val holder = holders[i]
                val itemIcon = when {
                    selectedItemsIds.isNullOrEmpty() -> null
                    selectedItemsIds.contains(detail.orderId) -> selectedItemIcon
                    else -> unselectedItemIcon
                }
                val type = task?.type ?: taskType ?: OrderTaskType.DELIVERY
                bindOrderViewHolder(
                    orderViewHolder = holder,
                    taskType = type,
                    orderTaskCompact = task,
                    taskStatus = taskStatus,
                    orderDetails = detail,
                    hasDivider = details.lastOrNull()?.orderId != detail.orderId,
                    taskIcon = itemIcon,
                    itemPosition = when {
                        details.size == 1 -> GroupItemViewHolder.ItemPosition.SINGLE_ITEM
                        details.firstOrNull()?.orderId == detail.orderId -> GroupItemViewHolder.ItemPosition.GROUP_FIRST_ITEM
                        details.lastOrNull()?.orderId == detail.orderId -> GroupItemViewHolder.ItemPosition.GROUP_LAST_ITEM
                        else -> GroupItemViewHolder.ItemPosition.GROUP_MIDDLE_ITEM
                    },
                    taskDetailsMessage = orderDetailsMessage,
                    address = null,
                    isSelfPickup = true,
                    itemClickListener = itemClickListener,
                    orderOperationMode = null,
                    recommendedStartDate = null,
                    plannedPackBagDatetime = null,
                    plannedExitDatetime = null,
                    isCrossDockWave = null,
                    isShowTakeoutLabel = isShowTakeoutLabel,
                )
            }
        } else {
            // Emptied together, as in the other bind methods.
            container.removeAllViews()
            holders.clear()
        }
    }

    /**
     * Binds acceptance-style tasks with a null check on the order list. The card note below
     * depends on task status and shipping method, and the row address depends on the task type.
     */
    fun bindAcceptanceContent(task: OrderTaskCompact?) {
        Log.d("bind acceptance OrderTaskCompact")
        if (task == null || task.orders.isNullOrEmpty()) {
            container.removeAllViews()
            holders.clear()
        } else {
            val orders = task.orders
            updateHolders(orders.size)
            orders.forEachIndexed { i, detail ->
                val holder = holders[i]
                // The note appears only for PENDING tasks with one of the two handled shipping
                // methods. For example, PENDING with CITY_MOBIL gives its string; PENDING with a
                // null method, or any non-PENDING status, gives null, which later hides the
                // description.
                val taskDetails: String? = when (task.status) {
                    OrderTaskStatus.PENDING -> task.shippingMethod?.let {
                        when (it) {
                            OrderTaskShippingMethod.CITY_MOBIL -> context.getString(R.string.shipping_method_status_city_mobil)
                            OrderTaskShippingMethod.PARTNER_SERVICE -> context.getString(R.string.shipping_method_status_partner_service)
                            else -> null
                        }
                    }
                    else -> null
                }
                // ACCEPTANCE tasks show the intermediate warehouse name when present, else the
                // customer's house address. Any other task type uses the order's delivery
                // destination.
                val address = if (task.type == OrderTaskType.ACCEPTANCE) {
                    detail.intermediateWarehouse?.name ?: detail.customerAddress.houseAddress
                } else {
                    detail.deliveryDestination
                }
                // No task and no status are passed. A DELIVERY-typed task here would therefore
                // take the non-pending branch of bindOrderViewHolder.
                bindOrderViewHolder(
                    orderViewHolder = holder,
                    taskType = task.type,
                    orderTaskCompact = null,
                    taskStatus = null,
                    orderDetails = detail,
                    hasDivider = orders.lastOrNull()?.orderId != detail.orderId,
                    taskIcon = null,
                    itemPosition = null,
                    taskDetailsMessage = taskDetails,
                    address = address,
                    isSelfPickup = null,
                    itemClickListener = null,
                    orderOperationMode = null,
                    recommendedStartDate = null,
                    plannedPackBagDatetime = null,
                    plannedExitDatetime = null,
                    isCrossDockWave = null,
                    isShowTakeoutLabel = false,
                )
            }
        }
    }

    /**
     * Binds picking orders, using each order's delivery destination as the address.
     * isCrossDockWave is forwarded but is read only in the HUB_PICKING branch, where it changes
     * how the due date is drawn.
     */
    fun bindPickingContent(task: OrderTaskCompact?, isCrossDockWave: Boolean) {
        Log.d("bind picking content with OrderTaskCompact")
        if (task == null || task.orders.isEmpty()) {
            container.removeAllViews()
            holders.clear()
        } else {
            // One row per order before the loop indexes holders.
            updateHolders(task.orders.size)
            task.orders.forEachIndexed { i, detail ->
                val holder = holders[i]
                bindOrderViewHolder(
                    orderViewHolder = holder,
                    taskType = task.type,
                    orderTaskCompact = null,
                    taskStatus = null,
                    orderDetails = detail,
                    hasDivider = task.orders.lastOrNull()?.orderId != detail.orderId,
                    taskIcon = null,
                    itemPosition = null,
                    taskDetailsMessage = null,
                    address = detail.deliveryDestination,
                    isSelfPickup = null,
                    itemClickListener = null,
                    orderOperationMode = null,
                    recommendedStartDate = null,
                    plannedPackBagDatetime = null,
                    plannedExitDatetime = null,
                    isCrossDockWave = isCrossDockWave,
                    isShowTakeoutLabel = false,
                )
            }
        }
    }

    /**
     * Binds history rows directly on the row holders instead of going through bindOrderViewHolder.
     * It sets the address by section, package info text, an optional package icon, and timing and
     * state by order status.
     */
    fun bindHistoryContent(task: OrderHistoryTask?) {
        Log.d("bind OrderHistoryTask")
        if (task == null || task.orders.isNullOrEmpty()) {
            // The card description is cleared only on the empty path here; the non-empty path
            // leaves whatever it held.
            setTaskDetails(null)
            container.removeAllViews()
            holders.clear()
        } else {
            val orders = task.orders
            updateHolders(orders.size)
            orders.forEachIndexed { i, detail ->
                val holder = holders[i]
                // DELIVERY shows the customer's house address and CROSS_DOCKING prefers the
                // intermediate warehouse name. Any other section passes null and clears the
                // address.
                when (task.section) {
                    OrderHistorySection.DELIVERY -> detail.customerAddress.houseAddress
                    OrderHistorySection.CROSS_DOCKING -> detail.intermediateWarehouse?.name ?: detail.customerAddress.houseAddress
                    else -> null
                }.let { holder.setAddress(it) }

                val text =
                    holder.context.getHistoryPackageInfo(task.section, detail)
                holder.setOrderDetails(text)

                // Package icon only for package orders that are not package-pickup orders; every
                // other row has its icon cleared.
                holder.setItemIcon(if (detail.isPackageOrderTask && !detail.isPackagePickupOrderTask) R.drawable.ic_package else null)

                // IN_PROGRESS shows the delivery interval when one is set, else the due date drawn
                // with false as the second flag. Finished and cancelled rows show their completion
                // time with state true or false. Any other status clears both.
                when (detail.status) {
                    OrderStatus.IN_PROGRESS -> {
                        detail.deliveryTimeInterval?.let {
                            holder.setIntervalTime(
                                holder.context.getOrderDeliveryTimeInterval(it, timeFormatter)
                            )
                        } ?: holder.setDueDateSlaTime(detail.dueDate, false)
                        holder.setState(null)
                    }
                    OrderStatus.FINISHED -> {
                        holder.setCompletedAtTime(detail.completedAt)
                        holder.setState(true)
                    }
                    OrderStatus.CANCELLED -> {
                        holder.setCompletedAtTime(detail.completedAt)
                        holder.setState(false)
                    }
                    OrderStatus.UNKNOWN -> {
                        holder.setCompletedAtTime(null)
                        holder.setState(null)
                    }
                    else -> {
                        holder.setCompletedAtTime(null)
                        holder.setState(null)
                    }
                }
                // No divider under the row whose id matches the last order's id.
                holder.divider = orders.lastOrNull()?.orderId != detail.orderId
            }
        }
    }

    /**
     * Binds an admin order group by its stage. Each order is wrapped in an OrderDetailsCompact
     * whose delivery destination is chosen per stage, then passed to bindOrderViewHolder with
     * stage-specific extras.
     */
    fun bindAdminContent(task: OrderGroupAdmin?) {
        Log.d("bind OrderGroupAdmin")
        if (task == null || task.orders.isNullOrEmpty()) {
            setTaskDetails(null)
            container.removeAllViews()
            holders.clear()
        } else {
            val orders = task.orders
            updateHolders(orders.size)
            orders.forEachIndexed { i, detail ->
                val holder = holders[i]
                when (task.stage) {
                    // Acceptance passes the group's operation mode, which is used in the row's
                    // details text; the address prefers the intermediate warehouse name.
                    OrderTaskType.ACCEPTANCE -> bindOrderViewHolder(
                        orderViewHolder = holder,
                        taskType = task.stage,
                        orderTaskCompact = null,
                        taskStatus = null,
                        orderDetails = OrderDetailsCompact(
                            orderDetails = detail,
                            deliveryDestination = detail.intermediateWarehouse?.name
                                ?: detail.customerAddress.houseAddress
                        ),
                        hasDivider = orders.lastOrNull()?.orderId != detail.orderId,
                        taskIcon = null,
                        itemPosition = null,
                        taskDetailsMessage = null,
                        address = detail.intermediateWarehouse?.name
                            ?: detail.customerAddress.houseAddress,
                        isSelfPickup = null,
                        itemClickListener = null,
                        orderOperationMode = task.operationMode,
                        recommendedStartDate = null,
                        plannedPackBagDatetime = null,
                        plannedExitDatetime = null,
                        isCrossDockWave = null,
                        isShowTakeoutLabel = false,
                    )
                    // Shipping puts the car icon only on the row whose id matches the first
                    // order's; every other row gets the type-derived icon.
                    OrderTaskType.SHIPPING -> bindOrderViewHolder(
                        orderViewHolder = holder,
                        taskType = task.stage,
                        orderTaskCompact = null,
                        taskStatus = null,
                        orderDetails = OrderDetailsCompact(
                            orderDetails = detail,
                            deliveryDestination = detail.intermediateWarehouse?.name
                                ?: detail.customerAddress.houseAddress
                        ),
                        hasDivider = orders.lastOrNull()?.orderId != detail.orderId,
                        taskIcon = if (orders.firstOrNull()?.orderId == detail.orderId) R.drawable.ic_car else null,
                        itemPosition = null,
                        taskDetailsMessage = null,
                        address = detail.intermediateWarehouse?.name
                            ?: detail.customerAddress.houseAddress,
                        isSelfPickup = null,
                        itemClickListener = null,
                        orderOperationMode = null,
                        recommendedStartDate = null,
                        plannedPackBagDatetime = null,
                        plannedExitDatetime = null,
                        isCrossDockWave = null,
                        isShowTakeoutLabel = false,
                    )
                    // Hub picking and unpicking fall back to the delivery destination's house
                    // address, not the customer's. Cross-dock drawing is on only for HUB_PICKING
                    // with a true flag; a null flag counts as false.
                    OrderTaskType.HUB_PICKING,
                    OrderTaskType.UNPICKING -> bindOrderViewHolder(
                        orderViewHolder = holder,
                        taskType = task.stage,
                        orderTaskCompact = null,
                        taskStatus = null,
                        orderDetails = OrderDetailsCompact(
                            orderDetails = detail,
                            deliveryDestination = detail.intermediateWarehouse?.name
                                ?: detail.deliveryDestination.houseAddress
                        ),
                        hasDivider = orders.lastOrNull()?.orderId != detail.orderId,
                        taskIcon = null,
                        itemPosition = null,
                        taskDetailsMessage = null,
                        address = detail.intermediateWarehouse?.name
                            ?: detail.deliveryDestination.houseAddress,
                        isSelfPickup = null,
                        itemClickListener = null,
                        orderOperationMode = null,
                        recommendedStartDate = null,
                        plannedPackBagDatetime = null,
                        plannedExitDatetime = null,
                        isCrossDockWave = task.stage == OrderTaskType.HUB_PICKING && (task.isCrossDockingWave ?: false),
                        isShowTakeoutLabel = false,
                    )
                    // Only this branch passes groupId, task status and the planned pack and exit
                    // times. The shared-order checks in the PENDING path and group-aware tags
                    // therefore apply only to admin delivery groups.
                    OrderTaskType.DELIVERY -> bindOrderViewHolder(
                        orderViewHolder = holder,
                        taskType = task.stage,
                        orderTaskCompact = null,
                        taskStatus = task.status,
                        orderDetails = OrderDetailsCompact(
                            orderDetails = detail,
                            deliveryDestination = detail.customerAddress.houseAddress
                        ),
                        hasDivider = orders.lastOrNull()?.orderId != detail.orderId,
                        taskIcon = null,
                        groupId = task.groupId,
                        itemPosition = null,
                        taskDetailsMessage = null,
                        address = detail.customerAddress.houseAddress,
                        isSelfPickup = null,
                        itemClickListener = null,
                        orderOperationMode = null,
                        recommendedStartDate = task.recommendedStartDate,
                        plannedPackBagDatetime = task.plannedPackBagDatetime,
                        plannedExitDatetime = task.plannedExitDatetime,
                        isCrossDockWave = null,
                        isShowTakeoutLabel = false,
                    )
                    else -> bindOrderViewHolder(
                        orderViewHolder = holder,
                        taskType = task.stage,
                        orderTaskCompact = null,
                        taskStatus = null,
                        orderDetails = OrderDetailsCompact(
                            orderDetails = detail,
                            deliveryDestination = detail.customerAddress.houseAddress
                        ),
                        hasDivider = orders.lastOrNull()?.orderId != detail.orderId,
                        taskIcon = null,
                        itemPosition = null,
                        taskDetailsMessage = null,
                        address = detail.customerAddress.houseAddress,
                        isSelfPickup = null,
                        itemClickListener = null,
                        orderOperationMode = null,
                        recommendedStartDate = task.recommendedStartDate,
                        plannedPackBagDatetime = null,
                        plannedExitDatetime = null,
                        isCrossDockWave = null,
                        isShowTakeoutLabel = false,
                    )
                }
            }
        }
    }

    /**
     * Makes the whole card tappable and focusable.
     */
    fun setClickListener(listener: View.OnClickListener) {
        rootView.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /**
     * Null or empty text hides the description. The color is resolved from a theme attribute on
     * every call and defaults to text2Color.
     */
    fun setTaskDetails(text: String?, attrColor: Int = R.attr.text2Color) {
        description.apply {
            setText(text)
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTextColor(this@TaskCompactViewHolder.context.getColorByAttr(attrColor))
        }
    }

    /**
     * Leaves the current text color as it is; visibility follows the text the view ends up
     * holding.
     */
    fun setTaskDetailsSpannable(text: SpannableString) {
        description.apply {
            setText(text)
            visibility = if (description.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows minutes until the recommended start. With 90,000 ms left, toMinutes gives 1 and the
     * plus one shows 2, so a started minute is counted. Once the time has passed, the error color
     * and the no-time string are shown. Null hides the line.
     */
    fun setRecommendedDate(date: Date?) {
        this.recommendedDate.visibility = if (date != null) View.VISIBLE else View.GONE
        if (date != null) {
            // The description margin switches between the top and bottom padding dimensions,
            // depending on whether the timing line is visible.
            updateMargin(description, context.resources.getDimensionPixelSize(R.dimen.package_delivery_padding_top))
            val left: Long = date.time - DateUtils.currentTimeMillis()
            if (left < 0) {
                this.recommendedDate.setTextColor(context.getColorByAttr(R.attr.errorColor))
                this.recommendedDate.text = context.getString(R.string.order_no_time_until_delivery)
            } else {
                this.recommendedDate.setTextColor(context.getColorByAttr(R.attr.text2Color))
                this.recommendedDate.text = context.getString(
                    R.string.order_time_until_delivery_start,
                    TimeUnit.MILLISECONDS.toMinutes(left) + 1
                )
            }
        } else {
            updateMargin(description, context.resources.getDimensionPixelSize(R.dimen.package_delivery_padding_bottom))
        }
    }

    /**
     * Writes a free tip, such as waiting for the partner courier, into the timing line. Empty text
     * hides the line.
     */
    fun setRecommendedTip(text: String?, attrColor: Int = R.attr.text2Color) {
        this.recommendedDate.apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTextColor(context.getColorByAttr(attrColor))
        }
    }

    /**
     * Three windows around the planned pack and exit times. Before start it shows minutes left
     * plus one in the normal color. Between start and end it shows the no-time text in the error
     * color. After end it shows minutes overdue plus one in the error color. For example, a start
     * 5 min 30 s away shows 6, and an end passed 59 s ago shows 1.
     */
    private fun setPlannedDate(startTime: Date, endTime: Date) {
        recommendedDate.visibility = View.VISIBLE
        updateMargin(description, context.resources.getDimensionPixelSize(R.dimen.package_delivery_padding_top))
        when {
            DateUtils.currentTimeMillis() < startTime.time -> {
                val leftMillis = startTime.time - DateUtils.currentTimeMillis()
                recommendedDate.setTextColor(context.getColorByAttr(R.attr.text2Color))
                recommendedDate.text = context.getString(
                    R.string.order_time_until_planned_delivery_start,
                    TimeUnit.MILLISECONDS.toMinutes(leftMillis) + 1
                )
            }
            startTime.time <= DateUtils.currentTimeMillis() && DateUtils.currentTimeMillis() < endTime.time -> {
                recommendedDate.setTextColor(context.getColorByAttr(R.attr.errorColor))
                recommendedDate.text = context.getString(R.string.order_no_time_until_delivery)
            }
            // Strictly greater. An instant equal to endTime matches none of the three windows, so
            // only the margin is changed.
            DateUtils.currentTimeMillis() > endTime.time -> {
                val leftMillis = DateUtils.currentTimeMillis() - endTime.time
                recommendedDate.setTextColor(context.getColorByAttr(R.attr.errorColor))
                recommendedDate.text =
                    context.getString(
                        R.string.order_no_time_until_planned_delivery,
                        TimeUnit.MILLISECONDS.toMinutes(leftMillis) + 1
                    )
            }
            else -> updateMargin(description, context.resources.getDimensionPixelSize(R.dimen.package_delivery_padding_bottom))
        }
    }

    /**
     * With auto-dispatching, planned times are shown only when both are known; if either is null
     * the timing line keeps its previous content. Without auto-dispatching, the recommended start
     * is used, and null hides the line.
     */
    private fun checkAndSetDate(
        plannedPackBagTime: Date?,
        plannedExitTime: Date?,
        recommendedStartDate: Date?,
    ) {
        if (settings.hasAutoDispatching()) {
            if (plannedPackBagTime != null && plannedExitTime != null) setPlannedDate(
                plannedPackBagTime,
                plannedExitTime
            )
        } else {
            setRecommendedDate(recommendedStartDate)
        }
    }

    /**
     * Central row binder. An UNKNOWN type gets an error row. Every other type gets a default icon
     * and tag chips, and its branch then chooses the address, details, task text, icon, state and
     * click wiring. The divider is set last.
     */
    private fun bindOrderViewHolder(
        orderViewHolder: GroupItemViewHolder,
        taskType: OrderTaskType,
        orderTaskCompact: OrderTaskCompact? = null,
        taskStatus: OrderTaskStatus? = null,
        groupId: String? = null,
        orderDetails: OrderDetailsCompact,
        hasDivider: Boolean,
        @DrawableRes taskIcon: Int? = null,
        itemPosition: GroupItemViewHolder.ItemPosition? = null,
        taskDetailsMessage: String? = null,
        address: String? = null,
        isSelfPickup: Boolean? = null,
        itemClickListener: ItemClickCallback? = null,
        orderOperationMode: OrderOperationMode? = null,
        recommendedStartDate: Date? = null,
        plannedPackBagDatetime: Date? = null,
        plannedExitDatetime: Date? = null,
        isCrossDockWave: Boolean? = null,
        isShowTakeoutLabel: Boolean = false,
    ) {
        // Checked first, so no icon or tag lookup runs for an unknown type.
        if (taskType == OrderTaskType.UNKNOWN) {
            orderViewHolder.apply {
                setAddress(context.getString(R.string.picking_status_error))
                setOrderDetails(context.getString(R.string.picking_creation_error_compact))
                setAcceptedTime(null)
                divider = hasDivider
                setState(null)
                setTags(listOf())
            }
        } else {
            // An icon from the caller wins over the type-derived one.
            val orderIcon = taskIcon ?: getCompactOrderIcon(taskType, orderDetails)
            val tags = OrderTagChipsHelper.getAllAvailableOrderTags(
                orderViewHolder.context,
                taskType,
                orderDetails,
                groupId,
                settings,
            )
            when (taskType) {
                // Picking rows clear task details and take timing and state from handleStatus
                // without cross-dock drawing.
                OrderTaskType.PICKING -> orderViewHolder.apply {
                    // Client pick-up orders show their delivery destination; all other orders show
                    // the caller's address.
                    setAddress(if (orderDetails.customerAddress.clientPickUp) orderDetails.deliveryDestination else address)
                    setOrderDetails(context.getOrderDetailsCompactInfo(taskType = taskType, orderDetails = orderDetails))
                    setTaskDetails(null)
                    setItemIcon(orderIcon)
                    handleStatus(orderDetails, this)
                    setTags(tags)
                }
                // Unpicking rows show a fixed unpacking status as task details, with no accepted
                // time and no state.
                OrderTaskType.UNPICKING -> orderViewHolder.apply {
                    setAcceptedTime(null)
                    setAddress(address)
                    setOrderDetails(context.getOrderDetailsCompactInfo(taskType = taskType, orderDetails = orderDetails))
                    setTaskDetails(context.resources.getString(R.string.unpack_list_status))
                    setItemIcon(orderIcon)
                    setState(null)
                    setTags(tags)
                }
                OrderTaskType.HUB_PICKING -> {
                    orderViewHolder.apply {
                        setOrderDetails(context.getOrderDetailsCompactInfo(taskType = taskType, orderDetails = orderDetails))
                        setAddress(address)
                        setTaskDetails(null)
                        setItemIcon(orderIcon)
                        // Only an explicit true switches to cross-dock due-date drawing; null and
                        // false behave the same.
                        when (isCrossDockWave) {
                            true -> handleStatus(orderDetails, this, true)
                            else -> handleStatus(orderDetails, this)
                        }
                        setTags(tags)
                    }
                }
                // DELIVERY splits by task status. After any branch, the row is wired to the
                // caller's click callback with its position and order id. The icon is then set to
                // taskIcon, so delivery rows show only a caller-supplied icon, and null clears it.
                OrderTaskType.DELIVERY -> {
                    when (taskStatus) {
                        // Post-processing rows swap the lines: the delivery destination goes in
                        // the details slot and a fixed collection text goes in the address slot.
                        OrderTaskStatus.POST_PROCESSING -> {
                            orderViewHolder.apply {
                                setOrderDetails(orderDetails.deliveryDestination)
                                setAddress(context.getString(R.string.orders_collection_post_processing_item))
                                setDueDateSlaTime(orderTaskCompact?.dueDate)
                                setState(null)
                                setTags(listOf())
                            }
                        }
                        OrderTaskStatus.PENDING -> {
                            val orderParts = orderDetails.orderParts
                            // For a shared order, wait until the partner courier has taken their part
                            if (!orderParts.isNullOrEmpty() && groupId != null) {
                                // Looks up this card's own part by groupId. For the main courier,
                                // timing is shown when there is no assistant part or the assistant
                                // part has a user; the wait-for-assistant tip is shown when that
                                // part has no user yet. For the assistant courier, a main part
                                // without a user shows the wait-for-main tip, and one with a user
                                // shows timing. A missing main part, no matching part, or another
                                // role leaves the line untouched.
                                orderParts.find { it.taskId == groupId }?.userRole?.let { orderRole ->
                                    when (orderRole) {
                                        OrderPartUserRole.MAIN_COURIER -> {
                                            val assistanceOrderPart = orderParts.find { it.userRole == OrderPartUserRole.ASSISTANT_COURIER }
                                            if (assistanceOrderPart == null) {
                                                checkAndSetDate(plannedPackBagDatetime, plannedExitDatetime, recommendedStartDate)
                                            } else if (assistanceOrderPart.userId == null) {
                                                setRecommendedTip(
                                                    orderViewHolder.context.getString(R.string.orders_part_pending_wait_assistant)
                                                )
                                            } else {
                                                checkAndSetDate(plannedPackBagDatetime, plannedExitDatetime, recommendedStartDate)
                                            }
                                        }
                                        OrderPartUserRole.ASSISTANT_COURIER -> {
                                            val mainCourierOrderPart =
                                                orderParts.find { it.userRole == OrderPartUserRole.MAIN_COURIER }
                                            mainCourierOrderPart?.let {
                                                if (mainCourierOrderPart.userId == null)
                                                    setRecommendedTip(
                                                        orderViewHolder.context.getString(R.string.orders_part_pending_wait_main)
                                                    )
                                                else checkAndSetDate(plannedPackBagDatetime, plannedExitDatetime, recommendedStartDate)
                                            }
                                        }
                                        else -> Unit
                                    }
                                }
                            } else {
                                // Orders without parts, or cards without a group id, go straight
                                // to timing.
                                checkAndSetDate(plannedPackBagDatetime, plannedExitDatetime, recommendedStartDate)
                            }
                            // Row content for a pending delivery; a null self-pickup flag is
                            // treated as false.
                            orderViewHolder.apply {
                                setOrderDetails(
                                    context.getOrderDetailsCompactInfo(
                                        taskType = taskType,
                                        orderDetails = orderDetails,
                                        isSelfPickup = isSelfPickup ?: false,
                                    )
                                )
                                setAddress(orderDetails.deliveryDestination)
                                handleStatus(orderDetails, this)
                                setTags(tags)
                            }
                        }
                        else -> {
                            // These calls write the card description and timing line, so when
                            // several rows are bound the last row's message and date remain.
                            setTaskDetails(taskDetailsMessage)
                            setRecommendedDate(recommendedStartDate)
                            orderViewHolder.apply {
                                setOrderDetails(
                                    context.getOrderDetailsCompactInfo(
                                        taskType = taskType,
                                        orderDetails = orderDetails,
                                        isSelfPickup = isSelfPickup ?: false,
                                    )
                                )
                                setAddress(orderDetails.deliveryDestination)
                                // The label appears only when the caller enables it and the
                                // order's takeout request is marked requested; a null request
                                // shows nothing.
                                if (isShowTakeoutLabel && orderDetails.takeoutRequest?.requested == true) {
                                    setLabel(context.getString(R.string.takeout_request_label))
                                }
                                handleStatus(orderDetails, this, isSelfPickup = isSelfPickup ?: false)
                                setTags(tags)
                            }
                        }
                    }
                    orderViewHolder.apply {
                        setClickListener(itemClickListener, itemPosition, orderDetails.orderId)
                        setItemIcon(taskIcon)
                    }
                }
                // Acceptance uses the operation mode in the details text and wires the click
                // callback. The acceptance and admin binders pass null position and callback.
                OrderTaskType.ACCEPTANCE -> orderViewHolder.apply {
                    setAddress(address)
                    setOrderDetails(context.getOrderDetailsCompactInfo(taskType, orderDetails, orderOperationMode))
                    handleStatus(orderDetails, this)
                    setItemIcon(orderIcon)
                    setTags(tags)
                    setTaskDetails(taskDetailsMessage)
                    setClickListener(itemClickListener, itemPosition, orderDetails.orderId)
                }
                OrderTaskType.SHIPPING -> {
                    // Post-processing shipping rows show the hub collection text as the address,
                    // plus the task due date. Other statuses show the destination, details,
                    // status, icon and tags.
                    if (taskStatus == OrderTaskStatus.POST_PROCESSING) {
                        orderViewHolder.apply {
                            setAddress(context.getString(R.string.orders_collection_post_processing_hub_item))
                            setDueDateSlaTime(orderTaskCompact?.dueDate)
                            setOrderDetails(orderDetails.deliveryDestination)
                            setState(null)
                            setTags(listOf())
                        }
                    } else {
                        orderViewHolder.apply {
                            setAddress(orderDetails.deliveryDestination)
                            setOrderDetails(context.getOrderDetailsCompactInfo(taskType, orderDetails))
                            handleStatus(orderDetails, this)
                            setItemIcon(orderIcon)
                            setTags(tags)
                        }
                    }
                    // Both shipping paths wire the click and clear task details.
                    orderViewHolder.apply {
                        setClickListener(itemClickListener, itemPosition, orderDetails.orderId)
                        setTaskDetails(null)
                    }
                }
                OrderTaskType.UNKNOWN -> orderViewHolder.apply {
                    setOrderDetails(context.getString(R.string.picking_status_error))
                    setAcceptedTime(null)
                    setTaskDetails(null)
                    setItemIcon(orderIcon)
                    setAddress(null)
                    setState(null)
                    setTags(listOf())
                }
            }
            // Applied after the type branches, so every known type follows the same divider rule.
            orderViewHolder.divider = hasDivider
        }
    }

    /**
     * Sets row timing and state. For IN_PROGRESS with an interval, the interval is shown only when
     * the order needs a due date, otherwise it is cleared. For IN_PROGRESS without an interval,
     * the due date is shown only if needed and not self-pickup, with isCrossDockWave as the
     * display flag. Both IN_PROGRESS paths clear the state.
     */
    private fun handleStatus(
        orderDetails: OrderDetailsCompact,
        orderViewHolder: GroupItemViewHolder,
        isCrossDockWave: Boolean = false,
        isSelfPickup: Boolean = false
    ) {
        if (orderDetails.status == OrderStatus.IN_PROGRESS) {
            orderDetails.deliveryTimeInterval?.let { delTime ->
                if (orderDetails.needDisplayDueDate()) {
                    orderViewHolder.setIntervalTime(
                        orderViewHolder.context.getOrderDeliveryTimeInterval(delTime, timeFormatter)
                    )
                } else {
                    orderViewHolder.setIntervalTime(null)
                }
                orderViewHolder.setState(null)
            } ?: orderViewHolder.setDueDateSlaTime(if (orderDetails.needDisplayDueDate() && !isSelfPickup) orderDetails.dueDate else null, isCrossDockWave)
                .also { orderViewHolder.setState(null) }
        } else {
            orderViewHolder.setCompletedAtTime(null)
            // FINISHED gives true; any other non-running status, including CANCELLED and UNKNOWN,
            // gives false.
            orderViewHolder.setState(orderDetails.status == OrderStatus.FINISHED)
        }
    }



    /**
     * Grows or shrinks the pool to exactly the needed count and keeps the holders already there.
     * Going from 3 to 5 inflates two rows and appends them. Going from 5 to 2 removes indices 4, 3
     * and 2 from the back, so the remaining view and holder indices still match.
     */
    private fun updateHolders(actualHoldersCount: Int) {
        val prevHoldersCount = holders.size
        // добавляем или удаляем недостающие view объекты
        if (actualHoldersCount > prevHoldersCount) {
            val c = actualHoldersCount - prevHoldersCount
            for (i in 0 until c) {
                // Inflated without attaching, then added explicitly, so the view and its holder
                // enter both lists at the same index.
                val itemBinding = RowGroupItemBinding.inflate(LayoutInflater.from(context), container, false)
                val holder = GroupItemViewHolder(itemBinding, timeFormatter)
                container.addView(holder.rootView)
                holders.add(holder)
            }
        }
        if (actualHoldersCount < prevHoldersCount) {
            // Counting down keeps each index valid while items are removed.
            for (i in prevHoldersCount - 1 downTo actualHoldersCount) {
                container.removeViewAt(i)
                holders.removeAt(i)
            }
        }
    }

    /**
     * Replaces only the top margin. If the params are not margin params nothing changes.
     * Reassigning layoutParams requests a new layout so the new margin takes effect.
     */
    private fun updateMargin(view: TextView, top: Int) {
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        val mlp: ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams
        mlp?.setMargins(mlp.leftMargin, top, mlp.rightMargin, mlp.bottomMargin)
        view.layoutParams = layoutParams
    }
}
