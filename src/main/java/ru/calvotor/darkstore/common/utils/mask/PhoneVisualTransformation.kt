package ru.calvotor.darkstore.common.utils.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits through [mask], where each [maskNumber] takes one digit and every other
 * character is a separator: "000 000-00-00" shows "9123456789" as "912 345-67-89". Digits past
 * the mask's slots are not shown; separators appear only before a digit.
 */
class PhoneVisualTransformation(
    private val mask: String,
    private val maskNumber: Char = '0'
) : VisualTransformation {

    private val maxLength = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text.take(maxLength)
        val formatted = buildAnnotatedString {
            var digitIndex = 0
            var maskIndex = 0
            while (digitIndex < digits.length && maskIndex < mask.length) {
                if (mask[maskIndex] == maskNumber) append(digits[digitIndex++]) else append(mask[maskIndex])
                maskIndex++
            }
        }
        return TransformedText(formatted, object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var slots = 0
                var position = 0
                while (position < mask.length && slots < offset) {
                    if (mask[position] == maskNumber) slots++
                    position++
                }
                return position.coerceAtMost(formatted.length)
            }

            override fun transformedToOriginal(offset: Int): Int =
                mask.take(offset).count { it == maskNumber }.coerceAtMost(text.length)
        })
    }
}
