/*
 * Builds the attachments screen as one list of AttachmentFragmentField rows, each drawn by a
 * holder chosen from its ViewType: text rows, button rows or a nested attachment list.
 * getItemViewType hands the enum ordinal to onCreateViewHolder, which turns it back into a
 * ViewType. onBindViewHolder then casts the holder and the untyped value to what that type needs.
 * Changes delivered as a list of Payload flags rebind only the buttons or the attachment list,
 * through the same bind helpers, which read their row via the holder's adapterPosition.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_attachments.R
import ru.calvotor.darkstore.featureattachments.presentation.adapter.diffutil.AttachmentsDiffUtil
import ru.calvotor.darkstore.featureattachments.presentation.adapter.diffutil.Payload
import ru.calvotor.darkstore.featureattachments.presentation.adapter.holder.AttachmentListViewHolder
import ru.calvotor.darkstore.featureattachments.presentation.model.Attachment
import ru.calvotor.darkstore.featureattachments.presentation.model.AttachmentFragmentField
import ru.calvotor.darkstore.featureattachments.presentation.model.AttachmentFragmentField.ViewType

class AttachmentsAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<AttachmentFragmentField, RecyclerView.ViewHolder>(
    AttachmentsDiffUtil()
) {
    /**
     * The ordinal is turned back into a ViewType in onCreateViewHolder, so both rely on the same
     * enum order.
     */
    override fun getItemViewType(position: Int): Int = this.getItem(position).viewType.ordinal

    /* ---------- ViewHolder creation & binding ---------- */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when covers every ViewType, so a new constant needs its own holder here.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER,
            ViewType.DESCRIPTION,
            ViewType.HINT ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            ViewType.INTERACTION_BTN_LIST,
            ViewType.UPLOAD_PDF_BTN ->
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            ViewType.ATTACHMENTS ->
                AttachmentListViewHolder.from(parent, imageLoader)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        when (item.viewType) {
            ViewType.HEADER -> {
                // For text rows, value must be a string resource id; any other type throws
                // ClassCastException on the cast below.
                holder as TextFieldViewHolder
                holder.setTextValue(
                    textValue = holder.context.getString(item.value as Int),
                    styleRes = R.style.text_headline_bold_44_48
                )
                holder.headerView.isVisible = false
            }

            ViewType.DESCRIPTION -> {
                holder as TextFieldViewHolder
                holder.setTextValue(
                    textValue = holder.context.getString(item.value as Int),
                    styleRes = R.style.text_body_regular_18_24
                )
                holder.headerView.isVisible = false
                // The description pads the content view, while the hint pads rootView; both set
                // the bottom padding to 0.
                holder.content.updatePadding(
                    top = holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    bottom = 0
                )
            }

            ViewType.INTERACTION_BTN_LIST -> {
                bindInteractionButtonsList(holder)
            }

            ViewType.UPLOAD_PDF_BTN -> {
                bindPdfButton(holder)
            }

            ViewType.HINT -> {
                holder as TextFieldViewHolder
                holder.setTextValue(
                    textValue = holder.context.getString(item.value as Int),
                    colorAttrRes = R.attr.text2Color,
                    styleRes = R.style.text_body_regular_18_24
                )
                holder.headerView.isVisible = false
                holder.rootView.updatePadding(
                    top = holder.context.resources.getDimension(R.dimen.padding_m).toInt(),
                    bottom = 0
                )
            }

            ViewType.ATTACHMENTS -> {
                // Listeners are set only on a full bind; payload rebinds keep whatever listeners
                // are already set.
                val attachmentListViewHolder = (holder as AttachmentListViewHolder)
                bindAttachments(holder)
                attachmentListViewHolder.setListeners(
                    item.onDeleteListener,
                    item.onRetryListener,
                    item.onOpenFileListener
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // payloads.first() is taken as the whole list of flags for this row, and any other
            // payload entries are not read.
            Log.d(this.getSimpleName(), "onBindViewHolder: $payloads")
            (payloads.first() as MutableList<Payload>).forEach { payload ->
                when (payload) {
                    // Each flag rebinds only its own part; flags without a branch fall to the
                    // empty else and change nothing.
                    Payload.INTERACTION_BTN_LIST_STATE ->
                        bindInteractionButtonsList(holder)
                    Payload.UPLOAD_PDF_BTN_STATE -> bindPdfButton(holder)
                    Payload.ATTACHMENT_LIST -> bindAttachments(holder)
                    else -> {}
                }
            }
        }
    }

    /* ---------- Region: bind helpers ---------- */

    private fun bindAttachments(viewHolder: RecyclerView.ViewHolder) {
        val listViewHolder = viewHolder as AttachmentListViewHolder
        // value must be a list whose elements are all Attachment, or the cast throws. The list is
        // shown reversed, so [a, b, c] becomes [c, b, a].
        val list = (getItem(listViewHolder.adapterPosition).value as List<*>)
            .map { it as Attachment }
            .reversed()
        listViewHolder.setData(list)
    }

    private fun bindInteractionButtonsList(viewHolder: RecyclerView.ViewHolder) {
        val interactionBtnListViewHolder = viewHolder as InteractionButtonViewHolder
        // value holds pairs of a button and a Boolean; only the button is kept and the Boolean is
        // dropped.
        val list = (getItem(interactionBtnListViewHolder.adapterPosition).value as List<Pair<HiveInteractButtonView.InteractBtn, Boolean>>)
            .map { it.first }
        interactionBtnListViewHolder.bindButtons(list)
        // The top padding is set to padding_s and the bottom is reset to 0 on every bind,
        // including payload rebinds.
        interactionBtnListViewHolder.rootView.updatePadding(
            top = interactionBtnListViewHolder.context.resources.getDimension(R.dimen.padding_s).toInt(),
            bottom = 0
        )
    }

    private fun bindPdfButton(viewHolder: RecyclerView.ViewHolder) {
        val interactionButtonViewHolder = viewHolder as InteractionButtonViewHolder
        // value is a single pair of a button and a Boolean; the button is bound as a one-element
        // list.
        val btn = (getItem(interactionButtonViewHolder.adapterPosition).value as Pair<HiveInteractButtonView.InteractBtn, Boolean>)
            .first
        interactionButtonViewHolder.bindButtons(listOf(btn))
        // Only the top padding is set, to padding_xl; the bottom keeps whatever the layout gives
        // it.
        interactionButtonViewHolder.rootView.updatePadding(
            top = interactionButtonViewHolder.context.resources.getDimension(R.dimen.padding_xl).toInt()
        )
    }
}
