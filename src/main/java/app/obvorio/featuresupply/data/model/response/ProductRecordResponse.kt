/*
 * Holds one product record with its barcodes, ordered quantity, parts list, optional defect
 * details and PLU codes; quantities use BigDecimal.
 */
package app.obvorio.featuresupply.data.model.response

import java.math.BigDecimal
import java.util.ArrayList

/**
 * withDefectQuantity is the only var, so only it can be reassigned after construction.
 */
data class ProductRecordResponse(
    val barcodes: List<String>,
    val name: String?,
    val orderedQuantity: BigDecimal,
    val parts: ArrayList<GoodsPartResponse>,
    val photo: String?,
    val productId: String,
    val storagePeriod: Int?,
    val temperatureMode: String,
    var withDefectQuantity: BigDecimal,
    val unitCode: String,
    val defect: ProductRecordDefectResponse?,
    val pluCodes: List<PluCodeResponse>
)
