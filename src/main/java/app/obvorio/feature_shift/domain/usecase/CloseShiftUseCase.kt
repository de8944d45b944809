/*
 * Closes the user's current shift and tells listeners about the change. It first clears the
 * delivery cache, then reads the current shift and tracks the close event, then asks the data
 * source to close it and stores the result in account storage. A NoActiveShiftApiException is
 * handled by closing the shift locally, so local state ends up closed in both cases. Other
 * exceptions from the data source leave the stored shift unchanged and skip the notification.
 */
package app.obvorio.feature_shift.domain.usecase

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.interfaces.shift.UserShiftListener
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.OrderMediator
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject
import javax.inject.Provider

class CloseShiftUseCase @Inject constructor(
    override val analytics: Analytics,
    private val account: IAccount,
    private val dataSource: ShiftDataSource,
    private val preferences: PreferencesStorage,
    private val shiftListener: UserShiftListener,
    override val errorInterceptor: ErrorInterceptor,
    private val accountStorage: AccountStorage,
    private val userShift: Provider<IUserShift>,
    private val orderMediator: OrderMediator
) : InterceptableCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues) {

        Log.dr("Change user shift status")
        try {
            // A failure to clear the cache is only logged, so it cannot stop the shift from
            // closing.
            orderMediator.clearDeliveryCache()
        } catch (e: Exception) {
            Log.ec(e)
        }
        // If the provided shift is not a UserShift, run returns before analytics, the network call
        // and the notification.
        val shift = userShift.get() as? UserShift ?: return
        analytics.track("hv_shift_close", account.getAnalyticParams() + shift.getAnalyticParams())


        try {
            val closed = dataSource.closeShift(shift)
            accountStorage.updateUserShift(closed)
        } catch (_: NoActiveShiftApiException) {
            accountStorage.closeUserShift()
        }

        // The provider is read again after the storage update, so the log shows the newly stored
        // state.
        Log.ir("New shift status: ${userShift.get()}")
        shiftListener.notifyShiftChanged()
    }
}
