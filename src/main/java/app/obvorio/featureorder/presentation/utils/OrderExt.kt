/*
 * Turns order, task and history models into display text for order screens, reading every string
 * from the Context's resources so that counts follow plural rules. Three consolidation builders,
 * for boxes, bags and Apteka boxes, share one way of joining a list of numbers. The three
 * order-info entry points choose a builder by logistical strategy first, then by task type or
 * history section. Status, delivery type, payment, temperature and snackbar helpers are plain
 * mappings that return null or a fallback string for values they do not list. The two countdown
 * helpers read DateUtils.currentTimeMillis() when called, so their text and color must be rebuilt
 * to stay current.
 */
package app.obvorio.featureorder.presentation.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.formatMobile
import app.obvorio.coreui.R
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.delivery.DeliveryTypeFrom
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderBagsInfo
import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.order.PaymentMethod
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.SnackbarState
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Builds the summary for EAPTEKA orders. With no boxes it shows the product count. One box gives
 * its number alone, and two numbers are joined by и between non-breaking spaces. Three or more
 * numbers are separated by commas, with и before the last.
 */
fun Context.getAptekaConsolidationString(
    boxes: List<String>,
    productsQuantity: Int
): String {
    val numbers = boxes.toMutableList()
    // Trace for ["A","B","C"]: the loop runs for i = 0..1 and builds "A, " then "B ", so the
    // result is "A, B и C", with a non-breaking space before C.
    val text = when (numbers.size) {
        0 -> resources.getQuantityString(app.obvorio.featureorder.R.plurals.customer_order_total_products, productsQuantity, productsQuantity)
        1 -> numbers[0]
        2 -> numbers[0] + "\u00a0" + "и" + "\u00a0" + numbers[1]
        else -> "${run {
            var result = ""
            for (i in 0..numbers.size - 2) {
                result += numbers[i] + if (i != numbers.size - 2) ", " else " "
            }
            result
        }}и\u00a0${numbers.last()}"
    }

    // The empty check is on the input list, so when there are no boxes the product count is
    // returned capitalized, without a box prefix.
    return if (boxes.isEmpty()) {
        text.capitalize()
    } else {
        // The plural form is chosen by the number of boxes, and the joined numbers are passed in
        // as the format argument.
        val prefixText = resources.getQuantityString(
            R.plurals.customer_order_apteka_label,
            boxes.size,
            text
        )
        prefixText.capitalize()
    }
}

/**
 * Only three statuses have delivery text; every other status and null give null.
 */
fun Context.getDeliveryInfoStatus(status: OrderStatus?): String? {
    return when (status) {
        OrderStatus.IN_PROGRESS -> getString(R.string.order_info_delivery_status_running)
        OrderStatus.CANCELLED -> getString(R.string.order_info_delivery_status_cancelled)
        OrderStatus.FINISHED -> getString(R.string.order_info_delivery_status_finished)
        else -> null
    }
}

fun Context.getDeliveryTypeString(
    form: DeliveryTypeFrom
): String? {
    // The when has no else branch, so a new DeliveryMethod value will not compile until it gets a
    // branch here. UNKNOWN gives null instead of a label.
    return when (form.deliveryMethod) {
        DeliveryTypeFrom.DeliveryMethod.ON_FOOT -> getString(R.string.delivery_order_delivery_type_on_foot)
        DeliveryTypeFrom.DeliveryMethod.BY_BIKE -> getString(R.string.delivery_order_delivery_type_by_bike)
        DeliveryTypeFrom.DeliveryMethod.BY_CAR -> getString(R.string.shift_transport_car)
        DeliveryTypeFrom.DeliveryMethod.UNKNOWN -> null
    }
}

/**
 * The order of checks matters: the PACKAGE and EAPTEKA strategies win over the section. Only then
 * does the CROSS_DOCKING section switch to bag numbers, and every other case falls through to box
 * consolidation.
 */
fun Context.getHistoryPackageInfo(
    section: OrderHistorySection,
    orderHistoryDetails: OrderHistoryDetails
): String {

    if (orderHistoryDetails.logisticalStrategy == LogisticalStrategy.PACKAGE) {
        // The summed package quantity both selects the plural form and is the number shown. For
        // example, packages of 2 and 3 give 5.
        return resources.getQuantityString(
            R.plurals.customer_order_packages_checked,
            orderHistoryDetails.packages.sumOf { it.quantity },
            orderHistoryDetails.packages.sumOf { it.quantity }
        )
    } else if (orderHistoryDetails.logisticalStrategy == LogisticalStrategy.EAPTEKA) {
        return getAptekaConsolidationString(
            orderHistoryDetails.boxes.map { it.number },
            orderHistoryDetails.productsQuantity
        )
    } else if (section == OrderHistorySection.CROSS_DOCKING) {
        // History entries in the cross-docking section list bag numbers, not box numbers.
        return getOrderShippingConsolidationString(
            orderHistoryDetails.bags.map { it.number },
            orderHistoryDetails.productsQuantity
        )
    }

    // The oversized flags decide whether getOrderConsolidationString adds the oversized label as
    // one more entry.
    return getOrderConsolidationString(
        orderHistoryDetails.boxes.map { it.number },
        orderHistoryDetails.productsQuantity,
        orderHistoryDetails.oversizedProducts.isNotEmpty(),
        orderHistoryDetails.isOnlyOversized
    )
}

fun Context.getOrderBagsCheckedString(
    bagsQty: Int
): String {
    // The same count selects the plural form and fills the number in the text.
    return resources.getQuantityString(
        R.plurals.customer_order_bags_checked,
        bagsQty,
        bagsQty
    )
}

/**
 * Combines the package, box and product counts into one phrase and leaves out any part whose count
 * is zero. All three plurals are looked up even when their count is zero.
 */
fun Context.getOrderCheckedString(
    boxesQty: Int,
    productsQty: Int,
    packageQty: Int
): String {
    val boxesStr = resources.getQuantityString(
        R.plurals.customer_order_boxes_checked,
        boxesQty,
        boxesQty
    )
    val productsStr = resources.getQuantityString(
        R.plurals.customer_order_total_products,
        productsQty,
        productsQty
    )
    val packageStr = resources.getQuantityString(
        R.plurals.customer_order_packages_checked,
        packageQty,
        packageQty
    )

    // Boxes and products are joined with и. For boxes 2 and products 0, only the box phrase
    // remains, and when both are zero the result starts empty.
    var boxesWithProducts = when {
        boxesQty > 0 && productsQty > 0 -> "$boxesStr и $productsStr"
        boxesQty > 0 -> boxesStr
        productsQty > 0 -> productsStr
        else -> ""
    }

    boxesWithProducts = when {
        // Packages come first, followed by a comma. For packages 3 and boxes 2 the result is
        // "packageStr, boxesStr", and when every count is zero an empty string is returned.
        packageQty > 0 && (boxesQty > 0 || productsQty > 0) -> "$packageStr, $boxesWithProducts"
        packageQty > 0 -> packageStr
        else -> boxesWithProducts
    }

    return boxesWithProducts
}

/**
 * Box summary used by most task types. It can add an oversized label as a list entry that has no
 * number.
 */
fun Context.getOrderConsolidationString(
    boxes: List<String>,
    productsQuantity: Int,
    hasOversized: Boolean,
    isOnlyOversized: Boolean
): String {
    val numbers = boxes.toMutableList()
    // The label is added only when the order has oversized products besides regular ones. When the
    // order is only oversized, the list is left unchanged.
    if (hasOversized && !isOnlyOversized) {
        numbers.add(getString(R.string.customer_order_oversized_label))
    }
    // The label counts as an entry. Boxes ["7"] with oversized products give two entries, "7", и
    // and the label.
    val text = when (numbers.size) {
        0 -> resources.getQuantityString(
            app.obvorio.featureorder.R.plurals.customer_order_total_products,
            productsQuantity,
            productsQuantity
        )

        1 -> numbers[0]
        2 -> numbers[0] + "\u00a0" + "и" + "\u00a0" + numbers[1]
        else -> "${run {
            var result = ""
            for (i in 0..numbers.size - 2) {
                result += numbers[i] + if (i != numbers.size - 2) ", " else " "
            }
            result
        }}и\u00a0${numbers.last()}"
    }

    // Both the empty check and the plural count use the original boxes, not numbers, so the label
    // never raises the count. With no boxes but an added label, numbers holds only the label, and
    // it is returned capitalized without a prefix.
    return if (boxes.isEmpty()) {
        text.capitalize()
    } else {
        val prefixText = resources.getQuantityString(
            R.plurals.customer_order_boxes_label,
            boxes.size,
            text
        )
        prefixText.capitalize()
    }
}

/**
 * Builds an address line from the house address plus optional parts. The flags let callers drop
 * the flat, or the entrance and floor details.
 */
fun Context.getOrderDestinationString(
    destination: OrderDeliveryDestination,
    useFlat: Boolean = true,
    useDetails: Boolean = true
): String {
    var str = destination.houseAddress
    if (useFlat) {
        // The flat is added only when it is non-null and not empty.
        destination.flat?.takeIf { it.isNotEmpty() }?.let {
            str += resources.getString(app.obvorio.featureorder.R.string.order_info_apartament, destination.flat)
        }
    }
    if (useDetails) {
        // When both the entrance and the floor are non-empty, one combined resource is appended
        // and the function returns at once, skipping the separate appends below.
        destination.entrance?.takeIf { it.isNotEmpty() && destination.floor?.isNotEmpty() == true }
            ?.let {
                return str + resources.getString(
                    app.obvorio.featureorder.R.string.order_info_entrance_floor,
                    destination.entrance,
                    destination.floor
                )
            }
        // Reached when at most one of the entrance and the floor is non-empty, so at most one of
        // these two appends runs.
        destination.entrance?.takeIf { it.isNotEmpty() }?.let {
            str += resources.getString(app.obvorio.featureorder.R.string.order_info_entrance, destination.entrance)
        }
        destination.floor?.takeIf { it.isNotEmpty() }?.let {
            str += resources.getString(app.obvorio.featureorder.R.string.order_info_floor, destination.floor)
        }
    }
    return str
}

/**
 * Chooses the summary for a compact order in a task. The strategy checks come before the task-type
 * checks.
 */
fun Context.getOrderDetailsCompactInfo(
    taskType: OrderTaskType,
    orderDetails: OrderDetailsCompact
): String {
    if (orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE) {
        // Package orders show the total expected package quantity, not the number of package
        // records.
        return resources.getQuantityString(
            R.plurals.customer_order_packages_checked,
            orderDetails.packages.sumOf { it.quantityExpected },
            orderDetails.packages.sumOf { it.quantityExpected }
        )
    } else if (orderDetails.logisticalStrategy == LogisticalStrategy.EAPTEKA) {
        return getAptekaConsolidationString(
            orderDetails.boxes,
            orderDetails.productsQuantity
        )
    } else if (
        (taskType == OrderTaskType.PICKING &&
                orderDetails.logisticalStrategy != LogisticalStrategy.CROSS_DOCKING) ||
        taskType == OrderTaskType.HUB_PICKING ||
        !orderDetails.hasBoxesOrOversized()
    ) {
        // Shows the plain product count for picking outside cross-docking, for hub picking, or
        // when the order has neither boxes nor oversized items.
        return resources.getQuantityString(
            R.plurals.customer_order_total_products,
            orderDetails.productsQuantity,
            orderDetails.productsQuantity
        )
    } else {
        // Shipping and acceptance list bag numbers; every other task type lists box numbers plus
        // the oversized label.
        return when (taskType) {
            OrderTaskType.SHIPPING,
            OrderTaskType.ACCEPTANCE,
                -> {
                getOrderShippingConsolidationString(
                    orderDetails.bags,
                    orderDetails.productsQuantity
                )
            }

            else -> return getOrderConsolidationString(
                orderDetails.boxes,
                orderDetails.productsQuantity,
                orderDetails.oversizedProducts.isNotEmpty(),
                orderDetails.isOnlyOversized
            )
        }
    }
}

/**
 * Makes the same decisions as getOrderDetailsCompactInfo for full order details. The difference is
 * that box and bag numbers are first taken from their info objects.
 */
fun Context.getOrderDetailsInfo(
    taskType: OrderTaskType,
    orderDetails: OrderDetails
): String {
    if (orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE) {
        // The summed expected quantity is both the plural selector and the number shown.
        return resources.getQuantityString(
            R.plurals.customer_order_packages_checked,
            orderDetails.packages.sumOf { it.quantityExpected },
            orderDetails.packages.sumOf { it.quantityExpected }
        )
    } else if (orderDetails.logisticalStrategy == LogisticalStrategy.EAPTEKA) {
        return getAptekaConsolidationString(
            orderDetails.boxesInfo.map { it.number },
            orderDetails.productsQuantity
        )
    } else if (
        (taskType == OrderTaskType.PICKING &&
                orderDetails.logisticalStrategy != LogisticalStrategy.CROSS_DOCKING) ||
        taskType == OrderTaskType.HUB_PICKING ||
        !orderDetails.hasBoxesOrOversized()
    ) {
        return resources.getQuantityString(
            R.plurals.customer_order_total_products,
            orderDetails.productsQuantity,
            orderDetails.productsQuantity
        )
    } else {
        return when (taskType) {
            OrderTaskType.SHIPPING,
            OrderTaskType.ACCEPTANCE,
                -> {
                // Bags are reduced to their numbers before they are joined.
                getOrderShippingConsolidationString(
                    orderDetails.bags.map { it.number }.toMutableList(),
                    orderDetails.productsQuantity
                )
            }

            else -> return getOrderConsolidationString(
                orderDetails.boxesInfo.map { it.number }.toMutableList(),
                orderDetails.productsQuantity,
                orderDetails.oversizedProducts.isNotEmpty(),
                orderDetails.isOnlyOversized
            )
        }
    }
}

/**
 * Shows the time left until dispatch starts, tinted red-style once the start time has passed. The
 * colors are theme attributes that are resolved when the span is built.
 */
fun Context.getOrderDispatchTimeSpannableString(
    dispatchStartDate: Date,
    @AttrRes defaultColor: Int = R.attr.text2Color,
    @AttrRes errorColor: Int = R.attr.errorColor
): SpannableString {
    // A positive value means the dispatch start is still ahead.
    val timeDifferenceMillis =
        dispatchStartDate.time - DateUtils.currentTimeMillis()

    // toMinutes truncates toward zero before abs is applied, so partial minutes are dropped.
    val timeDifferenceMinutes = Math.abs(
        TimeUnit.MILLISECONDS.toMinutes(
            timeDifferenceMillis
        )
    )

    // Only a strictly negative difference uses the error color. At exactly 0 ms the default color
    // applies.
    val colorId = if (timeDifferenceMillis < 0) {
        errorColor
    } else {
        defaultColor
    }

    val text =
        if (timeDifferenceMillis < 0) {
            getString(R.string.order_no_time_until_delivery)
        } else {
            // The +1 rounds the remaining time up. 90,500 ms truncates to 1 minute and shows 2,
            // and 10 s left shows 1.
            getString(
                R.string.order_time_until_delivery_start,
                timeDifferenceMinutes + 1
            )
        }
    // The color span covers the whole text.
    return SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(
                getColorByAttr(colorId)
            ),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Hub picking has its own running text but shares the cancelled and finished texts with regular
 * picking. Other statuses give null.
 */
fun Context.getOrderHubPickingStatus(status: OrderStatus?): String? {
    return when (status) {
        OrderStatus.IN_PROGRESS -> getString(R.string.order_info_hub_picking_status_running)
        OrderStatus.CANCELLED -> getString(R.string.order_info_picking_status_cancelled)
        OrderStatus.FINISHED -> getString(R.string.order_info_picking_status_finished)
        else -> null
    }
}

fun Context.getOrderPickingStatus(status: OrderStatus?): String? {
    return when (status) {
        OrderStatus.IN_PROGRESS -> getString(R.string.order_info_picking_status_running)
        OrderStatus.CANCELLED -> getString(R.string.order_info_picking_status_cancelled)
        OrderStatus.FINISHED -> getString(R.string.order_info_picking_status_finished)
        else -> null
    }
}

/**
 * Bag counterpart of the box summary. It uses the same joining rules, with a bag-label plural
 * chosen by the number of bags.
 */
fun Context.getOrderShippingConsolidationString(bags: List<String>, productsQuantity: Int): String {
    val numbers = bags.toMutableList()
    val text = when (numbers.size) {
        0 -> resources.getQuantityString(
            R.plurals.customer_order_total_products,
            productsQuantity,
            productsQuantity
        )

        1 -> numbers[0]
        2 -> numbers[0] + "\u00a0" + "и" + "\u00a0" + numbers[1]
        else -> "${run {
            var result = ""
            for (i in 0..numbers.size - 2) {
                result += numbers[i] + if (i != numbers.size - 2) ", " else " "
            }
            result
        }}и\u00a0${numbers.last()}"
    }

    // With no bags the result is the capitalized product count, with no prefix.
    return if (bags.isEmpty()) {
        text.capitalize()
    } else {
        val prefixText = resources.getQuantityString(
            R.plurals.customer_order_bags_label,
            bags.size,
            text
        )
        prefixText.capitalize()
    }
}

/**
 * Shows the minutes left until dueDate, or the minutes overdue in the error color.
 */
fun Context.getOrderSlaSpannableString(
    dueDate: Date,
    @AttrRes defaultColor: Int = R.attr.text2Color,
    @AttrRes errorColor: Int = R.attr.errorColor
): SpannableString {
    val timeDifferenceMillis =
        dueDate.time - DateUtils.currentTimeMillis()

    val timeDifferenceMinutes = Math.abs(
        TimeUnit.MILLISECONDS.toMinutes(
            timeDifferenceMillis
        )
    )

    val colorId = if (timeDifferenceMillis < 0) {
        errorColor
    } else {
        defaultColor
    }

    val text =
        if (timeDifferenceMillis < 0) {
            // Overdue time is rounded up. At -30,000 ms, toMinutes gives 0, so the text shows 1
            // overtime minute, and -150,000 ms shows 3.
            getString(R.string.picking_sla_overtime_mins, timeDifferenceMinutes + 1)
        } else {
            // Remaining time is not rounded up, so 59 s left shows 0. At exactly 0 ms the text
            // shows 0 in the default color.
            getString(R.string.picking_sla_time_mins, timeDifferenceMinutes)
        }
    return SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(
                getColorByAttr(colorId)
            ),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * A group gives only its comma-joined order numbers. The active-order number and address slots are
 * filled with empty strings.
 */
fun Context.getOrderTaskSupportMsg(group: OrderGroupAdmin): String =
    resources.getString(app.obvorio.featureorder.R.string.task_error_msg, group.orders.joinToString { it.number }, "", "")

/**
 * Any payment method other than CASH and ELECTRONIC shows the unknown label.
 */
fun Context.getPaymentMethodString(
    paymentMethod: PaymentMethod
): String {
    return getString(
        when (paymentMethod) {
            PaymentMethod.CASH -> R.string.payment_method_cash
            PaymentMethod.ELECTRONIC -> R.string.payment_method_card
            else -> R.string.payment_method_unknown
        }
    )
}

/**
 * Only the unknown-position barcode event gets the long duration. All other events, and null, get
 * the short one.
 */
fun getSnackbarDuration(event: SnackbarState.SnackbarEvent?): Int =
    when (event) {
        SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN -> SnackbarState.DURATION_LONG
        else -> SnackbarState.DURATION_SHORT
    }

/**
 * Maps a snackbar state to its message. Events not listed, and a null event, fall back to the
 * generic action-not-available text.
 */
fun getSnackbarEventText(
    context: Context,
    state: SnackbarState
): String = with(context) {
    when (state.event) {
        SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN -> getString(R.string.snackbar_event_barcode_position_unknown_try_pick_item)
        SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN -> getString(R.string.snackbar_event_barcode_position_unknown_try_enter_number)
        SnackbarState.SnackbarEvent.BARCODE_PICKING_BAGS_UNKNOWN -> getString(R.string.snackbar_picking_bags_error)
        SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER -> getString(R.string.snackbar_event_picking_barcode_other)
        // The extra value is passed unformatted into the extra-unit message.
        SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT -> getString(
            R.string.snackbar_event_barcode_marked_extra_unit,
            state.extra
        )
        SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED -> getString(R.string.snackbar_event_barcode_marked_extra_unit_undefined)
        SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN -> getString(R.string.snackbar_event_picking_marked_barcode_forbidden)
        SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS -> getString(R.string.snackbar_event_picking_marked_barcode_excess)
        SnackbarState.SnackbarEvent.MARKED_EDITING_FORBIDDEN_PICKING -> getString(R.string.snackbar_marked_editing_forbidden_picking)
        SnackbarState.SnackbarEvent.MARKED_EDITING_FORBIDDEN_DELIVERY -> getString(R.string.snackbar_marked_editing_forbidden_delivery)

        SnackbarState.SnackbarEvent.BARCODE_PACKAGE_PICKING_UNKNOWN -> getString(R.string.snackbar_event_package_picking_barcode_unknown)
        SnackbarState.SnackbarEvent.PACKAGE_PICKING_MANUAL_FORBIDDEN -> getString(R.string.snackbar_event_need_barcode_package_picking)

        SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION -> getString(R.string.snackbar_event_need_start_task_execution)
        SnackbarState.SnackbarEvent.NEED_START_PICKING_EDIT -> getString(R.string.snackbar_order_info_edit)
        SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL -> getString(R.string.snackbar_order_info_cancel)
        SnackbarState.SnackbarEvent.NEED_START_DELIVERING_EDIT -> getString(R.string.snackbar_event_need_start_delivering)
        SnackbarState.SnackbarEvent.NEED_SELECT_DELIVERING_FINISH -> getString(R.string.snackbar_event_need_select_delivering_finish)

        SnackbarState.SnackbarEvent.NEED_START_DELIVERY_CANCEL -> getString(R.string.snackbar_delivery_cancel)

        SnackbarState.SnackbarEvent.NEED_UNPACK_BOXING -> getString(R.string.snackbar_unpack_running)

        SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED -> getString(R.string.snackbar_event_picking_position_in_progress)
        SnackbarState.SnackbarEvent.UNPACK_NOT_ALL_POSITIONS_PROCESSED -> getString(R.string.snackbar_event_unpack_position_in_progress)

        SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE -> getString(R.string.snackbar_picking_double_boxing)
        SnackbarState.SnackbarEvent.PICKING_BAGS_DOUBLE -> getString(R.string.snackbar_picking_double_bags)

        SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT -> getString(R.string.snackbar_order_cancellation_comment)

        SnackbarState.SnackbarEvent.INFO_COPIED_TO_CLIPBOARD -> getString(R.string.msg_error_support_copied)

        SnackbarState.SnackbarEvent.CONSOLIDATION_MANUAL_FORBIDDEN -> getString(R.string.snackbar_delivery_manual_consolidation_forbidden)
        SnackbarState.SnackbarEvent.CONSOLIDATION_NEW_ORDER -> getString(R.string.snackbar_consolidation_new_order)
        SnackbarState.SnackbarEvent.CONSOLIDATION_INCORRECT_STATE -> getString(R.string.snackbar_consolidation_incorrect_state)
        SnackbarState.SnackbarEvent.CONSOLIDATION_EMPTY_PACKAGE_FORBIDDEN -> getString(R.string.snackbar_consolidation_empty_package_forbidden)

        SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED -> getString(R.string.snackbar_event_customer_back_call_failed)
        // The extra value is run through formatMobile before it is inserted. If extra is null,
        // null is passed as the argument.
        SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT -> getString(
            R.string.snackbar_event_customer_back_call_already_init,
            state.extra?.formatMobile()
        )

        SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN -> getString(
            R.string.snackbar_event_picking_kitchen_positions_forbidden
        )

        SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_NOT_ALL_PROCESSED -> getString(
            R.string.snackbar_event_picking_kitchen_positions_not_processed
        )

        else -> getString(R.string.error_action_not_available)
    }
}

fun Context.getTemperatureMode(
    status: TemperatureMode?
): String? {
    // Only the three named modes have a subheader; null and any other value give null.
    return when (status) {
        TemperatureMode.FREEZING -> resources.getString(R.string.temperature_mode_subheader_freezing)
        TemperatureMode.COOLING -> resources.getString(R.string.temperature_mode_subheader_cooling)
        TemperatureMode.REGULAR -> resources.getString(R.string.temperature_mode_subheader_regular)
        else -> null
    }
}

fun Context.getTemperatureModeImg(
    status: TemperatureMode?
): Int? {
    // REGULAR has text but no icon, so it and null both return null here.
    return when (status) {
        TemperatureMode.FREEZING -> R.drawable.ic_freezing
        TemperatureMode.COOLING -> R.drawable.ic_cooling
        else -> null
    }
}

/**
 * The cancelled unpack status reuses the delivery-cancelled string.
 */
fun Context.getUnpackInfoStatus(status: OrderStatus?): String? {
    return when (status) {
        OrderStatus.IN_PROGRESS -> getString(R.string.order_info_unpack_status_running)
        OrderStatus.FINISHED -> getString(R.string.order_info_unpack_status_finished)
        OrderStatus.CANCELLED -> getString(R.string.order_info_delivery_status_cancelled)
        else -> null
    }
}

/**
 * Collects bag numbers into a set, so a repeated number is kept once. mutableSetOf keeps the order
 * in which numbers were first added.
 */
fun Collection<OrderBagsInfo>.toBagsList(): MutableSet<String> {
    val bags = mutableSetOf<String>()
    forEach { bag ->
        bags.add(bag.number)
    }
    return bags
}

/**
 * Fills the support message with all order numbers joined by commas, then the active order's
 * number and customer address. Each of the last two becomes empty when there is no active order.
 */
fun Context.getOrderTaskSupportMsg(task: OrderTask): String =
    resources.getString(
        app.obvorio.featureorder.R.string.task_error_msg,
        task.orders.joinToString { it.number },
        task.activeOrder?.number ?: "",
        task.activeOrder?.customerAddress ?: ""
    )

/**
 * Same as the OrderTask version, except that the compact task's active order supplies
 * deliveryDestination in the address slot.
 */
fun Context.getOrderTaskSupportMsg(task: OrderTaskCompact): String =
    resources.getString(
        app.obvorio.featureorder.R.string.task_error_msg,
        task.orders.joinToString { it.number },
        task.activeOrder?.number ?: "",
        task.activeOrder?.deliveryDestination ?: ""
    )
