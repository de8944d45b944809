/*
 * Closes the current shift and resets shift-related local state. It clears the delivery cache and
 * settings first, and a failure in the delivery-cache clear is only logged. If the current shift
 * is a `UserShift`, it logs an analytics event, closes the shift through the data source and
 * stores the result. It then deletes the hub flag and notifies listeners. The inventory warehouse
 * cache is cleared in every run that reaches the end, even when there is no shift to close.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase

import javax.inject.Provider
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.OrderMediator
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshift.domain.model.UserShift
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository
import ru.calvotor.darkstore.featurewarehouses.domain.model.WarehouseType

class CloseShiftUseCase(
    override val analytics: Analytics,
    private val account: IAccount,
    private val dataSource: ShiftDataSource,
    private val shiftListener: UserShiftListener,
    override val errorInterceptor: ErrorInterceptor,
    private val accountStorage: AccountStorage,
    private val userShift: Provider<IUserShift>,
    private val orderMediator: OrderMediator,
    private val settings: SettingsApiContract,
    private val warehouseRepository: WarehouseRepository,
) : InterceptableCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues) {
        Log.dr("Change user shift status")
        // The delivery-cache clear failing must not stop the shift from closing, so the exception
        // is swallowed after logging.
        try {
            orderMediator.clearDeliveryCache()
        } catch (e: Exception) {
            Log.ec(e)
        }
        settings.clearSettings()
        // Any other `IUserShift` implementation, or null, skips the whole close block.
        val shift = userShift.get() as? UserShift
        if (shift != null) {
            // If a key appears in both maps, the value from the shift overrides the value from the
            // account.
            val params = account.analyticParams + shift.analyticParams
            // The event is sent before the close call, so it carries the shift values as they were
            // before closing.
            analytics.track("hv_shift_close", params)

            try {
                val result = dataSource.closeShift(shift)
                accountStorage.updateUserShift(result as UserShift)
            } catch (e: NoActiveShiftApiException) {
                Log.d(e.message)
                accountStorage.closeUserShift()
            }
            accountStorage.deleteIsHub()

            // This reads the provider again rather than reusing `shift`, so the log shows what the
            // provider returns after the storage update.
            Log.ir("New shift status: ${userShift.get()}")
            shiftListener.notifyShiftChanged()
        }
        warehouseRepository.clearCache(WarehouseType.INVENTORY)
    }

}
