package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.ParcelPlacementNavigationContract

/**
 * Базовый класс для фрагментов мастера размещения посылок.
 *
 * Предоставляет навигацию через активити, реализующую [ParcelPlacementNavigationContract].
 */
open class ParcelPlacementBaseFragment : Fragment() {

    /**
     * Does nothing if the fragment has no activity or the activity does not implement the
     * contract, so navigation can fail without any error.
     */
    fun navigateToFragment(
        fragment: Fragment,
        addToHistory: Boolean
    ) {
        (activity as? ParcelPlacementNavigationContract)?.navigateTo(fragment, addToHistory)
    }
}
