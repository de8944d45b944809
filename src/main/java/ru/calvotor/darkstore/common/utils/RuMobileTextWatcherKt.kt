/*
 * String helpers for phone numbers: stripping to digits, formatting with the mobile mask, and
 * normalizing to at most twelve characters for validation.
 */
@file:JvmName("RuMobileTextWatcherKt")

package ru.calvotor.darkstore.common.utils

import com.redmadrobot.inputmask.model.CaretString

fun String.clearMobileDigits() =
    trim().replace("[^0-9]".toRegex(), "").also { Log.d("result $it") }

fun String.formatMobile(): String {
    return RuMobileTextWatcher.MOBILE_MASK
        .apply(
            CaretString(
                this,
                this.length
            ), true
        ).formattedText
        .string
}

fun String.prependMobile(): String {
    // Removes separators and punctuation but keeps + and digits, then cuts to PHONE_LENGTH; for
    // example "+7 (999) 123-45-67" becomes "+79991234567".
    val result = trim()
        .replace("[-\\[\\]^/,'*:.!><~@#\$% =?|\"\\\\()]+".toRegex(), "")
        .let { if (it.length > PHONE_LENGTH) it.substring(0, PHONE_LENGTH) else it }

    Log.d("result $result")
    return result
}

const val PHONE_LENGTH = 12
