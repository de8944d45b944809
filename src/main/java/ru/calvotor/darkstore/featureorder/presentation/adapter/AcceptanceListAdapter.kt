/*
 * Shows an acceptance list with two kinds of row, subheaders and compact tasks, built from the
 * AcceptanceListFragmentField items in the base adapter's list. getItemViewType reports the enum
 * ordinal of the item's view type. onCreateViewHolder turns that ordinal back into the enum to
 * choose a holder, and onBindViewHolder casts both the holder and item.value to the types that
 * match that kind. Task holders get a formatter from the provider and the current settings once,
 * when they are created.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.AcceptanceListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.TaskCompactViewHolder

import javax.inject.Provider

class AcceptanceListAdapter(
    val timeFormatter: Provider<SimpleDateFormat>,
    private val settingsContract: SettingsApiContract,
) : AbstractAdapter<AcceptanceListFragmentField>() {

    /**
     * The ordinal works because onCreateViewHolder reads it back from the same enum with values().
     * Both sides stay in step even if the constants are reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as AcceptanceListFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position] as AcceptanceListFragmentField
        Log.d(item.toString())
        when (item.viewType) {
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_SUBHEADER -> {
                (holder as HeaderFieldViewHolder).apply {
                    // For a subheader, item.value must be an Int. Any other type makes this cast
                    // throw a ClassCastException.
                    setTextValue(item.value as Int, styleRes = R.style.text_headline_bold_32_36)
                    // Holders are recycled, so padding is set on every bind. Otherwise a holder
                    // first bound at position 0 would keep the first-row top padding when it is
                    // reused lower in the list.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(if (position == 0) R.dimen.header_top_padding_list_first else R.dimen.header_top_padding_list).toInt(),
                        rootView.paddingRight,
                        context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt()
                    )
                }
            }
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_ITEM -> {
                (holder as TaskCompactViewHolder).apply {
                    bindAcceptanceContent(item.value as OrderTaskCompact)
                    // The listener is replaced on every bind, so a recycled holder calls the
                    // callback of its current item. When clickCallback is null, a click does
                    // nothing.
                    setClickListener {
                        item.clickCallback?.onFieldClicked()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The index is only valid because viewType always comes from getItemViewType as an ordinal
        // of this enum.
        return when (AcceptanceListFragmentField.AcceptanceListViewType.values()[viewType]) {
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_SUBHEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_ITEM -> {
                TaskCompactViewHolder(
                    binding = RowGroupListBinding.inflate(inflater, parent, false),
                    timeFormatter = timeFormatter.get(),
                    settings = settingsContract.settings,
                )
            }
        }
    }
}
