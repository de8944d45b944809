/*
 * Parcelable pair of order-weight thresholds in kilograms, one for display and one for warnings.
 */
package app.obvorio.common.interfaces.account

import android.os.Parcelable
import java.math.BigDecimal

interface IOrdersWeightSettings : Parcelable {
    val displayLevelInKilograms: BigDecimal
    val warningLevelInKilograms: BigDecimal
}
