/*
 * Binds one product part's production and best-before dates into two swipeable date fields,
 * filling in a missing date from the other one using the product's storage period in days.
 * bindContent does a full bind unless the payloads carry "PAYLOAD_UPDATE_ONLY_ERRORS", in which
 * case only the error checks run. A date picked in either field goes to the PartItemViewCallback
 * as a complete production and best-before pair, with the other date recomputed or kept. Both
 * swipe layouts are registered with the adapter's viewBinderHelper under ids built from the part
 * index and the layout id.
 */
package app.obvorio.featuresupply.presentation.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.utils.DateUtils
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldProductPartDateBinding
import app.obvorio.coreui.holder.GoodsPartDatesViewHolder
import app.obvorio.coreui.holder.GoodsPartDatesViewHolder.InputErrorType
import app.obvorio.coreui.holder.GoodsPartDatesViewHolder.PartItemViewCallback
import app.obvorio.coreui.view.HiveCalendarEditDateView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.ProductRecordPart
import app.obvorio.featuresupply.domain.model.SupplyFeatures
import app.obvorio.featuresupply.presentation.adapter.GoodsRecordFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.ProductRecordFragmentField
import java.util.Date

/**
 * Keeps the adapter to reach its viewBinderHelper for swipe state and its editable flag for the
 * date fields.
 */
class SupplyPartDatesViewHolder(
    val binding: FieldProductPartDateBinding,
    val adapter: SwipeableAbstractAdapter<ProductRecordFragmentField>
) : GoodsPartDatesViewHolder(binding) {

    fun bindContent(
        value: GoodsRecordFragmentAdapter.GoodsRecordPartPayload,
        adapterPosition: Int,
        fieldCallback: PartItemViewCallback,
        payloads: MutableList<Any>? = null
    ) {
        val productRecordPart = value.productRecordPart
        val productRecord = value.productRecord

        // A null payload list, or one without the marker, means a full rebind; with the marker the
        // listeners and shown dates stay as they were and only checkInputErrors runs.
        if (payloads == null || !payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
            this.rootView.setPadding(
                rootView.paddingLeft,
                context.resources.getDimension(R.dimen.supply_part_margin_top).toInt(),
                rootView.paddingRight, rootView.paddingBottom
            )

            // The id is the part index followed by the layout's view id as text, so part 3 with a
            // layout id of 1234 gives "31234"; closeLayout later uses the same string.
            val prodDateBinderID = "${productRecordPart.partIndex}${partProdDateLayout.id}"
            val rountDateBinderId = "${productRecordPart.partIndex}${partBeforeDateLayout.id}"

            with(adapter.viewBinderHelper) {
                bind(partProdDateLayout.dateSwipeLayout, prodDateBinderID)
                bind(partBeforeDateLayout.dateSwipeLayout, rountDateBinderId)
            }

            // A stored bestBeforeDate wins; otherwise it is derived, so a production date D with
            // storagePeriod 10 gives D plus 10 days. A storagePeriod of zero or less leaves it
            // null.
            val partRoundDate: Date? = productRecordPart.bestBeforeDate ?: productRecordPart.productionDate?.let {
                if (productRecord.productInfo.storagePeriod > 0)
                    DateUtils.addDays(it, productRecord.productInfo.storagePeriod) else null
            }

            // Mirror of the rule above: a best-before date D with storagePeriod 10 gives a
            // production date of D minus 10 days.
            val partProdDate: Date? = productRecordPart.productionDate ?: productRecordPart.bestBeforeDate?.let {
                if (productRecord.productInfo.storagePeriod > 0)
                    DateUtils.addDays(it, -productRecord.productInfo.storagePeriod) else null
            }

            partProdDateLayout.run {
                // Delete and unlock both close this swipe layout first; delete then reports the
                // adapterPosition captured at bind time.
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(prodDateBinderID)
                    fieldCallback.onDeleteItemClicked(adapterPosition)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(prodDateBinderID)
                }
                setDateLabelText(R.string.supply_field_part_date)
                setDateValueText(partProdDate, adapter.editable, true)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerClicked(date: Date, isProdDate: Boolean, isUnlockAction: Boolean) {
                        // With a positive storagePeriod and no unlock, the best-before date is
                        // recomputed from the picked date. Otherwise the other field's currentDate
                        // is kept, and if that is null no pair is reported, though an unlock still
                        // reaches onUnlockAction.
                        val curFieldPartRoundDate = if (productRecord.productInfo.storagePeriod > 0 && !isUnlockAction)
                            DateUtils.addDays(date, productRecord.productInfo.storagePeriod) else this@SupplyPartDatesViewHolder.partBeforeDateLayout.currentDate

                        if (curFieldPartRoundDate != null) {
                            fieldCallback.onPartDatePicked(date, curFieldPartRoundDate, isUnlockAction)
                        }
                        if (isUnlockAction){
                            fieldCallback.onUnlockAction()
                        }
                    }
                })
            }

            partBeforeDateLayout.run {
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(rountDateBinderId)
                    fieldCallback.onDeleteItemClicked(adapterPosition)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(rountDateBinderId)
                }
                setDateLabelText(R.string.supply_field_part_before_date)
                setDateValueText(partRoundDate, adapter.editable, false)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerClicked(date: Date, isProdDate: Boolean, isUnlockAction: Boolean) {
                        // Same rule as the production field, reversed: with a positive
                        // storagePeriod, the production date is the picked best-before date minus
                        // the period.
                        val curFieldPartProdDate = if (productRecord.productInfo.storagePeriod > 0 && !isUnlockAction)
                            DateUtils.addDays(date, -productRecord.productInfo.storagePeriod) else this@SupplyPartDatesViewHolder.partProdDateLayout.currentDate

                        if (curFieldPartProdDate != null) {
                            fieldCallback.onPartDatePicked(curFieldPartProdDate, date, isUnlockAction)
                        }
                        if (isUnlockAction){
                            fieldCallback.onUnlockAction()
                        }
                    }
                })
            }

            // Fires only when a date was derived during this bind. It pushes the completed pair
            // back so the stored part matches what is shown. If both dates were already stored, or
            // neither could be derived, nothing is sent.
            if (
                partProdDate != null && partRoundDate != null &&
                (partProdDate != productRecordPart.productionDate || partRoundDate != productRecordPart.bestBeforeDate)
            ) {
                fieldCallback.onPartDatePicked(partProdDate, partRoundDate, false)
            }
        }

        // Runs on both full and errors-only binds.
        checkInputErrors(value, productRecord, productRecordPart, value.feature)
    }

    /**
     * Each check is independent, so one pass can raise several errors. The checks read the stored
     * part, so a date that was only derived during binding still counts as empty.
     */
    private fun checkInputErrors(
        value: GoodsRecordFragmentAdapter.GoodsRecordPartPayload,
        productRecord: ProductRecord,
        productRecordPart: ProductRecordPart,
        features: SupplyFeatures
    ) {
        if (productRecordPart.isExpired) {
            showError(InputErrorType.INPUT_ERROR_EXPIRED)
        }
        if (productRecordPart.isEarly) {
            showError(InputErrorType.INPUT_ERROR_EARLY)
        }
        if (productRecord.hasSamePart(productRecordPart)) {
            showError(InputErrorType.INPUT_ERROR_SAME_PART)
        }
        if (productRecordPart.productionDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE)
        }
        if (productRecordPart.bestBeforeDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST)
        }
    }


    companion object {
        /**
         * Inflates with attachToParent false because the RecyclerView adds the item view itself.
         */
        fun from(
            parent: ViewGroup,
            adapter: SwipeableAbstractAdapter<ProductRecordFragmentField>
        ): SupplyPartDatesViewHolder {
            return SupplyPartDatesViewHolder(
                binding = FieldProductPartDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                adapter = adapter
            )
        }
    }

}
