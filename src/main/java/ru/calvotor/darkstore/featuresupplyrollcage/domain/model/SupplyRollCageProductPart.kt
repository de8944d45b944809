/*
 * Contract for one accepted part of a product, identified by its production and best-before dates
 * and carrying defective and non-defective quantities.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils

sealed interface SupplyRollCageProductPart : Parcelable {
    val productionDate: Date?
    val bestBeforeDate: Date?
    val nonDefectiveQuantity: BigDecimal
    val defectiveQuantity: BigDecimal
    val totalAcceptedQuantity: BigDecimal
        get() = nonDefectiveQuantity + defectiveQuantity

    /**
     * True only when both dates are set, best-before is later than production, production lies in
     * the past and DateUtils.isBeforeDay does not flag the best-before date.
     */
    fun isValid(): Boolean = productionDate != null &&
        bestBeforeDate != null &&
        bestBeforeDate?.after(productionDate) == true &&
        Date().after(productionDate) &&
        bestBeforeDate?.let { DateUtils.isBeforeDay(it) } != true

    fun isSamePartAs(part: SupplyRollCageProductPart): Boolean =
        DateUtils.isSameDay(productionDate, part.productionDate) &&
            DateUtils.isSameDay(bestBeforeDate, part.bestBeforeDate)

    fun checkMaxAllowedQuantity(maxAllowedQuantity: BigDecimal?): Boolean
}
