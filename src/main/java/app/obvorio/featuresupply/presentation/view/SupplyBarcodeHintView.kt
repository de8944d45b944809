/*
 * Wraps the barcode scan hint layout in a FrameLayout usable from XML or code, and lets callers
 * replace its label text.
 */
package app.obvorio.featuresupply.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.LayoutBarcodeScanHintBinding

class SupplyBarcodeHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view once at construction.
     */
    private val binding: LayoutBarcodeScanHintBinding =
        LayoutBarcodeScanHintBinding.bind(inflate(context, R.layout.layout_barcode_scan_hint, this))

    fun setLabelText(message: String) {
        binding.label.text = message
    }
}
