/*
 * Input-mask watcher for Russian mobile numbers that formats the field as "+7 [000]
 * [000]-[00]-[00]". When the text is a single 8, it is replaced with 7 before the parent
 * MaskedTextChangedListener handles it. The companion exposes the mask and a validator that other
 * helpers reuse.
 */
package app.obvorio.common.utils

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import java.util.regex.Pattern

class RuMobileTextWatcher(field: EditText,
                          valueListener: MaskedTextChangedListener.ValueListener?) : MaskedTextChangedListener(MOBILE_MASK_FORMAT, field, valueListener) {

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        // Returns early when the text is empty and nothing was removed, so the parent never sees
        // such events.
        if (text.isEmpty() && before == 0) return
        // Only a one-character text of exactly '8' is replaced, so an 8 later in the number is
        // left alone.
        val processedText = if (text.length == 1 && text.first() == EIGHT_PREFIX) SEVEN_PREFIX else text
        Log.d("processedText $processedText")
        super.onTextChanged(processedText, cursorPosition, before, count)
    }

    companion object {
        const val MOBILE_MASK_FORMAT = "+7 [000] [000]-[00]-[00]"
        /**
         * Requires "+7" followed by exactly ten digits, with nothing before or after.
         */
        private val MOBILE_PATTERN = Pattern.compile("\\A\\+7[0-9]{10}\\z")
        const val SEVEN_PREFIX = "7"
        const val EIGHT_PREFIX = '8'

        /**
         * Built on first use and shared by formatMobile.
         */
        val MOBILE_MASK: Mask by lazy { Mask.Factory.getOrCreate(MOBILE_MASK_FORMAT, emptyList()) }

        fun isMobileValid(mobile: String?): Boolean {
            // A null gives false. prependMobile removes spaces, brackets, dashes and similar
            // symbols and keeps at most 12 characters, so "+7 (912) 345-67-89" becomes
            // "+79123456789" and matches.
            return if (mobile == null) false else MOBILE_PATTERN.matcher(mobile.prependMobile()).matches()
        }
    }
}
