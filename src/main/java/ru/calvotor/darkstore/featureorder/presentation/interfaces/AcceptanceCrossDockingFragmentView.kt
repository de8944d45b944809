/*
 * Lets a presenter toggle progress and open a barcode dialog on a cross-docking acceptance screen.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

interface AcceptanceCrossDockingFragmentView {
    fun showProgress()

    fun hideProgress()

    fun displayPickingPositionBarcodeDialog(confirmListener: View.OnClickListener)
}
