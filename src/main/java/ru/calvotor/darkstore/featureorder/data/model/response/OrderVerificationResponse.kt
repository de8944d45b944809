/*
 * Carries an optional SMS code hash returned for order verification.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderVerificationResponse(
    val smsCodeHash: String?,
)
