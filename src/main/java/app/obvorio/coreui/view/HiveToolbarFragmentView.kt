/*
 * Fragment toolbar view that inflates its layout into itself and exposes the close button and two
 * text views. setBackground styles the root layout, and setCloseBtn wires the close action and
 * reveals the button.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutFragmentToolbarBinding
import app.obvorio.coreui.widget.HiveAppTextView

class HiveToolbarFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: LayoutFragmentToolbarBinding = LayoutFragmentToolbarBinding.bind(
        inflate(context, R.layout.layout_fragment_toolbar, this)
    )

    /**
     * This field is lazy, so it reads binding on first use and does not see a later reassignment
     * of binding.
     */
    private val rootViewLayout: ViewGroup by lazy { binding.root }

    val closeBtn: ImageView by lazy { binding.close }
    val toolbarText: HiveAppTextView by lazy { binding.toolbarText }
    val toolbarExtra: HiveAppTextView by lazy { binding.toolbarExtra }


    fun setBackground(@DrawableRes backgroundRes: Int) =
        with(rootViewLayout) {
            this.setBackgroundResource(backgroundRes)
        }

    fun setCloseBtn(clickListener: OnClickListener) {
        closeBtn.setOnClickListener(clickListener)
        // The button is made visible only after its listener is set, so this path never shows it
        // without a handler.
        closeBtn.visibility = VISIBLE
    }
}
