/*
 * Compound view that inflates the parcel wizard layout into itself and shows a parcel's name,
 * temperature mode, received date and container barcode. The name is passed to an ellipsizing text
 * view together with its last three characters, the tail that the view is given to keep. Optional
 * fields hide when given null or empty values. The date can also be toggled on its own, but a
 * later setParcelDate call resets visibility from the text.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutParcelWizardBinding
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

class HiveParcelWizardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Property initializers run in the constructor, so the layout is inflated and attached to this
     * view before any lazy field reads the binding.
     */
    private var binding: LayoutParcelWizardBinding =
        LayoutParcelWizardBinding.bind(inflate(context, R.layout.layout_parcel_wizard, this))

    private val parcelName: HiveEllipsizedTextView by lazy { binding.parcelName }
    private val temperatureModeImage: ImageView by lazy { binding.parcelTempModeImage }
    private val temperatureModeText: HiveAppTextView by lazy { binding.parcelTempModeText }
    private val parcelReceivedAtDate: HiveAppTextView by lazy { binding.parcelDateText }
    private val containerBarcodeText: HiveAppTextView by lazy { binding.parcelContainerText }

    fun setParcelName(name: String) {
        parcelName.setEllipsizedText(
            name,
            getTextAfterEllipsis(name)
        )
    }

    /**
     * Returns the last lastCharSize characters: for "ABC-12345" (9 chars) it takes substring(6, 9)
     * = "345". A name shorter than lastCharSize gives a negative start index, substring throws,
     * the message is logged and an empty tail is returned.
     */
    private fun getTextAfterEllipsis(text: String, lastCharSize: Int = ELLIPSIS_CHAR_NUMBER): String {
        return try {
            text.substring(text.length - lastCharSize, (text.length))
        } catch (ex: Exception) {
            Log.d(ex.message)
            ""
        }
    }

    /**
     * Null hides the icon; a resource id shows it and sets the image.
     */
    fun setTemperatureModeImage(res: Int?) {
        if (res == null) {
            temperatureModeImage.visibility = View.GONE
            return
        }
        temperatureModeImage.visibility = View.VISIBLE
        temperatureModeImage.setImageResource(res)
    }

    /**
     * Only changes visibility and keeps the current text, so setParcelDate(null) afterwards still
     * hides the date.
     */
    fun setParcelDateVisible(isVisible: Boolean){
        parcelReceivedAtDate.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setParcelDate(parcelDate: String?) {
        parcelReceivedAtDate.text = parcelDate
        parcelReceivedAtDate.visibility = if (parcelDate.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * res is a string resource id resolved through this view's context.
     */
    fun setTemperatureModeText(res: Int) {
        temperatureModeText.text = context.getString(res)
    }

    fun setContainerBarcodeText(barcodeText: String?) {
        containerBarcodeText.text = barcodeText
        containerBarcodeText.visibility = if (barcodeText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val ELLIPSIS_CHAR_NUMBER = 3
    }
}
