/*
 * Shows an empty-list placeholder made of an image and a message, inflated from a layout into this
 * LinearLayout. Callers set the drawable and string resources and switch each part's visibility
 * through the binding; the view keeps no state of its own.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutEmptyListBinding

class HiveEmptyListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: LayoutEmptyListBinding = LayoutEmptyListBinding.bind(
        inflate(context, R.layout.layout_empty_list, this)
    )

    fun setEmptyListImgVisible(visible: Boolean) {
        binding.emptyListImg.isVisible = visible
    }

    /**
     * The property reads and writes the text view's visibility directly; false hides the text with
     * GONE, so it takes no space.
     */
    var isEmptyListTextVisible: Boolean
        get() = binding.emptyViewText.isVisible
        set(isVisible) {
            binding.emptyViewText.isVisible = isVisible
        }

    /**
     * The drawable is resolved with ContextCompat against this view's context, so it follows the
     * current theme.
     */
    fun setEmptyListImg(@DrawableRes imgRes: Int) {
        binding.emptyListImg.setImageDrawable(ContextCompat.getDrawable(context, imgRes))
    }

    fun setEmptyListText(@StringRes strResId: Int) {
        binding.emptyViewText.setText(strResId)
    }
}
