package ru.calvotor.darkstore.common.data

/**
 * Exposes a confirmation code's expected length and a delay in milliseconds.
 */
interface IConfirmationCode {
    val codeLength: Int
    val delayMillis: Long
}
