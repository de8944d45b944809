/*
 * Selects one of four write-off product child fragments, with an optional Bundle of arguments that
 * defaults to null.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Bundle

data class WriteOffProductChildFragmentState(
    val fragmentName: FragmentName,
    val bundle: Bundle? = null
) {
    enum class FragmentName {
        PRODUCT_PART_FRAGMENT,
        PRODUCT_CATEGORIES_FRAGMENT,
        PRODUCT_REASONS_FRAGMENT,
        PRODUCT_TOTAL_FRAGMENT
    }
}
