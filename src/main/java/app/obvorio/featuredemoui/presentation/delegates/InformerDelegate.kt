/*
 * Renders informer rows in a RecyclerView list. The base delegate picks this delegate for any
 * Model item. onCreateViewHolder inflates the informer layout into an InformerFieldViewHolder, and
 * onBindViewHolder pushes every Model field into that holder. Model can also build a Payload that
 * records which fields differ from an older item.
 */
package app.obvorio.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import app.obvorio.coreui.databinding.FieldInformerBinding
import app.obvorio.coreui.holder.InformerFieldViewHolder
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem

class InformerDelegate : BaseRecyclerViewDelegate<InformerDelegate.Model, InformerFieldViewHolder>(
    layoutId = R.layout.field_informer,
    isForViewType = { _, data ->
        data is Model
    }
) {

    // Nullable fields are passed straight to the holder's setters, so a null icon, details text,
    // callback or interactivity flag reaches the holder as null.
    data class Model(
        override val listId: String,
        val text: String,
        val textDetails: String?,
        @DrawableRes val iconRes: Int?,
        val arrowVisibility:Boolean,
        val itemClickCallback: InformerFieldViewHolder.ItemClickCallback?,
        val closeBtnVisibility:Boolean,
        val closeClickCallback: InformerFieldViewHolder.ItemCloseClickCallback?,
        val isInteractive: Boolean?,
        @DrawableRes
        val background:Int,
    ):ListItem{
        /**
         * Fields are compared with equals, so callbacks count as changed unless they are equal
         * objects. For example, if only text changes from "A" to "B", the Payload has text = "B"
         * and every other field null.
         */
        override fun calculatePayload(oldItem: Any): Payload? {
            return if(oldItem !is Model){
                // There is nothing to compare against an item of another type, so no partial
                // update is offered.
                null
            }else{
                Payload(
                    text = if (this.text != oldItem.text) this.text else null,
                    textDetails = if (this.textDetails != oldItem.textDetails) this.textDetails else null,
                    iconRes = if (this.iconRes != oldItem.iconRes) this.iconRes else null,
                    arrowVisibility = if(this.arrowVisibility != oldItem.arrowVisibility) this.arrowVisibility else null,
                    itemClickCallback = if(this.itemClickCallback != oldItem.itemClickCallback) this.itemClickCallback else null,
                    closeBtnVisibility = if(this.closeBtnVisibility != oldItem.closeBtnVisibility) this.closeBtnVisibility else null,
                    closeClickCallback = if(this.closeClickCallback != oldItem.closeClickCallback) this.closeClickCallback else null,
                    isInteractive = if (this.isInteractive != oldItem.isInteractive) this.isInteractive else null,
                    background = if (this.background != oldItem.background) this.background else null
                )
            }
        }
    }

    // A null field means "unchanged". For fields that are nullable in Model, null can also mean
    // the new value itself became null.
    data class Payload(
        val text: String?,
        val textDetails: String?,
        @DrawableRes val iconRes: Int?,
        val arrowVisibility: Boolean?,
        val itemClickCallback: InformerFieldViewHolder.ItemClickCallback?,
        val closeBtnVisibility:Boolean?,
        val closeClickCallback: InformerFieldViewHolder.ItemCloseClickCallback?,
        val isInteractive: Boolean?,
        @DrawableRes val background:Int?,
    )

    private fun applyData(holder: InformerFieldViewHolder, data: Model){
        with(holder){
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
    }

    // attachToParent is false because the RecyclerView attaches the row view itself.
    override fun onCreateViewHolder(parent: ViewGroup): InformerFieldViewHolder = InformerFieldViewHolder(
        binding = FieldInformerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: InformerFieldViewHolder,
        data: Model,
        pos: Int,
        payloads: List<Any>?
    ) {
        // Payloads go only to super. The next line re-applies every field in full, so the shown
        // rebind never reads a Payload.
        super.onBindViewHolder(holder, data, pos, payloads)
        applyData(holder, data)
    }
}
