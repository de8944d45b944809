/*
 * Wraps a product judged non-defective in review as a Parcelable holding only its info.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

@Parcelize
data class SupplyDefectReviewedNonDefectiveProduct(val productInfo: ProductInfo) : Parcelable
