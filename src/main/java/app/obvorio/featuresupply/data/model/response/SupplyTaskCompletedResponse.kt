/*
 * Carries a completed supply task: its brief info, history log, history-based product and package
 * lists, and features that may be absent.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyTaskCompletedResponse(
    val briefSupplyInfo: SupplyInfoResponse,
    val historyLog: List<SupplyHistoryLogResponse>,
    val products: List<SupplyHistoryProductRecordResponse>,
    val oversize: List<SupplyOversizeResponse>,
    val boxes: List<SupplyBoxInfoResponse>,
    val packages: List<SupplyHistoryPackagesResponse>,
    val features: SupplyFeaturesResponse?,
)
