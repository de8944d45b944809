package ru.calvotor.darkstore.coreui.utils.extentions

import java.text.DecimalFormat

class AndroidExtension {
    companion object {
        /**
         * Prints quantities with a comma: 2.5 gives "2,5", 3.0 gives "3".
         */
        val quantityFormatter = DecimalFormat().apply {
            isDecimalSeparatorAlwaysShown = false
            // getDecimalFormatSymbols returns a copy, so it has to be set back
            decimalFormatSymbols = decimalFormatSymbols.apply { decimalSeparator = ',' }
        }
    }
}
