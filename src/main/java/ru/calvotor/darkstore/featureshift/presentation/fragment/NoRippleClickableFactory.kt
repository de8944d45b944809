/*
 * Builds a Modifier that makes an element clickable with no press indication and ignores taps
 * arriving sooner than DEBOUNCE_DELAY ms after the last accepted one. It runs inside composition:
 * each remembered value is read from its Composer slot, created on the first pass, and stored
 * back. The click lambda closes over a mutable time holder that both the check and the update use.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Minimum gap, in milliseconds, between two accepted clicks.
 */
private const val DEBOUNCE_DELAY = 300

/**
 * Adds a clickable to the incoming modifier that calls onClick and shows no ripple or other press
 * indication.
 */
class NoRippleClickableFactory(private val onClick: () -> Unit) : Function3<Modifier, Composer, Int, Modifier>, Lambda<Modifier>(3) {
    override fun invoke(it: Modifier, composer: Composer, changed: Int): Modifier {
        // Each startReplaceableGroup must be closed by a matching endReplaceableGroup before
        // returning, or the composer's group structure breaks.
        composer.startReplaceableGroup(1355477079)
        if (isTraceInProgress()) {
            traceEventStart(1355477079, changed, -1, "ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable.<anonymous> (ComposeExt.kt:10)")
        }
        val lastClickTime = Ref.LongRef()
        composer.startReplaceableGroup(-492369756)
        var rememberedTime = composer.rememberedValue()
        // Composer.Empty marks an unfilled slot, so the initial 0L is stored only on the first
        // composition.
        if (rememberedTime == Composer.Empty) {
            rememberedTime = 0L
            composer.updateRememberedValue(rememberedTime)
        }
        composer.endReplaceableGroup()
        // Starting from 0, the first tap passes the check, because the current epoch time minus 0
        // is far above 300.
        lastClickTime.element = (rememberedTime as Number).toLong()
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // The same MutableInteractionSource is reused across recompositions instead of being
        // recreated.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        // indication = null is what removes the ripple; the interaction source is passed alongside
        // it.
        val clickableModifier = it.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null
        ) {
            // Calls onClick and records the click time unless the previous click was less than
            // DEBOUNCE_DELAY ms ago
            val currentClickTime = System.currentTimeMillis()
            // Example: last accepted at 1000, a tap at 1250 gives 250 < 300 and is dropped; a tap
            // at 1300 gives 300 and is accepted, since the test is inclusive.
            if (currentClickTime - lastClickTime.element >= DEBOUNCE_DELAY) {
                onClick()
                // Only accepted clicks move the timestamp, so a burst of rapid taps does not keep
                // extending the blocked window.
                lastClickTime.element = currentClickTime
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
