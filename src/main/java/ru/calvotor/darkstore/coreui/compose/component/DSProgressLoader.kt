/*
 * Shows a loading overlay that fills its parent: a thin white circular spinner drawn on a rounded
 * panel in the theme's progress-background colour, centred in the available space.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSProgressLoader() {
    Box(Modifier.fillMaxSize()) {
        // The order of modifiers matters: the 160dp size and rounded background come first, so the
        // panel is 160dp, and the later 32dp padding insets only the spinner, giving a ring about
        // 96dp across (160 − 2 × 32).
        CircularProgressIndicator(
            modifier =
                Modifier.size(160.dp)
                    .background(
                        color = DSTheme.colors.progressBackground,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .align(Alignment.Center)
                    .padding(32.dp),
            color = DSTheme.colors.colorWhite,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Renders the overlay on its own in the IDE preview, with no surrounding content.
 */
@Preview
@Composable
private fun DSProgressLoaderPreview() {
    DSProgressLoader()
}
