/*
 * Wraps a Material 3 TextField in a Column so that an error message can sit below the field. The
 * caller owns value, gets every edit through onValueChange, and turns on the message by passing
 * isError together with supportingText. The container keeps the background colour in every state.
 * Focus and error therefore show only through the underline, label and cursor colours.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

/**
 * Single-line input in the app's colours. In error state the underline turns red and a non-empty
 * supportingText is shown under the field, indented by shortPaddingValues.
 */
@Composable
fun DSTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    supportingText: String = "",
    style: TextStyle = DSTheme.typography.body.regularS22H26,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    shortPaddingValues: PaddingValues = PaddingValues(start = 16.dp, top = 4.dp),
) {
    // The modifier goes on the Column, not on the TextField, so the caller's size and padding
    // apply to the field and its message together.
    Column(modifier = modifier) {
        // singleLine is fixed to true, so the field never wraps or grows. Text colour is text_1 in
        // the focused, unfocused and error states alike.
        TextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = style,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = DSTheme.colors.text_1,
                unfocusedTextColor = DSTheme.colors.text_1,
                errorTextColor = DSTheme.colors.text_1,
                focusedContainerColor = DSTheme.colors.background,
                unfocusedContainerColor = DSTheme.colors.background,
                errorContainerColor = DSTheme.colors.background,
                cursorColor = DSTheme.colors.primary,
                focusedIndicatorColor = DSTheme.colors.primary,
                unfocusedIndicatorColor = DSTheme.colors.text_3,
                errorIndicatorColor = DSTheme.colors.error,
                focusedLabelColor = DSTheme.colors.primary,
                unfocusedLabelColor = DSTheme.colors.text_2,
            ),
        )
        // Both conditions are needed. isError with an empty supportingText only turns the
        // underline red, and a message without isError is not shown, so clearing isError also
        // hides the message.
        if (isError && supportingText.isNotEmpty()) {
            // By default the message is indented 16 dp from the start and 4 dp below the field. It
            // uses regularS18H24, a smaller style than the field's default regularS22H26.
            Text(
                text = supportingText,
                modifier = Modifier.padding(shortPaddingValues),
                color = DSTheme.colors.error,
                style = DSTheme.typography.body.regularS18H24,
            )
        }
    }
}
