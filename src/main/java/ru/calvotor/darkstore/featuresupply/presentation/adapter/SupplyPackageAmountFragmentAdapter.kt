/*
 * Renders a supply package-amount screen as a typed list of rows. Each
 * SupplyPackageAmountFragmentField carries a PackageAmountViewType and a loosely typed value.
 * getItemViewType reports the type's ordinal, and onCreateViewHolder maps that ordinal back to the
 * enum to choose a holder; six text row types share TextFieldViewHolder. onBindViewHolder casts
 * the value to whatever that row type expects, so a field whose value does not match its type
 * fails with a cast exception at bind time. Radio rows wrap each ProductPackage in
 * ProductPackageDataPayload, and a selection is passed back as the bare package to the field's
 * callback.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioButtonGroupViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioButtonTextContract
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.PackageAmountViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.PackageAmountViewType.*
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageAmountFragmentField

class SupplyPackageAmountFragmentAdapter : AbstractAdapter<SupplyPackageAmountFragmentField>() {
    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, and onCreateViewHolder decodes it with
        // PackageAmountViewType.values(), so both sides always agree on the enum order.
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = this.list[position]
        when (item.viewType) {
            PACKAGE_AMOUNT_BUTTON -> {
                with(holder as InteractionButtonViewHolder) {
                    // Non-button elements are dropped silently by filterIsInstance, but value
                    // itself must be a List or the cast throws.
                    bindButtons((item.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>())
                    // Only the top padding is replaced, with padding_s; left, right and bottom
                    // keep their current values. It is set on every bind, so a reused holder ends
                    // up with the same top padding each time.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources
                            .getDimensionPixelSize(R.dimen.padding_s),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            PACKAGE_AMOUNT_HEADER -> {
                with(holder as TextFieldViewHolder) {
                    // Here value must be a string resource id, resolved with getString before
                    // styling.
                    setTextValue(context.getString(item.value as Int), styleRes = R.style.text_headline_bold_44_48)
                    headerView.visibility = View.GONE
                }
            }

            PACKAGE_AMOUNT_INFORMER -> {
                with(holder as TextFieldViewHolder) {
                    // Accepts either a ready String or a string resource id: `as? String` yields
                    // null for an Int, so the Int branch is used instead; any other type throws.
                    setTextValue(item.value as? String ?: context.getString((item.value as Int)), styleRes = R.style.text_body_regular_18_24)
                    headerView.visibility = View.GONE
                }
            }

            PACKAGE_AMOUNT_HINT -> {
                with(holder as TextFieldViewHolder) {
                    // Unlike the header and informer rows, the Int resource id goes to
                    // setTextValue unresolved, together with the text2Color attribute rather than
                    // a text style.
                    setTextValue(item.value as Int, R.attr.text2Color)
                    headerView.visibility = View.GONE
                }
            }

            PACKAGE_PRODUCT_BARCODE -> {
                with(holder as TextFieldViewHolder) {
                    // The barcode string is formatted into the supply_field_barcode template
                    // instead of being shown raw.
                    setTextValue(
                        context.getString(R.string.supply_field_barcode, item.value as String),
                        R.attr.text2Color
                    )
                    clearContentPaddings()
                }
            }

            PACKAGE_PRODUCT_NAME -> {
                with(holder as TextFieldViewHolder) {
                    setTextValue(item.value as String, styleRes = R.style.text_headline_bold_26_32)
                    clearContentPaddings()
                }
            }

            PACKAGE_PRODUCT_HEADER -> {
                with(holder as TextFieldViewHolder) {
                    setTextValue(context.getString(item.value as Int), styleRes = R.style.text_body_bold_20_24)
                    clearContentPaddings()
                    // clearContentPaddings runs first, then the root view's top padding is set to
                    // padding_xl, so this header sits lower than the barcode and name rows.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelSize(R.dimen.padding_xl),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            PACKAGE_RADIO_BUTTONS -> {
                // The unchecked generic cast holds because onCreateViewHolder builds this holder
                // with RadioButtonGroupViewHolder.from<ProductPackageDataPayload>. Only
                // ProductPackage elements become options, and a selection forwards the payload's
                // package to item.callback; nothing happens if the payload or the callback is
                // null.
                with(holder as RadioButtonGroupViewHolder<ProductPackageDataPayload>) {
                    bind(
                        (item.value as List<*>).filterIsInstance<ProductPackage>().map {
                            ProductPackageDataPayload(
                                it,
                                binding.root.context
                            )
                        }
                    ) { radioData ->
                        radioData?.productPackage?.let { item.callback?.invoke(it) }
                    }
                    // getDimension returns a float that toInt truncates (for example 12.7 becomes
                    // 12), whereas getDimensionPixelSize elsewhere rounds. The same value is used
                    // for both the top and the bottom padding.
                    root.setPadding(
                        root.paddingLeft,
                        context.resources.getDimension(R.dimen.header_bottom_padding_list)
                            .toInt(),
                        root.paddingRight,
                        context.resources.getDimension(R.dimen.header_bottom_padding_list)
                            .toInt()
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is always an ordinal from getItemViewType. The when covers every constant, so
        // adding a new enum value requires a branch here and in onBindViewHolder.
        return when (PackageAmountViewType.values()[viewType]) {
            PACKAGE_AMOUNT_HEADER,
            PACKAGE_AMOUNT_INFORMER,
            PACKAGE_AMOUNT_HINT,
            PACKAGE_PRODUCT_BARCODE,
            PACKAGE_PRODUCT_NAME,
            PACKAGE_PRODUCT_HEADER
            -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            PACKAGE_AMOUNT_BUTTON
            -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(layoutInflater, parent, false),
                layoutInflater
            )

            PACKAGE_RADIO_BUTTONS -> RadioButtonGroupViewHolder.from<ProductPackageDataPayload>(parent)
        }
    }

    /**
     * Adapts a ProductPackage to RadioButtonTextContract so the radio group can show it while the
     * package itself is kept for the selection callback.
     */
    class ProductPackageDataPayload(
        val productPackage: ProductPackage,
        context: Context
    ) :
        RadioButtonTextContract {
        /**
         * The label is formatted once, at construction, from the package coefficient through
         * supply_package_amount_label. It is not refreshed later.
         */
        override val text: String = context.getString(
            R.string.supply_package_amount_label,
            productPackage.coefficient
        )
    }
}
