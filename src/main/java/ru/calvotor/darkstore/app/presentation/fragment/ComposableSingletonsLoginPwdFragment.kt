/*
 * Holds the fixed text pieces of the login password screen as composable lambdas, each created
 * once and reused as slot content. The first draws a hint and a fixed "+7" prefix inside a
 * constrained box for the phone field. The second is a plain password hint. The third is a small
 * white centred label for a Row-based slot. All take their strings from resources at composition
 * time.
 */
package ru.calvotor.darkstore.app.presentation.fragment

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.compose.theme.DSTypography

@Suppress("ObjectPropertyName", "PropertyName")
internal object ComposableSingletonsLoginPwdFragment {

    @Suppress("Indentation")
    internal val `lambda-1`: @Composable BoxWithConstraintsScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_hint_mobile),
            modifier = Modifier.offset(16.dp, 16.dp),
            style = DSTheme.typography.body.regularS18H24,
            color = DSTheme.colors.text_2
        )
        Text(
            text = "+7",
            modifier = Modifier.align(Alignment.BottomStart).offset(16.dp, 35.dp),
            style = DSTheme.typography.body.regularS22H26,
            color = DSTheme.colors.text_1
        )
    }

    @Suppress("Indentation")
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.login_hint_password),
            style = DSTheme.typography.body.regularS18H24,
            color = DSTheme.colors.text_2
        )
    }

    /**
     * Unlike the other pieces, this builds its TextStyle inline rather than from
     * DSTheme.typography: the robotoRegular font at 12sp with a 22sp line height and weight W300.
     */
    @Suppress("Indentation")
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_env_save),
            textAlign = TextAlign.Center,
            color = DSTheme.colors.colorWhite,
            style = TextStyle(
                fontFamily = FontFamily(DSTypography.DSFonts.robotoRegular),
                fontSize = 12.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.W300
            )
        )
    }
}
