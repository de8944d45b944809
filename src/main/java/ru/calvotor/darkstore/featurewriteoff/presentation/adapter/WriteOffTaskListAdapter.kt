/*
 * Renders WriteOffListFragmentField entries as subheader rows or task rows. The view type is the
 * enum ordinal, which onCreateViewHolder maps back to build the holder. Each task holder gets a
 * SimpleDateFormat from the injected Provider. Binding passes it the GoodsAccountingTask and a
 * callback that forwards taps to the field's clickCallback.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffTaskListItemBinding
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffListFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffListFragmentField.WriteOffListViewType
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffListFragmentField.WriteOffListViewType.*

import javax.inject.Provider

/**
 * The Provider is queried once for each task-row holder that is created, not on each bind.
 */
class WriteOffTaskListAdapter(
    val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<WriteOffListFragmentField>() {

    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]

        when (field.viewType) {
            WRITE_OFF_LIST_SUBHEADER -> with(holder as HeaderFieldViewHolder) {
                // The subheader value must be an Int. It is shown with the bold headline style.
                setTextValue(
                    field.value as Int,
                    styleRes = R.style.text_headline_bold_32_36
                )
            }
            WRITE_OFF_LIST_TASK_ITEM -> with(holder as TaskListItemViewHolder) {
                val task = field.value as GoodsAccountingTask
                // The lambda reads field.clickCallback only when the row is tapped. If the
                // callback is null, the tap is ignored.
                bindContent(task) {
                    field.clickCallback?.onItemClick()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The Int must be an ordinal produced by getItemViewType. A new enum constant needs a
        // branch here and in onBindViewHolder.
        return when (WriteOffListViewType.values()[viewType]) {
            WRITE_OFF_LIST_SUBHEADER -> HeaderFieldViewHolder (
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            WRITE_OFF_LIST_TASK_ITEM -> TaskListItemViewHolder(
                WriteOffTaskListItemBinding.inflate(inflater, parent, false),
                dateFormatter.get() as SimpleDateFormat
            )
        }
    }
}
