/*
 * Formats an order's delivery time interval as colored text. Each public extension builds a string
 * from resources and formatters, then passes it to a private helper that colors the whole span.
 * The list variants pick the color by whether the interval's end has passed now, while the
 * order-info variant uses the completion time when it is known.
 * getOrderDeliveryTimeIntervalWithPickingProgress puts the plain interval text inside a larger
 * progress string.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import java.text.SimpleDateFormat
import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProgress
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval

/**
 * Start and end go through the same timeFormatter, so both use one pattern; with an HH:mm pattern,
 * for example, 10:00 and 11:00 become the two format arguments.
 */
fun Context.getOrderDeliveryTimeInterval(
    interval: OrderDeliveryTimeInterval,
    timeFormatter: SimpleDateFormat,
    @AttrRes defaultColor: Int = R.attr.text2Color
): SpannableString {
    return getOrderDeliveryTimeIntervalSpannable(
        resources.getString(
            R.string.picking_interval_time_range,
            timeFormatter.format(interval.startTime),
            timeFormatter.format(interval.endTime)
        ),
        interval,
        defaultColor
    )
}



private fun Context.getOrderDeliveryTimeIntervalSpannable(
    intervalText: String,
    interval: OrderDeliveryTimeInterval,
    @AttrRes defaultColor: Int = R.attr.text2Color,
    @AttrRes errorColor: Int = R.attr.errorColor,
): SpannableString {
    return SpannableString(intervalText).apply {
        // The error color applies only once the end is strictly in the past, so an end equal to
        // now still gets defaultColor; the order-info check below uses <= 0 and treats that case
        // as late.
        val colorAttr = if (interval.endTime.time - DateUtils.currentTimeMillis() < 0) {
            errorColor
        } else {
            defaultColor
        }
        setSpan(
            ForegroundColorSpan(getColorByAttr(colorAttr)),
            0,
            intervalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 *  @param progress дополнительное текстовое сообщение (обычно показать процент пикинга заказа)
 */
fun Context.getOrderDeliveryTimeIntervalWithPickingProgress(
    interval: OrderDeliveryTimeInterval,
    progress: OrderProgress,
    timeFormatter: SimpleDateFormat,
    @AttrRes defaultColor: Int = R.attr.text1Color,
): SpannableString {
    // The nested call returns a SpannableString, but as a format argument it becomes plain text,
    // so its color is lost and the span set in the helper colors the whole result again.
    val intervalText = getString(
        R.string.picking_interval_time_range_with_progress,
        getOrderDeliveryTimeInterval(interval, timeFormatter),
        progress.progressValue,
        progress.progressRange
    )
    return getOrderDeliveryTimeIntervalSpannable(intervalText, interval, defaultColor)
}



fun Context.getOrderInfoDeliveryTimeInterval(
    interval: OrderDeliveryTimeInterval,
    completedAt: Date?,
    timeFormatter: SimpleDateFormat,
    dateFormatter: SimpleDateFormat,
    @AttrRes defaultColor: Int = R.attr.text1Color
): SpannableString {

    return getOrderInfoDeliveryTimeIntervalSpannable(
        intervalText = resources.getString(
            R.string.order_info_delivery_interval_time,
            timeFormatter.format(interval.startTime),
            timeFormatter.format(interval.endTime),
            dateFormatter.format(interval.endTime)
        ),
        interval = interval,
        completedAt = completedAt,
        defaultColor = defaultColor
    )
}

private fun Context.getOrderInfoDeliveryTimeIntervalSpannable(
    intervalText: String,
    interval: OrderDeliveryTimeInterval,
    completedAt: Date?,
    @AttrRes defaultColor: Int = R.attr.text1Color,
    @AttrRes errorColor: Int = R.attr.errorColor,
): SpannableString {
    return SpannableString(intervalText).apply {
        // With a completion time, late means it finished strictly after the interval end. Without
        // one, late means the end is now or already past; for example, an end of 12:00 checked at
        // 12:00 counts as late.
        val isOrderCompletedLate = if (completedAt != null) {
            completedAt.after(interval.endTime)
        } else {
            interval.endTime.time - DateUtils.currentTimeMillis() <= 0L
        }
        val colorAttr = if (isOrderCompletedLate) { errorColor } else { defaultColor }
        setSpan(
            ForegroundColorSpan(getColorByAttr(colorAttr)),
            0,
            intervalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
