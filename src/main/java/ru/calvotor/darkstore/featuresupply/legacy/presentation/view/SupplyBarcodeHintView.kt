/*
 * A FrameLayout that inflates the barcode scan hint layout into itself and lets callers replace
 * the text of its label.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.LayoutBarcodeScanHintBinding

class SupplyBarcodeHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as root attaches the layout's children here, and the binding then
     * wraps them.
     */
    private val binding = LayoutBarcodeScanHintBinding.bind(
        View.inflate(context, R.layout.layout_barcode_scan_hint, this)
    )

    fun setLabelText(message: String) {
        binding.label.text = message
    }
}
