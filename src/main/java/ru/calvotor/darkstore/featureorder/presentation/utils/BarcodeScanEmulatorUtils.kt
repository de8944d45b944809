/*
 * Wires a text field and two buttons into manual barcode entry: all three share one visibility,
 * clear empties the field, and OK sends the trimmed text to emulationListener.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import android.view.View
import android.widget.EditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

internal object BarcodeScanEmulatorUtils {

    internal fun setupBarcodeScannerEmulation(
        barcodeInput: EditText,
        barcodeClearButton: HiveAppTextView,
        barcodeOkButton: HiveAppTextView,
        needToShow: Boolean,
        emulationListener: (code: String) -> Unit,
    ) {
        val visibility = if (needToShow) View.VISIBLE else View.GONE

        barcodeInput.visibility = visibility

        barcodeClearButton.visibility = visibility
        barcodeClearButton.setOnClickListener {
            barcodeInput.text.clear()
        }

        barcodeOkButton.visibility = visibility
        barcodeOkButton.setOnClickListener {
            // Input made only of spaces reaches the listener as an empty string, because the text
            // is not checked after trimming.
            val emulatedBarcode = barcodeInput.text.toString().trim()
            emulationListener.invoke(emulatedBarcode)
        }
    }
}
