/*
 * Shows a product defect form as a list of rows. Each ProductDefectFragmentField in the adapter's
 * list carries a ProductDefectViewType, and its ordinal is reported as the view type.
 * onCreateViewHolder turns that ordinal back into the enum to pick a holder class.
 * onBindViewHolder switches on the same enum and casts the field's untyped value and fieldCallback
 * to the types that row expects. It then fills the holder. Text rows have their text, style and
 * padding set directly here, while the input and calibration rows hand the record, defectForm and
 * callback to their own holders. A field whose value or callback does not match its view type
 * fails with ClassCastException at bind time.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldGoodsPartQuantityBinding
import ru.calvotor.darkstore.feature_supply.databinding.FieldProductDefectBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toStringWithComma
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField.ProductDefectViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.DefectProductCaliberViewHolderImpl
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.DefectProductViewHolderImpl

class SupplyGoodsDefectAdapter :
    SwipeableAbstractAdapter<ProductDefectFragmentField>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The index works only because getItemViewType returns the enum ordinal; any other int
        // throws ArrayIndexOutOfBoundsException. The when has no else branch, so each new enum
        // constant needs a case here.
        return when (ProductDefectViewType.values()[viewType]) {
            // These four row types share one holder class and one layout; onBindViewHolder tells
            // them apart by view type and sets their text and padding.
            ProductDefectViewType.VIEW_DEFECT_RECORD_TITLE,
            ProductDefectViewType.VIEW_DEFECT_RECORD_QUANTITY_ORDERED,
            ProductDefectViewType.VIEW_DEFECT_RECORD_HINT,
            ProductDefectViewType.VIEW_DEFECT_RECORD_SHORTAGE ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            // INPUT and REASON_BOX_AND_INPUT inflate the same layout into the same holder class
            // and are bound identically below.
            ProductDefectViewType.VIEW_DEFECT_RECORD_INPUT ->
                DefectProductViewHolderImpl(FieldProductDefectBinding.inflate(inflater, parent, false))
            ProductDefectViewType.VIEW_DEFECT_REASON ->
                SupplyRadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false))
            ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_INPUT ->
                DefectProductViewHolderImpl(FieldProductDefectBinding.inflate(inflater, parent, false))
            ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_CALIBRATION ->
                DefectProductCaliberViewHolderImpl(FieldGoodsPartQuantityBinding.inflate(inflater, parent, false))
            ProductDefectViewType.VIEW_DEFECT_RECORD_REMOVE_BTN -> InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Reordering the enum constants changes these ints, but both this method and
        // onCreateViewHolder derive them from the same enum, so they stay in step.
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val fragmentField: ProductDefectFragmentField = list[position]
        // Logs every bind together with the field's string form.
        Log.d("onBindViewHolder, position:$position for fragmentField:$fragmentField")
        when (fragmentField.viewType) {
            ProductDefectViewType.VIEW_DEFECT_RECORD_TITLE -> {
                val holderTextFiled: TextFieldViewHolder = holder as TextFieldViewHolder
                // The title row's value must be a ProductRecordInfo, not a ProductRecord like the
                // quantity rows.
                val value: ProductRecordInfo = (fragmentField.value as ProductRecordInfo)
                holderTextFiled.clickable = false
                // Barcodes are joined with ", ": for ["460", "461"] the header receives "460,
                // 461", and an empty list gives an empty string.
                holderTextFiled.setHeaderValue(
                    holderTextFiled.context.resources.getString(
                        R.string.supply_field_barcode,
                        value.barcodes.joinToString(", ")
                    )
                )
                holderTextFiled.setTextValue(value.name, styleRes = R.style.text_headline_bold_26_32)
                // Header and text get the same top padding from supply_part_barcode_top, while
                // text and content get a zero bottom so the title sits flush with the next row.
                holderTextFiled.headerView.setPadding(holderTextFiled.headerView.paddingLeft,
                    holderTextFiled.content.resources.getDimension(R.dimen.supply_part_barcode_top)
                        .toInt(), holderTextFiled.headerView.paddingRight, holderTextFiled.headerView.paddingBottom)
                holderTextFiled.textView.setPadding(holderTextFiled.textView.paddingLeft,
                    holderTextFiled.content.resources.getDimension(R.dimen.supply_part_barcode_top)
                        .toInt(), holderTextFiled.textView.paddingRight, 0)
                holderTextFiled.content.setPadding(holderTextFiled.content.paddingLeft,
                    holderTextFiled.content.paddingTop,
                    holderTextFiled.content.paddingRight,
                    0)
            }
            ProductDefectViewType.VIEW_DEFECT_RECORD_QUANTITY_ORDERED -> {
                val holderQuantityOrdered: TextFieldViewHolder = holder as TextFieldViewHolder
                val partOrderedValue: ProductRecord = (fragmentField.value as ProductRecord)
                // Remaining quantity is shown only when something was ordered and not all of it
                // was accepted. For example, ordered 10 and accepted 4 gives 6, formatted with its
                // unit. Ordered 0, or accepted equal to or above ordered, falls to the "0" text.
                if (partOrderedValue.orderedQuantity > BigDecimal.ZERO &&
                    partOrderedValue.acceptedQuantity < partOrderedValue.orderedQuantity
                ) {
                    holderQuantityOrdered.setTextValue(
                        holderQuantityOrdered.context.resources.getString(
                            R.string.supply_task_product_accepted_label,
                            holderQuantityOrdered.context.getQuantityWithType(
                                partOrderedValue.productInfo.unitCode,
                                partOrderedValue.orderedQuantity.subtract(partOrderedValue.acceptedQuantity)
                            )
                        ),
                        styleRes = R.style.text_body_regular_18_24
                    )
                } else {
                    holderQuantityOrdered.setTextValue(
                        holderQuantityOrdered.content.resources.getString(
                            R.string.supply_field_ordered_piece,
                            "0"
                        ),
                        styleRes = R.style.text_body_regular_18_24
                    )
                }

                // Zero top and bottom padding on all three views packs this row directly under the
                // title.
                holderQuantityOrdered.clickable = false
                holderQuantityOrdered.headerView.setPadding(holderQuantityOrdered.headerView.paddingLeft,
                    0, holderQuantityOrdered.headerView.paddingRight, 0)
                holderQuantityOrdered.textView.setPadding(holderQuantityOrdered.textView.paddingLeft,
                    0, holderQuantityOrdered.textView.paddingRight, 0)
                holderQuantityOrdered.content.setPadding(holderQuantityOrdered.content.paddingLeft,
                    0,
                    holderQuantityOrdered.content.paddingRight,
                    0)
            }
            ProductDefectViewType.VIEW_DEFECT_RECORD_HINT -> {
                val holderWaitingProduct: TextFieldViewHolder = holder as TextFieldViewHolder
                holderWaitingProduct.clickable = false
                // Takes a string resource and a color attribute rather than a formatted string, so
                // the hint is secondary-colored text.
                holderWaitingProduct.setTextValue(
                    R.string.supply_waiting_products_hint,
                    R.attr.text2Color
                )
                // Only the top padding is changed, to padding_activity_side; the other sides keep
                // what the layout gives them.
                holderWaitingProduct.content.setPadding(
                    holderWaitingProduct.content.paddingLeft,
                    holderWaitingProduct.content.resources.getDimension(R.dimen.padding_activity_side)
                        .toInt(),
                    holderWaitingProduct.content.paddingRight,
                    holderWaitingProduct.content.paddingBottom
                )
            }
            ProductDefectViewType.VIEW_DEFECT_RECORD_SHORTAGE -> {
                val holderShortage: TextFieldViewHolder = holder as TextFieldViewHolder
                val data: ProductRecord = (fragmentField.value as ProductRecord)
                // Not clamped here, so diff is zero or negative when accepted reaches or exceeds
                // ordered, and that value is shown as is.
                val diff: BigDecimal = data.orderedQuantity.subtract(data.acceptedQuantity)
                holderShortage.clickable = false
                // Piece-like units show whole numbers and kilograms show a comma-formatted
                // decimal. Any other unit leaves the holder's text as the layout or a previous
                // bind left it.
                when (data.productInfo.unitCode) {
                    QuantityUnit.PIECE, QuantityUnit.MILLILITER, QuantityUnit.UNKNOWN -> if (data.defect
                            != null
                    ) {
                        // A defect replaces the shortage text with its description in errorColor.
                        data.defect?.let { defect ->
                            holderShortage.setTextValue(
                                defect.description,
                                R.attr.errorColor,
                                R.style.text_body_regular_18_24
                            )
                        }
                    } else {
                        // toInt() drops the fraction: a diff of 2.7 is shown as "2".
                        holderShortage.setTextValue(
                            holderShortage.context.resources.getString(
                                R.string.supply_task_product_accepted_label_piece,
                                diff.toInt().toString()
                            ),
                            styleRes = R.style.text_body_regular_18_24
                        )
                    }
                    QuantityUnit.KILOGRAM -> if (data.defect != null) {
                        // For weight, the defect description is followed by a space and the
                        // kilogram amount of diff, all in errorColor.
                        data.defect?.let { defect ->
                            holderShortage.setTextValue(
                                defect.description + " " + holderShortage.context.resources.getString(
                                    R.string.supply_item_kilogram,
                                    diff.toStringWithComma()
                                ),
                                R.attr.errorColor,
                                R.style.text_body_regular_18_24
                            )
                        }
                    } else {
                        holderShortage.setTextValue(
                            holderShortage.context.resources.getString(
                                R.string.supply_task_product_accepted_weight_label,
                                diff.toStringWithComma()
                            ),
                            styleRes = R.style.text_body_regular_18_24
                        )
                    }
                    else -> {}
                }
                // Top padding is zeroed on all three views and the bottom padding is kept, unlike
                // the ordered row, which zeroes both.
                holderShortage.headerView.setPadding(holderShortage.headerView.paddingLeft,
                    0,
                    holderShortage.headerView.paddingRight,
                    holderShortage.headerView.paddingBottom)
                holderShortage.textView.setPadding(holderShortage.textView.paddingLeft,
                    0,
                    holderShortage.textView.paddingRight,
                    holderShortage.textView.paddingBottom)
                holderShortage.content.setPadding(holderShortage.content.paddingLeft,
                    0,
                    holderShortage.content.paddingRight,
                    holderShortage.content.paddingBottom)
            }
            // The holder receives the adapter's editable flag along with the record and form; the
            // callback must be a DefectValueCallback.
            ProductDefectViewType.VIEW_DEFECT_RECORD_INPUT -> {
                (holder as DefectProductViewHolderImpl).bindContent(
                    fragmentField.value as ProductRecord,
                    fragmentField.defectForm,
                    fragmentField.fieldCallback as ProductDefectFragmentField.DefectValueCallback,
                    editable
                )
            }
            ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_INPUT -> {
                (holder as DefectProductViewHolderImpl).bindContent(
                    fragmentField.value as ProductRecord,
                    fragmentField.defectForm,
                    fragmentField.fieldCallback as ProductDefectFragmentField.DefectValueCallback,
                    editable)
            }
            // The calibration holder is bound without the editable flag.
            ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_CALIBRATION -> {
                (holder as DefectProductCaliberViewHolderImpl).bindContent(
                    fragmentField.value as ProductRecord,
                    fragmentField.defectForm,
                    fragmentField.fieldCallback as ProductDefectFragmentField.DefectValueCallback
                )
            }
            ProductDefectViewType.VIEW_DEFECT_REASON -> {
                val reasonHolder = holder as SupplyRadioEditViewHolder
                // Swaps the radio button's drawable to the checkbox selector before the checked
                // state is applied.
                reasonHolder.bindContent()
                val value: AvailableDefectReason = fragmentField.value as AvailableDefectReason
                val callback: SupplyFragmentField.FieldClickCallback =
                    fragmentField.fieldCallback as SupplyFragmentField.FieldClickCallback
                reasonHolder.setTextValue(value.defectReason.description)
                // The checked state comes from the model's selected flag on each bind, so a rebind
                // after the list changes shows the current selection.
                reasonHolder.isChecked = value.selected
                reasonHolder.isInputContentVisible = false
                // The toggle is computed from the value captured at bind time, so clicks repeated
                // without a rebind keep setting the same state. onFieldClicked passes no state,
                // which leaves the owner to update the list and rebind.
                reasonHolder.setClickListener({
                    reasonHolder.isChecked = !value.selected
                    callback.onFieldClicked()
                })
            }
            ProductDefectViewType.VIEW_DEFECT_RECORD_REMOVE_BTN -> {
                val btnHolder: InteractionButtonViewHolder = holder as InteractionButtonViewHolder
                // Elements that are not InteractBtn are dropped; this is what makes the unchecked
                // cast on the next line hold. The value itself must be a List.
                val buttons: List<*> = (fragmentField.value as List<*>).filter { b -> b is HiveInteractButtonView.InteractBtn }
                btnHolder.bindButtons(buttons as List<HiveInteractButtonView.InteractBtn>)
                // Only the top padding changes, to supply_part_edit_top_padding, which separates
                // the buttons from the rows above.
                btnHolder.rootView.setPadding(
                    btnHolder.rootView.paddingLeft,
                    btnHolder.context.resources.getDimension(R.dimen.supply_part_edit_top_padding).toInt(),
                    btnHolder.rootView.paddingRight,
                    btnHolder.rootView.paddingBottom
                )
            }
        }
    }

    /**
     * An inner class, so each holder keeps a reference to this adapter; its only change to
     * RadioEditViewHolder is the checkbox-style drawable.
     */
    inner class SupplyRadioEditViewHolder(val binding: RowCancelOrderBinding) :
        RadioEditViewHolder(binding) {
        fun bindContent() {
            radioBtn.setButtonDrawable(R.drawable.selector_checbox_btn)
        }
    }
}
