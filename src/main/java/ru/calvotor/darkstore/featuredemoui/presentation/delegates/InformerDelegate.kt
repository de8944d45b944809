/*
 * Shows informer rows in a RecyclerView list. The delegate claims any list item that is a Model,
 * inflates the field_informer layout into an InformerFieldViewHolder and, on bind, pushes every
 * Model field into the holder's setters. Model also diffs itself against an older item into a
 * Payload that carries only the changed values.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

class InformerDelegate :
    BaseRecyclerViewDelegate<InformerDelegate.Model, InformerFieldViewHolder>(
        layoutId = R.layout.field_informer,
        isForViewType = { _, data -> data is Model }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup): InformerFieldViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return InformerFieldViewHolder(
            FieldInformerBinding.inflate(inflater, parent, false)
        )
    }


    override fun onBindViewHolder(
        holder: InformerFieldViewHolder,
        data: Model,
        position: Int,
        payloads: List<Any>
    ) {
        // The base bind runs first, then applyData sets every field from the current Model,
        // whatever payloads holds.
        super.onBindViewHolder(holder, data, position, payloads)

        holder.applyData(data)
    }

    // Written as an extension so each setter is called on the holder directly.
    private fun InformerFieldViewHolder.applyData(data: Model) {
        setTextString(data.text)
        setTextDetailsString(data.textDetails)
        setIcon(data.iconRes)
        setArrowVisibility(data.arrowVisibility)
        setClickListener(data.itemClickCallback)
        setCloseBtnVisibility(data.closeBtnVisibility)
        setCloseClickListener(data.closeClickCallback)
        setBackground(data.background)
        setInteractive(data.isInteractive)
    }

    data class Model(
        override val listId: String,
        val text: String,
        val textDetails: String?,
        val iconRes: Int?,
        val arrowVisibility: Boolean,
        val itemClickCallback: InformerFieldViewHolder.ItemClickCallback?,
        val closeBtnVisibility: Boolean,
        val closeClickCallback: InformerFieldViewHolder.ItemCloseClickCallback?,
        val isInteractive: Boolean?,
        val background: Int
    ) : ListItem {
        /**
         * Each Payload field holds the new value when it differs from oldItem and null otherwise.
         * Old text "A", new text "B", all else equal gives Payload(text = "B") with every other
         * field null. A field that changed to null also comes out as null.
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem is Model) {
                return Payload(
                    text = text.takeIf { it != oldItem.text },
                    textDetails = textDetails.takeIf { it != oldItem.textDetails },
                    iconRes = iconRes.takeIf { it != oldItem.iconRes },
                    arrowVisibility = arrowVisibility.takeIf { it != oldItem.arrowVisibility },
                    itemClickCallback = itemClickCallback.takeIf { it != oldItem.itemClickCallback },
                    closeBtnVisibility = closeBtnVisibility.takeIf { it != oldItem.closeBtnVisibility },
                    closeClickCallback = closeClickCallback.takeIf { it != oldItem.closeClickCallback },
                    isInteractive = isInteractive.takeIf { it != oldItem.isInteractive },
                    background = background.takeIf { it != oldItem.background }
                )
            }

            // When oldItem is not a Model, there is no payload.
            return null
        }
    }

    // All fields are nullable; null means unchanged, or changed to null.
    data class Payload(
        val text: String?,
        val textDetails: String?,
        val iconRes: Int?,
        val arrowVisibility: Boolean?,
        val itemClickCallback: InformerFieldViewHolder.ItemClickCallback?,
        val closeBtnVisibility: Boolean?,
        val closeClickCallback: InformerFieldViewHolder.ItemCloseClickCallback?,
        val isInteractive: Boolean?,
        val background: Int?
    )
}
