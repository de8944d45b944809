/*
 * Wraps one integer increment for an item quantity; its sign and range are not checked here.
 */
package app.obvorio.featureorder.domain.model.task

data class ItemQuantityIncrease(
    val increment: Int,
)
