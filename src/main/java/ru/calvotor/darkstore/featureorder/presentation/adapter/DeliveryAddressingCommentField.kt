/*
 * Pairs delivery comment text with a flag that marks it as a warning.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryAddressingCommentField(
    val comment: String,
    val hasWarning: Boolean
)
