/*
 * Provides colors and typography to its content, choosing the dark or light palette from the
 * system setting unless colors are passed in. The typography default reads the enclosing theme's
 * value, so nested themes keep it.
 */
@file:JvmName("DSThemeKt")

package ru.calvotor.darkstore.coreui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

@Composable
fun DSTheme(
    isDarkModeEnabled: Boolean = isSystemInDarkTheme(),
    colors: DSColors = if (isDarkModeEnabled) darkColors() else lightColors(),
    typography: DSTypography = DSTheme.typography,
    content: @Composable () -> Unit
) {

    // One remembered instance whose state is refreshed from the given colors on every composition
    val providedColors = remember {
        // Copying only on the first composition keeps the provided object's identity fixed, so the
        // static LocalColors never sees a new value and color changes reach readers through the
        // state writes in update.
        colors.copy()
    }.apply {
        update(colors)
    }

    CompositionLocalProvider(
        LocalColors provides providedColors,
        LocalTypography provides typography,
    ) {
        content()
    }
}
