/*
 * Renders the main menu list of MainFragmentField items and picks a view holder for each item's
 * MainViewType. getItemViewType returns the enum ordinal, and onCreateViewHolder turns that
 * ordinal back into the enum to inflate a layout. onBindViewHolder switches on the same viewType
 * to cast both the holder and the untyped data payload. The payload type is fixed by viewType: an
 * Int string resource for headers, subtitles and enabled buttons, MainDisabledData for the
 * disabled delivery button, and DebugInfoValue for debug info. A mismatch fails with
 * ClassCastException at bind time.
 */
package ru.calvotor.darkstore.app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.app.presentation.adapter.items.MainDisabledData
import ru.calvotor.darkstore.app.presentation.adapter.items.MainFragmentField
import ru.calvotor.darkstore.app.presentation.adapter.items.MainFragmentField.MainViewType
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldDebugInfoBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowMainBtnBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.DebugInfoViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HiveButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_order.R

class MainActivityAdapter : AbstractAdapter<MainFragmentField>() {

    /**
     * Serves both enabled and disabled menu buttons. The disabled button has its own view type, so
     * a holder bound with bindDisabledContent is only recycled for disabled rows. That is why
     * bindContent never resets setDisable, clickable or focusable.
     */
    inner class MainButtonViewHolder(
        binding: RowMainBtnBinding,
        layoutInflater: LayoutInflater,
    ) : HiveButtonViewHolder(binding, layoutInflater) {

        fun bindContent(fragmentField: MainFragmentField) {
            // For enabled buttons the data must be an Int string resource id.
            val title = fragmentField.data as Int
            rootView.setButtonText(title)
            // Passes true to show the action icon; the disabled variant passes false.
            rootView.setActionIcon(true)
            rootView.setBackground(R.drawable.ripple_item_middle_border_background)
            rootView.setDivider(fragmentField.hasDivider)
            // A null callback leaves the row clickable, but a tap does nothing.
            rootView.setOnClick {
                fragmentField.callback?.onFieldClicked()
            }
        }

        fun bindDisabledContent(fragmentField: MainFragmentField) {
            val mainDisabledData = fragmentField.data as MainDisabledData

            // The row is disabled and made non-clickable and non-focusable, and no click listener
            // is set, so it ignores taps.
            rootView.setDisable(true)
            rootView.isClickable = false
            rootView.isFocusable = false
            // The title and the description both take the text3Color theme attribute.
            rootView.setButtonText(mainDisabledData.title, R.attr.text3Color)
            rootView.setButtonExtraText(mainDisabledData.description, R.attr.text3Color)
            rootView.setActionIcon(false)
            rootView.setBackground(R.drawable.ripple_item_middle_border_background)
            rootView.setDivider(fragmentField.hasDivider)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal serves as the view type, and onCreateViewHolder maps it back with
        // values()[viewType]. Both sides therefore follow the same constant order.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // The when is an expression over the enum, so it must be exhaustive. A new MainViewType
        // constant without a branch here will not compile.
        return when (MainViewType.values()[viewType]) {

            MainViewType.VIEW_MAIN_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            // The disabled delivery button shares this layout with the enabled ones; only the bind
            // step differs.
            MainViewType.VIEW_MAIN_PICKING_BTN,
            MainViewType.VIEW_MAIN_DELIVERY_BTN,
            MainViewType.VIEW_MAIN_SELF_PICKUP_BTN,
            MainViewType.VIEW_MAIN_HUB_DELIVERY_BTN,
            MainViewType.VIEW_MAIN_ADMIN_BTN,
            MainViewType.VIEW_MAIN_SUPPLY_BTN,
            MainViewType.VIEW_MAIN_WRITE_OFF_BTN,
            MainViewType.VIEW_MAIN_SHIPMENT_BTN,
            MainViewType.VIEW_MAIN_ACCEPTANCE_BTN,
            MainViewType.VIEW_MAIN_DELIVERY_DISABLED_BTN,
            MainViewType.VIEW_MAIN_NIGHTLY_INVENTORY_BTN,
            MainViewType.VIEW_MAIN_DEMO_UI_BTN -> MainButtonViewHolder(
                RowMainBtnBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                layoutInflater
            )

            MainViewType.VIEW_MAIN_DEBUG_INFO -> DebugInfoViewHolder(
                FieldDebugInfoBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            MainViewType.VIEW_MAIN_DEMO_SUBTITLE,
            MainViewType.VIEW_MAIN_ORDERS_SUBTITLE,
            MainViewType.VIEW_MAIN_TASKS_SUBTITLE,
            MainViewType.VIEW_MAIN_GOODS_SUBTITLE -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val fragmentField = list[position]

        // Every bind logs the whole field and its position, so scrolling produces a log line per
        // row.
        Log.d(fragmentField.toString())
        Log.d("bindViewHolder position: $position")

        when (fragmentField.viewType) {
            MainViewType.VIEW_MAIN_HEADER -> {
                with(holder as HeaderFieldViewHolder) {
                    // The header data is a string resource id, resolved through the holder's
                    // context.
                    textString =
                        holder.context.resources.getString(fragmentField.data as Int)

                    text.setTextAppearance(context, R.style.text_headline_bold_44_48)

                    // Only the bottom padding changes, to padding_xs. The other three sides are
                    // read back from the view, so repeated binds give the same result.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        context.resources.getDimension(R.dimen.padding_xs).toInt()
                    )
                }
            }
            MainViewType.VIEW_MAIN_DEMO_SUBTITLE,
            MainViewType.VIEW_MAIN_ORDERS_SUBTITLE,
            MainViewType.VIEW_MAIN_TASKS_SUBTITLE,
            MainViewType.VIEW_MAIN_GOODS_SUBTITLE -> (holder as TextFieldViewHolder).apply {
                // Subtitles are labels and are made non-clickable on every bind.
                clickable = false
                setHeaderValue(fragmentField.data as Int)

                // Only the top padding is replaced, with padding_m, so subtitles get space above
                // them.
                rootView.setPadding(
                    rootView.paddingLeft,
                    context.resources.getDimension(R.dimen.padding_m).toInt(),
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            }

            MainViewType.VIEW_MAIN_PICKING_BTN,
            MainViewType.VIEW_MAIN_DELIVERY_BTN,
            MainViewType.VIEW_MAIN_SELF_PICKUP_BTN,
            MainViewType.VIEW_MAIN_HUB_DELIVERY_BTN,
            MainViewType.VIEW_MAIN_ADMIN_BTN,
            MainViewType.VIEW_MAIN_SUPPLY_BTN,
            MainViewType.VIEW_MAIN_WRITE_OFF_BTN,
            MainViewType.VIEW_MAIN_SHIPMENT_BTN,
            MainViewType.VIEW_MAIN_ACCEPTANCE_BTN,
            MainViewType.VIEW_MAIN_NIGHTLY_INVENTORY_BTN,
            MainViewType.VIEW_MAIN_DEMO_UI_BTN -> (holder as MainButtonViewHolder).bindContent(
                fragmentField
            )

            // This is the only type routed to bindDisabledContent, and its data must be
            // MainDisabledData.
            MainViewType.VIEW_MAIN_DELIVERY_DISABLED_BTN -> (holder as MainButtonViewHolder).bindDisabledContent(
                fragmentField
            )

            MainViewType.VIEW_MAIN_DEBUG_INFO -> {
                // Both base URLs may be null and are passed to the holder's setters unchanged.
                val value = fragmentField.data as DebugInfoValue
                (holder as DebugInfoViewHolder).apply {
                    version = value.version
                    setBaseUrlDarkStore(value.darkStoreBaseUrl)
                    setBaseUrlDmsMobile(value.dmsMobileBaseUrl)

                    // Only the top padding is replaced, with padding_l. Because the other sides
                    // are read from the view, rebinding does not accumulate padding.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_l).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

        }
    }
}
