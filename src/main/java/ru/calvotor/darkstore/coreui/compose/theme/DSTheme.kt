/*
 * Gives composables the active colors and typography by reading the composition locals that the
 * DSTheme function provides.
 */
package ru.calvotor.darkstore.coreui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object DSTheme {

    val colors: DSColors
        @Composable
        get() = LocalColors.current

    val typography: DSTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
