/*
 * Lets the presenter enable or disable the fragment's add button.
 */
package ru.calvotor.darkstore.featureproducts.presentation.interfaces

interface ProductWeightManualEditFragmentView {

    fun updateAddButton(isActive: Boolean)

}
