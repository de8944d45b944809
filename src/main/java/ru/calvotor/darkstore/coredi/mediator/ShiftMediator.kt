/*
 * Exposes a Fragment through a property rather than an opening method.
 */
package ru.calvotor.darkstore.coredi.mediator

import androidx.fragment.app.Fragment

interface ShiftMediator {

    val userShiftFragment: Fragment
}
