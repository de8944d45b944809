/*
 * Dagger subcomponent built with LoginActivityModule bindings; each inject method fills the
 * @Inject members of the login activity or of its code and password fragments.
 */
package app.obvorio.hive.presentation.di.component

import app.obvorio.hive.presentation.activity.LoginActivity
import app.obvorio.hive.presentation.di.module.LoginActivityModule
import app.obvorio.hive.presentation.fragment.LoginCodeFragment
import app.obvorio.hive.presentation.fragment.LoginPwdFragment
import dagger.Subcomponent

@Subcomponent(modules = [LoginActivityModule::class])
interface LoginActivityComponent {
    fun inject(activity: LoginActivity)
    fun inject(fragment: LoginCodeFragment)
    fun inject(fragment: LoginPwdFragment)
}
