/*
 * Outcome of a remote call: returned string data or the exception.
 */
package ru.calvotor.corecolibri.source.remote

internal sealed class RemoteResult {
    class Success(val data: String?) : RemoteResult()
    class Error(val exception: Exception) : RemoteResult()
}
