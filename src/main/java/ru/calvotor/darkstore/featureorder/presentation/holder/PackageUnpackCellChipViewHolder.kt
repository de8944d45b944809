/*
 * Shows a single removable chip that holds a cell number. bindCell stores the delete callback and
 * rebuilds the chip group so it contains one chip. The chip's close icon goes through the stored
 * field, so a click runs the callback from the most recent bind. from inflates the layout without
 * attaching it to the parent, leaving the adapter to attach it.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace
import ru.calvotor.darkstore.feature_order.databinding.LayoutHolderCellChipBinding

class PackageUnpackCellChipViewHolder(
    val binding: LayoutHolderCellChipBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * A null value makes close icon clicks do nothing.
     */
    private var onDeleteCellListener: (() -> Unit)? = null

    /**
     * Lazy delegates resolve on first use, which is after the binding has been created.
     */
    private val context: Context by lazy { binding.root.context }
    private val chipGroup: ChipGroup by lazy { binding.chipGroup }

    /**
     * Builds the chip in code. Sizes come from dimension resources, already converted to pixels.
     * The close icon is shown and tinted with a theme color attribute.
     */
    private fun createChip(text: String) =
        Chip(context).apply {
            setText(text)
            chipMinHeight = context.resources.getDimension(R.dimen.product_weight_chip_min_height_large)
            chipCornerRadius = context.resources.getDimension(R.dimen.product_weight_chip_corner_radius_large)
            chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.selector_chip_weight_close)
            textStartPadding = context.resources.getDimension(R.dimen.product_weight_chip_text_padding_large)
            textEndPadding = context.resources.getDimension(R.dimen.product_weight_chip_text_padding_large)
            setTextAppearanceResource(R.style.text_caption_bold_30_32)
            typeface = RobotoTypeFace.createMedium(context)
            closeIconEndPadding = context.resources.getDimension(R.dimen.product_weight_chip_icon_padding)
            closeIconSize = context.resources.getDimension(R.dimen.product_weight_chip_icon_size)
            setCloseIconResource(R.drawable.ic_close_12dp)
            isCloseIconVisible = true
            closeIconTint = context.getColorStateListByAttr(R.attr.text2Color)
            // The field is read when the click happens, not when the chip is made, so a later
            // bind's listener is the one that runs.
            setOnCloseIconClickListener { onDeleteCellListener?.invoke() }
        }

    fun bindCell(cellNumber: String, onDeleteCellListener: (() -> Unit)?) {
        this.onDeleteCellListener = onDeleteCellListener

        // Clearing before adding keeps exactly one chip when a recycled holder is bound again.
        chipGroup.removeAllViews()
        chipGroup.addView(createChip(cellNumber))
    }

    companion object {
        fun from(parent: ViewGroup): PackageUnpackCellChipViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return PackageUnpackCellChipViewHolder(LayoutHolderCellChipBinding.inflate(inflater, parent, false))
        }
    }
}
