/*
 * Subclasses zxing's BarcodeView only to expose initializeAttributes publicly, so
 * BarcodeScannerView can apply its layout attributes after inflating.
 */
package ru.calvotor.qrscan.view

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView

class BarcodeCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarcodeView(context, attrs, defStyleAttr) {

    public override fun initializeAttributes(context: AttributeSet?) {
        // Delegates unchanged, so all attribute parsing stays in BarcodeView.
        super.initializeAttributes(context)
    }
}
