/*
 * Turns a list of ProductRecordInfo items into product rows. onCreateViewHolder inflates one row
 * layout and wraps it in a ProductFieldViewHolder with the injected ImageLoader, and
 * onBindViewHolder fills that row from the item at its position and passes clicks to
 * itemClickListener.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldProductItemBinding
import app.obvorio.coreui.holder.ProductFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import javax.inject.Inject

class ProductRecordDialogAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
) : AbstractAdapter<ProductRecordInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binder = FieldProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductFieldViewHolder(binder, imageLoader)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        val viewHolder = holder as ProductFieldViewHolder
        // Every row except the last gets a divider; with three items, positions 0 and 1 get one
        // and position 2 does not.
        viewHolder.setDivider(itemCount - 1 != position)
        // A null name is shown as blank text, not as "null".
        viewHolder.bindContent(data.name.orEmpty(), data.photo)
        viewHolder.setClickListener {
            itemClickListener.onItemClicked(data)
        }
    }

}
