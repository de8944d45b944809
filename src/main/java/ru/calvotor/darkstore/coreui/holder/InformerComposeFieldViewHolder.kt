/*
 * Shows an informer model inside a Compose-based row of a list adapter. The holder wraps a view
 * binding whose root is used as a ComposeView. bindContent first checks that instruction informers
 * have an icon and a tint. It then sets the view's content to a themed, padded column holding one
 * DSInformer, so each call replaces what the row shows with the new arguments.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.compose.component.DSInformer
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.models.Informer

/**
 * Holder for informer types.
 *
 * [binding] - view binding.
 */
class InformerComposeFieldViewHolder(
    val binding: FieldComposeInformerBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * bindContent casts this root to ComposeView, so the layout root must be a ComposeView or
     * binding throws ClassCastException.
     */
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    /**
     * @param color - color value.
     * @param type - informer type.
     * @param modifier - compose [Modifier] for the container of [DSInformer].
     * @param instructionIcon - button icon [Informer.InstructionStaticInformer],
     * [Informer.InstructionArrowInformer].
     * @param instructionIconTint - button icon tint [Informer.InstructionStaticInformer],
     * [Informer.InstructionArrowInformer].
     */
    fun bindContent(
        @ColorRes color: Int,
        type: Informer,
        modifier: Modifier = Modifier,
        @DrawableRes instructionIcon: Int? = null,
        @ColorRes instructionIconTint: Int? = null
    ) {
        // Only the two instruction informer types need an icon and a tint; any other Informer may
        // pass null for both.
        if (type is Informer.InstructionStaticInformer ||
            type is Informer.InstructionArrowInformer) {
            // requireNotNull throws IllegalArgumentException with this message, so a missing icon
            // fails before any content is set.
            requireNotNull(instructionIcon) {
                "Set an instructionIcon for informer!"
            }
            requireNotNull(instructionIconTint) {
                "Set an instructionIconTint for informer!"
            }
        }

        (rootView as ComposeView).setContent {
            // DSTheme wraps the column so that DSInformer is drawn inside the app's theme.
            DSTheme {
                // The fixed padding is 16 dp at the start and end, 0 dp at the top and 8 dp at the
                // bottom. The caller's modifier is chained after it, so it applies inside the
                // padded area.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                        .composed { modifier },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The color resource fills both the modifier background and backgroundColor.
                    // The tint is resolved only when it is given; otherwise null is passed.
                    DSInformer(
                        modifier = Modifier.background(colorResource(color)),
                        informer = type,
                        drawableRes = instructionIcon,
                        backgroundColor = colorResource(color),
                        iconTint = instructionIconTint?.let { colorResource(it) },
                    )
                }
            }
        }
    }
}
