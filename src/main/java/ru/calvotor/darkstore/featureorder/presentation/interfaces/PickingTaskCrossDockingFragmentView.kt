/*
 * Lets a presenter toggle progress and open a barcode dialog or an image zoom dialog on the
 * cross-docking picking screen.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader

interface PickingTaskCrossDockingFragmentView {

    fun showProgress()

    fun hideProgress()

    fun displayPickingPositionBarcodeDialog(confirmListener: View.OnClickListener)

    /**
     * imageUrl comes first here, and the dismiss callback is a plain Kotlin function rather than a
     * DialogInterface listener; it is also required.
     */
    fun displayZoomImageDialog(imageUrl: String, caption: String, imageLoader: ImageLoader,
                               onDismissListener: (() -> Unit))
}
