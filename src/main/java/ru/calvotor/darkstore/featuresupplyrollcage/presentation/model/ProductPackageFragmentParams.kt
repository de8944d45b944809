/*
 * Groups a task id, a roll cage product and a ProductPackage into one parameter value; all three
 * are non-null.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct

data class ProductPackageFragmentParams(
    val taskId: String,
    val product: SupplyRollCageProduct,
    val productPackage: ProductPackage
)
