/*
 * Helpers for the supply screens that turn typed quantity and weight text into BigDecimal values
 * and format them back, using a comma as the decimal separator. They also map snackbar events and
 * temperature modes to localized strings, order weekdays by locale, convert dp to pixels and sum
 * decimals. Parsing runs text → commaToDot → BigDecimal with scale 3, and formatting runs the
 * other way: scale 3 → stripTrailingZeros → toPlainString → dotToComma. The functions keep no
 * state of their own.
 */
package app.obvorio.featuresupply.presentation

import android.content.Context
import android.util.TypedValue
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.GoodsWeightRecordFragmentResultState
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyPackage
import app.obvorio.featuresupply.presentation.model.SnackbarState
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

/**
 * BigDecimal(10_000.0) is exact for this double, so the value is 10000.
 */
internal val SUPPLY_RECORD_MAX_QUANTITY_UNIT: BigDecimal = BigDecimal(10_000.0)

internal fun String.commaToDot() = replace(",", ".")

/**
 * The enum name is matched after uppercasing with the default locale. Any exception, such as no
 * matching constant, is logged and UNKNOWN is returned.
 */
internal fun String.createSupplyWeightFragmentState(): GoodsWeightRecordFragmentResultState = try {
    enumValueOf(uppercase(Locale.getDefault()))
} catch (e: Exception) {
    Log.ec(e)
    GoodsWeightRecordFragmentResultState.UNKNOWN
}

/**
 * DayOfWeek.values() runs Monday..Sunday, so it is rotated to put the locale's first day first.
 * For example, a SUNDAY first day (ordinal 6) gives [Sun] + [Mon..Sat].
 */
internal fun daysOfWeekFromLocale(): Array<DayOfWeek> = with(WeekFields.of(Locale.getDefault()).firstDayOfWeek) {
    val days = DayOfWeek.values()
    // Order `days` starting with the first day of the week
    if (this != DayOfWeek.MONDAY) days.sliceArray(ordinal..days.indices.last) + days.sliceArray(0 until ordinal) else days
}

/**
 * toInt truncates the scaled value, so 1.5 px becomes 1.
 */
internal fun dependencyPixelsToPixels(context: Context, dp: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    context.resources.displayMetrics
).toInt()

internal fun String.dotToComma(): String {
    return this.replace(".", ",")
}

/**
 * PIECE shows only the integer part, so 2.7 shows "2". KILOGRAM drops trailing zeros and uses a
 * comma, so 1.500 shows "1,5". Other units use BigDecimal.toString, which can give exponent
 * notation.
 */
internal fun Context.getQuantityWithType(
    quantityUnit: QuantityUnit,
    quantity: BigDecimal,
) = with(quantity.toPlainString()) {
    when (quantityUnit) {
        QuantityUnit.PIECE -> resources.getString(R.string.supply_item_quantity, quantity.toInt().toString())
        QuantityUnit.KILOGRAM -> resources.getString(
            R.string.supply_item_weight,
            quantity.stripTrailingZeros().toPlainString().dotToComma()
        )

        else -> resources.getString(R.string.supply_item_weight, quantity.toString())
    }
}

/**
 * Only BARCODE_SUPPLY_UNKNOWN gets the long duration; every other event, and null, gets the short
 * one.
 */
internal fun getSnackbarDuration(event: SnackbarState.SnackbarEvent?) =
    if (event == SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN) SnackbarState.DURATION_LONG else SnackbarState.DURATION_SHORT

/**
 * Any event not listed here, and a null event, falls through to the generic "action not available"
 * text.
 */
internal fun getSnackbarEventText(context: Context, state: SnackbarState) = when (state.event) {
    SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK -> context.getString(R.string.supply_snackbar_event_need_start)
    SnackbarState.SnackbarEvent.NEED_SCAN_PACKAGE_BARCODE_FOR_START -> context.getString(R.string.supply_dialog_item_barcode_title)
    SnackbarState.SnackbarEvent.SUPPLY_UNLOCK_DATE -> context.getString(R.string.supply_snackbar_unlock_date)
    SnackbarState.SnackbarEvent.BARCODE_PRODUCT_UNKNOWN -> context.getString(R.string.supply_list_snackbar_barcode_unknown)
    SnackbarState.SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND -> context.getString(R.string.supply_snackbar_barcode_other_product_raw)
    SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN -> context.getString(R.string.supply_snackbar_barcode_unknown)
    SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT -> context.getString(R.string.supply_snackbar_barcode_other_product)
    // The box text is formatted with state.extra and then passed as the argument of the outer
    // message.
    SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_BOX -> context.getString(
        R.string.supply_snackbar_barcode_other,
        context.getString(R.string.supply_snackbar_barcode_other_box, state.extra)
    )
    SnackbarState.SnackbarEvent.INFO_COPIED_TO_CLIPBOARD -> context.getString(R.string.supply_snackbar_support_copied)
    SnackbarState.SnackbarEvent.SUPPLY_CANCEL -> context.getString(R.string.supply_snackbar_cancel_supply)
    // With a null extra, the same resource is fetched without a format argument.
    SnackbarState.SnackbarEvent.SUPPLY_PACKAGE_ALREADY_ACCEPTED -> state.extra?.let {
        context.getString(
            R.string.supply_snackbar_package_already_accepted,
            it
        )
    } ?: context.getString(R.string.supply_snackbar_package_already_accepted)
    SnackbarState.SnackbarEvent.TASK_ALREADY_STARTED -> context.getString(R.string.supply_snackbar_task_already_started)
    SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_PIECE -> context.getString(R.string.supply_snackbar_defect_empty_piece)
    SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_KILOGRAM -> context.getString(R.string.supply_snackbar_defect_empty_kilogram)
    // A non-null extra selects the detailed document message; a null extra selects the generic
    // incorrect-scan text.
    SnackbarState.SnackbarEvent.SUPPLY_INCORRECT_SCANNED_DOCUMENT -> state.extra?.let {
        context.getString(
            R.string.supply_snackbar_barcode_incorrect_scan_document_info,
            it
        )
    } ?: context.getString(R.string.supply_snackbar_barcode_incorrect_scan)
    SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ACCEPT_QUANTITY_OVERFLOW -> context.getString(R.string.supply_input_error_quantity_overflow)
    SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ADD_ZERO_WEIGHT -> context.getString(R.string.supply_snackbar_barcode_zero_weight)
    else -> context.getString(R.string.error_action_not_available)
}

/**
 * The fold starts at ZERO, so an empty iterable sums to 0.
 */
internal fun Iterable<BigDecimal>.getSum(): BigDecimal {
    return this.fold(BigDecimal.ZERO, BigDecimal::add)
}

/**
 * FREEZING and COOLING have their own subheaders; any other mode maps to the general one.
 */
internal fun Context.getTemperatureMode(tm: TemperatureMode): String {
    return this.resources.getString(
        when (tm) {
            TemperatureMode.FREEZING -> R.string.supply_goods_subheader_freezing
            TemperatureMode.COOLING -> R.string.supply_goods_subheader_cooling
            else -> R.string.supply_goods_subheader_general
        }
    )
}

/**
 * Counts packages whose isAccepted is false; an empty list gives 0.
 */
internal fun getWaitingPackageRefund(items: List<SupplyPackage>): Int {
    var cnt = 0
    items.forEach { if (it.isAccepted.not()) cnt++ }
    return cnt
}

/**
 * Only letters are uppercased and other characters are kept, so "ab-1" becomes "AB-1". An empty
 * string returns "".
 */
internal fun String.letterToUpperCase(): String {
    var newText = ""
    if (isNotEmpty()) {
        for (i in toCharArray()) {
            newText += if (i.isLetter()) i.uppercaseChar()
            else i
        }
    }
    return newText
}

/**
 * Equal values return b, and compareTo ignores scale, so 1.0 vs 1.00 returns 1.00.
 */
internal fun maxOf(a: BigDecimal, b: BigDecimal): BigDecimal =
    if (a > b) a else b

internal fun parseQuantityChange(
    value: String?,
    unitCode: QuantityUnit,
): BigDecimal? {
    return when (unitCode) {
        // Both separators are removed, so "1,5" parses as 15. Null or unparseable text gives 0.
        QuantityUnit.PIECE, QuantityUnit.UNKNOWN -> value
            ?.run {
                replace(".", "")
                    .replace(",", "")
            }
            ?.toDecimal() ?: BigDecimal(0)

        // This file's String.toBigDecimal accepts a comma and truncates to three decimals, so
        // "1,2345" becomes 1.234. Null or invalid text gives 0.
        QuantityUnit.KILOGRAM -> value
            ?.apply { if (substringAfter(",").length > 3) substring(0, this.length - 1) }
            ?.toBigDecimal()
            ?.stripTrailingZeros()
            ?.toPlainString()
            ?.toDecimal() ?: BigDecimal(0)
    }
}

// Sanitizes typed weight input: a single comma, a non-empty integer part and up to three decimals
internal fun String.parsingKilogramSymbols(): String {
    var currentText = this.replace(".", ",")
    val countDot: String = currentText.filter { it == ',' }

    // Two or more commas drop the last character, so "1,2," becomes "1,2".
    if (countDot.length >= 2) {
        currentText = currentText.substring(0, currentText.length - 1)
    }
    // Text with no integer part is cleared, so ",5" becomes "".
    if (currentText.substringBefore(",").isEmpty()) {
        currentText = ""
    }

    val countDot2 = currentText.filter { it == ',' }

    // Only one character is removed per call, so "1,2345" becomes "1,234".
    if (countDot2.isNotEmpty() && currentText.substringAfter(",").length > 3) {
        currentText = currentText.substring(0, currentText.length - 1)// delete last symbol
    }
    return currentText
}

/**
 * Starts from ZERO, so an empty iterable gives 0.
 */
internal inline fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    var sum: BigDecimal = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * RoundingMode.DOWN truncates toward zero, so "2,9999" becomes 2.999. Text with both separators,
 * like "1,000.5", becomes "1.000.5" and returns null.
 */
internal fun String.toBigDecimal(): BigDecimal? = try {
    BigDecimal(this.commaToDot()).setScale(3, RoundingMode.DOWN)
} catch (e: NumberFormatException) {
    null
}

/**
 * CEILING rounds toward positive infinity at the third decimal: 1.2341 becomes 1.235 and -1.2341
 * becomes -1.234.
 */
internal fun BigDecimal.toCeiling(): BigDecimal {
    return this.setScale(3, RoundingMode.CEILING).stripTrailingZeros()
}

/**
 * A plain BigDecimal parse with no comma handling, so "1,5" returns null.
 */
internal fun String.toDecimal(): BigDecimal? = try {
    BigDecimal(this)
} catch (e: NumberFormatException) {
    null
}

/**
 * For example, 1.2001 becomes "1,201". toPlainString keeps 100 as "100" even though
 * stripTrailingZeros gives 1E+2.
 */
internal fun BigDecimal.toStringWithComma(): String {
    return this
        .setScale(3, RoundingMode.CEILING)
        .stripTrailingZeros()
        .toPlainString()
        .dotToComma()
}
