/*
 * Names which dialog to show, with optional Bundle arguments; ARG_ATTACHMENTS_IS_GO_BACK is a key
 * defined for those arguments.
 */
package ru.calvotor.darkstore.featureattachments.presentation.model

import android.os.Bundle

data class DialogState(
	val dialog: DialogName,
	val arguments: Bundle? = null
) {
	companion object {
		const val ARG_ATTACHMENTS_IS_GO_BACK = "arg.ARG_ATTACHMENTS_IS_GO_BACK"
	}

	sealed interface DialogName {
		object CloseRollCageAttachments : DialogName
		object GoBackFromSupplyAttachments : DialogName
	}
}
