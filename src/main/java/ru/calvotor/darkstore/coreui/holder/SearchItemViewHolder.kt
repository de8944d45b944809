/*
 * Renders one selectable text row into a Compose root view, and each bind call replaces the whole
 * composition with fresh content. The string-resource overload resolves its text through the
 * view's context and passes it to the String overload, which builds a themed clickable Column.
 * Inside the Column, a Row holds the text and a trailing slot. The slot shows a check icon when
 * the row is selected and an equal-weight empty Box otherwise, and a divider follows unless the
 * row is last.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldSearchItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

open class SearchItemViewHolder(val binding: FieldSearchItemBinding) : AbstractAdapter.ViewHolder(binding.root) {
  /**
   * Lazy, so binding.root is read on first access; it is the same view the base ViewHolder
   * receives.
   */
  val rootView: ViewGroup by lazy { binding.root }
  val context: Context by lazy { binding.root.context }

  /**
   * Looks up the string in the context's current resources and then delegates, so both overloads
   * render identically.
   */
  fun bindContent(@StringRes textRes: Int, isLast: Boolean, callback: () -> Unit, isSelected: Boolean) {
    bindContent(context.getString(textRes), isLast, callback, isSelected)
  }

  /**
   * The root view must be a ComposeView, or the cast throws ClassCastException; setContent
   * discards whatever an earlier bind composed in this holder.
   */
  fun bindContent(text: String, isLast: Boolean, callback: () -> Unit, isSelected: Boolean) {
    (rootView as ComposeView).setContent {
      DSTheme {

        with(DSTheme) {
          // The whole Column is the click target, so taps on the padding or the divider area also
          // invoke callback; the ripple is bounded to the Column and tinted with text_1.
          Column(
            modifier = Modifier
              .fillMaxSize()
              .clickable(
                onClick = callback,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                  bounded = true,
                  color = with(colors) {
                    text_1
                  },
                )
              ),
            verticalArrangement = Arrangement.Top
          ) {
            // Padding of 16dp on each side and 20dp above and below surrounds the text and icon,
            // so a 360dp-wide row leaves 328dp to split between them.
            Row(
              modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
              verticalAlignment = Alignment.Top,
              horizontalArrangement = Arrangement.Start,
            ) {
              // Weight 8 against the slot's weight 1 gives the text 8/9 of the row's inner width,
              // for example about 291.6dp of 328dp, and the slot gets about 36.4dp.
              Text(
                modifier = Modifier
                  .defaultMinSize(minHeight = 32.dp)
                  .align(Alignment.CenterVertically)
                  .weight(weight = 8f, fill = true),
                textAlign = null,
                color = if (isSelected) {
                  with(DSTheme.colors) {
                    primary
                  }
                } else {
                  with(DSTheme.colors) {
                    text_1
                  }
                },
                fontSize = TextUnit.Unspecified,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = TextUnit.Unspecified,
                textDecoration = null,
                lineHeight = TextUnit.Unspecified,
                overflow = TextOverflow.Clip,
                softWrap = true,
                maxLines = Int.MAX_VALUE,
                minLines = 1,
                inlineContent = emptyMap(),
                onTextLayout = {},
                style = typography.body.regularS18H24,
                text = AnnotatedString(text),
              )
              // The icon has no content description, so selection is conveyed visually and by text
              // color only.
              if (isSelected) {
                Image(
                  modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp, minHeight = 32.dp)
                    .height(32.dp)
                    .width(32.dp)
                    .weight(weight = 1f, fill = true)
                    .align(Alignment.CenterVertically),
                  painter = painterResource(id = R.drawable.ic_check_32dp),
                  contentDescription = null,
                  alignment = Alignment.Center,
                  contentScale = ContentScale.Fit,
                  alpha = DefaultAlpha,
                  colorFilter = null,
                )
              } else {
                // The empty Box keeps the same 1f weight as the icon, so the text keeps the same
                // width and does not reflow when selection toggles.
                Box(
                  modifier = Modifier
                    .weight(weight = 1f, fill = true)
                )
              }
            }
            // Passing isLast as true for the final item drops its bottom divider; all other rows
            // draw a 1dp line inset by 16dp on both sides.
            if (!isLast) {
              Divider(
                modifier = Modifier
                  .padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = colorResource(R.color.calvotor_divider),
              )
            }
          }
        }
      }
    }
  }
}
