/*
 * Declares a single call that refreshes the push messaging token.
 */
package ru.calvotor.darkstore.common.interfaces

interface MessagingTokenProcessor {

    fun updateToken()
}
