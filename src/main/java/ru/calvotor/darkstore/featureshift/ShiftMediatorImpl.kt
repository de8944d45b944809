package ru.calvotor.darkstore.featureshift

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment

class ShiftMediatorImpl : ShiftMediator {

    /**
     * Delegates to UserShiftFragment.create() on each read; nothing is cached here.
     */
    override val userShiftFragment: Fragment
        get() = UserShiftFragment.create()
}
