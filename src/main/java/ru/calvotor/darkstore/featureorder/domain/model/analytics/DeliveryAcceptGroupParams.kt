/*
 * Analytics payload describing one offered group of delivery orders, with its position and
 * recommendation flags.
 */
package ru.calvotor.darkstore.featureorder.domain.model.analytics

data class DeliveryAcceptGroupParams(
  val groupIndex: Int,
  val orders: List<DeliveryAcceptOrderParams>,
  val isRecommended: Boolean,
  val isProposed: Boolean,
)
