/*
 * Common product shape that the editor modes carry: id, details and quantity, made Parcelable so
 * it can be written into a Parcel.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

import android.os.Parcelable

import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDetails

interface INightlyInventoryProduct : Parcelable {
    val productId: String
    val productDetails: NightlyInventoryProductDetails
    val quantity: Int
}
