/*
 * Adapts NightlyInventoryIterationsMapper to a (NightlyInventoryIterationsResponse) ->
 * NightlyInventoryIterations function, so the mapper can convert a response into domain iterations
 * wherever a function value is passed.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryIterationsMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationsResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterations

internal class FinishNightlyRevisionIterationFunction(private val receiver: Any) :
    (NightlyInventoryIterationsResponse) -> NightlyInventoryIterations {
    override fun invoke(value: NightlyInventoryIterationsResponse): NightlyInventoryIterations {
        // The receiver is held as Any and cast on every call; if it is not a
        // NightlyInventoryIterationsMapper, ClassCastException is thrown here.
        return (receiver as NightlyInventoryIterationsMapper).toDomainObject(value)
    }
}
