/*
 * Maps the products feature's unit codes onto this module's own quantity units; only kilogram,
 * piece and milliliter carry over, and every other code becomes UNKNOWN.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

enum class QuantityUnit {
    PIECE, KILOGRAM, MILLILITER, UNKNOWN;

    companion object {
        fun from(code: ProductUnitCode) = when (code) {
            ProductUnitCode.KILOGRAM -> KILOGRAM
            ProductUnitCode.PIECE -> PIECE
            ProductUnitCode.MILLILITER -> MILLILITER
            else -> UNKNOWN
        }
    }
}
