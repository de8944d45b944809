package ru.calvotor.darkstore.common.interfaces

/**
 * getToken is non-nullable, so implementations must return a string rather than null.
 */
interface FirebaseInstance {
    fun getToken(): String
    fun invalidateToken()
}
