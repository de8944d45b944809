package ru.calvotor.darkstore.coredi.mediator

interface UserMediator {
    /**
     * Suspending, like requestLogout, so it must run in a coroutine.
     */
    suspend fun deletePushTokens()

    /**
     * Вызвать обработку процесса логаута у фичи user
     */
    suspend fun requestLogout()

}
