/*
 * Renders the unpacking screen's list. Each UnpackBoxingFragmentField picks its row type by its
 * enum ordinal, and onCreateViewHolder turns that ordinal back into a holder. onBindViewHolder
 * then casts both the holder and the item's value to the types that row expects. It supports
 * header, divider, boxes, checkbox and oversized-product rows. A single isItemsChecked flag is
 * shared by every checkbox row, and only clicks made while the adapter is editable change it.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldDividerBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.DividerFieldViewHolder
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.presentation.adapter.item.UnpackBoxingFragmentField
import app.obvorio.featureorder.presentation.holder.BoxesFieldViewHolder

import javax.inject.Inject

class UnpackBoxingFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    private val analytics: Analytics
) : AbstractAdapter<UnpackBoxingFragmentField>() {

    /**
     * One flag for all checkbox rows: each bind copies it into the row's checkbox, and each
     * allowed click writes the new state back here.
     */
    var isItemsChecked : Boolean = false
    var clickable: Boolean = true

    /**
     * onCreateViewHolder decodes this ordinal with entries[viewType], so both sides depend on the
     * same ViewType enum order.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = list[position]
        Log.d(currentItem.toString())
        // Each branch casts the holder and currentItem.value to fixed types, so an item whose
        // value does not match its viewType throws ClassCastException here.
        when (currentItem.viewType) {
            UnpackBoxingFragmentField.ViewType.VIEW_HEADER_UNPACK -> {
                (holder as HeaderFieldViewHolder).setTextValue(currentItem.value as Int)
            }

            UnpackBoxingFragmentField.ViewType.VIEW_DIVIDER -> {
                val dividerHolder = (holder as DividerFieldViewHolder)
                val value = currentItem.value as Boolean
                val params = dividerHolder.rootView
                // Only the top padding changes; getDimension returns pixels as a Float and toInt
                // truncates, so 12.75 becomes 12.
                params.setPadding(
                    params.paddingLeft,
                    dividerHolder.context.resources.getDimension(R.dimen.delivery_boxing_divider_padding).toInt(),
                    params.paddingRight, params.paddingBottom)
            }

            // Box rows inflate the same checkbox layout as checkbox rows but are bound through
            // BoxesFieldViewHolder.
            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_BOXES -> {
                val value = currentItem.value as UnpackBoxInfoValue
                (holder as BoxesFieldViewHolder).bindUnpickingContent(value.boxInfo,false)
            }

            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEMS_CHECKBOX -> {
                val value = currentItem.value as UnpackCheckboxValue
                (holder as CheckboxFieldViewHolder).apply {
                    setText(
                        value.checkboxText
                    )

                    // Top and bottom padding both come from the same dimension resource, while
                    // left and right are kept.
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.delivery_boxing_divider_padding).toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.delivery_boxing_divider_padding).toInt())

                    // Set again on every bind, because a reused holder would otherwise keep the
                    // checked state of the row it showed before.
                    checkbox.isChecked = this@UnpackBoxingFragmentAdapter.isItemsChecked

                    // The checkbox toggles only while the adapter is editable, but the field's
                    // click callback runs on every click either way.
                    checkbox.rootView.setOnClickListener {
                        if (this@UnpackBoxingFragmentAdapter.editable) {
                            checkbox.isChecked = !checkbox.isChecked
                            this@UnpackBoxingFragmentAdapter.isItemsChecked = checkbox.isChecked
                        }
                        currentItem.clickCallback?.onFieldClicked()
                    }

                    divider.visibility = View.GONE
                }
            }

            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_OVERSIZED -> {
                val value = currentItem.value as OrderProductOversized
                (holder as EditProductFieldViewHolder).apply {
                    imageLoader.display(
                        value.product.photo, image, R.drawable.ic_placeholder_carrot_80
                    )
                    setLabelText(value.product.name)
                    // The count text shows the actual quantity as a plain number.
                    setCountText(value.quantityActual.toString())
                    isDivider = false
                    bottomLineDivider = false
                }
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] throws for an ordinal outside the enum, and because this when is an
        // expression, adding a ViewType forces a new branch here.
        return when (UnpackBoxingFragmentField.ViewType.entries[viewType]) {
            UnpackBoxingFragmentField.ViewType.VIEW_HEADER_UNPACK -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            UnpackBoxingFragmentField.ViewType.VIEW_DIVIDER -> {
                val binding = FieldDividerBinding.inflate(inflater, parent, false)
                DividerFieldViewHolder(binding)
            }

            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_BOXES -> {
                val binding = FieldCheckboxItemBinding.inflate(inflater, parent, false)
                BoxesFieldViewHolder(binding)
            }

            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEMS_CHECKBOX -> {
                val binding = FieldCheckboxItemBinding.inflate(inflater, parent, false)
                CheckboxFieldViewHolder(binding)
            }

            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_OVERSIZED -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                EditProductFieldViewHolder(binding)
            }
        }
    }
}
