/*
 * Models informer banners as a closed hierarchy. Three sealed shapes each have an Info and an
 * Instruction data class: static carries only text, arrow adds a hidden message and a click
 * callback, and close adds a close callback. A when expression over the shape or over the concrete
 * class can therefore be exhaustive.
 */
package ru.calvotor.darkstore.coreui.models

import androidx.compose.runtime.Stable

@Stable
sealed class Informer(
    open val text: String
) {
    @Stable
    data class InfoStaticInformer(
        override val text: String
    ) : InformerStatic(text)

    /**
     * Equality and hashCode include the callback, so two instances with equal text but different
     * lambda objects compare unequal.
     */
    @Stable
    data class InfoArrowInformer(
        override val text: String,
        override val hiddenMessage: String,
        override val clickCallback: () -> Unit,
    ) : InformerArrow(text, hiddenMessage, clickCallback)

    @Stable
    data class InfoCloseInformer(
        override val text: String,
        override val closeCallback: () -> Unit,
    ) : InformerClose(text, closeCallback)

    @Stable
    data class InstructionStaticInformer(
        override val text: String
    ) : InformerStatic(text)

    @Stable
    data class InstructionArrowInformer(
        override val text: String,
        override val hiddenMessage: String,
        override val clickCallback: () -> Unit,

        ) : InformerArrow(text, hiddenMessage, clickCallback)

    @Stable
    data class InstructionCloseInformer(
        override val text: String,
        override val closeCallback: () -> Unit,
    ) : InformerClose(text, closeCallback)

    sealed class InformerStatic(
        override val text: String
    ): Informer(text)

    /**
     * Members are open so each data subclass can override them from its own constructor.
     */
    sealed class InformerArrow(
        override val text: String,
        open val hiddenMessage: String,
        open val clickCallback: () -> Unit
    ): Informer(text)

    sealed class InformerClose(
        override val text: String,
        open val closeCallback: () -> Unit
    ): Informer(text)


}
