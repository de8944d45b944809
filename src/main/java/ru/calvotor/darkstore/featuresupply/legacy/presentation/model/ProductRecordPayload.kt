/*
 * Immutable pair of a product quantity and a not-for-sale flag, compared by both fields.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductQuantity

data class ProductRecordPayload(val quantity: ProductQuantity, val isNotForSale: Boolean)
