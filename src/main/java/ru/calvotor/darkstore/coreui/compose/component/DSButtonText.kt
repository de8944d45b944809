/*
 * Draws a full-width, rounded primary button labelled from a string resource. While loading, it
 * replaces the label with a centered white spinner. Colors and typography come from DSTheme, and a
 * disabled button switches both its container color and its text color. Two previews show the
 * normal and loading states.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSButtonText(
    @StringRes btnTextRes: Int,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    callback: () -> Unit,
) {
    // A plain Modifier shared by the outer Box and the spinner, which adds its own size,
    // background and centering.
    val boxContentModifier = Modifier

    Box(boxContentModifier) {
        Button(
            onClick = callback,
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(16.dp, 8.dp),
            enabled = isEnabled,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = DSTheme.colors.primary,
                disabledContainerColor = DSTheme.colors.text_4
            )
        ) {
            // The label is skipped while loading so that only the spinner shows. Enabled is still
            // driven by isEnabled alone, so clicks keep reaching the callback.
            if (!isLoading) {
                Text(
                    text = stringResource(id = btnTextRes),
                    textAlign = TextAlign.Center,
                    color = if (isEnabled) DSTheme.colors.colorWhite else DSTheme.colors.text_2,
                    style = DSTheme.typography.button.mediumS20H24
                )
            }
        }

        // Placed as a Box child after the Button so it draws on top, centered within the 80
        // dp-high area.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = boxContentModifier
                    .size(32.dp)
                    .background(
                        color = DSTheme.colors.transparent,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .align(Alignment.Center),
                color = DSTheme.colors.colorWhite,
                strokeWidth = 3.dp
            )
        }
    }
}

/**
 * Preview of the enabled button with its label.
 */
@Preview
@Composable
fun DSButtonTextPreview() {
    DSButtonText(
        btnTextRes = R.string.warehouse_btn_done,
        isEnabled = true,
        callback = {}
    )
}

/**
 * Preview of the loading state, where the spinner shows over an unlabelled button.
 */
@Preview
@Composable
fun DSButtonTextWithLoadingPreview() {
    DSButtonText(
        btnTextRes = R.string.warehouse_btn_done,
        isEnabled = true,
        isLoading = true,
        callback = {}
    )
}
