/*
 * Holds comment text together with a flag saying whether an informer applies.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class CommentFieldValue(
    val textValue: String,
    val hasInformer: Boolean
)
