/*
 * Shows the admin order list: a header, section subheaders with sizes, date-group and
 * today/next-days subheaders, and order group rows that are either plain or assigned. Every row is
 * an AdminListFragmentField in the base adapter's list. Its view type ordinal drives both the
 * holder chosen in onCreateViewHolder and the casts in onBindViewHolder, so item.value must hold
 * the payload type that its view type expects. Task holders and date subheaders format times with
 * formatters obtained from the injected provider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeViewItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowGroupListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FieldPickingListSubheaderItemBinding
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.AdminListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.AdminTaskCompactViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.OrderSubheaderListViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.PickingGroupSubHeaderViewHolder

import javax.inject.Provider

class AdminOrderListAdapter(
    val timeFormatter: Provider<SimpleDateFormat>,
    private val settingsContract: SettingsApiContract,
) : AbstractAdapter<AdminListFragmentField>() {

    /**
     * onCreateViewHolder maps this ordinal back through values(), so both sides must use the same
     * enum.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as AdminListFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position] as AdminListFragmentField
        Log.d(item.toString())
        Log.d("bindViewHolder position: $position")
        when (item.viewType) {
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_HEADER -> {
                (holder as HeaderFieldViewHolder).apply {
                    // For the header, item.value is a string resource id. The text appearance is
                    // then replaced and the root padding cleared through removePadding.
                    textString = context.resources.getString(item.value as Int)
                    text.setTextAppearance(context, R.style.text_headline_bold_44_48)
                    rootView.removePadding(tramsparentTop = true)
                }
            }
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER -> {
                // The subheader payload carries the text resource and the number of rows in its
                // section, which bindContent shows together.
                val value = item.value as AdminOrderListSubHeaderItemPayload
                (holder as OrderSubheaderListViewHolder).apply {
                    bindContent(value.textRes, value.sectionSize)
                    // Padding is set on every bind because holders are recycled. The first row
                    // (position 0) gets the first-item top padding, while later subheaders get the
                    // regular one.
                    rootView.setPadding(
                        context.resources.getDimension(R.dimen.padding_xs).toInt(),
                        context.resources
                            .getDimension(if (position == 0) R.dimen.header_top_padding_list_first else R.dimen.header_top_padding_list)
                            .toInt(),
                        context.resources.getDimension(R.dimen.padding_xs).toInt(),
                        context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt(),
                    )
                }
            }
            // Plain order rows pass false as the second bindContent argument. Assigned rows below
            // pass true. Both call the item's optional click callback, and a null callback means a
            // click does nothing.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK -> {
                (holder as AdminTaskCompactViewHolder).bindContent(item.value as OrderGroupAdmin, false) {
                    item.clickCallback?.onFieldClicked()
                }
            }
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED -> {
                (holder as AdminTaskCompactViewHolder).bindContent(item.value as OrderGroupAdmin, true) {
                    item.clickCallback?.onFieldClicked()
                }
            }
            // The date-group payload drives the header text, its colour and an optional count.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER -> {
                val value = item.value as AdminOrderListExtendedSubHeaderItemPayload

                (holder as PickingGroupSubHeaderViewHolder).apply {
                    // When a date is present, it is formatted into the pick-time template. When
                    // date is null, the fixed fast-picking string is shown instead.
                    val headerText = value.date?.let {
                        context.resources.getString(
                            R.string.hub_picking_list_subheader_pick_time_admin,
                            timeFormatter.get().format(it),
                        )
                    } ?: context.resources.getString(R.string.hub_picking_list_subheader_fast)
                    // Expired groups use the error colour for the header. Otherwise the header
                    // uses the primary text colour.
                    setHeaderValue(
                        headerText,
                        if (value.isExpired) R.attr.errorColor else R.attr.text1Color,
                    )
                    // The count is set only when the payload asks for it. sectionSize both chooses
                    // the plural form and fills the number, so a section of 3 rows gets the form
                    // for 3 with "3" in the text.
                    if (value.isShownCount) {
                        setCountValue(
                            context.resources.getQuantityString(
                                R.plurals.picking_order_tasks_count,
                                value.sectionSize,
                                value.sectionSize,
                            ),
                            if (value.isExpired) R.attr.errorColor else R.attr.text2Color,
                        )
                    }
                }
            }
            // Here item.value must be a string resource id. The row is made non-clickable and has
            // no divider.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_TODAY_GROUP_SUBHEADER -> {
                (holder as TextFieldViewHolder).apply {
                    clickable = false
                    setHeaderValue(
                        context.resources.getString(item.value as Int),
                        R.attr.text1Color,
                        R.style.text_body_regular_22_26,
                    )
                    divider = false
                }
            }
            // This row ignores item.value and always shows the fixed next-days string.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_NOT_TODAY_GROUP_SUBHEADER -> {
                (holder as TextFieldViewHolder).apply {
                    clickable = false
                    setHeaderValue(
                        context.resources.getString(R.string.field_next_days),
                        R.attr.text1Color,
                        R.style.text_body_regular_22_26,
                    )
                    divider = false
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is expected to be an ordinal produced by getItemViewType for this enum.
        return when (AdminListFragmentField.AdminListViewType.values()[viewType]) {
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_SUBHEADER ->
                OrderSubheaderListViewHolder(FieldComposeViewItemBinding.inflate(inflater, parent, false))

            // Both task kinds share one holder type. They differ only in the flag passed at bind
            // time.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK,
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_ORDER_TASK_ASSIGNED,
            ->
                AdminTaskCompactViewHolder(
                    binding = RowGroupListBinding.inflate(inflater, parent, false),
                    timeFormatter = timeFormatter.get(),
                    settings = settingsContract.settings,
                )

            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_DATE_GROUP_SUBHEADER ->
                PickingGroupSubHeaderViewHolder(
                    binding = FieldPickingListSubheaderItemBinding.inflate(inflater, parent, false),
                )

            // Both day-group subheaders share TextFieldViewHolder. Their text and styling are set
            // in onBindViewHolder.
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_TODAY_GROUP_SUBHEADER,
            AdminListFragmentField.AdminListViewType.VIEW_ORDER_LIST_NOT_TODAY_GROUP_SUBHEADER,
            ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
        }
    }
}
