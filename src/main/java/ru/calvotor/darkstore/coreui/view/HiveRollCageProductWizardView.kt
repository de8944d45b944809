/*
 * Wraps an inflated roll-cage product layout in a ConstraintLayout and exposes its image and name
 * views, plus setters that write straight into them. The binding is built during construction, so
 * the lazy views and the setters work as soon as the view exists.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutRollCageProductWizardBinding
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

class HiveRollCageProductWizardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutRollCageProductWizardBinding.bind(inflate(context, R.layout.layout_roll_cage_product_wizard, this))

    val imageView: ImageView by lazy {
        binding.productImage
    }
    val productName: HiveAppTextView by lazy {
        binding.productName
    }

    /**
     * The listener goes on the binding's root view rather than on a child, and a later call
     * replaces the earlier one.
     */
    fun setClickListener(listener: () -> Unit) {
        binding.root.setOnClickListener {
            listener()
        }
    }

    fun setImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setProductName(name: String) {
        productName.text = name
    }
}
