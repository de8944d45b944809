/*
 * Builds the package picking screen from a list of typed fields: a header, subheaders, package
 * rows and a comment. getItemViewType hands each field's view type enum ordinal to the
 * RecyclerView, and onCreateViewHolder turns it back into the enum to pick the layout and holder.
 * onBindViewHolder then casts both the holder and the field's value to the types that view type
 * implies. Subheaders and package rows share the checkbox layout and differ only in what each bind
 * shows, hides and pads.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updatePadding

import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldCommentBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.CommentFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderPackageItem
import app.obvorio.featureorder.presentation.adapter.item.PackagePickingFragmentField
import app.obvorio.featureorder.presentation.adapter.item.PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_COMMENT
import app.obvorio.featureorder.presentation.adapter.item.PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_HEADER
import app.obvorio.featureorder.presentation.adapter.item.PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_ITEM
import app.obvorio.featureorder.presentation.adapter.item.PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_SUBHEADER

import javax.inject.Inject

class PackagePickingFragmentAdapter @Inject constructor() :
    AbstractAdapter<PackagePickingFragmentField>() {

    var clickable = true

    /**
     * The ordinal travels through the RecyclerView as a plain Int, and onCreateViewHolder indexes
     * values() with it, so the two stay in step as long as both use this one enum.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as PackagePickingFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // Logs each field's string form on every bind, which runs again whenever a row is recycled
        // or rebound.
        Log.d(field.toString())

        when (field.viewType) {
            // The header field must carry an Int value; a field holding any other type fails the
            // cast at bind time.
            VIEW_PACKAGE_PICKING_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }

            // A subheader reuses the checkbox layout, so its checkbox and divider are hidden here,
            // and its content gets equal top and bottom padding from the side padding dimension.
            VIEW_PACKAGE_PICKING_SUBHEADER -> {
                (holder as CheckboxFieldViewHolder).run {
                    setText(field.value as Int, R.attr.text1Color, R.style.text_subtitle_bold_20_24)
                    checkbox.isVisible = false
                    divider.isVisible = false
                    val paddingVertical = context.resources.getDimension(R.dimen.padding_activity_side).toInt()
                    content.updatePadding(top = paddingVertical, bottom = paddingVertical)
                }
            }

            VIEW_PACKAGE_PICKING_ITEM -> {
                (holder as CheckboxFieldViewHolder).run {
                    val packageItem = field.value as OrderPackageItem

                    setText(packageItem.displayId, style = R.style.text_button_medium_22_26)
                    context.resources.run {
                        val paddingTop = getDimension(R.dimen.package_delivery_padding_top).toInt()
                        val paddingBottom = getDimension(R.dimen.package_delivery_padding_bottom).toInt()
                        text.updatePadding(top = paddingTop, bottom = paddingBottom)
                    }

                    // Progress shows only while the counts differ: actual 2 of expected 5 shows
                    // it, 5 of 5 hides it, and 6 of 5 shows it as well.
                    val progressVisible = packageItem.quantityActual != packageItem.quantityExpected
                    setProgress(progressVisible, packageItem.quantityActual, packageItem.quantityExpected)

                    // The callback is optional; for a field without one, a tap on the row does
                    // nothing.
                    rootView.setOnClickListener {
                        field.clickCallback?.onFieldClicked()
                    }

                    // Visibility is set on every bind because a holder first used for a subheader
                    // can be rebound as a package row, which needs its divider back.
                    image.isVisible = false
                    label.isVisible = false
                    checkbox.isVisible = false
                    divider.isVisible = true
                }
            }

            // Comment fields carry their text as a String value; any other type fails the cast.
            VIEW_PACKAGE_COMMENT -> {
                (holder as CommentFieldViewHolder).setTextString(field.value as String)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Indexes the enum by the ordinal from getItemViewType; a view type outside the enum's
        // range would throw here.
        val viewTypeEnum = PackagePickingFragmentField.PackagePickingViewType.values()[viewType]
        return when (viewTypeEnum) {
            VIEW_PACKAGE_PICKING_HEADER -> {
                val view = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(view)
            }

            VIEW_PACKAGE_COMMENT -> {
                val view = FieldCommentBinding.inflate(inflater, parent, false)
                CommentFieldViewHolder(view)
            }

            VIEW_PACKAGE_PICKING_SUBHEADER,
            VIEW_PACKAGE_PICKING_ITEM -> {
                val view = FieldCheckboxItemBinding.inflate(inflater, parent, false)
                CheckboxFieldViewHolder(view)
            }
        }
    }
}
