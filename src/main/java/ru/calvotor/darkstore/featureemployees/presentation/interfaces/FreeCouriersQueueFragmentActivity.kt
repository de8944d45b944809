/*
 * Contract for a host that supplies a shared FreeCouriersViewModel and receives a
 * FreeCouriersQueueFragment through injectFreeCouriersQueueFragment.
 */
package ru.calvotor.darkstore.featureemployees.presentation.interfaces

import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel

interface FreeCouriersQueueFragmentActivity {

    val freeCouriersViewModel: FreeCouriersViewModel

    fun injectFreeCouriersQueueFragment(freeCouriersQueueFragment: FreeCouriersQueueFragment)

}
