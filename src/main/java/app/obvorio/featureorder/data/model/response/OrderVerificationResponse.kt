/*
 * Wraps one string, the SMS code hash, in a data class that compares by value.
 */
package app.obvorio.featureorder.data.model.response

data class OrderVerificationResponse(val smsCodeHash: String)
