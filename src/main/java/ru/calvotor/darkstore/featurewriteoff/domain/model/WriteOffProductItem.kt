/*
 * Models one product in a write-off as a parcelable item holding its product info, reason, sort
 * position and a mutable list of dated parts, plus a count kept outside any part. The validation
 * methods walk the parts in order and stop at the first part with missing dates, a non-positive
 * quantity or weight, or a date pair that hasSamePart finds on another part. The weight helpers
 * act on parts only when the unit is kilograms and keep one weight part marked as selected.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

@Parcelize
data class WriteOffProductItem(
    val productId: String,
    var productInfo: ProductInfo,
    var writeOffReasonId: String?,
    var sortIndex: Int,
    val parts: ArrayList<WriteOffProductPart>,
    val hasTaskByBlock: Boolean?,
    val isForSale: Boolean?,
    var nonPartQuantity: Int?,
    var writeOffRepeatCoffee: Boolean,
    val productSetRelation: ProductSetRelation? = null,
) : Parcelable {

    /**
     * Returns true for an empty list, and parts that are neither piece nor weight items always
     * pass.
     */
    fun haveFilledAllParts(): Boolean {
        for ((index, part) in parts.withIndex()) {
            when (part) {
                is WriteOffProductPiecePartItem -> {
                    if (part.productionDate == null) return false
                    if (part.bestBeforeDate == null) return false
                    if (part.quantityActual <= 0) return false
                    // Duplicates fail on both sides: if parts 0 and 1 share both dates, part 0
                    // already returns false.
                    if (hasSamePart(part, index)) return false
                }
                is WriteOffProductWeightPartItem -> {
                    // Sums every weight entry, so a part with no entries counts as zero weight and
                    // fails.
                    val isWeightZero = part.weights.sumOf { it.weight } <= BigDecimal.ZERO

                    if ((part.productionDate == null) || (part.bestBeforeDate == null) || isWeightZero
                        || hasSamePart(part, index)
                    ) {
                        Log.d("haveFilledAllParts, ${part.productionDate}  ${part.bestBeforeDate}  ${part.weights.sumOf { it.weight }}")
                        return false
                    }
                }
                else -> {}
            }
        }

        return true
    }

    /**
     * Same date and duplicate checks as haveFilledAllParts, but quantity and weight are not
     * checked, so a dated part with zero quantity passes here.
     */
    fun haveFilledDateInAllParts(): Boolean {
        for ((index, part) in parts.withIndex()) {
            when (part) {
                is WriteOffProductPiecePartItem -> {
                    if (part.productionDate == null) return false
                    if (part.bestBeforeDate == null) return false
                    if (hasSamePart(part, index)) return false
                }
                is WriteOffProductWeightPartItem -> {
                    if (part.productionDate == null) return false
                    if (part.bestBeforeDate == null) return false
                    if (hasSamePart(part, index)) return false
                }
                else -> {}
            }
        }

        return true
    }

    /**
     * Whether a part other than the one at [partIndex] has the same
     * best-before and production dates as [productPart]
     */
    fun hasSamePart(productPart: WriteOffProductPart, partIndex: Int): Boolean {
        // Parts with a missing date are never counted as matches, whatever the dates of
        // productPart are.
        return parts.withIndex().any {
            it.index != partIndex
                    && it.value.bestBeforeDate != null
                    && it.value.productionDate != null
                    && DateUtils.isSameDay(it.value.bestBeforeDate, productPart.bestBeforeDate)
                    && DateUtils.isSameDay(it.value.productionDate, productPart.productionDate)
        }
    }

    /**
     * Return quantity of all products into parts
     */
    val actualQuantityForAllParts: Int get() {
        // Example: part quantities 3 and 2 with nonPartQuantity null give 3 + 2 + 0 = 5.
        return parts.sumOf { item -> item.productsQuantity } + (nonPartQuantity ?: 0)
    }

    /**
     * Вернуть среди частей весового товара с выбранной радио кнопкой
     */
    fun findSelectedWeightPart(): WriteOffProductWeightPartItem? {
        if (parts.filterIsInstance<WriteOffProductWeightPartItem>().isEmpty()) return null

        // Gives null for non-kilogram products even when a part is flagged, because
        // hasSelectedWeightPart checks the unit.
        return if (hasSelectedWeightPart()) {
            parts.filterIsInstance<WriteOffProductWeightPartItem>().firstOrNull { it.isSelected }
        } else {
            null
        }
    }

    /**
     * Проверить, имеет ли весовой товар выбранную радио кнопку
     */
    fun hasSelectedWeightPart(): Boolean {
        if (parts.filterIsInstance<WriteOffProductWeightPartItem>().isEmpty()) return false

        return productInfo.unitCode == ProductUnitCode.KILOGRAM
                && parts.filterIsInstance<WriteOffProductWeightPartItem>().any { it.isSelected }
    }

    /**
     * Установить радио кнопку для весового товара, если это возможно
     */
    fun setSelectedWeightPart(position: Int) {
        if (productInfo.unitCode != ProductUnitCode.KILOGRAM) return
        if (parts.isEmpty()) return

        // Marks only the part at position as selected, so a position outside the list clears every
        // selection; every part is cast to the weight type.
        parts.forEachIndexed { index, part ->
            (part as WriteOffProductWeightPartItem).isSelected = index == position
        }
    }


    /**
     * Проверить, имеет ли весовой товар в дочернем элементе удаляемую весовую карту
     */
    fun hasDeletingWeightChipInPart(): Boolean {
        // True when any weight part holds a weight entry with isExcess set.
        if (parts.filterIsInstance<WriteOffProductWeightPartItem>().isEmpty()) return false

        return parts.filterIsInstance<WriteOffProductWeightPartItem>().any { weightPart ->
            weightPart.weights.firstOrNull { it.isExcess } != null
        }
    }
}
