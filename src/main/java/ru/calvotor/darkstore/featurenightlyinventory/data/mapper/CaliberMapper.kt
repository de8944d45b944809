/*
 * Turns a caliber response into the domain Caliber by copying the product id and the weights in
 * grams field for field; CalibratedProductMapper calls it once for each caliber.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.CaliberResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.Caliber

object CaliberMapper: NightlyInventoryResponseMapper<CaliberResponse, Caliber> {
    override fun toDomainObject(response: CaliberResponse): Caliber {
        return Caliber(
            caliberProductId = response.caliberProductId,
            weightsInGrams = response.weightsInGrams
        )
    }
}
