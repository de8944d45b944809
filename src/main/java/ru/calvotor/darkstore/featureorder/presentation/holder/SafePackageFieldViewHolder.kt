package ru.calvotor.darkstore.featureorder.presentation.holder

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.ChipUtils
import ru.calvotor.darkstore.feature_order.R

class SafePackageFieldViewHolder(
    binding: FieldRadioImageItemBinding
) : RadioImageFieldViewHolder(binding) {

    fun bindContent(
        @StringRes header: Int,
        text: String?,
        parcelCell: String?,
        showBottomLine: Boolean,
        isRemovable: Boolean = false,
        removeAction: (() -> Unit)? = null
    ) {
        // A blank cell counts the same as a missing one.
        val hasParcelCell = !parcelCell.isNullOrBlank()

        setLabel(header, R.attr.text1Color)

        // Null or blank text leaves the text from an earlier bind in place.
        if (!text.isNullOrBlank()) {
            setText(text, R.attr.text2Color)
        }
        setImageText(
            context.getString(R.string.delivery_order_safe_package_image_text),
            R.attr.chipTextColor
        )
        setImage(R.drawable.ic_package_item)

        // A chip is added only to an empty group, so rebinding never stacks chips; a chip already
        // there keeps its old text.
        if (chipGroup.childCount == 0 && hasParcelCell) {
            chipGroup.addView(
                ChipUtils.createParcelCellListItem(context).apply {
                    this.text = parcelCell
                }
            )
        }
        if (isRemovable) {
            setImageButton(R.drawable.ic_remove) {
                removeAction?.invoke()
            }
        }

        checkbox.isVisible = false
        divider.isVisible = false
        // The group is hidden when there is no cell, even if it still holds a chip from an earlier
        // bind.
        chipGroup.isVisible = hasParcelCell
        bottomDivider.isVisible = showBottomLine
    }
}
