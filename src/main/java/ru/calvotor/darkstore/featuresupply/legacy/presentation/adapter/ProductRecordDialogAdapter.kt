/*
 * Lists ProductRecordInfo items, showing each one as a product row with its name and photo. Rows
 * use ProductFieldViewHolder, which loads images through the given ImageLoader. Tapping a row
 * passes that record to the adapter's itemClickListener.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.ProductFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo

internal class ProductRecordDialogAdapter(
    private val imageLoader: ImageLoader,
) : AbstractAdapter<ProductRecordInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FieldProductItemBinding.inflate(layoutInflater, parent, false)
        return ProductFieldViewHolder(binding, imageLoader)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = list[position]
        with(holder as ProductFieldViewHolder) {
            // A divider is drawn under every row except the last; for example, with 3 items only
            // positions 0 and 1 get one.
            divider = position != itemCount - 1
            // A null name is shown as an empty string.
            bindContent(record.name.orEmpty(), record.photo)
            setClickListener { itemClickListener.onItemClicked(record) }
        }
    }
}
