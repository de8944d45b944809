/*
 * Registers this device's push token with the backend for a signed-in account. run starts Pushy
 * listening, skips the work unless the access token is authorized and the account sid is
 * non-empty, then gets a token from Pushy or FCM depending on the settings flag. A token equal to
 * the stored one is not resent. A new token is sent with the account sid and then saved, so the
 * stored token matches the last one delivered.
 */
package app.obvorio.hive.domain.usecase

import android.content.Context
import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.FirebaseInstance
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.EmptyRequestValues
import me.pushy.sdk.Pushy
import javax.inject.Inject

class SendPushTokenUseCase @Inject constructor(
    private val appContext: Context,
    private val userDataSource: UserDataSource,
    private val accountStorage: AccountStorage,
    private val settingsDataSource: SettingsDataSource,
    private val firebaseInstance: FirebaseInstance,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<EmptyRequestValues, Boolean>() {

    public override suspend fun run(requestValues: EmptyRequestValues): Boolean {
        Log.dr("Pushy.listen")
        Pushy.listen(appContext)
        Log.dr("SendPushTokenUseCase()")
        // Unauthorized users get no token registration; the returned true means the use case
        // finished, not that a token was sent.
        if (!accountStorage.getAccessToken().isAuthorized()) {
            Log.ir("User not registered => skip push token registration")
            return true
        }

        // A null sid becomes null through the safe call, and an empty string also counts as
        // missing, so both cases skip.
        if (accountStorage.getAccount().sid?.toString().isNullOrEmpty()) {
            Log.ir("sessionId is NullOrEmpty => skip push token registration")
            return true
        }

        val isPushEnabled = settingsDataSource.isPushyServiceEnabled()
        Log.ir("Push Service Provider: ${if (isPushEnabled) "Pushy" else "FCM"}")
        // Pushy registration failures are logged and tracked, then become a null token, which ends
        // the run below without an error.
        val pushToken: String? = if (isPushEnabled) {
            try {
                Log.dr("Pushy.register")
                Pushy.register(appContext)
            } catch (e: Exception) {
                Log.ec(e)
                analytics.track("hv_push_token_error", mapOf("message" to e.message))
                null
            }
        } else {
            Log.dr("FirebaseInstance.token")
            firebaseInstance.getToken()
        }
        Log.d("Push token: $pushToken")

        if (pushToken == null) {
            Log.wr("User has not received a push token yet => skip push token registration")
            return true
        }
        // Compared with the token saved after the last successful send, so an unchanged token is
        // not sent again.
        if (pushToken == accountStorage.getPushToken()) {
            Log.ir("token is up-to-date => skip push token registration")
            return true
        }
        analytics.track("hv_push_token_on_new", mapOf("token" to pushToken))
        // The stored token is cleared before sending; if a send call throws, savePushToken is
        // never reached, so the next run finds no match and sends again.
        accountStorage.deletePushToken()

        val accountSid = accountStorage.getAccount().sid?.toString()
        // The sid was already checked above, so this normally runs; a null sid leaves the token
        // neither sent nor saved.
        if (accountSid != null) {
            if (isPushEnabled) {
                userDataSource.sendPushyPushToken(pushToken, accountSid)
            } else {
                userDataSource.sendFCMPushToken(pushToken, accountSid)
            }

            accountStorage.savePushToken(pushToken)
            analytics.track("hv_push_token_done", mapOf("token" to pushToken))
        }

        return true
    }
}
