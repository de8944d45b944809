/*
 * Lets a presenter toggle progress and open two unpack dialogs, for a barcode scan or for skipping
 * it, each taking a click listener.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

interface PackageUnpackTaskFragmentView {

    fun showProgress()

    fun hideProgress()

    fun displayUnpackItemBarcodeDialog(confirmListener: View.OnClickListener)

    fun displayUnpackSkipBarcodeScanDialog(confirmListener: View.OnClickListener)
}
