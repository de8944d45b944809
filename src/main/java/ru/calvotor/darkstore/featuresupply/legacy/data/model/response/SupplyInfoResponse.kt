/*
 * Carries the summary of one supply: counterparty, delivery date, documents, ordered lines,
 * quantity and weight, status, task, temperature mode and types, plus optional responsible,
 * container and forecast details.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal

/**
 * Status is the only var, so it alone can change after construction; every nullable field may be
 * absent and needs a null check.
 */
data class SupplyInfoResponse(
    val counterpartyName: String,
    val deliveryDate: String,
    val documentBarcode: String?,
    val documentNumber: String?,
    val orderedLines: Int,
    val orderedQuantity: BigDecimal,
    val orderedWeight: BigDecimal?,
    var status: String,
    val taskId: String,
    val temperatureMode: String,
    val type: String,
    val supplyType: String?,
    val isFullyElectronic: Boolean,
    val responsible: SupplyResponsibleInfoResponse?,
    val containerCount: Int?,
    val isForecast: Boolean?,
    val packagesWithoutContainersCount: Int?,
    val consolidatedContainersInfo: GatewaySupplyConsolidatedContainerInfoResponse?
)
