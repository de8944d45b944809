/*
 * Supplies fixed in-memory shift data in place of network calls, meeting the same ShiftDataSource
 * contract as the remote repository. Methods returning a shift build one hard-coded
 * UserShiftResponse and run it through ShiftDtoAdapter, so they give the same shift whatever the
 * arguments. Settings and warehouses are built directly as domain objects. No state is kept
 * between calls.
 */
package app.obvorio.feature_shift.data.repository

import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.feature_shift.data.adapter.ShiftDtoAdapter
import app.obvorio.feature_shift.data.model.response.UserShiftResponse
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.feature_shift.domain.model.OrdersWeightSettings
import app.obvorio.feature_shift.domain.model.UserSettings
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.feature_shift.domain.model.Warehouse
import app.obvorio.feature_shift.domain.model.WarehouseList
import java.math.BigDecimal

class ShiftStubRepository : ShiftDataSource {

    private val shiftDtoAdapter = ShiftDtoAdapter()

    /**
     * The userShift argument is ignored; the canned shift is returned with isClosed forced to
     * true.
     */
    override suspend fun closeShift(userShift: UserShift): UserShift {
        return shiftDtoAdapter.createShift(UserShiftResponse(
            shiftId = "3fa85f64-5717-4562-b3fc-2c999f66afa6",
            startedAt = "2020-06-21T15:20:00Z",
            warehouseId = "3fa85f64-5717-4562-b3fc-2c999f66af12",
            role = "DELIVERYMAN",
            permissions = listOf("DELIVERY", "PICKING", "RECEIVING", "MANAGEMENT"),
        )).copy(isClosed = true)
    }

    override suspend fun getActiveShift(): UserShift {
        return shiftDtoAdapter.createShift(UserShiftResponse(
            shiftId = "3fa85f64-5717-4562-b3fc-2c999f66afa6",
            startedAt = "2020-06-21T15:20:00Z",
            warehouseId = "3fa85f64-5717-4562-b3fc-2c999f66af12",
            role = "DELIVERYMAN",
            permissions = listOf("DELIVERY", "PICKING", "RECEIVING", "MANAGEMENT"),
        ))
    }

    override suspend fun getUserSettings(): UserSettings {
        // Settings carry a single UNKNOWN feature and weight limits of 10 for delivery and 15 for
        // picking.
        return UserSettings(
            permissions = listOf(IUserSettings.UserFeature.UNKNOWN),
            weightSettings = OrdersWeightSettings(
                maxDeliveryWeight = BigDecimal(10),
                maxPickingWeight = BigDecimal(15)
            )
        )
    }

    override suspend fun getUserSettingsWithTimeout(): UserSettings {
        // Delegates so that both settings calls return identical values.
        return getUserSettings()
    }

    override suspend fun getWarehouseList(): WarehouseList {
        // Builds 999 warehouses indexed 0 to 998; index 5, for example, gives id "5" and a name
        // ending in №5.
        return WarehouseList(
            warehouseList = Array(999) { it ->
                Warehouse(
                    id = it.toString(),
                    name = "Даркстор №$it"
                )
            }.toList()
        )
    }

    /**
     * All three arguments are ignored; the result matches getActiveShift.
     */
    override suspend fun openShift(warehouseId: String, vehicle: String, role: String): UserShift {
        return shiftDtoAdapter.createShift(UserShiftResponse(
            shiftId = "3fa85f64-5717-4562-b3fc-2c999f66afa6",
            startedAt = "2020-06-21T15:20:00Z",
            warehouseId = "3fa85f64-5717-4562-b3fc-2c999f66af12",
            role = "DELIVERYMAN",
            permissions = listOf("DELIVERY", "PICKING", "RECEIVING", "MANAGEMENT"),
        ))
    }
}
