/*
 * Wraps the View-based OrderChipGroupView for Compose with AndroidView. The factory builds the
 * view once with the first tags, and update re-applies the current tags on each recomposition.
 */
package ru.calvotor.darkstore.featureorder.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.calvotor.darkstore.coreui.models.TagChip

@Composable
fun OrderChipGroup(
    modifier: Modifier = Modifier,
    tags: List<TagChip>
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            OrderChipGroupView(context).apply {
                setTags(tags)
            }
        },
        update = { view ->
            view.setTags(tags)
        }
    )
}
