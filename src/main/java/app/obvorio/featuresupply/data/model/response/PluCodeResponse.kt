/*
 * Holds a PLU code as two strings: a prefix and the code.
 */
package app.obvorio.featuresupply.data.model.response

data class PluCodeResponse (
    val prefix: String,
    val code: String
)
