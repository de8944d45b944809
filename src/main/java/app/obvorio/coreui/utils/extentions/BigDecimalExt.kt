/*
 * Helpers for quantity text and BigDecimal weights: cleaning typed numbers whose decimal separator
 * ends up as a comma, summing values, converting grams to kilograms, and rounding up to three
 * decimals for comma-formatted display.
 */
package app.obvorio.coreui.utils.extentions

import java.math.BigDecimal
import java.math.RoundingMode

const val DEFAULT_SCALE = 3
const val GRAMS_IN_KILOGRAMS = 1000

fun String.commaToDot() = this.replace(",", ".")

fun String.dotToComma() = this.replace(".", ",")

fun Iterable<BigDecimal>.getSum(): BigDecimal {
    var sum = BigDecimal.ZERO
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Divides by 1000 and keeps three decimals with half-down rounding, so 1500 gives 1.500 and 0.5
 * gives 0.000.
 */
fun BigDecimal.gramsToKilograms(): BigDecimal =
    this.divide(BigDecimal(GRAMS_IN_KILOGRAMS), DEFAULT_SCALE, BigDecimal.ROUND_HALF_DOWN)

fun String.parsingKilogramSymbols(): String {
    var parsedString = this
        .dotToComma()
        .filter { it == ',' }

    // With two or more separators the last character is dropped, so "1,2," becomes "1,2".
    parsedString = if (parsedString.length >= 2) {
        this
            .dotToComma()
            .substring(0, this.length - 1)
    } else {
        this.dotToComma()
    }

    // If nothing comes before the first comma, as in ",5" or an empty string, the result is
    // cleared.
    parsedString =
        if (parsedString.substringBefore(",").isEmpty()) "" else parsedString

    val toVal = if (parsedString.filter { it == ',' }.isNotEmpty()) {
        parsedString.substringAfter(",").length
    } else {
        0
    }

    // Only one character is cut, so "1,2345" becomes "1,234".
    parsedString = if (toVal > 3) {
        parsedString.substring(0, parsedString.length - 1)
    } else {
        parsedString
    }

    return parsedString
}

fun String.purgeLeadingZeros(): String {
    val defaultValue = "0"
    // The lookahead keeps the final character, so "007" gives "7" and "000" gives "0".
    val numerOnlyRegex = Regex("^0+(?!$)")
    val nonEmptyString = if (this.length >= 2 && this.substring(0, 1) == defaultValue) {
        numerOnlyRegex.replaceFirst(input = this, replacement = "")
    } else {
        this
    }
    // Empty input becomes "0".
    return nonEmptyString.ifEmpty { defaultValue }
}

/**
 * Returns the sum of all values produced by [selector] function applied to each element in the collection.
 */
inline fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    var sum = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun BigDecimal.toCeiling(scale: Int = DEFAULT_SCALE): BigDecimal = this
    .setScale(scale, RoundingMode.CEILING)
    .stripTrailingZeros()

/**
 * Rounds up to three decimals and prints without exponent notation, so 1.2341 gives "1,235" and
 * 2.500 gives "2,5".
 */
fun BigDecimal.toStringWithComma(): String = this
    .setScale(DEFAULT_SCALE, RoundingMode.CEILING)
    .stripTrailingZeros()
    .toPlainString()
    .dotToComma()
