/*
 * Immutable summary of one supply task that nests SupplyTaskCompletedDetailsResponse and
 * SupplyTaskResponsibleResponse, keeping dates and status as raw strings.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal

/**
 * Nullable fields must be null-checked before use. Ordered quantity and weight use BigDecimal, so
 * fractional amounts keep exact decimal values. Data class equality compares every field,
 * including productIds by list content.
 */
data class SupplyTaskCompactResponse(
    val completedDetails: SupplyTaskCompletedDetailsResponse?,
    val counterpartyName: String,
    val deliveryDate: String,
    val documentBarcode: String?,
    val documentNumber: String?,
    val orderedLines: Int,
    val orderedQuantity: BigDecimal,
    val orderedWeight: BigDecimal?,
    val responsible: SupplyTaskResponsibleResponse?,
    val status: String,
    val supplyDocumentType: String,
    val supplyType: String?,
    val taskId: String,
    val temperatureMode: String?,
    val productIds: List<String>,
    val isFullyElectronic: Boolean,
    val isWrappingDamaged: Boolean?,
    val isDiscrepancyCommitted: Boolean?,
    val containerCount: Int?,
    val packageContainerCount: Int?,
    val isForecast: Boolean?,
    val packagesWithoutContainersCount: Int?,
)
