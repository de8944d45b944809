/*
 * Supplies a Fragment for the user's shift, for hosting in another screen.
 */
package app.obvorio.core_di.mediator

import androidx.fragment.app.Fragment

interface ShiftMediator {

    fun getUserShiftFragment(): Fragment
}
