/*
 * Binds a RecyclerView list of supply rows: list headers, date subheaders, a closable informer,
 * task rows in current, regular and history form, search results and a history button. Each
 * element is a SupplyListFragmentField whose viewType enum picks both the holder built in
 * onCreateViewHolder and the binder run in onBindViewHolder. getItemViewType passes the enum
 * ordinal, and onCreateViewHolder maps that number back to the enum. The payload in item.value
 * changes type by view type (string resource id, SubheaderValue, SupplyTaskCompact or String) and
 * is cast when bound. Clicks go to item.clickCallback, and date labels come from getSubheaderDate,
 * which the subheader and search holders share.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInformerBinding
import app.obvorio.coreui.databinding.RowMainBtnBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.HiveButtonViewHolder
import app.obvorio.coreui.holder.InformerFieldViewHolder
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldSearchTaskItemBinding
import app.obvorio.featuresupply.databinding.FieldSubheaderListBinding
import app.obvorio.featuresupply.databinding.RowSupplyItemBinding
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.domain.model.SupplyType
import app.obvorio.featuresupply.presentation.dependencyPixelsToPixels
import app.obvorio.featuresupply.presentation.adapter.item.SupplyListFragmentField
import app.obvorio.featuresupply.presentation.adapter.item.SupplyListFragmentField.SupplyListViewType.*
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

/**
 * The injected Provider is asked for a formatter on each getSubheaderDate call rather than holding
 * one instance, and the name qualifier selects which date format binding is injected.
 */
class SupplyListAdapter @Inject constructor(
    @Named("date_month_named") val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<SupplyListFragmentField>() {

    /**
     * Payload of VIEW_SUPPLY_LIST_DATE rows: the day shown as the subheader title, plus the
     * positions and quantity totals that fill the supply_subheader_text resource.
     */
    data class SubheaderValue(
        val date: Date,
        val positions: Int,
        val quantity: Int
    )

    /**
     * Shared by three view types (VIEW_SUPPLY_LIST_ITEM, CURRENT_ITEM and HISTORY_ITEM). Each type
     * keeps its own recycled pool, so a holder bound with bindContent is never later bound with
     * bindHistoryContent.
     */
    inner class SupplyTaskCompactViewHolder(
        val binding: RowSupplyItemBinding
    ) : ViewHolder(binding.root) {
        /**
         * Resolved lazily from the bound root view, so it is the context the row was inflated
         * with.
         */
        private val context by lazy { binding.root.context }
        /**
         * Later steps overwrite earlier ones, so the order decides what is shown. A FREEZING task
         * of type PACKAGES first gets the freezing icon, then the package icon replaces it. An
         * EAPTEKA task gets its packages text and icon last, whatever came before.
         */
        fun bindContent(compactTask: SupplyTaskCompact, position: Int, clickListener: View.OnClickListener) {
            with(binding) {
                title.text = compactTask.counterpartyName
                positions.text = context.resources.getString(
                    R.string.supply_item_position, compactTask.orderedLines
                )
                quantity.text = context.resources.getString(
                    R.string.supply_item_quantity, compactTask.orderedQuantity.toString()
                )
                // Recycled holders keep the last visibility, so both branches set it explicitly:
                // visible with the responsible's full name when present, otherwise GONE.
                compactTask.responsible?.let {
                    responsibleName.visibility = View.VISIBLE
                    responsibleName.text = compactTask.responsible?.fullName
                } ?: run { responsibleName.visibility = View.GONE }
                // The temperature icon is provisional. The document-type and supply-type blocks
                // below may replace its image and force it visible.
                if (compactTask.temperatureMode == TemperatureMode.FREEZING) {
                    icon.setImageResource(
                        R.drawable.ic_freezing
                    )
                    icon.visibility = View.VISIBLE
                } else if (compactTask.temperatureMode == TemperatureMode.COOLING) {
                    icon.setImageResource(
                        R.drawable.ic_cooling
                    )
                    icon.visibility = View.VISIBLE
                } else {
                    icon.visibility = View.GONE
                }
                // Package documents swap the positions text for the package wording. The second
                // icon points down for PACKAGES and up for PACKAGES_REFUND, and every other type
                // hides it so a reused row loses a stale arrow.
                when (compactTask.supplyDocumentType) {
                    SupplyTaskType.PACKAGES, SupplyTaskType.PACKAGES_REFUND -> {
                        positions.text = context.resources.getString(
                            R.string.supply_item_position_package, compactTask.orderedLines
                        )
                        icon.setImageResource(R.drawable.ic_package)
                        icon.visibility = View.VISIBLE
                        packageIcon.setImageResource(
                            if (compactTask.supplyDocumentType == SupplyTaskType.PACKAGES) R.drawable.ic_arrow_down_line else R.drawable.ic_arrow_up_line
                        )
                        packageIcon.visibility = View.VISIBLE
                    }
                    else -> {
                        packageIcon.visibility = View.GONE
                    }
                }
                // Runs last, so for EAPTEKA it wins over both earlier blocks. Quantity is cleared
                // to empty text rather than hidden, and the view keeps its visibility.
                when (compactTask.supplyType) {
                    SupplyType.EAPTEKA -> {
                        positions.text = context.resources.getString(R.string.supply_item_packages, compactTask.orderedLines)
                        quantity.text = ""
                        icon.setImageResource(R.drawable.ic_eapteka)
                        icon.visibility = View.VISIBLE
                    }
                    else -> {}
                }
                root.setOnClickListener(clickListener)
            }
        }
        /**
         * Same layout as bindContent, but canceled tasks show a fixed canceled label instead of
         * counts. The name comes from completedDetails rather than responsible. The positions,
         * quantity and optionalText visibilities are reset in both status branches because history
         * holders are reused.
         */
        fun bindHistoryContent(compactTask: SupplyTaskCompact, position: Int, clickListener: View.OnClickListener) {
            with(binding) {
                title.text = compactTask.counterpartyName
                when (compactTask.status) {
                    SupplyTaskStatus.CANCELED -> {
                        positions.visibility = View.GONE
                        quantity.visibility = View.GONE
                        optionalText.visibility = View.VISIBLE
                        optionalText.setText(context.resources.getString(R.string.supply_history_event_type_edo_canceled))
                    }
                    else -> {
                        optionalText.visibility = View.GONE
                        positions.visibility = View.VISIBLE
                        quantity.visibility = View.VISIBLE
                        positions.text = context.resources.getString(
                            R.string.supply_item_position, compactTask.orderedLines
                        )
                        quantity.text = context.resources.getString(
                            R.string.supply_item_quantity, compactTask.orderedQuantity.toString()
                        )
                    }
                }
                // The row becomes visible whenever completedDetails exists, even if its
                // responsible is null. In that case the text is set to null and the row shows
                // empty.
                compactTask.completedDetails?.let {
                    responsibleName.visibility = View.VISIBLE
                    responsibleName.text = compactTask.completedDetails?.responsible?.fullName
                } ?: run { responsibleName.visibility = View.GONE }
                // As in bindContent, this icon may be replaced by the package or EAPTEKA blocks
                // below. For a CANCELED package task those blocks still set the positions text,
                // but it stays hidden.
                if (compactTask.temperatureMode == TemperatureMode.FREEZING) {
                    icon.setImageResource(
                        R.drawable.ic_freezing
                    )
                    icon.visibility = View.VISIBLE
                } else if (compactTask.temperatureMode == TemperatureMode.COOLING) {
                    icon.setImageResource(
                        R.drawable.ic_cooling
                    )
                    icon.visibility = View.VISIBLE
                } else {
                    icon.visibility = View.GONE
                }
                when (compactTask.supplyDocumentType) {
                    SupplyTaskType.PACKAGES, SupplyTaskType.PACKAGES_REFUND -> {
                        positions.text = context.resources.getString(
                            R.string.supply_item_position_package, compactTask.orderedLines
                        )
                        icon.setImageResource(R.drawable.ic_package)
                        icon.visibility = View.VISIBLE
                        packageIcon.setImageResource(
                            if (compactTask.supplyDocumentType == SupplyTaskType.PACKAGES) R.drawable.ic_arrow_down_line else R.drawable.ic_arrow_up_line
                        )
                        packageIcon.visibility = View.VISIBLE
                    }
                    else -> {
                        packageIcon.visibility = View.GONE
                    }
                }
                when (compactTask.supplyType) {
                    SupplyType.EAPTEKA -> {
                        positions.text = context.resources.getString(R.string.supply_item_packages, compactTask.orderedLines)
                        quantity.text = ""
                        icon.setImageResource(R.drawable.ic_eapteka)
                        icon.visibility = View.VISIBLE
                    }
                    else -> {}
                }
                root.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Serves both dated subheaders and the single current-tasks header. These are separate view
     * types, so the fieldText hidden by bindContentAsCurrentItem never leaks into a dated row.
     */
    inner class SupplySubheaderViewHolder(
        val binding: FieldSubheaderListBinding
    ) : ViewHolder(binding.root) {
        val context by lazy { binding.root.context }
        /**
         * Read once, at construction, from the layout params the inflater attached under the
         * parent. onBindViewHolder restores this value after a row that applied a custom marginTop
         * is reused. The cast requires the parent to supply MarginLayoutParams.
         */
        val defaultTopMargin = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        /**
         * The title is "today", "tomorrow" or the formatted date through getSubheaderDate. The
         * second line fills the subheader string with the positions and quantity totals in that
         * order.
         */
        fun bindContent(value: SubheaderValue) {
            with(binding) {
                fieldHeaderText.text = getSubheaderDate(value.date, context)

                fieldText.text = context.resources.getString(
                    R.string.supply_subheader_text, value.positions, value.quantity
                )
            }
        }
        /**
         * Hides the totals line and shows a fixed header string. No date or counts are used.
         */
        fun bindContentAsCurrentItem() {
            with(binding) {
                fieldText.visibility = View.GONE
                fieldHeaderText.text = context.getString(R.string.supply_current_header)
            }
        }
    }

    /**
     * The two bind methods show complementary sets of views, and each one explicitly hides the
     * other's set, since both search view types share this layout.
     */
    inner class SupplySearchItemViewHolder(
        val binding: FieldSearchTaskItemBinding
    ) : ViewHolder(binding.root) {
        val context by lazy { binding.root.context }
        /**
         * Shows the searched value as the task number beside the not-found labels. It hides the
         * divider and sets no click listener.
         */
        fun bindAsNotFound(value: String) {
            with(binding) {
                fieldTaskInfo.visibility = View.GONE
                fieldCounterpartyName.visibility = View.GONE
                fieldNotFoundLabel.visibility = View.VISIBLE
                fieldNotFoundErrorLabel.visibility = View.VISIBLE
                fieldTaskNumber.visibility = View.VISIBLE
                fieldTaskNumber.text = value
                orderLineBottomDivider.root.visibility = View.GONE
            }
        }

        fun bindAsTask(value: SupplyTaskCompact, clickListener: View.OnClickListener) {
            Log.d("bind As Task!!")
            with(binding) {
                fieldNotFoundLabel.visibility = View.GONE
                fieldNotFoundErrorLabel.visibility = View.GONE
                fieldTaskNumber.visibility = View.GONE
                fieldCounterpartyName.visibility = View.VISIBLE
                fieldCounterpartyName.text = value.counterpartyName
                fieldTaskInfo.visibility = View.VISIBLE
                val builder = StringBuilder()
                try {
                    builder.append(getSubheaderDate(value.deliveryDate, fieldTaskInfo.context))
                    builder.append(", ")
                    builder.append(value.documentNumber)
                } catch (e: Exception) {
                    Log.e(e.message)
                } finally {
                    // whatever was built so far is shown even if formatting failed
                    fieldTaskInfo.text = builder.toString()
                }
                root.setOnClickListener(clickListener)
                orderLineBottomDivider.root.visibility = View.VISIBLE
            }
        }

    }


    /**
     * The holder cast in each branch relies on onCreateViewHolder having created that class for
     * the same viewType. Changing one mapping without the other ends in a ClassCastException here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position] as SupplyListFragmentField
        Log.d("$item")
        when(item.viewType) {
            // For header rows, item.value is a string resource id, resolved through the holder's
            // context.
            VIEW_SUPPLY_LIST_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextString(
                    holder.context.resources.getString(item.value as Int)
                )
            }

            VIEW_SUPPLY_LIST_DATE -> {
                (holder as SupplySubheaderViewHolder).let {
                    // For date rows, item.value must be a SubheaderValue.
                    val hVal = item.value as SubheaderValue
                    it.bindContent(hVal)
                    // When marginTop is present, its value is converted with
                    // dependencyPixelsToPixels and written back so the layout picks it up.
                    // Otherwise the inflated top margin is restored.
                    item.marginTop?.let { marginTop ->
                        val params = it.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                        // Setting layoutParams again after changing topMargin is what makes the
                        // view apply the new margin. Mutating the params object alone does not.
                        params.topMargin = dependencyPixelsToPixels(holder.context, marginTop.toFloat())
                        it.binding.root.layoutParams = params
                    } ?: run {
                        val params = it.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                        // Needed because holders are reused. Without this reset, a subheader bound
                        // once with a custom marginTop would keep that spacing for every later row
                        // it shows.
                        params.topMargin = it.defaultTopMargin
                        it.binding.root.layoutParams = params
                    }
                }
            }

            // item.value is a string resource id. The close button removes this row and then
            // notifies the item's callback.
            VIEW_SUPPLY_LIST_INFORMER -> {
                (holder as InformerFieldViewHolder).let {
                    it.setTextString(holder.context.getString(item.value as Int))
                    it.setBackground(R.drawable.informer_message_background)
                    it.setCloseBtnVisibility(true)
                    it.setCloseClickListener(object : InformerFieldViewHolder.ItemCloseClickCallback {
                        override fun onCloseClicked(itemId: String?) {
                            // Uses the holder's current adapter position rather than the bind-time
                            // position, which goes stale once earlier rows are inserted or
                            // removed.
                            removeAt(holder.getAdapterPosition())
                            item.clickCallback?.onFieldClicked()
                        }
                    })
                }
            }

            // Regular and current task rows bind identically. The trailing lambda is converted to
            // a View.OnClickListener that forwards to the item's callback, which may be null.
            VIEW_SUPPLY_LIST_ITEM -> {
                (holder as SupplyTaskCompactViewHolder).bindContent(item.value as SupplyTaskCompact, position) {
                    item.clickCallback?.onFieldClicked()
                }
            }

            VIEW_SUPPLY_LIST_CURRENT_ITEM -> {
                (holder as SupplyTaskCompactViewHolder).bindContent(item.value as SupplyTaskCompact, position) {
                    item.clickCallback?.onFieldClicked()
                }
            }

            // History rows use bindHistoryContent, which shows canceled status and the completer
            // instead of the assigned responsible.
            VIEW_SUPPLY_LIST_HISTORY_ITEM -> {
                (holder as SupplyTaskCompactViewHolder).bindHistoryContent(item.value as SupplyTaskCompact, position) {
                    item.clickCallback?.onFieldClicked()
                }
            }

            VIEW_SUPPLY_LIST_CURRENT_HEADER -> {
                (holder as SupplySubheaderViewHolder).bindContentAsCurrentItem()
            }

            // item.value is the searched text, shown as-is in the not-found row.
            VIEW_SUPPLY_SEARCH_NOT_FOUND -> {
                (holder as SupplySearchItemViewHolder).bindAsNotFound(item.value as String)
            }

            VIEW_SUPPLY_SEARCH_TASK_ITEM -> {
                (holder as SupplySearchItemViewHolder).bindAsTask(
                    item.value as SupplyTaskCompact
                ) {
                    item.clickCallback?.onFieldClicked()
                }
            }
            // item.value is the button's string resource id. The click is attached to the button's
            // inner root view.
            VIEW_SUPPLY_HISTORY_BUTTON -> {
                (holder as HiveButtonViewHolder).let {
                    it.rootView.setButtonText(item.value as Int)
                    it.rootView.setActionIcon(true)
                    it.rootView.setDivider(false)
                    it.rootView.rootView.setOnClickListener {
                        item.clickCallback?.onFieldClicked()
                    }
                }
            }
        }
    }

    /**
     * Checks today before tomorrow and falls back to the injected formatter for any other date,
     * past or future. It is called from both the subheader and search holders.
     */
    private fun getSubheaderDate(date: Date, context: Context) : String {
        return if (DateUtils.isToday(date)) {
            context.resources.getString(R.string.supply_date_today)
        } else if (DateUtils.isTomorrow(date)) {
            context.resources.getString(R.string.supply_date_tomorrow)
        } else {
            dateFormatter.get().format(date)
        }
    }

    /**
     * viewType is the enum ordinal produced by getItemViewType and is used directly as an index
     * into values(). Several view types inflate the same layout and holder class, but they keep
     * separate pools.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The when is exhaustive over the enum, so adding a new view type will not compile until
        // it gets a branch here.
        val holder: ViewHolder = when(SupplyListFragmentField.SupplyListViewType.values()[viewType]) {
            VIEW_SUPPLY_LIST_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                HeaderFieldViewHolder(binding)
            }

            VIEW_SUPPLY_LIST_DATE -> {
                val binding = FieldSubheaderListBinding.inflate(layoutInflater, parent, false)
                SupplySubheaderViewHolder(binding)
            }
            VIEW_SUPPLY_LIST_CURRENT_HEADER -> {
                val binding = FieldSubheaderListBinding.inflate(layoutInflater, parent, false)
                SupplySubheaderViewHolder(binding)
            }

            VIEW_SUPPLY_LIST_INFORMER -> {
                val binding = FieldInformerBinding.inflate(layoutInflater, parent, false)
                InformerFieldViewHolder(binding)
            }

            VIEW_SUPPLY_LIST_ITEM -> {
                val binding = RowSupplyItemBinding.inflate(layoutInflater, parent, false)
                SupplyTaskCompactViewHolder(binding)
            }
            VIEW_SUPPLY_LIST_CURRENT_ITEM -> {
                val binding = RowSupplyItemBinding.inflate(layoutInflater, parent, false)
                SupplyTaskCompactViewHolder(binding)
            }
            VIEW_SUPPLY_LIST_HISTORY_ITEM -> {
                val binding = RowSupplyItemBinding.inflate(layoutInflater, parent, false)
                SupplyTaskCompactViewHolder(binding)
            }
            VIEW_SUPPLY_SEARCH_NOT_FOUND -> {
                val binding = FieldSearchTaskItemBinding.inflate(layoutInflater, parent, false)
                SupplySearchItemViewHolder(binding)
            }
            VIEW_SUPPLY_SEARCH_TASK_ITEM -> {
                val binding = FieldSearchTaskItemBinding.inflate(layoutInflater, parent, false)
                SupplySearchItemViewHolder(binding)
            }
            VIEW_SUPPLY_HISTORY_BUTTON -> {
                val binding = RowMainBtnBinding.inflate(layoutInflater, parent, false)
                // Unlike the other holders, the button holder also receives the inflater.
                HiveButtonViewHolder(binding, layoutInflater)
            }
        }
        return holder
    }

    /**
     * Returns the ordinal that onCreateViewHolder decodes. Reordering enum constants is harmless
     * because both sides use ordinal, but the list element must be a SupplyListFragmentField.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as SupplyListFragmentField).viewType.ordinal
    }
}
