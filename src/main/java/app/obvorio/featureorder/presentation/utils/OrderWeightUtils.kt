/*
 * Converts order weights by a factor of 1000 and prints them with a decimal comma.
 */
package app.obvorio.featureorder.presentation.utils

import java.math.BigDecimal
import java.math.RoundingMode

val ORDER_WEIGHT_UNIT_MULTIPLY_VALUE = BigDecimal("1000")

internal fun getKilogramsByGrams(value: BigDecimal) = value.divide(ORDER_WEIGHT_UNIT_MULTIPLY_VALUE)

internal fun getKilogramsByTons(value: BigDecimal) = value.multiply(ORDER_WEIGHT_UNIT_MULTIPLY_VALUE)

/**
 * Rounds half up to scale, strips trailing zeros, then swaps the point: 2.46 prints as 2,5 and 3.0
 * as 3.
 */
internal fun weightToStringWithComma(value: BigDecimal, scale: Int = 1) =
    value.setScale(scale, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
        .replace(".", ",")
