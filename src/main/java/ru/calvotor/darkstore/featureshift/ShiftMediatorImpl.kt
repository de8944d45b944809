package ru.calvotor.darkstore.featureshift

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment

internal class ShiftMediatorImpl : ShiftMediator {

    /**
     * Delegates to UserShiftFragment.create() on each call; nothing is cached here.
     */
    override fun getUserShiftFragment(): Fragment = UserShiftFragment.create()
}
