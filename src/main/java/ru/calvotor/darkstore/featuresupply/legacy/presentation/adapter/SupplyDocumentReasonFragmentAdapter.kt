/*
 * Renders SupplyDocumentReasonFragmentField items in a swipeable list as four kinds of rows: a
 * header, selectable reason rows with an optional comment input, a barcode-scan hint and a row of
 * interaction buttons. Each item's viewType enum drives every step: getItemViewType hands its
 * ordinal to the framework, onCreateViewHolder turns that ordinal back into the enum to inflate
 * the matching binding and holder, and onBindViewHolder casts the item's untyped value to what
 * that row expects. Text input and clicks on reason rows go to the item's own fieldCallback.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.LayoutBarcodeScanLeftHintBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyDocumentReasonFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.DocumentBarcodeLeftHintViewHolder

class SupplyDocumentReasonFragmentAdapter :
    SwipeableAbstractAdapter<SupplyDocumentReasonFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal only has meaning when paired with values() in onCreateViewHolder; both read
        // the same enum, so the two stay in step.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Maps the ordinal back by index; an Int outside the enum's range would throw
        // ArrayIndexOutOfBoundsException, which values from getItemViewType never are.
        return when (SupplyDocumentReasonFragmentType.values()[viewType]) {
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_ITEM_REASON -> {
                val binding = RowCancelOrderBinding.inflate(inflater, parent, false)
                RadioEditViewHolder(binding)
            }
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT -> {
                val binding = LayoutBarcodeScanLeftHintBinding.inflate(inflater, parent, false)
                DocumentBarcodeLeftHintViewHolder(binding)
            }
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                InteractionButtonViewHolder(binding, inflater)
            }
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        // value is untyped, so each branch casts it; an item whose value does not match its
        // viewType, such as a String on a title row, fails with ClassCastException.
        val item = list[position]

        when (item.viewType) {
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE ->
                (holder as HeaderFieldViewHolder).run {
                    setTextValue(item.value as Int)
                }
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_ITEM_REASON ->
                (holder as RadioEditViewHolder).run {
                    val value = item.value as SupplyDocumentScanReasonPayload
                    isChecked = value.isChecked

                    setTextValue(value.description)
                    setHint(R.string.supply_document_reason_comment_hint)
                    isInputContentVisible = value.isVisibleComment
                    setValue(value.comment)

                    // Reassigned on every bind so a recycled holder forwards text changes to the
                    // item now at this position rather than the one it showed before.
                    fieldCallback = object : RadioEditViewHolder.InputHolderCallback {
                        override fun onInputFieldChanged(input: String?) {
                            item.fieldCallback?.onInputFieldChanged(input)
                        }
                    }

                    // The click only reaches the item's callback; the checked state shown here
                    // comes from the payload, so it changes only when the list is rebound with new
                    // data.
                    setClickListener(View.OnClickListener {
                        item.fieldCallback?.onFieldClicked()
                    })
                }
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT -> {
                (holder as DocumentBarcodeLeftHintViewHolder).run {
                    setText(item.value as Int)
                }
            }
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON -> {
                (holder as InteractionButtonViewHolder).run {
                    // Elements that are not InteractBtn are dropped without error, so a list of
                    // other types binds no buttons.
                    bindButtons((item.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>())
                    val defaultPadding = context.resources.getDimension(R.dimen.supply_part_button_top)
                    // getDimension returns pixels as a Float; toInt truncates, so 12.7 becomes 12,
                    // and only the top padding is replaced.
                    rootView.updatePadding(top = defaultPadding.toInt())
                }
            }
            else -> {}
        }
    }

    /**
     * Carried in value for reason rows: isChecked sets the radio, isVisibleComment shows the
     * comment input, and comment, possibly null, fills it; reasonId is not read by this adapter.
     */
    data class SupplyDocumentScanReasonPayload(
        val reasonId: String,
        val description: String,
        val isChecked: Boolean,
        val isVisibleComment: Boolean,
        val comment: String?
    )
}
