/*
 * Holds the hint row of the barcode scan layout, taking its root, image and label views lazily
 * from the binding. setText puts a string resource into the label.
 */
package app.obvorio.featuresupply.presentation.holder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.annotation.StringRes

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.widget.HiveAppTextView
import app.obvorio.featuresupply.databinding.LayoutBarcodeScanLeftHintBinding

class DocumentBarcodeLeftHintViewHolder(
    binding: LayoutBarcodeScanLeftHintBinding
) : AbstractAdapter.ViewHolder(binding.root) {
    val context: Context by lazy { binding.root.context }
    val rootView: View by lazy { binding.root }
    val imageView: ImageView by lazy { binding.imageView }
    val label: HiveAppTextView by lazy { binding.label }

    fun setText(@StringRes res: Int) {
        label.setText(res)
    }
}
