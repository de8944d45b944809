/*
 * Single-method contract for something that accepts a product identifier string.
 */
package ru.calvotor.darkstore.common.interfaces.producthandler

interface ProductIdHandlerContract {
    fun handleProductId(productId: String)
}
