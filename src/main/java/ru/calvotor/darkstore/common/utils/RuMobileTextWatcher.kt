/*
 * Applies a Russian mobile mask to an EditText, turning a first typed 8 into 7 before the input
 * mask library formats the text. It also offers a check that a number is +7 followed by ten
 * digits.
 */
package ru.calvotor.darkstore.common.utils

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import java.util.regex.Pattern

class RuMobileTextWatcher(
    field: EditText,
    valueListener: MaskedTextChangedListener.ValueListener?
) : MaskedTextChangedListener(
    MOBILE_MASK_FORMAT,
    field,
    valueListener,
) {

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Ignore an empty text when nothing was removed
        if (text.isEmpty() && before == 0) return

        // A leading 8 is treated as the country code 7
        val processedText = if (text.length == 1 && text.first() == EIGHT_PREFIX)
            SEVEN_PREFIX
        else text
        Log.d("processedText $processedText")

        super.onTextChanged(processedText, start, before, count)
    }

    companion object {
        const val EIGHT_PREFIX = '8'
        const val SEVEN_PREFIX = "7"

        const val MOBILE_MASK_FORMAT = "+7 [000] [000]-[00]-[00]"
        val MOBILE_MASK: Mask by lazy { Mask.Factory.getOrCreate(MOBILE_MASK_FORMAT, listOf()) }
        /**
         * \A and \z anchor the whole string, so "+79991234567" matches while text with spaces or
         * dashes fails; isMobileValid strips those with prependMobile first.
         */
        private val MOBILE_PATTERN = Pattern.compile("\\A\\+7[0-9]{10}\\z")

        fun isMobileValid(mobile: String?) =
            mobile?.let { MOBILE_PATTERN.matcher(it.prependMobile()).matches() } ?: false
    }
}
