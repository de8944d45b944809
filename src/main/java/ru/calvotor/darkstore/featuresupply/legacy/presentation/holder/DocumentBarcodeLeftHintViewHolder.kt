/*
 * Holds a hint row made of an image and a label, giving lazy access to its binding views and
 * setting the label from a string resource.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.feature_supply.databinding.LayoutBarcodeScanLeftHintBinding

class DocumentBarcodeLeftHintViewHolder(
    binding: LayoutBarcodeScanLeftHintBinding
) : AbstractAdapter.ViewHolder(binding.root) {
    /**
     * Each view is read from the binding on first access and then reused.
     */
    val context: Context by lazy {
        binding.root.context
    }
    val imageView: ImageView by lazy {
        binding.imageView
    }
    val label: HiveAppTextView by lazy {
        binding.label
    }
    val rootView: View by lazy {
        binding.root
    }

    fun setText(@StringRes resource: Int) {
        label.setText(resource)
    }
}
