/*
 * Renders the supply list screen's mixed rows in a RecyclerView, one SupplyListFragmentField per
 * row. getItemViewType reports each item's viewType ordinal, onCreateViewHolder turns that ordinal
 * back into the enum and picks one of five holder classes, and onBindViewHolder sends the item to
 * a bind method chosen by the same enum. Each bind method casts both the holder and item.value to
 * the types that view type expects, and routes row clicks to the item's clickCallback. The holders
 * are inner classes, so date rows and search rows share the adapter's getSubheaderDate and its
 * injected formatter, and the informer's close button can reach the adapter's removeAt.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Date

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.RowMainBtnBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HiveButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldSearchTaskItemBinding
import ru.calvotor.darkstore.feature_supply.databinding.FieldSubheaderListBinding
import ru.calvotor.darkstore.feature_supply.databinding.RowSupplyItemBinding
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.dependencyPixelsToPixels
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyListFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyListFragmentField.SupplyListViewType.*
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyListTask

import javax.inject.Provider

/**
 * The formatter is reached through a Provider, and get() is called once for every date that is
 * neither today nor tomorrow.
 */
class SupplyListAdapter(
    val dateFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<SupplyListFragmentField>() {

    /**
     * item.value must have the runtime type that the chosen bind method casts to. A mismatch
     * throws ClassCastException while binding. Every bound item is also written to the debug log.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Log.d(item.toString())
        when (item.viewType) {
            VIEW_SUPPLY_LIST_DATE -> bindDate(holder, item)
            VIEW_SUPPLY_LIST_ITEM -> bindSupplyTask(holder, item)
            VIEW_SUPPLY_LIST_CURRENT_ITEM -> bindCurrentTask(holder, item)
            VIEW_SUPPLY_LIST_HISTORY_ITEM -> bindHistoryEventItem(holder, item)
            VIEW_SUPPLY_HISTORY_BUTTON -> bindShowMoreButton(holder, item)
            VIEW_SUPPLY_LIST_CURRENT_HEADER -> bindCurrentHeader(holder, item)
            VIEW_SUPPLY_SEARCH_TASK_ITEM -> bindSearchTask(holder, item)
            VIEW_SUPPLY_SEARCH_NOT_FOUND -> bindNotFound(holder, item)
            VIEW_SUPPLY_LIST_INFORMER -> bindInformer(holder, item)
            VIEW_SUPPLY_LIST_PACKAGES_HEADER -> bindPackagesHeader(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The Int here is the ordinal produced by getItemViewType, so values()[viewType] always
        // gets back the item's own enum constant. Any other number outside the enum's range would
        // throw.
        val itemType = SupplyListFragmentField.SupplyListViewType.values()[viewType]

        // This when is an expression, so every SupplyListViewType constant needs a branch, and a
        // new constant will not compile until it gets a holder here.
        return when (itemType) {
            // These three types share one holder class. RecyclerView pools holders by view type,
            // so a holder made for the current or packages header is never rebound as a date row.
            // The fieldText that those headers hide therefore stays hidden only within their own
            // type.
            VIEW_SUPPLY_LIST_DATE,
            VIEW_SUPPLY_LIST_CURRENT_HEADER,
            VIEW_SUPPLY_LIST_PACKAGES_HEADER,
            ->
                SupplySubheaderViewHolder(
                    FieldSubheaderListBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            VIEW_SUPPLY_LIST_INFORMER -> InformerFieldViewHolder(
                FieldInformerBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            // Plain, current and history task rows share the row layout. History rows are filled
            // by bindHistoryContent and the other two by bindContent.
            VIEW_SUPPLY_LIST_ITEM,
            VIEW_SUPPLY_LIST_CURRENT_ITEM,
            VIEW_SUPPLY_LIST_HISTORY_ITEM,
            ->
                SupplyTaskCompactViewHolder(
                    RowSupplyItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            // Search results and the not-found row share a holder. bindAsTask and bindAsNotFound
            // each set the visibility of every label they use, so the two layouts are exact
            // opposites.
            VIEW_SUPPLY_SEARCH_NOT_FOUND,
            VIEW_SUPPLY_SEARCH_TASK_ITEM,
            ->
                SupplySearchItemViewHolder(
                    FieldSearchTaskItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            VIEW_SUPPLY_HISTORY_BUTTON -> HiveButtonViewHolder(
                RowMainBtnBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                ),
                layoutInflater,
            )
        }
    }

    /**
     * The ordinal is what onCreateViewHolder indexes values() with, so the two methods must keep
     * using the same enum.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    /**
     * The packages header has fixed text, so the item's value is not read.
     */
    private fun bindPackagesHeader(holder: ViewHolder, fragmentItem: SupplyListFragmentField) {
        (holder as SupplySubheaderViewHolder).bindContentAsPackagesHeaderItem()
    }

    private fun bindDate(
        holder: ViewHolder,
        fragmentField: SupplyListFragmentField
    ) {
        val viewHolder = holder as SupplySubheaderViewHolder
        // Date rows must carry a SubheaderValue.
        viewHolder.bindContent(fragmentField.value as SubheaderValue)
        // A null marginTop restores the inflated top margin. Otherwise the value goes through
        // dependencyPixelsToPixels before becoming topMargin.
        fragmentField.marginTop?.let {
            val marginTop = it.toFloat()
            val params = viewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = dependencyPixelsToPixels(viewHolder.context, marginTop)
            // The params are assigned back because changing topMargin on the existing object does
            // not request a new layout. setLayoutParams does.
            viewHolder.binding.root.layoutParams = params
        } ?: run {
            val params = viewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // defaultTopMargin was captured when the holder was created. A recycled holder that
            // last showed a row with marginTop therefore goes back to the inflated margin.
            params.topMargin = viewHolder.defaultTopMargin
            viewHolder.binding.root.layoutParams = params
        }
    }

    private fun bindCurrentHeader(
        holder: ViewHolder,
        fragmentField: SupplyListFragmentField
    ) {
        val headerHolder = holder as SupplySubheaderViewHolder
        headerHolder.bindContentAsCurrentItem()
    }

    private fun bindSupplyTask(
        holder: ViewHolder,
        fragmentField: SupplyListFragmentField
    ) {
        // Plain and current task rows bind the same way and differ only in view type. The click
        // listener is always set, and it does nothing when clickCallback is null.
        val viewHolder = holder as SupplyTaskCompactViewHolder
        viewHolder.bindContent(
            task = fragmentField.value as SupplyListTask,
            clickListener = {
                fragmentField.clickCallback?.onFieldClicked()
            }
        )
    }

    private fun bindCurrentTask(
        holder: ViewHolder,
        fragmentField: SupplyListFragmentField
    ) {
        val viewHolder = holder as SupplyTaskCompactViewHolder
        viewHolder.bindContent(
            task = fragmentField.value as SupplyListTask,
            clickListener = {
                fragmentField.clickCallback?.onFieldClicked()
            }
        )
    }

    private fun bindHistoryEventItem(
        holder: ViewHolder,
        fragmentField: SupplyListFragmentField
    ) {
        // History rows carry a SupplyTaskCompact instead of a SupplyListTask.
        val viewHolder = holder as SupplyTaskCompactViewHolder
        viewHolder.bindHistoryContent(
            compactTask = fragmentField.value as SupplyTaskCompact,
            clickListener = {
                fragmentField.clickCallback?.onFieldClicked()
            }
        )
    }

    private fun bindSearchTask(
        holder: ViewHolder,
        fragmentField: SupplyListFragmentField
    ) {
        val viewHolder = holder as SupplySearchItemViewHolder
        viewHolder.bindAsTask(
            value = fragmentField.value as SupplyTaskCompact,
            clickListener = {
                fragmentField.clickCallback?.onFieldClicked()
            }
        )
    }

    private fun bindShowMoreButton(holder: ViewHolder, fragmentField: SupplyListFragmentField) {
        val viewHolder = holder as HiveButtonViewHolder
        // The button's value must be an Int, which is handed to setButtonText unchanged.
        val text = fragmentField.value as Int

        viewHolder.rootView.apply {
            setButtonText(text)
            setActionIcon(true)
            setDivider(false)
            rootView.setOnClickListener {
                fragmentField.clickCallback?.onFieldClicked()
            }
        }
    }

    private fun bindNotFound(holder: ViewHolder, fragmentField: SupplyListFragmentField) {
        val viewHolder = holder as SupplySearchItemViewHolder
        viewHolder.bindAsNotFound(fragmentField.value as String)
    }

    private fun bindInformer(holder: ViewHolder, fragmentItem: SupplyListFragmentField) {
        val informerField = holder as InformerFieldViewHolder
        val message = fragmentItem.value
        with(informerField) {
            // value must be an Int string resource id, because it goes straight to
            // Context.getString.
            setTextString(context.getString(message as Int))
            setBackground(R.drawable.informer_message_background)
            setCloseBtnVisibility(true)
            setCloseClickListener(object : InformerFieldViewHolder.ItemCloseClickCallback { override fun onCloseClicked(value: String?) {
                // adapterPosition is read when the close button is tapped, so it reflects any rows
                // inserted or removed since binding. The row is removed before the item's callback
                // runs.
                removeAt(adapterPosition)
                fragmentItem.clickCallback?.onFieldClicked()
            } })
        }
    }

    inner class SupplySearchItemViewHolder(
        val binding: FieldSearchTaskItemBinding,
    ) : ViewHolder(binding.root) {
        /**
         * The context is resolved on first use from the inflated root view.
         */
        val context by lazy { binding.root.context }

        /**
         * Shows the counterparty name and a "date, document number" line, and hides the not-found
         * labels and task number. For example, a task delivered today with number 42 reads as the
         * localized word for today, then ", 42".
         */
        fun bindAsTask(value: SupplyTaskCompact, clickListener: View.OnClickListener) {
            Log.d("bind As Task!!")
            binding.fieldNotFoundLabel.visibility = View.GONE
            binding.fieldNotFoundErrorLabel.visibility = View.GONE
            binding.fieldTaskNumber.visibility = View.GONE
            with(binding.fieldCounterpartyName) {
                visibility = View.VISIBLE
                text = value.counterpartyName
            }
            with(binding.fieldTaskInfo) {
                visibility = View.VISIBLE
                val dateAndNumber = StringBuilder()
                // If getSubheaderDate throws, the exception is only logged, and finally still sets
                // text to whatever was built. A failure while formatting the date leaves the line
                // empty.
                try {
                    dateAndNumber.append(getSubheaderDate(
                        value.deliveryDate,
                        context,
                    ))
                    dateAndNumber.append(", ")
                    dateAndNumber.append(value.documentNumber)
                } catch (e: Exception) {
                    Log.e(e.message)
                } finally {
                    text = dateAndNumber.toString()
                }
            }
            binding.root.setOnClickListener(clickListener)
            // The divider is shown for task results and hidden again by bindAsNotFound.
            binding.orderLineBottomDivider.root.visibility = View.VISIBLE
        }

        /**
         * Hides the task details and shows the not-found labels, with the given string placed in
         * fieldTaskNumber.
         */
        fun bindAsNotFound(value: String) {
            binding.fieldTaskInfo.visibility = View.GONE
            binding.fieldCounterpartyName.visibility = View.GONE
            binding.fieldNotFoundLabel.visibility = View.VISIBLE
            binding.fieldNotFoundErrorLabel.visibility = View.VISIBLE
            with(binding.fieldTaskNumber) {
                visibility = View.VISIBLE
                text = value
            }
            binding.orderLineBottomDivider.root.visibility = View.GONE
        }
    }

    inner class SupplySubheaderViewHolder(
        val binding: FieldSubheaderListBinding
    ) : ViewHolder(binding.root) {

        val context by lazy { binding.root.context }
        /**
         * Inflating with a RecyclerView parent and attachToRoot false gives the root RecyclerView
         * layout params, which extend MarginLayoutParams. That makes this cast work and records
         * the XML top margin for bindDate to restore.
         */
        val defaultTopMargin = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        /**
         * positions and quantity are passed as the two format arguments of supply_subheader_text,
         * in that order.
         */
        fun bindContent(value: SubheaderValue) = with(binding) {
            fieldHeaderText.text = getSubheaderDate(
                date = value.date,
                context = context,
            )
            fieldText.text = context.resources.getString(
                R.string.supply_subheader_text,
                value.positions,
                value.quantity,
            )
        }

        /**
         * Hides the secondary line and shows the fixed "current" title. bindContent never sets
         * fieldText visible again, which works because date rows get their own holders.
         */
        fun bindContentAsCurrentItem() {
            binding.fieldText.visibility = View.GONE
            binding.fieldHeaderText.text = context.getString(R.string.supply_current_header)
        }

        /**
         * Same as the current header, but with the packages title.
         */
        fun bindContentAsPackagesHeaderItem() {
            binding.fieldText.visibility = View.GONE
            binding.fieldHeaderText.text = context.getString(R.string.supply_packages_header)
        }
    }

    inner class SupplyTaskCompactViewHolder(
        val binding: RowSupplyItemBinding
    ) : ViewHolder(binding.root) {

        private val context: Context by lazy { binding.root.context }

        /**
         * Labels that come back null are shown as empty text. Every optional view is explicitly
         * shown or hidden, so nothing left from a previously bound task survives recycling.
         */
        fun bindContent(task: SupplyListTask, clickListener: View.OnClickListener) {
            binding.apply {
                title.text = task.getTitle(context)
                positions.text = task.getPositionsLabel(context).orEmpty()
                quantity.text = task.getQuantityLabel(context).orEmpty()
                containers.text = task.getContainersLabel(context).orEmpty()
                // A null optional text hides the tag. A non-null text gets the tag colour and
                // background, and is still hidden when it is empty.
                task.getOptionalText(context)?.let { construct ->
                    optionalText.setTextColor(context.getColorByAttr(R.attr.text1Color))
                    optionalText.setBackgroundResource(R.drawable.background_tag_message)
                    optionalText.text = construct
                    optionalText.visibility = if (construct.isEmpty()) View.GONE else View.VISIBLE
                } ?: run {
                    optionalText.visibility = View.GONE
                }
                if (task.responsibleName != null) {
                    binding.responsibleName.visibility = View.VISIBLE
                    binding.responsibleName.text = task.responsibleName
                } else {
                    binding.responsibleName.visibility = View.GONE
                }

                // The top-right icon is shown only when the task supplies a drawable resource, and
                // is hidden otherwise.
                task.topRightIconRes?.let {
                    binding.icon.setImageResource(it)
                    binding.icon.visibility = View.VISIBLE
                } ?: run {
                    binding.icon.visibility = View.GONE
                }

                // The bottom-right icon follows the same rule using bottomRightIconRes.
                task.bottomRightIconRes?.let {
                    binding.bottomIcon.setImageResource(it)
                    binding.bottomIcon.visibility = View.VISIBLE
                } ?: run {
                    binding.bottomIcon.visibility = View.GONE
                }
            }
            binding.root.setOnClickListener(clickListener)
        }

        /**
         * Builds a history row directly from SupplyTaskCompact fields. Later steps overwrite
         * earlier ones, so the order of the blocks below decides what is shown.
         */
        fun bindHistoryContent(compactTask: SupplyTaskCompact, clickListener: View.OnClickListener) {
            binding.apply {
                title.text = compactTask.counterpartyName
                // A canceled task hides positions and quantity and shows the canceled label in
                // optionalText. Any other status hides that label and shows ordered lines and
                // ordered quantity.
                when (compactTask.status) {
                    SupplyTaskStatus.CANCELED -> {
                        positions.visibility = View.GONE
                        quantity.visibility = View.GONE
                        optionalText.visibility = View.VISIBLE
                        optionalText.text =
                            context.resources.getString(R.string.supply_history_event_type_edo_canceled)
                        containers.text = compactTask.getContainersLabel(context).orEmpty()
                    }

                    else -> {
                        optionalText.visibility = View.GONE
                        positions.visibility = View.VISIBLE
                        quantity.visibility = View.VISIBLE
                        positions.text = context.resources.getString(
                            R.string.supply_item_position,
                            compactTask.orderedLines
                        )
                        quantity.text = context.resources.getString(
                            R.string.supply_item_quantity,
                            compactTask.orderedQuantity.toString(),
                        )
                        containers.text = compactTask.getContainersLabel(context).orEmpty()
                    }
                }
                // The responsible person is shown only once the task has completion details.
                if (compactTask.completedDetails != null) {
                    binding.responsibleName.visibility = View.VISIBLE
                    binding.responsibleName.text = compactTask.completedDetails.responsible.fullName
                } else {
                    binding.responsibleName.visibility = View.GONE
                }
                // Freezing and cooling get their own icons. Any other temperature mode hides the
                // icon.
                if (compactTask.temperatureMode == TemperatureMode.FREEZING) {
                    binding.icon.setImageResource(R.drawable.ic_freezing)
                    binding.icon.visibility = View.VISIBLE
                } else if (compactTask.temperatureMode == TemperatureMode.COOLING) {
                    binding.icon.setImageResource(R.drawable.ic_cooling)
                    binding.icon.visibility = View.VISIBLE
                } else {
                    binding.icon.visibility = View.GONE
                }

                // Package documents run after the temperature block and the first title
                // assignment. Their package icon replaces any temperature icon, and the title
                // becomes a formatted string containing the counterparty name. Positions text is
                // also replaced, though a canceled row keeps it hidden.
                when (compactTask.supplyDocumentType) {
                    SupplyTaskType.PACKAGES -> {
                        positions.text = context.resources.getString(
                            R.string.supply_item_position_package,
                            compactTask.orderedLines
                        )
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_package)
                        title.text = context.getString(
                            R.string.supply_list_item_package_accept_name,
                            compactTask.counterpartyName,
                        )
                    }
                    SupplyTaskType.PACKAGES_REFUND -> {
                        positions.text = context.resources.getString(
                            R.string.supply_item_position_package,
                            compactTask.orderedLines
                        )
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_package)
                        title.text = context.getString(
                            R.string.supply_list_item_package_refund_name,
                            compactTask.counterpartyName,
                        )
                    }
                    else -> {}
                }

                // Only fully electronic documents show the bottom icon.
                if (compactTask.isFullyElectronic) {
                    bottomIcon.setImageResource(R.drawable.ic_no_paper_upd)
                    bottomIcon.visibility = View.VISIBLE
                } else {
                    bottomIcon.visibility = View.GONE
                }
            }
            binding.root.setOnClickListener(clickListener)
        }
    }

    /**
     * Today and tomorrow get localized words. Any other date is formatted by dateFormatter, whose
     * get() result must be a SimpleDateFormat or the format call throws.
     */
    private fun getSubheaderDate(
        date: Date,
        context: Context,
    ): String {
        // Each branch of the when assigns dateText exactly once, which is what lets it be a val.
        val dateText: String
        when {
            DateUtils.isToday(date) -> {
                dateText = context.resources.getString(R.string.supply_date_today)
            }
            DateUtils.isTomorrow(date) -> {
                dateText = context.resources.getString(R.string.supply_date_tomorrow)
            }
            else -> {
                dateText = dateFormatter.get().format(date)
            }
        }
        return dateText
    }

    /**
     * The date goes through getSubheaderDate for the header text. positions and quantity fill the
     * subheader's format string.
     */
    data class SubheaderValue(
        val date: Date,
        val positions: Int,
        val quantity: Int,
    )
}
