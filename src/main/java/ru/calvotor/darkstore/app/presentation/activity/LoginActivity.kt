/*
 * Hosts the login flow in a blank layout with content and fullscreen containers, starting on the
 * password fragment. Dependencies come from a login-scoped component derived from the user
 * component, not from the empty inject override. In onCreate the activity registers itself for
 * account events, and in onDestroy it unregisters. On sign-in, or on an update once the stored
 * token is authorized, it sends delivery-role users without location permission to the permission
 * screen and everyone else to the main screen, then finishes.
 */
package ru.calvotor.darkstore.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.presentation.di.component.LoginActivityComponent
import ru.calvotor.darkstore.app.presentation.di.module.LoginActivityModule
import ru.calvotor.darkstore.app.presentation.fragment.LoginPwdFragment
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.account.AccountCallback
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity

class LoginActivity: HiveFragmentActivity(), AccountCallback {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun getScreenDescription(): String =
        getString(R.string.screen_description_login)

    override fun getContentContainer(): View =
        binding.contentFrame

    override fun getFullscreenContainer(): View =
        binding.fullscreenFrame

    private lateinit var binding: ActivityBlankBinding

    @Inject
    lateinit var accountStorage: AccountStorage

    @Inject
    lateinit var locationPermission: Permission

    @Inject
    lateinit var accountChangedListener: AccountChangedListener

    /**
     * Built once, on first access. It is null when there is no user component, and then the
     * injection in onCreate does not happen.
     */
    val activityComponent: LoginActivityComponent? by lazy { App.userComponent?.plus(LoginActivityModule()) }

    override fun inject(diApp: DiApp) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must precede the listener registration, because accountChangedListener is a lateinit
        // field filled by this call.
        activityComponent?.inject(this)
        accountChangedListener.addListener(this)
        Log.dr("onCreate")
        // NONE makes the first fragment appear without a transition.
        replaceFragment(LoginPwdFragment.create(), animation = HiveFragmentActivity.AnimationVariant.NONE)
    }

    override fun onDestroy() {
        accountChangedListener.removeListener(this)
        super.onDestroy()
    }

    /**
     * Routing: a delivery role without granted location permission goes to AccessLocationActivity.
     * A delivery role with permission, or no delivery role at all, goes to MainActivity.
     */
    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {
        if (account.hasDeliveryRole() && !locationPermission.isGranted(this)) {
            AccessLocationActivity.start(this,true)
        } else {
            MainActivity.start(this,true)
        }
        // Finishing removes the login screen so Back does not return to it.
        finish()
    }

    override fun onUpdated(account: IAccount) {
        // Leave the login screen only once the stored token is authorized
        if (accountStorage.accessToken.isAuthorized) {
            // Applies the same routing as onSignedIn, but the authorization check reads
            // accountStorage rather than the callback arguments.
            if (account.hasDeliveryRole() && !locationPermission.isGranted(this)) {
                AccessLocationActivity.start(this,true)
            } else {
                MainActivity.start(this,true)
            }
            finish()
        }
    }

    /**
     * Sign-out events are ignored, so the login screen stays open.
     */
    override fun onSignedOut() {

    }
}
