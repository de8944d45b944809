/*
 * Shows a package as a read-only checkbox-style row, with its display id in the label, a fixed
 * chip text, and a package icon.
 */
package app.obvorio.featureorder.presentation.holder

import android.view.View

import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.featureorder.R

class PackageFieldViewHolder(
    binding: FieldCheckboxItemBinding
) : CheckboxFieldViewHolder(binding) {

    fun bindContent(displayId: String, hasDivider: Boolean) {
        // displayId is formatted into the package label string.
        setText(context.getString(R.string.delivery_order_package_item, displayId), R.attr.text1Color)
        setImageText(context.getString(R.string.delivery_order_package_image_text), R.attr.chipTextColor)
        setImage(R.drawable.ic_package_item)

        checkbox.visibility = View.GONE
        divider.visibility = View.GONE
        bottomDivider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }
}
