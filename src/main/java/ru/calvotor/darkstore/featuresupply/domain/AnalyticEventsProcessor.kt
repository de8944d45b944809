/*
 * Builds supply-task analytics events and sends each one through the injected Analytics.track, as
 * an event name plus a map of string parameters. Each public method is independent, so the methods
 * can be called in any order. All of them except trackEvaluationSupply stamp event_dt with the
 * current time when the call is made. Every instance shares the single companion DATE_FORMAT for
 * all date fields. Add, submit and unavailable events carry the ProductInteractionSource's wire
 * string as add_type.
 */
package ru.calvotor.darkstore.featuresupply.domain

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.calvotor.darkstore.common.interfaces.Analytics

class AnalyticEventsProcessor(private val analytics: Analytics) {

    /**
     * Sends the add event with product_id only; for example, a SCAN source is reported with
     * add_type "barcode".
     */
    fun trackAddProductEvent(
        source: ProductInteractionSource,
        taskId: String,
        productId: String
    ) = analytics.track(
        name = "hv_supply_add_product",
        params = mapOf(
            "add_type" to source.stringValue,
            "task_id" to taskId,
            "event_dt" to DATE_FORMAT.format(Date()),
            "product_id" to productId,
        )
    )

    /**
     * Uses the same event name as trackAddProductEvent, so the only difference downstream is the
     * extra package_id key.
     */
    fun trackAddProductPackageEvent(
        source: ProductInteractionSource,
        taskId: String,
        productId: String,
        packageId: String
    ) = analytics.track(
        name = "hv_supply_add_product",
        params = mapOf(
            "add_type" to source.stringValue,
            "task_id" to taskId,
            "event_dt" to DATE_FORMAT.format(Date()),
            "product_id" to productId,
            "package_id" to packageId
        )
    )

    /**
     * Reports task_date from the given date instead of event_dt; a missing rating or comment is
     * sent as an empty value.
     */
    fun trackEvaluationSupply(
        taskId: String,
        taskDate: Date,
        rating: String?,
        comment: String?
    ) = analytics.track(
        name = "hv_supply_evaluation_supply_task",
        params = mapOf(
            "task_id" to taskId,
            "task_date" to DATE_FORMAT.format(taskDate),
            "task_evaluation_rating" to rating.orEmpty(),
            "task_evaluation_comment" to comment.orEmpty()
        )
    )

    /**
     * Sends no add_type: only the task, the raw scanned barcode and the time of the call.
     */
    fun trackProductNotFoundEvent(
        taskId: String,
        barcode: String
    ) = analytics.track(
        name = "hv_supply_invalid_barcode",
        params = mapOf(
            "task_id" to taskId,
            "barcode" to barcode,
            "event_dt" to DATE_FORMAT.format(Date())
        )
    )

    /**
     * Has the same keys as trackAddProductEvent but its own event name.
     */
    fun trackProductPackagesUnavailable(
        source: ProductInteractionSource,
        taskId: String,
        productId: String
    ) = analytics.track(
        name = "hv_supply_product_packages_unavailable",
        params = mapOf(
            "add_type" to source.stringValue,
            "task_id" to taskId,
            "event_dt" to DATE_FORMAT.format(Date()),
            "product_id" to productId
        )
    )

    /**
     * All three submit methods send "hv_supply_submit_product" and differ only in which of
     * product_id and package_id are present: here only package_id.
     */
    fun trackSubmitPackageEvent(
        source: ProductInteractionSource,
        taskId: String,
        packageId: String
    ) = analytics.track(
        name = "hv_supply_submit_product",
        params = mapOf(
            "add_type" to source.stringValue,
            "task_id" to taskId,
            "event_dt" to DATE_FORMAT.format(Date()),
            "package_id" to packageId
        )
    )

    fun trackSubmitProductEvent(
        source: ProductInteractionSource,
        taskId: String,
        productId: String
    ) = analytics.track(
        name = "hv_supply_submit_product",
        params = mapOf(
            "add_type" to source.stringValue,
            "task_id" to taskId,
            "event_dt" to DATE_FORMAT.format(Date()),
            "product_id" to productId
        )
    )

    /**
     * Sends both product_id and package_id under the shared submit event name.
     */
    fun trackSubmitProductPackageEvent(
        source: ProductInteractionSource,
        taskId: String,
        productId: String,
        packageId: String
    ) = analytics.track(
        name = "hv_supply_submit_product",
        params = mapOf(
            "add_type" to source.stringValue,
            "task_id" to taskId,
            "event_dt" to DATE_FORMAT.format(Date()),
            "product_id" to productId,
            "package_id" to packageId
        )
    )

    /**
     * Only stringValue reaches analytics, so renaming a constant leaves reported data unchanged,
     * while editing a string changes it; SCAN's value is "barcode", not "scan".
     */
    enum class ProductInteractionSource(val stringValue: String) {
        TAP("tap"),
        SCAN("barcode"),
        SEARCH("search")
    }

    companion object {
        private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"
        /**
         * Produces 24-hour text, so 3 p.m. appears as "15" in the HH field. No time zone is set,
         * so the device default zone applies.
         */
        private val DATE_FORMAT = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ENGLISH)
    }
}
