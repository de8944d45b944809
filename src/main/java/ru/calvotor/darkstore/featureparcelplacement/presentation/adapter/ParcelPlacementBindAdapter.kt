/*
 * A RecyclerView adapter that draws the bind screen for parcel placement from a list of
 * ParcelPlacementBindField items held by AbstractAdapter. Each item's viewType is sent to
 * RecyclerView as an enum ordinal, and the same ordinal picks the holder class at creation. At
 * bind time the item's untyped value is cast to whatever that view type needs. replaceWithDiffUtil
 * swaps in a new list and sends per-item change events instead of a full refresh.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CheckboxFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.diff.ParcelBindDiffCallback
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder.ParcelPlacementCellNumberViewHolder
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder.ParcelPlacementDefectNoticeViewHolder
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder.ParcelPlacementHintViewHolder
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementBindField

class ParcelPlacementBindAdapter : AbstractAdapter<ParcelPlacementBindField>() {

    /**
     * The ordinal is turned back into the enum by values()[viewType] in onCreateViewHolder, so the
     * integer only has to round-trip through the same enum.
     */
    override fun getItemViewType(position: Int) =
        list[position].viewType.ordinal

    /**
     * The diff is worked out on the calling thread from the current list and newList, and its
     * change events are dispatched to this adapter.
     */
    fun replaceWithDiffUtil(newList: List<ParcelPlacementBindField>) {
        DiffUtil.calculateDiff(ParcelBindDiffCallback(list, newList))
            .dispatchUpdatesTo(this)
        // The stored list is replaced only after the diff is computed. Replacing it first would
        // make the callback compare newList with itself and find no changes.
        replaceNoNotify(newList)
    }

    /**
     * The when is exhaustive over the enum, so adding a ViewType constant will not compile until
     * it is given a holder here and a branch in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (ParcelPlacementBindField.ViewType.values()[viewType]) {
            ParcelPlacementBindField.ViewType.HEADER -> HeaderFieldViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.TEXT -> TextFieldViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.CELL_NUMBER -> ParcelPlacementCellNumberViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.UNPLACE_BTN -> InteractionButtonViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.CHECKBOX -> CheckboxFieldViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.INFORMER -> InformerFieldViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.HINT -> ParcelPlacementHintViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.SPACING -> SpacingViewHolder.from(parent)
            ParcelPlacementBindField.ViewType.DEFECT_NOTICE -> ParcelPlacementDefectNoticeViewHolder.from(parent)
        }
    }

    /**
     * field.value has a different type for each view type: Int resource ids for HEADER, TEXT,
     * INFORMER and HINT, Boolean for CHECKBOX, Float for SPACING and String for CELL_NUMBER. A
     * value of the wrong type throws ClassCastException during binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            ParcelPlacementBindField.ViewType.HEADER -> with(holder as HeaderFieldViewHolder) {
                setTextValue(field.value as Int, styleRes = R.style.text_headline_bold_44_48)
                // Top and bottom padding are set to zero, while left and right padding are kept
                // from the layout.
                rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, 0)
            }
            ParcelPlacementBindField.ViewType.TEXT -> with(holder as TextFieldViewHolder) {
                setHeaderValue(field.value as Int)
                clickable = false
                rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, 0)
            }
            ParcelPlacementBindField.ViewType.CHECKBOX -> with(holder as CheckboxFieldViewHolder) {
                setTextValue(ru.calvotor.darkstore.feature_parcel_placement.R.string.parcel_placement_bind_is_defective_checkbox)
                // Both the checked state and the listener are set again on every bind, so a
                // recycled holder shows and reports to the field at its current position.
                isChecked = field.value as Boolean
                checkedListener = field.fieldCallback
            }
            // A one-button row. The lambda calls field.clickListener when the click happens, using
            // the field captured at this bind.
            ParcelPlacementBindField.ViewType.UNPLACE_BTN -> (holder as InteractionButtonViewHolder).bindButtons(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = ru.calvotor.darkstore.feature_parcel_placement.R.string.parcel_placement_bind_btn_unplace,
                        clickListener = { field.clickListener() }
                    )
                )
            )
            ParcelPlacementBindField.ViewType.INFORMER -> with(holder as InformerFieldViewHolder) {
                // Unlike HEADER and HINT, this branch resolves the resource id to a String through
                // the holder's context before passing it on.
                setTextString(context.getString(field.value as Int))
                setIcon(R.drawable.ic_info_blue)
                setBackground(R.drawable.informer_instruction_background)
                setCloseBtnVisibility(false)
                rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, 0)
            }
            ParcelPlacementBindField.ViewType.HINT -> with(holder as ParcelPlacementHintViewHolder) {
                setTextRes(field.value as Int)
            }
            ParcelPlacementBindField.ViewType.SPACING -> with(holder as SpacingViewHolder) {
                setHeightDp(field.value as Float)
            }
            ParcelPlacementBindField.ViewType.CELL_NUMBER -> with(holder as ParcelPlacementCellNumberViewHolder) {
                bindCellNumber(field.value as String)
            }
            // DEFECT_NOTICE has no per-item data, so nothing is bound.
            ParcelPlacementBindField.ViewType.DEFECT_NOTICE -> Unit
        }
    }
}
