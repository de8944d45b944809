/*
 * Builds a Material 3 alert dialog from three string resources, using DSTheme colours and text
 * styles. The dialog keeps no shown or hidden state of its own. It stays on screen while the
 * caller keeps composing it, and onDismiss is the caller's signal to stop.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

/**
 * Asks to confirm an action: title, description, the action button and a cancel button. Cancel,
 * a tap outside and back call onDismiss; the action button calls onDismiss, then onConfirm.
 */
@Composable
fun DSConfirmDialog(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes confirmBtnRes: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Because onDismiss runs before onConfirm, a caller that hides the dialog in onDismiss has
    // already hidden it when its confirm action runs.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = DSTheme.colors.background,
        title = {
            Text(
                text = stringResource(titleRes),
                color = DSTheme.colors.text_1,
                style = DSTheme.typography.headline.boldS20H24,
            )
        },
        text = {
            Text(
                text = stringResource(descriptionRes),
                color = DSTheme.colors.text_2,
                style = DSTheme.typography.body.regularS18H24,
            )
        },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
                // The action label is drawn in the error colour, and the cancel label below in
                // primary.
                Text(
                    text = stringResource(confirmBtnRes),
                    color = DSTheme.colors.error,
                    style = DSTheme.typography.button.mediumS20H24,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // android.R.string.cancel is the platform's own Cancel text, so it follows the
                // device language without a string in this module.
                Text(
                    text = stringResource(android.R.string.cancel),
                    color = DSTheme.colors.primary,
                    style = DSTheme.typography.button.mediumS20H24,
                )
            }
        },
    )
}
