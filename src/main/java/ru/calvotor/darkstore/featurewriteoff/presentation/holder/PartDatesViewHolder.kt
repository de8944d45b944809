/*
 * Binds one part's production-date and best-before-date rows in a swipeable write-off list. When
 * one of the two dates is missing, it is filled from the other one plus or minus the product's
 * expiration period. bindContent does the full view setup unless the DiffUtil payload list
 * contains "PAYLOAD_UPDATE_ONLY_ERRORS"; in that case only the error check at the end runs. Each
 * row gets a swipe key, delete and unlock buttons, and a picker callback that works out the
 * partner date and reports both dates through PartItemViewCallback. checkInputError then flags
 * empty dates or a duplicate part.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductPartPayload
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPart
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductFragmentField

class PartDatesViewHolder(
    val binding: FieldProductPartDateBinding,
    val adapter: SwipeableAbstractAdapter<WriteOffProductFragmentField>
) : GoodsPartDatesViewHolder(binding) {

    private fun checkInputError(payload: ProductPartPayload) {
        // The checks read the dates stored on the part, not the derived ones, so a date that is
        // only calculated for display still counts as empty here. Each failing check calls
        // showError independently, so more than one error can be raised in a single pass.
        val partItem = payload.product.parts[payload.partIndex] as WriteOffProductPart
        if (partItem.productionDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE)
        }
        if (partItem.bestBeforeDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST)
        }
        if (payload.product.hasSamePart(partItem, payload.partIndex)) {
            showError(InputErrorType.INPUT_ERROR_SAME_PART)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun bindContent(
        productPayload: ProductPartPayload,
        adapterPosition: Int,
        fieldCallback: PartItemViewCallback,
        payloadUpdateViaDiffUtil: MutableList<Any>? = null
    ) {
        val product = productPayload.product
        val partItem = productPayload.product.parts[productPayload.partIndex] as WriteOffProductPart
        val productInfo = product.productInfo
        // A null payload means a full bind. A payload list that contains the marker skips all view
        // setup below, and only the error check runs.
        if (payloadUpdateViaDiffUtil == null || !payloadUpdateViaDiffUtil.contains(
                "PAYLOAD_UPDATE_ONLY_ERRORS"
            )
        ) {
            rootView.run {
                setPadding(
                    paddingLeft,
                    this@PartDatesViewHolder.context.resources.getDimension(R.dimen.product_wizard_padding_top).toInt(),
                    paddingRight,
                    paddingBottom
                )
            }
            // Swipe keys are the part index joined to the layout id
            val swipeIndexProd = "${productPayload.partIndex}_${partProdDateLayout.id}"
            val swipeIndexBefore = "${productPayload.partIndex}_${partBeforeDateLayout.id}"
            // The same two keys are passed to closeLayout in the button handlers below, so they
            // have to match the keys bound here.
            adapter.viewBinderHelper.bind(
                partProdDateLayout.dateSwipeLayout,
                swipeIndexProd
            )
            adapter.viewBinderHelper.bind(
                partBeforeDateLayout.dateSwipeLayout,
                swipeIndexBefore
            )

            // The stored best-before date wins. Otherwise it is the production date plus
            // expirationPeriodDays: production on the 1st with a 10-day period gives the 11th.
            // With no production date, or a period of 0 or less, it stays null.
            val calculatedBestBeforeDate = partItem.bestBeforeDate
                ?: partItem.productionDate.run {
                    if (this != null && productInfo.expirationPeriodDays > 0) {
                        DateUtils.addDays(this, productInfo.expirationPeriodDays)
                    } else {
                        null
                    }
                }
            // This is the mirror of the rule above: best-before on the 11th with a 10-day period
            // gives production on the 1st. Both derivations start from stored values, so if the
            // part has neither date, both stay null.
            val calculatedProductionDate = partItem.productionDate
                ?: partItem.bestBeforeDate.run {
                    if (this != null && productInfo.expirationPeriodDays > 0) {
                        DateUtils.addDays(this, -productInfo.expirationPeriodDays)
                    } else {
                        null
                    }
                }

            partProdDateLayout.run {
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(swipeIndexProd)
                    fieldCallback.onDeleteItemClicked(adapterPosition)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(swipeIndexProd)
                }
                setDateLabelText(R.string.field_part_date_production)
                setDateValueText(calculatedProductionDate, adapter.editable, true)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.run {
                            // Scrolling happens only while the adapter holds a RecyclerView, and
                            // it uses this holder's adapter position captured at bind time.
                            scrollToCalendarViewBorder(this, adapterPosition)
                        }
                    }

                    override fun onDatePickerClicked(date: Date, isLockLayout: Boolean, isUnlock: Boolean) {
                        // Picking a production date recomputes best-before from the period. If the
                        // pick is an unlock action or the period is not positive, the date
                        // currently shown in the best-before row is reused instead.
                        val nextBestByDateValue = if (productInfo.expirationPeriodDays > 0 && !isUnlock) {
                            DateUtils.addDays(date, productInfo.expirationPeriodDays)
                        } else {
                            partBeforeDateLayout.currentDate
                        }
                        // When that reused date is null, no date pair is reported, but an unlock
                        // still reaches onUnlockAction.
                        nextBestByDateValue?.run {
                            fieldCallback.onPartDatePicked(date, this, isUnlock)
                        }
                        if (isUnlock) {
                            fieldCallback.onUnlockAction()
                        }
                    }
                })
            }

            partBeforeDateLayout.run {
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(swipeIndexBefore)
                    fieldCallback.onDeleteItemClicked(adapterPosition)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(swipeIndexBefore)
                }
                setDateLabelText(R.string.field_part_date_best_before)
                setDateValueText(calculatedBestBeforeDate, adapter.editable, false)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.run {
                            scrollToCalendarViewBorder(this, adapterPosition)
                        }
                    }

                    override fun onDatePickerClicked(date: Date, isLockLayout: Boolean, isUnlock: Boolean) {
                        // This is the same rule in reverse: the picked best-before date gives
                        // production = date minus the period, otherwise the production row's
                        // current date. The pair is still passed production first.
                        val nextProdDateValue = if (productInfo.expirationPeriodDays > 0 && !isUnlock) {
                            DateUtils.addDays(date, -productInfo.expirationPeriodDays)
                        } else {
                            partProdDateLayout.currentDate
                        }
                        nextProdDateValue?.run {
                            fieldCallback.onPartDatePicked(this, date, isUnlock)
                        }
                        if (isUnlock) {
                            fieldCallback.onUnlockAction()
                        }
                    }
                })
            }

            // Derived dates are written back only when both exist and at least one differs from
            // what the part stores. A part that already holds both dates therefore triggers no
            // callback on rebind.
            if (calculatedProductionDate != null && calculatedBestBeforeDate != null &&
                (
                    calculatedProductionDate != partItem.productionDate ||
                        calculatedBestBeforeDate != partItem.bestBeforeDate
                    )
            ) {
                fieldCallback.onPartDatePicked(calculatedProductionDate, calculatedBestBeforeDate, false)
            }
            // The lock state comes from the payload and is applied to both rows together.
            if (productPayload.isLockedDate) {
                partProdDateLayout.lockPart()
                partBeforeDateLayout.lockPart()
            } else {
                partProdDateLayout.unlockPart()
                partBeforeDateLayout.unlockPart()
            }
        }
        // This runs on every bind, including updates that carry only the errors payload.
        checkInputError(productPayload)
    }
}
