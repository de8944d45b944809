/*
 * Sends a logout request through the user data source and reports success as a constant true.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues

class RequestLogoutUseCase(
    private val dataSource: UserDataSource,
    override val analytics: Analytics,
) :
    BaseCoroutinesUseCase<EmptyRequestValues, Boolean>() {

    override suspend fun run(requestValues: EmptyRequestValues): Boolean {
        Log.dr("RequestLogoutUseCase")
        dataSource.requestLogout()
        // The result never varies, so callers learn only that the request did not throw.
        return true
    }
}
