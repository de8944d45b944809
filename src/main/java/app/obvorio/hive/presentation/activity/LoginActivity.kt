/*
 * Hosts the password login fragment and routes the user onward once an account is signed in or
 * updated. The activity registers itself as an AccountCallback in onCreate and unregisters in
 * onDestroy. Delivery-role accounts without location permission go to AccessLocationActivity
 * first, other accounts go straight to MainActivity, and the login screen finishes either way.
 */
package app.obvorio.hive.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.obvorio.common.data.AccountStorage
import app.obvorio.common.interfaces.account.AccountCallback
import app.obvorio.common.interfaces.account.AccountChangedListener
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.databinding.ActivityBlankBinding
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.hive.App
import app.obvorio.hive.R
import app.obvorio.hive.presentation.di.component.LoginActivityComponent
import app.obvorio.hive.presentation.di.module.LoginActivityModule
import app.obvorio.hive.presentation.fragment.LoginPwdFragment
import javax.inject.Inject
import javax.inject.Named

class LoginActivity : HiveFragmentActivity(), AccountCallback {

    @Inject lateinit var accountStorage: AccountStorage
    @Inject lateinit var accountChangedListener: AccountChangedListener
    @Inject @field:Named("Location") lateinit var locationPermission: Permission

    private lateinit var binding: ActivityBlankBinding
    /**
     * These getters read binding, so the base class may use them only after onCreate has inflated
     * the layout.
     */
    override val contentContainer get() = binding.contentFrame
    override val fullscreenContainer get() = binding.fullscreenFrame

    override val screenDescription: String get() = getString(R.string.screen_description_login)

    /**
     * Built on first access from the current user component; it is null when there is none, and
     * onCreate then skips injection.
     */
    val activityComponent: LoginActivityComponent? by lazy { App.userComponent?.plus(LoginActivityModule()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before addListener, because accountChangedListener is a lateinit field
        // filled by this injection.
        activityComponent?.inject(this)
        accountChangedListener.addListener(this)
        Log.dr("onCreate")
        replaceFragment(LoginPwdFragment.create(), animation = HiveFragmentActivity.AnimationVariant.NONE)
    }

    /**
     * Empty because this screen gets its injection through activityComponent in onCreate.
     */
    override fun inject(diApp: DiApp) {}

    override fun onDestroy() {
        accountChangedListener.removeListener(this)
        super.onDestroy()
    }

    /**
     * An account update navigates only when the stored access token is authorized; otherwise the
     * call is ignored and the login screen stays.
     */
    override fun onUpdated(account: IAccount) {
        if (accountStorage.getAccessToken().isAuthorized()) {
            // If account was selected with delivery role - request for location permissions before going to the main screen
            if (account.hasDeliveryRole() && !locationPermission.isGranted(this)) {
                AccessLocationActivity.start(this, true)
            } else {
                MainActivity.start(this, true)
            }
            // Finishing removes the login screen, so back navigation from the next screen does not
            // return here.
            finish()
        }
    }

    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {
        // If account was selected with delivery role - request for location permissions before going to the main screen
        if (account.hasDeliveryRole() && !locationPermission.isGranted(this)) {
            AccessLocationActivity.start(this, true)
        }else {
            MainActivity.start(this, true)
        }
        finish()
    }

    /**
     * Sign-out needs no handling here, and the screen keeps showing.
     */
    override fun onSignedOut() {}

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
