/*
 * Parcelable pairing of a product with its parts, so it can be written to a Parcel.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

@Parcelize
data class ShipmentProductData(
    val productInfo: ProductInfo,
    val parts: List<ShipmentProductPart>,
    val version: Int? = null,
    val isForSale: Boolean?
) : Parcelable
