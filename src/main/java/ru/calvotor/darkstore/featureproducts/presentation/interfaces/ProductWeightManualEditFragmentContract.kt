package ru.calvotor.darkstore.featureproducts.presentation.interfaces

import java.math.BigDecimal
import java.util.Date

import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment

interface ProductWeightManualEditFragmentContract {

    fun injectWeightProductManualEditFragment(fragment: ProductWeightManualEditFragment)
    /**
     * when1C and expireDate default to null, so callers may pass only the product id and weight.
     */
    fun addWeightToProduct(
        productId: String,
        weight: BigDecimal,
        when1C: Date? = null,
        expireDate: Date? = null
    )

}
