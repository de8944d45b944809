/*
 * Carries a verification-code reply: a retry timeout and the expected code length.
 */
package ru.calvotor.darkstore.app.data.model.response

data class VerificationCodeResponse(val retryTimeout: Long, val codeLength: Int)
