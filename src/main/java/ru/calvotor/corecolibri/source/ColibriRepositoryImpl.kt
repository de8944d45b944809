/*
 * Delivers analytics events to a remote endpoint and keeps undelivered ones in local storage for a
 * later attempt. Each sendEvent call posts on an IO coroutine. A failed result or an IOException
 * stores the event locally. A successful post starts a resend pass that re-posts every stored
 * event and deletes the ones that were accepted. Both data sources are built lazily on first use
 * from the constructor's context and apiUrl.
 */
package ru.calvotor.corecolibri.source

import android.content.Context
import android.util.Log

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.calvotor.corecolibri.Event
import ru.calvotor.corecolibri.source.local.ColibriLocalDataSource
import ru.calvotor.corecolibri.source.local.ColibriLocalDataSourceImpl
import ru.calvotor.corecolibri.source.remote.ColibriRemoteDataSource
import ru.calvotor.corecolibri.source.remote.ColibriRemoteDataSourceImpl
import ru.calvotor.corecolibri.source.remote.RemoteResult

internal class ColibriRepositoryImpl(
    val context: Context,
    val apiUrl: String,
) : ColibriRepository {

    private val TAG = ColibriRepositoryImpl::class.java.simpleName

    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Lets only one resend pass run at a time, since several successful sends in a row can each
     * start a pass over the same stored events.
     */
    private val resendMutex = Mutex()

    private val localDataSource: ColibriLocalDataSource by lazy {
        ColibriLocalDataSourceImpl(context)
    }

    private val remoteDataSource: ColibriRemoteDataSource by lazy {
        ColibriRemoteDataSourceImpl(apiUrl)
    }

    // Re-posts locally stored events and removes those that were delivered.
    private fun checkAndResendEvents() {
        coroutineScope.launch {
            resendMutex.withLock {
            try {
                // A null list from storage means the pass does nothing.
                localDataSource.getEvents()?.forEach { event ->
                    val result = remoteDataSource.postEvent(event)
                    // Events that were not accepted stay stored for the next pass, which runs
                    // after a later successful send.
                    if (result is RemoteResult.Success) {
                        localDataSource.removeEvent(event)
                    }
                }
            } catch (error: Exception) {
                // An exception ends the whole pass, and any events not yet posted remain stored.
                Log.e(TAG, error.stackTraceToString())
            }
            }
        }
    }

    override fun sendEvent(event: Event) {
        coroutineScope.launch {
            try {
                val result = remoteDataSource.postEvent(event)
                // A successful post is taken as a sign the endpoint is reachable, so the stored
                // backlog is flushed.
                if (result is RemoteResult.Success) checkAndResendEvents() else localDataSource.saveEvent(event)
            } catch (error: IOException) {
                // Keep the event locally so it can be resent later.
                Log.e(TAG, error.stackTraceToString())
                localDataSource.saveEvent(event)
            } catch (error: Exception) {
                // Any other exception is only logged, and the event is not stored.
                Log.e(TAG, error.stackTraceToString())
            }
        }
    }
}
