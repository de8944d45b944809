/*
 * Renders the rows of the box-unpacking screen: box info, a shared checkbox, oversized products,
 * headers and dividers. Each UnpackBoxingFragmentField carries a ViewType, and its ordinal is the
 * RecyclerView view type. onCreateViewHolder picks the layout and holder from that type.
 * onBindViewHolder then casts the holder and the field's value to the classes that type implies.
 * The checkbox state is kept in isItemsChecked rather than in a view, so it survives rebinding,
 * and whoever owns the adapter can read or set it.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldDividerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.DividerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackBoxingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.BoxesFieldViewHolder

class UnpackBoxingFragmentAdapter(
    private val imageLoader: ImageLoader
) : AbstractAdapter<UnpackBoxingFragmentField>() {

    /**
     * One flag shared by every checkbox row. Each bind copies it into the CheckBox, and each
     * editable click writes the toggled state back, so a rebind after scrolling shows the last
     * choice.
     */
    var isItemsChecked = false
    var clickable = true

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder turns it back with
        // values()[viewType], so both sides must index the same enum.
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        when (field.viewType) {
            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_BOXES -> {
                // The holder class follows from the view type chosen in onCreateViewHolder. The
                // value cast throws ClassCastException if a field's value does not match its view
                // type.
                val item = holder as BoxesFieldViewHolder
                val boxInfo = field.value as UnpackBoxInfoValue
                item.bindUnpickingContent(
                    boxInfo.boxInfo,
                    boxInfo.isMegaMarketBox,
                    false
                )
            }
            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEMS_CHECKBOX -> {
                val item = holder as RadioImageFieldViewHolder
                val value = field.value as UnpackCheckboxValue
                item.setText(value.checkboxText)
                // set paddings for CheckBox
                val delimiterPadding = item.context.resources
                    .getDimension(R.dimen.delivery_boxing_divider_padding).toInt()
                // getDimension returns pixels as a Float, which toInt truncates. The same padding
                // goes above and below the checkbox content, while the left and right padding stay
                // as they were.
                item.content.setPadding(
                    item.content.paddingLeft,
                    delimiterPadding,
                    item.content.paddingRight,
                    delimiterPadding
                )
                // The shared state is restored on every bind, because a reused holder may still
                // show the state it had for an earlier bind.
                item.checkbox.isChecked = isItemsChecked
                item.checkbox.rootView.setOnClickListener {
                    // The checkbox toggles only when editable is true, but the field's click
                    // callback below fires on every click either way.
                    if (editable) {
                        item.checkbox.isChecked = !item.checkbox.isChecked
                        isItemsChecked = item.checkbox.isChecked
                    }
                    field.clickCallback?.onFieldClicked()
                }
                item.divider.visibility = View.GONE
            }
            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_OVERSIZED -> {
                val item = holder as EditProductFieldViewHolder
                val product = field.value as OrderProductOversized
                // Shows the product photo, with the carrot drawable as the placeholder for the
                // image loader. The count shown is quantityActual.
                imageLoader.display(product.product.photo, item.image, R.drawable.ic_placeholder_carrot_80)
                item.setLabelText(product.product.name)
                item.setCountText(product.quantityActual.toString())
                item.divider = false
                item.bottomLineDivider = false
            }
            UnpackBoxingFragmentField.ViewType.VIEW_HEADER_UNPACK -> {
                val item = holder as HeaderFieldViewHolder
                // The header field's value must be an Int, which is passed as is to setTextValue.
                item.setTextValue(field.value as Int)
            }
            UnpackBoxingFragmentField.ViewType.VIEW_DIVIDER -> {
                val item = holder as DividerFieldViewHolder
                val rootView = item.rootView
                val delimiterPadding = item.context.resources
                    .getDimension(R.dimen.delivery_boxing_divider_padding).toInt()
                // Only the top padding is replaced, using the same dimension as the checkbox rows,
                // and the other sides keep the layout's padding.
                rootView.setPadding(
                    rootView.paddingLeft,
                    delimiterPadding,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] throws for an index outside the enum. View types reach here only from
        // getItemViewType, so they are ordinals of this enum.
        return when (UnpackBoxingFragmentField.ViewType.values()[viewType]) {
            // Box rows and checkbox rows inflate the same radio-image layout but wrap it in
            // different holders.
            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_BOXES -> {
                val binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                BoxesFieldViewHolder(binding)
            }
            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEMS_CHECKBOX -> {
                val binding = FieldRadioImageItemBinding.inflate(inflater, parent, false)
                RadioImageFieldViewHolder(binding)
            }
            UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_OVERSIZED -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                EditProductFieldViewHolder(binding)
            }
            UnpackBoxingFragmentField.ViewType.VIEW_HEADER_UNPACK -> {
                FieldHeaderListBinding.inflate(inflater, parent, false).let {
                    HeaderFieldViewHolder(it)
                }
            }
            UnpackBoxingFragmentField.ViewType.VIEW_DIVIDER -> {
                val binding = FieldDividerBinding.inflate(inflater, parent, false)
                DividerFieldViewHolder(binding)
            }
        }
    }
}
