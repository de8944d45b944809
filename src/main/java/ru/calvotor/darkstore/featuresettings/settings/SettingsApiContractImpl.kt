/*
 * Fetches darkstore settings through use cases, saves each successful result through the
 * repository and reads the stored copy back on demand. Refreshes run either once in the caller's
 * coroutine or in a background loop on a single-threaded IO scope; that loop is tracked in job so
 * that only one runs at a time. The loop repeats requests at a fixed interval until one succeeds,
 * the shift closes, the warehouse id is missing or clearSettings cancels it.
 */
package ru.calvotor.darkstore.featuresettings.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings
import ru.calvotor.darkstore.featuresettings.domain.usecase.GetDarkstoreSettingsNoCacheUseCase
import ru.calvotor.darkstore.featuresettings.domain.usecase.GetFreshDarkStoreSettingsUseCase

import javax.inject.Provider

class SettingsApiContractImpl(
    private val accountStorage: AccountStorage,
    private val repository: DarkstoreSettingsRepository,
    private val getDarkstoreSettingsNoCacheUseCase: Provider<GetDarkstoreSettingsNoCacheUseCase>,
    private val getFreshDarkStoreSettingsUseCase: Provider<GetFreshDarkStoreSettingsUseCase>
) : SettingsApiContract {

    /**
     * Launched blocks run one at a time, and the outer launch in refreshSettingsAsyncWithRetrier
     * does not suspend between checking and assigning job, so two callers cannot both start a
     * loop.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + Job())
    /**
     * Current retry loop; null or completed means a new loop may start.
     */
    private var job: Job? = null

    /**
     * Дергает ручку, обновляет настройки в БД для darkstore
     */
    private suspend fun requestNewSettings(): Boolean {
        // Cancellation is rethrown so that callers and clearSettings can still stop the coroutine;
        // any other failure becomes Response.Error, which is logged below, so the method returns
        // false instead of throwing.
        val response = try {
            getDarkstoreSettingsNoCacheUseCase.get().execute(EmptyRequestValues())
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Response.Error(Exception("Unable to get new darkstore settings. Reason: ${ex.message}"))
        }
        return when (response) {
            is Response.Success -> {
                repository.updateLocalDarkstoreSettings(response.data)
                true
            }
            is Response.Error -> {
                Log.e("Unable to save new darkstore settings. Reason: ${response.exception.message}")
                false
            }
            else -> false
        }
    }

    override fun clearSettings() {
        repository.removeLocalDarkstoreSettings()
        // Only the children are cancelled, not the scope's Job, so later refresh calls can still
        // launch new loops.
        scope.coroutineContext.cancelChildren()
    }

    override suspend fun getDarkStoreSettings(lifetimeMs: Long): DarkstoreSettings? {
        return try {
            val response = getFreshDarkStoreSettingsUseCase
                .get()
                .execute(
                    GetFreshDarkStoreSettingsUseCase.GetFreshDarkStoreSettingsValues(
                        lifetimeMs
                    )
                )
            // A non-success response or any non-cancellation failure yields null.
            if (response is Response.Success) response.data else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    override fun refreshSettingsAsyncWithRetrier() {
        refreshSettingsAsyncWithRetrier(null)
    }

    override suspend fun refreshSettingsSyncOnce() {
        requestNewSettings()
    }

    override suspend fun refreshSettingsSyncOnceAndUpdateInBackgroundOnFailed(retryInterval: Long?) {
        // If the immediate request fails, a background loop takes over, using retryInterval or the
        // default.
        if (!requestNewSettings()) {
            // Settings refresh wasn't successful. Creating new job to retry it in background
            refreshSettingsAsyncWithRetrier(retryInterval)
        }
    }

    private fun refreshSettingsAsyncWithRetrier(retryInterval: Long?) {
        // A null interval becomes 5000 ms; with that value, three failed attempts followed by a
        // success spend about 15 s in delay.
        val interval = retryInterval ?: DEFAULT_RETRY_INTERVAL_MS

        scope.launch {
            // Settings refresh is already running. Do nothing
            if (job != null && job?.isCompleted != true) return@launch

            job = launch {
                var result = false
                // The loop ends on success, on cancellation, or once the user's shift is closed.
                while (!result && isActive && !accountStorage.userShift.isClosed) {
                    val warehouseId = accountStorage.userShift.warehouseId
                    // An absent or empty warehouse id ends the loop before any request is made.
                    if (warehouseId.isNullOrEmpty()) {
                        break
                    }
                    result = requestNewSettings()
                    if (!result) {
                        Log.d("Settings refresh wasn't successful. Retrying in $interval ms")
                        delay(interval)
                    }
                }
            }
        }
    }

    /**
     * Reads the stored settings on each access; it never triggers a network request.
     */
    override val settings: DarkstoreSettings
        get() = repository.getLocalDarkstoreSettings()

    companion object {
        private const val DEFAULT_RETRY_INTERVAL_MS = 5000L
    }
}
