/*
 * Refreshes the active shift from the data source, stores it, and makes sure it has an address
 * before notifying listeners. When the server reports no active shift, the shift is closed locally
 * instead. Settings are updated next. An address is then resolved in this order: keep a non-empty
 * existing address, or use the account's address when the warehouse ids match, or use the name of
 * the matching warehouse from a fetched list. Each of the three paths logs and calls
 * notifyShiftChanged once.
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
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.feature_shift.domain.model.WarehouseList
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject
import javax.inject.Provider

class GetActiveShiftUseCase @Inject constructor(
    override val analytics: Analytics,
    private val account: IAccount,
    private val dataSource: ShiftDataSource,
    private val preferences: PreferencesStorage,
    private val shiftListener: UserShiftListener,
    override val errorInterceptor: ErrorInterceptor,
    private val accountStorage: AccountStorage,
    private val userShift: Provider<IUserShift>,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase
) : InterceptableCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues) {

        Log.dr("Get active user shift status")

        try {
            val result = dataSource.getActiveShift()
            accountStorage.updateUserShift(result)
        } catch (_: NoActiveShiftApiException) {
            accountStorage.closeUserShift()
        }
        // Runs after the shift is stored, so the settings update sees the refreshed shift.
        updateUserSettingsUseCase.run(EmptyRequestValues.NO_VALUES)

        // A shift that already has an address needs no lookup.
        if (!userShift.get().address.isNullOrEmpty()) {
            Log.ir("New shift status: ${userShift.get()}")
            shiftListener.notifyShiftChanged()
            return
        }

        // The account's own address is used when the shift belongs to the account's warehouse,
        // which avoids the warehouse list request.
        if (userShift.get().warehouseId == account.getWarehouseId()){
            (userShift.get() as? UserShift)?.let { accountStorage.updateUserShift(it.copy(address = account.getAddress())) }
            Log.ir("New shift status: ${userShift.get()}")
            shiftListener.notifyShiftChanged()
            return
        }

        // This extra request is made only when neither earlier path applied.
        val warehouseList: WarehouseList = dataSource.getWarehouseList()
        // find returns the first warehouse with a matching id, or null; with no match, the copied
        // shift gets a null address.
        val warehouse = warehouseList.warehouses.find {
            it.id == userShift.get().warehouseId
        }

        (userShift.get() as? UserShift)?.let { accountStorage.updateUserShift(it.copy(address = warehouse?.name)) }

        Log.ir("New shift status: ${userShift.get()}")
        shiftListener.notifyShiftChanged()
    }
}
