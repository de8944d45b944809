/*
 * Detects whether any two parts in a list share both their production and best-before day,
 * comparing every pair once.
 */
@file:JvmName("ProductRecordPartKt")

package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import ru.calvotor.darkstore.common.utils.DateUtils

val List<ProductRecordPart>.containsDuplicatedParts: Boolean
    get() {
        for (i in 0 until lastIndex) {
            val first = get(i)
            for (j in (i + 1) until size) {
                val second = get(j)
                // A pair counts only if the earlier part has both dates; empty or single-item
                // lists return false.
                if (first.productionDate != null
                    && first.bestBeforeDate != null
                    && DateUtils.isSameDayN(first.productionDate, second.productionDate)
                    && DateUtils.isSameDayN(first.bestBeforeDate, second.bestBeforeDate)) {
                    return true
                }
            }
        }
        return false
    }
