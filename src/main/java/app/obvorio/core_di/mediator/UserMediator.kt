/*
 * Suspending logout and push-token send and delete calls, so callers need a coroutine scope.
 */
package app.obvorio.core_di.mediator

interface UserMediator {
    suspend fun requestLogout()
    suspend fun deletePushToken()
    suspend fun sendPushToken()
}
