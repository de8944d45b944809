/*
 * Defines the light and dark palettes and the composition local that carries the active DSColors.
 * Each factory call builds a new DSColors from the private constants below, so every caller gets
 * its own mutable instance.
 */
@file:JvmName("DSColorsKt")

package ru.calvotor.darkstore.coreui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Being static, a change of the provided object would recompose the whole subtree below the
 * provider, and reads outside any provider get a fresh light palette from the default lambda.
 */
internal val LocalColors = staticCompositionLocalOf { lightColors() }
private val primaryLight = Color(0xFFFA4D81)
private val primaryLightShadow = Color(0xFFE73473)
private val primaryLightFade = Color(0xFFFF9CBE)
private val backgroundLight = Color(0xFFFFFFFF)
private val backgroundLightShadow = Color(0xFFE9EAED)
private val textLight_1 = Color(0xFF333333)
private val textLight_2 = Color(0xFF9698A3)
private val textLight_3 = Color(0xFFBCBEC6)
private val textLight_4 = Color(0xFFD6D8DD)
private val errorLight = Color(0xFFFF3B48)
private val errorLightShadow = Color(0xFFEB3642)
private val instructionLight = Color(0xFFD9EDFF)

/**
 * The light palette uses the shadow gray behind lists and white for list items, while the dark one
 * inverts this, with black behind lists and the shadow gray for items.
 */
internal fun lightColors(): DSColors = DSColors(
    primary = primaryLight ,
    primaryShadow = primaryLightShadow ,
    primaryFade = primaryLightFade,
    background = backgroundLight ,
    backgroundShadow = backgroundLightShadow ,
    backgroundList = backgroundLightShadow,
    backgroundListItem = backgroundLight ,
    text_1 = textLight_1 ,
    text_2 = textLight_2 ,
    text_3 = textLight_3 ,
    text_4 = textLight_4 ,
    error = errorLight ,
    errorShadow = errorLightShadow ,
    instruction = instructionLight ,
)

private val primaryDark = Color(0xFFFA4D81)
private val primaryDarkShadow = Color(0xFFEF577B)
private val primaryDarkFade = Color(0xFFFF99B1)
private val backgroundDark = Color(0xFF000000)
private val backgroundDarkShadow = Color(0xFF26292C)
private val textDark_1 = Color(0xFFFAFAFA)
private val textDark_2 = Color(0xFF788187)
private val textDark_3 = Color(0xFF6B6E70)
private val textDark_4 = Color(0xFF4C5052)
private val errorDark = Color(0xFFFF3B48)
private val errorDarkShadow = Color(0xFFEB3642)
private val instructionDark = Color(0xFF0A1E38)

/**
 * Primary and both error colors match the light palette, and the other colors differ.
 */
internal fun darkColors(): DSColors = DSColors(
    primary = primaryDark ,
    primaryShadow = primaryDarkShadow ,
    primaryFade = primaryDarkFade,
    background = backgroundDark ,
    backgroundShadow = backgroundDarkShadow ,
    backgroundList = backgroundDark,
    backgroundListItem = backgroundDarkShadow ,
    text_1 = textDark_1 ,
    text_2 = textDark_2 ,
    text_3 = textDark_3 ,
    text_4 = textDark_4 ,
    error = errorDark ,
    errorShadow = errorDarkShadow ,
    instruction = instructionDark ,
)
