/*
 * Holds the fixed text pieces of the login code screen as composable lambdas, each stored once in
 * an object. They can be passed as slots without creating a new lambda on every recomposition.
 * Each lambda reads its string resource and DSTheme style when it is composed, so the language and
 * theme follow the current configuration.
 */
package ru.calvotor.darkstore.app.presentation.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Suppress("ObjectPropertyName", "PropertyName")
internal object ComposableSingletonsLoginCodeFragment {

    @Suppress("Indentation")
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.login_code_label),
            style = DSTheme.typography.body.regularS18H24,
            color = DSTheme.colors.text_2
        )
    }

    @Suppress("Indentation")
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.login_code_placeholder),
            style = DSTheme.typography.body.regularS22H26,
            color = DSTheme.colors.text_2
        )
    }

    /**
     * The receiver is RowScope, so this fits slots whose content is laid out in a Row, such as a
     * Material3 button's content.
     */
    @Suppress("Indentation")
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_retry),
            style = DSTheme.typography.button.mediumS20H24,
            textAlign = TextAlign.Center,
            color = DSTheme.colors.primary
        )
    }
}
