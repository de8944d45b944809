/*
 * Groups per-product defect records in one non-null list.
 */
package app.obvorio.featuresupply.data.model.request

data class SupplyTaskDefectsRequest(
    val products: List<ProductRecordDefectRequest>
)
