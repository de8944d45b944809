package ru.calvotor.darkstore.common.interfaces

/**
 * getToken gives null when no token could be read.
 */
interface FirebaseInstance {
    fun getToken(): String?
    fun invalidateToken()
}
