/*
 * One batch of a received product with mutable dates, in-progress and accepted quantities, and
 * per-item weights. Weight helpers tie the in-progress quantity to the weight sum, while date
 * helpers flag expired, future-dated or nearly expired parts and derive either date from the
 * other.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSum

@Parcelize
data class ProductRecordPart(
    val partIndex: Int,
    var productionDate: Date?,
    var bestBeforeDate: Date?,
    var inProgressQuantity: BigDecimal,
    var acceptedQuantity: BigDecimal,
    var inProgressWeights: List<BigDecimal>
) : Parcelable {
    /**
     * Overwrites the quantity, so call it after each change to the weights.
     */
    fun sumWeightsToInProgressQuantity() {
        inProgressQuantity = inProgressWeights.getSum()
    }

    /**
     * True only when both lists have equal size, equal sums and equal items at every index.
     */
    fun compareWeightsWithProgressWeights(incomeWeights: List<BigDecimal>) =
        incomeWeights.size == inProgressWeights.size
            && incomeWeights.getSum() == inProgressWeights.getSum()
            && inProgressWeights.filterIndexed { index, inProgressWeight ->
                incomeWeights[index] != inProgressWeight
            }.isEmpty()

    fun isExpired(): Boolean {
        return bestBeforeDate?.let { DateUtils.isBeforeDay(it) } ?: false
    }

    fun isEarly(): Boolean {
        return productionDate?.after(Date()) ?: false
    }

    /**
     * Returns false with no best-before date or when DateUtils.isBeforeDay holds for it; otherwise
     * compares the days left with the storage period.
     */
    fun isSoonExpired(storagePeriod: Int?): Boolean {
        bestBeforeDate?.let { date ->
            if (DateUtils.isBeforeDay(date)) {
                return false
            }

            val currentCalendar = Calendar.getInstance()
                .apply {
                    time = Date()
                }
            val currentDayOfYear = currentCalendar
                .get(Calendar.DAY_OF_YEAR)
            val expirationCalendar = Calendar.getInstance()
                .apply {
                    time = date
                }

            // A null or zero storage period falls back to the day count between the part's two
            // dates.
            val storagePeriodFromProductionDateToBestBeforeDate =
                if (storagePeriod == null || storagePeriod == 0) {
                    DateUtils.daysCount(productionDate, bestBeforeDate)
                } else storagePeriod
            var lifetime =
                (expirationCalendar.get(Calendar.DAY_OF_YEAR) - currentDayOfYear).toDouble()
            // Adds each year's actual length until the years match: today is day 360 of 365 and
            // expiry is day 5 next year, so 5 - 360 + 365 = 10 days.
            while (currentCalendar.get(Calendar.YEAR) < expirationCalendar.get(Calendar.YEAR)) {
                lifetime += currentCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                currentCalendar.add(Calendar.YEAR, 1)
            }
            // With a 30-day period, 10 days left gives 0.33, which is below 0.67, so the part is
            // soon expired.
            val kf = lifetime / storagePeriodFromProductionDateToBestBeforeDate.toDouble()
            return kf < ProductRecordPart.SOON_EXPIRED_KF
        }

        return false
    }

    /**
     * Null without a production date; otherwise that date moved forward by storagePeriod days.
     */
    fun createBestBeforeDate(storagePeriod: Int): Date? {
        return productionDate?.let {
            DateUtils.addDays(it, storagePeriod)
        }
    }

    /**
     * Null without a best-before date; otherwise that date moved back by storagePeriod days.
     */
    fun createProductionDate(storagePeriod: Int): Date? {
        return bestBeforeDate?.let {
            DateUtils.addDays(it, -storagePeriod)
        }
    }

    companion object {
        // Share of the storage period left below which a part counts as soon expired
        const val SOON_EXPIRED_KF = 0.67
    }
}
