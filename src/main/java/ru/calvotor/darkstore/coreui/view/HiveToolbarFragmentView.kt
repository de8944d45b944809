/*
 * A fragment toolbar view that inflates its layout into itself and exposes the close button and
 * two text views from the binding. Callers can replace the root background by resource id. They
 * can also attach a close handler, which makes the close button visible.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutFragmentToolbarBinding
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

class HiveToolbarFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding = LayoutFragmentToolbarBinding.bind(inflate(context, R.layout.layout_fragment_toolbar, this))
    private val rootViewLayout: ViewGroup by lazy { binding.root }
    val closeBtn: ImageView by lazy { binding.close }
    val toolbarExtra: HiveAppTextView by lazy { binding.toolbarExtra }
    val toolbarText: HiveAppTextView by lazy { binding.toolbarText }

    fun setBackground(resourceId: Int) {
        rootViewLayout.setBackgroundResource(resourceId)
    }

    /**
     * This method only ever shows the button. To hide it again, callers must set the visibility on
     * closeBtn directly.
     */
    fun setCloseBtn(onClickListener: OnClickListener) {
        closeBtn.apply {
            setOnClickListener(onClickListener)
            visibility = View.VISIBLE
        }
    }

}
