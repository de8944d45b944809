/*
 * Binds one parcel row: a barcode title, an optional icon, an optional cell-number chip and a
 * bottom divider. Each setter both fills its view and shows or hides it, so a recycled holder
 * drops stale content when a setter is called with null.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import com.google.android.material.chip.ChipGroup

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.ChipUtils
import ru.calvotor.darkstore.feature_parcel_placement.databinding.LayoutTaskItemBinding

class ParcelPlacementItemViewHolder(
    private val binding: LayoutTaskItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    private val textView: TextView by lazy { binding.title }
    private val chipGroup: ChipGroup by lazy { binding.chipGroup }
    private val bottomDivider: View by lazy { binding.bottomDivider.root }
    private val imageView: ImageView by lazy { binding.imageView }

    val context: Context by lazy { binding.root.context }
    val rootView: View by lazy { binding.root }

    /**
     * Reads back the divider view's visibility, so it reports the last value set or the layout
     * default; false uses GONE, which frees the space instead of leaving a gap.
     */
    var divider: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        set(value) {
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * A null id only hides the icon and leaves the old drawable in place; any non-null id is set
     * and shown.
     */
    fun setImageResource(@DrawableRes imageRes: Int?) {
        imageRes?.let { imageView.setImageResource(it) }
        imageView.isVisible = imageRes != null
    }

    fun setParcelBarcode(barcode: String) {
        textView.text = barcode
    }

    /**
     * Chips are cleared before one is added, so a reused holder ends up with exactly one chip
     * after each non-null bind; null only hides the group.
     */
    fun setParcelCellNumber(cellNumber: String?) {
        if (cellNumber == null) {
            chipGroup.isVisible = false
        } else {
            chipGroup.isVisible = true
            chipGroup.removeAllViews()
            chipGroup.addView(ChipUtils.createParcelCellListItem(context).apply {
                // Cell numbers are shown with an en dash instead of a hyphen
                text = cellNumber.replace('-', '–')
            })
        }
    }
}
