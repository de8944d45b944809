/*
 * Base for one dated batch of a product, with subclasses supplying its item count.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import android.os.Parcelable

import java.util.Date

import ru.calvotor.darkstore.common.utils.DateUtils

abstract class ShipmentProductPart(
    productionDate: Date,
    bestBeforeDate: Date,
    stocksQuantity: Int = 0
) : Parcelable {
    open var productionDate: Date = productionDate

    open var bestBeforeDate: Date = bestBeforeDate
    /**
     * Set to 0 when the constructor omits it.
     */
    open var stocksQuantity: Int = stocksQuantity

    /**
     * True only when DateUtils.isSameDay holds for both production and best-before dates, and
     * stock and item counts are ignored.
     */
    fun samePartAs(part: ShipmentProductPart) =
        DateUtils.isSameDay(productionDate, part.productionDate) &&
                DateUtils.isSameDay(bestBeforeDate, part.bestBeforeDate)

    abstract val itemQuantity: Int
}
