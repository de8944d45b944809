/*
 * Carries an open supply task with its documents, defect ids, product, box and package lists, and
 * flags for invoice discrepancy, EDI and VAT.
 */
package app.obvorio.featuresupply.data.model.response

import java.util.UUID

data class SupplyTaskResponse(
    val briefSupplyInfo: SupplyInfoResponse,
    val features: SupplyFeaturesResponse?,
    val defects: List<UUID>,
    val documents: SupplyDocumentInfoResponse,
    val fromDistributionCenter: Boolean,
    val hasInvoiceDiscrepancy: Boolean,
    val products: List<ProductRecordResponse>,
    val useEdi: Boolean,
    val useVat: Boolean,
    val oversize: List<SupplyOversizeResponse>,
    val boxes: List<SupplyBoxInfoResponse>,
    val packages: List<SupplyPackagesResponse>
)
