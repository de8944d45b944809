/*
 * Use case that loads the free couriers queue through the repository and takes no request
 * parameters.
 */
package ru.calvotor.darkstore.featureemployees.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue

class GetFreeCouriersQueueUseCase(
    private val repository: EmployeesRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<EmptyRequestValues, FreeCouriersQueue>() {

    /**
     * The requestValues argument is ignored. run only logs and returns the repository's result, so
     * any exception from getFreeCouriersQueue reaches whatever calls run; the error interceptor
     * and analytics are only handed to the base class.
     */
    override suspend fun run(requestValues: EmptyRequestValues): FreeCouriersQueue {
        Log.dr("Get FreeCouriers Queue")
        return repository.getFreeCouriersQueue()
    }

}
