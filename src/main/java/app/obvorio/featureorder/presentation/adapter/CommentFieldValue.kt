/*
 * Holds comment text with a warning flag, compared by value as a data class.
 */
package app.obvorio.featureorder.presentation.adapter

data class CommentFieldValue(
    val textValue: String,
    val hasWarning: Boolean
)
