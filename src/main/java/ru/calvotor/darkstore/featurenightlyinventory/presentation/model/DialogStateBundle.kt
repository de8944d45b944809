/*
 * Pairs a dialog state with the optional Bundle of arguments it is shown with.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

import android.os.Bundle

data class DialogStateBundle(val dialog: DialogState, val arguments: Bundle? = null)
