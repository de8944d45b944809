/*
 * Builds the screen for a defective product's attachments from typed rows: a headline, instruction
 * and hint texts, vertical spacers, an attachment grid and interaction buttons. Callers can update
 * it through replaceWithDiffUtil, which compares the current list with the new one using
 * AttachmentsDiffUtil and sends fine-grained change notifications instead of a full refresh. As in
 * the other adapters, the view type is the enum ordinal, and each bind casts value to the type's
 * shape: a Float for spacing, a string resource id for texts, a button list or an attachment list.
 * The grid holder receives the remove and retry listeners along with its data.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.diffutil.AttachmentsDiffUtil
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.AttachmentsGridViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductAttachmentsFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachment

/**
 * The image loader is handed to every attachment grid holder this adapter creates.
 */
class SupplyDefectsProductAttachmentsAdapter(
    private val imageLoader: ImageLoader
) : AbstractAdapter<SupplyDefectsProductAttachmentsFragmentField>() {

    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    /**
     * The order matters here. The diff reads list as the old state, so it must run before
     * replaceNoNotify swaps in newList. Swapping without a notification leaves the dispatched
     * fine-grained updates as the only ones RecyclerView receives.
     */
    fun replaceWithDiffUtil(
        newList: List<SupplyDefectsProductAttachmentsFragmentField>
    ) {
        val diffCallback = AttachmentsDiffUtil(list, newList)
        // DiffUtil.calculateDiff runs synchronously on the calling thread, so its cost grows with
        // the size of both lists.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        replaceNoNotify(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (SupplyDefectsProductAttachmentsFragmentField.ViewType.values()[viewType]) {
            SupplyDefectsProductAttachmentsFragmentField.ViewType.ATTACHMENTS -> {
                AttachmentsGridViewHolder.from(parent, imageLoader)
            }
            SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING -> {
                SpacingViewHolder.from(parent)
            }
            // The three text types share TextFieldViewHolder, but each keeps its own view type
            // number and recycle pool.
            SupplyDefectsProductAttachmentsFragmentField.ViewType.TEXT_INSTRUCTION,
            SupplyDefectsProductAttachmentsFragmentField.ViewType.TEXT_HINT,
            SupplyDefectsProductAttachmentsFragmentField.ViewType.HEADER -> {
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }
            SupplyDefectsProductAttachmentsFragmentField.ViewType.BUTTON -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(list[position]) {
            when (viewType) {
                SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING -> {
                    with(holder as SpacingViewHolder) {
                        // The value is the spacer height as a Float in dp.
                        setHeightDp(value as Float)
                    }
                }
                SupplyDefectsProductAttachmentsFragmentField.ViewType.HEADER -> {
                    with(holder as TextFieldViewHolder) {
                        // The value is a string resource id, resolved through the holder's
                        // context.
                        setTextValue(
                            textValue = context.getString(value as Int),
                            styleRes = R.style.text_headline_bold_44_48
                        )
                        // The label view is hidden and vertical padding is zeroed, so only the
                        // styled text shows. Gaps then come from neighbouring rows such as SPACING
                        // entries. The padding is reset on each bind because holders are reused.
                        headerView.isVisible = false
                        content.updatePadding(top = 0, bottom = 0)
                    }
                }
                SupplyDefectsProductAttachmentsFragmentField.ViewType.TEXT_HINT -> {
                    with(holder as TextFieldViewHolder) {
                        // The hint uses the same body style as the instruction and differs only by
                        // the text2Color color attribute.
                        setTextValue(
                            textValue = context.getString(value as Int),
                            colorAttrRes = R.attr.text2Color,
                            styleRes = R.style.text_body_regular_18_24
                        )
                        headerView.isVisible = false
                        content.updatePadding(top = 0, bottom = 0)
                    }
                }
                SupplyDefectsProductAttachmentsFragmentField.ViewType.TEXT_INSTRUCTION -> {
                    with(holder as TextFieldViewHolder) {
                        setTextValue(
                            textValue = context.getString(value as Int),
                            styleRes = R.style.text_body_regular_18_24
                        )
                        headerView.isVisible = false
                        content.updatePadding(top = 0, bottom = 0)
                    }
                }
                SupplyDefectsProductAttachmentsFragmentField.ViewType.BUTTON -> {
                    with(holder as InteractionButtonViewHolder) {
                        bindButtons(value as List<HiveInteractButtonView.InteractBtn>)
                    }
                }
                SupplyDefectsProductAttachmentsFragmentField.ViewType.ATTACHMENTS -> {
                    with(holder as AttachmentsGridViewHolder) {
                        // The whole attachment list goes to the grid, together with the delete and
                        // retry handlers used for each item.
                        setData(
                            list = value as List<SupplyDefectAttachment>,
                            onRemove = onDeleteListener,
                            onRetry = onRetryListener
                        )
                    }
                }
            }
        }
    }
}
