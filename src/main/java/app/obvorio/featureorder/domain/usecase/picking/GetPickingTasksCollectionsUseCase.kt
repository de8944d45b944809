/*
 * Loads the collections of picking tasks by delegating straight to
 * OrderDataSource.getPickingTasksCollections. The use case takes no input of its own.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTaskCollections
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class GetPickingTasksCollectionsUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, OrderTaskCollections>() {

    /**
     * EmptyRequestValues carries nothing, so each call returns whatever the data source yields at
     * that moment, unfiltered and unchanged.
     */
    override suspend fun run(requestValues: EmptyRequestValues): OrderTaskCollections {
        return dataSource.getPickingTasksCollections()
    }
}
