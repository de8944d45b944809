/*
 * Builds the supply document reason screen from SupplyDocumentReasonFragmentField items: a title,
 * selectable reason rows with an optional comment field, a barcode-scan hint and a row of
 * interaction buttons. Each item's viewType ordinal goes through getItemViewType to
 * onCreateViewHolder, which maps it back to the enum to choose the layout and holder.
 * onBindViewHolder casts the item value to the type that view type needs. Reason rows carry a
 * SupplyDocumentScanReasonPayload and report edits and clicks through the item's fieldCallback;
 * the adapter itself keeps no selection or comment state.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.RadioEditViewHolder
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.LayoutBarcodeScanLeftHintBinding
import app.obvorio.featuresupply.presentation.adapter.item.SupplyDocumentReasonFragmentField
import app.obvorio.featuresupply.presentation.adapter.item.SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType
import app.obvorio.featuresupply.presentation.holder.DocumentBarcodeLeftHintViewHolder
import javax.inject.Inject

class SupplyDocumentReasonFragmentAdapter @Inject constructor() :
    SwipeableAbstractAdapter<SupplyDocumentReasonFragmentField>() {

    /**
     * onCreateViewHolder indexes SupplyDocumentReasonFragmentType.values() with this ordinal, so
     * both must use the same enum.
     */
    override fun getItemViewType(position: Int): Int =
        this.list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (SupplyDocumentReasonFragmentType.values()[viewType]) {
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE -> {
                val binder =
                    FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                HeaderFieldViewHolder(binder)
            }

            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_ITEM_REASON -> {
                val binder =
                    RowCancelOrderBinding.inflate(layoutInflater, parent, false)
                RadioEditViewHolder(binder)
            }

            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT -> {
                val binder =
                    LayoutBarcodeScanLeftHintBinding.inflate(layoutInflater, parent, false)
                DocumentBarcodeLeftHintViewHolder(binder)
            }

            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON -> {
                val binder =
                    FieldInteractionButtonBinding.inflate(layoutInflater, parent, false)
                InteractionButtonViewHolder(binder, layoutInflater)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = this.list[position]
        when (data.viewType) {
            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE -> {
                val viewHolder = holder as HeaderFieldViewHolder
                viewHolder.setTextValue(data.value as Int)
            }

            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_ITEM_REASON -> {
                val viewHolder = holder as RadioEditViewHolder
                // Reason rows must carry a SupplyDocumentScanReasonPayload; any other value type
                // throws ClassCastException here.
                val payload = data.value as SupplyDocumentScanReasonPayload
                // Check state, label, comment visibility and comment text all come from the
                // payload on each bind, so a recycled row shows only this item's state.
                viewHolder.setChecked(payload.isChecked)
                viewHolder.setTextValue(payload.description)
                viewHolder.setHint(R.string.supply_document_reason_comment_hint)
                viewHolder.setInputContentVisible(payload.isVisibleComment)
                viewHolder.setValue(payload.comment)

                // A new callback object is made on each bind and captures this position's item, so
                // text edits reach the item now shown. If fieldCallback is null, the edit is
                // dropped.
                viewHolder.setFieldCallback(object : RadioEditViewHolder.InputHolderCallback {
                    override fun onInputFieldChanged(value: String?) {
                        data.fieldCallback?.onInputFieldChanged(value)
                    }
                })
                // The click is only forwarded to the item's callback. The adapter does not change
                // isChecked, so the row shows a new check state only after it is bound again with
                // an updated payload.
                viewHolder.setClickListener {
                    data.fieldCallback?.onFieldClicked()
                }
            }

            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT -> {
                val viewHolder = holder as DocumentBarcodeLeftHintViewHolder
                viewHolder.setText(data.value as Int)
            }

            SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON -> {
                val viewHolder = holder as InteractionButtonViewHolder
                // Because of type erasure, this cast only checks that the value is a List; a wrong
                // element type fails later, when an element is used.
                viewHolder.bindButtons(data.value as List<HiveInteractButtonView.InteractBtn>)
                val rootView = viewHolder.rootView
                // Top padding comes from a dimension resource on every bind, so recycled button
                // rows keep the same spacing.
                val paddingTop = viewHolder.context.resources
                    .getDimension(R.dimen.supply_part_button_top)
                    .toInt()
                rootView.setPadding(
                    rootView.paddingLeft,
                    paddingTop,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            }
        }
    }

    /**
     * Value for VIEW_DOCUMENT_REASON_ITEM_REASON items. isVisibleComment shows or hides the
     * comment input, and comment may be null. As a data class, two payloads with equal fields
     * compare equal.
     */
    data class SupplyDocumentScanReasonPayload(
        val reasonId: String,
        val description: String,
        val isChecked: Boolean,
        val isVisibleComment: Boolean,
        val comment: String?,
    )
}
