/*
 * Binds the rows of a supply-task screen to a RecyclerView, with one SupplyFragmentField per row
 * and its viewType deciding both the holder class and the payload type in item.value.
 * onCreateViewHolder turns the view-type ordinal back into the enum and inflates a holder.
 * onBindViewHolder casts the payload and configures that holder. Some rows look at their
 * neighbours: subheaders read the previous row to choose their top padding, and package rows read
 * the next row to decide on a divider. The mutable goodsType is read while product rows bind, and
 * row clicks go back to the item's clickCallback or fieldCallback.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import java.math.BigDecimal

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldSubheaderProductsBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.PackageTemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toStringWithComma
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.SupplyBoxesFieldViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.SupplyPackageRefundViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.SupplyPackageViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDefectFragmentPresenter

/**
 * The injected imageLoader is used by the inner product, defect and oversize holders to load
 * product photos, with a carrot placeholder as the fallback image.
 */
class SupplyTaskFragmentAdapter(
    private val imageLoader: ImageLoader
): SwipeableAbstractAdapter<SupplyFragmentField>() {

/**
 * The enum ordinal is the Android view type, and onCreateViewHolder indexes
 * SupplyViewType.values() with it. Both sides must therefore use the same enum.
 */
override fun getItemViewType(position: Int): Int {
    val item= list[position]
    return item.viewType.ordinal
}

/**
 * Read by ProductRecordViewHolder.bindContent each time a product row binds. Assigning it does not
 * rebind rows that are already shown, so the caller has to notify the adapter for the change to
 * appear.
 */
var goodsType: SupplyTaskPagerAdapter.GoodsType = SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED
var fromDistributionCenter: Boolean = false

/**
 * Every branch casts item.value and the holder without a check, so a field whose value type
 * doesn't match its viewType fails with a ClassCastException at bind time.
 */
override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
    val item = list[position]
    when (item.viewType) {
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER -> {
            val fieldHolder = holder as HeaderFieldViewHolder
            fieldHolder.setTextValue(item.value as Int)
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_SUBHEADER -> {
            val subheaderTextRes = item.value as Int
            val fieldHolder = holder as ProductSubheaderViewHolder
            fieldHolder.setSubheaderText(subheaderTextRes)
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_SUBHEADER -> {
            // The payload carries a string resource, an optional barcode and a counter. When the
            // barcode is present, it is used as a format argument of the resource.
            val subheaderPayload = item.value as PackageSubheaderPayload
            val subheaderTextRes = subheaderPayload.textRes
            val barcode = subheaderPayload.barcode
            val counterValue = subheaderPayload.counterValue
            val fieldHolder = holder as ProductSubheaderViewHolder
            // Without a barcode the resource is shown as is. With one, the formatted string is
            // passed through setSubheaderValue, which leaves the icon alone.
            if (barcode == null) {
                fieldHolder.setSubheaderText(subheaderTextRes, R.attr.text1Color, R.style.text_body_medium_18_22)
            } else {
                val text = fieldHolder.context.getString(subheaderTextRes, barcode)
                fieldHolder.setSubheaderValue(text, R.attr.text1Color, R.style.text_body_medium_18_22)
            }
            // Non-positive counters hide the counter view. For example, 0 becomes null and
            // setCounterText sets isVisible to false, while 3 is shown as "3".
            fieldHolder.setCounterText(if (counterValue > 0) counterValue.toString() else null)

            fieldHolder.divider.visibility = View.VISIBLE
            // getOrNull returns null for position 0, so the first row always gets the default top
            // padding.
            val prevItem = list.getOrNull(position - 1)
            if (prevItem?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE ||
                prevItem?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_REFUND ||
                prevItem?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_CONTAINER
            ) {
                // After a package, refund package or container row, the subheader gets the larger
                // padding_l top padding to separate it from the list above.
                fieldHolder.rootView.setPadding(
                    fieldHolder.rootView.paddingLeft,
                    fieldHolder.context.resources.getDimension(R.dimen.padding_l).toInt(),
                    fieldHolder.rootView.paddingRight,
                    fieldHolder.rootView.paddingBottom,
                )
            } else {
                // Holders are recycled, so the padding captured at creation has to be restored
                // explicitly. Otherwise a holder that once followed a package row would keep
                // padding_l.
                fieldHolder.rootView.setPadding(
                    fieldHolder.rootView.paddingLeft,
                    fieldHolder.defaultPaddingTop,
                    fieldHolder.rootView.paddingRight,
                    fieldHolder.rootView.paddingBottom,
                )
            }
        }
        // Uses the same padding rule as the package subheader, except that a preceding container
        // row does not trigger the larger top padding.
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_TEMPERATURE -> {
            val subheaderTextRes = item.value as Int
            val fieldHolder = holder as ProductSubheaderViewHolder
            fieldHolder.setSubheaderText(subheaderTextRes, R.attr.text1Color, R.style.text_body_medium_18_22)

            fieldHolder.divider.visibility = View.VISIBLE
            val prevItem = list.getOrNull(position - 1)
            if (prevItem?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE ||
                prevItem?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_REFUND
            ) {
                fieldHolder.rootView.setPadding(
                    fieldHolder.rootView.paddingLeft,
                    fieldHolder.context.resources.getDimension(R.dimen.padding_l).toInt(),
                    fieldHolder.rootView.paddingRight,
                    fieldHolder.rootView.paddingBottom,
                )
            } else {
                fieldHolder.rootView.setPadding(
                    fieldHolder.rootView.paddingLeft,
                    fieldHolder.defaultPaddingTop,
                    fieldHolder.rootView.paddingRight,
                    fieldHolder.rootView.paddingBottom,
                )
            }
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_INFORMER -> {
            val fieldHolder = holder as InformerFieldViewHolder
            // Here item.value is a string resource id, resolved through the holder's context.
            fieldHolder.setTextString(fieldHolder.context.getString(item.value as Int))
            fieldHolder.setBackground(R.drawable.informer_message_background_shadow)
            fieldHolder.setCloseBtnVisibility(false)
            // Only the bottom padding is changed, and it is set to padding_s. The other sides keep
            // the layout's values.
            fieldHolder.rootView.setPadding(
                fieldHolder.rootView.paddingLeft,
                fieldHolder.rootView.paddingTop,
                fieldHolder.rootView.paddingRight,
                fieldHolder.context.resources.getDimension(R.dimen.padding_s).toInt()
            )
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_ITEM -> {
            // This is an unchecked generic cast, so only the Pair itself is checked at runtime. A
            // wrong element type fails when first or second is used.
            val value = item.value as Pair<ProductRecord, Boolean>
            val productRecord = value.first
            val isForSale = value.second
            val fieldHolder = holder as ProductRecordViewHolder
            fieldHolder.bindContent(productRecord, isForSale)
            fieldHolder.setClickListener(View.OnClickListener {
                item.clickCallback?.onFieldClicked()
            })
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_ITEM -> {
            // The safe cast leaves callback null when fieldCallback is missing or has another
            // type. In that case taps on the row do nothing.
            val callback = item.fieldCallback as? SupplyDefectFragmentPresenter.DefectProductWeightCallback

            val value = item.value as Pair<ProductRecord, Boolean>
            val productRecord = value.first
            val isForSale = value.second
            val fieldHolder = holder as DefectItemViewHolder
            // adapterPosition is read when the tap happens, not at bind time, so the callback gets
            // the row's current position even after items above it move.
            val clickListener = View.OnClickListener { callback?.onItemClick(fieldHolder.adapterPosition, productRecord) }
            fieldHolder.setClickListener(clickListener)
            // bindContent also attaches this listener to the binding root, so the whole row and
            // the holder's own click target report the same event.
            fieldHolder.bindContent(productRecord, clickListener)
            fieldHolder.bindIsForSaleLabel(isForSale)
            // Defect rows are read-only: swiping, the divider and the quantity editor with its
            // plus and minus buttons are all turned off.
            fieldHolder.clickable = true
            fieldHolder.swipeable = false
            fieldHolder.divider = false
            fieldHolder.editQuantity.visibility = View.GONE
            fieldHolder.minusBtn.visibility = View.GONE
            fieldHolder.plusBtn.visibility = View.GONE
            // The header is chosen in order of priority: reviewed defects first, then a defect or
            // a quantity mismatch, and otherwise nothing.
            if (productRecord.defectsAreReviewed()) {
                val description = productRecord.defect?.description ?: fieldHolder.context.getString(R.string.supply_task_defect_product_title)
                fieldHolder.setHeaderText(description, R.attr.errorColor)
                fieldHolder.setCountText(productRecord.getDefectQuantity().toStringWithComma())
            } else if (productRecord.orderedQuantity != productRecord.acceptedQuantity) {
                // A recorded defect with a positive defective quantity shows its description and
                // that quantity in the error colour, instead of the shortage or excess text.
                if (productRecord.defect != null && productRecord.withDefectedQuantity > BigDecimal.ZERO) {
                    fieldHolder.setHeaderText(productRecord.defect?.description, R.attr.errorColor)
                    fieldHolder.setCountText(productRecord.withDefectedQuantity.toStringWithComma())
                } else {
                    fieldHolder.setCountText(null)
                    // A shortage shows the missing amount without a count. For example, ordered 5
                    // and accepted 3 gives "2" in the piece label, and kilograms are formatted
                    // with toStringWithComma.
                    if (productRecord.orderedQuantity > productRecord.acceptedQuantity) {
                        when (productRecord.productInfo.unitCode) {
                            QuantityUnit.KILOGRAM -> fieldHolder.setHeaderText(
                                fieldHolder.context.getString(
                                    R.string.supply_task_product_accepted_weight_label,
                                    (productRecord.orderedQuantity - productRecord.acceptedQuantity).toStringWithComma()
                                )
                            )
                            QuantityUnit.PIECE,
                            QuantityUnit.MILLILITER,
                            QuantityUnit.UNKNOWN -> fieldHolder.setHeaderText(
                                fieldHolder.context.getString(
                                    R.string.supply_task_product_accepted_label_piece,
                                    (productRecord.orderedQuantity - productRecord.acceptedQuantity).toString()
                                )
                            )
                        }
                    } else if (productRecord.orderedQuantity < productRecord.acceptedQuantity) {
                        // An excess shows the surplus as an absolute value in the error colour.
                        // For example, ordered 3 and accepted 5 gives 3 - 5 = -2, and abs() turns
                        // that into 2.
                        when (productRecord.productInfo.unitCode) {
                            QuantityUnit.KILOGRAM -> fieldHolder.setHeaderText(
                                fieldHolder.context.getString(
                                    R.string.supply_task_product_accepted_weight_label_extra,
                                    (productRecord.orderedQuantity - productRecord.acceptedQuantity).abs().toStringWithComma()
                                ), R.attr.errorColor
                            )
                            QuantityUnit.PIECE,
                            QuantityUnit.MILLILITER,
                            QuantityUnit.UNKNOWN -> fieldHolder.setHeaderText(
                                fieldHolder.context.getString(
                                    R.string.supply_task_product_accepted_label_piece_extra,
                                    (productRecord.orderedQuantity - productRecord.acceptedQuantity).abs()
                                ), R.attr.errorColor
                            )
                        }
                    }
                }
            } else {
                // When ordered and accepted quantities match, both texts are cleared so that a
                // recycled holder shows none of its earlier values.
                fieldHolder.setCountText(null)
                fieldHolder.setHeaderText(null)
            }
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_REASON -> {
            val defectReason = item.value as AvailableDefectReason
            val fieldHolder = holder as RadioEditViewHolder
            fieldHolder.setTextValue(defectReason.defectReason.description)
            // The checkbox state comes from the model on every bind, and the free-text input of
            // the row is always hidden.
            fieldHolder.isChecked = defectReason.selected
            fieldHolder.isInputContentVisible = false
            fieldHolder.setClickListener {
                // The box is flipped relative to the selected value captured at bind time. Then
                // the click callback is notified.
                fieldHolder.isChecked = !defectReason.selected
                item.clickCallback?.onFieldClicked()
            }
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_NOTICE -> {
            val textRes = item.value as Int
            val fieldHolder = holder as TextFieldViewHolder
            fieldHolder.clickable = false
            fieldHolder.setHeaderValue(textRes)
            fieldHolder.divider = false
            // Only the top padding changes, and it is taken from supply_hint_padding_top.
            fieldHolder.content.setPadding(
                fieldHolder.content.paddingLeft,
                fieldHolder.context.resources.getDimension(R.dimen.supply_hint_padding_top).toInt(),
                fieldHolder.content.paddingRight,
                fieldHolder.content.paddingBottom
            )
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HUB_BOX -> {
            val boxInfo = item.value as SupplyBoxInfo
            val fieldHolder = holder as SupplyBoxesFieldViewHolder
            // The box holder gets its own callback interface, which is adapted here to the field's
            // clickCallback.
            fieldHolder.bindContent(
                boxInfo,
                object : SupplyBoxesFieldViewHolder.ItemClickCallback {
                    override fun onItemClicked() {
                        item.clickCallback?.onFieldClicked()
                    }
                }
            )
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HUB_OVERSIZE -> {
            val oversize = item.value as SupplyOversize
            val fieldHolder = holder as OversizeRecordViewHolder
            fieldHolder.bindContent(oversize)
            fieldHolder.setClickListener(View.OnClickListener {
                item.clickCallback?.onFieldClicked()
            })
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_REFUND -> {
            val supplyPackage = item.value as SupplyPackage
            val fieldHolder = holder as SupplyPackageRefundViewHolder
            fieldHolder.setText(supplyPackage.displayId)
            // COOLED maps to the cooling icon and FROZEN to the freezing icon. Every other mode
            // passes null, so the row has no temperature image.
            val imageRes = when (supplyPackage.temperatureMode) {
                PackageTemperatureMode.COOLED -> R.drawable.ic_cooling
                PackageTemperatureMode.FROZEN -> R.drawable.ic_freezing
                else -> null
            }
            fieldHolder.setImageResource(imageRes)
            // Chips are cleared before the cell number and the unreadable-barcode flag are
            // applied, so a recycled holder starts from an empty chip set.
            fieldHolder.clearChips()
            fieldHolder.setCellNumber(supplyPackage.cellNumber)
            fieldHolder.setBarcodeIsUnreadable(supplyPackage.barcodeIsUnreadable)
            fieldHolder.rootView.setOnClickListener { item.clickCallback?.onFieldClicked() }
            // The divider is drawn only when the next row is also a refund package, so the last
            // package of a run, or the last row of the list, has none.
            val nextItemIsPackage = list.getOrNull(position + 1)?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_REFUND

            fieldHolder.setDivider(nextItemIsPackage)
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE -> {
            val supplyPackage = item.value as SupplyPackage
            val imageRes = when (supplyPackage.temperatureMode) {
                PackageTemperatureMode.COOLED -> R.drawable.ic_cooling
                PackageTemperatureMode.FROZEN -> R.drawable.ic_freezing
                else -> null
            }
            val fieldHolder = holder as SupplyPackageViewHolder
            fieldHolder.setTextValue(supplyPackage.displayId)
            fieldHolder.setImageResource(imageRes)
            fieldHolder.contentLayout.setOnClickListener { item.clickCallback?.onFieldClicked() }
            // Only a following VIEW_SUPPLY_PACKAGE row turns the divider on. A following container
            // row does not.
            val nextItemIsPackage = list.getOrNull(position + 1)?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE
            fieldHolder.setDivider(nextItemIsPackage)
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_CONTAINER -> {
            // Containers reuse the package holder, showing the barcode as their text with the
            // image cleared.
            val container = item.value as SupplyPackageContainer
            val fieldHolder = holder as SupplyPackageViewHolder
            fieldHolder.setTextValue(container.barcode)
            fieldHolder.setImageResource(null)
            fieldHolder.contentLayout.setOnClickListener { item.clickCallback?.onFieldClicked() }
            val nextItemIsContainer = list.getOrNull(position + 1)?.viewType == SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_CONTAINER
            fieldHolder.setDivider(nextItemIsContainer)
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_HINT -> {
            // The payload is the whole SupplyTask. Only its supplyInfo.type is read, to pick the
            // hint text.
            val supplyInfo = item.value as SupplyTask
            val fieldHolder = holder as TextFieldViewHolder
            fieldHolder.clickable = false
            fieldHolder.content.setPadding(
                fieldHolder.content.paddingLeft,
                fieldHolder.content.resources.getDimension(R.dimen.padding_activity_side).toInt(),
                fieldHolder.content.paddingRight,
                fieldHolder.content.paddingBottom
            )
            // Only PACKAGES and PACKAGES_REFUND set a hint text. For any other type this bind sets
            // no text.
            when (supplyInfo.supplyInfo.type) {
                SupplyTaskType.PACKAGES -> fieldHolder.setTextValue(R.string.supply_package_field_hint, R.attr.text2Color)
                SupplyTaskType.PACKAGES_REFUND -> fieldHolder.setTextValue(R.string.supply_package_refund_field_hint, R.attr.text2Color)
                else -> {}
            }
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_BUTTON -> {
            // This local list hides the adapter's list inside this branch. filterIsInstance then
            // keeps only the elements that really are InteractBtn, because the cast above is not
            // checked for its element type.
            val list = item.value as List<HiveInteractButtonView.InteractBtn>
            val fieldHolder = holder as InteractionButtonViewHolder
            fieldHolder.bindButtons(list.filterIsInstance<HiveInteractButtonView.InteractBtn>())
            // The top padding is replaced with padding_s, and the other sides keep the layout's
            // values.
            fieldHolder.rootView.setPadding(
                fieldHolder.rootView.paddingLeft,
                fieldHolder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                fieldHolder.rootView.paddingRight,
                fieldHolder.rootView.paddingBottom
            )
        }
    }
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // This is the reverse of getItemViewType. The when is an expression, so every enum constant
    // must map to a holder or the code will not compile.
    return when (SupplyFragmentField.SupplyViewType.values()[viewType]) {
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER -> HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
        // The three subheader kinds share one layout and holder, and the bind branch decides on
        // the style, padding and counter.
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_SUBHEADER,
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_SUBHEADER,
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_TEMPERATURE -> {
            ProductSubheaderViewHolder(FieldSubheaderProductsBinding.inflate(inflater, parent, false))
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_INFORMER -> InformerFieldViewHolder(FieldInformerBinding.inflate(inflater, parent, false))
        // The checkbox drawable is set once when the holder is created, not on each bind.
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_REASON -> RadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false)).also {
            it.radioBtn.setButtonDrawable(R.drawable.selector_checbox_btn)
        }
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_NOTICE -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
        // Product, defect and oversize rows inflate the same row layout but use different inner
        // holders with their own bind logic.
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_ITEM -> ProductRecordViewHolder(RowEditOrderBinding.inflate(inflater, parent, false))
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_ITEM -> DefectItemViewHolder(RowEditOrderBinding.inflate(inflater, parent, false))
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HUB_BOX -> SupplyBoxesFieldViewHolder(FieldRadioImageItemBinding.inflate(inflater, parent, false))
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HUB_OVERSIZE -> OversizeRecordViewHolder(RowEditOrderBinding.inflate(inflater, parent, false))
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_REFUND -> SupplyPackageRefundViewHolder.from(parent)
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE,
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_CONTAINER -> SupplyPackageViewHolder.from(parent)
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_HINT -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
        // The button holder also receives the inflater, which it can use to create button views
        // inside the row.
        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_BUTTON -> InteractionButtonViewHolder(FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater)
    }
}

/**
 * Payload of VIEW_SUPPLY_PACKAGE_SUBHEADER. A null barcode means textRes is shown without format
 * arguments, and counterValue hides the counter when it is 0 or less.
 */
data class PackageSubheaderPayload(
    @StringRes val textRes: Int,
    val counterValue: Int,
    val barcode: String? = null,
)

/**
 * This is an inner class so that it can read the adapter's goodsType and imageLoader.
 */
inner class ProductRecordViewHolder(binding: RowEditOrderBinding) : EditProductFieldViewHolder(binding) {

    /**
     * The label always shows the product name and the for-sale flag. The count and the header then
     * depend on goodsType.
     */
    fun bindContent(productRecord: ProductRecord, isForSale: Boolean) {
        setLabelText(productRecord.productInfo.name)
        setIsForSaleLabel(isForSale)
        when (goodsType) {
            SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> {
                // On the accepted tab the count is the accepted quantity. The header shows a
                // defect description, a shortage or an excess, and it is cleared when the
                // quantities match.
                setCountText(productRecord.acceptedQuantity.toStringWithComma())
                if (productRecord.orderedQuantity != productRecord.acceptedQuantity) {
                    when (productRecord.productInfo.unitCode) {
                        QuantityUnit.KILOGRAM -> {
                            // A defect with a positive defective quantity takes priority over the
                            // shortage and excess messages for weighed goods.
                            if (productRecord.defect != null && productRecord.withDefectedQuantity > BigDecimal.ZERO) {
                                setHeaderText(productRecord.defect?.description, R.attr.errorColor)
                            } else if (productRecord.orderedQuantity > productRecord.acceptedQuantity) {
                                setHeaderText(
                                    context.getString(
                                        R.string.supply_task_product_accepted_weight_label,
                                        (productRecord.orderedQuantity - productRecord.acceptedQuantity).toStringWithComma()
                                    ), R.attr.errorColor
                                )
                            } else if (productRecord.orderedQuantity < productRecord.acceptedQuantity) {
                                setHeaderText(
                                    context.getString(
                                        R.string.supply_task_product_accepted_weight_label_extra,
                                        (productRecord.orderedQuantity - productRecord.acceptedQuantity).abs().toStringWithComma()
                                    ), R.attr.errorColor
                                )
                            }
                        }
                        // Piece-like units follow the same order of checks but print the
                        // difference with plain toString instead of the comma format.
                        QuantityUnit.PIECE,
                        QuantityUnit.MILLILITER,
                        QuantityUnit.UNKNOWN -> {
                            if (productRecord.defect != null && productRecord.withDefectedQuantity > BigDecimal.ZERO) {
                                setHeaderText(productRecord.defect?.description, R.attr.errorColor)
                            } else if (productRecord.orderedQuantity > productRecord.acceptedQuantity) {
                                setHeaderText(
                                    context.getString(
                                        R.string.supply_task_product_accepted_label_piece,
                                        (productRecord.orderedQuantity - productRecord.acceptedQuantity).toString()
                                    ), R.attr.errorColor
                                )
                            } else if (productRecord.orderedQuantity < productRecord.acceptedQuantity) {
                                setHeaderText(
                                    context.getString(
                                        R.string.supply_task_product_accepted_label_piece_extra,
                                        (productRecord.orderedQuantity - productRecord.acceptedQuantity).abs().toString()
                                    ), R.attr.errorColor
                                )
                            }
                        }
                    }
                } else {
                    setHeaderText(null)
                }
            }
            // On the waiting tab the count is what remains to be accepted. For example, ordered 10
            // and accepted 4 shows "6", while accepted 12 shows no count.
            SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> {
                if (productRecord.orderedQuantity >= productRecord.acceptedQuantity) {
                    setCountText((productRecord.orderedQuantity - productRecord.acceptedQuantity).toStringWithComma())
                } else {
                    setCountText(null)
                }
                // A header showing the amount already accepted appears only once something has
                // been accepted. At zero it is cleared.
                if (productRecord.acceptedQuantity > BigDecimal.ZERO) {
                    when (productRecord.productInfo.unitCode) {
                        QuantityUnit.KILOGRAM -> setHeaderText(
                            context.getString(
                                R.string.supply_task_product_waiting_weight_label,
                                productRecord.acceptedQuantity.toStringWithComma()
                            )
                        )
                        QuantityUnit.PIECE,
                        QuantityUnit.MILLILITER,
                        QuantityUnit.UNKNOWN -> setHeaderText(
                            context.getString(
                                R.string.supply_task_product_waiting_label,
                                productRecord.acceptedQuantity.toString()
                            )
                        )
                    }
                } else {
                    setHeaderText(null)
                }
            }
            else -> {
                // Any other goods type shows only the name, the image and the for-sale label.
                setCountText(null)
                setHeaderText(null)
            }
        }
        // These settings run after the branch for every goods type, so every product row ends up
        // non-editable, clickable and with a divider.
        setLabelMinLines(2)
        imageLoader.display(
            productRecord.productInfo.photo,
            image,
            R.drawable.ic_placeholder_carrot_80
        )
        editable = false
        divider = true
        clickable = true
    }
}

inner class DefectItemViewHolder(val binding: RowEditOrderBinding) : EditProductFieldViewHolder(binding) {

    fun bindContent(productRecord: ProductRecord, listener: View.OnClickListener?) {
        setLabelText(productRecord.productInfo.name)
        // compareTo is used so that zeros with a different scale count as zero, for example 0.00,
        // which equals() would not treat as equal to BigDecimal.ZERO. A zero ordered quantity
        // marks a product that was added during acceptance.
        if (productRecord.orderedQuantity.compareTo(BigDecimal.ZERO) == 0)
            setHeaderText(R.string.supply_task_product_added_product_label)
        else
            setHeaderText(null)
        editable = false
        clickable = true
        setLabelMinLines(2)
        imageLoader.display(
            productRecord.productInfo.photo,
            image,
            R.drawable.ic_placeholder_carrot_80
        )
        // The listener is wrapped, so a null listener leaves the root clickable but with no
        // action.
        binding.root.setOnClickListener { listener?.onClick(it) }
    }

    fun bindIsForSaleLabel(isForSale: Boolean) {
        // The for-sale label uses GONE when hidden, so it takes up no space in the row.
        with(binding.isForSaleLabel.root) {
            visibility = if (isForSale) View.VISIBLE else View.GONE
        }
    }
}

inner class OversizeRecordViewHolder(binding: RowEditOrderBinding) : EditProductFieldViewHolder(binding) {

    /**
     * An oversize row shows a name, a plain integer-style quantity and a photo, and it is
     * clickable and read-only.
     */
    fun bindContent(oversize: SupplyOversize) {
        setLabelText(oversize.name)
        setCountText(oversize.quantity.toString())
        setLabelMinLines(2)
        imageLoader.display(
            oversize.photo,
            image,
            R.drawable.ic_placeholder_carrot_80
        )
        editable = false
        divider = true
        clickable = true
    }
}

/**
 * A nested class rather than an inner one, so it has no access to adapter state and works only
 * through its binding.
 */
class ProductSubheaderViewHolder(
    private val binding: FieldSubheaderProductsBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy {
        binding.root
    }

    val context: Context by lazy {
        binding.root.context
    }

    val contentLayout: RelativeLayout by lazy {
        binding.attributeContent
    }

    val image: ImageView by lazy {
        binding.attributeImage
    }

    val headerView: TextView by lazy {
        binding.attributeHeader
    }


    val counterView: TextView by lazy {
        binding.attributeCounter
    }

    val divider: View by lazy {
        binding.attributeDivider.root
    }

    /**
     * Read eagerly at construction, before any bind changes the padding, so it keeps the layout's
     * original top padding for onBindViewHolder to restore.
     */
    val defaultPaddingTop: Int = binding.root.paddingTop

    /**
     * A null text both clears the counter and hides it, and any non-null text makes it visible.
     */
    fun setCounterText(textValue: String?, colorAttrRes: Int? = null, styleRes: Int? = null) {
        counterView.text = textValue
        counterView.isVisible = textValue != null

        colorAttrRes?.let {
            headerView.setTextColor(
                context.getColorByAttr(it)
            )
        }
        styleRes?.let {
            TextViewCompat.setTextAppearance(headerView, it)
        }
    }

    /**
     * The image is always made visible when a resource is set. setSubheaderText hides it again for
     * texts that have no temperature icon.
     */
    fun setImageResource(resId: Int) {
        image.setImageResource(resId)
        image.visibility = View.VISIBLE
    }

    fun setSubheaderText(
        @StringRes textRes: Int,
        colorAttrRes: Int? = null,
        styleRes: Int? = null,
    ) {
        headerView.setText(textRes)
        colorAttrRes?.let {
            headerView.setTextColor(
                context.getColorByAttr(it)
            )
        }
        styleRes?.let {
            TextViewCompat.setTextAppearance(headerView, it)
        }
        // The icon depends on which string resource is shown: the cooling subheader gets
        // ic_cooling, the freezing subheader gets ic_freezing, and any other text hides the image.
        when (textRes) {
            R.string.supply_goods_subheader_cooling -> setImageResource(R.drawable.ic_cooling)
            R.string.supply_goods_subheader_freezing -> setImageResource(R.drawable.ic_freezing)
            else -> image.visibility = View.GONE

        }
    }

    /**
     * Takes an already formatted string, for example one with a barcode inserted, and applies the
     * same optional colour and style as setSubheaderText without changing the image.
     */
    fun setSubheaderValue(
        textValue: String,
        colorAttrRes: Int? = null,
        styleRes: Int? = null,
    ) {
        headerView.text = textValue
        colorAttrRes?.let {
            headerView.setTextColor(
                context.getColorByAttr(it)
            )
        }
        styleRes?.let {
            TextViewCompat.setTextAppearance(headerView, it)
        }
    }
}
}
