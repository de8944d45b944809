/*
 * An implementer receives each of the seven shift-feature fragments through its own method, typed
 * to that exact fragment class, so a fragment can pass itself to its host without casting. The
 * interface fixes only these signatures; what is done with each fragment, and when these calls
 * happen, is left to the implementer.
 */
package app.obvorio.feature_shift.presentation.interfaces

import app.obvorio.feature_shift.presentation.fragment.NotificationSettingsFragment
import app.obvorio.feature_shift.presentation.fragment.PhoneReplacementFragment
import app.obvorio.feature_shift.presentation.fragment.PhoneSettingsFragment
import app.obvorio.feature_shift.presentation.fragment.RoletListFragment
import app.obvorio.feature_shift.presentation.fragment.TransportListFragment
import app.obvorio.feature_shift.presentation.fragment.UserShiftFragment
import app.obvorio.feature_shift.presentation.fragment.WarehouseListFragment

interface IShiftFragmentActivity {
    fun injectWarehouseListFragment(fragment: WarehouseListFragment)
    fun injectTransportListFragment(fragment: TransportListFragment)
    fun injectRoleListFragment(fragment: RoletListFragment)
    fun injectUserShiftFragment(fragment: UserShiftFragment)
    fun injectPhoneSettingsFragment(fragment: PhoneSettingsFragment)
    fun injectPhoneReplacementFragment(fragment: PhoneReplacementFragment)
    fun injectNotificationSettingsFragment(fragment: NotificationSettingsFragment)
}
