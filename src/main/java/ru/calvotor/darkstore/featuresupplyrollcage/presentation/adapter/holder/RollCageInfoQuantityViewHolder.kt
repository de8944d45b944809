/*
 * Fills a text row that cannot be clicked with summary figures for a roll-cage delivery. The
 * header joins the formatted delivery date with the document number when there is one. The body is
 * a bold caption that counts the ordered lines, either the piece quantity or the weight, and the
 * number of roll cages. Callers pass all of these values in one InfoQuantityPayload.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.feature_supply_roll_cage.R

import javax.inject.Provider

class RollCageInfoQuantityViewHolder(
    val binding: FieldTextAttributeBinding,
    private val dateMonthFormatter: Provider<SimpleDateFormat>,
) : TextFieldViewHolder(binding) {

    data class InfoQuantityPayload(
        val deliveryDate: Date,
        val documentNumber: String?,
        val orderedLines: Int,
        val orderedQuantity: Int,
        val orderedWeight: BigDecimal?,
        val orderedRollCageNumber: Int,
    )

    fun bindContent(payload: InfoQuantityPayload) {
        clickable = false
        /**
         * The date is formatted with whatever SimpleDateFormat the Provider returns on this call.
         * A null or empty document number leaves only the date, otherwise the header reads as the
         * date, a comma and the number.
         */
        val date = dateMonthFormatter.get().format(payload.deliveryDate)
        setHeaderValue(
            if (payload.documentNumber.isNullOrEmpty()) date
            else "$date, ${payload.documentNumber}"
        )

        val infoText: String =
            if (payload.orderedQuantity == 0 && (payload.orderedWeight?.compareTo(BigDecimal.ZERO) ?: 0) > 0)
                context.resources.getString(R.string.roll_cage_root_task_info_quantity_weight_value_full,
                    payload.orderedLines,
                    payload.orderedWeight?.toWeightStringWithComma(),
                    payload.orderedRollCageNumber)
            else context.resources.getString(R.string.roll_cage_root_task_info_quantity_value_full,
                payload.orderedLines,
                payload.orderedQuantity,
                payload.orderedRollCageNumber)
        setTextValue(infoText, styleRes = R.style.text_caption_bold_30_32)
    }

}
