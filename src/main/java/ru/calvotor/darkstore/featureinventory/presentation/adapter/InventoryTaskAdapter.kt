/*
 * Renders the inventory task screen as a RecyclerView list of InventoryTaskFragmentField rows,
 * with one holder kind per InventoryTaskViewType. getItemViewType turns each field's view type
 * into its enum ordinal, and onCreateViewHolder turns that ordinal back into the enum to inflate
 * the matching holder. onBindViewHolder then casts the field's untyped value by the same enum and
 * fills the holder. Product rows go through bindProductItem, which also builds the discrepancy
 * line and loads the photo through the injected ImageLoader. Each field's value must have the type
 * its view type expects, because a mismatch only fails when that row is bound.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutBarcodeScanHintBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.BarcodeHintFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskProductListItem
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryTaskFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.holder.InventoryProductSectionViewHolder

/**
 * imageLoader is used only to show product photos in bindProductItem.
 */
internal class InventoryTaskAdapter(private val imageLoader: ImageLoader) :
    AbstractAdapter<InventoryTaskFragmentField>() {

    /**
     * Using the ordinal as the view type lets onCreateViewHolder get the enum back with
     * values()[viewType]. Both sides read the same enum, so adding or reordering constants keeps
     * them in step.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as InventoryTaskFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        // Each branch below casts value to the type its view type carries: an Int resource id, a
        // product item, or a list of buttons. A mismatched value throws ClassCastException here.
        val field = list[position] as InventoryTaskFragmentField
        when(field.viewType) {
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }
            // The label is hidden with INVISIBLE, not GONE, so it still takes up its space in the
            // layout.
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_BARCODE_HINT -> {
                (holder as BarcodeHintFieldViewHolder).label.visibility = View.INVISIBLE
            }
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_HINT -> {
                (holder as TextFieldViewHolder).run {
                    setHeaderValue(field.value as Int)
                    // Hint rows are static text with no click handling and no divider; these are
                    // set on every bind because holders are reused.
                    clickable = false
                    divider = false
                    // Inside with(content), the padding getters read content's own values, so only
                    // the top padding changes; this@run takes the holder's context for the
                    // dimension lookup.
                    with(content) {
                        setPadding(
                            paddingLeft,
                            this@run.context.resources.getDimension(R.dimen.padding_login_inputs_top).toInt(),
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
            // All three product row types share one holder layout; the view type is passed on only
            // to choose the discrepancy text.
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_PRODUCT_ITEM,
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_WAITING_PRODUCT_ITEM,
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_COMPLETED_PRODUCT_ITEM -> {
                (holder as EditProductFieldViewHolder).bindProductItem(
                    item = field.value as InventoryTaskProductListItem,
                    clickListener = View.OnClickListener { field.clickListener?.invoke() },
                    viewType = field.viewType
                )
            }
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_PRODUCT_SECTION_TITLE -> {
                (holder as InventoryProductSectionViewHolder).run {
                    // headerView is a TextView, since it is passed to
                    // TextViewCompat.setTextAppearance, so this Int is taken as a string resource
                    // id.
                    headerView.setText(field.value as Int)
                    TextViewCompat.setTextAppearance(headerView, R.style.text_body_regular_18_24)
                    // The divider and top padding are set on each bind, so a recycled section
                    // holder always looks the same.
                    divider.visibility = View.VISIBLE
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        contentLayout.paddingRight,
                        contentLayout.paddingBottom
                    )
                }
            }
            InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_BUTTON -> {
                (holder as InteractionButtonViewHolder).run {
                    // Elements that are not InteractBtn are dropped without error, and an empty
                    // list binds no buttons; a value that is not a List throws.
                    val buttons = (field.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>()
                    bindButtons(buttons)
                    with(rootView) {
                        setPadding(
                            paddingLeft,
                            this@run.context.resources.getDimension(R.dimen.padding_s).toInt(),
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        return with(LayoutInflater.from(parent.context)) {
            // This is the inverse of getItemViewType; an Int outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            when (InventoryTaskFragmentField.InventoryTaskViewType.values()[viewType]) {
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_HEADER -> {
                    HeaderFieldViewHolder(FieldHeaderListBinding.inflate(this, parent, false))
                }
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_BARCODE_HINT -> {
                    BarcodeHintFieldViewHolder(LayoutBarcodeScanHintBinding.inflate(this, parent, false))
                }
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_HINT -> {
                    TextFieldViewHolder(FieldTextAttributeBinding.inflate(this, parent, false))
                }
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_PRODUCT_ITEM,
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_WAITING_PRODUCT_ITEM,
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_COMPLETED_PRODUCT_ITEM -> {
                    EditProductFieldViewHolder(RowEditOrderBinding.inflate(this, parent, false))
                }
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_PRODUCT_SECTION_TITLE -> {
                    InventoryProductSectionViewHolder.from(parent)
                }
                InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_BUTTON -> {
                    // This holder receives the LayoutInflater as well as its binding.
                    InteractionButtonViewHolder(
                        FieldInteractionButtonBinding.inflate(this, parent, false),
                        this)
                }
            }
        }
    }

    /**
     * Fills a reused product row and returns the same holder via apply; every property is set on
     * each call, so nothing from an earlier item is left behind.
     */
    private fun EditProductFieldViewHolder.bindProductItem(
        item: InventoryTaskProductListItem,
        clickListener: View.OnClickListener,
        viewType: InventoryTaskFragmentField.InventoryTaskViewType
    ) = apply {
        setClickListener(clickListener)
        setCountText(item.count.toString())
        setLabelText(item.name)
        setIsForSaleLabel(item.showNotForSaleWarn)
        
        // A null discrepancyValue gives a null header for every row type. A waiting row formats
        // the value as it is. For a completed row, -3 shows the negative hint with 3, 2 shows the
        // positive hint with 2, and 0 shows nothing. A plain product row never shows a header.
        setHeaderText(
            item.discrepancyValue?.toInt()?.run {
                when (viewType) {
                    InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_WAITING_PRODUCT_ITEM -> {
                        context.getString(R.string.inventory_task_waiting_product_discrepancy_hint, this)
                    }
                    InventoryTaskFragmentField.InventoryTaskViewType.INVENTORY_TASK_COMPLETED_PRODUCT_ITEM -> {
                        if (this < 0) {
                            context.getString(R.string.inventory_task_completed_product_negative_discrepancy_hint, -this)
                        } else {
                            if (this > 0) {
                                context.getString(R.string.inventory_task_completed_product_positive_discrepancy_hint, this)
                            } else {
                                null
                            }
                        }
                    }
                    else -> { null }
                }
            }
        )

        with(imageLoader) {
            // The photo goes into the holder's image view, with the carrot drawable passed as the
            // placeholder.
            display(item.photo, image, R.drawable.ic_placeholder_carrot_80)
        }
        // Rows in this list are read-only but clickable and have a divider.
        editable = false
        divider = true
        
        clickable = true
    }
}
