/*
 * Fetches the write-off categories for responsible storage reasons from the write-off repository
 * in one suspend call that takes no input. The error interceptor and analytics are handed to the
 * InterceptableCoroutinesUseCase base through its overridden properties, and run only logs and
 * delegates.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories

class GetWriteOffResponsibleStorageReasonsUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, WriteOffCategories>() {
    /**
     * The EmptyRequestValues argument is ignored; the result is whatever WriteOffCategories the
     * repository returns, and any exception it throws leaves run unchanged.
     */
    override suspend fun run(
        requestValues: EmptyRequestValues
    ): WriteOffCategories {
        Log.dr("GetWriteOffReasonsByTypeUseCase")
        return repository.getWriteOffResponsibleStorageReasons()
    }
}
