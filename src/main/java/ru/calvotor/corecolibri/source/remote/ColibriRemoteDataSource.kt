/*
 * Sends one event to the server, failing with NoSuchAlgorithmException when the signing digest is
 * unavailable.
 */
package ru.calvotor.corecolibri.source.remote

import java.security.NoSuchAlgorithmException

import ru.calvotor.corecolibri.Event

internal interface ColibriRemoteDataSource {
    @Throws(NoSuchAlgorithmException::class)
    suspend fun postEvent(event: Event): RemoteResult
}
