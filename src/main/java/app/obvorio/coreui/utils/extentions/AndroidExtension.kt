package app.obvorio.coreui.utils.extentions

import java.text.DecimalFormat

class AndroidExtension {

    companion object {
        val quantityFormatter = DecimalFormat().apply {
            // Whole numbers print without a trailing comma, e.g. "2" rather than "2,".
            isDecimalSeparatorAlwaysShown = false
            // decimalFormatSymbols returns a copy, so the changed symbols have to be set back
            decimalFormatSymbols = decimalFormatSymbols.apply { decimalSeparator = ',' }
        }
    }
}
