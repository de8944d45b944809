/*
 * Turns a flat list of ProductDefectFragmentField items into a RecyclerView screen for recording
 * the defects and shortages of a product in a supply task. Each item's viewType does two jobs: it
 * is the row type, and it decides which holder class is inflated and how the item's untyped value
 * and callback are cast. getItemViewType gives the framework the enum ordinal, onCreateViewHolder
 * turns that ordinal back into the enum to inflate a layout, and onBindViewHolder fills the holder
 * from the item. The list and the editable flag come from SwipeableAbstractAdapter and are read on
 * each bind, so they decide what is shown and whether defect inputs accept edits.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.RadioEditViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldGoodsPartQuantityBinding
import app.obvorio.featuresupply.databinding.FieldProductDefectBinding
import app.obvorio.featuresupply.domain.model.AvailableDefectReason
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.presentation.getQuantityWithType
import app.obvorio.featuresupply.presentation.toStringWithComma
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField
import app.obvorio.featuresupply.presentation.adapter.item.SupplyFragmentField
import app.obvorio.featuresupply.presentation.holder.DefectProductCaliberViewHolderImpl
import app.obvorio.featuresupply.presentation.holder.DefectProductViewHolderImpl
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Injected with no dependencies, so all row content comes from the items in list. The caller must
 * build each item with the value and callback types its view type expects.
 */
class SupplyGoodsDefectAdapter @Inject constructor() :
    SwipeableAbstractAdapter<ProductDefectFragmentField>() {

    /**
     * Returning the ordinal ties this method to onCreateViewHolder, which indexes values() with
     * the same number. Both read the one enum, so adding or reordering constants keeps them in
     * step.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    /**
     * Casts the holder, and the item's value, according to the view type. An item whose value
     * doesn't match its viewType, for example a ProductRecord under VIEW_DEFECT_RECORD_TITLE,
     * throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val fragmentField = list[position]
        // Runs on every bind, including rebinds while scrolling, and logs the item's string form.
        Log.d("onBindViewHolder, position:$position for fragmentField:$fragmentField")
        when (fragmentField.viewType) {
            // Title row: the barcodes, joined with ", ", go into the header string, and the
            // product name appears below in large bold text.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_TITLE -> {
                holder as TextFieldViewHolder
                val productInfo = fragmentField.value as ProductRecordInfo
                holder.setClickable(false)
                holder.setHeaderValue(
                    holder.context.resources.getString(
                        R.string.supply_field_barcode, productInfo.barcodes.joinToString(", ")
                    )
                )
                holder.setTextValue(
                    productInfo.name,
                    style = R.style.text_headline_bold_26_32
                )
                // The four text view types share TextFieldViewHolder, so a recycled view may come
                // from another type. The title therefore sets its own paddings to replace whatever
                // that other type left.
                holder.headerView.setPadding(
                    holder.headerView.paddingLeft,
                    holder.content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
                    holder.headerView.paddingRight,
                    holder.headerView.paddingBottom
                )
                holder.textView.setPadding(
                    holder.textView.paddingLeft,
                    holder.content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
                    holder.textView.paddingRight,
                    0
                )
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.paddingTop,
                    holder.content.paddingRight,
                    0
                )


            }

            // Shows how much is still missing. With ordered 10 and accepted 7, the label gets 3,
            // formatted for the product unit by getQuantityWithType. With ordered 0, or with
            // accepted at 10 or more, the else branch shows "0" in the piece string.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_QUANTITY_ORDERED -> {
                holder as TextFieldViewHolder
                val productRecord = fragmentField.value as ProductRecord
                if (productRecord.orderedQuantity > BigDecimal.ZERO && productRecord.acceptedQuantity < productRecord.orderedQuantity) {
                    holder.setTextValue(
                        holder.context.resources.getString(
                            R.string.supply_task_product_accepted_label,
                            (holder.context).getQuantityWithType(
                                productRecord.productInfo.unitCode,
                                productRecord.orderedQuantity - productRecord.acceptedQuantity
                            )
                        ),
                        style = R.style.text_body_regular_18_24
                    )
                } else {
                    holder.setTextValue(
                        holder.content.resources.getString(
                            R.string.supply_field_ordered_piece,
                            "0"
                        ),
                        style = R.style.text_body_regular_18_24
                    )
                }

                // Zeroes the vertical padding of header, text and content, replacing any padding
                // left by an earlier use of the recycled view.
                holder.setClickable(false)
                holder.headerView.setPadding(
                    holder.headerView.paddingLeft,
                    0,
                    holder.headerView.paddingRight,
                    0
                )
                holder.textView.setPadding(
                    holder.textView.paddingLeft,
                    0,
                    holder.textView.paddingRight,
                    0
                )
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    0,
                    holder.content.paddingRight,
                    0
                )
            }

            // Hint row: static text in the secondary text color, with the side padding dimension
            // reused as top spacing. Only the content's top padding is set here.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_HINT -> {
                holder as TextFieldViewHolder
                holder.setClickable(false)
                holder.setTextValue(
                    R.string.supply_waiting_products_hint,
                    R.attr.text2Color
                )
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.content.resources.getDimension(R.dimen.padding_activity_side).toInt(),
                    holder.content.paddingRight,
                    holder.content.paddingBottom
                )
            }

            // shortage is computed even when a defect exists, because the kilogram branch appends
            // it to the defect description.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_SHORTAGE -> {
                holder as TextFieldViewHolder
                val productRecord = fragmentField.value as ProductRecord
                val shortage = productRecord.orderedQuantity - productRecord.acceptedQuantity
                holder.setClickable(false)
                when (productRecord.productInfo.unitCode) {
                    // For pieces, a defect's description replaces the count and is shown in the
                    // error color. Without a defect, the shortage is shown as a whole number, and
                    // toInt drops any fraction, so 2.5 becomes 2.
                    QuantityUnit.UNKNOWN, QuantityUnit.PIECE -> {
                        productRecord.defect?.let { defect ->
                            holder.setTextValue(
                                defect.description, R.attr.errorColor, R.style.text_body_regular_18_24
                            )
                        } ?: run {
                            holder.setTextValue(
                                holder.context.resources.getString(
                                    R.string.supply_task_product_accepted_label_piece,
                                    shortage.toInt().toString(),
                                ), style = R.style.text_body_regular_18_24
                            )
                        }

                    }

                    // For kilograms, a defect keeps the weight. For example, ordered 5.5 and
                    // accepted 3 give 2.5, which toStringWithComma writes and which is appended
                    // after the description in the error color. Without a defect, the weight label
                    // shows the same figure.
                    QuantityUnit.KILOGRAM -> {
                        productRecord.defect?.let { defect ->
                            holder.setTextValue(
                                defect.description + " " +
                                        holder.context.resources.getString(
                                            R.string.supply_item_kilogram,
                                            shortage.toStringWithComma()
                                        ),
                                R.attr.errorColor, R.style.text_body_regular_18_24
                            )
                        } ?: run {
                            holder.setTextValue(
                                holder.context.resources.getString(
                                    R.string.supply_task_product_accepted_weight_label,
                                    shortage.toStringWithComma()
                                ), style = R.style.text_body_regular_18_24
                            )
                        }

                    }
                }
                // Only the top paddings are zeroed here; bottom paddings keep their current
                // values.
                holder.headerView.setPadding(
                    holder.headerView.paddingLeft,
                    0,
                    holder.headerView.paddingRight,
                    holder.headerView.paddingBottom
                )
                holder.textView.setPadding(
                    holder.textView.paddingLeft,
                    0,
                    holder.textView.paddingRight,
                    holder.textView.paddingBottom
                )
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    0,
                    holder.content.paddingRight,
                    holder.content.paddingBottom
                )
            }

            // Passes the record, the optional defect form, the value callback and the adapter's
            // editable flag to the holder, so input rows follow the adapter's current edit mode.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_INPUT -> {
                holder as DefectProductViewHolderImpl
                val productRecord = fragmentField.value as ProductRecord
                val defectForm: SupplyTaskDefectsForm? = fragmentField.defectForm
                val callback = fragmentField.fieldCallback as ProductDefectFragmentField.DefectValueCallback
                holder.bindContent(
                    productRecord,
                    defectForm,
                    callback,
                    editable
                )
            }

            // One selectable defect reason. bindContent runs on every bind, so a recycled holder
            // also gets the checkbox drawable.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON -> {
                holder as SupplyRadioEditViewHolder
                holder.bindContent()
                val defectReason = fragmentField.value as AvailableDefectReason
                val fieldCallback = fragmentField.fieldCallback as SupplyFragmentField.FieldClickCallback
                holder.setTextValue(defectReason.defectReason.description)
                holder.setChecked(defectReason.selected)
                // Hides the holder's input part, leaving only the label and the check mark.
                holder.setInputContentVisible(false)
                // The click flips the mark against the selected value captured at bind time, then
                // notifies the callback. defectReason itself is not changed here, so the mark
                // matches the data only if the next bind receives updated data.
                holder.setClickListener {
                    holder.setChecked(!defectReason.selected)
                    fieldCallback.onFieldClicked()
                }
            }

            // Binds exactly like VIEW_DEFECT_RECORD_INPUT with the same holder class; only the
            // view type differs.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_INPUT -> {
                holder as DefectProductViewHolderImpl
                val productRecord = fragmentField.value as ProductRecord
                val defectForm: SupplyTaskDefectsForm? = fragmentField.defectForm
                val callback = fragmentField.fieldCallback as ProductDefectFragmentField.DefectValueCallback
                holder.bindContent(
                    productRecord,
                    defectForm,
                    callback,
                    editable
                )
            }

            // Calibration rows use their own holder and layout but take the same four arguments as
            // the input rows.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_CALIBRATION -> {
                holder as DefectProductCaliberViewHolderImpl
                val productRecord = fragmentField.value as ProductRecord
                val defectForm: SupplyTaskDefectsForm? = fragmentField.defectForm
                val callback = fragmentField.fieldCallback as ProductDefectFragmentField.DefectValueCallback
                holder.bindContent(productRecord, defectForm, callback, editable)
            }

            // The item's value must be a list of buttons. The generic cast is unchecked because of
            // type erasure, so a wrong element type fails only when an element is used.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_REMOVE_BTN -> {
                holder as InteractionButtonViewHolder
                holder.bindButtons(fragmentField.value as List<HiveInteractButtonView.InteractBtn>)
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.supply_part_edit_top_padding)
                        .toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )

            }

        }
    }
    /**
     * Each binding is inflated without attaching to the parent, because RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The when is exhaustive over the enum and has no else branch, so a new view type will not
        // compile until it is given a holder here.
        return when (ProductDefectFragmentField.ProductDefectViewType.values()[viewType]) {
            // Four view types share one text layout and holder; onBindViewHolder sets each type's
            // text, style and paddings.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_TITLE,
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_QUANTITY_ORDERED,
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_HINT,
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_SHORTAGE -> {
                val binding = FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
                TextFieldViewHolder(
                    binding
                )
            }

            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_INPUT -> {
                val binding = FieldProductDefectBinding.inflate(layoutInflater, parent, false)
                DefectProductViewHolderImpl(binding)
            }

            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON -> {
                val binding = RowCancelOrderBinding.inflate(layoutInflater, parent, false)
                SupplyRadioEditViewHolder(binding)
            }

            // Same layout and holder as VIEW_DEFECT_RECORD_INPUT.
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_INPUT -> {
                val binding = FieldProductDefectBinding.inflate(layoutInflater, parent, false)
                DefectProductViewHolderImpl(binding)
            }

            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON_BOX_AND_CALIBRATION -> {
                val binding = FieldGoodsPartQuantityBinding.inflate(layoutInflater, parent, false)
                DefectProductCaliberViewHolderImpl(binding)
            }

            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_RECORD_REMOVE_BTN -> {
                val binding = FieldInteractionButtonBinding.inflate(layoutInflater, parent, false)
                InteractionButtonViewHolder(binding, layoutInflater)
            }
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter instance. bindContent swaps
     * the radio button's drawable for a checkbox selector, so reasons look like checkboxes while
     * keeping the click and check handling of RadioEditViewHolder.
     */
    inner class SupplyRadioEditViewHolder(val binding: RowCancelOrderBinding) :
        RadioEditViewHolder(binding) {

        fun bindContent() {
            this.radioBtn.setButtonDrawable(R.drawable.selector_checbox_btn)
        }
    }
}
