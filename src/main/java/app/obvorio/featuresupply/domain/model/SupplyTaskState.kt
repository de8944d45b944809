/*
 * Mutable holder pairing a target fragment name, defaulting to SUPPLY_FRAGMENT, with one fixed
 * Bundle of arguments.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Bundle

import app.obvorio.featuresupply.presentation.model.SupplyFragmentState

class SupplyTaskState {
    var fragmentName: SupplyFragmentState.FragmentName =
        SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT
    val arguments = Bundle()
}
