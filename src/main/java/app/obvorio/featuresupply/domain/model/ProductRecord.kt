/*
 * Models one supplied product's ordered amount and its parts, and derives totals and limit checks
 * from those parts. Quantity methods take an optional map from partIndex to a quantity that
 * overrides that part's stored value. getActualQuantity is checked against orderedQuantity, and
 * actualWeight is checked against orderedQuantity times SUPPLY_EXCESS_WEIGHT_FACTOR.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import app.obvorio.common.utils.DateUtils
import app.obvorio.featuresupply.presentation.getSum
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductRecord(
    val productInfo: ProductRecordInfo,
    val orderedQuantity: BigDecimal,
    var withDefectedQuantity: BigDecimal,
    var defect: ProductRecordDefect?,
    val parts: ArrayList<ProductRecordPart>,
    val pluCodes: List<ProductRecordPluCode>,
    val history: HistoryProductRecord? = null
) : Parcelable {

    fun checkNotZeroQuantityInPart(handleProgressQuantity: HashMap<Int, BigDecimal>? = null): Boolean {
        // A non-empty map is checked on its own values and the parts are ignored, while a null or
        // empty map falls back to each part's inProgressQuantity. BigDecimal comparison uses
        // compareTo, so 0.00 also fails.
        return if (!handleProgressQuantity.isNullOrEmpty()) {
            for (entry in handleProgressQuantity) {
                if (entry.value <= BigDecimal.ZERO) return false
            }
            true
        } else {
            for (part in parts) {
                if (part.inProgressQuantity <= BigDecimal.ZERO) return false
            }
            true
        }
    }

    fun checkNotZeroQuantityWeightInPart(): Boolean {
        // With no parts this returns true.
        for (part in parts) {
            if (part.inProgressWeights.getSum() <= BigDecimal.ZERO) return false
        }
        return true
    }

    val acceptedQuantity: BigDecimal
        get() {
            var sum = BigDecimal.ZERO
            for (part in parts) {
                sum = sum.add(part.acceptedQuantity)
            }
            return sum
        }

    fun getActualQuantity(handleProgressQuantity: HashMap<Int, BigDecimal>? = null): BigDecimal {
        // Any non-null map switches to a lookup by partIndex that falls back to the stored
        // quantity. For example, parts 0 with 2 and 1 with 3 and the map {1: 5} give 2 + 5 = 7.
        return handleProgressQuantity?.run {
            parts.fold(BigDecimal.ZERO) { acc, part ->
                acc.add(this[part.partIndex] ?: part.inProgressQuantity)
            }
        } ?: parts.fold(BigDecimal.ZERO) { acc, part ->
            acc.add(part.inProgressQuantity)
        }
    }

    val analyticParams: Map<String, String>
        get() = productInfo.analyticParams

    val actualWeight: BigDecimal
        get() = parts.fold(BigDecimal.ZERO) { acc, part ->
            acc.add(part.inProgressWeights.getSum())
        }

    fun hasSamePart(part: ProductRecordPart): Boolean {
        // Only other partIndex values count, and both dates must be set and fall on the same days
        // as the given part's dates.
        return parts.any { item ->
            item.partIndex != part.partIndex &&
                item.productionDate != null &&
                item.bestBeforeDate != null &&
                DateUtils.isSameDay(item.productionDate, part.productionDate) &&
                DateUtils.isSameDay(item.bestBeforeDate, part.bestBeforeDate)
        }
    }

    fun isActualValid(handleProgressQuantity: HashMap<Int, BigDecimal>? = null): Boolean =
        getActualQuantity(handleProgressQuantity) <= orderedQuantity

    fun isExcessWeightValid(): Boolean =
        actualWeight <= orderedQuantity.multiply(SUPPLY_EXCESS_WEIGHT_FACTOR)

    companion object {
        val SUPPLY_EXCESS_WEIGHT_FACTOR = BigDecimal.valueOf(1.1)
    }

}
