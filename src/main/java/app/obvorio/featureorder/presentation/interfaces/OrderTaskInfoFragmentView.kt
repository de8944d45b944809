/*
 * View contract for order task info: a suspend dialog, sending and copying a support message, a
 * toolbar title and progress.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.view.View

internal interface OrderTaskInfoFragmentView {

    fun displaySuspendDialog(listener: View.OnClickListener)

    fun sendMsgSupport()

    fun copyMsgSupport()

    fun setToolbarText(titleText: String)

    fun showProgress()

    fun hideProgress()

}
