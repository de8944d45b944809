/*
 * Holds a warning text and its details text, both as string resource ids.
 */
package app.obvorio.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class DeliveryFinishWarningValue (
    @StringRes val warningText: Int,
    @StringRes val warningDetailsText: Int
)
