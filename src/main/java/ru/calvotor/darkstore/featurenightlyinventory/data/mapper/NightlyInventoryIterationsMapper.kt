/*
 * Maps a response that holds a list of iterations into the domain list by passing each entry
 * through NightlyInventoryIterationItemMapper, so that status and tasks are converted too.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationsResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterations

object NightlyInventoryIterationsMapper : NightlyInventoryResponseMapper<NightlyInventoryIterationsResponse, NightlyInventoryIterations> {
    override fun toDomainObject(response: NightlyInventoryIterationsResponse): NightlyInventoryIterations {
        // The order is kept, and an empty list yields an empty domain list.
        return NightlyInventoryIterations(iterations = response.iterations.map {
            NightlyInventoryIterationItemMapper.toDomainObject(it)
        })
    }
}
