/*
 * Normalises scanned barcodes: a code of more than 15 characters that is all digits and starts
 * with 01 is cut down, and anything else is returned unchanged.
 */
package ru.calvotor.darkstore.common.utils

import android.text.TextUtils

private const val GS1_BARCODE_START_NUMBER = "01"
private const val MAX_NON_GS1_BARCODE_LENGTH = 15

fun String.getFormattedBarcode(): String =
    if (isGS1Barcode(this)) cutBarcodeToNonGS1Format(this) else this

/**
 * Needs at least 16 characters or substring throws. Example: "0104601234567890" gives substring(2,
 * 16) = "04601234567890".
 */
fun cutBarcodeToNonGS1Format(barcode: String): String =
    barcode.substring(barcode.indexOf(GS1_BARCODE_START_NUMBER) + 2, MAX_NON_GS1_BARCODE_LENGTH + 1)

fun isGS1Barcode(barcode: String) =
    barcode.length > MAX_NON_GS1_BARCODE_LENGTH
    && barcode.startsWith(GS1_BARCODE_START_NUMBER)
    && TextUtils.isDigitsOnly(barcode)
