/*
 * Shows a notification card with header, description and counter texts plus a background.
 * isForViewType claims any Model item. onCreateViewHolder wraps the inflated notification layout
 * in a HiveNotificationViewHolder. onBindViewHolder runs the base bind and then pushes every Model
 * field into the holder. Model.calculatePayload compares each field with an older item.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutNotificationViewBinding
import ru.calvotor.darkstore.coreui.view.HiveNotificationViewHolder
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class NotificationDelegate :
    BaseRecyclerViewDelegate<NotificationDelegate.Model, HiveNotificationViewHolder>(
        layoutId = R.layout.layout_notification_view,
        isForViewType = { _, data -> data is Model }
    ) {

    private fun applyData(holder: HiveNotificationViewHolder, model: Model) {
        with(holder) {
            // Only the top padding is replaced, using padding_side truncated to whole pixels, and
            // the other three sides keep their current values.
            rootView.apply {
                setPadding(
                    paddingLeft,
                    holder.context.resources.getDimension(R.dimen.padding_side).toInt(),
                    paddingRight,
                    paddingBottom
                )
            }

            setHeaderText(model.headerText)
            setDescriptionText(model.descriptionText)
            setCounterText(model.counterText)
            setBackground(model.background)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): HiveNotificationViewHolder {
        val binding = LayoutNotificationViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HiveNotificationViewHolder(binding)
    }

    // All fields are reapplied on every bind, and listOfPayloads is only passed on to the base
    // class.
    override fun onBindViewHolder(holder: HiveNotificationViewHolder, data: Model, position: Int, listOfPayloads: List<Any>) {
        super.onBindViewHolder(holder, data, position, listOfPayloads)
        applyData(holder, data)
    }

    data class Model(
        override val listId: String,
        val headerText: String?,
        val descriptionText: String?,
        val counterText: String?,
        val background: Int,
    ) : ListItem {
        /**
         * Returns null for a non-Model item, and otherwise sets each field to its new value only
         * when it differs. For example, a header changing from "A" to "B" with nothing else
         * changed gives Payload("B", null, null, null). A text that became null also yields null.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null
            val headerPayload = if (headerText == oldItem.headerText) null else headerText
            val descriptionPayload = if (descriptionText == oldItem.descriptionText) null else descriptionText
            val counterPayload = if (counterText == oldItem.counterText) null else counterText
            val backgroundPayload = background.takeIf { background != oldItem.background }

            return Payload(
                headerText = headerPayload,
                descriptionText = descriptionPayload,
                counterText = counterPayload,
                background = backgroundPayload
            )
        }
    }

    // Mirrors Model's fields, with background made nullable so an unchanged value can be left out.
    data class Payload(
        val headerText: String?,
        val descriptionText: String?,
        val counterText: String?,
        val background: Int?,
    )
}
