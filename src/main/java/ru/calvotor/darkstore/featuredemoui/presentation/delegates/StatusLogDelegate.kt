/*
 * Binds status-log rows in a RecyclerView. The type check passed to the base delegate selects
 * items that are StatusLogDelegate.Model. onCreateViewHolder wraps an inflated field_status_log
 * binding in a HiveStatusLogViewHolder, and every bind pushes the whole model into that holder.
 * Model can also compare itself with an older item and build a Payload that holds only the fields
 * that differ.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldStatusLogBinding
import ru.calvotor.darkstore.coreui.holder.HiveStatusLogViewHolder
import ru.calvotor.darkstore.coreui.models.StatusLogViewItem
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class StatusLogDelegate : BaseRecyclerViewDelegate<StatusLogDelegate.Model, HiveStatusLogViewHolder>(
    layoutId = R.layout.field_status_log,
    isForViewType = { _, data -> data is StatusLogDelegate.Model }
) {

    override fun onBindViewHolder(
        holderBase: HiveStatusLogViewHolder,
        data: Model,
        position: Int,
        payloads: List<Any>
    ) {
        // The base bind runs first. applyData then writes every field whatever the payloads
        // contain, so a bind that carries payloads still refreshes the full row.
        super.onBindViewHolder(holderBase, data, position, payloads)

        applyData(holderBase, data)
    }

    private fun applyData(holder: HiveStatusLogViewHolder, data: Model) {
        with(holder) {
            statusTitle = data.statusTitleString
            // A null status is shown as an empty SpannableStringBuilder, so a recycled holder does
            // not keep the previous item's status text.
            status = data.statusString ?: SpannableStringBuilder()
            background = data.backgroundRes
            setLogItems(data.logItemsList)
            setClickListener(data.itemClickCallback)
        }
    }

    // The view is inflated with attachToRoot false because RecyclerView attaches item views
    // itself; parent is passed only so the layout params resolve against it.
    override fun onCreateViewHolder(parent: ViewGroup): HiveStatusLogViewHolder {
        return HiveStatusLogViewHolder(
            FieldStatusLogBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    data class Model(
        override val listId: String,
        val statusTitleString: String?,
        val statusString: SpannableStringBuilder?,
        val logItemsList: List<StatusLogViewItem>?,
        val itemClickCallback: HiveStatusLogViewHolder.ItemClickCallback?,
        @DrawableRes val backgroundRes: Int
    ) : ListItem {

        /**
         * Returns null when the old item is another type. Otherwise each Payload field carries the
         * new value if it differs and null if it is equal. For example, a new title with the same
         * backgroundRes gives a Payload with only statusTitle set. A field that changed to null
         * also reads as null here.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) {
                return null
            }

            return Payload(
                if (statusTitleString != oldItem.statusTitleString) statusTitleString else null,
                if (statusString != oldItem.statusString) statusString else null,
                if (logItemsList != oldItem.logItemsList) logItemsList else null,
                if (itemClickCallback != oldItem.itemClickCallback) itemClickCallback else null,
                if (backgroundRes != oldItem.backgroundRes) backgroundRes else null,
            )
        }
    }

    data class Payload(
        val statusTitle: String?,
        val statusDetails: SpannableStringBuilder?,
        val logItems: List<StatusLogViewItem>?,
        val itemClickCallback: HiveStatusLogViewHolder.ItemClickCallback?,
        @DrawableRes val background: Int?
    )
}
