package ru.calvotor.darkstore.corenetwork.usecase

import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response

/**
 * A [BaseCoroutinesUseCase] whose errors go to the [ErrorInterceptor] first: an error the
 * interceptor handles (an invalid session, a required update) reaches the caller as
 * [Response.Canceled], any other stays a [Response.Error].
 */
abstract class InterceptableCoroutinesUseCase<in Q : BaseCoroutinesUseCase.RequestValues, out T> :
    BaseCoroutinesUseCase<Q, T>() {

    protected abstract val errorInterceptor: ErrorInterceptor

    override suspend fun execute(params: Q): Response<T> =
        super.execute(params).let {
            if (it is Response.Error && errorInterceptor.intercept(it.exception)) Response.Canceled else it
        }
}
