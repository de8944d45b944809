/*
 * Base type for the dated parts of a write-off product, where each subclass reports its own
 * productsQuantity. The shared production and best-before dates drive the completeness and
 * duplicate checks.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcelable

import java.util.Date

import ru.calvotor.darkstore.common.utils.DateUtils

sealed class WriteOffProductPart(
    open var productionDate: Date? = null,
    open var bestBeforeDate: Date? = null,
    open var stocksQuantity: Int? = null,
) : Parcelable {
    val hasDatesSpecified: Boolean
        get() = productionDate != null && bestBeforeDate != null

    abstract val productsQuantity: Int

    /**
     * Whether this part has the same production and best-before dates as the [part] parameter
     */
    fun samePartAs(part: WriteOffProductPart): Boolean {
        // Both dates must match by DateUtils.isSameDay.
        return DateUtils.isSameDay(productionDate, part.productionDate)
                && DateUtils.isSameDay(bestBeforeDate, part.bestBeforeDate)
    }
}
