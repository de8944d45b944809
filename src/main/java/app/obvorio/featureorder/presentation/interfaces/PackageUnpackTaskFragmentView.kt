/*
 * View contract with an unpack barcode dialog that takes one click listener, plus progress.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.view.View

internal interface PackageUnpackTaskFragmentView {

    fun displayUnpackItemBarcodeDialog(listener: View.OnClickListener)

    fun showProgress()

    fun hideProgress()

}
