/*
 * Mutable holder for one defect entry; each field stays null until assigned.
 */
package app.obvorio.featuresupply.domain.model

import java.math.BigDecimal

class SupplyProductDefect {
    var productRecord: ProductRecord? = null
    var defectReason: AvailableDefectReason? = null
    var defectQuantity: BigDecimal? = null
}
