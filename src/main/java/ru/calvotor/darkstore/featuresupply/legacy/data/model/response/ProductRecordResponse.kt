/*
 * Describes one product record: its barcodes, ordered and defective quantities as BigDecimal,
 * parts, PLU codes and an optional defect.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal

/**
 * withDefectQuantity is the only var, so it alone can be reassigned in place, and parts is a
 * mutable ArrayList; data-class equality and copy include both.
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
    val pluCodes: List<PluCodeResponse>,
    val withDefectWeightsInGrams: List<Int>?,
    val isForSale: Boolean?,
)
