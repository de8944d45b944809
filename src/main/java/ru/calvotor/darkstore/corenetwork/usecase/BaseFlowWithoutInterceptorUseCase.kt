package ru.calvotor.darkstore.corenetwork.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.calvotor.darkstore.common.interfaces.Analytics

/**
 * Базовый UseCase для работы с асинхронными последовательностями событий
 * Любой использующий этот класс UseCase возвращает либо ошибку, либо последовательность событий
 */
abstract class BaseFlowWithoutInterceptorUseCase<K : BaseFlowWithoutInterceptorUseCase.RequestValues, out T> {

    //Интерфейс для хранения входных параметров usecase
    interface RequestValues

    protected abstract suspend fun run(requestValues: K): Flow<T>
    protected abstract val analytics: Analytics

    /**
     * Nothing is caught or intercepted here, so exceptions from run's flow reach the collector.
     * Only collection moves to IO; run is called in the caller's context.
     */
    open suspend fun execute(param: K): Flow<T> = run(param).flowOn(Dispatchers.IO)
}
