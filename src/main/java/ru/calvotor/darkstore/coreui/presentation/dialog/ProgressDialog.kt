/*
 * Builds a progress dialog from a custom layout with an optional title string resource. create()
 * applies the title only when a non-zero resource was set and makes the built dialog
 * non-cancelable. show(), dismiss() and isShowing() guard against a finishing activity or against
 * exceptions.
 */
package ru.calvotor.darkstore.coreui.presentation.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R

class ProgressDialog internal constructor(
	val alertDialog: AlertDialog,
	val activity: Activity?,
) {
	class Builder(val activity: Activity) {
		private val dialogBuilder = AlertDialog.Builder(activity, R.style.dialog)
		private val customView = View.inflate(activity, R.layout.dialog_progress, null)
		private val context: Context by lazy { customView.context }
		private var titleRes: Int = 0

		init {
			dialogBuilder.setView(customView)
			// This is overridden in create(), which calls setCancelable(false) on the built
			// dialog.
			dialogBuilder.setCancelable(true)
		}

		fun create(): ProgressDialog {
			if (titleRes != 0) dialogBuilder.setTitle(titleRes)
			val alertDialog = dialogBuilder.create().apply {
				setCancelable(false)
			}

			return ProgressDialog(alertDialog, activity)
		}

		fun setTitle(
			@StringRes titleRes: Int,
		) = apply {
			this.titleRes = titleRes
		}

		fun show(): ProgressDialog {
			val d = create()
			d.show()
			return d
		}
	}

	fun dismiss() {
		try {
			alertDialog.dismiss()
		} catch (e: Exception) {
			Log.ec(e)
		}
	}

	/**
	 * Any exception is logged by its message and reported as not showing.
	 */
	fun isShowing() = try {
		alertDialog.isShowing
	} catch (e: Exception) {
		Log.e(e.message)
		false
	}

	fun show() = apply {
		if ((activity != null) && !activity.isFinishing) alertDialog.show()
	}
}
