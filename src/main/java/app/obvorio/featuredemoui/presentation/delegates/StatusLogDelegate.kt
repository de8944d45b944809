/*
 * Renders StatusLogDelegate.Model list items as status log rows in a delegate-based RecyclerView
 * list. The base class picks this delegate for any item that is a Model. onCreateViewHolder wraps
 * a fresh binding in a holder, and each bind runs the base bind before pushing every Model field
 * into that holder. Model also builds a Payload that keeps only the fields that differ from the
 * old item.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.obvorio.coreui.databinding.FieldStatusLogBinding
import app.obvorio.coreui.holder.HiveStatusLogViewHolder
import app.obvorio.coreui.holder.HiveStatusLogViewHolder.ItemClickCallback
import app.obvorio.coreui.models.StatusLogViewItem
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

internal class StatusLogDelegate :
    BaseRecyclerViewDelegate<StatusLogDelegate.Model, HiveStatusLogViewHolder>(
        layoutResId = R.layout.field_status_log,
        isForViewType = { _, item -> item is Model },
    ) {

    // Sets all five fields on every call, so a recycled holder always takes this item's values,
    // including nulls, instead of keeping an earlier row's.
    private fun HiveStatusLogViewHolder.applyData(data: Model) {
        setStatusTitle(data.statusTitleString)
        setStatus(data.statusString)
        setBackground(data.backgroundRes)
        setLogItems(data.logItemsList)
        setClickListener(data.itemClickCallback)
    }

    // Inflates with attachToParent false because the RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup): HiveStatusLogViewHolder {
        val binding: FieldStatusLogBinding =
            FieldStatusLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return HiveStatusLogViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HiveStatusLogViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?,
    ) {
        super.onBindViewHolder(holder, data, pos, payloads)

        // The full model is applied even when payloads are passed, so a partial update still
        // refreshes the whole row.
        holder.applyData(data)
    }

    internal data class Model(
        override val listId: String,
        val statusTitleString: String?,
        val statusString: SpannableStringBuilder?,
        val logItemsList: List<StatusLogViewItem>?,
        val itemClickCallback: ItemClickCallback?,
        @param:DrawableRes val backgroundRes: Int,
    ) : ListItem {
        /**
         * Returns null when the old item is another type. Otherwise each field keeps the new value
         * only if it differs from the old one, and is null if not. For example, if only the title
         * changes from "Idle" to "Busy", the result is Payload("Busy", null, null, null, null). A
         * null field can mean either unchanged or changed to null.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null

            return Payload(
                statusTitle = statusTitleString.takeIf { it != oldItem.statusTitleString },
                statusDetails = statusString.takeIf { it != oldItem.statusString },
                logItems = logItemsList.takeIf { it != oldItem.logItemsList },
                itemClickCallback = itemClickCallback.takeIf { it != oldItem.itemClickCallback },
                background = backgroundRes.takeIf { it != oldItem.backgroundRes },
            )
        }
    }

    internal data class Payload(
        val statusTitle: String?,
        val statusDetails: SpannableStringBuilder?,
        val logItems: List<StatusLogViewItem>?,
        val itemClickCallback: ItemClickCallback?,
        @param:DrawableRes val background: Int?,
    )
}
