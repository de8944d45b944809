/*
 * String helpers for phone input. One keeps only digits, one strips punctuation and caps the
 * length for validation, and one formats through the shared mask.
 */
@file:JvmName("RuMobileTextWatcherKt")

package app.obvorio.common.utils

import com.redmadrobot.inputmask.model.CaretString

const val PHONE_LENGTH = 12

fun String.clearMobileDigits(): String {
    // Every non-digit is removed, so "+7 (912)" becomes "7912".
    val result = trim().replace("[^0-9]".toRegex(), "")
    Log.d("result $result")
    return result
}

fun String.prependMobile(): String {
    val result = trim()
            .replace("[-\\[\\]^/,'*:.!><~@#\$% =?|\"\\\\()]+".toRegex(), "")
    // 12 fits "+7" plus ten digits; anything longer is cut and the extra characters are dropped.
    val result1 = if (result.length > PHONE_LENGTH) result.substring(0, PHONE_LENGTH) else result
    Log.d("result $result1")
    return result1
}

fun String.formatMobile(): String {
    // The caret is placed at the end of the string, and only the formatted text of the mask result
    // is returned.
    return RuMobileTextWatcher.MOBILE_MASK.apply(CaretString(this, length), true)
            .formattedText.string
}
