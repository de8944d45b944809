/*
 * A contract that exposes a nullable token and a method to invalidate it.
 */
package app.obvorio.common.interfaces

interface FirebaseInstance {
    val token: String?

    fun invalidateToken()
}
