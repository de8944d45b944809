/*
 * Fetches a push token from FCM when Google Play services are available, or from HMS otherwise,
 * and uploads it through SendMessagingTokenUseCase. After a successful upload the token is cached
 * in AccountStorage. updateToken starts processToken on a single-threaded IO scope. A failed
 * attempt schedules another run on that same scope, so attempts repeat until one succeeds. The
 * injected fields are set only if App.userComponent is non-null when the object is constructed.
 */
package ru.calvotor.darkstore.app.push

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.domain.usecase.SendMessagingTokenUseCase
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import javax.inject.Provider

class MessagingTokenProcessorImpl : MessagingTokenProcessor {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var accountStorage: AccountStorage

    @Inject
    lateinit var sendMessagingTokenUseCaseProvider: Provider<SendMessagingTokenUseCase>

    /**
     * limitedParallelism(1) runs this scope's coroutines one at a time, so overlapping updateToken
     * calls and retries never fetch or upload in parallel.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + Job())

    init {
        App.userComponent?.inject(this)
    }

    override fun updateToken() {
        Log.d("updateToken()")
        scope.launch {
            processToken()
        }
    }

    /**
     * Makes a single attempt and returns. Each retry is a new coroutine that waits
     * RETRY_INTERVAL_MS and then calls this again, with no cap on the number of retries.
     */
    suspend fun processToken() {
        Log.d("processToken()")
        val isTokenRetrieved = retrieveAndUploadToken()
        if (!isTokenRetrieved) {
            Log.d("Token was not received or uploaded. Retrying in $RETRY_INTERVAL_MS ms")
            scope.launch {
                runBlocking { delay(RETRY_INTERVAL_MS) }
                processToken()
            }
        }
    }

    private suspend fun retrieveAndUploadToken(): Boolean {
        // Returning true here stops the retry loop for unauthorized users. A later updateToken
        // call is needed to register the token.
        if (accountStorage.accessToken.isAuthorized.not()) {
            Log.ir("User not registered => skip push token registration")
            return true
        }
        val useFcm = CommonUtils.isGooglePlayServicesAvailable(appContext)
        // runCatching turns an exception from either SDK into a failure result, which leads to
        // false and a retry.
        val deferredToken = runCatching {
            if (useFcm) {
                Tasks.await(FirebaseMessaging.getInstance().token)
            } else {
                val hmsInstanceId = HmsInstanceId.getInstance(appContext)
                hmsInstanceId.getToken()
            }
        }
        return deferredToken.fold(
            onSuccess = { token ->
                if (token.isNullOrEmpty()) {
                    Log.wr("Unable to get push token. Reason: token is null or empty.")
                    return false
                }
                Log.d("Got token: source=[${if (useFcm) "FCM" else "HMS"}], deviceId=${accountStorage.deviceId}")
                if (token == accountStorage.notificationPushToken) {
                    Log.ir("Push token is up to date. Skipping subscribe step")
                    return true
                }
                accountStorage.deleteNotificationPushToken()
                Log.d("Local token cleared")
                var response =
                    runBlocking {
                        sendMessagingTokenUseCaseProvider.get().execute(
                            SendMessagingTokenUseCase.RequestValues(
                                googleServicesAreAvailable = useFcm,
                                token = token,
                                deviceId = accountStorage.deviceId
                            )
                        )
                    }
                when (response) {
                    is Response.Success -> {
                        // The token is stored only after a Success response.
                        accountStorage.saveNotificationPushToken(token)
                        Log.d("Saved new local token")
                        true
                    }
                    else -> {
                        response.let {
                            // The reason is null for any response other than Response.Error.
                            Log.wr("Unable to upload push token. Reason: ${(it as? Response.Error)?.exception?.message}")
                        }
                        false
                    }
                }
            },
            onFailure = {
                Log.wr("Unable to get push token. Reason: $it. Initializing retry.")
                false
            }
        )
    }

    companion object {
        private const val RETRY_INTERVAL_MS = 5000L
    }
}
