/*
 * Screen callbacks for discrepancies: toggling progress, opening a product by id, reporting errors
 * and messages, and closing.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

import androidx.annotation.StringRes

interface SupplyDiscrepancyFragmentView {
    fun showProgress()
    fun hideProgress()
    fun openProduct(productId: String)
    fun showError(exception: Exception)
    fun showSnackbarMessage(@StringRes res: Int)
    fun closeDiscrepancy()
}
