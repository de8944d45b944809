/*
 * Part whose two quantities are var fields that can be edited in place and are exposed through the
 * interface properties.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyRollCageProductPartPiece(
    override val productionDate: Date?,
    override val bestBeforeDate: Date?,
    var nonDefective: BigDecimal,
    var defective: BigDecimal,
) : Parcelable, SupplyRollCageProductPart {
    override val nonDefectiveQuantity: BigDecimal
        get() = nonDefective
    override val defectiveQuantity: BigDecimal
        get() = defective

    /**
     * A null limit allows any amount. Otherwise each quantity is checked alone, so limit 5 with 4
     * non-defective and 3 defective passes despite a total of 7.
     */
    override fun checkMaxAllowedQuantity(maxAllowedQuantity: BigDecimal?): Boolean =
        maxAllowedQuantity == null ||
            (
                nonDefectiveQuantity <= maxAllowedQuantity &&
                    defectiveQuantity <= maxAllowedQuantity
                )
}
