/*
 * Plain data holder for a completed supply task, grouping its brief info with its recorded lists.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

/**
 * Only features may be null; every list property is non-null.
 */
data class SupplyTaskCompletedResponse(
    val briefSupplyInfo: SupplyInfoResponse,
    val historyLog: List<SupplyHistoryLogResponse>,
    val products: List<SupplyHistoryProductRecordResponse>,
    val oversize: List<SupplyOversizeResponse>,
    val boxes: List<SupplyBoxInfoResponse>,
    val packages: List<SupplyHistoryPackagesResponse>,
    val features: SupplyFeaturesResponse?
)
