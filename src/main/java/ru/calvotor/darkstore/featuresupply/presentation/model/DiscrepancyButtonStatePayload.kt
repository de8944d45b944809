/*
 * Holds a nullable SupplyPackageTask and a nullable check flag together as one value.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

data class DiscrepancyButtonStatePayload(
    val task: SupplyPackageTask?,
    val hasCheckedBeforeFinishTask: Boolean?
)
