/*
 * Formats and converts quantities held as BigDecimal or typed as strings: swapping the decimal
 * point and comma, rounding to weight or piece scales, converting grams to kilograms and back,
 * trimming typed kilogram input, and summing.
 */
package ru.calvotor.darkstore.coreui.utils.extentions

import java.math.BigDecimal
import java.math.RoundingMode

const val DEFAULT_SCALE = 3
const val WEIGHT_SCALE = 1
const val PIECE_SCALE = 0
const val GRAMS_IN_KILOGRAMS = 1000

fun String.dotToComma(): String =
    replace(".", ",")

fun String.commaToDot(): String =
    replace(",", ".")

/**
 * Rounds up at three places before trimming, so 1.2341 becomes "1,235" and 2.500 becomes "2,5".
 */
fun BigDecimal.toStringWithComma(): String =
    setScale(DEFAULT_SCALE, RoundingMode.CEILING)
        .stripTrailingZeros().toPlainString().dotToComma()

fun BigDecimal.toWeight(scale: Int = DEFAULT_SCALE) =
    setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros()

fun BigDecimal.toCeiling(scale: Int = DEFAULT_SCALE) =
    setScale(scale, RoundingMode.CEILING).stripTrailingZeros()

/**
 * Going through Double keeps one decimal even for whole numbers: 3 becomes "3,0" and 2.05 becomes
 * "2,1".
 */
fun BigDecimal.toWeightStringWithComma(): String =
    this.setScale(WEIGHT_SCALE, RoundingMode.HALF_UP)
        .stripTrailingZeros().toDouble().toString().dotToComma()

/**
 * Keeps three decimals, so 1500 grams becomes 1.500.
 */
fun BigDecimal.gramsToKilograms(): BigDecimal =
    divide(BigDecimal(GRAMS_IN_KILOGRAMS), DEFAULT_SCALE, BigDecimal.ROUND_HALF_DOWN)

fun BigDecimal.kilogramsToGrams(): BigDecimal =
    multiply(BigDecimal(GRAMS_IN_KILOGRAMS))

/**
 * Trims the input to at most one comma and three decimals by dropping its last character. "1,2,"
 * becomes "1,2" and "1,2345" becomes "1,234". A value with no digits before the comma, such as
 * ",5", becomes empty.
 */
fun String.parsingKilogramSymbols(): String {
    var s = dotToComma()

    // Удаляем лишнюю запятую
    if (s.count { it == ',' } >= 2) {
        s = s.substring(0, s.length - 1)
    }

    if (s.substringBefore(",").isEmpty()) {
        s = ""
    }

    // Удаляем лишнюю точность
    if (s.count { it == ',' } > 0 && s.substringAfter(",").length > 3) {
        s = s.substring(0, s.length - 1)
    }

    return s
}

fun String.purgeLeadingZeros(): String {
    var s = this
    if (length >= 2) {
        if (substring(0, 1) == "0") {
            // Strips all leading zeros except one that is the whole string: "007" becomes "7" and
            // "000" becomes "0".
            s = toString().replaceFirst(Regex("^0+(?!$)"), "")
        }
    }

    return s.ifEmpty { "0" }
}

val Iterable<BigDecimal>.sum: BigDecimal
    get() = fold(BigDecimal.ZERO, BigDecimal::add)

@JvmName("getSumOf")
fun Iterable<BigDecimal>.getSum(): BigDecimal = sum

inline fun <T> Iterable<T>.sumByBigDecimal(block: (T) -> BigDecimal): BigDecimal {
    var sum = BigDecimal.ZERO
    for (element in this) {
        sum += block(element)
    }
    return sum
}

/**
 * HALF_DOWN rounds an exact half downward, so 2.5 gives 2 while 2.6 gives 3.
 */
fun BigDecimal.toPieceProductString() =
    setScale(PIECE_SCALE, RoundingMode.HALF_DOWN).toInt().toString()

fun BigDecimal.toPieceProductInt() =
    setScale(PIECE_SCALE, RoundingMode.HALF_DOWN).toInt()
