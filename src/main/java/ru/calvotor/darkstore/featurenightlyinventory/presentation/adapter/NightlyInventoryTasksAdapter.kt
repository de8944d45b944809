/*
 * Shows nightly inventory tasks as a list of rows, each built from a
 * NightlyInventoryTasksFragmentField in the inherited list that carries a ViewType, a value and an
 * optional click callback. getItemViewType turns the field's ViewType into its ordinal.
 * onCreateViewHolder turns that ordinal back into a ViewType to pick a holder, and
 * onBindViewHolder switches on the same ViewType to cast both the holder and the value. The header
 * group and the task group each reuse one holder class and differ only in what is bound.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.SimpleDateFormat
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryTaskListItemBinding
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryUsernameListItemBinding
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder.NightlyInventoryTaskListItemViewHolder
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder.NightlyInventoryUsernameViewHolder
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType

class NightlyInventoryTasksAdapter(
    val dateFormatter: SimpleDateFormat
) : AbstractAdapter<NightlyInventoryTasksFragmentField>() {

    /**
     * The Int is the enum ordinal, so it only means something when read back through
     * ViewType.values() in onCreateViewHolder, and both sides follow the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = list[position].viewType
        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // As a when expression over the enum, this must cover every constant, so a new ViewType
        // will not compile until it gets a branch here.
        return when (ViewType.values()[viewType]) {
            ViewType.NIGHTLY_INVENTORY_USERNAME -> NightlyInventoryUsernameViewHolder(
                NightlyInventoryUsernameListItemBinding.inflate(inflater, parent, false)
            )

            // The three category headers share one layout and holder, and the label is chosen only
            // at bind time, so a recycled header holder can serve any of the three.
            ViewType.NIGHTLY_INVENTORY_AWAITING_TASKS_CATEGORY -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )

            ViewType.NIGHTLY_INVENTORY_IN_PROGRESS_TASKS_CATEGORY -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )

            ViewType.NIGHTLY_INVENTORY_COMPLETED_TASKS_CATEGORY -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )

            // Awaiting, in-progress and completed tasks get the same holder and layout, and
            // nothing here styles them by state.
            ViewType.NIGHTLY_INVENTORY_AWAITING_TASK -> NightlyInventoryTaskListItemViewHolder(
                NightlyInventoryTaskListItemBinding.inflate(inflater, parent, false),
                dateFormatter
            )

            ViewType.NIGHTLY_INVENTORY_IN_PROGRESS_TASK -> NightlyInventoryTaskListItemViewHolder(
                NightlyInventoryTaskListItemBinding.inflate(inflater, parent, false),
                dateFormatter
            )

            ViewType.NIGHTLY_INVENTORY_COMPLETED_TASK -> NightlyInventoryTaskListItemViewHolder(
                NightlyInventoryTaskListItemBinding.inflate(inflater, parent, false),
                dateFormatter
            )

            ViewType.NIGHTLY_INVENTORY_FOOTER_BTN_SPACE -> SpacingViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder casts below hold only because onCreateViewHolder built each holder from this
        // same ViewType. A value of the wrong type (String for the username,
        // NightlyInventoryTaskListItem for tasks) throws ClassCastException.
        when (list[position].viewType) {
            ViewType.NIGHTLY_INVENTORY_USERNAME -> {
                (holder as NightlyInventoryUsernameViewHolder).username =
                    list[position].value as String

            }

            ViewType.NIGHTLY_INVENTORY_AWAITING_TASKS_CATEGORY -> {
                (holder as HeaderFieldViewHolder)
                    .setTextValue(
                        R.string.nightly_inventory_waiting_label,
                        styleRes = R.style.text_headline_bold_32_36
                    )
            }

            ViewType.NIGHTLY_INVENTORY_IN_PROGRESS_TASKS_CATEGORY -> {
                (holder as HeaderFieldViewHolder)
                    .setTextValue(
                        R.string.nightly_inventory_in_progress_label,
                        styleRes = R.style.text_headline_bold_32_36
                    )
            }

            ViewType.NIGHTLY_INVENTORY_COMPLETED_TASKS_CATEGORY -> {
                (holder as HeaderFieldViewHolder)
                    .setTextValue(
                        R.string.nightly_inventory_completed_label,
                        styleRes = R.style.text_headline_bold_32_36
                    )
            }

            ViewType.NIGHTLY_INVENTORY_AWAITING_TASK -> {
                // The lambda captures this field, so a tap runs the callback of the field bound
                // here, and a null clickCallback makes the tap do nothing.
                val field = list[position]
                (holder as NightlyInventoryTaskListItemViewHolder).bindContent(
                    field.value as NightlyInventoryTaskListItem,
                ) { field.clickCallback?.invoke() }
            }

            ViewType.NIGHTLY_INVENTORY_IN_PROGRESS_TASK -> {
                val field = list[position]
                (holder as NightlyInventoryTaskListItemViewHolder).bindContent(
                    field.value as NightlyInventoryTaskListItem,
                ) { field.clickCallback?.invoke() }
            }

            ViewType.NIGHTLY_INVENTORY_COMPLETED_TASK -> {
                val field = list[position]
                (holder as NightlyInventoryTaskListItemViewHolder).bindContent(
                    field.value as NightlyInventoryTaskListItem,
                ) { field.clickCallback?.invoke() }
            }

            // The height comes from a dimension resource, so every footer spacer gets the same
            // fixed height.
            ViewType.NIGHTLY_INVENTORY_FOOTER_BTN_SPACE -> {
                (holder as SpacingViewHolder).setHeight(R.dimen.nightly_inventory_tasks_footer_discrepancies_space)
            }
        }
    }
}
