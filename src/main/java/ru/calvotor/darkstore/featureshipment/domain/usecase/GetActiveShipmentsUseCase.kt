/*
 * Loads the active shipment tasks once and splits them by status into two groups for the caller.
 * It takes no input, so it uses EmptyRequestValues. It makes a single repository call and filters
 * the resulting list twice.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentActiveTaskCollection
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTaskStatus
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class GetActiveShipmentsUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, ShipmentActiveTaskCollection>() {

    override suspend fun run(requestValues: EmptyRequestValues): ShipmentActiveTaskCollection {
        Log.dr("GetActiveShipmentsUseCase")
        val activeTasks = repository.getActiveTasks()

        // The first list holds IN_PROGRESS tasks and the second holds READY_FOR_SHIPMENT ones,
        // each in the repository's order. A task with any other status lands in neither list; for
        // example, tasks A in progress, B ready and C with another status give ([A], [B]).
        return ShipmentActiveTaskCollection(
            activeTasks.filter { it.status == ShipmentTaskStatus.IN_PROGRESS },
            activeTasks.filter { it.status == ShipmentTaskStatus.READY_FOR_SHIPMENT }
        )
    }
}
