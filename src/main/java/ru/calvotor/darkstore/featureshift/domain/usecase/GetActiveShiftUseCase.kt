/*
 * Refreshes the locally stored active shift from the shift data source, applies its darkstore
 * settings, fills in a missing shift address and then notifies shift listeners. A successful fetch
 * saves the shift and its hub flag to AccountStorage. A NoActiveShiftApiException closes the
 * stored shift and triggers a one-time settings refresh instead. The later address steps read the
 * current shift through the userShift provider rather than the fetched object. Listeners are
 * notified only after every storage write, including the address fix-up.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase

import javax.inject.Provider
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshift.domain.model.UserShift
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository

/**
 * Use case for getting user shift status.
 *
 * @param dataSource User [shift][UserShift] data source.
 * @param accountStorage [AccountStorage] instance for saving user's active shift.
 * @param userShift [Provider] instance to monitor user shift status.
 */
class GetActiveShiftUseCase(
    override val analytics: Analytics,
    private val account: IAccount,
    private val dataSource: ShiftDataSource,
    private val warehouseRepository: WarehouseRepository,
    private val shiftListener: UserShiftListener,
    override val errorInterceptor: ErrorInterceptor,
    private val accountStorage: AccountStorage,
    private val userShift: Provider<IUserShift>,
    private val settings: SettingsApiContract,
    private val darkStoreSettingsRepository: DarkstoreSettingsRepository
) : InterceptableCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues) {
        Log.dr("Get active user shift status")
        // newShift holds only the fetched shift's warehouseSettings, not the shift itself; the
        // catch turns the no-active-shift case into null, and any other exception is not caught
        // here.
        val newShift = try {
            dataSource.getActiveShift().apply {
                // apply runs both storage writes before warehouseSettings is taken, so storage
                // already holds the new shift when the settings are updated.
                accountStorage.updateUserShift(this)
                accountStorage.saveIsHub(this.hub)
            }.warehouseSettings
        } catch (e: NoActiveShiftApiException) {
            Log.d(e.message)
            // Clearing the stored shift lets the later userShift reads and listeners see that no
            // shift is active.
            accountStorage.closeUserShift()
            null
        }
        if (newShift == null) {
            // No shift settings are available to apply locally, so settings are refreshed instead.
            settings.refreshSettingsSyncOnce()
        } else {
            darkStoreSettingsRepository.updateLocalDarkstoreSettings(newShift)
        }
        // Fill in the shift address when it is missing
        if (userShift.get().address.isNullOrEmpty()){
            // If the shift is at the account's own warehouse, the account address is reused;
            // otherwise the warehouse name is looked up.
            if (userShift.get().warehouseId == account.warehouseId){
                (userShift.get() as? UserShift)?.let {
                    // Only a concrete UserShift offers copy, so any other IUserShift
                    // implementation keeps its empty address.
                    accountStorage.updateUserShift(it.copy(address = account.address))
                }
            } else {
                // For example, with warehouses 5 and 7 and a shift at 7, warehouse 7's name
                // becomes the address; with no id match the address stays null.
                val address = warehouseRepository.getAllWarehouses()
                    .find { it.id == userShift.get().warehouseId }
                    ?.name
                (userShift.get() as? UserShift)?.let {
                    accountStorage.updateUserShift(it.copy(address = address))
                }
            }
        }
        Log.ir("New shift status: ${userShift.get()}")
        // This is the last step, so listeners see the shift after the settings update and the
        // address fix-up.
        shiftListener.notifyShiftChanged()
    }
}
