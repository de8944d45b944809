/*
 * Keeps a theme palette as Compose snapshot state, so a composable that reads a color is
 * recomposed when that color changes. Each of the fourteen constructor colors goes into its own
 * private mutableStateOf holder and is exposed through a read-only getter that reads the holder's
 * value, while four further colors are fixed. copy makes a separate instance from the current
 * values, and update writes another instance's values into this one's holders, so one object can
 * be kept and changed in place instead of being replaced.
 */
package ru.calvotor.darkstore.coreui.compose.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class DSColors(
    primary: Color,
    primaryShadow: Color,
    primaryFade: Color,
    background: Color,
    backgroundShadow: Color,
    backgroundList: Color,
    backgroundListItem: Color,
    text_1: Color,
    text_2: Color,
    text_3: Color,
    text_4: Color,
    error: Color,
    errorShadow: Color,
    instruction: Color,
) {
    /**
     * These four are plain values, not state, so update never changes them and they are the same
     * in every palette.
     */
    val colorWhite = Color.White
    val colorBlack = Color.Black
    val progressBackground = Color(0xCC333333)
    val transparent = Color.Transparent
    /**
     * Each getter reads its holder on every call rather than caching, so a read during composition
     * subscribes the caller to later writes made by update.
     */
    val primary: Color
        get() = primaryState.value
    val primaryShadow: Color
        get() = primaryShadowState.value
    val primaryFade: Color
        get() = primaryFadeState.value
    val background: Color
        get() = backgroundState.value
    val backgroundShadow: Color
        get() = backgroundShadowState.value
    val backgroundList: Color
        get() = backgroundListState.value
    val backgroundListItem: Color
        get() = backgroundListItemState.value
    val text_1: Color
        get() = text_1State.value
    val text_2: Color
        get() = text_2State.value
    val text_3: Color
        get() = text_3State.value
    val text_4: Color
        get() = text_4State.value
    val error: Color
        get() = errorState.value
    val errorShadow: Color
        get() = errorShadowState.value
    val instruction: Color
        get() = instructionState.value

    /**
     * In these initializers the names refer to the constructor parameters, not to the getters
     * declared above, so each holder starts with the value passed in.
     */
    private val primaryState = mutableStateOf(primary)
    private val primaryShadowState = mutableStateOf(primaryShadow)
    private val primaryFadeState = mutableStateOf(primaryFade)
    private val backgroundState = mutableStateOf(background)
    private val backgroundShadowState = mutableStateOf(backgroundShadow)
    private val backgroundListState = mutableStateOf(backgroundList)
    private val backgroundListItemState = mutableStateOf(backgroundListItem)
    private val text_1State = mutableStateOf(text_1)
    private val text_2State = mutableStateOf(text_2)
    private val text_3State = mutableStateOf(text_3)
    private val text_4State = mutableStateOf(text_4)
    private val errorState = mutableStateOf(error)
    private val errorShadowState = mutableStateOf(errorShadow)
    private val instructionState = mutableStateOf(instruction)

    /**
     * Reads the current values through the getters and builds new holders from them, so later
     * updates to the copy or to this instance do not show in the other.
     */
    fun copy(): DSColors = DSColors(
        primary = primary ,
        primaryShadow = primaryShadow ,
        primaryFade = primaryFade ,
        background = background ,
        backgroundShadow = backgroundShadow ,
        backgroundList = backgroundList ,
        backgroundListItem = backgroundListItem ,
        text_1 = text_1 ,
        text_2 = text_2 ,
        text_3 = text_3 ,
        text_4 = text_4 ,
        error = error ,
        errorShadow = errorShadow ,
        instruction = instruction ,
    )

    /**
     * With the default structural equality policy of mutableStateOf, writing a Color equal to the
     * one already held is not a change, so only readers of colors that actually differ are
     * invalidated.
     */
    fun update(other: DSColors) {
        this.setPrimary(other.primary)
        this.setPrimaryShadow(other.primaryShadow)
        this.setPrimaryFade(other.primaryFade)
        this.setBackground(other.background)
        this.setBackgroundShadow(other.backgroundShadow)
        this.setBackgroundList(other.backgroundList)
        this.setBackgroundListItem(other.backgroundListItem)
        this.setText_1(other.text_1)
        this.setText_2(other.text_2)
        this.setText_3(other.text_3)
        this.setText_4(other.text_4)
        this.setError(other.error)
        this.setErrorShadow(other.errorShadow)
        this.setInstruction(other.instruction)
    }
    /**
     * The setters are private and called only from update, so outside code can change colors only
     * by passing a whole DSColors.
     */
    private fun setPrimary(color: Color) {
        primaryState.value = color
    }
    private fun setPrimaryShadow(color: Color) {
        primaryShadowState.value = color
    }
    private fun setPrimaryFade(color: Color) {
        primaryFadeState.value = color
    }
    private fun setBackground(color: Color) {
        backgroundState.value = color
    }
    private fun setBackgroundShadow(color: Color) {
        backgroundShadowState.value = color
    }
    private fun setBackgroundList(color: Color) {
        backgroundListState.value = color
    }
    private fun setBackgroundListItem(color: Color) {
        backgroundListItemState.value = color
    }
    private fun setText_1(color: Color) {
        text_1State.value = color
    }
    private fun setText_2(color: Color) {
        text_2State.value = color
    }
    private fun setText_3(color: Color) {
        text_3State.value = color
    }
    private fun setText_4(color: Color) {
        text_4State.value = color
    }
    private fun setError(color: Color) {
        errorState.value = color
    }
    private fun setErrorShadow(color: Color) {
        errorShadowState.value = color
    }
    private fun setInstruction(color: Color) {
        instructionState.value = color
    }
}
