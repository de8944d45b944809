/*
 * Refreshes the stored user settings from the data source, but only while a shift exists and is
 * open; OpenShiftUseCase calls run directly right after storing a new shift.
 */
package app.obvorio.feature_shift.domain.usecase

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject
import javax.inject.Provider

class UpdateUserSettingsUseCase @Inject constructor(
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
    private val dataSource: ShiftDataSource,
    private val userShift: Provider<IUserShift>,
    private val accountStorage: AccountStorage
) : InterceptableCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues): Unit? {
        // A null or closed shift returns Unit without calling the data source, so storage stays
        // unchanged.
        val shift = userShift.get() ?: return Unit
        if (shift.isClosed) return Unit
        val currentUserSettings = dataSource.getUserSettings()
        // The fetched settings replace the stored ones; an exception from the fetch propagates
        // before anything is written.
        accountStorage.updateUserSettings(currentUserSettings)
        return Unit
    }
}
