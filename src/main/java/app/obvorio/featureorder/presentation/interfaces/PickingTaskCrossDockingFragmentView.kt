/*
 * View contract with a picking position barcode dialog that takes one listener, plus progress.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.view.View

internal interface PickingTaskCrossDockingFragmentView {

    fun displayPickingPositionBarcodeDialog(listener: View.OnClickListener)

    fun showProgress()

    fun hideProgress()

}
