/*
 * Declares the typography composition local, defaulting to DSTypography itself when no theme
 * provides one.
 */
@file:JvmName("DSTypographyKt")

package ru.calvotor.darkstore.coreui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalTypography = staticCompositionLocalOf { DSTypography }
