/*
 * Describes a weighed product part whose quantities are sums of individually recorded weights,
 * kept apart as non-defective and defective, and checks them against an optional limit.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyRollCageProductPartWeight(
    override val productionDate: Date?,
    override val bestBeforeDate: Date?,
    val nonDefectiveWeights: List<BigDecimal>,
    val defectiveWeights: List<BigDecimal>
) : SupplyRollCageProductPart, Parcelable {
    /**
     * Recomputed on every read by folding the list from zero, so an empty list yields zero and
     * weights 1.2 and 0.3 yield 1.5.
     */
    override val nonDefectiveQuantity: BigDecimal
        get() = nonDefectiveWeights.fold(BigDecimal.valueOf(0)) { summ, weight ->
            summ.add(weight)
        }
    override val defectiveQuantity: BigDecimal
        get() = defectiveWeights.fold(BigDecimal.valueOf(0)) { summ, weight ->
            summ.add(weight)
        }

    /**
     * A null limit passes; otherwise each sum must fit the limit alone, not their total.
     */
    override fun checkMaxAllowedQuantity(maxAllowedQuantity: BigDecimal?) =
        maxAllowedQuantity == null ||
                (nonDefectiveQuantity <= maxAllowedQuantity &&
                        defectiveQuantity <= maxAllowedQuantity)
}
