/*
 * Builds the product record screen as a swipeable RecyclerView list made of a headline, a
 * formatted hint, editable date and quantity parts, and rows of action buttons. getItemViewType
 * and onCreateViewHolder connect through the ViewType ordinal, and both onBindViewHolder overloads
 * go through bindViewHolder, which casts each holder and each field value by view type. Date and
 * quantity holders receive the adapter at creation and the item's fieldCallback at bind, and they
 * are kept out of recycling. A button row's padding depends on whether the row above it is also a
 * button, and a weak map keeps each view's first-seen bottom padding so it can be restored.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductRecordFragmentFields
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductRecordFragmentFields.ViewType
import java.util.WeakHashMap

class SupplyDefectsProductRecordAdapter :
    SwipeableAbstractAdapter<SupplyDefectsProductRecordFragmentFields>() {

    /**
     * Maps a button row's root view to the bottom padding it had before this adapter first changed
     * it; weak keys let discarded views drop out without being removed explicitly.
     */
    private val buttonInitialPaddingBottom = WeakHashMap<View, Int>()

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Reverses the ordinal from getItemViewType; an out-of-range number throws
        // ArrayIndexOutOfBoundsException, and HEADER and HINT share the text layout.
        return when (ViewType.values()[viewType]) {
            ViewType.PRODUCT_RECORD_HEADER, ViewType.PRODUCT_RECORD_HINT -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            ViewType.PRODUCT_RECORD_DATE_PART -> {
                // The date and quantity holders also receive this adapter as a constructor
                // argument.
                PartDateViewHolder(
                    FieldProductPartDateBinding.inflate(layoutInflater, parent, false), this
                )
            }

            ViewType.PRODUCT_RECORD_QUANTITY_PART -> {
                PartQuantityViewHolder(
                    FieldProductPartQuantityBinding.inflate(layoutInflater, parent, false), this
                )
            }

            ViewType.PRODUCT_RECORD_BUTTON -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(layoutInflater, parent, false),
                    layoutInflater
                )
            }
        }
    }

    /**
     * A full bind passes null payloads, while the overload below passes RecyclerView's payload
     * list on, so the part holders can tell a full redraw from a partial update.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        bindViewHolder(holder, position)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) =
        bindViewHolder(holder, position, payloads)


    private fun bindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>? = null
    ) {

        val itemType = list[position]
        with(itemType) {
            when (viewType) {
                ViewType.PRODUCT_RECORD_HEADER -> {
                    (holder as TextFieldViewHolder).apply {
                        setTextValue(
                            context.getString(value as Int),
                            styleRes = R.style.text_headline_bold_44_48
                        )
                        headerView.isGone = true
                    }
                }

                ViewType.PRODUCT_RECORD_HINT -> {
                    (holder as TextFieldViewHolder).apply {
                        // The hint value pairs a main string resource with an Int that is passed
                        // as its format argument, not looked up as a resource.
                        val (main, additional) = value as Pair<Int, Int>
                        setTextValue(context.getString(main, additional))
                        // Sets top and bottom padding to zero and keeps left and right as they
                        // are.
                        rootView.run { setPadding(paddingLeft, 0, paddingRight, 0) }
                    }
                }

                ViewType.PRODUCT_RECORD_DATE_PART -> {
                    (holder as PartDateViewHolder).apply {
                        // Turns off recycling so RecyclerView will not reuse this holder for
                        // another position while it is in use.
                        setIsRecyclable(false)
                        bindContent(
                            productPayload = value as PartDateViewHolder.ProductDatePayload,
                            position = position,
                            fieldCallback = fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback,
                            payloads = payloads
                        )
                    }
                }

                ViewType.PRODUCT_RECORD_QUANTITY_PART -> {
                    (holder as PartQuantityViewHolder).apply {
                        setIsRecyclable(false)
                        // Unlike the date part, the quantity part is bound without its position.
                        bindContent(
                            productPayload = (value as PartQuantityViewHolder.ProductQuantityPayload),
                            callback = fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback,
                            payloads = payloads
                        )
                    }
                }

                ViewType.PRODUCT_RECORD_BUTTON -> {
                    (holder as InteractionButtonViewHolder).apply {
                        // The value must be a list of InteractBtn, or the cast fails.
                        bindButtons(value as List<HiveInteractButtonView.InteractBtn>)
                        val initialPaddingBottom =
                            buttonInitialPaddingBottom.getOrPut(rootView) { rootView.paddingBottom }
                        // At position 0 getOrNull(-1) returns null, so the first item always
                        // counts as the start of a run.
                        val previousItemViewType =
                            list.getOrNull(position - 1)?.viewType
                        // Example: for [HINT, BUTTON, BUTTON], position 1 takes the else branch,
                        // while position 2 gets product_wizard_padding_between on top and
                        // product_record_hive_btn_top_margin at the bottom instead of its stored
                        // padding.
                        if (previousItemViewType == ViewType.PRODUCT_RECORD_BUTTON) {
                            rootView.run {
                                val paddingTop = this@apply.context.resources.run {
                                    // getDimensionPixelSize converts the dimension to whole
                                    // pixels, so the padding values are ints ready for setPadding.
                                    getDimensionPixelSize(R.dimen.product_wizard_padding_between)
                                }
                                val paddingBottom = this@apply.context.resources.run {
                                    getDimensionPixelSize(R.dimen.product_record_hive_btn_top_margin)
                                }
                                setPadding(
                                    paddingLeft,
                                    paddingTop,
                                    paddingRight,
                                    paddingBottom
                                )
                            }
                        } else {
                            // A button that starts a run gets the button margin on top and keeps
                            // the view's original bottom padding.
                            rootView.run {
                                val paddingTop = this@apply.context.resources.run {
                                    getDimensionPixelSize(R.dimen.product_record_hive_btn_top_margin)
                                }
                                // initialPaddingBottom undoes any bottom padding this view was
                                // given earlier, when it was bound as a following button.
                                setPadding(
                                    paddingLeft,
                                    paddingTop,
                                    paddingRight,
                                    initialPaddingBottom
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
