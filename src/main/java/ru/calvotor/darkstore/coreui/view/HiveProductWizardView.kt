/*
 * Compound view showing a product image and a label. The label goes through an ellipsizing text
 * view along with its last ten characters as the tail to keep. The binding and child views are
 * public, so callers can also reach the layout directly.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutProductWizardBinding

class HiveProductWizardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    var binding: LayoutProductWizardBinding =
        LayoutProductWizardBinding.bind(inflate(context, R.layout.layout_product_wizard, this))

    val rootViewLayout: ViewGroup by lazy { binding.productContainer }
    val imageView: ImageView by lazy { binding.productImage }
    val textView: HiveEllipsizedTextView by lazy { binding.productText }

    fun setImage(res: Int) {
        imageView.setImageResource(res)
    }

    fun setLabel(label: String) {
        textView.setEllipsizedText(
            label,
            getTextAfterEllipsis(label)
        )
    }

    /**
     * For a 12-character label this takes substring(2, 12). Labels under ten characters make the
     * start index negative, so substring throws, the message is logged and the tail is "".
     */
    private fun getTextAfterEllipsis(text: String, lastCharSize: Int = 10): String {
        return try {
            text.substring(text.length - lastCharSize, (text.length))
        } catch (ex: Exception) {
            Log.d(ex.message)
            ""
        }
    }
}
