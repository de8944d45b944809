/*
 * Mutable holder pairing a defect quantity and reason with a product record; every field starts
 * null.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import java.math.BigDecimal

class SupplyProductDefect {
    var defectQuantity: BigDecimal? = null
    var defectReason: AvailableDefectReason? = null
    var productRecord: ProductRecord? = null
}
