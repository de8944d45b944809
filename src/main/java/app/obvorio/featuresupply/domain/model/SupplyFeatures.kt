/*
 * Parcelable set of supply feature flags with BigDecimal weight and piece-quantity limits, plus a
 * default piece limit constant.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class SupplyFeatures(
    val quantity: Boolean,
    val part: Boolean,
    val defect: Boolean,
    val partialAcceptance: Boolean,
    val excess: Boolean,
    val editableAfterCompletion: Boolean,
    val maxAllowedWeight: BigDecimal,
    val maxAllowedPieceQuantity: BigDecimal,
) : Parcelable {
    companion object {

        /**
         * Declared as an Int, unlike the BigDecimal limit fields.
         */
        const val DEFAULT_MAX_ALLOWED_PIECE_QUANTITY = 50000
    }
}
