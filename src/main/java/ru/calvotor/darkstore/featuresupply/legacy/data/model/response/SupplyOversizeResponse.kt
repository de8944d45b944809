/*
 * Describes one oversize product in a supply: acceptance flag, id, quantity, temperature mode,
 * optional name and photo, and barcodes.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal
import java.util.UUID

data class SupplyOversizeResponse(
    val isAccepted: Boolean,
    val productId: UUID,
    val quantity: BigDecimal,
    val temperatureMode: String,
    val name: String?,
    val photo: String?,
    val barcodes: List<String>
)
