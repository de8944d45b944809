/*
 * Value for an order comment row, where hasWarning makes the adapter zero that row's top padding.
 */
package app.obvorio.featureorder.presentation.adapter

data class DeliveryAddressingCommentField(
    val comment: String,
    val hasWarning: Boolean
)
