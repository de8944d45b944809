/*
 * Inflates the product wizard layout into this ConstraintLayout and exposes its container, image
 * and label views. setLabel passes the full label, together with its last ten characters, to the
 * ellipsized text view.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.obvorio.common.utils.Log
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutProductWizardBinding

class HiveProductWizardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * inflate attaches the layout to this view, and bind then wraps the inflated hierarchy.
     */
    var binding: LayoutProductWizardBinding = LayoutProductWizardBinding.bind(
        inflate(
            context,
            R.layout.layout_product_wizard,
            this
        )
    )

    // Last [lastCharSize] characters of the text; empty when the text is shorter.
    private fun getTextAfterEllipsis(text: String, lastCharSize: Int = 10): String {
        // A label shorter than lastCharSize gives a negative start index and an exception. That
        // exception is logged and "" is returned. For example, "Hive" gives "", and "Wizard
        // product" (14 characters) gives substring(4, 14), which is "rd product".
        return try {
            text.substring(text.length - lastCharSize, text.length)
        } catch (e: Exception) {
            Log.d(e.message)
            ""
        }
    }

    val rootViewLayout: ViewGroup by lazy { binding.productContainer }
    val imageView: ImageView by lazy { binding.productImage }
    val textView: HiveEllipsizedTextView by lazy { binding.productText }

    fun setLabel(label: String) {
        textView.setEllipsizedText(label, getTextAfterEllipsis(label))
    }

    fun setImage(@DrawableRes imageRes: Int) {
        imageView.setImageResource(imageRes)
    }
}
