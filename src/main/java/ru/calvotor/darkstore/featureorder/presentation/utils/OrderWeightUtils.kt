package ru.calvotor.darkstore.featureorder.presentation.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One factor of 1000 serves both steps, grams to kilograms and kilograms to tons.
 */
private val orderWeightUnitMultiplyValue = "1000".toBigDecimal()

/**
 * Переводит килограммы в граммы
 */
fun getGramsByKilograms(value: BigDecimal): BigDecimal = value.multiply(orderWeightUnitMultiplyValue)

/**
 * Переводит тонны в граммы
 */
fun getGramsByTons(value: BigDecimal): BigDecimal = value
    .multiply(orderWeightUnitMultiplyValue)
    .multiply(orderWeightUnitMultiplyValue)

/**
 * Переводит граммы в килограммы
 */
fun getKilogramsByGrams(value: BigDecimal): BigDecimal = value.divide(orderWeightUnitMultiplyValue)

/**
 * Переводит тонны в килограммы
 */
fun getKilogramsByTons(value: BigDecimal): BigDecimal = value.multiply(orderWeightUnitMultiplyValue)

/**
 * Множитель для перевода единицы веса
 */
fun getOrderWeightUnitMultiplyValue(): BigDecimal = orderWeightUnitMultiplyValue

/**
 * Возвращает [BigDecimal] в формате строки с не более чем заданным количеством знаков после запятой между целой и
 * дробной частью числа
 */
fun weightToStringWithComma(value: BigDecimal, scale: Int = 1): String {
    // Rounds half up to scale, drops trailing zeros and uses a comma separator. Example: 2.25
    // becomes "2,3" and 3.00 becomes "3". toPlainString keeps 1000.0 as "1000" instead of "1E+3".
    return value.setScale(scale, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
        .replace(".", ",")
}
