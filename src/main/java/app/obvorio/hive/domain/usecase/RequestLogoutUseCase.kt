/*
 * Logs out the current user as a coroutine use case that takes no input. run asks the user data
 * source to request logout and then reports success.
 */
package app.obvorio.hive.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.EmptyRequestValues
import javax.inject.Inject

class RequestLogoutUseCase @Inject constructor(
    private val dataSource: UserDataSource,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<EmptyRequestValues, Boolean>() {

    public override suspend fun run(requestValues: EmptyRequestValues): Boolean {
        Log.dr("RequestLogoutUseCase")
        dataSource.requestLogout()
        // Returns true whenever requestLogout returns; if requestLogout throws, the exception
        // propagates instead of giving false.
        return true
    }
}
