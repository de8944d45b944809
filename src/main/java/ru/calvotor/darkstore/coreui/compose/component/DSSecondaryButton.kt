/*
 * Draws a full-width rounded button whose look is driven entirely by the caller's flags. The
 * caller supplies press state through isPressed, because the component does not track touches
 * itself. isEnabled picks the container and text colours, and isLoading swaps the label for a
 * spinner. The click callback goes straight to Material3's Button.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSSecondaryButton(
    isEnabled: Boolean,
    isPressed: Boolean,
    @StringRes resId: Int,
    isLoading: Boolean = false,
    callback: () -> Unit
) {
    Button(
        onClick = callback,
        modifier =
            Modifier.fillMaxWidth()
                .padding(start = 16.dp, top = 40.dp, end = 16.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(16.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor =
                    if (isEnabled) {
                        // Only an enabled button that the caller marks as pressed gets text_4;
                        // every other combination falls back to backgroundShadow.
                        if (isPressed) {
                            DSTheme.colors.text_4
                        } else {
                            DSTheme.colors.backgroundShadow
                        }
                    } else {
                        DSTheme.colors.backgroundShadow
                    }
            ),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 18.dp),
    ) {
        // While loading, a 24dp spinner takes the place of the label. The enabled state and click
        // handling are left unchanged.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = DSTheme.colors.text_2,
                strokeWidth = 3.dp
            )
        } else {
            Text(
                text = stringResource(resId),
                style = DSTheme.typography.button.regularS20H24,
                color = if (isEnabled) {
                    DSTheme.colors.text_1
                } else {
                    DSTheme.colors.text_3
                }
            )
        }
    }
}

@Preview(group = "Components")
@Composable
private fun DSSecondaryButtonPreview() {
    // The preview shows the enabled, pressed state with a sample error string and an empty
    // callback.
    DSSecondaryButton(isEnabled = true, isPressed = true, resId = R.string.unknown_error_mgs) {
        // do nothing
    }
}
