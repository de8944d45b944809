/*
 * Renders one tappable line of terms text and hands the link string of the tapped phrase to the
 * caller's callback. getPoliciesString builds the annotated text from string resources, tagging
 * each of the two link phrases with its link string. PolicyClickableText displays that text and
 * maps each tap offset back to a tagged span.
 */
package ru.calvotor.darkstore.app.presentation.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun PolicyClickableText(
    callback: (String) -> Unit
) {
    // Each phrase is both shown text and the annotation tag, so a tap lookup by that string finds
    // its span.
    val policy = stringResource(R.string.app_conditions_privacy)
    val serviceConditions = stringResource(R.string.app_conditions_service)
    val text = getPoliciesString(policy, serviceConditions)
    ClickableText(
        text = text,
        modifier = Modifier.padding(start = 16.dp, end = 12.dp, top = 14.dp, bottom = 8.dp),
        style = DSTheme.typography.body.regularS18H24
    ) { offset ->
        // Pass on the link of whichever annotated span was tapped
        text.getStringAnnotations(policy, offset, offset).firstOrNull()?.let {
            callback.invoke(it.item)
        }
        text.getStringAnnotations(serviceConditions, offset, offset).firstOrNull()?.let {
            callback.invoke(it.item)
        }
    }
}

/**
 * Composable because it reads string resources and the system theme.
 */
@Composable
private fun getPoliciesString(policy: String, serviceConditions: String) = buildAnnotatedString {
    // Plain text is white in dark theme and black otherwise.
    withStyle(
        style = SpanStyle(
            color = if (isSystemInDarkTheme()) DSTheme.colors.colorWhite else DSTheme.colors.colorBlack
        )
    ) { append(stringResource(R.string.app_conditions_agreement)) }
    // The annotation covers only what is appended before pop, so only the coloured phrase is
    // tappable.
    pushStringAnnotation(policy, stringResource(R.string.app_conditions_privacy_link))
    withStyle(
        style = SpanStyle(
            color = DSTheme.colors.primary
        )
    ) {
        append(policy)
    }
    pop()
    withStyle(
        style = SpanStyle(
            color = if (isSystemInDarkTheme()) DSTheme.colors.colorWhite else DSTheme.colors.colorBlack
        )
    ) { append(stringResource(R.string.app_conditions_plus)) }
    pushStringAnnotation(serviceConditions, stringResource(R.string.app_conditions_service_link))
    withStyle(
        style = SpanStyle(
            color = DSTheme.colors.primary
        )
    ) {
        append(serviceConditions)
    }
    pop()
}
