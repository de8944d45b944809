/*
 * Parcelable snapshot of a finished supply task, with accepted and defect totals recomputed from
 * the product list on every read.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyTaskCompleted(
    val supplyInfo: SupplyInfo,
    val historyLog: List<SupplyHistoryLog>,
    val products: List<ProductRecord>,
    val oversize: List<SupplyOversize>,
    val boxes: List<SupplyBoxInfo>,
    val packages: List<SupplyHistoryPackage>,
    val features: SupplyFeatures?
) : Parcelable {
    /**
     * Adds the truncated integer part of each positive accepted quantity, so 2.7 adds 2; kilogram
     * products and products without history add 0.
     */
    val acceptedQuantity: Int
        get() = this.products.sumOf {
            it.history?.acceptedQuantity?.let { acceptedQuantity ->
                if (acceptedQuantity > BigDecimal.ZERO && it.productInfo.unitCode != QuantityUnit.KILOGRAM)
                    acceptedQuantity.toInt()
                else
                    0
            } ?: 0
        }

    /**
     * Unlike acceptedQuantity, kilogram products with a positive accepted quantity are counted
     * here.
     */
    val acceptedLines: Int
        get() = this.products.count { it.history?.acceptedQuantity?.let { acceptedQuantity -> acceptedQuantity > BigDecimal.ZERO } ?: false }

    // Weighed products count as a single unit each
    val defectQuantity: Int
        get() = this.products.filter { it.withDefectedQuantity > BigDecimal.ZERO }.sumOf {
            when (it.productInfo.unitCode) {
                QuantityUnit.UNKNOWN, QuantityUnit.PIECE -> it.withDefectedQuantity.toInt()
                QuantityUnit.KILOGRAM -> 1
            }
        }

    val defectLines: Int
        get() = this.products.count { it.withDefectedQuantity > BigDecimal.ZERO }
}
