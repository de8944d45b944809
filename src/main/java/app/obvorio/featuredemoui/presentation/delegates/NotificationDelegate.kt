/*
 * Shows a notification card row whose header, description, counter and background come from a
 * Model. onCreateViewHolder inflates the notification layout into the holder. onBindViewHolder
 * runs the base bind and then applyData, which sets the top padding and copies all four fields
 * onto the holder. Model.calculatePayload compares each field with the previous item and puts only
 * the changed values into a Payload.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.obvorio.coreui.databinding.LayoutNotificationViewBinding
import app.obvorio.coreui.view.HiveNotificationViewHolder
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

class NotificationDelegate : BaseRecyclerViewDelegate<Model, HiveNotificationViewHolder>(
    layoutResId = R.layout.layout_notification_view,
    isForViewType = { _, item -> item is Model },
) {

    override fun onCreateViewHolder(parent: ViewGroup): HiveNotificationViewHolder {
        return HiveNotificationViewHolder(
            binding = LayoutNotificationViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
        )
    }

    override fun onBindViewHolder(
        holder: HiveNotificationViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?,
    ) {
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }

    private fun applyData(holder: HiveNotificationViewHolder, data: Model) {
        // Only the top padding is replaced, using padding_side. The other sides keep their current
        // values, so repeated binds give the same padding.
        holder.rootView.setPadding(
            holder.rootView.paddingLeft,
            holder.context.resources.getDimension(R.dimen.padding_side).toInt(),
            holder.rootView.paddingRight,
            holder.rootView.paddingBottom,
        )

        // All four fields are assigned on every bind, whatever the payloads, so values from an
        // item the reused holder showed earlier are overwritten.
        holder.headerText = data.headerText
        holder.descriptionText = data.descriptionText
        holder.counterText = data.counterText
        holder.background = data.background
    }

    // background is a drawable resource id and is required, while the three texts may be null.
    data class Model(
        override val listId: String,
        val headerText: String?,
        val descriptionText: String?,
        val counterText: String?,
        @DrawableRes val background: Int,
    ) : ListItem {
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null
            // Each field is null when it matches the old item. For example, an old counter of "3"
            // and a new one of "4", with the same other fields, give a Payload where only
            // counterText = "4" is set. A text that changes to null also gives null here.
            return Payload(
                headerText = if (headerText == oldItem.headerText) null else headerText,
                descriptionText = if (descriptionText == oldItem.descriptionText) null else descriptionText,
                counterText = if (counterText == oldItem.counterText) null else counterText,
                background = if (background == oldItem.background) null else background,
            )
        }
    }

    // A null field means the value did not change. background is Int? so that null can mark
    // "unchanged".
    data class Payload(
        val headerText: String?,
        val descriptionText: String?,
        val counterText: String?,
        @DrawableRes val background: Int?,
    )
}
