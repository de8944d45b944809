/*
 * Declares a single view callback that shows a product return snackbar.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.contract

interface SupplyDefectViewContract {
    fun showProductReturnSnackbar()
}
