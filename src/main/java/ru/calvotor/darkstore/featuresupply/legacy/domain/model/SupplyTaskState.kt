/*
 * Mutable holder for a supply screen's argument Bundle and current fragment name, which starts at
 * SUPPLY_FRAGMENT.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Bundle
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState

class SupplyTaskState {
    private var curArguments: Bundle = Bundle()
    /**
     * Returns the one Bundle, which is never replaced, so callers change it in place.
     */
    val arguments get() = curArguments

    private var curFragmentName = SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT
    val fragmentName get() = curFragmentName

    fun setFragmentName(fragmentName: SupplyFragmentState.FragmentName) {
        curFragmentName = fragmentName
    }

}
