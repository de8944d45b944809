/*
 * Carries one group's index, its orders and two flags together.
 */
package app.obvorio.featureorder.domain.model.analytics

class DeliveryAcceptGroupParams(
    val groupIndex: Int,
    val orders: List<DeliveryAcceptOrderParams>,
    val isRecommended: Boolean,
    val isProposed: Boolean,
)
