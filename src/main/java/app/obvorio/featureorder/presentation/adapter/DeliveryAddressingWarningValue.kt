/*
 * Pairs two string resource ids: a warning text and its details.
 */
package app.obvorio.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class DeliveryAddressingWarningValue(
    @StringRes val warningText: Int,
    @StringRes val warningDetailsText: Int
)
