/*
 * Shows a list of PackageUnpackCellBindField rows of six kinds: header, text, hint, cell chip,
 * spacing and an informer. getItemViewType sends each field's enum ordinal, onCreateViewHolder
 * maps it back to build the matching holder, and onBindViewHolder casts holder and value by the
 * same viewType. A new list can be applied through replaceWithDiffUtil, which sends item-level
 * updates to RecyclerView.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.callbacks.PackageUnpackCellDiffCallback
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackageUnpackCellBindField
import ru.calvotor.darkstore.featureorder.presentation.holder.PackageUnpackCellChipViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.PackageUnpackCellHintViewHolder

class PackageUnpackBindCellAdapter : AbstractAdapter<PackageUnpackCellBindField>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is turned back into the same constant by values()[viewType] in
        // onCreateViewHolder.
        return (list[position] as PackageUnpackCellBindField).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when covers every constant, so adding one to ViewType will not compile until it gets
        // a branch here.
        return when (PackageUnpackCellBindField.ViewType.values()[viewType]) {
            PackageUnpackCellBindField.ViewType.HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }

            PackageUnpackCellBindField.ViewType.TEXT -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }

            PackageUnpackCellBindField.ViewType.HINT -> {
                // Hint, chip and spacing holders come from their own from(parent) factories rather
                // than a binding inflated here.
                PackageUnpackCellHintViewHolder.from(parent)
            }

            PackageUnpackCellBindField.ViewType.CELL_CHIP -> {
                PackageUnpackCellChipViewHolder.from(parent)
            }

            PackageUnpackCellBindField.ViewType.SPACING -> {
                SpacingViewHolder.from(parent)
            }

            PackageUnpackCellBindField.ViewType.INFORMER -> {
                val binding = FieldComposeInformerBinding.inflate(inflater, parent, false)
                InformerComposeFieldViewHolder(binding)
            }
        }
    }

    /**
     * item.value has a different type per row: an Int for header, text, hint and informer, a
     * String cell number for a chip, and a Float for spacing; any other type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        when (item.viewType) {
            PackageUnpackCellBindField.ViewType.HEADER -> {
                with(holder as HeaderFieldViewHolder) {
                    // The header text is always shown in the bold headline style given here.
                    setTextValue(
                        textRes = item.value as Int,
                        styleRes = R.style.text_headline_bold_44_48
                    )
                    // Top and bottom padding are set to 0 on every bind, while left and right keep
                    // their inflated values.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        0,
                        rootView.paddingRight,
                        0
                    )
                }
            }

            PackageUnpackCellBindField.ViewType.TEXT -> {
                with(holder as TextFieldViewHolder) {
                    setHeaderValue(item.value as Int)
                    // Set on every bind, so text rows in this list are never clickable.
                    clickable = false
                    rootView.setPadding(
                        rootView.paddingLeft,
                        0,
                        rootView.paddingRight,
                        0
                    )
                }
            }

            PackageUnpackCellBindField.ViewType.CELL_CHIP -> {
                with(holder as PackageUnpackCellChipViewHolder) {
                    // The lambda passed to bindCell calls item.clickListener only if one is set;
                    // with null, a click does nothing.
                    bindCell(
                        cellNumber = item.value as String
                    ) {
                        item.clickListener?.invoke()
                    }
                }
            }

            PackageUnpackCellBindField.ViewType.HINT -> {
                with(holder as PackageUnpackCellHintViewHolder) {
                    setTextRes(item.value as Int)
                }
            }

            PackageUnpackCellBindField.ViewType.SPACING -> {
                with(holder as SpacingViewHolder) {
                    // The Float value is the gap height in dp.
                    setHeightDp(item.value as Float)
                }
            }

            // The Int value is a string resource, resolved through the holder's context into an
            // instruction informer with fixed colors, icon and zero vertical padding.
            PackageUnpackCellBindField.ViewType.INFORMER -> {
                (holder as InformerComposeFieldViewHolder).bindContent(
                    color = R.color.informer_instruction_background,
                    type = Informer.InstructionStaticInformer(
                        text = holder.context.getString(item.value as Int)
                    ),
                    modifier = Modifier.padding(
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                    instructionIcon = R.drawable.ic_info_blue,
                    instructionIconTint = R.color.informer_instruction_icon_background
                )
            }
        }
    }

    /**
     * Compares the current list with newList, sends the resulting inserts, removals, moves and
     * changes to this adapter, then stores newList through replaceNoNotify.
     */
    fun replaceWithDiffUtil(newList: List<PackageUnpackCellBindField>) {
        // oldItems is the list still held before the replacement below.
        val productComparator = PackageUnpackCellDiffCallback(oldItems = list, newItems = newList)
        // calculateDiff runs synchronously on the calling thread; which items count as the same or
        // changed is decided by PackageUnpackCellDiffCallback.
        val diffResult = DiffUtil.calculateDiff(productComparator)
        diffResult.dispatchUpdatesTo(this)
        replaceNoNotify(newList)
    }
}
