package ru.calvotor.darkstore.featureproducts.domain.exception

/**
 * No product was found; the message names what was looked up (its id or barcode).
 */
class ProductNotFoundException(
    override val message: String?
) : Exception(message)
