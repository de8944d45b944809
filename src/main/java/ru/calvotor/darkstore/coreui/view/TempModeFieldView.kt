/*
 * Draws one temperature-mode row: an optional tinted icon followed by a label, on the theme
 * background. The whole column is drawn at half opacity when `isPicked` is true. With an icon, the
 * icon and label share the row width through their weights. Without one, a fixed spacer takes the
 * icon's place and the label gets the rest of the width.
 */
package ru.calvotor.darkstore.coreui.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun TempModeFieldView(
    text: String,
    @DrawableRes
    image: Int?,
    isPicked: Boolean,
) {
    Column(
        modifier = Modifier
            .background(DSTheme.colors.background)
            .alpha(if (isPicked) 0.5f else 1f)
            .fillMaxSize()
    ) {
        // The icon weight of 1 and the text weight of 8 split the row width between icon and label
        // in a 1:8 ratio.
        val conteinerWeight = 1f
        val imageSize = 32.dp
        val textMinHeight = 22.dp
        val textMaxWidthWeight = 8f
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 16.dp)
        ) {
            // A null `image` is allowed. The spacer keeps a fixed 12dp indent, and the text is
            // then the only weighted child, so it fills all remaining width.
            if (image != null) {
                // The null `contentDescription` marks the icon as decorative. The tint repaints it
                // in the same `text_1` colour as the label, whatever colours the drawable has.
                Image(
                    painter = painterResource(id = image),
                    contentDescription = null,
                    modifier = Modifier
                        .defaultMinSize(minWidth = imageSize, minHeight = imageSize)
                        .height(imageSize)
                        .width(imageSize)
                        .weight(conteinerWeight)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(color = DSTheme.colors.text_1)
                )
            } else {
                Spacer(modifier = Modifier.width(12.dp))
            }
            Text(
                text = AnnotatedString(text),
                modifier = Modifier
                    .defaultMinSize(minHeight = textMinHeight)
                    .align(Alignment.CenterVertically)
                    .weight(textMaxWidthWeight),
                color = DSTheme.colors.text_1,
                style = DSTheme.typography.body.mediumS18H22
            )
        }
    }
}

@ThemePreviews
@Composable
fun TempModeFieldViewPreview() {
    // Previews the faded, picked state with an icon present.
    TempModeFieldView(
        text = "Средний холод",
        image = R.drawable.ic_freezing,
        isPicked = true,
    )
}
