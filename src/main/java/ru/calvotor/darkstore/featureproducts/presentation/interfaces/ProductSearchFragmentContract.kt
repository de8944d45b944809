/*
 * Callbacks a host implements to inject the search fragment and receive a found product and
 * quantity.
 */
package ru.calvotor.darkstore.featureproducts.presentation.interfaces

import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

interface ProductSearchFragmentContract {

    fun injectSearchProductFragment(fragment: ProductSearchFragment)
    fun onProductFound(productName: String, quantity: Int)

}
