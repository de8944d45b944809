/*
 * RecyclerView adapter for a hub picking bag screen that shows a header, a subheader, a chip input
 * for bag labels and a row of interaction buttons, each described by a HubPickingBagFragmentField.
 * getItemViewType returns the field's enum ordinal and onCreateViewHolder turns that ordinal back
 * into the same enum to pick a binding and holder. The chip holder's callback stores the latest
 * label set in lastLabels, forwards each event to the field's own callback and then posts a rebind
 * of the subheader. That rebind reads lastLabels to decide whether the subheader is visible.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldPickingChipInputBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.PickingBoxingChipViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.adapter.item.HubPickingBagFragmentField
import javax.inject.Inject

class HubPickingBagFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<HubPickingBagFragmentField>() {

    /**
     * Stays null until the chip callback first reports labels. While null, the subheader's
     * visibility comes from its field value. Once set, the subheader is visible only when the set
     * is non-empty, and every chip bind passes this set to setValue.
     */
    var lastLabels: LinkedHashSet<String>? = null

    override fun getItemViewType(position: Int): Int {
        // The ordinal works as the view type only because onCreateViewHolder indexes values() with
        // it, so both methods must keep using this one enum.
        return (list[position] as HubPickingBagFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position] as HubPickingBagFragmentField
        when (field.viewType) {
            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER -> {
                val subHeaderViewHolder = holder as TextFieldViewHolder
                val ignoreDependencies = field.value as Boolean
                subHeaderViewHolder.setDivider(false)
                subHeaderViewHolder.setClickable(false)
                // Example: lastLabels is null and the value is true, so the subheader is visible.
                // lastLabels is an empty set, so it is hidden even when the value is true.
                subHeaderViewHolder.setVisibility(
                    if (lastLabels != null) !lastLabels.isNullOrEmpty() else ignoreDependencies
                )
                subHeaderViewHolder.setHeaderValue(R.string.picking_task_subheader_bags)
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_BAGS -> {
                val chipViewHolder = holder as PickingBoxingChipViewHolder
                val value = field.value as List<String>

                chipViewHolder.setEditable(true)
                chipViewHolder.setChipAsPickingBag(true)
                // Copying into a LinkedHashSet drops duplicates and keeps first-seen order, so
                // ["A","B","A"] becomes {A, B}.
                chipViewHolder.setValue(value.toCollection(LinkedHashSet()), lastLabels)
                // A fresh callback is set on every bind so it captures this position's field and
                // holder.
                chipViewHolder.setFieldCallback(object :
                    PickingBoxingChipViewHolder.LabelsHolderCallback {
                    override fun onInputFieldChanged(fieldValue: String?) {
                        // Events reach the field's callback only when it implements
                        // LabelsHolderCallback. Otherwise they are dropped.
                        val innerCallback = field.fieldCallback
                        if (innerCallback is PickingBoxingChipViewHolder.LabelsHolderCallback)
                            innerCallback.onInputFieldChanged(fieldValue = fieldValue)
                    }

                    override fun onLabelsFieldChanged(
                        fieldValue: LinkedHashSet<String>,
                        fromDelete: Boolean,
                        position: Int
                    ) {
                        // Stored before forwarding and before the subheader rebind, so that rebind
                        // sees the new labels.
                        lastLabels = fieldValue
                        val innerCallback = field.fieldCallback
                        if (innerCallback is PickingBoxingChipViewHolder.LabelsHolderCallback)
                            // The holder's current adapterPosition is passed on in place of the
                            // incoming position argument.
                            innerCallback.onLabelsFieldChanged(
                                fieldValue = fieldValue,
                                fromDelete = fromDelete,
                                position = chipViewHolder.adapterPosition
                            )

                        // Refresh the subheader so its visibility follows the current labels
                        recyclerView?.post {
                            // Posting delays notifyItemChanged until after the current callback
                            // returns. The first subheader found is used, and a result of -1 means
                            // no subheader exists, so nothing is notified.
                            val subHeaderItemPosition =
                                list.indexOfFirst { it.viewType == HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER }
                            if (subHeaderItemPosition >= 0) {
                                notifyItemChanged(subHeaderItemPosition)
                            }
                        }
                    }

                    override fun onDoubleLabelInput() {
                        val innerCallback = field.fieldCallback
                        if (innerCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) {
                            // The keyboard is hidden only when a callback exists to handle the
                            // double label.
                            CommonUtils.hideKeyboard(chipViewHolder.context, chipViewHolder.itemView)
                            innerCallback.onDoubleLabelInput()
                        }
                    }

                    override fun containsLabel(label: String): Boolean {
                        val innerCallback = field.fieldCallback
                        // With no callback this returns false, so no label is treated as already
                        // present.
                        return (innerCallback is PickingBoxingChipViewHolder.LabelsHolderCallback) && innerCallback.containsLabel(
                            label = label
                        )
                    }
                })
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION -> {
                val interactionViewHolder = holder as InteractionButtonViewHolder
                val parents = field.value as List<Nothing>
                interactionViewHolder.bindButtons(parents)
                val rootView = interactionViewHolder.rootView
                // getDimension returns pixels as a Float, and toInt truncates it. Only the top
                // padding is replaced; left, right and bottom are kept as they are.
                val verticalPadding =
                    interactionViewHolder.context.resources.getDimension(R.dimen.picking_interact_padding_top)
                        .toInt()
                rootView.setPadding(
                    rootView.paddingLeft,
                    verticalPadding,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] would throw for an index outside the enum, so viewType must come from
        // getItemViewType.
        return when (HubPickingBagFragmentField.ViewType.values()[viewType]) {
            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding = binding)
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_BAGS -> {
                val binding = FieldPickingChipInputBinding.inflate(inflater, parent, false)
                PickingBoxingChipViewHolder(binding = binding)
            }

            HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                InteractionButtonViewHolder(binding = binding, inflater = inflater)
            }
        }
    }
}
