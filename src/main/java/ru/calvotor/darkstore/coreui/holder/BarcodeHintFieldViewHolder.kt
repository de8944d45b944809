/*
 * Scan-hint row holder showing an image and a label, both set from resource ids; the views are
 * taken from the binding lazily on first use.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import ru.calvotor.darkstore.core_ui.databinding.LayoutBarcodeScanHintBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

class BarcodeHintFieldViewHolder(binding: LayoutBarcodeScanHintBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    val context: Context by lazy { binding.root.context }
    val rootView: View by lazy { binding.root }
    val imageView: ImageView by lazy { binding.imageView }
    val label: HiveAppTextView by lazy { binding.label }

    /**
     * imageRes goes straight to ImageView.setImageResource, so it must be a drawable resource id.
     */
    fun setImageView(imageRes: Int) = imageView.setImageResource(imageRes)

    fun setText(text: Int) = label.setText(text)
}
