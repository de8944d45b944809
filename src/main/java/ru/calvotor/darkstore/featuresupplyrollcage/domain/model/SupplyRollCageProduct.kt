/*
 * Holds one product's ordered quantity and the parts accepted against it, each with its own dates.
 * The accepted, defective and non-defective totals and the gap from the order are recomputed from
 * the parts on each read.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.coreui.utils.extentions.toWeight
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

@Parcelize
data class SupplyRollCageProduct(
    val productInfo: ProductInfo,
    val orderedQuantity: BigDecimal,
    val parts: List<SupplyRollCageProductPart>,
    val isForSale: Boolean?,
) : Parcelable {

    /**
     * Adds each part's non-defective plus defective amount; an empty list yields zero.
     */
    val totalAcceptedQuantity: BigDecimal
        get() = if (parts.isEmpty()) BigDecimal.ZERO
        else parts.fold(0.toBigDecimal()) { acc, part ->
            acc + part.totalAcceptedQuantity
        }

    val totalDefectiveQuantity: BigDecimal
        get() = if (parts.isEmpty()) BigDecimal.ZERO
        else parts.fold(0.toBigDecimal()) { acc, part ->
            acc + part.defectiveQuantity
        }

    val totalNonDefectiveQuantity: BigDecimal
        get() = if (parts.isEmpty()) BigDecimal.ZERO
        else parts.fold(0.toBigDecimal()) { acc, part ->
            acc + part.nonDefectiveQuantity
        }

    /**
     * Negative means short and positive means over: ordered 10 with parts accepting 7 and 2 gives
     * 9 − 10 = −1 before toWeight is applied.
     */
    val discrepancy: BigDecimal
        get() = (totalAcceptedQuantity - orderedQuantity).toWeight()
}
