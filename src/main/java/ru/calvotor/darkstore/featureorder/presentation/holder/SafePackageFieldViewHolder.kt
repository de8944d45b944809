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

        // Null or blank text clears the text from an earlier bind.
        if (!text.isNullOrBlank()) {
            setText(text, R.attr.text2Color)
        } else {
            setText("", R.attr.text2Color)
        }
        setImageText(
            context.getString(R.string.delivery_order_safe_package_image_text),
            R.attr.chipTextColor
        )
        setImage(R.drawable.ic_package_item)

        // The group is cleared and a chip is added only to an empty group, so rebinding never
        // stacks chips and always shows the current cell.
        chipGroup.removeAllViews()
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
        // The group is hidden when there is no cell.
        chipGroup.isVisible = hasParcelCell
        bottomDivider.isVisible = showBottomLine
    }
}
