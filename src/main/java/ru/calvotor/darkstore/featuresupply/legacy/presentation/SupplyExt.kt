/*
 * Collects stateless helpers for the supply screens. They turn typed quantity text with a comma or
 * dot separator into BigDecimal values, and format quantities back with a comma. They also map
 * snackbar events and temperature modes to string resources and build supply records from catalog
 * products. Weight input flows through parsingKilogramSymbols for cleanup and parseQuantityChange
 * for parsing, while display goes through toStringWithComma or getQuantityWithType. Only the
 * Context-based functions need resources.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation

import android.content.Context
import android.util.TypedValue
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.GoodsWeightRecordFragmentResultState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState

/**
 * Built from a double, but 10000.0 is exact, so the value is exactly 10000.
 */
val SUPPLY_RECORD_MAX_QUANTITY_UNIT = BigDecimal(10000.0)

fun String.commaToDot() = replace(",", ".")
fun String.dotToComma() = replace(".", ",")

/**
 * Accepts either separator and truncates toward zero to three places, so "1,23456" gives 1.234 and
 * "-1,2349" gives -1.234. Text that is not a number, including an empty string, gives null. Inside
 * this package, calls resolve to this function rather than the standard library one.
 */
fun String.toBigDecimal() = try {
    BigDecimal(commaToDot()).setScale(3, RoundingMode.DOWN)
} catch (e: NumberFormatException) {
    null
}

/**
 * Unlike toBigDecimal, this does no separator swap and keeps the scale as typed, so "1,5" gives
 * null.
 */
fun String.toDecimal() = try {
    BigDecimal(this)
} catch (e: NumberFormatException) {
    null
}

/**
 * Upper-casing lets any letter case match an enum name. An unmatched name makes valueOf throw,
 * which is logged and mapped to UNKNOWN.
 */
fun String.createSupplyWeightFragmentState(): GoodsWeightRecordFragmentResultState = try {
    GoodsWeightRecordFragmentResultState.valueOf(uppercase())
} catch (e: Exception) {
    Log.ec(e)
    GoodsWeightRecordFragmentResultState.UNKNOWN
}

/**
 * Преобразует введённое значение в количество для единицы [unitCode].
 * Пустое или некорректное значение даёт 0.
 */
fun parseQuantityChange(value: String?, unitCode: QuantityUnit): BigDecimal =
    when (unitCode) {
        // Example: "10,00" becomes 10.00, then stripTrailingZeros gives 1E+1. toPlainString gives
        // "10", and reparsing gives 10 with scale 0, so the result never carries a negative scale.
        QuantityUnit.KILOGRAM -> {
            value
                ?.also {
                    if (it.substringAfter(",").length > 3) {
                        it.substring(0, it.length - 1)
                    }
                }
                ?.toBigDecimal()
                ?.stripTrailingZeros()
                ?.toPlainString()
                ?.toDecimal()
                ?: BigDecimal(0)
        }

        // Every separator is dropped rather than parsed, so "1,5" becomes 15 and "1.000" becomes
        // 1000. Any other non-digit makes toDecimal return null, and the result becomes 0.
        QuantityUnit.PIECE, QuantityUnit.MILLILITER, QuantityUnit.UNKNOWN -> {
            value
                ?.let {
                    it.replace(".", "")
                        .replace(",", "")
                }
                ?.toDecimal()
                ?: BigDecimal(0)
        }

    }


/**
 * Only FREEZING and COOLING get their own subheader, and every other mode shows the general one.
 */
fun Context.getTemperatureMode(tm: TemperatureMode) = resources.getString(
    when (tm) {
        TemperatureMode.FREEZING -> {
            R.string.supply_goods_subheader_freezing
        }
        TemperatureMode.COOLING -> {
            R.string.supply_goods_subheader_cooling
        }
        else -> {
            R.string.supply_goods_subheader_general
        }
    }
)

/**
 * Kilograms keep their fraction with a comma, so 1.500 shows as "1,5". Other units are cut to Int,
 * so 2.9 shows as "2".
 */
fun Context.getQuantityWithType(quantityUnit: QuantityUnit, quantity: BigDecimal) = quantity.toPlainString().let {
    when (quantityUnit) {
            QuantityUnit.KILOGRAM -> resources.getString(
                R.string.supply_item_weight, quantity.stripTrailingZeros().toPlainString().dotToComma())
        else -> resources.getString(R.string.supply_item_quantity, quantity.toInt().toString())
    }
}

/**
 * PACKAGES_REFUND asks to start the refund task, and every other task type asks to start the
 * supply task.
 */
fun createTaskStartWarnSnackbarState(type: SupplyTaskType): SnackbarState =
    SnackbarState(
        event = if (type == SupplyTaskType.PACKAGES_REFUND) {
            SnackbarState.SnackbarEvent.NEED_START_REFUND_TASK
        } else {
            SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK
        }
    )

/**
 * Each listed event maps to a fixed string, except two. BARCODE_SUPPLY_OTHER_BOX nests a box
 * message built from extra inside another message. SUPPLY_INCORRECT_SCANNED_DOCUMENT uses extra
 * only when it is non-null. Any event not listed gets the generic action-not-available text.
 */
fun getSnackbarEventText(context: Context, state: SnackbarState): String {
    return when (state.event) {
        SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK -> context.getString(R.string.supply_snackbar_event_need_start)
        SnackbarState.SnackbarEvent.NEED_START_REFUND_TASK -> context.getString(R.string.supply_snackbar_event_need_refund)
        SnackbarState.SnackbarEvent.NEED_SCAN_PACKAGE_BARCODE_FOR_REFUND -> context.getString(
            R.string.supply_dialog_scan_for_refund_text
        )
        SnackbarState.SnackbarEvent.NEED_SCAN_PACKAGE_BARCODE_FOR_START -> context.getString(R.string.supply_dialog_item_barcode_title)
        SnackbarState.SnackbarEvent.SUPPLY_UNLOCK_DATE -> context.getString(R.string.supply_snackbar_unlock_date)

        SnackbarState.SnackbarEvent.SELECTED_PRODUCT_NOT_FOUND -> context.getString(R.string.supply_snackbar_barcode_other_product_raw)

        SnackbarState.SnackbarEvent.BARCODE_SUPPLY_UNKNOWN -> context.getString(R.string.supply_snackbar_barcode_unknown)
        SnackbarState.SnackbarEvent.BARCODE_SUPPLY_LIST_UNKNOWN -> context.getString(R.string.supply_snackbar_barcode_list_unknown)
        SnackbarState.SnackbarEvent.BARCODE_SUPPLY_PACKAGE_UNKNOWN -> context.getString(R.string.supply_snackbar_barcode_unknown_package)
        SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_PRODUCT -> context.getString(R.string.supply_snackbar_barcode_other_product)
        SnackbarState.SnackbarEvent.BARCODE_SUPPLY_OTHER_BOX -> context.getString(R.string.supply_snackbar_barcode_other, context.getString(R.string.supply_snackbar_barcode_other_box, state.extra))
        SnackbarState.SnackbarEvent.INFO_COPIED_TO_CLIPBOARD -> context.getString(R.string.supply_snackbar_support_copied)
        SnackbarState.SnackbarEvent.SUPPLY_CANCEL -> context.getString(R.string.supply_snackbar_cancel_supply)
        SnackbarState.SnackbarEvent.SUPPLY_PACKAGE_ALREADY_ACCEPTED -> context.getString(R.string.supply_snackbar_package_already_accepted)
        SnackbarState.SnackbarEvent.SUPPLY_CONTAINER_ALREADY_ACCEPTED -> context.getString(R.string.supply_snackbar_container_already_accepted)
        SnackbarState.SnackbarEvent.SUPPLY_CONTAINER_IS_OPENED -> context.getString(R.string.supply_snackbar_container_is_opened)
        SnackbarState.SnackbarEvent.TASK_ALREADY_STARTED -> context.getString(R.string.supply_snackbar_task_already_started)
        SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_PIECE -> context.getString(R.string.supply_snackbar_defect_empty_piece)
        SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_KILOGRAM -> context.getString(R.string.supply_snackbar_defect_empty_kilogram)
        SnackbarState.SnackbarEvent.SUPPLY_INCORRECT_SCANNED_DOCUMENT -> state.extra?.let {
            context.getString(R.string.supply_snackbar_barcode_incorrect_scan_document_info, it)
        } ?: run {
            context.getString(R.string.supply_snackbar_barcode_incorrect_scan)
        }
        SnackbarState.SnackbarEvent.BARCODE_PRODUCT_UNKNOWN -> context.getString(R.string.supply_snackbar_barcode_unknown_default)
        SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ACCEPT_QUANTITY_OVERFLOW -> context.getString(R.string.supply_input_error_quantity_overflow)
        SnackbarState.SnackbarEvent.SUPPLY_PRODUCT_ADD_ZERO_WEIGHT -> context.getString(R.string.supply_snackbar_barcode_zero_weight)
        SnackbarState.SnackbarEvent.SUPPLY_DEFECTS_ARE_NOT_EDITABLE -> context.getString(R.string.supply_snackbar_defects_are_not_editable)
        SnackbarState.SnackbarEvent.PACKAGE_NOT_ACCEPTED -> context.getString(R.string.supply_snackbar_package_not_accepted)
        SnackbarState.SnackbarEvent.UNSUPPORTED_PRODUCT -> context.getString(R.string.snackbar_product_from_this_category_cannot_be_added)
        else -> context.getString(R.string.error_action_not_available)
    }
}

/**
 * Logs the event name, and the duration is DURATION_SHORT for every event, including null.
 */
fun getSnackbarDuration(event: SnackbarState.SnackbarEvent?) : Int {
    Log.d(event?.name)
    return SnackbarState.DURATION_SHORT
}

/**
 * Cleans weight text with one-character trims. Dots become commas. A second comma drops the last
 * character, so "1,2," gives "1,2". Text with nothing before the first comma, such as ",5" or "",
 * becomes empty. More than three fraction digits drops one character, so "1,2345" gives "1,234"
 * but "1,23456" only gives "1,2345".
 */
fun String.parsingKilogramSymbols(): String {
    var beforeChange = replace(".", ",")
    val count = beforeChange.count() { it == ',' }
    if (count >= 2) beforeChange = beforeChange.substring(0, beforeChange.length - 1)
    if (beforeChange.substringBefore(",").isEmpty()) beforeChange = ""
    if (beforeChange.count { it == ',' } > 0) {
        if (beforeChange.substringAfter(",").length > 3) {
            beforeChange = beforeChange.substring(0, beforeChange.length - 1)
        }
    }
    return beforeChange
}

/**
 * Rounds toward positive infinity at three places, so 1.2341 gives "1,235", -1.2341 gives "-1,234"
 * and 2.000 gives "2". Using toPlainString keeps exponent forms out.
 */
fun BigDecimal.toStringWithComma() = setScale(3, RoundingMode.CEILING).stripTrailingZeros().toPlainString().dotToComma()

/**
 * Uses the same rounding as toStringWithComma but returns the number, so 10 comes back as 1E+1
 * with a negative scale.
 */
fun BigDecimal.toCeiling() = setScale(3, RoundingMode.CEILING).stripTrailingZeros()

/**
 * Starts from ZERO, so an empty iterable gives 0. Being inline lets the selector use a non-local
 * return.
 */
inline fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    var sum = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * The density-scaled value is truncated, so 3 dp at density 1.5 gives 4.5 and returns 4.
 */
fun dependencyPixelsToPixels(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

/**
 * Folds from ZERO, so an empty iterable gives 0.
 */
fun Iterable<BigDecimal>.getSum() = fold(BigDecimal.ZERO, BigDecimal::add)

/**
 * Rotates the Monday-first array so the default locale's first day leads. Sunday has ordinal 6, so
 * the result is SUNDAY followed by MONDAY through SATURDAY.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    return if (firstDayOfWeek != DayOfWeek.MONDAY) {
        daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex) +
            daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
    } else daysOfWeek
}

/**
 * The catalog's expirationPeriodDays becomes storagePeriod, and the unit code is narrowed through
 * toQuantityUnit.
 */
fun ProductInfo.toProductRecordInfo(): ProductRecordInfo =
    ProductRecordInfo(
        productId = productId,
        name = name,
        photo = photo,
        storagePeriod = expirationPeriodDays,
        barcodes = barcodes,
        temperatureMode = temperatureMode,
        unitCode = unitCode.toQuantityUnit()
    )


/**
 * Starts a record with zero for both amounts, null in the optional slots and an empty list. It
 * gets one ProductRecordPart with index 0, zero amounts and no entries.
 */
fun ProductInfo.toProductRecord(): ProductRecord =
    ProductRecord(
        toProductRecordInfo(),
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        null,
        arrayListOf(
            ProductRecordPart(0, null, null, BigDecimal.ZERO, BigDecimal.ZERO, emptyList())
        ),
        emptyList(),
        null
    )

/**
 * Liter, milligram, gram and unknown codes collapse to UNKNOWN, which parseQuantityChange treats
 * like pieces. The when is exhaustive, so a new ProductUnitCode will not compile until it is
 * mapped here.
 */
fun ProductUnitCode.toQuantityUnit(): QuantityUnit =
    when (this) {
        ProductUnitCode.PIECE -> QuantityUnit.PIECE
        ProductUnitCode.KILOGRAM -> QuantityUnit.KILOGRAM
        ProductUnitCode.MILLILITER -> QuantityUnit.MILLILITER
        ProductUnitCode.LITER, ProductUnitCode.MILLIGRAM, ProductUnitCode.GRAM, ProductUnitCode.UNKNOWN -> QuantityUnit.UNKNOWN
    }


/**
 * Each letter is upper-cased on its own with the locale-independent uppercase(), and a single
 * letter such as "ß" may become two characters. Non-letters stay as they are.
 */
fun String.letterToUpperCase() : String {
    var result = ""
    this
        .toCharArray()
        .forEach {
            result += if (it.isLetter()) it.toString().uppercase() else it
        }

    return result
}

/**
 * Counts the packages whose isAccepted is false, and an empty list gives 0.
 */
fun getWaitingPackageRefund(items: List<SupplyPackage>): Int =
    items.filter { !it.isAccepted }.size

/**
 * Returns b unless a is strictly greater. BigDecimal comparison ignores scale, so for 2.0 and 2.00
 * the result is b with its scale.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun maxOf(a: BigDecimal, b: BigDecimal): BigDecimal =
    if (a > b) a else b
