/*
 * Renders the hub picking bag screen as four kinds of rows: a header, a subheader, a chip input
 * for bag labels and a row of interaction buttons. getItemViewType turns each field's viewType
 * into an Int. onCreateViewHolder maps that Int back to the enum and inflates the matching
 * binding. onBindViewHolder casts the field's value by the same viewType. The bag row wraps the
 * field's callback in a proxy that saves the latest labels in lastLabels and then re-binds the
 * subheader, whose visibility is read from lastLabels.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.LinkedHashSet
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldPickingChipInputBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.PickingBoxingChipViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubPickingBagFragmentField

class HubPickingBagFragmentAdapter : SwipeableAbstractAdapter<HubPickingBagFragmentField>() {

    /**
     * Stays null until the bag row reports a change through onLabelsFieldChanged. While it is
     * null, the subheader falls back to its own Boolean value. The set is also handed back to the
     * bag holder on every bind.
     */
    var lastLabels: LinkedHashSet<String>? = null

    override fun getItemViewType(adapterPosition: Int): Int {
        val item = list?.get(adapterPosition)
        // The enum ordinal is the view type, and onCreateViewHolder reverses it with
        // values()[viewType], so both sides stay in step whatever the constant order.
        return (item as HubPickingBagFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, adapterPosition: Int) {
        val field: HubPickingBagFragmentField
        val item = list?.get(adapterPosition)
        field = item as HubPickingBagFragmentField

        when (field.viewType) {
            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_HEADER -> {
                val headerHolder = holder as HeaderFieldViewHolder
                // For the header, the value must be an Int passed to setTextValue; any other type
                // fails this cast with ClassCastException.
                val text = field.value as Int
                headerHolder.setTextValue(text)
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER -> {
                val subheaderHolder = holder as TextFieldViewHolder

                val show = field.value as Boolean

                val dividerVisible = false
                val attrClickable = false

                subheaderHolder.divider = dividerVisible
                subheaderHolder.clickable = attrClickable

                // Once the labels have been reported, they decide visibility on their own. Null
                // lastLabels with value true shows the subheader, an empty set hides it whatever
                // the value, and a set holding "A" shows it.
                val subheaderVisible = lastLabels?.isNotEmpty() ?: show

                subheaderHolder.visibility = subheaderVisible
                subheaderHolder.setHeaderValue(R.string.picking_task_subheader_bags)
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_BAGS -> {
                val bagsHolder = holder as PickingBoxingChipViewHolder
                val editable = true
                val orientation: Boolean
                val labels: List<String>

                val fieldValue = field.value
                orientation = true
                labels = fieldValue as List<String>

                bagsHolder.editable = editable
                bagsHolder.chipAsPickingBag = orientation
                // Copying into a LinkedHashSet drops repeated labels but keeps their order, so
                // ["A","B","A"] becomes {A, B}.
                bagsHolder.setValue(labels.toCollection(LinkedHashSet()), lastLabels)

                val callbackProxy = object : PickingBoxingChipViewHolder.LabelsHolderCallback {

                    // Answers false when the field carries no LabelsHolderCallback, so every token
                    // counts as not yet present.
                    override fun containsLabel(token: String): Boolean {
                        val itemCallback = field.fieldCallback
                        if (itemCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            return itemCallback.containsLabel(token)
                        }
                        return false
                    }

                    override fun onDoubleLabelInput() {
                        val itemCallback = field.fieldCallback
                        if (itemCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            // The keyboard is hidden before the double-input event is forwarded,
                            // and only when a callback exists to receive it.
                            CommonUtils.hideKeyboard(bagsHolder.context, bagsHolder.itemView)
                            itemCallback.onDoubleLabelInput()
                        }
                    }

                    override fun onInputFieldChanged(token: String?) {
                        val itemCallback = field.fieldCallback
                        if (itemCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            itemCallback.onInputFieldChanged(token)
                        }
                    }

                    override fun onLabelsFieldChanged(labels: LinkedHashSet<String>, focus: Boolean, idx: Int) {
                        // Stored before forwarding and even with no field callback, so the
                        // subheader refresh below always sees the newest set.
                        lastLabels = labels
                        val itemCallback = field.fieldCallback
                        if (itemCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            val labelsHolderCallback = itemCallback
                            // The holder's current adapterPosition is forwarded instead of the
                            // incoming idx, so the receiver gets this row's position.
                            val adapterPosition = bagsHolder.adapterPosition
                            labelsHolderCallback.onLabelsFieldChanged(labels, focus, adapterPosition)
                        }

                        // The subheader's visibility depends on lastLabels, so refresh it
                        recyclerView?.post {
                            // Posting defers notifyItemChanged to a later message, out of any
                            // layout or bind pass in progress. If there is no subheader row,
                            // indexOfFirst gives -1 and nothing is refreshed.
                            val subHeaderIndex = list?.indexOfFirst {
                                it.viewType == HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER
                            } ?: -1
                            if (subHeaderIndex >= 0) {
                                notifyItemChanged(subHeaderIndex)
                            }
                        }
                    }
                }

                // Replaced on each bind, so the proxy always reads the callback of the field now
                // bound to this holder.
                bagsHolder.fieldCallback = callbackProxy
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION -> {
                val interactionHolder = holder as InteractionButtonViewHolder
                val buttons = field.value as List<HiveInteractButtonView.InteractBtn>
                interactionHolder.bindButtons(buttons)
                val viewHolder = interactionHolder.rootView
                val context = interactionHolder.context
                // getDimension returns pixels as a Float, and toInt truncates it. Only the top
                // padding is overwritten; the other three sides keep their current values.
                val padding = context.resources.getDimension(R.dimen.picking_interact_padding_top).toInt()
                viewHolder.setPadding(
                    viewHolder.paddingLeft,
                    padding,
                    viewHolder.paddingRight,
                    viewHolder.paddingBottom
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // A viewType outside the enum's range throws ArrayIndexOutOfBoundsException here.
        return when (HubPickingBagFragmentField.ViewType.values()[viewType]) {
            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_BAGS -> {
                val binding = FieldPickingChipInputBinding.inflate(inflater, parent, false)
                PickingBoxingChipViewHolder(binding)
            }
            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                // Unlike the other holders, this one also receives the inflater, which it takes
                // alongside its binding.
                InteractionButtonViewHolder(binding, inflater)
            }
        }
    }
}
