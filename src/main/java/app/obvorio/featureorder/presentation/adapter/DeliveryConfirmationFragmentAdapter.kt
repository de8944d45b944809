/*
 * Feeds a RecyclerView with delivery confirmation fields of two kinds: header rows and code input
 * rows. getItemViewType returns each field's view type ordinal, onCreateViewHolder maps that
 * ordinal back to the enum to inflate a header or input binding, and onBindViewHolder fills the
 * holder by the same enum. Header rows take an Int text value. Code rows get a hint and forward
 * each text change to the field's callback.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInputBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InputFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.widget.TextWatcherAdapter
import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField
import app.obvorio.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField.DeliveryConfirmationViewType
import app.obvorio.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_CODE
import app.obvorio.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_HEADER

import javax.inject.Inject

class DeliveryConfirmationFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    private val analytics: Analytics
) : AbstractAdapter<DeliveryConfirmationFragmentField>() {

    var isItemsChecked = false

    /**
     * The ordinal must match the values() lookup in onCreateViewHolder, so both sides always agree
     * even if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return item.viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        // The casts in each branch assume the holder was created for the same view type and that
        // value has the matching type; any mismatch throws ClassCastException.
        when(field.viewType) {
            VIEW_HEADER -> {
                holder as HeaderFieldViewHolder
                val value = field.value as Int
                holder.setTextValue(value)
                holder.disable()
            }

            VIEW_CODE -> {
                holder as InputFieldViewHolder
                val value = field.value as String
                holder.setHint(R.string.package_hint_code)
                // The watcher is attached on every bind; a field whose fieldCallback is not a
                // DeliveryConfirmationFragmentField.FieldCallback throws on the first text change.
                holder.setTextChangedListener(
                    object : TextWatcherAdapter() {
                        // A null s becomes the string "null", because Kotlin's toString on a
                        // nullable receiver returns that.
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            (field.fieldCallback as DeliveryConfirmationFragmentField.FieldCallback).onFieldInput(s.toString())
                        }
                    }
                )
                holder.handleFocus()
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Example: a VIEW_HEADER item reports its ordinal, and values()[ordinal] yields
        // VIEW_HEADER again; an out-of-range int throws ArrayIndexOutOfBoundsException.
        return when(DeliveryConfirmationViewType.values()[viewType]) {
            VIEW_HEADER -> {
                // attachToRoot is false because the RecyclerView attaches the view itself.
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }

            VIEW_CODE -> {
                val binding = FieldInputBinding.inflate(inflater, parent, false)
                InputFieldViewHolder(
                    binding
                )
            }
        }
    }
}
