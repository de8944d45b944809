/*
 * Wraps an AlertDialog showing the dialog_progress layout, built by a builder that inflates the
 * view and produces a non-cancelable dialog. Builder.show() calls create() and then the wrapper's
 * show(), which displays the dialog only while the activity is non-null and not finishing.
 * dismiss() and isShowing() catch and log exceptions, and isShowing() falls back to false.
 */
package app.obvorio.coreui.presentation.dialog

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.obvorio.common.utils.Log
import app.obvorio.coreui.R

class ProgressDialog(
    val alertDialog: AlertDialog,
    val activity: Activity?
){

    fun dismiss() = try {
        alertDialog.dismiss()
    } catch (e: Exception) {
        Log.ec(e)
    }

    fun isShowing() = try {
        alertDialog.isShowing
    } catch (e: Exception) {
        Log.e(e.message)
        false
    }

    fun show(): ProgressDialog {
        if (activity != null && !activity.isFinishing) {
            alertDialog.show()
        }
        return this
    }

    class Builder(
        val activity: Activity
    ) {
        private val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.dialog)
        /**
         * The view is inflated with no parent, because setView attaches it to the dialog.
         */
        private val customView: View = View.inflate(activity, R.layout.dialog_progress, null)
        private val context by lazy { customView.context }
        @StringRes
        private var titleRes: Int = 0

        init {

            dialogBuilder.setView(customView)
            dialogBuilder.setCancelable(true)
        }

        fun create(): ProgressDialog {
            val dialog = dialogBuilder.create()

            // This overrides the setCancelable(true) from init, so every created dialog ignores
            // back presses and outside taps.
            dialog.setCancelable(false)

            return ProgressDialog(dialog, activity)
        }

        fun setTitle(@StringRes titleRes: Int) = apply {
            this.titleRes = titleRes
        }

        fun show(): ProgressDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
