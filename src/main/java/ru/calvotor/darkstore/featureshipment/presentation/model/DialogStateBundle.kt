/*
 * Pairs a DialogState with an optional argument Bundle, where null means no arguments.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import android.os.Bundle

data class DialogStateBundle(
    val dialog: DialogState,
    val arguments: Bundle? = null
) {
    companion object {
        const val EXTRA_PRODUCT_INFO = "extra_product_info"
    }
}
