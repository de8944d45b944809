/*
 * Fetches picker motivation statistics from the shift data source and needs no request parameters.
 * It only delegates the call, while the base use case receives the analytics and error interceptor
 * it requires through overridden properties.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshift.domain.model.PickingStatistics

class PickerMotivationUseCase(
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
    val dataSource: ShiftDataSource
): InterceptableCoroutinesUseCase<EmptyRequestValues, PickingStatistics>() {

    override suspend fun run(requestValues: EmptyRequestValues) = dataSource.getPickerMotivationInfo()
}
