/*
 * Models a product's inventory data as one of two parcelable shapes: a before-and-after quantity
 * pair, or a list of parts. Both shapes carry the product info and an optional version.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

sealed class InventoryProductData : Parcelable {

    abstract val productInfo: ProductInfo

    /**
     * Both subclasses default this to null when no version is supplied.
     */
    abstract val productVersion: Int?

    @Parcelize
    data class Specific(
        val quantityBeforeInventoried: Int,
        val quantityInventoried: Int,
        override val productInfo: ProductInfo,
        override val productVersion: Int? = null,
    ) : InventoryProductData()

    /**
     * Unlike Specific, this holds no quantities directly; any counts come from the parts list.
     */
    @Parcelize
    data class Parts(
        val parts: List<InventoryProductPart>,
        override val productInfo: ProductInfo,
        override val productVersion: Int? = null,
    ) : InventoryProductData()

}
