/*
 * Opens a work shift on the server and keeps the stored shift in step with it. run takes the
 * warehouse id and role from the current shift, falling back to the account, and maps the vehicle
 * from saved preferences. It calls openShift and stores the result, then refreshes user settings.
 * Afterwards it fills in a missing address on the stored shift, tracks the opening and notifies
 * shift listeners.
 */
package app.obvorio.feature_shift.domain.usecase

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.interfaces.shift.UserShiftListener
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.OrderMediator
import app.obvorio.feature_shift.data.model.request.UserShiftVehicle
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.feature_shift.domain.model.TransportState
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject
import javax.inject.Provider

class OpenShiftUseCase @Inject constructor(
    override val analytics: Analytics,
    private val account: IAccount,
    private val dataSource: ShiftDataSource,
    private val preferences: PreferencesStorage,
    private val shiftListener: UserShiftListener,
    override val errorInterceptor: ErrorInterceptor,
    private val userShift: Provider<IUserShift>,
    private val accountStorage: AccountStorage,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val orderMediator: OrderMediator
) : InterceptableCoroutinesUseCase<EmptyRequestValues, UserShift>() {

    override suspend fun run(requestValues: EmptyRequestValues): UserShift? {
        Log.dr("Change user shift status")
        // The account's warehouse id is used only when the shift has none.
        val id = userShift.get().warehouseId ?: account.warehouseId
        // Precedence is shift role, then the first account role, then UNKNOWN; for example, a null
        // shift role with account roles [A, B] gives A.
        val role = when {
            userShift.get().role != null -> userShift.get().role ?: Account.ProfileRole.UNKNOWN
            account.roles.isNotEmpty() -> account.roles[0]
            else -> Account.ProfileRole.UNKNOWN
        }
        // Car maps to CAR and every other mode to OTHER; no stored transport state gives
        // VEHICLE_NOT_SELECTED. The enum name is what gets sent.
        val vehicle = when(TransportState.createTransportState(preferences)) {
            TransportState.BY_CAR -> UserShiftVehicle.CAR
            TransportState.BY_BIKE, TransportState.BY_BIKE_ON_FOOT, TransportState.ON_FOOT -> UserShiftVehicle.OTHER
            null -> UserShiftVehicle.VEHICLE_NOT_SELECTED
        }

        // A failed cache cleanup must not block opening the shift
        try { orderMediator.clearDeliveryCache() } catch (e: Exception) { Log.ec(e) }

        val newUserShift = dataSource.openShift(id, vehicle.name, role.name)
        // The shift is stored before the settings refresh and the address patch, which read the
        // shift back through the Provider.
        accountStorage.updateUserShift(newUserShift)
        updateUserSettingsUseCase.run(EmptyRequestValues.NO_VALUES)

        val previousAddress = userShift.get().address
        // The patch runs only when the provided shift's address is null or empty, and it is stored
        // only if that shift is a UserShift.
        if (previousAddress.isNullOrEmpty()) {
                if (userShift.get().warehouseId == account.warehouseId) { // Текущий адрес магазина
                    (userShift.get() as? UserShift)?.let { shift ->
                        accountStorage.updateUserShift(shift.copy(address = account.address))
                    }
                } else {
                    // This comes from a fresh warehouse list request; if no id matches, the name
                    // is null and the stored address stays null.
                    val warehouseName = dataSource.getWarehouseList().warehouses
                        .firstOrNull { it.id == userShift.get().warehouseId }?.name
                    (userShift.get() as? UserShift)?.let { shift ->
                        accountStorage.updateUserShift(shift.copy(address = warehouseName))
                    }
                }
        }
        // Tracking and logging use whatever shift the Provider now returns, possibly the patched
        // one, and are skipped if it returns null.
        userShift.get()?.let { newShift ->
            analytics.track("hv_shift_open", account.analyticParams + newShift.analyticParams)
            Log.ir("New shift status: $newShift")
        }
        shiftListener.notifyShiftChanged()
        // Returns the shift from openShift, not the address-patched copy written to storage.
        return newUserShift
    }
}
