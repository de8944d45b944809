/*
 * Injection contract that a host activity implements so that each shift-feature fragment can hand
 * itself over to receive its dependencies. Each method takes one concrete fragment type, so adding
 * a fragment to the feature means adding a method here and implementing it in every class that
 * implements this interface.
 */
package ru.calvotor.darkstore.featureshift.presentation.interfaces

import ru.calvotor.darkstore.featureshift.presentation.fragment.NotificationSettingsFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneReplacementFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneSettingsFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.RoleListFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.TransportListFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.WarehouseListFragment

interface IShiftFragmentActivity {

    fun injectUserShiftFragment(fragment: UserShiftFragment)
    fun injectRoleListFragment(fragment: RoleListFragment)
    fun injectTransportListFragment(fragment: TransportListFragment)
    fun injectWarehouseListFragment(fragment: WarehouseListFragment)
    fun injectNotificationSettingsFragment(fragment: NotificationSettingsFragment)
    fun injectPhoneSettingsFragment(fragment: PhoneSettingsFragment)
    fun injectPhoneReplacementFragment(fragment: PhoneReplacementFragment)

}
