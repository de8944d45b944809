/*
 * Returns the write-off reason categories for one task type by passing the request's type straight
 * to WriteOffRepository. Unlike the product-data use case, it extends
 * InterceptableCoroutinesUseCase and hands an ErrorInterceptor to that base class.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType

class GetWriteOffReasonsByTypeUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetWriteOffReasonsByTypeUseCase.RequestValues, WriteOffCategories>() {


    /**
     * The repository's result is returned unchanged. Nothing is filtered or cached here.
     */
    override suspend fun run(requestValues: RequestValues): WriteOffCategories {
        Log.dr("GetWriteOffReasonsByTypeUseCase")
        return repository.getWriteOffReasonsByType(requestValues.type)
    }

    /**
     * Only the task type is needed to pick the reasons.
     */
    data class RequestValues(val type: WriteOffTaskType) : BaseCoroutinesUseCase.RequestValues
}
