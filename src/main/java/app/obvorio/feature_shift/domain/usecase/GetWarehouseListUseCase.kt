/*
 * Fetches the warehouse list from the shift data source and returns it as received, with no
 * filtering, caching or storage. The request values are ignored, and any exception from the data
 * source goes to the base use case.
 */
package app.obvorio.feature_shift.domain.usecase

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.feature_shift.domain.model.WarehouseList
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class GetWarehouseListUseCase @Inject constructor(
    override val analytics: Analytics,
    private val account: IAccount,
    private val dataSource: ShiftDataSource,
    private val preferences: PreferencesStorage,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<EmptyRequestValues, WarehouseList>() {

    override suspend fun run(requestValues: EmptyRequestValues): WarehouseList {
        // Each call makes a fresh data source request, since nothing here keeps an earlier result.
        return dataSource.getWarehouseList()
    }
}
