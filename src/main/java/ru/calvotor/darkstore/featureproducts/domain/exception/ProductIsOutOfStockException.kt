/*
 * Thrown with a nullable message, which is passed on to Exception.
 */
package ru.calvotor.darkstore.featureproducts.domain.exception

class ProductIsOutOfStockException(
    override val message: String?
): Exception(message)
