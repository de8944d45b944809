/*
 * Contract for any component that receives and handles a product id.
 */
package ru.calvotor.darkstore.featureinventory.presentation.interfaces

interface ProductIdHandlerContract {
    fun handleProductId(productId: String)
}
