/*
 * Turns order, task, history and snackbar models into display text, drawable ids and coloured
 * spans, reading strings, plurals and colour attributes through the receiving Context. Status and
 * temperature helpers map one enum value to one resource and return null for values they do not
 * cover. getOrderDetailsInfo, getOrderDetailsCompactInfo and getHistoryPackageInfo choose a branch
 * from the logistical strategy, task type and operation mode. They then hand box or bag lists to
 * the two consolidation builders, which share the same joining and capitalising steps. No state is
 * kept between calls; the two SLA helpers read the clock through DateUtils on every call, so their
 * output depends on when they run. The final two wrappers need @JvmName because each would
 * otherwise compile to the same JVM signature as the top-level function it calls.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.formatMobile
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBagsInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.*

fun Collection<OrderBagsInfo>.toBagsList(): Set<String> = mapTo(mutableSetOf()) { it.number }

/**
 * Expects at least one box, because first() throws NoSuchElementException on an empty list; both
 * callers check boxes.isEmpty() before reaching here. With more than one box, the fold puts a
 * space before and a comma after each number, so ["A","B"] gives " A, B,". That text is then
 * inserted as the format argument of the package string.
 */
private fun Context.getMegaMarketUnpackPackagesString(orderDetails: OrderDetailsCompact): String {
    val packagesString = if (orderDetails.boxes.size > 1) {
        orderDetails.boxes.fold("") { acc, s -> "$acc $s," }
    } else {
        orderDetails.boxes.first()
    }
    return resources.getString(R.string.order_unpicking_mega_market_package, packagesString)
}

/**
 * Works like the compact overload but reads the numbers from boxesInfo. It has the same non-empty
 * precondition, which getOrderDetailsInfo meets by checking boxesInfo.isEmpty() first.
 */
private fun Context.getMegaMarketUnpackPackagesString(orderDetails: OrderDetails): String {
    val boxesNumbers = orderDetails.boxesInfo.map { it.number }
    val boxesNumbersString = if (boxesNumbers.size > 1) {
        boxesNumbers.fold("") { acc, s -> "$acc $s," }
    } else {
        boxesNumbers.first()
    }
    return resources.getString(R.string.order_unpicking_mega_market_package, boxesNumbersString)
}

/**
 * Returns null for any status not listed and for a null status, so callers must handle a missing
 * label. isPickupOrder only changes the FINISHED and IN_PROGRESS texts; CANCELLED uses one string
 * in both cases.
 */
fun Context.getDeliveryInfoStatus(status: OrderStatus?, isPickupOrder: Boolean = false) = when (status) {
    OrderStatus.FINISHED -> getString(
        if (isPickupOrder) R.string.order_info_delivery_pickup_status_finished
        else R.string.order_info_delivery_status_finished
    )
    OrderStatus.IN_PROGRESS -> getString(
        if (isPickupOrder) R.string.order_info_delivery_pickup_status_running
        else R.string.order_info_delivery_status_running)
    OrderStatus.CANCELLED -> getString(R.string.order_info_delivery_status_cancelled)
    else -> null
}

/**
 * Its CANCELLED text is the delivery cancellation string, so unpack and delivery cancellations
 * display the same words.
 */
fun Context.getUnpackInfoStatus(status: OrderStatus?) = when (status) {
    OrderStatus.IN_PROGRESS -> getString(R.string.order_info_unpack_status_running)
    OrderStatus.FINISHED -> getString(R.string.order_info_unpack_status_finished)
    OrderStatus.CANCELLED -> getString(R.string.order_info_delivery_status_cancelled)
    else -> null
}

/**
 * Only IN_PROGRESS has hub-specific text; FINISHED and CANCELLED use the ordinary picking strings,
 * so they match getOrderPickingStatus.
 */
fun Context.getOrderHubPickingStatus(status: OrderStatus?) = when (status) {
    OrderStatus.IN_PROGRESS -> getString(R.string.order_info_hub_picking_status_running)
    OrderStatus.FINISHED -> getString(R.string.order_info_picking_status_finished)
    OrderStatus.CANCELLED -> getString(R.string.order_info_picking_status_cancelled)
    else -> null
}

/**
 * Unlike the hub variant, this also covers PACKING, using a string from the delivery group; any
 * other status gives null.
 */
fun Context.getOrderPickingStatus(status: OrderStatus?) = when (status) {
    OrderStatus.IN_PROGRESS -> getString(R.string.order_info_picking_status_running)
    OrderStatus.FINISHED -> getString(R.string.order_info_picking_status_finished)
    OrderStatus.PACKING -> getString(R.string.order_info_delivery_status_packing)
    OrderStatus.CANCELLED -> getString(R.string.order_info_picking_status_cancelled)
    else -> null
}

/**
 * REGULAR has a text here but no icon in getTemperatureModeImg, so a regular-temperature order can
 * show a subheader without an image.
 */
fun Context.getTemperatureMode(status: TemperatureMode?) = when (status) {
    TemperatureMode.FREEZING -> resources.getString(R.string.temperature_mode_subheader_freezing)
    TemperatureMode.COOLING -> resources.getString(R.string.temperature_mode_subheader_cooling)
    TemperatureMode.REGULAR -> resources.getString(R.string.temperature_mode_subheader_regular)
    else -> null
}

/**
 * Returns a drawable resource id, or null for REGULAR, for any other mode and for null, so callers
 * must treat null as "no icon".
 */
fun Context.getTemperatureModeImg(status: TemperatureMode?) = when (status) {
    TemperatureMode.FREEZING -> R.drawable.ic_freezing
    TemperatureMode.COOLING -> R.drawable.ic_cooling
    else -> null
}

/**
 * The order of the checks matters: a HUB_PICKING task whose order uses the PACKAGE strategy gets
 * ic_package, not ic_car, because the strategy is tested first.
 */
fun getCompactOrderIcon(taskType: OrderTaskType, orderDetails: OrderDetailsCompact): Int? = when {
    orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE -> R.drawable.ic_package
    taskType == OrderTaskType.HUB_PICKING -> R.drawable.ic_car
    else -> null
}

/**
 * Returns null for any delivery method not listed, so the result has to be null-checked before it
 * is shown.
 */
fun Context.getDeliveryTypeString(form: DeliveryTypeFrom) = when (form.deliveryMethod) {
    DeliveryTypeFrom.DeliveryMethod.ON_FOOT -> getString(R.string.shift_transport_foot)
    DeliveryTypeFrom.DeliveryMethod.BY_BIKE -> getString(R.string.shift_transport_bike)
    DeliveryTypeFrom.DeliveryMethod.BY_ELECTRIC_BICYCLE ->
        getString(R.string.shift_transport_electric_bike)
    DeliveryTypeFrom.DeliveryMethod.BY_MOTORCYCLE -> getString(R.string.shift_transport_motorcycle)
    DeliveryTypeFrom.DeliveryMethod.BY_CAR -> getString(R.string.shift_transport_car)
    else -> null
}

/**
 * Builds a summary from three counts; any count of zero or less leaves its part out. For example,
 * boxes 2, products 5 and packages 1 give "<1 package>, <2 boxes> и <5 products>". All three at
 * zero give an empty string. All three plurals are resolved up front, even the ones the branches
 * below then drop.
 */
fun Context.getOrderCheckedString(boxesQty: Int, productsQty: Int, packageQty: Int): String {
    var result = resources.getQuantityString(
        R.plurals.customer_order_boxes_checked,
        boxesQty,
        boxesQty
    )

    val totalProducts = resources.getQuantityString(
        R.plurals.customer_order_total_products,
        productsQty, productsQty
    )
    val packagesChecked = resources.getQuantityString(
        R.plurals.customer_order_packages_checked,
        packageQty,
        packageQty
    )

    // First step: join the box and product phrases with "и" when both are present, otherwise keep
    // whichever one is positive.
    result = if (boxesQty > 0 && productsQty > 0) {
        "$result и $totalProducts"
    } else if (boxesQty > 0) {
        result
    } else if (productsQty > 0) {
        totalProducts
    } else ""

    // Second step: put the package phrase in front, followed by a comma, but only when the first
    // step produced text; otherwise the package phrase stands alone or the earlier result is kept.
    result = if (packageQty > 0 && (boxesQty > 0 || productsQty > 0)) {
        "$packagesChecked, $result"
    } else if (packageQty > 0) {
        packagesChecked
    } else result

    return result
}

/**
 * defaultColor and errorColor are theme attribute ids, not colour values; getColorByAttr resolves
 * them against this Context. A due date in the past switches to errorColor and the overtime text.
 * A gap of exactly zero counts as on time.
 */
fun Context.getOrderSlaSpannableString(
    dueDate: Date,
    defaultColor: Int = R.attr.text2Color,
    errorColor: Int = R.attr.errorColor
): SpannableString {
    val timeDiff = dueDate.time - DateUtils.currentTimeMillis()
    // toMinutes truncates toward zero before abs is applied, so 90 seconds left gives 1 and 30
    // seconds late gives 0.
    val minutesDiff = abs(TimeUnit.MILLISECONDS.toMinutes(timeDiff))

    val currentColor = when {
        timeDiff < 0 -> errorColor
        else -> defaultColor
    }

    val string = when {
        // Overtime adds one minute, so being 30 seconds late shows 1 rather than 0. Time still
        // left is shown truncated, with nothing added.
        timeDiff < 0 -> getString(R.string.picking_sla_overtime_mins, minutesDiff + 1)
        else -> getString(R.string.picking_sla_time_mins, minutesDiff)
    }
    // The span runs from 0 to string.length, so the whole text takes a single colour.
    return SpannableString(string).apply {
        setSpan(
            ForegroundColorSpan(this@getOrderSlaSpannableString.getColorByAttr(currentColor)),
            0, string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Mirrors the SLA helper but with the rounding on the other side. Once the dispatch start has
 * passed, a fixed text with no number is shown in errorColor. Before that, the remaining minutes
 * plus one are shown, so 30 seconds left shows 1 and 90 seconds left shows 2.
 */
fun Context.getOrderDispatchTimeSpannableString(
    dispatchStartDate: Date,
    defaultColor: Int = R.attr.text2Color,
    errorColor: Int = R.attr.errorColor
): SpannableString {

    val timeDiff = dispatchStartDate.time - DateUtils.currentTimeMillis()
    val minutesDiff = abs(TimeUnit.MILLISECONDS.toMinutes(timeDiff))

    val currentColor = when {
        timeDiff < 0 -> errorColor
        else -> defaultColor
    }

    val string = when {
        timeDiff < 0 -> getString(R.string.order_no_time_until_delivery)
        else -> getString(R.string.order_time_until_delivery_start, minutesDiff + 1)
    }
    return SpannableString(string).apply {
        setSpan(
            ForegroundColorSpan(this@getOrderDispatchTimeSpannableString.getColorByAttr(currentColor)),
            0, string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Lists the box numbers, plus an oversized label when the order mixes oversized and regular items.
 * If there is nothing to list, it falls back to the product-count plural. The result is
 * capitalised, and when boxes exist it is wrapped in the boxes label plural.
 */
fun Context.getOrderConsolidationString(
    boxes: List<String>,
    productsQuantity: Int,
    hasOversized: Boolean,
    isOnlyOversized: Boolean
): String {
    // Copies the list so that adding the oversized label below never changes the caller's list.
    val consolidationList = ArrayList(boxes)
    // The label is added only when oversized items exist alongside other items; an order made up
    // only of oversized items gets no label.
    if (hasOversized && !isOnlyOversized) consolidationList.add(getString(R.string.customer_order_oversized_label))

    var result = when {
        consolidationList.isEmpty() -> resources.getQuantityString(
            R.plurals.customer_order_total_products,
            productsQuantity, productsQuantity
        )
        consolidationList.size == 1 -> consolidationList[0]
        // The two items are joined by "и" with a no-break space on each side, so the line cannot
        // wrap around the conjunction.
        consolidationList.size == 2 -> "${consolidationList[0]}\u00a0и\u00a0${consolidationList[1]}"
        else -> {
            // For three or more items, every item but the last two is followed by ", " and the
            // second-to-last by a plain space. The last item is then added after "и" and a
            // no-break space, so [A, B, C] gives "A, B и C".
            buildString {
                for (i in 0..consolidationList.size - 2) {
                    val separator = if (i == consolidationList.size - 2) " " else ", "
                    append("${consolidationList[i]}$separator")
                }
                append("и\u00a0${consolidationList.last()}")
            }
        }
    }
    // When boxes is empty, the text (the product count, or the oversized label alone) only gets
    // its first letter capitalised. Otherwise the plural quantity is boxes.size, which does not
    // count the added label: two boxes plus the label still use the two-item form. The joined text
    // is passed in as the format argument.
    result = if (boxes.isEmpty()) {
        result.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
    } else {
        val labelPattern = resources.getQuantityString(
            R.plurals.customer_order_boxes_label,
            boxes.size, result
        )
        labelPattern.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
    }
    return result
}

/**
 * Follows the same join and capitalise steps as getOrderConsolidationString, but over bag numbers
 * and with no oversized label. An empty list falls back to the product-count plural.
 */
fun Context.getOrderShippingConsolidationString(
    bags: List<String>,
    productsQuantity: Int
): String {
    val bagsList = ArrayList(bags)

    var result = when {
        bagsList.isEmpty() -> resources.getQuantityString(
            R.plurals.customer_order_total_products,
            productsQuantity, productsQuantity
        )
        bagsList.size == 1 -> bagsList[0]
        bagsList.size == 2 -> "${bagsList[0]}\u00a0и\u00a0${bagsList[1]}"
        else -> {
            buildString {
                for (i in 0..bagsList.size - 2) {
                    val separator = if (i == bagsList.size - 2) " " else ", "
                    append("${bagsList[i]}$separator")
                }
                append("и\u00a0${bagsList.last()}")
            }
        }
    }

    result = if (bags.isEmpty()) {
        result.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
    } else {
        // The plural is chosen by the number of bags, and the joined bag list is substituted into
        // it.
        val labelPattern = resources.getQuantityString(R.plurals.customer_order_bags_label, bags.size, result)
        labelPattern.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
    }

    return result
}

/**
 * Branches are tried in order. The unpicking case comes first, then the two package strategies,
 * then the plain product-count cases. Only then does it decide between box and bag consolidation,
 * based on task type and operation mode.
 */
fun Context.getOrderDetailsInfo(
    taskType: OrderTaskType,
    orderDetails: OrderDetails,
    operationMode: OrderOperationMode? = null
): String {
    val result = when {
        orderDetails.isMegaMarketOrderTask() && taskType == OrderTaskType.UNPICKING -> {
            if (orderDetails.boxesInfo.isEmpty()) {
                resources.getQuantityString(
                    R.plurals.customer_order_total_products,
                    orderDetails.productsQuantity,
                    orderDetails.productsQuantity
                )
            } else {
                getMegaMarketUnpackPackagesString(orderDetails)
            }
        }
        orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE_PICK_UP ->
            resources.getString(R.string.delivery_order_courier_pack_item)
        orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE -> resources.getQuantityString(
            R.plurals.customer_order_packages_checked,
            orderDetails.packages.sumOf { it.quantityExpected },
            orderDetails.packages.sumOf { it.quantityExpected }
        )
        // && binds tighter than ||, so this reads as (PICKING and not CROSS_DOCKING) or
        // HUB_PICKING or no boxes or oversized items. Any one of these shows only the product
        // count.
        taskType == OrderTaskType.PICKING &&
            orderDetails.logisticalStrategy != LogisticalStrategy.CROSS_DOCKING ||
            taskType == OrderTaskType.HUB_PICKING ||
            orderDetails.hasBoxesOrOversized().not() -> resources.getQuantityString(
            R.plurals.customer_order_total_products,
            orderDetails.productsQuantity, orderDetails.productsQuantity
        )
        else -> {
            when (taskType) {
                OrderTaskType.ACCEPTANCE -> {
                    // Only MAINTAIN lists boxes; any other mode, including the default null, lists
                    // bags.
                    when (operationMode) {
                        OrderOperationMode.MAINTAIN -> getOrderConsolidationString(
                            orderDetails.boxesInfo.map { it.number },
                            orderDetails.productsQuantity,
                            orderDetails.oversizedProducts.isNotEmpty(),
                            orderDetails.isOnlyOversized()
                        )
                        else -> getOrderShippingConsolidationString(
                            orderDetails.bags.map { it.number },
                            orderDetails.productsQuantity
                        )
                    }
                }
                OrderTaskType.SHIPPING -> getOrderShippingConsolidationString(
                    orderDetails.bags.map { it.number },
                    orderDetails.productsQuantity
                )
                else -> {
                    getOrderConsolidationString(
                        orderDetails.boxesInfo.map { it.number },
                        orderDetails.productsQuantity,
                        orderDetails.oversizedProducts.isNotEmpty(),
                        orderDetails.isOnlyOversized()
                    )
                }
            }
        }
    }
    return result
}

/**
 * Follows getOrderDetailsInfo for the compact model, with two differences. During acceptance, bags
 * are chosen only for OBSERVE. For other task types there is a self-pickup path, and the count is
 * replaced when the order is made up only of oversized items.
 */
fun Context.getOrderDetailsCompactInfo(
    taskType: OrderTaskType,
    orderDetails: OrderDetailsCompact,
    operationMode: OrderOperationMode? = null,
    isSelfPickup: Boolean = false
): String {
    val result = when {
        orderDetails.isMegaMarketOrderTask() && taskType == OrderTaskType.UNPICKING -> {
            if (orderDetails.boxes.isEmpty()) {
                resources.getQuantityString(
                    R.plurals.customer_order_total_products,
                    orderDetails.productsQuantity,
                    orderDetails.productsQuantity
                )
            } else {
                getMegaMarketUnpackPackagesString(orderDetails)
            }
        }
        orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE -> resources.getQuantityString(
            R.plurals.customer_order_packages_checked,
            orderDetails.packages.sumOf { it.quantityExpected },
            orderDetails.packages.sumOf { it.quantityExpected }
        )
        orderDetails.logisticalStrategy == LogisticalStrategy.PACKAGE_PICK_UP ->
            getString(R.string.delivery_order_courier_pack_item)
        taskType == OrderTaskType.PICKING &&
            orderDetails.logisticalStrategy != LogisticalStrategy.CROSS_DOCKING ||
            taskType == OrderTaskType.HUB_PICKING ||
            orderDetails.hasBoxesOrOversized().not() -> resources.getQuantityString(
            R.plurals.customer_order_total_products,
            orderDetails.productsQuantity, orderDetails.productsQuantity
        )
        else -> {
            when (taskType) {
                OrderTaskType.ACCEPTANCE -> {
                    when (operationMode) {
                        // Here only OBSERVE lists bags; any other mode, including the default
                        // null, lists boxes. This default is the opposite of the one in
                        // getOrderDetailsInfo.
                        OrderOperationMode.OBSERVE -> getOrderShippingConsolidationString(
                            orderDetails.bags,
                            orderDetails.productsQuantity
                        )
                        else -> getOrderConsolidationString(
                            orderDetails.boxes,
                            orderDetails.productsQuantity,
                            orderDetails.oversizedProducts.isNotEmpty(),
                            orderDetails.isOnlyOversized()
                        )
                    }
                }
                OrderTaskType.SHIPPING -> getOrderShippingConsolidationString(
                    orderDetails.bags,
                    orderDetails.productsQuantity
                )
                else -> {
                    // Self-pickup shows counts instead of numbers: the box count, and the sum of
                    // quantityExpected over the oversized products.
                    if (isSelfPickup) {
                        getOrderSelfPickupConsolidationString(
                            orderDetails.boxes.size,
                            orderDetails.oversizedProducts.sumOf { it.quantityExpected })
                    } else {
                        // For an order made up only of oversized items, the count becomes the
                        // oversized quantity. With no boxes, for example, oversized quantities 2
                        // and 3 make the fallback text show 5 products instead of
                        // productsQuantity.
                        val quantity = when {
                            orderDetails.isOnlyOversized() -> orderDetails.oversizedProducts.sumOf { it.quantityExpected }
                            else -> orderDetails.productsQuantity
                        }
                        getOrderConsolidationString(
                            orderDetails.boxes,
                            quantity,
                            orderDetails.oversizedProducts.isNotEmpty(),
                            orderDetails.isOnlyOversized()
                        )
                    }
                }
            }
        }
    }
    return result
}

/**
 * Combines two plurals with "и". For example, 2 boxes and 3 oversized items give "<2 boxes> и <3
 * oversized>". A count of zero or less drops its part, and both at zero give an empty string.
 */
fun Context.getOrderSelfPickupConsolidationString(
    boxesQty: Int,
    oversizeQty: Int
): String {
    val boxesQuantityString = resources.getQuantityString(
        R.plurals.customer_order_boxes_checked,
        boxesQty, boxesQty
    )
    val oversizeQuantityString = resources.getQuantityString(
        R.plurals.customer_order_oversized_count,
        oversizeQty, oversizeQty
    )

    return when {
        boxesQty > 0 && oversizeQty > 0 -> "$boxesQuantityString и $oversizeQuantityString"
        boxesQty > 0 -> boxesQuantityString
        oversizeQty > 0 -> oversizeQuantityString
        else -> ""
    }
}


/**
 * Maps each snackbar event to its string resource. A few events pass state.extra as a format
 * argument. Events not listed, and a null event, fall back to the generic "action not available"
 * text.
 */
fun getSnackbarEventText(context: Context, state: SnackbarState): String = context.run {
    when (state.event) {
        BARCODE_POSITION_UNKNOWN -> getString(R.string.snackbar_event_barcode_position_unknown_try_pick_item)
        BARCODE_EXTRA_UNIT -> getString(R.string.snackbar_event_barcode_marked_extra_unit, state.extra)
        BARCODE_EXTRA_UNIT_UNDEFINED -> getString(R.string.snackbar_event_barcode_marked_extra_unit_undefined)
        BARCODE_POSITION_OTHER -> getString(R.string.snackbar_event_picking_barcode_other)
        BARCODE_PICKING_BAGS_UNKNOWN -> getString(R.string.snackbar_picking_bags_error)
        BARCODE_PICKING_MARKED_FORBIDDEN -> getString(R.string.snackbar_event_picking_marked_barcode_forbidden)
        BARCODE_PICKING_MARKED_EXCESS -> getString(R.string.snackbar_event_picking_marked_barcode_excess)
        BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED -> getString(R.string.snackbar_event_picking_barcode_code_is_corrupted)
        BARCODE_PICKING_MARKED_CODE_NOT_FOUND -> getString(R.string.snackbar_event_picking_barcode_code_not_found)
        BARCODE_PICKING_MARKED_CODE_ANOTHER_ORDER -> getString(R.string.snackbar_event_picking_barcode_code_another_order)
        BARCODE_PICKING_MARKED_NOT_FOUND -> getString(R.string.snackbar_event_picking_barcode_not_found)
        BARCODE_PICKING_MARKED_NO_MARKING_PRODUCT -> getString(R.string.snackbar_event_picking_barcode_no_marking_product)
        BARCODE_PICKING_MARKED_USED_OR_UNKNOWN -> getString(R.string.snackbar_event_picking_barcode_marked_used_or_unknown)
        BARCODE_PICKING_WEIGHTING_PRODUCT -> getString(R.string.snackbar_event_picking_barcode_weighting_product)
        PRODUCT_EXPIRATION_DATE_PASSED -> getString(R.string.snackbar_event_picking_barcode_expired_product)
        PRODUCT_CIS_NOT_OWNED -> getString(R.string.snackbar_event_picking_product_cis_not_owned)
        PRODUCT_CIS_INVALID -> getString(R.string.snackbar_event_picking_product_cis_invalid)
        PRODUCT_CIS_NOT_FOUND -> getString(R.string.snackbar_event_picking_product_cis_not_found)
        CODE_IN_ANOTHER_STORE -> getString(R.string.snackbar_event_picking_code_in_another_store)
        PRODUCT_CIS_NOT_REALIZABLE -> getString(R.string.snackbar_event_picking_product_cis_not_realyzable)
        PRODUCT_CIS_IS_SOLD -> getString(R.string.snackbar_event_picking_product_cis_is_sold)
        PRODUCT_CIS_NOT_UTILISED -> getString(R.string.snackbar_event_picking_product_cis_not_utilised)
        PRODUCT_CIS_NOT_VERIFIED -> getString(R.string.snackbar_event_picking_product_cis_not_verified)
        PRODUCT_CIS_IS_BLOCKED -> getString(R.string.snackbar_event_picking_product_cis_is_blocked)
        BARCODE_PICKING_INCORRECT_CALIBER -> getString(R.string.snackbar_event_picking_barcode_incorrect_caliber)
        BARCODE_PICKING_CORRECT_CALIBER -> getString(
            R.string.snackbar_event_picking_barcode_correct_caliber,
            state.extra
        )
        BARCODE_PICKING_CORRECT_CALIBER_MARK -> getString(R.string.snackbar_event_picking_barcode_correct_caliber_mark)
        NEED_START_TASK_EXECUTION -> getString(R.string.snackbar_event_need_start_task_execution)
        NEED_START_TASK_EXECUTION_WITH_NO_CLICKS -> getString(R.string.snackbar_event_need_start_task_execution_with_no_clicks_picking)
        NEED_START_PICKING_EDIT -> getString(R.string.snackbar_order_info_edit)
        NEED_START_PICKING_CANCEL -> getString(R.string.snackbar_order_info_cancel)
        NEED_START_PICKING_SKIP_MARKING -> getString(R.string.snackbar_order_skip_marking)
        NEED_START_DELIVERING_EDIT -> getString(R.string.snackbar_event_need_start_delivering)
        NEED_SELECT_DELIVERING_FINISH -> getString(R.string.snackbar_event_need_select_delivering_finish)
        NEED_START_DELIVERY_CANCEL -> getString(R.string.snackbar_delivery_cancel)
        NEED_CANCELLATION_COMMENT -> getString(R.string.snackbar_order_cancellation_comment)
        NEED_UNPACK_BOXING -> getString(R.string.snackbar_unpack_running)
        PICKING_NOT_ALL_POSITIONS_PROCESSED -> getString(R.string.snackbar_event_picking_position_in_progress)
        UNPACK_NOT_ALL_POSITIONS_PROCESSED -> getString(R.string.snackbar_event_unpack_position_in_progress)
        INFO_COPIED_TO_CLIPBOARD -> getString(R.string.msg_error_support_copied)
        PICKING_BOXING_DOUBLE -> getString(R.string.snackbar_picking_double_boxing)
        PICKING_KNAPSACKING_DOUBLE -> getString(R.string.snackbar_picking_double_knapsacking)
        PICKING_BAGS_DOUBLE -> getString(R.string.snackbar_picking_double_bags)
        CONSOLIDATION_MANUAL_FORBIDDEN -> getString(R.string.snackbar_delivery_manual_consolidation_forbidden)
        CONSOLIDATION_NEW_ORDER -> getString(R.string.snackbar_consolidation_new_order)
        CONSOLIDATION_INCORRECT_STATE -> getString(R.string.snackbar_consolidation_incorrect_state)
        PACKING_UNSCANNED -> getString(R.string.snackbar_unscanned_packing_header)
        PACKING_SCAN_FAILED -> getString(R.string.snackbar_scan_packing_failed_header)
        CONSOLIDATION_EMPTY_PACKAGE_FORBIDDEN -> getString(R.string.snackbar_consolidation_empty_package_forbidden)
        BARCODE_BOXES_UNKNOWN -> getString(R.string.snackbar_event_barcode_position_unknown_try_enter_number)
        PACKAGE_PICKING_MANUAL_FORBIDDEN -> getString(R.string.snackbar_event_need_barcode_package_picking)
        PACKAGE_CODE_CORRECT -> getString(R.string.snackbar_event_package_code_correct)
        BARCODE_PACKAGE_PICKING_UNKNOWN -> getString(R.string.snackbar_event_package_picking_barcode_unknown)
        BARCODE_NOT_FOUND -> getString(R.string.snackbar_unpack_cell_barcode_not_found)
        BARCODE_HAS_TO_BE_SCANNED -> getString(R.string.snackbar_unpack_cell_barcode_scan)
        NEED_UNBIND_FOR_BIND -> getString(R.string.snackbar_unpack_cell_need_unbind_for_bind)
        NEED_SCAN_CELL -> getString(R.string.snackbar_unpack_cell_need_scan_cell)
        CUSTOMER_BACK_CALL_FAILED -> getString(R.string.snackbar_event_customer_back_call_failed)
        // The safe call passes null as the format argument when extra is null; otherwise the
        // number is reformatted with formatMobile before it is inserted.
        CUSTOMER_BACK_CALL_ALREADY_INIT -> getString(
            R.string.snackbar_event_customer_back_call_already_init,
            state.extra?.formatMobile()
        )
        // Маркировка
        MARKED_PICKING_SKIP_IDENTIFICATION -> getString(R.string.snackbar_marked_picking_skip_identification, state.extra)
        MARKED_PICKING_SCAN_MARK_ON_PRODUCT -> getString(R.string.snackbar_marked_scan_mark_on_product)
        MARKED_EDITING_FORBIDDEN_PICKING -> getString(R.string.snackbar_marked_editing_forbidden_picking)
        MARKED_EDITING_FORBIDDEN_DELIVERY -> getString(R.string.snackbar_marked_editing_forbidden_delivery)
        MARKED_EDITING_CAMERA_PERMISSION -> getString(R.string.snackbar_marked_editing_camera_permission)
        MARKED_NOT_SUPPORTED_CODE -> getString(R.string.snackbar_marked_not_supported_code)
        MARKED_UNKNOWN -> getString(R.string.snackbar_unknown_mark)
        MARKED_NOT_MATCH_SELECTED_ITEM -> getString(R.string.snackbar_marked_not_match_selected_item)
        MARKED_SUCCESS_DELETE_ITEM -> getString(R.string.snackbar_marked_success_delete_item, state.extra)
        PICKUP_CODE_CAMERA_PERMISSION -> getString(R.string.snackbar_pickup_camera_permission)
        PICKUP_CODE_IS_NOT_VALID -> getString(R.string.snackbar_pickup_code_not_valid)
        PICKING_KITCHEN_POSITIONS_FORBIDDEN -> getString(R.string.snackbar_event_picking_kitchen_positions_forbidden)
        PICKING_PARTNER_POSITIONS_FORBIDDEN -> getString(R.string.snackbar_event_picking_partner_positions_forbidden)
        PICKING_PARTNER_KITCHEN_POSITIONS_NOT_ALL_PROCESSED ->
            getString(R.string.snackbar_event_picking_partner_kitchen_positions_not_processed)
        ACCEPTANCE_NOT_ALL_POSITIONS_PROCESSED -> getString(R.string.snackbar_event_acceptance_position_in_progress)
        SELF_PICKUP_ORDER_ALREADY_PROCESSED_OR_TAKEN -> getString(R.string.snackbar_self_pickup_order_already_processed_or_taken)
        NON_UNIQ_BARCODE -> getString(R.string.snackbar_event_non_unique_barcode)
        // Отказ от тяжелых заказов
        TASK_MUST_BE_PENDING_FOR_REFUSE_HEAVY_ORDERS -> getString(R.string.snackbar_task_must_be_pending_for_refuse_heavy_orders)
        ITEM_LOCKED -> getString(R.string.snackbar_event_item_locked)
        SnackbarState.SnackbarEvent.ITEM_USED -> getString(R.string.snackbar_event_item_used)
        // Ограничение набора продуктов
        PRODUCT_FROM_THIS_CATEGORY_CANNOT_BE_ADDED -> getString(R.string.snackbar_product_from_this_category_cannot_be_added)
        else -> context.getString(R.string.error_action_not_available)
    }
}

/**
 * Only BARCODE_POSITION_UNKNOWN gets the long duration; every other event, and null, gets the
 * short one.
 */
fun getSnackbarDuration(event: SnackbarState.SnackbarEvent?) = when (event) {
    BARCODE_POSITION_UNKNOWN -> SnackbarState.DURATION_LONG
    else -> SnackbarState.DURATION_SHORT
}

/**
 * The history variant of the order info text. Package orders show the summed quantity, pick-up
 * packing shows a fixed text, the CROSS_DOCKING section lists bags, and everything else lists
 * boxes with the oversized flags.
 */
fun Context.getHistoryPackageInfo(section: OrderHistorySection, orderHistoryDetails: OrderHistoryDetails) =
    when {
        // This sums the recorded quantity, whereas the live order helpers sum quantityExpected.
        orderHistoryDetails.logisticalStrategy == LogisticalStrategy.PACKAGE -> resources.getQuantityString(
            R.plurals.customer_order_packages_checked,
            orderHistoryDetails.packages.sumOf { it.quantity },
            orderHistoryDetails.packages.sumOf { it.quantity }
        )
        orderHistoryDetails.logisticalStrategy == LogisticalStrategy.PACKAGE_PICK_UP ->
            resources.getString(R.string.delivery_order_courier_pack_item)
        // The history section, not a task type, decides between bags and boxes.
        section == OrderHistorySection.CROSS_DOCKING -> {
            getOrderShippingConsolidationString(
                orderHistoryDetails.bags.map { it.number },
                orderHistoryDetails.productsQuantity
            )
        }
        else -> {
            getOrderConsolidationString(
                orderHistoryDetails.boxes.map { it.number },
                orderHistoryDetails.productsQuantity,
                orderHistoryDetails.oversizedProducts.isNotEmpty(),
                orderHistoryDetails.isOnlyOversized
            )
        }
    }

/**
 * All four overloads fill the same three-argument support message: the order numbers joined by
 * joinToString's default ", ", the active order number, and a location. Here the location is
 * customerAddress, and a missing active order gives empty strings.
 */
fun Context.getOrderTaskSupportMsg(task: OrderTask): String = resources.getString(
    R.string.task_error_msg,
    task.orders.joinToString(transform = { it.number }),
    task.activeOrder?.number ?: "",
    task.activeOrder?.customerAddress ?: ""
)

/**
 * A history task has no active order here, so the second and third arguments are always empty.
 */
fun Context.getOrderTaskSupportMsg(task: OrderHistoryTask): String = resources.getString(
    R.string.task_error_msg,
    task.orders.joinToString(transform = { it.number }),
    "",
    ""
)


/**
 * For the compact task, the location comes from deliveryDestination instead of customerAddress.
 */
fun Context.getOrderTaskSupportMsg(task: OrderTaskCompact): String = resources.getString(
    R.string.task_error_msg,
    task.orders.joinToString(transform = { it.number }),
    task.activeOrder?.number ?: "",
    task.activeOrder?.deliveryDestination ?: ""
)

/**
 * An admin group fills only the order numbers; the active order number and the location are empty.
 */
fun Context.getOrderTaskSupportMsg(group: OrderGroupAdmin): String = resources.getString(
    R.string.task_error_msg,
    group.orders.joinToString(transform = { it.number }),
    "",
    ""
)

/**
 * The same text, for the activities that ask with the snackbar state alone.
 */
@JvmName("getSnackbarEventTextFor")
fun Context.getSnackbarEventText(state: SnackbarState): String = getSnackbarEventText(this, state)

/**
 * The same duration, read off the event the snackbar state carries.
 */
@JvmName("getSnackbarDurationFor")
fun SnackbarState.SnackbarEvent?.getSnackbarDuration(): Int = getSnackbarDuration(this)
