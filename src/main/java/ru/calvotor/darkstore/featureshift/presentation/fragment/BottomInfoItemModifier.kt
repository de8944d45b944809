/*
 * Supplies a fixed Modifier to a composed-modifier call. invoke ignores the incoming modifier and
 * returns the one given to the constructor, inside a replaceable composition group.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

private class BottomInfoItemModifier(private val modifier: Modifier)
    : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(composedModifier: Modifier,
                        composer: Composer,
                        changed: Int): Modifier {
        // This start and the end below must stay paired on every path, or the composer's group
        // structure is left unbalanced.
        composer.startReplaceableGroup(-1390460560)
        if (isTraceInProgress()) {
            traceEventStart(-1390460560, changed, -1,
                "ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment.BottomInfoItem.<anonymous> (UserShiftFragment.kt:551)")
        }
        val result = modifier
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }

}
