package ru.calvotor.darkstore.featureproducts.presentation.interfaces

import java.math.BigDecimal
import java.util.Date

import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment

interface ProductWeightManualEditFragmentContract {

    fun injectWeightProductManualEditFragment(fragment: ProductWeightManualEditFragment)
    /**
     * productionDate and bestBeforeDate default to null, so callers may pass only the product id and weight.
     */
    fun addWeightToProduct(
        productId: String,
        weight: BigDecimal,
        productionDate: Date? = null,
        bestBeforeDate: Date? = null
    )

}
