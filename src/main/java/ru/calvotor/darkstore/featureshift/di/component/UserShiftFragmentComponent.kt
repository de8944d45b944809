/*
 * Lists the shift feature's fragments that take their dependencies from this component, with one
 * inject entry point each. A fragment must call the overload for its own class; a reference typed
 * only as a base Fragment compiles against none of them.
 */
package ru.calvotor.darkstore.featureshift.di.component

import ru.calvotor.darkstore.featureshift.presentation.fragment.NotificationSettingsFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneReplacementFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneSettingsFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.RoleListFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.TransportListFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.WarehouseListFragment

/**
 * Injects the shift screens; one overload per fragment type, chosen by static type.
 */
interface UserShiftFragmentComponent {
    /**
     * The seven overloads share the name inject; giving another fragment injection means adding
     * one more overload here with that fragment's class as the parameter type.
     */
    fun inject(fragment: UserShiftFragment)
    fun inject(fragment: NotificationSettingsFragment)
    fun inject(fragment: WarehouseListFragment)
    fun inject(fragment: TransportListFragment)
    fun inject(fragment: RoleListFragment)
    fun inject(fragment: PhoneSettingsFragment)
    fun inject(fragment: PhoneReplacementFragment)
}
