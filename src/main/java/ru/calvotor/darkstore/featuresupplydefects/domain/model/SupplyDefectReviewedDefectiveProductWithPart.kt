/*
 * Bundles a reviewed defective product with its defect reason, images and parts as a Parcelable.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

/**
 * Only defectReason can be reassigned after construction, and it may be null.
 */
@Parcelize
data class SupplyDefectReviewedDefectiveProductWithPart(
    val productInfo: ProductInfo,
    var defectReason: DefectReason?,
    val images: ArrayList<SupplyDefectReviewedDefectiveImage>,
    val parts: ArrayList<SupplyDefectProductPart>,
) : Parcelable
