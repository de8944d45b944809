package app.obvorio.featuresupply.data.model.request

import java.math.BigDecimal
import java.util.UUID

/**
 * @param defectId идентификатор дефекта.
 * @param productId идентификатор товара.
 * @param withDefectedQuantity количество бракованного товара.
 */
data class ProductRecordDefectRequest(
    val defectId: UUID,
    val productId: String,
    val withDefectedQuantity: BigDecimal
)
