/*
 * Keeps prefix and code as two separate, non-null strings.
 */
package app.obvorio.featureorder.data.model.request

data class OrderPluCodeRequest(val prefix: String, val code: String)
