/*
 * A product batch with production and best-before dates, accepted and in-progress quantities, and
 * individual weights. Each date can be derived from the other using the shelf life in days. Date
 * checks flag a batch as early, expired or soon to expire. The mutable fields are changed in
 * place.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import app.obvorio.common.utils.DateUtils
import app.obvorio.featuresupply.presentation.getSum
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * Партия товара.
 * bestBeforeDate - срок годности
 * partIndex - индекс партии
 */
@Parcelize
data class ProductRecordPart(
    val partIndex: Int,
    var productionDate: Date?,
    var bestBeforeDate: Date?,
    var inProgressQuantity: BigDecimal,
    var acceptedQuantity: BigDecimal,
    var inProgressWeights: List<BigDecimal>,
) : Parcelable {

    /**
     * [storagePeriod] - срок хранения в днях
     * [productionDate] - дата производства, [bestBeforeDate] - срок годности
     */
    fun createBestBeforeDate(storagePeriod: Int): Date? {
        // Counts forward storagePeriod days from productionDate; returns null when there is no
        // production date.
        return productionDate?.let { DateUtils.addDays(date = it, days = storagePeriod) }
    }

    /**
     * [storagePeriod] - срок хранения в днях
     * [productionDate] - дата производства, [bestBeforeDate] - срок годности
     */
    fun createProductionDate(storagePeriod: Int): Date? {
        // Counts back storagePeriod days from bestBeforeDate, the inverse of createBestBeforeDate.
        return bestBeforeDate?.let { DateUtils.addDays(it, -storagePeriod) }
    }

    /**
     * True only when the production date lies after the current moment; a null date counts as not
     * early.
     */
    fun isEarly(): Boolean = productionDate?.after(Date()) ?: false

    /**
     * A missing best-before date is never treated as expired.
     */
    fun isExpired(): Boolean =
        bestBeforeDate?.let { DateUtils.isBeforeDay(it) } ?: false

    /**
     * Shelf life comes from storagePeriod, or from the gap between the two dates when it is null
     * or 0. True when the share of days left is below SOON_EXPIRED_KF: 10 days left of 30 gives
     * 0.33, so true.
     */
    fun isSoonExpired(storagePeriod: Int?): Boolean {
        val bestBeforeDate = this.bestBeforeDate ?: return false
        if (DateUtils.isBeforeDay(bestBeforeDate)) return false
        val now = Calendar.getInstance().apply { time = Date() }
        val nowDayOfYear = now.get(Calendar.DAY_OF_YEAR)
        val endDateDayOfYear = Calendar.getInstance().apply { this.time = bestBeforeDate }
        val days = when {
            storagePeriod == null || storagePeriod == 0 -> DateUtils.daysCount(
                date1 = productionDate,
                date2 = this.bestBeforeDate,
            )

            else -> storagePeriod
        }
        // Day-of-year difference, corrected below when the end date falls in a later year.
        var daysLeft = endDateDayOfYear.get(Calendar.DAY_OF_YEAR) - nowDayOfYear
        val yearCursor = now.clone() as Calendar
        // Adds each full year's length: from day 364 to day 5 of the next year, -359 + 365 = 6.
        while (yearCursor.get(Calendar.YEAR) < endDateDayOfYear.get(Calendar.YEAR)) {
            daysLeft += yearCursor.getActualMaximum(Calendar.DAY_OF_YEAR)
            yearCursor.add(Calendar.YEAR, 1)
        }
        val kf =
            daysLeft.toDouble() / days
        return kf < SOON_EXPIRED_KF
    }

    /**
     * Overwrites inProgressQuantity with the sum of inProgressWeights, dropping any earlier value.
     */
    fun sumWeightsToInProgressQuantity() {
        inProgressQuantity = getSum(inProgressWeights)
    }

    companion object {
        /**
         * Threshold for the share of shelf life remaining.
         */
        const val SOON_EXPIRED_KF: Double = 0.67
    }
}
