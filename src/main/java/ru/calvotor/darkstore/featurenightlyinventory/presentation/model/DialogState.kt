/*
 * Lists the dialogs that can be shown, and pack pairs one with an optional Bundle of arguments.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

import android.os.Bundle

sealed interface DialogState {
    object ResetChanges : DialogState

    fun pack(arguments: Bundle? = null) = DialogStateBundle(this, arguments)
}
