/*
 * Implements ShiftDataSource without a network: every shift method builds the same hard-coded
 * UserShiftResponse with null warehouseSettings and maps it through ShiftDtoAdapter, settings come
 * from StubDarkStoreSettings, and picking statistics are mostly empty. No state is kept between
 * calls, so opening or closing a shift has no effect on what later calls return.
 */
package ru.calvotor.darkstore.featureshift.data.repository

import java.util.UUID
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.featureshift.data.adapter.ShiftDtoAdapter
import ru.calvotor.darkstore.featureshift.data.model.response.UserShiftResponse
import ru.calvotor.darkstore.featureshift.data.model.stub.StubDarkStoreSettings
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshift.domain.model.PickingStatistics
import ru.calvotor.darkstore.featureshift.domain.model.UserShift

class ShiftStubRepository : ShiftDataSource {

    private val shiftDtoAdapter = ShiftDtoAdapter()

    /**
     * Ignores the passed userShift and returns the fixed shift marked closed, rather than the one
     * passed in.
     */
    override suspend fun closeShift(userShift: UserShift): UserShift {
        val response = UserShiftResponse(
            "3fa85f64-5717-4562-b3fc-2c999f66afa6",
            "2020-06-21T15:20:00Z",
            "3fa85f64-5717-4562-b3fc-2c999f66af12",
            "DELIVERYMAN",
            false,
            listOf("DELIVERY", "PICKING", "RECEIVING", "MANAGEMENT"),
            null
        )

        return shiftDtoAdapter.createShift(response).copy(isClosed = true)
    }

    override suspend fun getActiveShift(): UserShift {
        val response = UserShiftResponse(
            "3fa85f64-5717-4562-b3fc-2c999f66afa6",
            "2020-06-21T15:20:00Z",
            "3fa85f64-5717-4562-b3fc-2c999f66af12",
            "DELIVERYMAN",
            false,
            listOf("DELIVERY", "PICKING", "RECEIVING", "MANAGEMENT"),
            null
        )

        return shiftDtoAdapter.createShift(response)
    }

    override suspend fun getUserSettings(): IDarkstoreSettings {
        return StubDarkStoreSettings()
    }

    /**
     * No timeout applies here, since the stub settings are returned at once.
     */
    override suspend fun getUserSettingsWithTimeout(): IDarkstoreSettings {
        return getUserSettings()
    }

    /**
     * warehouseId, vehicle and role are ignored; the response always carries role DELIVERYMAN and
     * the same warehouse id.
     */
    override suspend fun openShift(warehouseId: String, vehicle: String, role: String): UserShift {
        val response = UserShiftResponse(
            "3fa85f64-5717-4562-b3fc-2c999f66afa6",
            "2020-06-21T15:20:00Z",
            "3fa85f64-5717-4562-b3fc-2c999f66af12",
            "DELIVERYMAN",
            false,
            listOf("DELIVERY", "PICKING", "RECEIVING", "MANAGEMENT"),
            null
        )
        return shiftDtoAdapter.createShift(response)
    }

    override suspend fun getPickerMotivationInfo(): PickingStatistics {
        // A new random userId is made on each call, so results differ between calls; speed, goal
        // and rating are null.
        return PickingStatistics(
            userId = UUID.randomUUID(),
            pickingSpeed = null,
            goal = null,
            rating = null,
        )
    }
}
