/*
 * Pairs optional planned and processed product items, both defaulting to null.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

data class ProductExpiredPayload(
  val plannedProduct: WriteOffProductItem? = null,
  val processedProduct: WriteOffProductItem? = null,
)
