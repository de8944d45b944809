/*
 * Turns a list of NightlyInventoryScanProductFragmentField items into RecyclerView rows of five
 * kinds: a header, a barcode scan hint, product items, a text hint and a row of interaction
 * buttons. getItemViewType reports each item's ViewType ordinal. onCreateViewHolder maps that
 * ordinal back to the enum and inflates the matching binding and holder. onBindViewHolder then
 * casts both the holder and the item's untyped value to the types that kind expects. The three
 * methods must stay in step, because a kind created with one holder class but bound as another
 * fails with a ClassCastException, and so does a value of the wrong type.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutBarcodeScanHintBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.BarcodeHintFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryProductListItemBinding
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder.NightlyInventoryProductListItemViewHolder
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField.ViewType
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField.ViewType.NIGHTLY_INVENTORY_BARCODE
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField.ViewType.NIGHTLY_INVENTORY_BTN_SEARCH
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField.ViewType.NIGHTLY_INVENTORY_HEADER
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField.ViewType.NIGHTLY_INVENTORY_HINT
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField.ViewType.NIGHTLY_INVENTORY_PRODUCT_ITEM

/**
 * Rows are read from the inherited list, and imageLoader is kept only to hand to the product item
 * holders built in onCreateViewHolder.
 */
internal class NightlyInventoryScanProductAdapter(
    private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<NightlyInventoryScanProductFragmentField>() {
    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder turns it back with
        // ViewType.values(), so both sides rely on the same enum order; an element that is not a
        // NightlyInventoryScanProductFragmentField throws here.
        return (list[position] as NightlyInventoryScanProductFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position] as NightlyInventoryScanProductFragmentField
        when (field.viewType) {
            NIGHTLY_INVENTORY_HEADER -> {
                (holder as HeaderFieldViewHolder).let {
                    // For a header the value must be an Int, which is passed straight to
                    // setTextValue; the text style is assigned again on every bind.
                    it.textStyle = R.style.text_headline_bold_32_36
                    it.setTextValue(field.value as Int)
                }
            }
            NIGHTLY_INVENTORY_BARCODE -> {
                (holder as BarcodeHintFieldViewHolder).run {
                    // Holders are recycled, so the label is hidden and the top padding reset on
                    // each bind; padding is set to an absolute value rather than added, so
                    // repeated binds do not grow it, and the other three sides keep the view's
                    // current values.
                    label.isVisible = false
                    val paddingTop =
                        context.resources.getDimensionPixelOffset(R.dimen.padding_xl)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        paddingTop,
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }
            NIGHTLY_INVENTORY_PRODUCT_ITEM -> {
                (holder as NightlyInventoryProductListItemViewHolder).apply {
                    // Only an edit handler is passed here, while the second-pass list also passes
                    // a click handler.
                    bindContent(
                        productInfo = field.value as NightlyInventoryProductInfo,
                        editHandler = field.editClickListener,
                    )
                    // The divider shows only when the next row exists and is also a product item,
                    // so the last product of a run gets none. For [header, product, product,
                    // hint], position 1 gets a divider and position 2 does not. Past the end,
                    // getOrNull gives null, which compares as false.
                    divider = list.getOrNull(position + 1).let {
                        (it as? NightlyInventoryScanProductFragmentField)?.viewType == NIGHTLY_INVENTORY_PRODUCT_ITEM
                    }
                }
            }
            NIGHTLY_INVENTORY_HINT -> {
                (holder as TextFieldViewHolder).run {
                    // The hint's value is a string resource id, resolved with the holder's context
                    // and drawn in the text2Color attribute colour.
                    setTextValue(
                        textValue = context.getString(field.value as Int),
                        colorAttrRes = R.attr.text2Color,
                        styleRes = R.style.text_body_regular_18_24
                    )
                    // The field's own header view is hidden, and only the top padding changes, as
                    // in the barcode row.
                    headerView.isVisible = false
                    val paddingTop =
                        context.resources.getDimensionPixelOffset(R.dimen.padding_xl)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        paddingTop,
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }
            NIGHTLY_INVENTORY_BTN_SEARCH -> {
                (holder as InteractionButtonViewHolder).run {
                    // The value must be a List; elements that are not InteractBtn are dropped
                    // without error, so a list with none of them binds no buttons.
                    val buttons = (field.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>()
                    bindButtons(buttons)
                    // Unlike the other rows, both the top padding (padding_xl) and the bottom
                    // padding (padding_s) are overwritten, while left and right stay as they are.
                    val paddingTop =
                        context.resources.getDimensionPixelOffset(R.dimen.padding_xl)
                    val paddingBottom =
                        context.resources.getDimensionPixelOffset(R.dimen.padding_s)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        paddingTop,
                        rootView.paddingRight,
                        paddingBottom
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // A view type outside the enum's range throws an index error here; a new ViewType constant
        // needs a branch in this exhaustive when and in onBindViewHolder.
        return when (ViewType.values()[viewType]) {
            NIGHTLY_INVENTORY_HEADER -> {
                HeaderFieldViewHolder(
                    binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                )
            }
            NIGHTLY_INVENTORY_BARCODE -> {
                BarcodeHintFieldViewHolder(
                    binding = LayoutBarcodeScanHintBinding.inflate(inflater, parent, false)
                )
            }
            NIGHTLY_INVENTORY_PRODUCT_ITEM -> {
                NightlyInventoryProductListItemViewHolder(
                    binding = NightlyInventoryProductListItemBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                    imageLoader = imageLoader,
                )
            }
            NIGHTLY_INVENTORY_HINT -> {
                TextFieldViewHolder(
                    binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                )
            }
            NIGHTLY_INVENTORY_BTN_SEARCH -> {
                // The button holder also takes the inflater, which no other holder here receives.
                InteractionButtonViewHolder(
                    binding = FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }
        }
    }
}
