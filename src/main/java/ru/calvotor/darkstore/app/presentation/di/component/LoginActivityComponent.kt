/*
 * Declares the login injection targets: one inject overload each for the login activity and its
 * code-entry and password-entry fragments.
 */
package ru.calvotor.darkstore.app.presentation.di.component

import ru.calvotor.darkstore.app.presentation.activity.LoginActivity
import ru.calvotor.darkstore.app.presentation.fragment.LoginCodeFragment
import ru.calvotor.darkstore.app.presentation.fragment.LoginPwdFragment

interface LoginActivityComponent {
    fun inject(act: LoginActivity)
    fun inject(fragment: LoginCodeFragment)
    fun inject(fragment: LoginPwdFragment)
}
