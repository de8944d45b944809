/*
 * Groups a task id and a roll cage product into one parameter value, with no package.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct

data class ProductPieceFragmentParams(
    val taskId: String,
    val product: SupplyRollCageProduct
)
