/*
 * Wraps the barcode scan hint layout as an adapter row; each view is fetched from the binding
 * lazily on first access, and the setters load drawable and string resources into them.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.LayoutBarcodeScanHintBinding
import app.obvorio.coreui.widget.HiveAppTextView

class BarcodeHintFieldViewHolder(binding: LayoutBarcodeScanHintBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Read from the root view, so callers need not pass a context.
     */
    val context: Context by lazy { binding.root.context }
    val rootView: View by lazy { binding.root }
    val imageView: ImageView by lazy { binding.imageView }
    val label: HiveAppTextView by lazy { binding.label }

    fun setImageView(@DrawableRes res: Int) {
        imageView.setImageResource(res)
    }

    fun setText(@StringRes res: Int) {
        label.setText(res)
    }
}
