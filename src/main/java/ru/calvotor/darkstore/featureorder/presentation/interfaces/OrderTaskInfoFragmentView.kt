/*
 * A reduced OrderInfoFragmentView: progress, one suspend dialog, toolbar text and sending or
 * copying a support message.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

interface OrderTaskInfoFragmentView {
   fun showProgress()
   fun hideProgress()

   fun displaySuspendDialog(listener: View.OnClickListener)

   fun setToolbarText(caption: String)

   fun sendMsgSupport()
   fun copyMsgSupport()
}
