/*
 * A product with its counted quantity and details.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct

@Parcelize
data class NightlyInventoryProduct(
    override val productId: String,
    override val quantity: Int,
    override val productDetails: NightlyInventoryProductDetails
) : INightlyInventoryProduct, Parcelable
