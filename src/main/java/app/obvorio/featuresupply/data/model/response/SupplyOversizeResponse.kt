/*
 * Holds one oversize product line with a UUID id, a BigDecimal quantity, an acceptance flag and
 * barcodes; name and photo may be null.
 */
package app.obvorio.featuresupply.data.model.response

import java.math.BigDecimal
import java.util.UUID

data class SupplyOversizeResponse(
    val isAccepted : Boolean,
    val productId: UUID,
    val quantity: BigDecimal,
    val temperatureMode : String,
    val name : String?,
    val photo : String?,
    val barcodes : List<String>
)
