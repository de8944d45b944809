/*
 * Parcelable holder for an optional product info and an optional list of defect parts, so both can
 * be passed together in one Bundle.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart

@Parcelize
data class ProductInfoAndPartsPayload(
    var productInfo: ProductInfo? = null,
    var productParts: ArrayList<SupplyDefectProductPart>? = null
) : Parcelable
