/*
 * Builds the weight product calibration request by mapping each domain calibrating product through
 * the calibrating product mapper, keeping list order. An empty product list yields a request with
 * an empty list.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryWeightProductCalibrationRequest
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryWeightProductCalibration

internal object NightlyInventoryWeightProductCalibrationMapper :
    NightlyInventoryRequestMapper<NightlyInventoryWeightProductCalibration, NightlyInventoryWeightProductCalibrationRequest> {

    override fun fromDomainObject(model: NightlyInventoryWeightProductCalibration) =
        NightlyInventoryWeightProductCalibrationRequest(
            products = model.products.map { CalibratingProductMapper.fromDomainObject(it) }
        )
}
