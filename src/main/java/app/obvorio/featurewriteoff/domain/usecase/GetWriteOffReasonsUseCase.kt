/*
 * Fetches the write-off reason categories from the repository for callers that supply no input. As
 * an InterceptableCoroutinesUseCase it receives errorInterceptor and analytics for that base
 * class, while run only logs a marker and delegates.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategoriesReason

class GetWriteOffReasonsUseCase @Inject constructor(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, WriteOffCategoriesReason>() {
    /**
     * The request carries no data and is ignored. Every call goes to the repository because
     * nothing is cached here.
     */
    override suspend fun run(requestValues: EmptyRequestValues): WriteOffCategoriesReason {
        // The log line holds only the class name because there is no request data to record.
        Log.dr("GetWriteOffReasonsUseCase")
        return repository.getWriteOffReasons()
    }
}
