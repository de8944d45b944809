/*
 * Splits the picking task collections from the data source into eight lists, keyed by state and
 * task type. Running and pending tasks are each walked once and sorted by type into picking,
 * acceptance, hub picking and unpicking buckets. The lists are then passed positionally to
 * `PickingTasksCollections`.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTasksCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class GetPickingTasksCollectionsUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<EmptyRequestValues, PickingTasksCollections>() {

    override suspend fun run(requestValues: EmptyRequestValues): PickingTasksCollections {
        // The result may be null, and so may either task list. In that case the matching loops are
        // skipped and every bucket stays empty.
        val collections = dataSource.getPickingTasksCollections()

        // Each bucket keeps its tasks in the order the source gave them.
        val pendingPicking = mutableListOf<OrderTaskCompact>()
        val runningPicking = mutableListOf<OrderTaskCompact>()
        val pendingAcceptance = mutableListOf<OrderTaskCompact>()
        val runningAcceptance = mutableListOf<OrderTaskCompact>()
        val pendingHubPicking = mutableListOf<OrderTaskCompact>()
        val runningHubPicking = mutableListOf<OrderTaskCompact>()
        val pendingUnpicking = mutableListOf<OrderTaskCompact>()
        val runningUnpicking = mutableListOf<OrderTaskCompact>()

        // A running task of type `PICKING` goes to `runningPicking`. A task of any type outside
        // the four listed is dropped from every bucket.
        collections?.runningTasks?.forEach { task ->
            when (task.type) {
                OrderTaskType.PICKING -> runningPicking.add(task)
                OrderTaskType.ACCEPTANCE -> runningAcceptance.add(task)
                OrderTaskType.HUB_PICKING -> runningHubPicking.add(task)
                OrderTaskType.UNPICKING -> runningUnpicking.add(task)
                else -> {}
            }
        }

        // Pending tasks are sorted in the same way as running ones.
        collections?.pendingTasks?.forEach { task ->
            when (task.type) {
                OrderTaskType.PICKING -> pendingPicking.add(task)
                OrderTaskType.ACCEPTANCE -> pendingAcceptance.add(task)
                OrderTaskType.HUB_PICKING -> pendingHubPicking.add(task)
                OrderTaskType.UNPICKING -> pendingUnpicking.add(task)
                else -> {}
            }
        }

        // The arguments are positional, so their order has to match the parameter order of the
        // `PickingTasksCollections` constructor. Swapping two lists would quietly mix up the
        // buckets.
        return PickingTasksCollections(
            pendingPicking,
            runningPicking,
            pendingAcceptance,
            runningAcceptance,
            pendingHubPicking,
            runningHubPicking,
            pendingUnpicking,
            runningUnpicking
        )
    }
}
