/*
 * Opens a work shift on the server and then brings local state in line with it. It works out the
 * warehouse, role and vehicle for the request and clears the delivery cache before the call. It
 * stores the returned shift and runs the start-up use case. It then applies warehouse settings,
 * fills in a missing shift address, saves the hub flag, sends an analytics event and notifies the
 * shift listener.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase

import javax.inject.Provider
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.OrderMediator
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featureshift.data.model.request.UserShiftVehicle
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshift.domain.model.TransportState
import ru.calvotor.darkstore.featureshift.domain.model.UserShift
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository

class OpenShiftUseCase(
    override val analytics: Analytics,
    private val account: IAccount,
    private val dataSource: ShiftDataSource,
    private val warehouseRepository: WarehouseRepository,
    private val preferences: PreferencesStorage,
    private val shiftListener: UserShiftListener,
    override val errorInterceptor: ErrorInterceptor,
    private val userShift: Provider<IUserShift>,
    private val accountStorage: AccountStorage,
    private val settings: SettingsApiContract,
    private val orderMediator: OrderMediator,
    private val darkStoreSettingsRepository: DarkstoreSettingsRepository,
    private val startUpUseCase: Provider<StartUpUseCase>,
) : InterceptableCoroutinesUseCase<EmptyRequestValues, UserShift>() {

    companion object {
        private const val UPDATE_DARKSTORE_SETTINGS_RETRY_MS = 2500L
    }

    override suspend fun run(requestValues: EmptyRequestValues): UserShift {
        Log.dr("Change user shift status")

        // Takes the first non-null of the current shift, the account and the stored shift; if all
        // three are null, the request is sent with an empty string.
        val warehouseId = userShift.get().warehouseId
            ?: account.warehouseId
            ?: accountStorage.userShift.warehouseId

        // Without a role on the current shift, the account's first role is used, or UNKNOWN when
        // the account has no roles.
        val role = userShift.get().role ?: if (account.roles.isNotEmpty()) {
            account.roles[0]
        } else Account.ProfileRole.UNKNOWN

        val transport: TransportState? = TransportState.createTransportState(preferences)

        // Only travel by car maps to CAR, and every other transport maps to OTHER; no saved
        // transport gives VEHICLE_NOT_SELECTED.
        val vehicle = when (transport) {
            null -> UserShiftVehicle.VEHICLE_NOT_SELECTED
            TransportState.BY_CAR -> UserShiftVehicle.CAR
            TransportState.BY_ELECTRIC_BICYCLE,
            TransportState.BY_MOTORCYCLE,
            TransportState.BY_BIKE,
            TransportState.ON_FOOT -> UserShiftVehicle.OTHER
        }

        // A failure while clearing the delivery cache is logged and swallowed, so it never stops
        // the shift from opening.
        try {
            orderMediator.clearDeliveryCache()
        } catch (e: Exception) {
            Log.ec(e)
        }

        val shift = dataSource.openShift(
            warehouseId ?: "",
            vehicle.name,
            role.name
        ).also {
            // Saves the server's shift right away, before start-up and the settings and address
            // steps run.
            accountStorage.updateUserShift(it)
        }

        val startUp = startUpUseCase.get()
        startUp.execute(StartUpUseCase.RequestValues(false))

        // When the response carries no warehouse settings, they are requested separately with the
        // 2500 ms retry constant; otherwise the response's settings are written locally.
        if (shift.warehouseSettings == null) {
            settings.refreshSettingsSyncOnceAndUpdateInBackgroundOnFailed(UPDATE_DARKSTORE_SETTINGS_RETRY_MS)
        } else {
            darkStoreSettingsRepository.updateLocalDarkstoreSettings(shift.warehouseSettings)
        }

        // An address is filled in only for a shift of concrete type UserShift. The account's
        // address is used when the warehouse matches the account's, otherwise the matching
        // warehouse's name, or null if no warehouse matches.
        if (userShift.get().address.isNullOrEmpty()) {
            if (userShift.get().warehouseId == account.warehouseId) {
                (userShift.get() as? UserShift)?.let {
                    accountStorage.updateUserShift(it.copy(address = account.address))
                }
            } else {
                val warehouse = warehouseRepository.getAllWarehouses().find {
                    it.id == userShift.get().warehouseId
                }
                (userShift.get() as? UserShift)?.let {
                    accountStorage.updateUserShift(it.copy(address = warehouse?.name))
                }
            }
        }

        (userShift.get() as? UserShift)?.let {
            accountStorage.saveIsHub(it.hub)
        }

        userShift.get()?.let { us ->
            val shiftParams = account.analyticParams + us.analyticParams + (transport?.analyticParams ?: emptyMap())
            analytics.track("hv_shift_open", shiftParams)
            Log.ir("New shift status: $us with selected transport $transport")
        }

        shiftListener.notifyShiftChanged()

        // Returns the shift as the server sent it, not the copy saved with the filled-in address.
        return shift
    }
}
