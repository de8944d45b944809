package ru.calvotor.darkstore.featureshift.data.source

import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.featureshift.domain.model.PickingStatistics
import ru.calvotor.darkstore.featureshift.domain.model.UserShift

/**
 * The shift backend: open, close and read the active shift, the store settings and the picker's
 * statistics. ShiftRemoteRepository talks to the server, ShiftStubRepository returns canned data.
 */
interface ShiftDataSource {

    suspend fun closeShift(userShift: UserShift): UserShift

    suspend fun getActiveShift(): UserShift

    suspend fun getUserSettings(): IDarkstoreSettings

    suspend fun getUserSettingsWithTimeout(): IDarkstoreSettings

    suspend fun openShift(warehouseId: String, vehicle: String, role: String): UserShift

    suspend fun getPickerMotivationInfo(): PickingStatistics
}
