package app.obvorio.featuresupply.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

/**
 * Единица измерения в контексте приёмки; всё, кроме штук и килограммов, — [UNKNOWN].
 */
enum class QuantityUnit {
    PIECE,
    KILOGRAM,
    UNKNOWN,
    ;

    companion object {
        /**
         * The else branch sends unit codes added later to UNKNOWN instead of failing.
         */
        fun from(code: ProductUnitCode): QuantityUnit = when (code) {
            ProductUnitCode.KILOGRAM -> KILOGRAM
            ProductUnitCode.PIECE -> PIECE
            else -> UNKNOWN
        }
    }
}
