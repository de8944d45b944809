/*
 * Clears the push token, first asking the server to delete it when one is stored, and always
 * returns true. Each step has its own try block, so a failure is only logged and never stops the
 * next step.
 */
package app.obvorio.hive.domain.usecase

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.EmptyRequestValues

import javax.inject.Inject

class DeletePushTokenUseCase @Inject
internal constructor(private val userDataSource: UserDataSource,
                     private val accountStorage: AccountStorage,
                     override val analytics: Analytics) : BaseCoroutinesUseCase<EmptyRequestValues, Boolean>() {
	override suspend fun run(requestValues: EmptyRequestValues): Boolean {
		Log.dr("DeletePushTokenUseCase")
		try {
			// With no stored token the remote delete and tracking are skipped. If the remote
			// delete throws, tracking is skipped too, but the local delete below still runs.
			accountStorage.getPushToken()?.let { token ->
				userDataSource.deletePushToken(token)
				try {
					analytics.track("hv_push_token_delete", mapOf("token" to token))
				} catch (e: Exception) {
					Log.ec(e)
				}
			}
		} catch (e: Exception) {
			Log.ec(e)
		}
		try {
			accountStorage.deletePushToken()
		} catch (e: Exception) {
			Log.ec(e)
		}
		return true
	}
}
