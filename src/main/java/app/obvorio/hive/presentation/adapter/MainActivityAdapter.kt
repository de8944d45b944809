/*
 * Feeds a RecyclerView with MainFragmentField rows: header rows and several kinds of button rows.
 * Each row's view type is its enum ordinal, which onCreateViewHolder turns back into the enum to
 * inflate either a HeaderFieldViewHolder or a MainButtonViewHolder. onBindViewHolder then casts
 * the holder to that same class and fills it from the field, whose value must be an Int for every
 * row type. A button click is passed on to the field's clickCallback.
 */
package app.obvorio.hive.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.RowMainBtnBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.HiveButtonViewHolder
import app.obvorio.hive.R
import app.obvorio.hive.presentation.adapter.items.MainFragmentField
import javax.inject.Inject

class MainActivityAdapter @Inject constructor() : AbstractAdapter<MainFragmentField>() {

    /**
     * The ordinal is the only link between a row and its holder class, so every number returned
     * here must index MainViewType.values() in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        this.list[position].viewType.ordinal


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        Log.d("bindViewHolder position: $position")
        // Each cast below relies on onCreateViewHolder having built the holder for this same view
        // type; a mismatch throws ClassCastException.
        when (field.viewType) {
            MainFragmentField.MainViewType.VIEW_MAIN_HEADER -> {
                holder as HeaderFieldViewHolder
                // For a header, value is a string resource id; a value of any other type throws
                // here.
                holder.textString = holder.context.resources.getString(field.value as Int)
                holder.text.setTextAppearance(holder.context, R.style.text_headline_bold_44_48)
                holder.rootView.apply {
                    val bPad = holder.context.resources.getDimension(R.dimen.header_bottom_padding_main).toInt()
                    // Only the bottom padding is replaced; the left, top and right sides keep the
                    // view's current values.
                    setPadding(paddingLeft, paddingTop, paddingRight, bPad)
                }
            }

            MainFragmentField.MainViewType.VIEW_MAIN_PICKING_BTN -> {
                (holder as MainButtonViewHolder).bindContent(field, position)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_DELIVERY_BTN -> {
                (holder as MainButtonViewHolder).bindContent(field, position)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_HUB_DELIVERY_BTN -> {
                (holder as MainButtonViewHolder).bindContent(field, position)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_ADMIN_BTN -> {
                (holder as MainButtonViewHolder).bindContent(field, position)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_SUPPLY_BTN -> {
                (holder as MainButtonViewHolder).bindContent(field, position)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_WRITE_OFF_BTN -> {
                (holder as MainButtonViewHolder).bindContent(field, position)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_DEMO_BTN -> {
                (holder as MainButtonViewHolder).bindContent(field, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] reverses getItemViewType; for example type 2 gives
        // VIEW_MAIN_DELIVERY_BTN. This when is an expression, so a new enum constant will not
        // compile until it gets a branch here.
        return when (MainFragmentField.MainViewType.values()[viewType]) {
            MainFragmentField.MainViewType.VIEW_MAIN_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            }

            MainFragmentField.MainViewType.VIEW_MAIN_PICKING_BTN -> {
                MainButtonViewHolder(RowMainBtnBinding.inflate(inflater, parent, false), inflater)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_DELIVERY_BTN -> {
                MainButtonViewHolder(RowMainBtnBinding.inflate(inflater, parent, false), inflater)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_HUB_DELIVERY_BTN -> {
                MainButtonViewHolder(RowMainBtnBinding.inflate(inflater, parent, false), inflater)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_ADMIN_BTN -> {
                MainButtonViewHolder(RowMainBtnBinding.inflate(inflater, parent, false), inflater)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_SUPPLY_BTN -> {
                MainButtonViewHolder(RowMainBtnBinding.inflate(inflater, parent, false), inflater)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_WRITE_OFF_BTN -> {
                MainButtonViewHolder(RowMainBtnBinding.inflate(inflater, parent, false), inflater)
            }

            MainFragmentField.MainViewType.VIEW_MAIN_DEMO_BTN -> {
                MainButtonViewHolder(RowMainBtnBinding.inflate(inflater, parent, false), inflater)
            }
        }
    }

    /**
     * Inner so that bindContent can read the adapter's itemCount.
     */
    inner class MainButtonViewHolder(
        binding: RowMainBtnBinding,
        layoutInflater: LayoutInflater
    ) : HiveButtonViewHolder(binding, layoutInflater) {

        /**
         * With five rows, position 4 gets no divider and positions 0 to 3 do; the divider is only
         * set when a row is bound, so a row that is not rebound after the list changes keeps its
         * old divider.
         */
        fun bindContent(fragmentField: MainFragmentField, position: Int) {
            // The bare cast throws if value is not an Int and otherwise smart-casts value to Int
            // for setButtonText below.
            fragmentField.value as Int
            rootView.apply {
                setButtonText((fragmentField.value))
                setActionIcon(true)
                // no divider after the last row
                setDivider(position != itemCount - 1)
                // If the field has no clickCallback, the click does nothing.
                onClick = {
                    fragmentField.clickCallback?.onFieldClicked()
                }
            }
        }

    }

}
