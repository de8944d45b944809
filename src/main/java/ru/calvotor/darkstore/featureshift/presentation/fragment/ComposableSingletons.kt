/*
 * Keeps ready-made composable lambdas for three screens: the notification settings list, the
 * warehouse search field and the phone input field. Each lambda is a val on an internal object, so
 * it is built once and every caller shares that same instance. Texts come from string resources of
 * the core UI module and are styled through DSTheme colors and typography.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.component.DSHeader
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

/**
 * Both lambdas take LazyItemScope as receiver, so they are meant to run as lazy list items, where
 * that scope is supplied.
 */
internal object ComposableSingletons {
  // Bottom spacer of the notification settings list
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(60.dp))
  }

  // Header item of the notification settings list
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.padding(horizontal = 16.dp)) {
      // The Box's 16dp horizontal padding insets the header from both list edges, and DSHeader is
      // handed the resource id rather than a resolved string.
      DSHeader(R.string.notice_settings_header)
    }
  }
}

/**
 * The placeholder uses the secondary text_2 color, while the typed +7 prefix on the phone screen
 * uses text_1.
 */
internal object WarehouseListFragmentKt {
  // Placeholder of the warehouse search field
  internal val lambda_1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.warehouse_search_hint),
        color = DSTheme.colors.text_2,
        style = DSTheme.typography.body.regularS18H24
    )
  }
}

/**
 * The BoxWithConstraintsScope receiver supplies the align used for the prefix. Offset is applied
 * after align, so the +7 moves 16dp right and 85dp down from the bottom-start corner. The hint has
 * no align, so its 16dp and 57dp offset starts from wherever the box places it.
 */
internal object PhoneReplacementFragmentKt {
  // Hint and country code prefix of the phone input field
  internal val lambda_1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Text(
        text = stringResource(R.string.login_hint_mobile),
        modifier = Modifier.offset(16.dp, 57.dp),
        color = DSTheme.colors.text_2,
        style = DSTheme.typography.body.regularS18H24
    )
    Text(
        text = "+7",
        modifier = Modifier.align(Alignment.BottomStart).offset(16.dp, 85.dp),
        color = DSTheme.colors.text_1,
        style = DSTheme.typography.body.regularS22H26
    )
  }
}
