/*
 * Renders one order as a compact, clickable card for a list. A tap passes the order id from
 * payload.orderDetails to navigateToDetail, and isSelected both sets the selected semantics
 * property for accessibility services and switches the card background. Content is stacked top to
 * bottom: an optional description, the delivery destination with an optional icon, then the detail
 * text and tags beside an optional SLA time label. Each nullable payload field is handled with
 * let, so a null value either drops its element or puts a fixed-width Spacer in its place.
 */
package ru.calvotor.darkstore.featureorder.presentation.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderCompactListItemPayload

/**
 * The opt-in is required because combinedClickable belongs to the experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderCompactTaskItem(
    modifier: Modifier = Modifier,
    payload: OrderCompactListItemPayload,
    isSelected: Boolean = false,
    navigateToDetail: (String) -> Unit
) {

    // The card is clipped to CardDefaults.shape so the unbounded ripple from a tap is cut to the
    // card outline and does not spill over neighbouring list items.
    Card(
        modifier = modifier
            .semantics {
                selected = isSelected
            }
            .clip(CardDefaults.shape)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = false
                )
            ) {
                // Only the order id string leaves this composable; the caller decides what opening
                // the detail means.
                navigateToDetail(payload.orderDetails.orderId)
            }
            .clip(CardDefaults.shape),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected)
                DSTheme.colors.backgroundShadow
            else
                DSTheme.colors.backgroundListItem
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // A null description omits the text entirely, so no empty padded line is shown.
            payload.description?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp, bottom = 8.dp),
                    style = DSTheme.typography.body.regularS18H24,
                    color = DSTheme.colors.text_2
                )
            }
            // With SpaceBetween, the destination sits at the start of the row and the icon or
            // Spacer sits at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The weight of 8 is shared only with the icon's weight of 1. With an icon, the
                // text gets eight ninths of the row width and the icon gets one ninth. Without an
                // icon, the text is the only weighted child, so it takes all the width left after
                // the 32 dp Spacer.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(8f),
                    text = payload.orderDetails.deliveryDestination,
                    style = DSTheme.typography.subtitle.boldS20H24,
                    color = DSTheme.colors.text_1
                )
                // The icon value is passed to painterResource, so it must be a drawable resource
                // id. It is decorative, so it has no content description.
                payload.icon?.let { icon ->
                    Image(
                        modifier = Modifier
                            .height(20.dp)
                            .width(20.dp)
                            .defaultMinSize(20.dp, 20.dp)
                            .weight(1f)
                            .align(Alignment.Top)
                            .padding(horizontal = 4.dp),
                        painter = painterResource(id = icon),
                        contentDescription = null
                    )
                } ?: Spacer(modifier = Modifier
                    .width(32.dp)
                    .width(32.dp))
            }
            // Bottom alignment lines up the SLA label with the bottom of the detail and tags
            // column, however tall the tags make that column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 4.dp,
                        bottom = 8.dp,
                    ),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // With a weight of 1, this column takes the width left after the SLA box is
                // measured at its own size. Long detail text therefore wraps instead of pushing
                // the time label off screen.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = payload.detailInfo,
                        style = DSTheme.typography.body.regularS18H24,
                        color = DSTheme.colors.text_1
                    )
                    // The chip group is built only when at least one tag exists, so an empty list
                    // leaves no top padding behind.
                    if (payload.tags.isNotEmpty()) {
                        OrderChipGroup(
                            Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(top = 4.dp),
                            payload.tags
                        )
                    }
                }
                Box() {
                    // The minutes value is formatted into timeTextRes; for a format such as "%d
                    // min" and a value of 15, the label reads "15 min".
                    payload.sla?.let { sla ->
                        val minutesMinLabel = stringResource(
                            sla.timeTextRes,
                            sla.timeInMinutes,
                        )
                        Text(
                            modifier = Modifier.align(Alignment.BottomEnd),
                            text = sla.pickingPrefix?.let {
                                // When pickingPrefix is set, the minutes label becomes the single
                                // format argument of that prefix string; otherwise the label is
                                // shown on its own. The colour turns to the error colour whenever
                                // isTimeLessThanZero is true.
                                stringResource(it, minutesMinLabel)
                            } ?: minutesMinLabel,
                            style = DSTheme.typography.body.regularS18H24,
                            color = if (sla.isTimeLessThanZero) DSTheme.colors.error else DSTheme.colors.text_2,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    } ?: Spacer(modifier = Modifier
                        .width(32.dp))
                }
            }
        }
    }
}
